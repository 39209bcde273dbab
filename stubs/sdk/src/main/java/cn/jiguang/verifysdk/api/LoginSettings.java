/*
 * Stand-in for the JVerification one-tap phone sign-in SDK (not distributed through any registry).
 * Options for loginAuth; only stored (no auth page is shown, so none takes effect).
 */
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    private int timeout;
    private AuthPageEventListener authPageEventListener;
    private boolean autoFinish = true;

    public int getTimeout() { return timeout; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public AuthPageEventListener getAuthPageEventListener() { return authPageEventListener; }
    public void setAuthPageEventListener(AuthPageEventListener l) { this.authPageEventListener = l; }
    public boolean isAutoFinish() { return autoFinish; }
    public void setAutoFinish(boolean autoFinish) { this.autoFinish = autoFinish; }
}
