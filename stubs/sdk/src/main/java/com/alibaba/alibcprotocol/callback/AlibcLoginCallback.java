/*
 * Stand-in for the Alibaba Baichuan trade SDK (not distributed through any registry).
 */
package com.alibaba.alibcprotocol.callback;

public interface AlibcLoginCallback {
    void onSuccess(String s, String s1);

    void onFailure(int code, String msg);
}
