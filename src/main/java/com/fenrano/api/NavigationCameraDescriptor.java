/*
 * Describes one camera marker placed along a navigation route: its position, type, speed value,
 * grouping and display flags. Identity for equals and hashCode comes only from eyeType, speed,
 * weight and mapPoint. Two descriptors that differ only in index, distance or flags therefore
 * count as the same camera in hash-based collections.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;

/**
 * 导航电子眼描述
 */
public class NavigationCameraDescriptor {
    public static final int BUBBLE_TYPE_0 = 0;
    public static final int BUBBLE_TYPE_1 = 1;
    public static final int BUBBLE_TYPE_2 = 2;
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    /**
     * Inclusive bounds checked by isRangeEyeType.
     */
    public static final int EYE_TYPE_RANGE_START = 500;
    public static final int EYE_TYPE_RANGE_END = 501;
    /**
     * 眼动类型
     */
    public int eyeType;
    /**
     * 地图上的点
     */
    @NonNull
    public LatLng mapPoint;
    /**
     * 气泡类型
     */
    public int bubbleType;
    /**
     * 当前方向
     */
    public int curDirection;
    /**
     * 是否以中心为锚点
     */
    public boolean anchorCenter;
    /**
     * 关联的描述
     */
    public NavigationCameraDescriptor transform;
    public String describe;
    public int direction;
    /**
     * 组ID
     */
    public int groupId;
    public int index;
    public int speed;
    public int weight;
    /**
     *  距离
     */
    public int distance = -1;
    /**
     * 文件名
     */
    public String fileName = "";
    /**
     * Display state flags, all false on construction; they take no part in equals, hashCode or
     * toString.
     */
    public boolean isShown = false;
    public boolean isPassed = false;
    public boolean isHidden = false;
    public boolean isHighlighted = false;
    /**
     * 眼动的ID
     */
    public String eyeId = "";

    /**
     * 眼动类型是否在 500~501 范围内
     */
    public boolean isRangeEyeType() {
        // Example: eyeType 500 or 501 returns true, while 499 or 502 returns false.
        int type = eyeType;
        return EYE_TYPE_RANGE_START <= type && type <= EYE_TYPE_RANGE_END;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigationCameraDescriptor)) {
            return false;
        }
        NavigationCameraDescriptor other = (NavigationCameraDescriptor) o;
        // When either mapPoint is null the result is false, so a descriptor without a point equals
        // only itself, through the identity check above.
        if (mapPoint != null && other.mapPoint != null) {
            return eyeType == other.eyeType && speed == other.speed && weight == other.weight
                    && mapPoint.equals(other.mapPoint);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals, using multiplier 31; a null mapPoint
        // contributes 0.
        int result = eyeType;
        result = 31 * result + speed;
        result = 31 * result + weight;
        result = 31 * result + (mapPoint != null ? mapPoint.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out eyeId, transform and the display flags.
        return "NavigationCameraDescriptor{index=" + index + ", distance=" + distance + ", eyeType=" + eyeType
                + ", speed=" + speed + ", mapPoint=" + mapPoint + ", weight=" + weight + ", anchorCenter="
                + anchorCenter + ", fileName='" + fileName + "', groupId=" + groupId + ", bubbleType=" + bubbleType
                + ", direction=" + direction + ", curDirection=" + curDirection + ", describe='" + describe + "'}";
    }
}
