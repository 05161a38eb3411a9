/*
 * Reads the installed app's package info through BaseApplication's context. packageCode and
 * versionName each query it afresh and fall back to 0 or an empty string when the lookup returns
 * null.
 */
package com.android.project.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.project.application.BaseApplication;

/**
 * The installed app's package name and version.
 */
public class VersionUtil {

    /**
     * Unlike the other methods, this one uses the caller's context instead of BaseApplication's.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static PackageInfo getPackageInfo() {
        Context context = BaseApplication.getContext();
        try {
            // Flags 0 request only the basic fields, which include versionCode and versionName,
            // for the app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * versionCode; 0 when the package info cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int packageCode() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    /**
     * versionName; "" when the package info cannot be read.
     */
    public static String versionName() {
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo == null || packageInfo.versionName == null) {
            return "";
        }
        return packageInfo.versionName;
    }
}
