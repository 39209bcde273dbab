package com.obrador.lib_update.update;

/** Progress of one download by UpdateManager; called on the main thread. */
public interface UpdateDownloadListener {
    void onStarted();

    void onPrepared(long contentLength, String downloadUrl);

    void onProgressChanged(int progress, String downloadUrl);

    void onPaused(int progress, int completeSize, String downloadUrl);

    void onFinished(int completeSize, String downloadUrl);

    void onFailure();
}
