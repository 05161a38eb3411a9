// Stand-in for the DiDi display helper (DisplayUtils / DensityUtil of the absent common-UI SDK):
// dp to pixels.
package com.fenrano.api;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
