/*
 * Stand-in for the LogUtils logging library (not served by any registry): only e(Object) is
 * provided. It writes to android.util.Log.e under a fixed tag; a Throwable is logged with its
 * stack trace, anything else through String.valueOf.
 */
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    public static final String TAG = "LogUtils";

    private LogUtils() {}

    public static void e(Object msg) {
        Log.e(TAG, msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg));
    }
}
