/*
 * Serializable record that pairs a SceneState with an optional GeoPoint2 and a creation stamp from
 * elapsedRealtime. AirportSceneFilter checks the stamp's age against its timeout and uses the
 * point as the reference for distance and speed checks. createTime is final and set by both
 * constructors, while the state and the point stay mutable.
 */
package com.fenrano.api;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class LocationScene implements Serializable {

    public final long createTime;
    /**
     * Both constructors overwrite this default.
     */
    public SceneState sceneState = SceneState.UNKNOW;
    /**
     * Null when the single-argument constructor is used. Readers check it and isValid before use.
     */
    @Nullable public GeoPoint2 point;

    public LocationScene(SceneState sceneState) {
        this.sceneState = sceneState;
        // elapsedRealtime keeps counting during deep sleep, so a scene's age includes time the
        // device was asleep.
        this.createTime = SystemClock.elapsedRealtime();
    }

    public long getCreateTime() {
        return createTime;
    }

    public SceneState getSceneState() {
        return sceneState;
    }

    @Nullable
    public GeoPoint2 getPoint() {
        return point;
    }

    public void setSceneState(SceneState sceneState) {
        this.sceneState = sceneState;
    }

    public void setPoint(GeoPoint2 point) {
        this.point = point;
    }

    /**
     * 基于位置的定位场景，请尽量提供point信息
     */
    public LocationScene(SceneState sceneState, GeoPoint2 point) {
        this.sceneState = sceneState;
        this.point = point;
        this.createTime = SystemClock.elapsedRealtime();
    }

    public enum SceneState {
        UNKNOW,
        AIRPORT_IN,
        AIRPORT_OUT
    }

    public static class GeoPoint2 implements Serializable {
        public double longitude;
        public double latitude;
        /**
         * AirportSceneFilter.isSpeedValid compares this with fix times, so it must use the same
         * clock as DidiLocation.getTime.
         */
        public long time;

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLongitude() {
            return longitude;
        }
        public double getLatitude() {
            return latitude;
        }

        public long getTime() {
            return time;
        }

        /**
         * Rejects coordinates that are out of range, NaN, or exactly (0, 0); infinities fail the
         * range test. Example: (116.4, 39.9) is valid, while (0, 0) and (190, 10) are not.
         */
        public boolean isValid() {
            if (longitude > 180 || latitude > 90 || longitude < -180 || latitude < -90 || (longitude == 0 && latitude == 0) || Double.isNaN(longitude)
                    || Double.isNaN(latitude)) {
                return false;
            } else {
                return true;
            }
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
