/*
 * Stores the watermark editing options in shared preferences: two custom texts, a QR code image
 * path, and on/off flags for custom text 1, custom text 2, time, address and QR code. Every key is
 * the caller's prefix u joined in front of one of the constants, so each prefix keeps its own set
 * of values. Flags are stored inverted: the setters write an empty string to turn an item on and a
 * non-empty marker to turn it off. The readers treat both an empty and a missing value as on.
 * initData writes the on state for the "Brother" prefix only while the init key is unset.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.util.SharedPreferencesUtil;

/**水印内容编辑的工具类*/
public class CustomeContentUtil {
    /**
     * Stored without a prefix, unlike the other keys; once initData has written it, later initData
     * calls do nothing.
     */
    public final static String KEY_CUSTOMECONTENTUTIL_INIT ="KEY_CUSTOMECONTENTUTIL_INIT";//是否已初始化
    public final static String KEY_CUSTOMECONTENTUTIL_CUSTOME1 ="key_customecontentutil_custome1";//自定义文字1
    public final static String KEY_CUSTOMECONTENTUTIL_CUSTOME2 ="key_customecontentutil_custome2";//自定义文字2
    public final static String KEY_CUSTOMECONTENTUTIL_QRCODE ="key_customecontentutil_qrcode";//二维码

    /**
     * The select keys hold an inverted flag: empty or absent means selected, and any marker text
     * means not selected.
     */
    public final static String KEY_CUSTOMECONTENTUTIL_QRCODE_SELECT ="key_customecontentutil_qrcode_select";//是否使用二维码
    public final static String KEY_CUSTOMECONTENTUTIL_CUSTOME1_SELECT ="key_customecontentutil_custome1_select";//是否使用自定义文字1
    public final static String KEY_CUSTOMECONTENTUTIL_CUSTOME2_SELECT ="key_customecontentutil_custome2_select";//是否使用自定义文字2
    public final static String KEY_CUSTOMECONTENTUTIL_TIME_SELECT ="key_customecontentutil_time_select";//是否使用时间
    public final static String KEY_CUSTOMECONTENTUTIL_ARRESEE_SELECT ="key_customecontentutil_address_select";//是否使用地址

    /**获取自定义文字1,需要拼接SP的key*/
    public static String getCustome1(String u){
        // Prefix and constant are plainly concatenated, e.g. u = "Brother" gives
        // "Brotherkey_customecontentutil_custome1"; a null u puts the text "null" in front.
        String key = u + KEY_CUSTOMECONTENTUTIL_CUSTOME1;
        String keyString = SharedPreferencesUtil.getInstance().getValue(key,null);
        // Only a missing key falls back to the sample text; an empty string saved by setCustome1
        // is returned as empty.
        if (keyString != null){
            return keyString;
        }
        return "----自定义文字内容----";
    }
    /**保存自定义文字1*/
    public static void setCustome1(String u,String content ){
        String key = u + KEY_CUSTOMECONTENTUTIL_CUSTOME1;
        // Null content is stored as "", so after any save getCustome1 no longer returns its
        // default.
        SharedPreferencesUtil.getInstance().setValue(key,content == null?"":content);
    }

    /**获取自定义文字2*/
    public static String getCustome2(String u){
        String key = u + KEY_CUSTOMECONTENTUTIL_CUSTOME2;
        String keyString = SharedPreferencesUtil.getInstance().getValue(key,null);
        if (keyString != null){
            return keyString;
        }
        // Same fallback rule as getCustome1, with a sample hotline line as the default for a
        // missing key.
        return "全国咨询热线: 400-000-0000";
    }
    /**保存自定义文字2*/
    public static void setCustome2(String u,String content){
        String key = u + KEY_CUSTOMECONTENTUTIL_CUSTOME2;
        SharedPreferencesUtil.getInstance().setValue(key,content == null?"":content);
    }

    /**获取二维码的路径*/
    public static String getQRCodePath(String u){
        String key = u + KEY_CUSTOMECONTENTUTIL_QRCODE;
        String keyString = SharedPreferencesUtil.getInstance().getValue(key,null);
        if (keyString != null){
            return keyString;
        }
        // There is no default path, so callers get null when no QR code path has been saved under
        // this prefix.
        return null;
    }
    /**保存二维码的路径*/
    public static void setQRCodePath(String u,String path){
        String key = u + KEY_CUSTOMECONTENTUTIL_QRCODE;
        SharedPreferencesUtil.getInstance().setValue(key,path);
    }

