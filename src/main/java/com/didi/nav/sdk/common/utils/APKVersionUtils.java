/*
 * Returns the host app's version code and version name as reported by DeviceInfo.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;

import com.fenrano.api.DeviceInfo;

public class APKVersionUtils {
    public static int getVersionCode(Context ctx) {
        return DeviceInfo.appVersionCode();
    }

    public static String getVersionName(Context ctx) {
        return DeviceInfo.appVersionName();
    }
}
