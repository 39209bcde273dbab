/*
 * Downloads a URL to a file on a new thread through the single INSTANCE and reports each stage to
 * an UpdateDownloadListener. startDownload calls onStarted directly on the calling thread. The
 * worker then posts onPrepared with the content length, onProgressChanged for each new whole
 * percent, and either onFinished with the bytes written or onFailure, all through the main-looper
 * Handler. The downloading flag is cleared in finally.
 */
package com.obrador.lib_update.update;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads one file at a time on a background thread and reports progress in percent. */
public class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean downloading;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void startDownload(String url, String filePath, UpdateDownloadListener listener) {
        // A call made while a download is running returns at once, with no callback.
        if (downloading) return;
        downloading = true;
        listener.onStarted();
        new Thread(() -> {
            int done = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Is -1 when the server sends no length, and progress then stays at 0.
                long total = connection.getContentLengthLong();
                main.post(() -> listener.onPrepared(total, url));
                File file = new File(filePath);
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n, last = -1;
                    // The loop ends when read returns -1 at the end of the stream.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        // With a total of 200000 bytes and 8192 read, 819200 / 200000 gives 4.
                        // Multiplying by 100L keeps the product a long.
                        int percent = total > 0 ? (int) (done * 100L / total) : 0;
                        // Posts only when the whole percent changes, which keeps main-thread
                        // messages to a few per download.
                        if (percent != last) {
                            last = percent;
                            main.post(() -> listener.onProgressChanged(percent, url));
                        }
                    }
                }
                // Copied to a final local so the lambda can capture it.
                int size = done;
                main.post(() -> listener.onFinished(size, url));
            } catch (Exception e) {
                main.post(listener::onFailure);
            } finally {
                downloading = false;
            }
        }).start();
    }
}
