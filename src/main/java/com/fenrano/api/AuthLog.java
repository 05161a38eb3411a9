/*
 * Routes SDK log messages to the Android log under one tag, but only errors are written and the
 * other levels discard their message. A helper renders byte arrays as hex text.
 */
package com.fenrano.api;

import android.util.Log;

public class AuthLog {

    public static final String TAG = "dmap-log";

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logWarning(String message) {
        // Output disabled.
    }

    public static void logInfo(String message) {
        // Output disabled.
    }

    public static void logDebug(String message) {
        // Output disabled.
    }

    public static void logVerbose(String message) {
        // Output disabled.
    }

    /**
     * Each byte becomes 0x, two unsigned hex digits and a comma, so {1, -1} gives "0x01,0xff,"
     * with a trailing comma, and an empty array gives "".
     */
    public static String toHexString(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append("0x");
            builder.append(String.format("%02x", b));
            builder.append(",");
        }
        return builder.toString();
    }
}
