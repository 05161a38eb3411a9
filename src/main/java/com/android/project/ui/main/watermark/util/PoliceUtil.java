/*
 * Stores the police watermark settings in SharedPreferencesUtil: on/off flags for title, theme,
 * address and remark, plus text for title, theme and remark. Flags are kept as the strings "true"
 * and "false", and each isSelect method returns true only when the stored value equals "true".
 * initSelect seeds the defaults once, guarded by its own init key. Calling it before the isSelect
 * methods gives them a stored value to compare.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.util.SharedPreferencesUtil;

/**
 * 公安水印设置
 */
public class PoliceUtil {
    /**
     * Marker key: once it holds any non-empty value, initSelect writes nothing more.
     */
    public static final String KEY_POLICE_INIT = "key_police_init";
    public static final String KEY_POLICE_TITLE_SELECT = "key_police_title_select";
    public static final String KEY_POLICE_TITLE_CONTENT = "key_police_title_content";
    public static final String KEY_POLICE_THEME_SELECT = "key_police_theme_select";
    public static final String KEY_POLICE_THEME_CONTENT = "key_police_theme_content";
    public static final String KEY_POLICE_REMARK_SELECT = "key_police_remark_select";
    public static final String KEY_POLICE_REMARK_CONTENT = "key_police_remark_content";
    public static final String KEY_POLICE_ADDRESS_SELECT = "key_police_address_select";

    /**
     * Flag values written by initSelect and the set*Slect methods.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    /**
     * Default texts written by initSelect. No default is written for the remark text.
     */
    public static final String title_content = "工作记录";
    public static final String theme_content = "治安巡逻";

    /**
     * Writes the init marker, then sets theme, title and address to shown, remark to hidden, and
     * stores the theme and title texts. Later calls find the marker set and leave the user's
     * changes in place.
     */
    public static void initSelect() {
        String police_init = SharedPreferencesUtil.getInstance().getValue(KEY_POLICE_INIT);
        if (TextUtils.isEmpty(police_init)) {
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_INIT,TRUE);
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_THEME_SELECT, TRUE);
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_TITLE_SELECT, TRUE);
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_ADDRESS_SELECT, TRUE);
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_REMARK_SELECT, FALSE);
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_THEME_CONTENT, theme_content);
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_TITLE_CONTENT, title_content);
        }
    }

    public static boolean isSelectTheme() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_POLICE_THEME_SELECT);
        // value.equals(TRUE) is called on the stored value, so this relies on a value being
        // present; initSelect writes all four flags. Any stored text other than "true" reads as
        // not shown.
        if (value.equals(TRUE)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the stored text as is, with no fallback. After initSelect it holds theme_content
     * until setTheme changes it.
     */
    public static String getTheme() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_POLICE_THEME_CONTENT);
        return value;
    }

    public static void setThemeSlect(boolean isselect) {
        if (isselect) {
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_THEME_SELECT, TRUE);
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_THEME_SELECT, FALSE);
        }
    }

    public static void setTheme(String content) {
        SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_THEME_CONTENT, content);
    }

    /**
     * Same check as isSelectTheme, on the title flag.
     */
    public static boolean isSelectTitle() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_POLICE_TITLE_SELECT);
        if (value.equals(TRUE)) {
            return true;
        }
        return false;
    }

    public static String getTitle() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_POLICE_TITLE_CONTENT);
        return value;
    }

    public static void setTitleSlect(boolean isselect) {
        if (isselect) {
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_TITLE_SELECT, TRUE);
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_TITLE_SELECT, FALSE);
        }
    }

    public static void setTitle(String content) {
        SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_TITLE_CONTENT, content);
    }

    /**
     * Same check on the address flag. Address has a flag but no stored text in this class.
     */
    public static boolean isSelectAddress() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_POLICE_ADDRESS_SELECT);
        if (value.equals(TRUE)) {
            return true;
        }
        return false;
    }

    public static void setAddressSlect(boolean isselect) {
        if (isselect) {
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_ADDRESS_SELECT, TRUE);
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_ADDRESS_SELECT, FALSE);
        }
    }

    /**
     * Same check on the remark flag, which initSelect sets to "false".
     */
    public static boolean isSelectRemark() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_POLICE_REMARK_SELECT);
        if (value.equals(TRUE)) {
            return true;
        }
        return false;
    }

    /**
     * No remark text is seeded, so until setRemark runs this returns whatever
     * SharedPreferencesUtil gives for a key that was never set.
     */
    public static String getRemark() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_POLICE_REMARK_CONTENT);
        return value;
    }

    public static void setRemarkSlect(boolean isselect) {
        if (isselect) {
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_REMARK_SELECT, TRUE);
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_REMARK_SELECT, FALSE);
        }
    }

    public static void setRemark(String content) {
        SharedPreferencesUtil.getInstance().setValue(KEY_POLICE_REMARK_CONTENT, content);
    }
}
