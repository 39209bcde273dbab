/*
 * Stand-in for the Alibaba Baichuan trade SDK (not distributed through any registry).
 */
package com.alibaba.alibcprotocol.callback;

public interface AlibcTradeCallback {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}
