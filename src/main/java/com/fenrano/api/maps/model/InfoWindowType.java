package com.fenrano.api.maps.model;

/**
 * Marker的 InfoType 类型
 **/
public enum  InfoWindowType {
    /**
     * 由 {@link com.fenrano.api.maps.DiMap.InfoWindowAdapter} 提供的view渲染
     */
    MARKER(1),

    /**
     * 由开发者自定义的view渲染
     */
    ANDROID_VIEW(2);

    /**
     * Each constant has a fixed numeric code: MARKER is 1 and ANDROID_VIEW is 2.
     */
    public final int value;

    InfoWindowType(int val) {
        value = val;
    }

    public int getValue() {
        return value;
    }
}
