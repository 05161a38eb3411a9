/*
 * Reports location permission and location-switch state, and logs a status line with an error
 * number only when a tracked state differs from its last logged value. The switch level comes from
 * GPS and network provider checks through LocationManagerWrapper and is cached in ValueCache. The
 * foreground permission result is kept in the singleton and refreshed only after the ValueCache
 * TTL has passed since the last check. Background permission builds on the foreground result, and
 * getPermissionFlags packs fine, coarse and background results into a bit mask.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

public class LocationPermissionChecker {
    public static LocationPermissionChecker instance;

    public final static int LEVEL_UNKNOWN = -1;
    public final static int LEVEL_OFF = 0;
    public final static int LEVEL_ON = 1;

    /**
     * These record the last state logged for the permission, switch and background checks.
     * Starting at LEVEL_UNKNOWN makes the first check of each log, because it matches neither ON
     * nor OFF.
     */
    public int permissionLogState = LEVEL_UNKNOWN;
    public int switchLogState = LEVEL_UNKNOWN;
    public int backgroundLogState = LEVEL_UNKNOWN;

    /**
     * Zero makes the first isLocationPermissionGranted call query the system, as resetCheckTime
     * does; between checks the stored flag below is returned.
     */
    public long lastPermissionCheckTime = 0L;
    public boolean locationPermissionGranted = false;

    public static LocationPermissionChecker getInstance() {
        if (instance == null) {
            synchronized (LocationPermissionChecker.class) {
                if (instance == null) {
                    instance = new LocationPermissionChecker();
                }
            }
        }
        return instance;
    }

    public static SwitchState getPermissionSwitchState(Context context) {
        int level = getLocationSwitchLevel(context);
        LocationLogger.forceLogBamai("getPermissionSwitchState, level:" + level);
        // Level 0 means no provider is on. Levels 1 and 3 are normal unless Wi-Fi is both off and
        // not allowed to scan. Level 2 is network only, and any other value, such as -1, is
        // UNKNOWN.
        switch (level) {
            case 0:
                return SwitchState.LOCATION_SWITCH_CLOSE;
            case 1:
            case 3:
                WifiStateMonitor wifiState = WifiStateMonitor.getInstance(context);
                if (!wifiState.isWifiEnabled() && !wifiState.isWifiScanAllowed()) {
                    return SwitchState.WIFI_SCAN_DISABLED;
                }
                return SwitchState.NORMAL_LOC_SWITCH;
            case 2:
                return SwitchState.LOCATION_SWITCH_NETWORK_ONLY;
        }
        return SwitchState.UNKNOWN;
    }

    public static int getLocationSwitchLevel(Context context) {
        if (ValueCache.getInstance().containsValid("Utils_getLocationSwitchLevel")) {
            return ValueCache.getInstance().getValue("Utils_getLocationSwitchLevel", LEVEL_UNKNOWN);
        }
        //优先判断GPS（精度最高）
        int level = LEVEL_OFF;
        if (LocationManagerWrapper.getInstance().isProviderEnabled(context, LocationManager.GPS_PROVIDER)) {
            //高精度
            level = 3;
        } else if (LocationManagerWrapper.getInstance().isProviderEnabled(context,
                LocationManager.NETWORK_PROVIDER)) {
            //低功耗
            level = 2;
        }
        // Caching the level under a fixed key lets later calls within its validity skip both
        // provider lookups.
        ValueCache.getInstance().setValue("Utils_getLocationSwitchLevel", level);
        return level;
    }

    private void logStatus(int errNo, String msg) {
        LocationLogger.forceLogBamai("{errNo=" + errNo + ", " + "errMsg=" + msg + "}");
    }

    public void resetCheckTime() {
        lastPermissionCheckTime = 0L;
    }

    public boolean checkBackgroundPermission(Context context) {
        if (!isLocationPermissionGranted(context)) {
            return false;
        }
        // check background permission when api >= 29 //Android Q 29
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !"Q".equals(Build.VERSION.CODENAME)) {
            return true;
        }
        boolean granted;
        int permission = LocationUtils2.checkSystemPermission(context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }
        if (granted) {
            if (backgroundLogState != LEVEL_ON) {
                backgroundLogState = LEVEL_ON;
                logStatus(108, "后台已有定位权限。");
            }
        } else {
            if (backgroundLogState != LEVEL_OFF) {
                backgroundLogState = LEVEL_OFF;
                logStatus(105, "后台无定位权限，请授予应用定位相关权限。");
            }
        }
        return granted;
    }

    public int getPermissionFlags(Context context) {
        // Bit 1 is coarse, 2 is fine and 4 is background, so fine plus coarse without background
        // gives 3 and all three give 7. Bit 4 needs fine or coarse, because
        // checkBackgroundPermission first requires foreground permission.
        int result = 0;
        int finePermission = LocationUtils2.checkSystemPermission(context,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (finePermission == PackageManager.PERMISSION_GRANTED) {
            result |= 2;
        }
        int coarsePermission = LocationUtils2.checkSystemPermission(context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        if (coarsePermission == PackageManager.PERMISSION_GRANTED) {
            result |= 1;
        }
        if (checkBackgroundPermission(context)) {
            result |= 4;
        }
        return result;
    }

    public void setLocPermission(boolean val) {
        // The override lasts only until the next TTL-triggered check in
        // isLocationPermissionGranted replaces it.
        LocationLogger.forceLogBamai("resetLocPermission old:" + locationPermissionGranted + ", " + "new:" + val);
        locationPermissionGranted = val;
    }

    /**
     * true if Location SystemPermission have been granted.
     */
    public boolean isLocationPermissionGranted(Context context) {
        long curTime = System.currentTimeMillis();
        long diff = curTime - lastPermissionCheckTime;
        // For example, with a TTL of 5000 ms, a call 3000 ms after the last check returns the
        // stored flag, while a call 6000 ms after queries again and stores the new time.
        if (diff >  ValueCache.getInstance().getTtl()) {
            lastPermissionCheckTime = curTime;
            // Either fine or coarse permission counts as granted.
            if (LocationUtils2.checkPermission(context,
                    android.Manifest.permission.ACCESS_FINE_LOCATION, true) == PackageManager.PERMISSION_GRANTED ||
                    LocationUtils2.checkPermission(context,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION, true) == PackageManager.PERMISSION_GRANTED) {
                locationPermissionGranted = true;
                if (permissionLogState != LEVEL_ON) {
                    permissionLogState = LEVEL_ON;
                    logStatus(107, "用户已授予应用定位相关权限。");
                }
            } else {
                locationPermissionGranted = false;
                if (permissionLogState != LEVEL_OFF) {
                    permissionLogState = LEVEL_OFF;
                    logStatus(104, "无定位权限，请授予应用定位相关权限。");
                }
            }
        }
        return locationPermissionGranted;
    }

    /**
     * 获取定位开关状态
     */
    public boolean isLocationSwitchOff(Context context) {
        boolean off;
        int level = getLocationSwitchLevel(context);
        if (level == LEVEL_OFF) {
            off = true;
        } else {
            off = false;
        }
        // It logs 102 on a change to off and 106 on a change to on, and repeated calls in the same
        // state log nothing.
        if (off) {
            if (switchLogState != LEVEL_OFF) {
                switchLogState = LEVEL_OFF;
                logStatus(102, "无定位权限，请开启定位开关和GPS。");
            }
        } else {
            if (switchLogState != LEVEL_ON) {
                switchLogState = LEVEL_ON;
                logStatus(106, "定位开关已开启。");
            }
        }
        return off;
    }

    /**
     * 区分定位权限状态
     */
    public enum SwitchState {
        LOCATION_SWITCH_CLOSE("location switch is closed"),
        LOCATION_SWITCH_GPS_ONLY("only switch on gps to locate"),
        LOCATION_SWITCH_NETWORK_ONLY("only switch on network to locate"),
        WIFI_SCAN_DISABLED("wifi closed or not allowed scan"),
        NORMAL_LOC_SWITCH("location related switches are open"),
        UNKNOWN("unkonwn state");

        public String message;

        SwitchState(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

}
