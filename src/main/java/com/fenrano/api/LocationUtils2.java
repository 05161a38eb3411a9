/*
 * Static helpers over the Android location and settings APIs. Most checks catch any Throwable and
 * fall back to the negative answer (denied or false), so callers get a cautious value instead of
 * an exception. Both isValidLocation overloads share one coordinate test, and isLocationCorrect
 * adds an accuracy test on top of it. Permission and switch questions go to the
 * LocationPermissionChecker singleton. The private flags are written only by their setters.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Small helpers of the location SDK: clock, permission and switch checks, fix validity, mock
 * detection and number conversions.
 */
public class LocationUtils2 {
    /**
     * Volatile so that a value set on one thread is seen by readers on other threads without
     * locking.
     */
    private static volatile boolean mockDetected = false;
    private static volatile boolean wifiEnabled = true;
    private static volatile boolean sensorEnabled = true;
    private static volatile int sceneMode = 0;
    private static volatile String appId;

    /**
     * Wall-clock time, which can jump when the user changes the clock; intervals in this SDK use
     * SystemClock.elapsedRealtime instead.
     */
    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Fixes are given in GCJ-02 (1) once the coordinate transform is on, otherwise in WGS-84 (0).
     */
    public static int getCoordinateType() {
        return CoordTransform.transformEnabled ? DidiLocation.COORDINATE_TYPE_GCJ02 : DidiLocation.COORDINATE_TYPE_WGS84;
    }

    public static int checkSystemPermission(Context context, String permission) {
        return checkPermission(context, permission, true);
    }

    /**
     * Checks against this process's pid and uid. A null context, or anything the platform call
     * throws, counts as PERMISSION_DENIED.
     */
    public static int checkPermission(Context context, String permission, boolean system) {
        if (context == null) {
            return PackageManager.PERMISSION_DENIED;
        }
        try {
            return context.checkPermission(permission, Process.myPid(), Process.myUid());
        } catch (Throwable e) {
            return PackageManager.PERMISSION_DENIED;
        }
    }

    public static boolean isLocationPermissionGranted(Context context) {
        return LocationPermissionChecker.getInstance().isLocationPermissionGranted(context);
    }

    /**
     * Asks the system again on the next permission check.
     */
    public static void checkLocationPermission() {
        LocationPermissionChecker.getInstance().resetCheckTime();
    }

    /**
     * 3 = GPS on, 2 = network provider only, 0 = location switch off.
     */
    public static int getLocationSwitchLevel(Context context) {
        return LocationPermissionChecker.getLocationSwitchLevel(context);
    }

    public static boolean isLocationSwitchOff(Context context) {
        return LocationPermissionChecker.getInstance().isLocationSwitchOff(context);
    }

    /**
     * A null context gives false, so it is not treated as blocked. Otherwise the result is true
     * when the permission is missing or the switch is off.
     */
    public static boolean isLocPermissionOrLocSwitchOff(Context context) {
        if (context == null) {
            return false;
        }
        return !isLocationPermissionGranted(context) || isLocationSwitchOff(context);
    }

