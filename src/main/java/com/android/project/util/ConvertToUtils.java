package com.android.project.util;

import android.content.Context;

/**
 * Unit conversion for views that build their layout in code.
 */
public class ConvertToUtils {

    public static int dipToPX(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
