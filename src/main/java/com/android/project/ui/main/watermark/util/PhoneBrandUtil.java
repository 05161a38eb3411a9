/*
 * Holds the phone-brand watermark settings (logo text, title and phone model, each with a show
 * flag), stored in SharedPreferencesUtil under the keys below. It also offers brand checks on the
 * device's Build.BRAND. Getters fall back to device values or a fixed title when nothing is
 * stored. The show flags use an inverted encoding: an empty stored value means shown, and turning
 * a flag off stores a non-empty marker, so before any flag is set all three read as shown.
 */
package com.android.project.ui.main.watermark.util;

import android.os.Build;
import android.text.TextUtils;

import com.android.project.util.SharedPreferencesUtil;

/**
 * 描述：手机品牌
 */
public class PhoneBrandUtil {
    public static final String KEY_PHONEBRAND_LOGO = "key_phonebrand_logo";
    public static final String KEY_PHONEBRAND_TITLE = "key_phonebrand_title";
    public static final String KEY_PHONEBRAND_TITLE_SELECT = "key_phonebrand_title_select";
    public static final String KEY_PHONEBRAND_LOGO_SELECT = "key_phonebrand_logo_select";
    public static final String KEY_PHONEBRAND_PHONEMODEL = "key_phonebrand_phonemodel";
    public static final String KEY_PHONEBRAND_PHONEMODEL_SELECT = "key_phonebrand_phonemodel_select";

    /**
     * Lowercased so that the is* brand checks can match lowercase substrings.
     */
    public static String getBrand() {
        // 获取设备品牌
        String brand = Build.BRAND;
        // 将品牌的字母全部转成小写
        String lower = brand.toLowerCase();
        return lower;
    }

    /**
     * When nothing or an empty string is stored, falls back to Build.BRAND exactly as reported,
     * without lowercasing.
     */
    public static String getLogo() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_PHONEBRAND_LOGO);
        if (TextUtils.isEmpty(value)) {
            value = Build.BRAND;
        }
        return value;
    }

    public static String getPhoneModel() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_PHONEBRAND_PHONEMODEL);
        if (TextUtils.isEmpty(value)) {
            value = Build.MODEL;
        }
        return value;
    }

    /**
     * An empty stored title counts as unset, so setTitle("") brings back the default text.
     */
    public static String getTitle() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_PHONEBRAND_TITLE);
        if (TextUtils.isEmpty(value)) {
            value = "示例相机拍摄";
        }
        return value;
    }

    /**
     * Each is* brand check tests whether getBrand() contains its text. For example, Build.BRAND
     * "Samsung" becomes "samsung" and passes isSamsung.
     */
    public static boolean isCoolpad() {
        if (getBrand().contains("coolpad")) {
            return true;
        }
        return false;
    }

    public static boolean isGoole() {
        if (getBrand().contains("google")) {
            return true;
        }
        return false;
    }

    /**
     * Substring match, so any brand whose lowercase name contains "lg" passes.
     */
    public static boolean isLG() {
        if (getBrand().contains("lg")) {
            return true;
        }
        return false;
    }

    public static boolean isLenove() {
        if (getBrand().contains("lenove")) {
            return true;
        }
        return false;
    }

    /**
     * True when the stored flag is empty or absent; only setLogoSelect(false) makes it false.
     */
    public static boolean isLogoSelect() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_PHONEBRAND_LOGO_SELECT);
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return false;
    }

    public static boolean isNokia() {
        if (getBrand().contains("nokia")) {
            return true;
        }
        return false;
    }

    public static boolean isNubia() {
        if (getBrand().contains("nubia")) {
            return true;
        }
        return false;
    }

    public static boolean isOnePlus() {
        if (getBrand().contains("oneplus")) {
            return true;
        }
        return false;
    }

    public static boolean isPhoneModelSelect() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_PHONEBRAND_PHONEMODEL_SELECT);
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return false;
    }

    public static boolean isRealme() {
        if (getBrand().contains("realme")) {
            return true;
        }
        return false;
    }

    public static boolean isSamsung() {
        if (getBrand().contains("samsung")) {
            return true;
        }
        return false;
    }

    public static boolean isSony() {
        if (getBrand().contains("sony")) {
            return true;
        }
        return false;
    }

    public static boolean isTitleSelect() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_PHONEBRAND_TITLE_SELECT);
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return false;
    }

    public static boolean isZTE() {
        if (getBrand().contains("zte")) {
            return true;
        }
        return false;
    }

    /**
     * setLogo, setPhoneModel and setTitle store the value as given. Storing an empty string makes
     * the matching getter return its fallback.
     */
    public static void setLogo(String logo) {
        SharedPreferencesUtil.getInstance().setValue(KEY_PHONEBRAND_LOGO, logo);
    }

    /**
     * Stores "" for shown and the marker "logo" for hidden. The marker text is never read back,
     * only whether it is empty.
     */
    public static void setLogoSelect(boolean isSelect) {
        if (isSelect) {
            SharedPreferencesUtil.getInstance().setValue(KEY_PHONEBRAND_LOGO_SELECT, "");
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_PHONEBRAND_LOGO_SELECT, "logo");
        }
    }

    public static void setPhoneModel(String phoneModel) {
        SharedPreferencesUtil.getInstance().setValue(KEY_PHONEBRAND_PHONEMODEL, phoneModel);
    }

    /**
     * Same encoding as setLogoSelect, with the marker "PhoneModel".
     */
    public static void setPhoneModelSelect(boolean isSelect) {
        if (isSelect) {
            SharedPreferencesUtil.getInstance().setValue(KEY_PHONEBRAND_PHONEMODEL_SELECT, "");
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_PHONEBRAND_PHONEMODEL_SELECT, "PhoneModel");
        }
    }

    public static void setTitle(String title) {
        SharedPreferencesUtil.getInstance().setValue(KEY_PHONEBRAND_TITLE, title);
    }

    /**
     * Same encoding as setLogoSelect, with the marker "title".
     */
    public static void setTitleSelect(boolean isSelect) {
        if (isSelect) {
            SharedPreferencesUtil.getInstance().setValue(KEY_PHONEBRAND_TITLE_SELECT, "");
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_PHONEBRAND_TITLE_SELECT, "title");
        }
    }
}
