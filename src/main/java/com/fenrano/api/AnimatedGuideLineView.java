/*
 * Draws a dashed guide line across this view: along the left edge from bottom to top when the
 * canvas is taller than wide, otherwise along the top edge from right to left. The first draw,
 * marked by currentPoint still being null, fixes startPoint and endPoint. It then either sets
 * currentPoint to endPoint or starts animatePath, whose frames move currentPoint from start to end
 * and trigger redraws. Every draw strokes the segment from startPoint to currentPoint. animateLine
 * plays the reverse, shrinking the line back to startPoint, then removes the view and forwards
 * events to exitListener, so it needs an earlier draw to have set both points.
 */
package com.fenrano.api;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;

import com.didi.sdk.base.privatelib.R;

/**
 * 虚线引导线，方向根据画布宽高决定。
 * 可以通过设置{@link #useAnimation} 控制首次绘制时是否播放动画。
 */

public class AnimatedGuideLineView extends View {

    public float scale;
    public Paint mPaint;
    public Path mPath;
    public int lineColor;
    /**
     * startPoint and endPoint are set on the first draw. currentPoint is the moving tip, and while
     * it is null draw recomputes the geometry.
     */
    public Point startPoint, endPoint, currentPoint;
    public int canvasHeight, canvasWidth;

    /**
     * 动画时长
     */
    public final int duration = 200;

    public Animator.AnimatorListener exitListener;
    public Animator.AnimatorListener enterListener;

    /**
     * 是否需要在初次进入时绘制动画
     */
    public boolean useAnimation = true;
    /**
     * Path the running animation follows; animatePath expects it to be set beforehand, as draw and
     * animateLine do.
     */
    public Path animPath;
    /**
     * Width in dp, turned into pixels by init; draw later replaces the paint's width with the
     * canvas's shorter side.
     */
    public int strokeWidth = 2;

    public AnimatedGuideLineView(Context context) {
        super(context);
        init(context);
    }

    public AnimatedGuideLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnimatedGuideLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Density is read before strokeWidth is converted, since dpToPx depends on scale. The paint is
     * a stroke, so the path is outlined rather than filled.
     */
    private void init(Context context) {
        scale = context.getResources().getDisplayMetrics().density;
        mPaint = new Paint();
        mPath = new Path();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        lineColor = context.getResources().getColor(R.color.guide_line_color);
        mPaint.setColor(lineColor);
        strokeWidth = dpToPx(strokeWidth);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 2dp at density 2.75 gives
     * 5.5 + 0.5 = 6.0, so 6px.
     */
    public int dpToPx(float value) {
        return (int) (value * scale + 0.5f);
    }

    /**
     * 沿路径播放绘制动画，可通过进入动画监听器监听动画开始和动画结束
     */
    public void animatePath(long duration) {
        // The animated value is a distance along animPath, from 0 to its length. getPosTan turns
        // each distance into coordinates, truncated to whole pixels, and postInvalidate redraws
        // the line up to that point. The accelerate interpolator starts slow and speeds up.
        final PathMeasure measure = new PathMeasure(animPath, false);
        ValueAnimator animator = ValueAnimator.ofFloat(0, measure.getLength());
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                float[] pos = new float[2];
                measure.getPosTan(value, pos, null);
                currentPoint = new Point((int) pos[0], (int) pos[1]);
                postInvalidate();
            }
        });
        if (enterListener != null) {
            animator.addListener(enterListener);
        }
        animator.start();
    }

    public void animateLine(long duration) {
        // Runs from endPoint back to startPoint, so currentPoint walks back and the segment drawn
        // from startPoint shrinks to zero length.
        animPath = new Path();
        animPath.reset();
        animPath.moveTo(endPoint.x, endPoint.y);
        animPath.lineTo(startPoint.x, startPoint.y);
        final PathMeasure measure = new PathMeasure(animPath, false);
        ValueAnimator animator = ValueAnimator.ofFloat(0, measure.getLength());
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                float[] pos = new float[2];
                measure.getPosTan(value, pos, null);
                currentPoint = new Point((int) pos[0], (int) pos[1]);
                postInvalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (exitListener != null) {
                    exitListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view leaves its parent before the exit listener's onAnimationEnd runs.
                detachView();
                if (exitListener != null) {
                    exitListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (exitListener != null) {
                    exitListener.onAnimationCancel(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (exitListener != null) {
                    exitListener.onAnimationRepeat(animation);
                }
            }
        });
        animator.start();
    }

    private void detachView() {
        ViewParent parent = this.getParent();
        // Removes only when the parent is a ViewGroup; with no parent nothing happens.
        if(parent == null || !(parent instanceof ViewGroup)) {
            return;
        }
        ((ViewGroup) parent).removeView(this);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Runs once, since currentPoint is non-null afterwards. A 4×300 canvas gives start
        // (0,300), end (0,0) and stroke width 4. A 300×4 canvas gives start (300,0), end (0,0) and
        // stroke width 4. Equal sides take the horizontal branch.
        if (currentPoint == null) {

            canvasHeight = canvas.getHeight();
            canvasWidth = canvas.getWidth();
            " cw=".concat(String.valueOf(canvasWidth)).concat(" w=").concat(String.valueOf(this.getWidth())).concat(" ").concat(String.valueOf(this.getLeft())).concat(" ").concat(String.valueOf(strokeWidth));

            if (canvasHeight > canvasWidth) {
                startPoint = new Point(0, canvasHeight);
                endPoint = new Point(0, 0);
                mPaint.setStrokeWidth(canvasWidth);
            } else {
                startPoint = new Point(canvasWidth, 0);
                endPoint = new Point(0, 0);
                mPaint.setStrokeWidth(canvasHeight);
            }
            if (useAnimation) {
                // Starts at startPoint, so the first frame draws an empty segment; animatePath
                // then moves it over the 200 ms of the duration field.
                currentPoint = new Point(startPoint.x, startPoint.y);
                animPath = new Path();
                animPath.reset();
                animPath.moveTo(startPoint.x, startPoint.y);
                animPath.lineTo(endPoint.x, endPoint.y);
                animatePath(duration);
            } else {
                // Without animation the full line is drawn at once, and currentPoint shares the
                // endPoint object.
                currentPoint = endPoint;
            }

        }
        mPath.reset();
        mPath.moveTo(startPoint.x, startPoint.y);
        mPath.lineTo(currentPoint.x, currentPoint.y);
        // Dashes of 4dp and gaps of 3dp, scaled to pixels, with a phase of 1. The effect is
        // rebuilt on every draw.
        DashPathEffect effect = new DashPathEffect(new float[]{4 * scale, 3 * scale, 4 * scale, 3 * scale}, 1);
        mPaint.setPathEffect(effect);
        canvas.drawPath(mPath, mPaint);

    }

    /**
     * 设置弹出动画监听
     */
    public void setEnterAnimatorListener(Animator.AnimatorListener listener) {
        this.enterListener = listener;
    }

    public void setExitAnimatorLiener(Animator.AnimatorListener listener) {
        this.exitListener = listener;
    }

    /**
     * 设置是否使用动画，若是，首次绘制时播放动画。默认有动画。
     * 如果设置false，不需要动画效果。
     */
    public void setUseAnimation(boolean useAnimation) {
        this.useAnimation = useAnimation;
    }
}
