package com.android.project.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

/**
 * Bitmap helpers for watermark rendering: view snapshots, scaling, mirroring and rotation. The
 * source bitmaps are not recycled.
 */
public class BitmapUtil {

    /**
     * Draws the view as laid out now into a new ARGB_8888 bitmap. A view that has not been laid
     * out yet is measured and laid out at its wrap-content size first. Null when it has no size.
     */
    public static Bitmap getViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Scales both sides by scale, e.g. 0.5f halves the bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Mirrors the bitmap left to right (front-camera pictures). type 1 mirrors top to bottom,
     * any other value left to right.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int type) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        if (type == 1) {
            matrix.postScale(1, -1);
        } else {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Rotates clockwise by angle degrees; 0 returns the bitmap itself.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        return rotateBitmap(bitmap, angle, false, 0);
    }

    /**
     * Rotates clockwise by angle degrees, then mirrors when mirror is true (mirrorType as in
     * scaleBitmap(Bitmap, int)). Returns the bitmap itself when there is nothing to do.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float angle, boolean mirror, int mirrorType) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap;
        if (angle % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (mirror) {
            result = scaleBitmap(result, mirrorType);
        }
        return result;
    }
}
