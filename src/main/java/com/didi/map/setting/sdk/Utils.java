/*
 * Reads the app's package name through DeviceInfo, or "" for a null context, and checks it for
 * ".hk".
 */
package com.didi.map.setting.sdk;

import android.content.Context;

import com.fenrano.api.DeviceInfo;

public class Utils {
    public static String getPackageName(Context context) {
        return context != null ? DeviceInfo.loadPackageName(context) : "";
    }

    public static boolean isHongkong(Context context) {
        String packageName = getPackageName(context);
        return packageName.contains(".hk");
    }
}
