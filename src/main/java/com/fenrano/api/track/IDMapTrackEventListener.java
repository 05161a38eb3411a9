package com.fenrano.api.track;

/**
 * 上报事件监听器 (the SDK's interface is not in the repository; written from its callers
 * DMapTrackClient and TrackEventListener)
 */
public interface IDMapTrackEventListener {
    /**
     * 每次上报的结果
     */
    void onUpload(DMapTrackUploadResult result);
}
