package com.android.project.http.lsn;

/**
 * Progress of NetRequest.downloadFile, delivered on the main thread. progress runs from 0 to 1;
 * networkSpeed is in bytes per second. onAfter comes once, when the download has ended.
 */
public interface DownloadPregressListener {

    void onBefore();

    void onProgress(long currentBytes, long totalBytes, float progress, long networkSpeed);

    void onAfter();
}
