package com.fenrano.api.track;

/**
 * 业务数据代理回调 (the SDK's interface is not in the repository; written from its callers
 * DMapTrackClient and TrackDataDelegate)
 */
public interface IDMapTrackDataDelegate {
    /**
     * 获取业务轨迹数据，可为null
     */
    DMapTrackData getTrackData();
}
