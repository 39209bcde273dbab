/*
 * Stand-in for the Alibaba Baichuan trade SDK (not distributed through any registry).
 * Authorization is not available: showAuthDialog shows nothing and reports onError (main thread).
 */
package com.baichuan.nb_trade.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.baichuan.nb_trade.callback.AuthCallback;

public final class TopAuth {
    private TopAuth() {}

    public static void showAuthDialog(Activity activity, int iconResId, String appName, String appKey, AuthCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onError("-1", "not available"));
    }
}
