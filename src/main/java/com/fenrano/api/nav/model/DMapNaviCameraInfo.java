/*
 * Describes one road camera: its type, speed limit and position, plus a distance set afterwards
 * through setDistance. The raw type is passed through Converter.convertToOuterCameraType once at
 * construction, so the stored type is already the converted value.
 */
package com.fenrano.api.nav.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenrano.api.maps.model.LatLng;
import com.fenrano.api.nav.core.Converter;

/**
 * 电子眼信息
 */
@Keep
public class DMapNaviCameraInfo {
    /**
     * 类型
     */
    public final int type;
    /**
     * 限速
     */
    public final int limitSpeedValue;
    /**
     * 坐标
     */
    public final LatLng position;
    /**
     * 距离
     */
    public float distance;

    public DMapNaviCameraInfo(int type, int limitSpeedValue,
                              LatLng position) {
        this.type = Converter.convertToOuterCameraType(type);
        this.limitSpeedValue = limitSpeedValue;
        this.position = position;
    }

    public float getCameraDistance() {
        return distance;
    }

    public int getCameraSpeed() {
        return limitSpeedValue;
    }

    public int getCameraType() {
        return type;
    }

    /**
     * getX returns longitude and getY returns latitude. Both return 0 when no position was
     * supplied, so callers get 0 rather than an exception.
     */
    public double getX() {
        if (position == null) {
            return 0;
        }
        return position.longitude;
    }

    public double getY() {
        if (position == null) {
            return 0;
        }
        return position.latitude;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    @NonNull
    @Override
    public String toString() {
        return "DMapNaviCameraInfo{" +
                "type=" + type +
                ", limitSpeedValue=" + limitSpeedValue +
                ", position=" + position +
                ", distance=" + distance +
                '}';
    }
}
