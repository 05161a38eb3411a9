package com.fenrano.api;

import android.content.Context;

/**
 * System service lookups of the location SDK (the SDK's own helper is not in
 * the repository; written from its callers WifiHelper and TelephonyHelper).
 */
public class DeviceUtils {

    /**
     * The service, or null when the context is null or the lookup throws.
     */
    public static Object getSystemService(Context context, String name) {
        if (context == null) {
            return null;
        }
        try {
            return context.getSystemService(name);
        } catch (Exception e) {
            return null;
        }
    }
}
