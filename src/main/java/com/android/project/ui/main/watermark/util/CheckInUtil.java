/*
 * Stores a per-watermark check-in index in shared preferences, under the key prefix followed by a
 * timestamp string. It also lists the watermark view types that use this index. A missing key
 * reads as 0.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.util.SharedPreferencesUtil;

public class CheckInUtil {

    public static final String KEY_CHECKINVALUE = "key_checkinvalue";
    public static final int valueDefault = 0;

    /**
     * True when the stored index is 0, which includes a key that was never written.
     */
    public static boolean getCheckIn(String timeStamp){
        String key = KEY_CHECKINVALUE + timeStamp;
        return SharedPreferencesUtil.getInstance().
                getIntValue(key,valueDefault) == 0?true:false;
    }

    /**
     * Returns the raw stored index, or 0 when unset.
     */
    public static int getCheckInIndex(String timeStamp){
        String key = KEY_CHECKINVALUE + timeStamp;
        return SharedPreferencesUtil.getInstance().
                getIntValue(key,valueDefault);
    }

    /**
     * Case-sensitive match against 20 view type names; null or empty input gives false.
     */
    public static boolean isCheckInWMView(String viewType){
        if(TextUtils.isEmpty(viewType))
            return false;
        return viewType.equals("Moment")
                || viewType.equals("Custom")
                || viewType.equals("Engineering")
                || viewType.equals("Electronics")
                || viewType.equals("Coordinates")
                || viewType.equals("Red")
                || viewType.equals("Time")
                || viewType.equals("Center")
                || viewType.equals("Punch")
                || viewType.equals("Duty")
                || viewType.equals("Date")
                || viewType.equals("Clock")
                || viewType.equals("Cleaning")
                || viewType.equals("Enforcement")
                || viewType.equals("Location")
                || viewType.equals("Brand")
                || viewType.equals("Localbrand")
                || viewType.equals("Administration")
                || viewType.equals("WangGeAdress")
                || viewType.equals("Configure")
                ;
    }

    /**
     * Toggles between 0 and 1: a stored 0 becomes 1, and any other value, e.g. 2 written by the
     * overload below, resets to 0.
     */
    public static void setCheckIn(String timeStamp){
        String key = KEY_CHECKINVALUE + timeStamp;
        if(SharedPreferencesUtil.getInstance().getIntValue(key,valueDefault)
                == valueDefault){
            SharedPreferencesUtil.getInstance().setIntValue(key,valueDefault + 1);
        }else{
            SharedPreferencesUtil.getInstance().setIntValue(key,valueDefault);
        }
    }

    /**
     * Writes the value as given, with no range check.
     */
    public static void setCheckIn(String timeStamp,int value) {
        String key = KEY_CHECKINVALUE + timeStamp;
        SharedPreferencesUtil.getInstance().setIntValue(key,value);
    }

 }
