package com.android.project.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to pixel conversion with the context's display density.
 */
public class Dimens {

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dpToPxInt(Context context, float dp) {
        return (int) (dpToPx(context, dp) + 0.5f);
    }
}
