/*
 * Detects the vendor system from two signals: a vendor-specific system property, read by
 * reflection, or a substring of the lower-cased manufacturer name. Each check returns true when
 * either signal matches, so a ROM found by its property counts even on another maker's hardware.
 * getProp turns every failure into "", which the checks treat as absent.
 */
package com.android.project.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Which vendor system (ROM) the phone runs, from its system properties and manufacturer.
 */
public class RomUtil {

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getProp("ro.build.version.emui")) || isManufacturer("huawei", "honor");
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name")) || isManufacturer("xiaomi");
    }

    public static boolean isVivo() {
        return !TextUtils.isEmpty(getProp("ro.vivo.os.version")) || isManufacturer("vivo");
    }

    public static boolean isOppo() {
        return !TextUtils.isEmpty(getProp("ro.build.version.opporom")) || isManufacturer("oppo");
    }

    public static boolean isFlyme() {
        // Flyme has no property check, and && binds tighter than ||, so this reads as (display
        // text contains "flyme") or (manufacturer is meizu).
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme") || isManufacturer("meizu");
    }

    public static boolean isSmartisan() {
        return !TextUtils.isEmpty(getProp("ro.smartisan.version")) || isManufacturer("smartisan");
    }

    public static boolean isManufacturer(String... names) {
        // A null manufacturer becomes "", which contains none of the names, so the result is
        // false.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (manufacturer.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A system property through android.os.SystemProperties; "" when unset or unreadable.
     */
    public static String getProp(String name) {
        try {
            // SystemProperties is not public API, so it is reached by reflection; any failure
            // along the way falls to the catch.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            String value = (String) get.invoke(null, name);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
