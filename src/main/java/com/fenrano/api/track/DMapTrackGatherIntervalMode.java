/*
 * Gathering frequency choices for track upload, each holding its interval in milliseconds. NEVER
 * holds -1.
 */
package com.fenrano.api.track;

/**
 * 采集位置时间间隔
 */
public enum DMapTrackGatherIntervalMode {

    /**
     * 停止采集，该模式几乎不会上报位置
     */
    NEVER    (-1),

    /**
     * 高频采集, 适用于尽可能想要高频采集的情景
     */
    HIGH_FREQUENCY (1_000),

    /**
     * 常规套餐, 适合用于常规情景(默认)
     */
    NORMAL (3_000),

    /**
     * 低频采集
     */
    LOW_FREQUENCY (9_000),

    /**
     * 省电模式, 适合不太频繁产生轨迹的场景(单次固定模式)
     */
    BATTERY_SAVE (36_000),
    ;

    public long mIntervalMillis;

    public String mName;

    DMapTrackGatherIntervalMode(long millis) {
        mIntervalMillis = millis;
        // mIntervalMillis is assigned first because value() reads it here; for example, NORMAL
        // gives the name "NORMAL(3000)".
        mName = name() + "(" + value() + ")";
    }

    @Override
    public String toString() {
        return mName;
    }

    /**
     * 获取时间间隔（单位：毫秒）
     * @return 时间间隔（单位：毫秒）
     */
    public long value() {
        return mIntervalMillis;
    }
}
