/*
 * Thin wrappers that read the app version name, package name and IMEI; SystemUtil.init must run
 * with the Context before getIMEI, so it is called on each request.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;
import com.fenrano.api.DeviceInfo;

public class DeviceFunction {
    public static String getVersionName(Context context) {
        return DeviceInfo.loadVersionName(context);
    }

    public static String getIMEI(Context context) {
        SystemUtil.init(context);
        return SystemUtil.getIMEI();
    }

    public static String getPackageName(Context context) {
        return DeviceInfo.loadPackageName(context);
    }
}
