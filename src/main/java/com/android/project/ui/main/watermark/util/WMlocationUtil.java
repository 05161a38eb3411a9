/*
 * Resolves the location position index for a watermark id: ids flagged by WaterMarkTypeUtil force
 * 0 or 1, and all other ids use the value saved by setLocationPosition, which defaults to 0.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.util.SharedPreferencesUtil;

public class WMlocationUtil {
    public static final String KEY_WMLOCATION_POSITION = "key_wmlocation_position";


    public static int getLocationPosition(String id) {
        // The gone check runs first, so it wins over the bottom-right check.
        if (WaterMarkTypeUtil.isGoneWMLocation(id)) {
            return 0;
        }
        if (WaterMarkTypeUtil.isAllRightBottomWMLocation(id)) {
            return 1;
        }
        return (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_WMLOCATION_POSITION, 0);
    }


    public static void setLocationPosition(int position) {
        SharedPreferencesUtil.getInstance().setLongValue(KEY_WMLOCATION_POSITION, position);
    }
}