    /**设置自定义文字1是否选中*/
    public static void setIsCustome1Select(String u,boolean b){
        String key = u + KEY_CUSTOMECONTENTUTIL_CUSTOME1_SELECT;
        // Inverted: false stores the marker "IsCustome1", and true stores "", which
        // isCustome1Select reads back as selected.
        if (!b){
            SharedPreferencesUtil.getInstance().setValue(key,"IsCustome1");
        }else {
            SharedPreferencesUtil.getInstance().setValue(key, "");
        }
    }

    /**设置自定义文字2是否选中*/
    public static void setIsCustome2Select(String u,boolean b){
        String key = u + KEY_CUSTOMECONTENTUTIL_CUSTOME2_SELECT;
        if (!b){
            SharedPreferencesUtil.getInstance().setValue(key,"IsCustome2");
        }else {
            SharedPreferencesUtil.getInstance().setValue(key, "");
        }
    }

    /**设置日期是否选中*/
    public static void setIsTimeSelect(String u,boolean b){
        String key = u + KEY_CUSTOMECONTENTUTIL_TIME_SELECT;
        if (!b){
            SharedPreferencesUtil.getInstance().setValue(key,"isTime");
        }else {
            SharedPreferencesUtil.getInstance().setValue(key, "");
        }

    }

    /**设置地址是否选中*/
    public static void setIsAddressSelect(String u,boolean b){
        String key = u + KEY_CUSTOMECONTENTUTIL_ARRESEE_SELECT;
        if (!b){
            SharedPreferencesUtil.getInstance().setValue(key,"isAddress");
        }else {
            SharedPreferencesUtil.getInstance().setValue(key, "");
        }
    }
    /**设置二维码是否选中*/
    public static void setIsQRCodeSelect(String u,boolean b){
        String key = u + KEY_CUSTOMECONTENTUTIL_QRCODE_SELECT;
        if (!b){
            SharedPreferencesUtil.getInstance().setValue(key,"isQRCode");
        }else {
            SharedPreferencesUtil.getInstance().setValue(key, "");
        }

    }
    /**初始化数据*/
    public static void initData(){
        // The init key is read without a prefix; while it is null the defaults below are written,
        // then the key is set so this block is skipped afterwards.
        if (SharedPreferencesUtil.getInstance().getValue(KEY_CUSTOMECONTENTUTIL_INIT) == null) {
            // Writing true stores "", which reads the same as a missing key, so these calls record
            // the selected state for the "Brother" prefix; custom text 2 is not written here and
            // so also reads as selected.
            setIsCustome1Select("Brother", true);
            setIsQRCodeSelect("Brother", true);
            setIsTimeSelect("Brother", true);
            setIsAddressSelect("Brother", true);
            SharedPreferencesUtil.getInstance().setValue(KEY_CUSTOMECONTENTUTIL_INIT, "initData");
        }
    }

    /**是否选中二维码*/
    public static boolean isQRCodeSelect(String u){
        String key = u + KEY_CUSTOMECONTENTUTIL_QRCODE_SELECT;
        String string = SharedPreferencesUtil.getInstance().getValue(key,null);
        // TextUtils.isEmpty is true for both null and "", so a never-set flag counts as selected;
        // only a stored marker string such as "isQRCode" makes this false.
        return  TextUtils.isEmpty(string);
    }
    /**是否选中自定义文字1*/
    public static boolean isCustome1Select(String u){
        String key = u + KEY_CUSTOMECONTENTUTIL_CUSTOME1_SELECT;
        String string = SharedPreferencesUtil.getInstance().getValue(key,null);
        return  TextUtils.isEmpty(string);
    }
    /**是否选中自定义文字2*/
    public static boolean isCustome2Select(String u){
        String key = u + KEY_CUSTOMECONTENTUTIL_CUSTOME2_SELECT;
        String string = SharedPreferencesUtil.getInstance().getValue(key,null);
        return  TextUtils.isEmpty(string);
    }

    /**时间日期是否选中*/
    public static boolean isTimeSelect(String u){
        String key = u + KEY_CUSTOMECONTENTUTIL_TIME_SELECT;
        String string = SharedPreferencesUtil.getInstance().getValue(key,null);
        return  TextUtils.isEmpty(string);
    }
    /**位置是否选中*/
    public static boolean isAddressSelect(String u){
        String key = u + KEY_CUSTOMECONTENTUTIL_ARRESEE_SELECT;
        String string = SharedPreferencesUtil.getInstance().getValue(key,null);
        return  TextUtils.isEmpty(string);
    }

}
