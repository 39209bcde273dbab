/*
 * Stand-in for the Alibaba Baichuan trade SDK (not distributed through any registry).
 * Login is not available: isLogin() is always false and showLogin reports failure.
 * Callbacks are delivered on the main thread, after the call returns.
 */
package com.alibaba.alibclogin;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

public final class AlibcLogin {
    public static final int CODE_NOT_AVAILABLE = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Handler main = new Handler(Looper.getMainLooper());

    private AlibcLogin() {}

    public static AlibcLogin getInstance() { return INSTANCE; }

    public boolean isLogin() { return false; }

    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) main.post(() -> callback.onFailure(CODE_NOT_AVAILABLE, "not available"));
    }

    /** Nobody is ever logged in, so logging out always succeeds. */
    public void logout(AlibcLoginCallback callback) {
        if (callback != null) main.post(() -> callback.onSuccess(null, null));
    }
}
