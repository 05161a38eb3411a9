/*
 * Scales Bitmaps designed for 320 dpi to the device's density, using a ratio computed by
 * initDensityAdaptRate; the value 1.0f doubles as "not computed yet".
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

public class DensityResourceUtil {
    public static float fDensityXH = 1.0f;
    public static float fDensityXXH = 1.0f;

    public static void initDensityAdaptRate(Context context) {
        if (context != null) {
            if (fDensityXH == 1.0f) {
                fDensityXH = 320.0f / context.getResources().getDisplayMetrics().densityDpi;
            }
            if (fDensityXXH == 1.0f) {
                fDensityXXH = 480.0f / context.getResources().getDisplayMetrics().densityDpi;
            }
        }
    }

    public static Bitmap adaptFromXhResource(Bitmap bitmap) {
        if (!(bitmap == null || fDensityXH == 1.0f)) {
            if (bitmap.getWidth() > 0) {
                if (bitmap.getHeight() > 0) {
                    // Dividing by the ratio scales up on denser screens: at 480 dpi fDensityXH is
                    // 320/480 ≈ 0.667, so a 90×60 bitmap becomes 135×90. Before init, the bitmap
                    // is returned unchanged.
                    return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / fDensityXH), (int) (bitmap.getHeight() / fDensityXH), true);
                }
            }
        }
        return bitmap;
    }
}
