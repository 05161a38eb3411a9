package com.android.project.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.project.application.BaseApplication;

/**
 * App-wide key/value store on one SharedPreferences file. Reads return the given default (or
 * null for strings) when a key was never written. Writes are applied asynchronously.
 */
public class SharedPreferencesUtil {
    public static final String SP_NAME = "DaKaCamera";

    public static SharedPreferencesUtil sharedPreferencesUtil;

    public static SharedPreferencesUtil getInstance() {
        if (sharedPreferencesUtil == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (sharedPreferencesUtil == null) {
                    sharedPreferencesUtil = new SharedPreferencesUtil();
                }
            }
        }
        return sharedPreferencesUtil;
    }

    /**
     * The file is looked up on every call, so the store works once BaseApplication is set.
     */
    public SharedPreferences getPreferences() {
        return BaseApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getValue(String key) {
        return getValue(key, null);
    }

    public String getValue(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void setValue(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public int getIntValue(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public void setIntValue(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public long getLongValue(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public void setLongValue(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public float getFloatValue(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    public void setFloatValue(String key, float value) {
        getPreferences().edit().putFloat(key, value).apply();
    }

    /**
     * A key that was never written reads false.
     */
    public boolean getBoolenValue(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public void setBoolenValue(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
