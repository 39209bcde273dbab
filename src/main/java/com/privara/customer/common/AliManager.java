/*
 * Drives the Alibaba Baichuan trade SDK in two ways: two methods open a page by code or by URL,
 * and a login-then-authorize chain hands an access token back to the caller. showLogin checks the
 * SDK's login state and, once the user is logged in, calls startTaoBao, which shows the TopAuth
 * dialog and passes the token to an AuthSuccessListener. The open methods and every failure path
 * only write logs, so callers never learn of errors.
 */
package com.privara.customer.common;

import android.app.Activity;
import android.util.Log;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.baichuan.nb_trade.AlibcTrade;
import com.baichuan.nb_trade.auth.TopAuth;
import com.baichuan.nb_trade.callback.AuthCallback;
import com.privara.customer.R;

import java.util.Map;

public class AliManager {

    /**
     * Log tag shared by the AlibcLogger calls in the trade and login callbacks.
     */
    private String TAG = "ALi";


    /**
     * Forwards all arguments unchanged to AlibcTrade.openByCode; the result code is only logged.
     */
    public void intiAli(Activity activity, String code, AlibcBizParams bizParams, AlibcShowParams showParams, AlibcTaokeParams alibcTaokeParams, Map<String, String> trackParam) {
        AlibcTrade.openByCode(activity, code, bizParams, showParams, alibcTaokeParams, trackParam, new AlibcTradeCallback() {
            @Override
            public void onSuccess(int code) {
                AlibcLogger.i(TAG, "open success: code = " + code);
            }

            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e(TAG, "open fail: code = " + code + ", msg = " + msg);
            }
        });
    }

    public void intiopenByUrl(Activity activity, String code) {
        // The same code value is both the URL to open and the first taoke argument; the other two
        // taoke arguments are empty strings.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams(code,"","");
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);
        // Only the open type is configured, and null is passed for the tracking map.
        AlibcTrade.openByUrl(activity, code, alibcShowParams, alibcTaokeParams, null, new AlibcTradeCallback() {
            @Override
            public void onSuccess(int code) {
                AlibcLogger.i(TAG, "open success: code = " + code);
            }

            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e(TAG, "open fail: code = " + code + ", msg = " + msg);
            }
        });
    }

    /**
     * When already logged in, authorization starts at once; otherwise it starts only from the
     * login success callback, and a failed login ends the chain with a log entry, so the listener
     * is never called.
     */
    public void showLogin(Activity activity,String code,String text, AuthSuccessListener listener) {
        if (AlibcLogin.getInstance().isLogin()) {
            startTaoBao(activity,code,text,listener);

        } else {
            AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(String s, String s1) {
                    startTaoBao(activity,code,text,listener);
                    AlibcLogger.e(TAG, "login success - " + s + " - " + s1);
                }

                @Override
                public void onFailure(int i, String msg) {
                    AlibcLogger.e(TAG, "login fail: code = " + i + ", msg = " + msg);
                }
            });
        }
    }

    /**
     * On success only the access token reaches the listener, while expireTime is just logged; on
     * error nothing is reported back. The listener is dereferenced on success, so it must not be
     * null.
     */
    public void startTaoBao(Activity activity,String code,String text, AuthSuccessListener listener){
        TopAuth.showAuthDialog(activity, R.mipmap.login_logo, "示例应用", "YOUR_APP_KEY", new AuthCallback() {
            @Override
            public void onSuccess(String accessToken, String expireTime) {
                listener.authSuccess(accessToken);
                Log.e("Ali","expireTime=" + expireTime);
            }

            @Override
            public void onError(String code, String msg) {
                Log.e("Ali","code=" + code +  ", msg=" + msg);
            }
        });
    }


    public interface AuthSuccessListener {
        void authSuccess(String accessToken);
    }



}
