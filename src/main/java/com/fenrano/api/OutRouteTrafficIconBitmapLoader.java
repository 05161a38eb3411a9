/*
 * Bitmap loader for out-of-route traffic icons. It reads the icon path from the TrafficIconOpt
 * attached to a bubble overlay, loads the image from map assets through a path-keyed cache, and
 * scales it by screen density.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.common.MapAssets;

public class OutRouteTrafficIconBitmapLoader extends BaseBubbleBitmapLoader {
    public static final String TAG = "OutRouteTrafficIconBitmapLoader";

    public static int iconWidth = 48;
    public static int iconHeight = 48;

    public OutRouteTrafficIconBitmapLoader(Context context) {
        super(context);
    }

    @Override
    public Bitmap loadBitmap(Bubble bubble, int position) {
        // A negative position or a missing overlay rectangle gives null before any cache or asset
        // access.
        if (position < 0) {
            return null;
        }
        Bubble.OverlayRect overlayRect = bubble.getOverlayRect(position);
        if (overlayRect == null) {
            return null;
        }
        // resourcePaths must be a TrafficIconOpt; its getIconPath gives an asset path such as
        // "map/ic_driver_route_avoid_close_night.png".
        String wordPath = ((TrafficIconOpt)overlayRect.resourcePaths).getIconPath();
        Bitmap bitmap = getCacheBitmap(wordPath);
        if (bitmap == null) {
            bitmap = MapAssets.bitmap(context, wordPath);
            if (bitmap != null) {
                // Only successful loads are cached, so a missing asset is looked up again on every
                // call. The cache holds the unscaled bitmap, and scaling is applied afresh each
                // time.
                putCacheBitmap(wordPath, bitmap);
            }
        }
        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        // The scale factor is density divided by 3. For example, a 48-pixel-wide icon at density 3
        // stays 48, and at density 6 becomes 96. Only the width is used, for both sides, so the
        // result is always square.
        float multiple = MapUtil.fDestiny / 3;
        int initWidth = (int) (width * multiple);
        bitmap = Bitmap.createScaledBitmap(bitmap, initWidth, initWidth, true);
        return bitmap;
    }

    @Override
    public String toString() {
        return TAG;
    }
}
