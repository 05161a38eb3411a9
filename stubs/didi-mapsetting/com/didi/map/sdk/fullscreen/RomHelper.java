/*
 * Stand-in for the DiDi fullscreen SDK's ROM helper (com.didi.map.sdk.fullscreen), which no
 * registry serves: the phone maker in lower case and system properties (the app's RomUtil reads
 * them).
 */
package com.didi.map.sdk.fullscreen;

import android.os.Build;

import com.android.project.util.RomUtil;

import java.util.Locale;

public class RomHelper {

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    /**
     * The property's value, or "" when it is unset or cannot be read.
     */
    public static String getSystemProperties(String key) {
        return RomUtil.getProp(key);
    }

    /**
     * True when the notch property (e.g. ro.miui.notch) is 1.
     */
    public static boolean isXiaomiConcaveScreen(String key) {
        return "1".equals(getSystemProperties(key));
    }
}
