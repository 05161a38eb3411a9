package com.android.project.ui.main.util;

import com.android.project.util.SharedPreferencesUtil;

/**
 * The red dot on the camera's album button: set after a shot until the user opens the album; once
 * opened, it is not set again.
 */
public class TakeCameraUtil {

    public static final String KEY_PREVIEW_RED = "key_preview_red";
    public static final String KEY_PREVIEW_RED_DOWN = "key_preview_red_down";

    /**
     * Shows (true) or clears (false) the dot; clearing also marks it as seen for good.
     */
    public static void syncPreviewRed(boolean isShow) {
        SharedPreferencesUtil.getInstance().setBoolenValue(KEY_PREVIEW_RED, isShow);
        if (!isShow) {
            SharedPreferencesUtil.getInstance().setBoolenValue(KEY_PREVIEW_RED_DOWN, true);
        }
    }

    public static boolean isShowPreviewRed() {
        return SharedPreferencesUtil.getInstance().getBoolenValue(KEY_PREVIEW_RED);
    }

    /**
     * True once the user has opened the album from the dot.
     */
    public static boolean isShowPreviewRedDown() {
        return SharedPreferencesUtil.getInstance().getBoolenValue(KEY_PREVIEW_RED_DOWN);
    }
}
