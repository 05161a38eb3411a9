/*
 * Supplies SmoothProgressDrawableV2 with the colors, an 800 ms decelerating animation and a single
 * corner radius, so background and foreground both get rounded corners. The update methods change
 * a color and redraw, leaving any running progress animation in place.
 */
package com.didi.nav.sdk.common.widget.progressv2;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * 背景任务图progressbar
 */
public class BigPicBgDrawableV2 extends SmoothProgressDrawableV2 {

    public float topRadius; // 四个角的弧度
    public int bgColor; // 背景色
    public int foregroundColor; // 前景色
    public static final long ANIM_DURATION = 800L;

    public BigPicBgDrawableV2(float topRadius, int bgColor, int foregroundColor) {
        this.topRadius = topRadius;
        this.bgColor = bgColor;
        this.foregroundColor = foregroundColor;
    }

    @Override
    public int getBackgroudColor() {
        return bgColor;
    }

    @Override
    public int getForegroundColor() {
        return foregroundColor;
    }


    @Override
    public long getAnimDuration() {
        return ANIM_DURATION;
    }

    @Override
    public TimeInterpolator getInterpolator() {
        // A new interpolator is built each time setProgress starts an animation.
        return new DecelerateInterpolator();
    }


    @Override
    public float[] getRadius() {
        // All eight x/y values share one radius, so every corner of both the background and the
        // foreground is rounded alike.
        return new float[]{topRadius, topRadius, topRadius, topRadius, topRadius, topRadius, topRadius, topRadius};
    }


    public void updateBackgroudColor(int bgColor) {
        this.bgColor = bgColor;
        // The redraw picks up the new color; progress and animation state are left alone.
        invalidateSelf();
    }

    public void updateForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
        invalidateSelf();
    }
}
