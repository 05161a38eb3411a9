/*
 * Stores two per-key floats in shared preferences, a size value and a width value. Each sits under
 * its own prefix joined to the caller key, so the two never overwrite each other for the same key.
 * Both read back as 1 when nothing has been saved.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.util.SharedPreferencesUtil;

public class ViewSizeUtil {
    static  public final String KEY_VIEWSIZEVALUE="key_ViewSizeValue";
    static  public final String KEY_VIEWSIZEVALUE_WIDTH="key_viewsizevalue_width";
    static  public final float valueDefault=1f;

    /**
     * 获取值
     */
    public static float getViewSize(String key){
        // The prefixed key, key_ViewSizeValue followed by the caller key, keeps each caller's
        // value separate.
        key=KEY_VIEWSIZEVALUE+key;
        return SharedPreferencesUtil.getInstance().getFloatValue(key,valueDefault);
    }

    /**
     * 获取值
     */
    public static float getViewWidthSize(String key){
        key=KEY_VIEWSIZEVALUE_WIDTH+key;
        return SharedPreferencesUtil.getInstance().getFloatValue(key,valueDefault);
    }

    /**
     * 设置值
     */
    public static void setViewSize(String key,float value){
        key=KEY_VIEWSIZEVALUE+key;
        SharedPreferencesUtil.getInstance().setFloatValue(key,value);
    }

    /**
     * 设置值
     */
    public static void setViewWidthSize(String key,float value){
        key=KEY_VIEWSIZEVALUE_WIDTH+key;
        SharedPreferencesUtil.getInstance().setFloatValue(key,value);
    }
}
