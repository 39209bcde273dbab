/*
 * Opens a page for the given code in the JD Kepler SDK's app web view, reusing one
 * attach-parameter object per instance and only logging the returned status.
 */
package com.privara.customer.common;

import android.content.Context;
import android.util.Log;

import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

/**
 * 京东管理
 */
public class JdManager {

    private KeplerAttachParameter mKeplerAttachParameter=new KeplerAttachParameter();



    public  void gotoJd(Context context,String code){
        KeplerApiManager.getWebViewService().openAppWebViewPage(context,  code, mKeplerAttachParameter,
                (status, msg) -> Log.e("jd",status+"-----"+msg));
    }

}
