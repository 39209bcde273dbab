/*
 * Stand-in for the Alibaba Baichuan trade SDK (not distributed through any registry).
 * Opening trade pages is not available: every call reports onFailure (on the main thread).
 */
package com.baichuan.nb_trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;

import java.util.Map;

/**
 * The activity, code, URL and every parameter are ignored, unlike the real SDK, which opens the
 * page they describe.
 */
public final class AlibcTrade {
    public static final int CODE_NOT_AVAILABLE = -1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AlibcTrade() {}

    public static void openByCode(Activity activity, String code, AlibcBizParams bizParams, AlibcShowParams showParams,
                                  AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        fail(callback);
    }

    public static void openByUrl(Activity activity, String url, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        fail(callback);
    }

    private static void fail(AlibcTradeCallback callback) {
        if (callback != null) MAIN.post(() -> callback.onFailure(CODE_NOT_AVAILABLE, "not available"));
    }
}
