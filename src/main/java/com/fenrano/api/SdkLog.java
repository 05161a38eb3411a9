package com.fenrano.api;

import android.util.Log;

/**
 * Log output of the SSL helpers; an empty tag is logged under "SdkLog".
 */
public final class SdkLog {

    public static final String DEFAULT_TAG = "SdkLog";

    public static void info(String tag, String msg) {
        Log.i(tagOf(tag), msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tagOf(tag), msg);
    }

    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
