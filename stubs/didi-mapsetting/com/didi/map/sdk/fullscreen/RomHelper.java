/*
 * Stand-in for the DiDi fullscreen SDK's ROM helper (com.didi.map.sdk.fullscreen), which no
 * registry serves: the phone maker in lower case and system properties read through
 * android.os.SystemProperties.
 */
package com.didi.map.sdk.fullscreen;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.Locale;

public class RomHelper {

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    /**
     * The property's value, or "" when it is unset or cannot be read.
     */
    public static String getSystemProperties(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True when the notch property (e.g. ro.miui.notch) is 1.
     */
    public static boolean isXiaomiConcaveScreen(String key) {
        return "1".equals(getSystemProperties(key));
    }
}
