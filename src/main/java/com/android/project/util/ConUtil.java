package com.android.project.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.Locale;

/**
 * Small shared helpers for requests and their results.
 */
public class ConUtil {

    /**
     * Network calls are made only after the user has accepted the privacy text (the
     * CONSTANT.KEY_PRIVACY flag that BaseApplication also checks before it starts the SDKs).
     */
    public static boolean isUseOkhttp() {
        return !TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue(CONSTANT.KEY_PRIVACY));
    }

    /**
     * A success code counts when it is non-empty and at most two characters long ("0", "10"),
     * the same rule as the isRequestSuccess helpers of the screens.
     */
    public static boolean isRequestSuccess(String success) {
        if (TextUtils.isEmpty(success) || success.length() > 2) {
            return false;
        }
        return true;
    }

    /**
     * Throws Gson's JsonSyntaxException on malformed JSON; null or empty JSON gives null.
     */
    public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }
        return new Gson().fromJson(jsonData, type);
    }

    /**
     * Team type 0 is a plain team and 1 an engineering project. The server may send the number
     * ("0"/"1") or a name; a name containing "engineer" or "project" means 1.
     */
    public static int getTeamType(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        try {
            return Integer.parseInt(type.trim());
        } catch (NumberFormatException e) {
            String lower = type.toLowerCase(Locale.ROOT);
            if (lower.contains("engineer") || lower.contains("project")) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Price per day with two decimals, e.g. 30 for 30 days gives "1.00".
     */
    public static String getPriceOneDay(float price, int days) {
        if (days <= 0) {
            return String.format(Locale.ROOT, "%.2f", price);
        }
        return String.format(Locale.ROOT, "%.2f", price / days);
    }

    /**
     * Decodes a bitmap from the app's assets, e.g. "share/share.png". Null when missing.
     */
    public static Bitmap getFilterBitmap(String assetPath) {
        InputStream inputStream = null;
        try {
            inputStream = BaseApplication.getContext().getAssets().open(assetPath);
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
