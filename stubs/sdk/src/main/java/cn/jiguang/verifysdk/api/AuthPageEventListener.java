/*
 * Stand-in for the JVerification one-tap phone sign-in SDK (not distributed through any registry).
 * Auth-page event listener (never called: no page is shown).
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
