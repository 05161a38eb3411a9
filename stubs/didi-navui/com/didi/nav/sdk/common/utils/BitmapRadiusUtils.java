// Stand-in for the DiDi navigation UI SDK's bitmap helper (not served by any registry): rounded corners, and a view
// drawn into a bitmap.
package com.didi.nav.sdk.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.didi.map.alpha.adapt.MapUtil;

public final class BitmapRadiusUtils {
    private BitmapRadiusUtils() {
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap source, int radius) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return out;
    }

    public static Bitmap convertViewToBitmap(View view) {
        return MapUtil.createBitmapFromView(view);
    }
}
