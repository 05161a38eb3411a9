/*
 * Replaces a text run with the same text drawn in white with a shadow over a stretched nine-patch
 * background. getSize reserves only the text width measured with the incoming paint, while draw
 * enlarges the text to 12dp and paints the background starting 12dp right of x.
 */
package com.didi.map.setting.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.nav.sdk.common.utils.ViewUtils;

public class MapFloatViewColorSpan extends ReplacementSpan {
    public final Context mContext;
    public MapFloatViewColorSpan(Context context) {
        mContext = context;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Only the color is put back at the end; the text size and shadow layer set below stay on
        // the paint.
        final int oldColor = paint.getColor();
        paint.setTextSize(ViewUtils.dp2px(mContext, 12f));
        Rect rect = new Rect();
        paint.getTextBounds(text.toString(), 0, text.length(), rect);
        // The background rect starts 12dp right of x. Its right edge is the measured text bounds
        // plus 39dp, offset by x: at x 0, bounds right 40px at 2x density gives 40 + 78 = 118px.
        rect.left = (int) x + ViewUtils.dp2px(mContext, 12f);
        // Top is a fixed 3dp rather than the top argument; bottom sits 5dp below the baseline y.
        rect.top = ViewUtils.dp2px(mContext, 3f);
        rect.bottom = y + ViewUtils.dp2px(mContext, 5f);
        rect.right += (int) x + ViewUtils.dp2px(mContext, 39f);

        // The bitmap is decoded on every draw; its nine-patch chunk tells NinePatch which parts
        // stretch to fill rect.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.map_setting_float_bg);
        NinePatch ninePatch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
        ninePatch.draw(canvas, rect);

        paint.setColor(Color.WHITE);
        paint.setShadowLayer(ViewUtils.dp2px(mContext, 2f), 2f, 2f ,  mContext.getResources().getColor(R.color.map_setting_float_shadow));
        // Text starts 14.5dp right of x, 2.5dp inside the background's left edge, and sits 0.5dp
        // above the baseline.
        canvas.drawText(text, start, end, x + ViewUtils.dp2px(mContext, 14.5f),
                y - ViewUtils.dp2px(mContext, .5f), paint);

        paint.setColor(oldColor);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end);
    }
}
