// Stand-in for the DiDi Hawaii SDK's display helper (not served by any registry).
package com.didi.hawaii.utils;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
