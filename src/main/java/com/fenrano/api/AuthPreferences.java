/*
 * Reads and writes long and string values in one private SharedPreferences file, reopened by name
 * on each call. Writes use apply, which updates memory at once and persists asynchronously.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthPreferences {

    public static final String PREFS_NAME = "com.didimap.api.auth";

    public static void putLong(Context context, String key, long value) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * A key that was never stored yields defValue, and getString behaves the same way.
     */
    public static long getLong(Context context, String key, long defValue) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getLong(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString(key, defValue);
    }
}
