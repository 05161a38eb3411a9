package com.android.project.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Text styles of the watermarks.
 */
public class TypefaceUtil {

    /**
     * The ZCOOL display font in the app's assets.
     */
    public static final String ZCOOL_FONT = "fonts/zcool.ttf";

    public static Typeface zcoolTypeface;

    /**
     * Half bold: a thin stroke around the glyphs, between the normal and the bold weight.
     */
    public static void setHalf(TextView textView) {
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.7f);
        textView.invalidate();
    }

    /**
     * Uses the ZCOOL font when the asset is present; otherwise the text keeps its font.
     */
    public static void setZcool(TextView textView) {
        if (zcoolTypeface == null) {
            try {
                zcoolTypeface = Typeface.createFromAsset(textView.getContext().getAssets(), ZCOOL_FONT);
            } catch (Exception e) {
                return;
            }
        }
        textView.setTypeface(zcoolTypeface);
    }
}
