/*
 * Persists per-SDK consent flags in a private SharedPreferences file, keyed by SDK name plus a
 * suffix, and reports each change through SdkStatusReporter. Each report payload is stored under
 * the name plus the request suffix and blanked only when the server confirms it, so
 * migrateRequests can resend any that remain. Writes use apply, so they return before reaching
 * disk.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenrano.api.auth.DiDiAuth;

public class SdkConsentCache {

    public static final String LOCAL_CACHE_NAME = "dmap-local-cache";

    public static final String SHOW_SUFFIX = "-show";

    public static final String AGREE_SUFFIX = "-agree";

    public static final String CONTAINS_SUFFIX = "-contains";

    public static final String REQUEST_SUFFIX = "-request";

    /**
     * 保存单子Sdk的授权状态
     *
     * @param sdk       sdk名称
     * @param context   上下文
     * @param contains  是否存在于json中
     * @param isAlready 是否已弹过框
     */
    public static void saveConsentState(String sdk, Context context, boolean contains, boolean isAlready){
        // isAlready maps to operation 1 or 4 and contains to 1 or 0; e.g. saveConsentState(name,
        // ctx, true, false) stores show=false and contains=true, then reports operation 4,
        // contains 1.
        saveBoolean(context, sdk + SHOW_SUFFIX, isAlready);
        saveBoolean(context, sdk + CONTAINS_SUFFIX, contains);
        reportConsent(context, sdk, isAlready ? 1 : 4, contains ? 1 : 0);
    }

    /**
     * 存储boolean获取方法
     */
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sharedPreferences = getPrefs(context);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * 获取sdk的授权结果
     */
    public static boolean isAgree(String sdk, Context context){
        return getBoolean(context, sdk + AGREE_SUFFIX);
    }

    /**
     * 获取sdk是否存在于json中
     */
    public static boolean isContains(String sdk, Context context){
        return getBoolean(context, sdk + CONTAINS_SUFFIX);
    }

    /**
     * 获取sdk上一次是否显示授权状态
     */
    public static boolean isShown(String sdk, Context context){
        return getBoolean(context, sdk + SHOW_SUFFIX);
    }

    /**
     * 获取sdk是否被授权
     */
    public static boolean isFullyConsented(String sdk, Context context){
        // Flags never written read as false, so an SDK counts as consented only after its shown,
        // contains and agree flags have all been saved as true.
        return SdkConsentCache.isShown(sdk, context) &&
                SdkConsentCache.isContains(sdk, context) &&
                SdkConsentCache.isAgree(sdk, context);
    }

    /**
     * 保存单子Sdk的授权结果
     *
     * @param sdk     sdk名称
     * @param context 上下文
     * @param agree   授权结果
     */
    public static void saveAgree(String sdk, Context context, boolean agree) {
        saveBoolean(context, sdk + AGREE_SUFFIX, agree);
        // Reports operation 2 for agree and 3 for refuse, paired with the contains flag as last
        // stored.
        reportConsent(context, sdk, agree ? 2 : 3, isContains(sdk, context) ? 1 : 0);
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(LOCAL_CACHE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean flag) {
        SharedPreferences sp = getPrefs(context);
        sp.edit().putBoolean(key, flag).apply();
    }

    public static void saveString(Context context, String key, String value) {
        // A null value is ignored, so a pending request is cleared by writing an empty string
        // instead.
        if (value == null) {
            return;
        }
        SharedPreferences sp = getPrefs(context);
        sp.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences = getPrefs(context);
        // Missing keys read as the empty string, which migrateRequests treats as nothing to
        // resend.
        return sharedPreferences.getString(key, "");
    }

    public static void reportConsent(final Context ctx, final String sdk, int operation, int contains) {
        SdkStatusReporter rpt = new SdkStatusReporter(ctx, new SdkStatusReporter.ResultCallback() {
            @Override
            public void onResult(String payload, int code) {
                // Code 0 means keep the payload for a later resend; any other code means the
                // server accepted it, so the stored copy is blanked.
                if (code == 0) {
                    saveRequest(ctx, sdk + REQUEST_SUFFIX, payload);
                } else {
                    saveRequest(ctx, sdk + REQUEST_SUFFIX, "");
                }
            }
        });

        int sdkTpye = 0;
        // Maps the four known SDK names to type codes 1 to 4; any other name is reported with type
        // 0.
        switch (sdk) {
            case "dmap-location-sdk":
                sdkTpye = 1;
                break;
            case "dmap-navigation-sdk":
                sdkTpye = 2;
                break;
            case "dmap-mapview-sdk":
                sdkTpye = 3;
                break;
            case "dmap-trackupload-sdk":
                sdkTpye = 4;
                break;
            default:
                break;
        }

        String uid = DiDiAuth.getUserId();
        String did = DiDiAuth.getOAID();

        // Without both ids nothing is stored or sent and the callback never fires, so this change
        // leaves no pending payload.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(did)) {
            return;
        }

        // Both ids are written before sending, replacing earlier values.
        saveString(ctx, "DID", did);
        saveString(ctx, "UID", uid);
        rpt.reportStatus(uid, did, sdkTpye, operation, contains);
    }

    public static void saveRequest(Context ctx, String key, String value) {
        saveString(ctx, key, value);
    }

    /**
     * 重新上传之前未成功上报的请求
     */
    public static void migrateRequests(Context ctx) {
        // Only these four names are scanned; payloads stored under any other SDK name are never
        // resent.
        String[] keys = {"dmap-location-sdk", "dmap-trackupload-sdk",
                "dmap-mapview-sdk", "dmap-navigation-sdk"};
        for (String key : keys) {
            String payload = getString(ctx, key + REQUEST_SUFFIX);
            if (!TextUtils.isEmpty(payload)) {
                uploadRequest(ctx, key, payload);
            }
        }
    }

    public static void uploadRequest(final Context ctx, final String key, String payload){
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        SdkStatusReporter rpt = new SdkStatusReporter(ctx, new SdkStatusReporter.ResultCallback() {
            @Override
            public void onResult(String payload, int code) {
                // Same rule as in reportConsent: code 0 keeps the payload under key plus the
                // request suffix, any other code blanks it.
                if (code == 0) {
                    saveRequest(ctx, key + REQUEST_SUFFIX, payload);
                } else {
                    saveRequest(ctx, key + REQUEST_SUFFIX, "");
                }
            }
        });
        rpt.postPayload(payload);
    }
}
