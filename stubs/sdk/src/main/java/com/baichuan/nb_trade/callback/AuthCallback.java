/*
 * Stand-in for the Alibaba Baichuan trade SDK (not distributed through any registry).
 */
package com.baichuan.nb_trade.callback;

public interface AuthCallback {
    void onSuccess(String accessToken, String expireTime);

    void onError(String code, String msg);
}
