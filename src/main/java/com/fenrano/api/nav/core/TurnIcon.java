/*
 * Builds an asset path from a turn icon name and loads the bitmap through an AssetImageCache
 * created from the given context.
 */
package com.fenrano.api.nav.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenrano.api.nav.utils.MR2Log;

public final class TurnIcon {

    public static final String TAG = "TurnIcon ";
    public static final String NAV_DIRECTION_L_PATH = "didi_nav_sdk/directions_large/";
    public static final String NAV_DIRECTION_S_PATH = "didi_nav_sdk/directions_small/";
    public static final String NAV_DIRECTION_END = "@3x.png";

    public final AssetImageCache cache;

    /**
     * Cleared and rebuilt on each call, so it only holds a valid path during a single lookup.
     */
    public final StringBuilder key = new StringBuilder(50);

    public TurnIcon(Context context) {
        this.cache = new AssetImageCache(context);
    }

    public Bitmap getBigTurnIcon(String iconRes) {
        MR2Log.i(TAG, "getBigTurnIcon " + iconRes);
        key.setLength(0);
        // For iconRes "x", the key is NAV_DIRECTION_S_PATH + "x" + "@3x.png", and the cache
        // returns the bitmap stored under that path.
        key.append(NAV_DIRECTION_S_PATH).append(iconRes).append(NAV_DIRECTION_END);
        return cache.get(key.toString());
    }

    public Bitmap getNormalTurnIcon(String iconRes) {
        MR2Log.i(TAG, "getNormalTurnIcon " + iconRes);
        key.setLength(0);
        key.append(NAV_DIRECTION_L_PATH).append(iconRes).append(NAV_DIRECTION_END);
        return cache.get(key.toString());
    }

}
