/*
 * Builds a Picasso Transformation that turns each loaded bitmap into a rounded-corner, oval or
 * bordered bitmap through RoundedDrawable. Setters change the builder's public fields and return
 * the builder, so calls can be chained. The Transformation that build() returns reads those fields
 * each time it runs, so a setter called after build() also changes transformations that were
 * already built.
 */
package com.fenrano.api;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.squareup.picasso.Transformation;

import java.util.Arrays;

public final class RoundedTransformBuilder {
    /**
     * Always four entries, one for each corner argument that build() passes to
     * RoundedDrawable.setCornerRadius, in index order 0 to 3; values are pixels.
     */
    public float[] cornerRadii;
    public boolean oval;
    public float borderWidth;
    public ColorStateList borderColor;
    public ImageView.ScaleType scaleType;
    public final DisplayMetrics displayMetrics;

    public RoundedTransformBuilder() {
        this.cornerRadii = new float[]{0.0F, 0.0F, 0.0F, 0.0F};
        this.oval = false;
        this.borderWidth = 0.0F;
        this.borderColor = ColorStateList.valueOf(-16777216);
        this.scaleType = ImageView.ScaleType.FIT_CENTER;
        // System display metrics are used for every dp conversion, so the result does not depend
        // on any Activity or Context.
        this.displayMetrics = Resources.getSystem().getDisplayMetrics();
    }

    public RoundedTransformBuilder setCornerRadii(float radius) {
        this.cornerRadii[0] = radius;
        this.cornerRadii[1] = radius;
        this.cornerRadii[2] = radius;
        this.cornerRadii[3] = radius;
        return this;
    }

    public RoundedTransformBuilder setCornerRadiusDp(float radius) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp are scaled by density: 8 dp at density 2.0
        // becomes 16 px on all four corners.
        return this.setCornerRadii(TypedValue.applyDimension(1, radius, this.displayMetrics));
    }

    public RoundedTransformBuilder setCornerRadius(int index, float radius) {
        // Index must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
        this.cornerRadii[index] = radius;
        return this;
    }

    public RoundedTransformBuilder setCornerRadiusDp(int index, float radius) {
        return this.setCornerRadius(index, TypedValue.applyDimension(1, radius, this.displayMetrics));
    }

    public RoundedTransformBuilder setOval(boolean oval) {
        this.oval = oval;
        return this;
    }

    public RoundedTransformBuilder setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public RoundedTransformBuilder setBorderWidthDp(float borderWidth) {
        this.borderWidth = TypedValue.applyDimension(1, borderWidth, this.displayMetrics);
        return this;
    }

    public RoundedTransformBuilder setBorderColor(int color) {
        this.borderColor = ColorStateList.valueOf(color);
        return this;
    }

    public RoundedTransformBuilder setBorderColor(ColorStateList color) {
        this.borderColor = color;
        return this;
    }

    public RoundedTransformBuilder setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public Transformation build() {
        return new Transformation() {
            public Bitmap transform(Bitmap bitmap) {
                Bitmap newBitmap = RoundedDrawable.fromBitmap(bitmap).setScaleType(scaleType).setCornerRadius(cornerRadii[0], cornerRadii[1], cornerRadii[2], cornerRadii[3]).setBorderWidth(borderWidth).setBorderColor(borderColor).setOval(oval).toBitmap();
                // Picasso expects the source bitmap to be recycled when a different bitmap is
                // returned; when RoundedDrawable hands back the same bitmap, it must stay alive.
                if (!bitmap.equals(newBitmap)) {
                    bitmap.recycle();
                }

                return newBitmap;
            }

            public String key() {
                // Picasso uses this key to tell transformed results apart in its cache, so it is
                // built from the radii, border width, border color and oval flag.
                return "r:" + Arrays.toString(cornerRadii) + "b:" + borderWidth + "c:" + borderColor + "o:" + oval;
            }
        };
    }
}
