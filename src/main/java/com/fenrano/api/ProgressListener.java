/*
 * Receives progress and completion updates as current size, total size and speed.
 */
package com.fenrano.api;

public interface ProgressListener {
    public void onProgress(long currentSize,long totalSize, long speed);
    public void onComplete(long currentSize,long totalSize, long speed);
    public int getProgressState();
}
