// Stand-in for the DiDi map SDK's map helper (not served by any registry): a view drawn into a bitmap, and the
// device fingerprint the SDK tags its requests with (no fingerprint service here: an id made once per process).
package com.didi.map.alpha.adapt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.UUID;

public final class MapUtil {
    public static final int COLOR_DEFAULT_POLYLINE = 0xFF4A90E2;

    private static final String DDFP = UUID.randomUUID().toString();

    private MapUtil() {
    }

    public static Bitmap createBitmapFromView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = Math.max(1, view.getMeasuredWidth());
        int h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static String getDDFP() {
        return DDFP;
    }
}