    public static boolean isAirplaneModeOn(Context context) {
        try {
            // A missing setting reads as 0, meaning off. A null context throws inside the try and
            // also yields false.
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean hasGpsProvider(LocationManager locationManager) {
        if (locationManager == null) {
            return false;
        }
        try {
            // getAllProviders lists providers whether they are enabled or not, so this tells
            // whether the device offers GPS at all, not whether GPS is on.
            List<String> providers = locationManager.getAllProviders();
            return providers != null && providers.contains(LocationManager.GPS_PROVIDER);
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isValidLocation(Location location) {
        if (location == null) {
            return false;
        }
        return isValidCoordinate(location.getLongitude(), location.getLatitude());
    }

    public static boolean isValidLocation(DidiLocation location) {
        if (location == null) {
            return false;
        }
        return isValidCoordinate(location.getLongitude(), location.getLatitude());
    }

    public static boolean isValidGpsLocation(Location location) {
        // The provider name must be exactly "gps", so fused or network fixes fail even when their
        // coordinates are valid.
        return isValidLocation(location) && LocationManager.GPS_PROVIDER.equals(location.getProvider());
    }

    /**
     * A fix is correct when its coordinates are in range and its accuracy is not negative.
     */
    public static boolean isLocationCorrect(Location location) {
        // A fix that reports no accuracy passes. A fix with accuracy -1 fails, and so does a fix
        // at (0, 0).
        return isValidLocation(location) && (!location.hasAccuracy() || location.getAccuracy() >= 0);
    }

    private static boolean isValidCoordinate(double longitude, double latitude) {
        // NaN has to be tested first: every comparison with NaN is false, so NaN would pass the
        // range test below.
        if (Double.isNaN(longitude) || Double.isNaN(latitude)) {
            return false;
        }
        if (longitude > 180 || longitude < -180 || latitude > 90 || latitude < -90) {
            return false;
        }
        // Only exactly (0, 0) is rejected here; a point just off it, such as (0, 0.0001), passes.
        return !(longitude == 0 && latitude == 0);
    }

    public static boolean isGps(DidiLocation location) {
        return location != null && DidiLocation.GPS_PROVIDER.equals(location.getProvider());
    }

    public static boolean isNlp(DidiLocation location) {
        return location != null && DidiLocation.NLP_NETWORK_PROVIDER.equals(location.getProvider());
    }

    public static boolean hasValidElapsedRealtimeNanos(Location location) {
        // Zero is the Location default when no elapsed time was set on the fix.
        return location != null && location.getElapsedRealtimeNanos() > 0;
    }

    public static long getElapsedRealtimeNanos(Location location) {
        if (hasValidElapsedRealtimeNanos(location)) {
            return location.getElapsedRealtimeNanos();
        }
        // The fallback is the current elapsed time, so a fix without its own timestamp is treated
        // as taken at the moment of this call.
        return SystemClock.elapsedRealtimeNanos();
    }

    public static boolean isFromMockProvider(Location location) {
        if (location == null) {
            return false;
        }
        // From API 31 (S), isMock replaces the deprecated isFromMockProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return location.isMock();
        }
        return location.isFromMockProvider();
    }

    public static boolean isMockLocation(Location location) {
        return isFromMockProvider(location);
    }

    public static boolean isMockSettingEnabled(Context context) {
        try {
            String value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
            // Any value other than "0" counts as enabled; a setting that is absent (null) does
            // not.
            return value != null && !"0".equals(value);
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean hasMockSetting(Context context) {
        // From Android 6.0 (M) the global mock setting is no longer used, so it is read only on
        // older versions.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M && isMockSettingEnabled(context);
    }

    /**
     * No list of mock-location apps is kept, so none counts as installed.
     */
    public static boolean isMockAppInstalled() {
        return false;
    }

    public static void setMockDetected(boolean detected) {
        mockDetected = detected;
    }

    public static boolean isHuaweiDevice(Context context) {
        String maker = Build.MANUFACTURER;
        // The match ignores case, so "HUAWEI" and "Honor" both match.
        return maker != null && (maker.equalsIgnoreCase("huawei") || maker.equalsIgnoreCase("honor"));
    }

    /**
     * The second filter level adds the devices whose GPS is known to simulate fixes; none is
     * listed.
     */
    public static boolean matchesSecondFilterLevel(Context context) {
        return false;
    }

    /**
     * Fast (200 ms) GPS updates only while the fused provider is forced on.
     */
    public static boolean useFastGpsInterval(Context context) {
        return LocationConfig.isForceHighAccuracy();
    }

    public static boolean supportsSuperHighFrequency(Context context) {
        // Follows the same config switch as useFastGpsInterval.
        return LocationConfig.isForceHighAccuracy();
    }

    public static boolean checkProcessName(String processName) {
        // A null or empty name counts as the main process; secondary processes carry a colon in
        // their name, as in "app:remote".
        return TextUtils.isEmpty(processName) || !processName.contains(":");
    }

    public static void setWifiEnabled(boolean enabled) {
        wifiEnabled = enabled;
    }

    public static void setSensorEnabled(boolean enabled) {
        sensorEnabled = enabled;
    }

    public static void setSceneMode(int mode) {
        sceneMode = mode;
    }

    public static void setAppId(Context context, String id) {
        appId = id;
    }

    public static float parseFloat(String value, float defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // Trims before parsing, so " 1.5 " gives 1.5. Blank text trims to "" and fails to
            // parse, so it falls back to defaultValue.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String formatDouble(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            // NaN and the infinities come back as "NaN" or "Infinity", because BigDecimal cannot
            // hold them.
            return String.valueOf(value);
        }
        // valueOf goes through the double's shortest decimal text, so formatDouble(2.345, 2)
        // rounds half up to "2.35". toPlainString never uses exponent form such as 1E+3.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Goes through the decimal text so that, e.g., 39.9f becomes 39.9 rather than 39.900001525.
     */
    public static double floatToDouble(float value) {
        return Double.parseDouble(Float.toString(value));
    }

    public static double toDouble(float value) {
        return floatToDouble(value);
    }

    public static float doubleToFloat(double value) {
        // The narrowing cast rounds to the nearest float; magnitudes beyond the float range become
        // infinity.
        return (float) value;
    }
}
