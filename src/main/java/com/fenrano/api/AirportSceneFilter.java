/*
 * Smooths network location fixes while the device is in an airport scene, using state held in
 * static fields shared by every caller. updateScene opens the filter on an AIRPORT_IN scene and
 * remembers it, closes the filter on AIRPORT_OUT, and loads config on first use. setOrderStatus
 * and updateGpsLocation supply the order status and the latest gps fix that filterLocation and
 * isSpeedValid read later. While the filter is open, filterLocation moves each wifi or cell fix
 * only config.percent of the way from the previous output and drops a fix by returning null when
 * its implied speed is too high. It closes the filter when the scene is too old or a gps fix is
 * too far from the scene point.
 */
package com.fenrano.api;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class AirportSceneFilter {
    /**
     * Most recent AIRPORT_IN scene. Its createTime drives the timeout, and its point anchors the
     * distance and speed checks.
     */
    public static @Nullable LocationScene lastScene;
    /**
     * Stays -1 until setOrderStatus is called. Smoothing applies only when it equals
     * config.orderStatus.
     */
    public static int orderStatus = -1;
    /**
     * Gate read by isAllow. It is set on AIRPORT_IN and cleared on AIRPORT_OUT, on scene timeout
     * and when a gps fix strays too far from the scene point.
     */
    public static boolean isOpen = false;
    /**
     * Baseline for interpolation: the previous value returned by filterLocation. It is reset to
     * null on each fresh airport entry.
     */
    public static DidiLocation lastLocation;
    /**
     * Newest fix whose provider is gps. isSpeedValid prefers it over the scene point when its time
     * is later.
     */
    public static DidiLocation lastGpsLocation;
    /**
     * Loaded once in updateScene. While it is still null, filterLocation passes fixes through.
     */
    public static SceneConfig config;

    /**
     * Tuning values. percent is the interpolation fraction, timeThreshold is compared with
     * milliseconds of elapsedRealtime, and speedThreshold is compared with distance divided by the
     * fix-time difference.
     */
    public static class SceneConfig {
        public double percent;
        public int distThreshold;
        public int timeThreshold;
        public int speedThreshold;
        public int orderStatus;
        public boolean isAllow = false;

        @NonNull
        @Override
        public String toString() {
            return "distThreshold=" + distThreshold + "timeThreshold=" + timeThreshold + "speedThreshold=" + speedThreshold
                    + "orderStatus=" + orderStatus + "isAllow=" + isAllow + ", percent=" + percent;
        }
    }

    public static void updateScene(LocationScene scene) {
        if (scene == null) {
            LocationLogger.forceLogBamai("updateLocScene: didiScene = null");
            return;
        }
        // Config is fetched on the first non-null scene and then kept, since nothing else in this
        // class assigns it.
        if (config == null) {
            config = ApolloLocConfig.getLocSceneParams();
            LocationLogger.forceLogBamai("didi scene apollo:" + config.toString());
        }
        // When config.isAllow is false, scenes are ignored and isOpen keeps its current value.
        // UNKNOW scenes change nothing either way.
        if (config.isAllow) {
            if (scene.getSceneState() == LocationScene.SceneState.AIRPORT_OUT) {
                isOpen = false;
            }
            if (scene.getSceneState() == LocationScene.SceneState.AIRPORT_IN) {
                // Only a transition from closed to open clears the baseline. Repeated AIRPORT_IN
                // scenes keep smoothing from the current point while still refreshing lastScene
                // and its timeout.
                if (!isOpen) {
                    lastLocation = null;
                }
                isOpen = true;
                lastScene = scene;
            }
        }
    }

    public static void setOrderStatus(int orderStatus) {
        AirportSceneFilter.orderStatus = orderStatus;
    }

    public static boolean isAllow() {
        return isOpen;
    }

    public static void updateGpsLocation(DidiLocation location) {
        if (location != null && Objects.equals(location.getProvider(), "gps")) {
            lastGpsLocation = DidiLocation.copyOf(location);
        }
    }

    /**
     * Returns the fix unchanged, an interpolated replacement, or null to drop it. The guards for a
     * closed filter, missing scene, missing config and null fix all leave lastLocation untouched.
     */
    public static DidiLocation filterLocation(DidiLocation location) {
        if (!isAllow()) {
            return location;
        }

        if (lastScene == null) {
            LocationLogger.forceLogBamai("lastDIDIScene is null");
            return location;
        }

        if (config == null) {
            LocationLogger.forceLogBamai("didiSceneApollo is null");
            return location;
        }

        if (location == null) {
            LocationLogger.forceLogBamai("didiLocation is null");
            return null;
        }

        // The first fix after entry only seeds the baseline and is returned as it is.
        if (lastLocation == null) {
            lastLocation = DidiLocation.copyOf(location);
            return location;
        }

        // 如果lastScene 超时
        if ((SystemClock.elapsedRealtime() - lastScene.getCreateTime() > config.timeThreshold)) {
            // The scene is older than timeThreshold milliseconds. The filter closes and stays
            // closed until updateScene sees AIRPORT_IN while closed, which also resets the
            // baseline.
            LocationLogger.forceLogBamai("lastDIDIScene timeout");
            isOpen = false;
            return location;
        }

        // 如果位置切换太远
        if (Objects.equals(location.getProvider(), "gps") && lastScene.getPoint() != null && lastScene.getPoint().isValid()) {
            // Only gps fixes are checked against the scene point, so a wifi or cell fix never
            // closes the filter here.
            double dist = CoordinateUtils2.calcdistance(location.getLongitude(), location.getLatitude(), lastScene.getPoint().getLongitude(), lastScene.getPoint().getLatitude());
            if (dist > config.distThreshold) {
                LocationLogger.forceLogBamai("dist > didiSceneApollo.distThreshold");
                isOpen = false;
                return location;
            }
        }

        if (lastScene.getSceneState() == LocationScene.SceneState.AIRPORT_IN) {
            if (orderStatus == config.orderStatus) {
                // Smoothing needs a baseline from gps, wifi or cell and a new fix from wifi or
                // cell. A gps fix falls through and replaces the baseline unchanged.
                if (Objects.equals(lastLocation.getProvider(), "gps")
                        || Objects.equals(lastLocation.getSource(), DidiLocation.DIDI_WIFI_SOURCE)
                        || Objects.equals(lastLocation.getSource(), DidiLocation.DIDI_CELL_SOURCE)) {
                    if (Objects.equals(location.getSource(), DidiLocation.DIDI_WIFI_SOURCE)
                            || Objects.equals(location.getSource(), DidiLocation.DIDI_CELL_SOURCE)) {
                        try {
                            if (isSpeedValid(location)) {
                                // Example with percent 0.25: a baseline latitude of 30.00 and a
                                // new latitude of 30.08 give 30.02. The array holds latitude at
                                // index 0 and longitude at index 1.
                                double[] points = interpolate(lastLocation.getLatitude(), lastLocation.getLongitude(), location.getLatitude(), location.getLongitude(), config.percent);
                                LocationLogger.forceLogBamai("interpolateGPS => " + lastLocation.getLongitude() + "," + lastLocation.getLatitude() + ";" + location.getLongitude() + "," + location.getLatitude() + ";" + points[1] + "," + points[0]);
                                // The smoothed point, not the raw fix, becomes the next baseline,
                                // so consecutive network fixes approach the raw track gradually.
                                lastLocation = DidiLocation.withCoordinates(location, points[1], points[0]);
                                return lastLocation;
                            } else {
                                // A too-fast fix is dropped and the baseline is kept, so the next
                                // fix is interpolated from the same point.
                                return null;
                            }
                        } catch (IllegalArgumentException e) {
                            // isSpeedValid throws for a missing config or a non-positive time gap.
                            // The raw fix is then returned and stored as the baseline below.
                            LocationLogger.forceLogBamai(Log.getStackTraceString(e));
                        }
                    }
                }
            }
        }

        // Every path that reaches here stores a copy of the raw fix as the baseline.
        lastLocation = DidiLocation.copyOf(location);
        return location;
    }

    /**
     * Measures speed from a reference point to the fix. The reference is the scene point, replaced
     * by lastGpsLocation when that fix is newer. Without a valid scene point there is no
     * reference, and the fix counts as valid. Example: points 400 apart with a time gap of 20000
     * give a speed of 0.02, which is valid when speedThreshold is larger. A gap of zero or less,
     * or a null config, throws IllegalArgumentException.
     */
    public static boolean isSpeedValid(DidiLocation location) throws IllegalArgumentException {
        double lon = -1;
        double lat = -1;
        long time = -1;

        if (lastScene != null && lastScene.getPoint() != null && lastScene.getPoint().isValid()) {
            lon = lastScene.getPoint().getLongitude();
            lat = lastScene.getPoint().getLatitude();
            time = lastScene.getPoint().getTime();
            // lastGpsLocation is considered only when the scene point is valid, and only if its
            // time is strictly later.
            if (lastGpsLocation != null && lastGpsLocation.getTime() > time) {
                lon = lastGpsLocation.getLongitude();
                lat = lastGpsLocation.getLatitude();
                time = lastGpsLocation.getTime();
            }
        }

        if (lon != -1.0 && lat != -1.0 && time != -1) {
            double dist = CoordinateUtils2.calcdistance(location.getLongitude(), location.getLatitude(), lon, lat);
            long timeDiff = location.getTime() - time;
            if (timeDiff < 0 || timeDiff == 0) {
                throw new IllegalArgumentException("Invalid timeDiff: time difference is negative or zero.");
            }
            double speed = dist / (double) timeDiff;
            if (config == null) {
                throw new IllegalArgumentException("didiSceneApollo == null.");
            }
            if (speed < config.speedThreshold) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Linear blend per coordinate. A percent of 0 returns the base and 1 returns the target;
     * values outside 0..1 extrapolate past either end.
     */
    public static double[] interpolate(double baseLat, double baseLng, double targetLat, double targetLng, double percent) {
        return new double[]{baseLat + (targetLat - baseLat) * percent, baseLng + (targetLng - baseLng) * percent};
    }
}
