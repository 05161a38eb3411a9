package com.fenrano.api;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Display helper of the navigation UI (written from its caller ScreenAdapter): the metrics of the
 * context's display, or null without a context.
 */
public final class DisplayUtils2 {

    private DisplayUtils2() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context == null ? null : context.getResources().getDisplayMetrics();
    }
}
