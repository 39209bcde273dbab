/*
 * Stand-in for the JD Kepler SDK (not distributed through any registry).
 * Opening JD pages is not available: openAppWebViewPage reports a failure status (main thread).
 * WebViewService and OpenCallback are this stand-in's own names (callers never name them).
 */
package com.kepler.jd.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public final class KeplerApiManager {
    public static final int STATUS_NOT_AVAILABLE = -1;
    private static final WebViewService SERVICE = new WebViewService();

    private KeplerApiManager() {}

    public static WebViewService getWebViewService() { return SERVICE; }

    public interface OpenCallback {
        void onResult(int status, String msg);
    }

    public static final class WebViewService {
        private WebViewService() {}

        public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenCallback callback) {
            if (callback != null)
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(STATUS_NOT_AVAILABLE, "not available"));
        }
    }
}
