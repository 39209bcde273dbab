/*
 * Stand-in for the JVerification one-tap phone sign-in SDK (not distributed through any registry).
 */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
