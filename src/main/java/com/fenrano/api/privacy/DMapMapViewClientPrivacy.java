package com.fenrano.api.privacy;

import android.content.Context;

import androidx.annotation.Keep;

import com.fenrano.api.SdkConsentCache;

@Keep
public class DMapMapViewClientPrivacy {

    /**
     * Consent is stored in SdkConsentCache under this key, apart from the other SDK clients; a
     * different value reads different stored state.
     */
    public static final String KEY = "dmap-mapview-sdk";

    /**
     * 判断隐私proto把、规范弹窗是否展示过
     *
     * @param context context
     * @return true:proto文件、规范弹窗已展示过，false:proto文件、规范弹窗未展示过
     */
    public static boolean isPrivacyShow(Context context) {
        return SdkConsentCache.isShown(KEY, context);
    }

    /**
     * 判断隐私proto同意状态
     *
     * @param context context
     * @return true:已经同意，false:未同意
     */
    public static boolean isPrivacyAgree(Context context) {
        return SdkConsentCache.isAgree(KEY, context);
    }

    /**
     * 判断隐私proto是否就绪
     *
     * @param context context
     * @return true: 隐私proto已就绪，false:隐私proto未就绪
     */
    public static boolean isPrivacyOK(Context context) {
        return SdkConsentCache.isFullyConsented(KEY, context);
    }

    /**
     * 判断隐私proto文件是否已经写到本地
     *
     * @param context context
     * @return true:已写入本地，false:未写入本地
     */
    public static boolean isPrivacyContains(Context context) {
        return SdkConsentCache.isContains(KEY, context);
    }

    /***
     * 更新隐私proto同意状态
     *
     * @param context context
     * @param isAgree true:同意，false:不同意
     * @return 无
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        SdkConsentCache.saveAgree(KEY, context, isAgree);
    }

    /***
     * 更新隐私弹窗显示状态
     * @param context context
     * @param isAgree true:同意，false:不同意
     * @param isShow  true:已显示，false:未显示
     *
     * @return 无
     */
    public static void updatePrivacyShow(Context context, boolean isAgree, boolean isShow) {
        // Writes the agree and shown flags in one call; updatePrivacyAgree writes only the agree
        // flag.
        SdkConsentCache.saveConsentState(KEY, context, isAgree, isShow);
    }
}
