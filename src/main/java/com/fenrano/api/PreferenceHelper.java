/*
 * Static wrappers that forward key-value calls to the PreferenceStore singleton; each takes a
 * Context but none of the shown bodies reads it.
 */
package com.fenrano.api;

import android.content.Context;

import java.util.Map;

public class PreferenceHelper {

    public static boolean containsKey(Context context, String key) {
        return PreferenceStore.getInstance().contains(key);
    }

    public static void clearAll(Context context) {
        PreferenceStore.getInstance().clear();
    }

    public static boolean putValue(Context context, String key, Object value) {
        // A null key or value returns false before the store is touched; otherwise true is
        // returned once put returns.
        if (value == null || key == null) {
            return false;
        }

        PreferenceStore.getInstance().put(key, value);
        return true;
    }

    public static Map<String, ?> getAll(Context context) {
        return PreferenceStore.getInstance().getAll();
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        return PreferenceStore.getInstance().get(key, defaultValue);
    }

    public static void removeKey(Context context, String key) {
        PreferenceStore.getInstance().remove(key);
    }
}
