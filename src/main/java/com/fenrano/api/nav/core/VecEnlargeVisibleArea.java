/*
 * Works out a screen rectangle in pixels, placed just below the top info panel, and gives it to
 * the map as the visible area for the enlarged vector view. The area's height comes from its width
 * and the given aspect ratio.
 */
package com.fenrano.api.nav.core;

import android.content.Context;

import com.didi.map.outer.map.DidiMap;
import com.fenrano.api.ScreenAdapter;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.fenrano.api.nav.R;

public class VecEnlargeVisibleArea {

    public static void set(Context context, DidiMap didiMap, float vector3DAspect, String scene, boolean showBlankLayout) {
        if (didiMap == null) {
            return;
        }
        // The same margin is used on the left and subtracted from both sides when the width is
        // computed.
        int x = context.getResources().getDimensionPixelSize(R.dimen.nav_big_info_left_right_margin);
        int y = 0;
        int height = 0;
        int width;
        int radius = context.getResources().getDimensionPixelSize(R.dimen.nav_big_view_corner_radius);
        // Without the blank layout, the top adds a 3.5dp gap and the shorter info height; with it,
        // the top is the status bar and the full-height panel.
        if (!showBlankLayout) {
            y = ScreenAdapter.getStatusBarHeight(context) + UtilsFunction.dip(context, 3.5f);
            height = context.getResources().getDimensionPixelSize(R.dimen.nav_big_info_height);
        } else {
            y = ScreenAdapter.getStatusBarHeight(context);
            height = context.getResources().getDimensionPixelSize(R.dimen.nav_big_info_all_height_v2);
        }
        width = UtilsFunction.getWindowWidth(context) - x * 2;

        // Moves the top edge to the bottom of the info panel.
        y = y + height;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, a width of 1020
        // and an aspect of 1.7 give 600.5, which becomes 600. An aspect of 0 makes the division
        // infinite, and the cast then gives Integer.MAX_VALUE.
        int vecHeight = (int) (width / vector3DAspect + 0.5f);
        didiMap.setVecEnlargeVisibleArea(x, y, width, vecHeight, radius);
        MR2Log.i("VecEnlargeVisibleArea", "set, refer: " + scene + ", x:" + x + ", y:" + y + ", vecWidth:" + width + ", vecHeight:" + vecHeight + ", radius:" + radius);
    }
}
