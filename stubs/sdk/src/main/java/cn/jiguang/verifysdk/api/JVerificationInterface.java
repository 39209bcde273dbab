/*
 * Stand-in for the JVerification one-tap phone sign-in SDK (not distributed through any registry),
 * answering as the operator's service does for the SIM in the device: init succeeds (8000);
 * preLogin finds the SIM's number (TelephonyManager's line 1 number: 7000, or 7001 when the device
 * has none or may not read it); loginAuth then hands back 6000 with a new one-time login token for
 * that number ("jv." + random hex + "." + the number in URL-safe Base64), which the app's server
 * redeems for the number (the backend stand-in does so), or 6001 without a pre-fetched number.
 * No auth page is shown. Callbacks are delivered on the main thread, after the call returns.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

public final class JVerificationInterface {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final SecureRandom RANDOM = new SecureRandom();
    private static volatile boolean initialised;
    private static volatile String number;
    private static volatile JVerifyUIConfig uiConfig;

    private JVerificationInterface() {}

    public static void init(Context context) {
        initialised = true;
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        initialised = true;
        if (callback != null) MAIN.post(() -> callback.onResult(8000, "init success"));
    }

    public static boolean isInitSuccess() {
        return initialised;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        String found = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            found = tm == null ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            // the number may not be read: as without a SIM
        }
        number = found == null || found.isEmpty() ? null : found;
        boolean ok = number != null;
        if (listener != null) MAIN.post(() -> listener.onResult(ok ? 7000 : 7001, ok ? "pre-login success" : "no SIM number"));
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        loginAuth(context, settings == null || settings.isAutoFinish(), listener);
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        String n = number;
        String token = null;
        if (n != null) {
            byte[] nonce = new byte[12];
            RANDOM.nextBytes(nonce);
            StringBuilder hex = new StringBuilder();
            for (byte b : nonce) hex.append(String.format("%02x", b));
            token = "jv." + hex + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(n.getBytes(StandardCharsets.UTF_8));
        }
        String t = token;
        if (listener != null) MAIN.post(() -> listener.onResult(t != null ? 6000 : 6001, t != null ? t : "pre-login first", "CM"));
    }

    /** No auth page is ever shown, so there is nothing to dismiss. */
    public static void dismissLoginAuthActivity() {}

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }
}
