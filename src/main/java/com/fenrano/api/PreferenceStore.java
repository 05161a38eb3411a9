package com.fenrano.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Collections;
import java.util.Map;

/**
 * The SDK's key-value store: the default shared preferences of the context the SDK was given
 * (DeviceIdHelper's). The SDK's own class is not in the repository; written from its callers
 * DeviceIdUtil and PreferenceHelper.
 */
public class PreferenceStore {

    public static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    /**
     * The stored string, or defValue when the key is absent or the SDK has no context yet.
     */
    public String getString(String key, String defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    /**
     * The shared preferences, or null while the SDK has no context.
     */
    private static SharedPreferences prefs() {
        Context context = DeviceIdHelper.getContext();
        return context == null ? null : PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean contains(String key) {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.contains(key);
    }

    public void clear() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    /**
     * Stores a String, Integer, Long, Float or Boolean as that type, anything else as its text.
     */
    public void put(String key, Object value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public Map<String, ?> getAll() {
        SharedPreferences prefs = prefs();
        return prefs == null ? Collections.<String, Object>emptyMap() : prefs.getAll();
    }

    /**
     * The stored value read as the type of defaultValue, or defaultValue when the key is absent
     * or the SDK has no context yet.
     */
    public Object get(String key, Object defaultValue) {
        SharedPreferences prefs = prefs();
        if (prefs == null || !prefs.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        }
        return prefs.getAll().get(key);
    }

    public void remove(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }
}
