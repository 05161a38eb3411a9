// Stand-in for the DMap SDK's bitmap scaling helper (not in the repository): fits a bitmap into a box the way an
// ImageView scale type would (CENTER_CROP fills the box and crops; any other type fits inside it).
package com.fenrano.api;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapScaleUtil {
    private BitmapScaleUtil() {
    }

    public static Bitmap scale(Bitmap bitmap, float maxWidth, float maxHeight, ImageView.ScaleType type, boolean filter) {
        float sx = maxWidth / bitmap.getWidth();
        float sy = maxHeight / bitmap.getHeight();
        float s = type == ImageView.ScaleType.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        int w = Math.max(1, Math.round(bitmap.getWidth() * s));
        int h = Math.max(1, Math.round(bitmap.getHeight() * s));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, filter);
        if (type != ImageView.ScaleType.CENTER_CROP) {
            return scaled;
        }
        int cw = Math.min(w, Math.round(maxWidth));
        int ch = Math.min(h, Math.round(maxHeight));
        return Bitmap.createBitmap(scaled, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
    }
}
