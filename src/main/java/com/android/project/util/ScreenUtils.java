package com.android.project.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.project.application.BaseApplication;

/**
 * Screen sizes in pixels. getWidth/getHeight are the app's display area (without a navigation
 * bar); the real size includes it.
 */
public class ScreenUtils {

    /**
     * Screens taller than this height/width ratio count as long (18:9 and up).
     */
    public static final float LONG_SCREEN_RATIO = 1.86f;

    public static DisplayMetrics getDisplayMetrics() {
        return BaseApplication.getContext().getResources().getDisplayMetrics();
    }

    public static int getWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return getDisplayMetrics().heightPixels;
    }

    public static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getRealMetrics(metrics);
        return metrics;
    }

    /**
     * Real screen height minus the display height: the part a virtual key bar takes, 0 without.
     */
    public static int getVirtualBarHeigh() {
        int realHeight = getRealMetrics(BaseApplication.getContext()).heightPixels;
        return Math.max(0, realHeight - getHeight());
    }

    /**
     * The system's navigation bar height resource, 0 when the system has none.
     */
    public static int getNavigationBarHeight() {
        Context context = BaseApplication.getContext();
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Judged on the real screen size of the given context's display.
     */
    public static boolean isLongScreen(Context context) {
        DisplayMetrics metrics = getRealMetrics(context);
        return isLong(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Judged on the app's display area, so a navigation bar makes a screen count shorter.
     */
    public static boolean isLongScreen2() {
        return isLong(getWidth(), getHeight());
    }

    private static boolean isLong(int width, int height) {
        int shortSide = Math.min(width, height);
        int longSide = Math.max(width, height);
        if (shortSide == 0) {
            return false;
        }
        return longSide * 1.0f / shortSide >= LONG_SCREEN_RATIO;
    }

    public static int dip2px(float dpValue) {
        return dip2px(BaseApplication.getContext(), dpValue);
    }

    public static int dip2px(float dpValue, Context context) {
        return dip2px(context, dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
