/*
 * Base drawable for an animated horizontal progress bar, drawn as rounded shapes whose radii come
 * from the subclass. setProgress clamps the target to 0..1 and animates mDrawProgress from the
 * previous target through a ValueAnimator, invalidating each frame. draw() fills the background
 * shape over the bounds, then fills the foreground through drawShape too, so its right end is also
 * rounded, with SRC_IN keeping it inside the background. start, stop and isRunning only work with
 * the mRunning flag, which scheduleSelf sets.
 */
package com.didi.nav.sdk.common.widget.progressv2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrano.api.nav.utils.MR2Log;

/**
 * 带动画的ProgressBar
 */
public abstract class SmoothProgressDrawableV2 extends Drawable implements Animatable {

    public static final String TAG = "SmoothProgress";

    public boolean mRunning;
    /**
     * One path reused for both the background and the foreground shape.
     */
    public Path mForgroundPath;
    public Rect mBounds;
    /**
     * Target fraction from the last accepted setProgress, within 0..1; it is the start of the next
     * animation.
     */
    public float mProgress;
    public RectF mForgroundRectF;
    public Paint mPaint;
    public PorterDuffXfermode mPorterDuffXfermode;
    public ValueAnimator valueAnimator;
    /**
     * Fraction painted by draw(), moved frame by frame by the animator.
     */
    private float mDrawProgress;
    /**
     * Applied to the whole offscreen layer, so both shapes fade together.
     */
    private int mAlpha = 255;
    private final RectF mBackGroudRectF = new RectF();


    public abstract int getBackgroudColor();

    public abstract int getForegroundColor();

    public abstract long getAnimDuration();

    public abstract TimeInterpolator getInterpolator();

    @Nullable
    public abstract float[] getRadius();

    public SmoothProgressDrawableV2() {
        this.mProgress = 0f;
        this.mForgroundPath = new Path();
        this.mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        this.mForgroundRectF = new RectF();
        this.mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The background is painted first, then the foreground path is drawn over it with SRC_IN,
        // inside a layer that spans the bounds and carries the drawable's alpha.
        int sc = canvas.saveLayerAlpha((mBounds = getBounds()).left, mBounds.top, mBounds.right, mBounds.bottom, mAlpha, Canvas.ALL_SAVE_FLAG);

        // background
        mPaint.setColor(getBackgroudColor());
        mBackGroudRectF.set(mBounds);
        drawShape(canvas, mBackGroudRectF);
        // Set between the two fills so only the foreground is limited to pixels the background
        // covered.
        mPaint.setXfermode(mPorterDuffXfermode);

        // forgroud
        mForgroundRectF.left = mBounds.left;
        mForgroundRectF.top = mBounds.top;
        mForgroundRectF.bottom = mBounds.bottom;
        // With bounds left 10 and width 200, a drawn fraction of 0.25 gives a right edge of 60.
        mForgroundRectF.right = mBounds.left + mBounds.width() * mDrawProgress;
        mPaint.setColor(getForegroundColor());
        drawShape(canvas, mForgroundRectF);
        // The paint is shared, so the mode is cleared before the next background fill.
        mPaint.setXfermode(null);
        canvas.restoreToCount(sc);
    }

    /**
     * Fills the rect with mPaint, rounded by getRadius() when it gives radii.
     */
    private void drawShape(Canvas canvas, RectF rectF) {
        // The reset is needed because the same path is filled twice per draw.
        mForgroundPath.reset();
        float[] r = getRadius();
        if(r != null) {
            mForgroundPath.addRoundRect(rectF, r, Path.Direction.CW);
        }else {
            mForgroundPath.addRect(rectF, Path.Direction.CW);
        }
        canvas.drawPath(mForgroundPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Rounded corners and mAlpha leave see-through pixels.
        return PixelFormat.TRANSLUCENT;
    }

    public void setProgress(float progress) {
        MR2Log.i(TAG, "setProgress progress:" + progress);

        // Clamps to 0..1, so 2 becomes 1.
        if(progress < 0.0f){
            progress = 0.0f;
        }
        if(progress > 1f){
            progress = 1f;
        }

        // Compares the clamped value, so repeated out-of-range values do not restart an animation.
        if(mProgress == progress){
            MR2Log.i(TAG, "setProgress return for progress not change");
            return;
        }

        // Cancelling still fires the old onAnimationEnd; the new animation then starts from the
        // old target in mProgress.
        if(valueAnimator != null && valueAnimator.isRunning()){
            valueAnimator.cancel();
            valueAnimator = null;
        }
        // The animator runs on the progress fraction and draw() maps it to the current bounds.
        // With width 200, going from 0.25 to 0.75 animates right from 50 to 150.
        final float startValue = mProgress;
        mDrawProgress = startValue;
        final float endValue = progress;
        // Zero is drawn at once without animating.
        if(progress == 0.0f){
            mDrawProgress = 0.0f;
            invalidateSelf();
        }else {
            valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
            valueAnimator.setDuration(getAnimDuration());
            TimeInterpolator interpolator = getInterpolator();
            if (interpolator != null) {
                valueAnimator.setInterpolator(interpolator);
            }
            valueAnimator.addUpdateListener(animation -> {
                mDrawProgress = (float)animation.getAnimatedValue();
                invalidateSelf();
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Pins the drawn fraction to the exact target once the animator ends.
                    mDrawProgress = endValue;
                    invalidateSelf();
                }
            });
            valueAnimator.start();
        }

        // Stored immediately, before the animation completes.
        mProgress = progress;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void scheduleSelf(@NonNull Runnable what, long when) {
        // Any scheduled callback marks the drawable as running.
        mRunning = true;
        super.scheduleSelf(what, when);
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!isRunning()) {
            return;
        }
        // Clears only the flag and leaves a progress animation running.
        mRunning = false;
    }
}
