/*
 * Stand-in for the Alibaba Baichuan trade SDK (not distributed through any registry).
 * Logger: forwards to android.util.Log.
 */
package com.alibaba.baichuan.trade.common.utils;

import android.util.Log;

public final class AlibcLogger {
    private AlibcLogger() {}

    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
