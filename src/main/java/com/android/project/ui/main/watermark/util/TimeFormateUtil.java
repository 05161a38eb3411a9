/*
 * Saves and reads a per-key time-format index in shared preferences, stored as a long under
 * KEY_TIMEFORMATEPOSITION joined to the caller key and cast back to int, defaulting to 0 when
 * unset.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.util.SharedPreferencesUtil;

public class TimeFormateUtil {
    public static final String KEY_TIMEFORMATEPOSITION="key_timeFormatePosition";
    public static final int timeshowPosition=0;

    /**
     * 获取位置
     */
    public static int getTimeFormatePosition(String key){
        key=KEY_TIMEFORMATEPOSITION+key;
        return (int) SharedPreferencesUtil.getInstance().getLongValue(key,timeshowPosition);
    }

    /**
     * 设置位置
     */
    public static void setTimeFormatePosition(String key,int value){
        key=KEY_TIMEFORMATEPOSITION+key;
        SharedPreferencesUtil.getInstance().setLongValue(key,value);
    }
}
