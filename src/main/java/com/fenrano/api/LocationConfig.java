/*
 * Process-wide static settings for location: a callback provider, the lifetime of cached results,
 * the accuracy mode, the permission policy and the channel. The effective accuracy combines two
 * fields, with forceHighAccuracy overriding whatever accuracyMode holds.
 */
package com.fenrano.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocationConfig {
    /**
     * Source retention means the annotation is discarded at compile time and cannot be read by
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly {
    }

    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public static final int MODE_AUTO = 2;

    public static LocationCallback provider;
    /**
     * 缓存的定位结果有效期
     */
    public static long cacheDuration = LocationRequest.Frequency.NORMAL.getValue();

    public static boolean forceHighAccuracy;
    public static volatile AccuracyMode accuracyMode = AccuracyMode.HIGH_ACCURATE;

    public enum PermissionPolicy {
        LOCATE_INGORE_PERMISSION,
        /**
         * 获取定位服务时,有android权限定位,否则不定位,没有判断系统权限
         */
        LOCATE_IF_APP_PERMISSON_ALLOWED,
        /**
         * 获取定位服务时,有系统权限则需要验证android权限才定位,否则不定位
         */
        LOCATE_IF_SYSTEM_PERMISSON_ALLOWED,
        /**
         * 获取定位服务时,有系统权限,没有android权限时不定位;没有系统权限不需要考虑android权限
         */
        LOCATE_IF_ALL_PERMISSION_ALLOWED,
    }

    /**
     * 定位精度模式
     */
    public enum AccuracyMode {
        // 高精度模式(默认模式)
        HIGH_ACCURATE,
        // 省电模式
        SAVE_GPS_POWER,
    }

    /**
     * 权限策略
     */
    public static volatile PermissionPolicy permissionPolicy = PermissionPolicy.LOCATE_IF_APP_PERMISSON_ALLOWED;
    /**
     * Returns HIGH_ACCURATE when forced, otherwise the stored mode; e.g. with accuracyMode
     * SAVE_GPS_POWER and force set, the result is HIGH_ACCURATE while getAccuracyMode still
     * reports SAVE_GPS_POWER.
     */
    public static AccuracyMode getEffectiveAccuracy() {
        return isForceHighAccuracy() ? AccuracyMode.HIGH_ACCURATE : accuracyMode;
    }
    public static AccuracyMode getAccuracyMode() {
        return accuracyMode;
    }
    public static boolean isForceHighAccuracy() {
        return forceHighAccuracy;
    }
    public static void setAccuracyMode(AccuracyMode accuracyMode) {
        LocationConfig.accuracyMode = accuracyMode;
    }
    public static void setForceHighAccuracy(boolean forceHighAccuracy) {
        LocationConfig.forceHighAccuracy = forceHighAccuracy;
    }
    /**
     * True once any callback has been assigned to the static provider field.
     */
    public static boolean hasProvider() {
        return (provider!= null);
    }
    /**
     * 定位产品线
     */
    public static volatile String channel = null;
}
