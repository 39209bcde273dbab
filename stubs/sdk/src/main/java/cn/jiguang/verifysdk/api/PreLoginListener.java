/*
 * Stand-in for the JVerification one-tap phone sign-in SDK (not distributed through any registry).
 */
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
