/*
 * Loads turn-arrow bitmaps from the app's assets through an AssetImageCache. Each asset path is a
 * folder prefix, the icon name and the "@3x.png" suffix. One StringBuilder is reset and reused on
 * every call to build the key.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import com.fenrano.api.nav.utils.MR2Log;

public final class TurnIcon {

    public static final String TAG = "TurnIcon ";

    public static final String NAV_DIRECTION_S_PATH = "didi_nav_sdk/directions_small/";
    public static final String NAV_DIRECTION_L_PATH = "didi_nav_sdk/directions_large/";
    public static final String NAV_DIRECTION_END = "@3x.png";

    public final AssetImageCache cache;

    public final StringBuilder key = new StringBuilder(50);


    public TurnIcon(Context context) {
        cache = new AssetImageCache(context);
    }

    public Bitmap getBigTurnIcon(String turnIconName) {
        MR2Log.i(TAG, "getBigTurnIcon " + turnIconName);
        key.setLength(0);
        key.append(NAV_DIRECTION_S_PATH).append(turnIconName).append(NAV_DIRECTION_END);
        return cache.get(key.toString());
    }

    public Bitmap getNormalTurnIcon(String turnIconName) {
        MR2Log.i(TAG, "getNormalTurnIcon " + turnIconName);
        key.setLength(0);
        // Same key scheme as above, with the directions_large folder.
        key.append(NAV_DIRECTION_L_PATH).append(turnIconName).append(NAV_DIRECTION_END);
        return cache.get(key.toString());
    }

}
