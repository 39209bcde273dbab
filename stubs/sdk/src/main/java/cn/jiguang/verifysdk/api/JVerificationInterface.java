/*
 * Stand-in for the JVerification one-tap phone sign-in SDK (not distributed through any registry).
 * The sign-in service is not available in this build: init reports failure, isInitSuccess() is
 * false, and preLogin/loginAuth report CODE_NOT_AVAILABLE with the message "not available".
 * Callbacks are delivered on the main thread, after the call returns.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {
    /** Result code used for every callback of this stand-in (never a success code). */
    public static final int CODE_NOT_AVAILABLE = -1;
    public static final String MSG_NOT_AVAILABLE = "not available";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile JVerifyUIConfig uiConfig;

    private JVerificationInterface() {}

    public static void init(Context context) {}

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        if (callback != null) MAIN.post(() -> callback.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE));
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) MAIN.post(() -> listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE));
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        if (listener != null) MAIN.post(() -> listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null));
    }

    /** No auth page is ever shown, so there is nothing to dismiss. */
    public static void dismissLoginAuthActivity() {}

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }
}
