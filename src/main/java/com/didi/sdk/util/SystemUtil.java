package com.didi.sdk.util;

import android.content.Context;

/**
 * Device facts the SDKs report. Apps may not read the IMEI on current Android, so it is empty.
 */
public class SystemUtil {
    private static Context appContext;

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static String getIMEI() {
        return "";
    }
}
