package com.android.project.util;

/**
 * String checks.
 */
public class StringUtils {

    /**
     * False for null and "".
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
