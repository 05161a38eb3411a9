/*
 * Reports device, app and network facts using one application Context held in the static volatile
 * sContext. Each public getter passes sContext to a matching load or check method, and most of
 * those return a fixed value: an empty string, 0, false, or "Android" for the OS name. App name,
 * package name, version code and name, screen size and connectivity are actually queried through
 * PackageManager, WindowManager and ConnectivityManager. init or ensureAppContext has to run
 * first. Otherwise those queries hit a null sContext, and their catch blocks return the fallback
 * value instead of throwing.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DeviceInfo {
  /**
   * Assigned only while still null, and always to the application context, so a later call with an
   * Activity context does not replace it; volatile makes the write visible to reader threads.
   */
  public static volatile Context sContext;
  /**
   * A null context throws NullPointerException only while sContext is unset; once it is set, later
   * calls return immediately without looking at their argument, even a null one.
   */
  public static void init(@NonNull Context context) {
    if (sContext == null) {
      if (context == null) {
        throw new NullPointerException("context is null when init mysdk");
      }
      sContext = context.getApplicationContext();
    }
  }

  @Nullable public static String getOsName() { return(loadOsName(sContext)); }
  @Nullable public static String getAppName() { return(loadAppName(sContext)); }
  @Nullable public static String getPackageName() { return(loadPackageName(sContext)); }
  @Nullable public static String getBrand() { return(loadDeviceBrand(sContext)); }
  @Nullable public static String getModel() { return(loadDeviceModel(sContext)); }
  @Nullable public static String getManufacturer() { return(loadDeviceManufacturer(sContext)); }
  @Nullable public static String getDeviceId() { return(loadDeviceId(sContext)); }
  @Nullable public static boolean isEmulator() { return(loadEmulatorFlag(sContext)); }
  @Nullable public static boolean isRoot() { return(checkRoot(sContext)); }
  @Nullable public static String getMacAddress() { return(loadDeviceMac(sContext)); }
  @Nullable public static String getDeviceFingerprint() { return(loadDeviceFingerprint(sContext)); }
  /**
   * Returns "" directly instead of going through loadBootId.
   */
  @Nullable public static String getBootId() { return(""); }

  @Nullable
  public static int getScreenWidth() {
    // Starts at 0, so a null sContext, a missing WindowManager or any exception from the display
    // lookup all yield 0 rather than an error.
    int width = 0;
    try {
      WindowManager windowManager = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
      if (windowManager != null) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics follow the display's current rotation, so widthPixels and heightPixels swap
        // when the device turns.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
      }
    } catch (Exception e) {
      // width stays 0 when the display can't be read
    }
    return(width);
  }

  @Nullable
  public static int getScreenHeight() {
    // Mirrors getScreenWidth but reads heightPixels, with the same 0 fallback.
    int height = 0;
    try {
      WindowManager windowManager = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
      if (windowManager != null) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
      }
    } catch (Exception e) {
      // height stays 0 when the display can't be read
    }
    return(height);
  }

  @Nullable public static String getNetworkType() { return(loadNetworkType(sContext)); }
  @Nullable public static String getCarrierName() { return(loadCarrierName(sContext)); }
  /**
   * Passes sContext straight to hasActiveNetwork, so before init this returns false via the caught
   * NullPointerException.
   */
  public static boolean isNetworkAvailable() { return(hasActiveNetwork(sContext)); }
  @Nullable public static int getBatteryLevel() { return(loadBatteryLevel(sContext)); }
  @Nullable public static int getCpuCount() { return(loadCpuCount(sContext)); }
  @Nullable public static String getCpuAbi() { return(loadCpuAbi(sContext)); }
  @Nullable public static String getImei() { return(loadImei(sContext)); }
  @Nullable public static String getImsi() { return(loadImsi(sContext)); }
  @Nullable public static String getSimOperator() { return(loadSimOperator(sContext)); }
  @Nullable public static String getSimSerialNumber() { return(loadSimSerial(sContext)); }
  @Nullable public static String getAndroidId() { return(loadAndroidId(sContext)); }
  @Nullable public static String getSerialNumber() { return(loadSerialNumber(sContext)); }
  @Nullable public static String getMemoryInfo() { return(loadMemoryInfo(sContext)); }
  @Nullable public static String getUuid() { return(""); }
  @Nullable public static String getDeviceToken() { return(""); }
  @Nullable public static String getRegion() { return(""); }
  @Nullable public static String getLanguage() { return(""); }
  @Nullable public static String getTimestampString() { return(loadTimestampString(sContext)); }
  /**
   * Ignores the context and returns the wall-clock millisecond count from loadCurrentTimeMillis.
   */
  @Nullable public static long getCurrentTimeMillis() { return(loadCurrentTimeMillis(sContext)); }

  /**
   * Returns true only when an active network exists and reports itself connected or connecting. A
   * null context, a missing ConnectivityManager, no active network or any exception all give
   * false.
   */
  public static boolean hasActiveNetwork(Context context) {
    boolean connected = false;
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivityManager != null) {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a network that is still being set up, so true can
        // come before traffic actually flows.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
          connected = true;
        }
      }
    } catch (Exception e) {
      // treated as not connected
    }
    return(connected);
  }

  @Nullable public static boolean isDebug() { return(false); }
  @Nullable public static int appVersionCode() { return(loadVersionCode(sContext)); }
  @Nullable public static String appVersionName() { return(loadVersionName(sContext)); }
  @Nullable public static String appVersionIssue() { return(loadVersionIssue(sContext)); }
  @Nullable public static boolean isDebugBuild(Context context) { return(false); }
  public static String formatStackTrace(StackTraceElement[] stackTraceElements) { return(""); }

  /**
   * Lazily fills sContext from the first non-null context when init was never called; unlike init
   * it accepts null and then does nothing.
   */
  public static void ensureAppContext(Context context) {
    if (sContext == null && context != null) {
      sContext = context.getApplicationContext();
    }
  }

  @Nullable
  public static String loadAppName(Context context) {
    // Seeds sContext as a side effect, so calling this with a context before init also makes the
    // no-argument getters work.
    ensureAppContext(context);
    try {
      PackageManager packageManager = context.getPackageManager();
      // Both a NameNotFoundException and a failed cast, when the label is not a plain String, end
      // in the catch and give "".
      return((String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0)));
    } catch (Exception e) {
      return("");
    }
  }

  @Nullable
  public static String loadPackageName(Context context) {
    ensureAppContext(context);
    try {
      return(context.getPackageName());
    } catch (Exception e) {
      return("");
    }
  }

  @Nullable
  public static int loadVersionCode(Context context) {
    try {
      // Unlike loadAppName this does not call ensureAppContext, so it never seeds sContext; a null
      // context or a lookup failure gives 0.
      return(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
    } catch (Exception e) {
      return(0);
    }
  }

  @Nullable
  public static String loadVersionName(Context context) {
    try {
      // versionName can itself be null when the package declares none; only exceptions are mapped
      // to "".
      return(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
    } catch (Exception e) {
      return("");
    }
  }

  @Nullable public static String loadVersionIssue(Context context) { return(""); }
  /**
   * Ignores the context and always returns "Android".
   */
  @Nullable public static String loadOsName(Context context) { return("Android"); }
  @Nullable public static String loadDeviceBrand(Context context) { return(""); }
  @Nullable public static String loadDeviceModel(Context context) { return(""); }
  @Nullable public static String loadDeviceManufacturer(Context context) { return(""); }
  @Nullable public static String loadDeviceId(Context context) { return(""); }
  @Nullable public static String loadBootId(Context context) { return(""); }
  @Nullable public static String loadDeviceMac(Context context) { return(""); }
  @Nullable public static String loadUuid(Context context) { return(""); }
  @Nullable public static String loadDeviceToken(Context context) { return(""); }
  @Nullable public static boolean checkRoot(Context context) { return(false); }
  @Nullable public static String loadRegion(Context context) { return(""); }

  /**
   * The collection check does not change the outcome: the result is "" in every case.
   */
  @Nullable
  public static String loadDeviceFingerprint(Context context) {
    if (!DMapUtilCore.isCollectInfoEnable()) {}
    return("");
  }

  @Nullable public static String loadSimOperator(Context context) { return(""); }
  @Nullable public static String loadSimSerial(Context context) { return(""); }
  @Nullable public static int loadBatteryLevel(Context context) { return(0); }
  @Nullable public static int loadCpuCount(Context context) { return(0); }
  @Nullable public static String loadNetworkType(Context context) { return(""); }
  @Nullable public static String loadCarrierName(Context context) { return(""); }
  @Nullable public static String loadCpuAbi(Context context) { return(""); }
  @Nullable public static String loadImei(Context context) { return(""); }
  @Nullable public static String loadLanguage(Context context) { return(""); }
  @Nullable public static String loadImsi(Context context) { return(""); }
  @Nullable public static String loadAndroidId(Context context) { return(""); }
  @Nullable public static String loadSerialNumber(Context context) { return(""); }
  @Nullable public static String loadMemoryInfo(Context context) { return(""); }

  @Nullable
  public static String loadTimestampString(Context context) {
    try {
      // Converts the millisecond count to decimal text, so 123456 becomes "123456".
      return(String.valueOf(System.currentTimeMillis()));
    } catch (Exception e) {
      return("");
    }
  }

  @Nullable
  public static long loadCurrentTimeMillis(Context context) {
    try {
      return(System.currentTimeMillis());
    } catch (Exception e) {
      return(0L);
    }
  }

  @Nullable public static String loadBuildTag(Context context) { return(""); }
  @Nullable public static String loadHardware(Context context) { return(""); }
  @Nullable public static boolean loadEmulatorFlag(Context context) { return(false); }
}
