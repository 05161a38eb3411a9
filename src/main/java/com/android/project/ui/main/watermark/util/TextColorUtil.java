/*
 * Maps watermark text colors between hex strings, color resource ids and a saved index.
 * backColorStr and backColors both hold 23 entries, so an index found in one is in range for the
 * other. The chosen index is stored in shared preferences under a fixed prefix joined to a caller
 * key, so each caller key keeps its own choice.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.util.SharedPreferencesUtil;

public class TextColorUtil {
    public static final String KEY_BACKCOLORPOSITION="key_backcolorposition";
    /**
     * Fallback index 0, returned for empty, unknown or unsaved colors.
     */
    public static final int backColorPosition=0;///文字颜色

    public static  String[] backColorStr={"#ffffff","#7b7b7b"
            ,"#000000","#77592e","#ac926d","#fa0000","#ff7c2d"
            ,"#ffe033","#2dc90e","#057b2a","#06b1f0","#660fd2"
            ,"#e90c84","#ff81da","#796ff7","#24e3dc","#11f19f"
            ,"#2432b9","#4089e3","#958fee","#f8a4ba"
            ,"#f85669","#c10b1f"};

    public static  int[] backColors={
            R.color.color_text0,R.color.color_text1,
            R.color.color_text2,R.color.color_text3,
            R.color.color_text4,R.color.color_text5,
            R.color.color_text6,R.color.color_text7,
            R.color.color_text8,R.color.color_text9,
            R.color.color_text10,R.color.color_text11,
            R.color.color_text12,R.color.color_text13,
            R.color.color_text14,R.color.color_text15,
            R.color.color_text16,R.color.color_text17,
            R.color.color_text18, R.color.color_text19,
            R.color.color_text20,R.color.color_text21,
            R.color.color_text22
    };

    /**
     * 获取位置
     */
    public static int getColorPosition(String color){
        // Matching is exact and case-sensitive, so a hex string whose letter case differs from the
        // table falls back to 0.
        if(TextUtils.isEmpty(color)) return backColorPosition;
        for(int i=0;i<backColorStr.length;i++){
            if(color.equals(backColorStr[i])){
                return i;
            }
        }
        return backColorPosition;
    }


    /**
     * 获取位置
     */
    public static int getBackColorPosition(String key){
        key=KEY_BACKCOLORPOSITION+key;
        // Stored as a long and cast back to int; an unset key yields the default 0.
        return (int) SharedPreferencesUtil.getInstance().getLongValue(key,backColorPosition);
    }
    /**
     * 设置位置
     */
    public static void setBackColorPosition(String key,int value){
        key=KEY_BACKCOLORPOSITION+key;
        SharedPreferencesUtil.getInstance().setLongValue(key,value);
    }
}
