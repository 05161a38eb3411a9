/*
 * Supplies SmoothProgressDrawable with the colors, an 800 ms decelerating animation and corner
 * radii, so the bar draws with rounded top corners and square bottom corners. Colors can be
 * changed after construction through the two update methods, and each one redraws at once.
 */
package com.didi.nav.sdk.common.widget.progress;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * 背景任务图progressbar
 */
public class BigPicBgDrawable extends SmoothProgressDrawable {

    public float topRadius; // 上半部分的弧度：包含左上和右上
    public int bgColor; // 背景色
    public int foregroundColor; // 前景色
    public static final long ANIM_DURATION = 800L;

    public BigPicBgDrawable(float topRadius, int bgColor, int foregroundColor) {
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
        // A new interpolator is built on each call; setProgress asks for one each time it starts
        // an animation.
        return new DecelerateInterpolator();
    }


    @Override
    public float[] getRadius() {
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top two corners are rounded.
        return new float[]{topRadius, topRadius, topRadius, topRadius, 0f, 0f, 0f, 0f};
    }


    public void updateBackgroudColor(int bgColor) {
        this.bgColor = bgColor;
        // Only a redraw is requested; a progress animation that is running goes on with the new
        // color on its next frame.
        invalidateSelf();
    }

    public void updateForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
        invalidateSelf();
    }
}
