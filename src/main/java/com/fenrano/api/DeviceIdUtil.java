/*
 * Returns a device identifier chosen by SDK level: above P (for example level 29) it goes through
 * getStoredUuid, while level 28 and below ask DeviceIdHelper directly.
 */
package com.fenrano.api;

import android.os.Build;
import android.text.TextUtils;

public class DeviceIdUtil {

    public static String cachedUuid;
    public static final String UUID_KEY = "didi_uuid";

    public static String getDeviceIdentifier() {
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return getStoredUuid();
        } else {
            return DeviceIdHelper.getDeviceId();
        }
    }

    public static String getStoredUuid(){
        if(! TextUtils.isEmpty(cachedUuid)) {
            return cachedUuid;
        }


        // Lookup order is the static cache, then PreferenceStore under UUID_KEY, then
        // DeviceIdHelper; an empty stored value counts as missing.
        cachedUuid = PreferenceStore.getInstance().getString(UUID_KEY, "");
        if (TextUtils.isEmpty(cachedUuid)) {
            cachedUuid  = DeviceIdHelper.getDeviceId();
        }
        return cachedUuid;
    }
}
