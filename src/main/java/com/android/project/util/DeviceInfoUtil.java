package com.android.project.util;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Whether the screen has a notch (display cutout). init reads it from the activity's window once
 * the window is attached; until then the type is NOTCH_TYPE_NONE.
 */
public class DeviceInfoUtil {

    public static final int NOTCH_TYPE_NONE = 52;
    public static final int NOTCH_TYPE_CUTOUT = 53;

    public static int notchType = NOTCH_TYPE_NONE;

    public static void init(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
                WindowInsets insets = decorView.getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                notchType = cutout != null && !cutout.getBoundingRects().isEmpty() ? NOTCH_TYPE_CUTOUT : NOTCH_TYPE_NONE;
            }
        });
    }

    public static int getNotchType() {
        return notchType;
    }
}
