/*
 * Saves and reads a per-key time-display index in shared preferences, stored as a long under
 * KEY_TIMESHOWPOSITION joined to the caller key and cast back to int, defaulting to 0 when unset.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.util.SharedPreferencesUtil;

public class TimeShowUtil {
    public static final String KEY_TIMESHOWPOSITION="key_timeshowposition";
    public static final int timeshowPosition=0;

    /**
     * 获取位置
     */
    public static int getTimeShowPosition(String key){
        key=KEY_TIMESHOWPOSITION+key;
        return (int) SharedPreferencesUtil.getInstance().getLongValue(key,timeshowPosition);
    }

    /**
     * 设置位置
     */
    public static void setTimeShowPosition(String key,int value){
        key=KEY_TIMESHOWPOSITION+key;
        SharedPreferencesUtil.getInstance().setLongValue(key,value);
    }
}
