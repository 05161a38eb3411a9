/*
 * Stores the settings of each bicycle watermark in shared preferences. Each key is a fixed prefix
 * joined with wmId, so every watermark id has its own values. Flags are stored as long and read
 * back as int with defaults: time, address and coordinate default to 1, while custom text and
 * remark default to 0. updateWMBicycleBean is a separate path that copies twelve fields from a
 * BrandBean onto the database record for wmId and writes the record back.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.db.Util.DBBicycleUtil;
import com.android.project.db.bean.WMBicycleBean;
import com.android.project.pro.bean.teamwm.BrandBean;
import com.android.project.util.SharedPreferencesUtil;

/**
 * 功能:按水印id保存单车水印的各项设置
 */
public class WMBicycleUtil {
    public static final String KEY_WMBICYCLEUTIL = "key_wmbicycleutil";
    private static final String KEY_WMBICYCLE_TITLE_TEXT = "key_wmbicycleutilTitleText"; //上栏文本
    private static final String KEY_WMBICYCLE_IS_CUSTOMTEXT = "key_wmbicycleutilisCustomText";  // 是否有自定义字段
    private static final String KEY_WMBICYCLE_CUSTOM_TITLE_TEXT = "key_wmbicycleutilCustomTitle"; //自定义字段标题
    private static final String KEY_WMBICYCLE_CUSTOM_CONTENT_TEXT = "key_wmbicycleutilCustomContent"; //自定义字段内容
    private static final String KEY_WMBICYCLE_ISTIME = "key_wmbicycleutilisTime";  // 是否有时间
    private static final String KEY_WMBICYCLE_ISAddress = "key_wmbicycleutilisAddress";  //是否有地理位置
    private static final String KEY_WMBICYCLE_ISCOORDINATE = "key_wmbicycleutilisCoordinate";  //是否有经纬度
    private static final String KEY_WMBICYCLE_ISREMARK = "key_wmbicycleutilisRemark";  //是否有备注
    private static final String KEY_WMBICYCLE_REMARK_TEXT = "key_wmbicycleutilRemarkText"; //备注文本


    public static final String helloBackColor = "#0A6DB2";
    public static final String helloTitleColor = "#0296FD";
    public static final String qingjuBackColor = "#059E88";
    public static final String qingjuTitleColor = "#05C4A8";
    public static final String meituBackColor = "#AB8303";
    public static final String meituTitleColor = "#EDB600";

    /**
     * 功能:通过wmId获取上栏标题内容
     */
    public static String getTitleText(String wmId) {
        // The key is the prefix plus the id, so wmId "12" gives "key_wmbicycleutilTitleText12". A
        // null id becomes the text "null".
        String key = KEY_WMBICYCLE_TITLE_TEXT + wmId;
        return SharedPreferencesUtil.getInstance().getValue(key);
    }

    public static void setTitleText(String wmId, String text) {
        String key = KEY_WMBICYCLE_TITLE_TEXT + wmId;
        SharedPreferencesUtil.getInstance().setValue(key, text);
    }

    public static int isCustomText(String wmId) {
        String key = KEY_WMBICYCLE_IS_CUSTOMTEXT + wmId;
        // Gives 0 when the value was never written.
        return (int) SharedPreferencesUtil.getInstance().getLongValue(key, 0);
    }

    public static void setCustomTitleText(String wmId, int isCustomText) {
        // Writes the flag that isCustomText reads, under the same key.
        String key = KEY_WMBICYCLE_IS_CUSTOMTEXT + wmId;
        SharedPreferencesUtil.getInstance().setLongValue(key, isCustomText);
    }

    public static String getCustomTitleText(String wmId) {
        String key = KEY_WMBICYCLE_CUSTOM_TITLE_TEXT + wmId;
        return SharedPreferencesUtil.getInstance().getValue(key);
    }

    /**
     * Returns whatever setCustomText or setCustomContentText last wrote, because both use this
     * key.
     */
    public static String getCustomContentText(String wmId) {
        String key = KEY_WMBICYCLE_CUSTOM_CONTENT_TEXT + wmId;
        return SharedPreferencesUtil.getInstance().getValue(key);
    }

