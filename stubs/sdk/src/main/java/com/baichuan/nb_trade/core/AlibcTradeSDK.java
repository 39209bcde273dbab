/*
 * Stand-in for the Alibaba Baichuan trade SDK (not distributed through any registry).
 * The SDK is not available: asyncInit reports onFailure (on the main thread).
 */
package com.baichuan.nb_trade.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;

import java.util.Map;

public final class AlibcTradeSDK {
    private AlibcTradeSDK() {}

    public static void asyncInit(Application application, Map<String, Object> params, AlibcTradeInitCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(-1, "not available"));
    }
}