    public static void setCustomText(String wmId, String text) {
        // Stores text under the same key as setCustomContentText, so each call overwrites the
        // other's value.
        String key = KEY_WMBICYCLE_CUSTOM_CONTENT_TEXT + wmId;
        SharedPreferencesUtil.getInstance().setValue(key, text);
    }

    public static void setCustomContentText(String wmId, int isCustomText) {
        String key = KEY_WMBICYCLE_CUSTOM_CONTENT_TEXT + wmId;
        // Stores the number as a string, so 1 becomes "1" and replaces any earlier custom text.
        SharedPreferencesUtil.getInstance().setValue(key, String.valueOf(isCustomText));
    }

    public static int isTime(String wmId) {
        String key = KEY_WMBICYCLE_ISTIME + wmId;
        // Defaults to 1, so time counts as shown until it is turned off.
        return (int) SharedPreferencesUtil.getInstance().getLongValue(key, 1);
    }

    public static void setTime(String wmId, int isTime) {
        String key = KEY_WMBICYCLE_ISTIME + wmId;
        SharedPreferencesUtil.getInstance().setLongValue(key, isTime);
    }

    public static int isAddress(String wmId) {
        String key = KEY_WMBICYCLE_ISAddress + wmId;
        // Defaults to 1, like the time flag.
        return (int) SharedPreferencesUtil.getInstance().getLongValue(key, 1);
    }

    public static void setAddress(String wmId, int isAddress) {
        String key = KEY_WMBICYCLE_ISAddress + wmId;
        SharedPreferencesUtil.getInstance().setLongValue(key, isAddress);
    }

    public static int isCoordinate(String wmId) {
        String key = KEY_WMBICYCLE_ISCOORDINATE + wmId;
        // Defaults to 1, like the time flag.
        return (int) SharedPreferencesUtil.getInstance().getLongValue(key, 1);
    }

    public static void setCoordinate(String wmId, int isCoordinate) {
        String key = KEY_WMBICYCLE_ISCOORDINATE + wmId;
        SharedPreferencesUtil.getInstance().setLongValue(key, isCoordinate);
    }

    public static int isRemark(String wmId) {
        String key = KEY_WMBICYCLE_ISREMARK + wmId;
        // Defaults to 0, so a remark counts as off until it is set.
        return (int) SharedPreferencesUtil.getInstance().getLongValue(key, 0);
    }

    public static void setRemark(String wmId, int isRemark) {
        String key = KEY_WMBICYCLE_ISREMARK + wmId;
        SharedPreferencesUtil.getInstance().setLongValue(key, isRemark);
    }

    public static String getRemarkText(String wmId) {
        String key = KEY_WMBICYCLE_REMARK_TEXT + wmId;
        // Read under a separate key from the remark flag, so clearing the flag leaves this text
        // stored.
        return SharedPreferencesUtil.getInstance().getValue(key);
    }

    public static void setRemarkText(String wmId, String remarkText) {
        String key = KEY_WMBICYCLE_REMARK_TEXT + wmId;
        SharedPreferencesUtil.getInstance().setValue(key, remarkText);
    }

    /**
     * 功能:更新本地的WMBicycleBean
     */
    public static void updateWMBicycleBean(String wmId, BrandBean brandBean) {
        // A null brandBean leaves the stored record untouched.
        if (brandBean == null) {
            return;
        }
        WMBicycleBean itemBean = DBBicycleUtil.getBicycleData(wmId);
        // Copies into the database record, not into the preference keys above, so this method does
        // not change those stored values.
        itemBean.titleContent = brandBean.titleContent;
        itemBean.isCustomText = brandBean.isCustomText;
        itemBean.customTitle = brandBean.customTitle;
        itemBean.customContent = brandBean.customContent;
        itemBean.isTime = brandBean.isTime;
        itemBean.timeShowFormate = brandBean.timeShowFormate;
        itemBean.isCoordinate = brandBean.isCoordinate;
        itemBean.coordinateFormate = brandBean.coordinateFormate;
        itemBean.isAddress = brandBean.isAddress;
        itemBean.isRemark = brandBean.isRemark;
        itemBean.remarkTitle = brandBean.remarkTitle;
        itemBean.remarkContent = brandBean.remarkContent;

        // Writes the whole record back at once, after all twelve fields are copied.
        DBBicycleUtil.updateItem(itemBean);
    }


}
