/*
 * Corner badge text view that is rotated and shifted into a corner by a transform held on an
 * Animation. init reads the gravity and the edge sizes from XML, then one of four layout methods
 * computes the rotation angle, the translation and a fixed width and height. The two plain methods
 * use a triangle, and the two WithSmall methods use a trapezoid when both small edges are
 * positive. onMeasure reports the computed size, and applyTransformation applies the translate and
 * rotate. Attach and visibility changes restart the animation so the transform stays applied, and
 * detaching clears it.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.didi.sdk.base.privatelib.R;

/**
 * 角标Widget,可以设置角标的位置(左/右）及角标与父容器之间的距离
 */
public class SuperscriptView extends TextView {
    /**
     * 左对齐
     */
    public static final int GRAVITY_LEFT = 1;
    /**
     * 右对齐
     */
    public static final int GRAVITY_RIGHT = 2;

    /**
     * 角标的gravity属性，默认为左对齐
     */
    public int gravity;

    /**
     * All five values are filled in only by the layout methods called from init; they stay zero
     * for the one-argument constructor and for gravity values other than 1 or 2.
     */
    public int mHeight;
    public int mWidth;
    public float translateY;
    public float translateX;
    public float angle;

    /**
     * The animation is only a carrier for a fixed transform. It translates by the computed offset
     * and then rotates about that translated point.
     */
    public Animation mAnimation = new Animation() {

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Leaves the transform unchanged until a size has been computed.
            if (mHeight < 1 || mWidth < 1) {
                return;
            }
            final Matrix matrix = t.getMatrix();
            matrix.setTranslate(translateX, translateY);
            matrix.postRotate(angle, translateX, translateY);
        }
    };

    /**
     * Skips init, so no gravity, size or animation is set up and the view measures like a plain
     * TextView.
     */
    public SuperscriptView(Context context) {
        super(context);
    }

    public SuperscriptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SuperscriptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 计算出角标的宽和高及旋转角度
     *
     * @param topEdge  顶部宽度
     * @param rightEdge 右边高度
     */
    private void layoutRight(int topEdge, int rightEdge) {
        // Hypotenuse of the two edges; the sine of the angle equals topEdge / c. Example: topEdge
        // 30, rightEdge 40 gives c 50, cosValue 0.6, angle about 36.87, mHeight 24, translateY
        // -19.2, translateX 14.4 + 10 = 24.4 and mWidth 50.
        double c = Math.sqrt(Math.pow(rightEdge, 2) + Math.pow(topEdge, 2));
        double cosValue = topEdge / c;
        angle = (float) Math.toDegrees(Math.asin(cosValue));
        mHeight = Math.round((float) (cosValue * rightEdge));
        double sinValue = rightEdge / c;
        translateY = -(float) (sinValue * mHeight);
        translateX = (float) (cosValue * mHeight + (c - rightEdge));
        mWidth = Math.round((float) c);
    }

    /**
     * 计算出角标的宽和高及旋转角度
     *
     * @param topEdge  顶部宽度
     * @param leftEdge 左边高度
     */
    private void layoutLeft(int topEdge, int leftEdge) {
        // Mirror of layoutRight with a negative angle. Example: topEdge 30, leftEdge 40 gives c
        // 50, cosValue 0.6, angle about -36.87, mHeight 24, offset 18, translateX -14.4,
        // translateY 10.8 and mWidth 50.
        double c = Math.sqrt(Math.pow(leftEdge, 2) + Math.pow(topEdge, 2));
        double cosValue = topEdge / c;
        angle = -(float) Math.toDegrees(Math.asin(cosValue));
        mHeight = Math.round((float) (cosValue * leftEdge));
        double sinValue = leftEdge / c;
        double offset = topEdge * cosValue;
        translateX = -(float) (sinValue * offset);
        translateY = (float) (cosValue * offset);
        mWidth = Math.round((float) c);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperscriptView);
        // Gravity defaults to left; any value other than 1 or 2 runs no layout method and leaves
        // the sizes at zero.
        gravity = a.getInt(R.styleable.SuperscriptView_gravity, GRAVITY_LEFT);

        int smallTopEdge, smallEdge;
        int topEdge = a.getDimensionPixelSize(R.styleable.SuperscriptView_topEdge, 0);
        smallTopEdge = a.getDimensionPixelSize(R.styleable.SuperscriptView_smallTopEdge, 0);
        // 计算角标的宽，高及角度
        if (gravity == GRAVITY_LEFT) {
            int leftEdge = a.getDimensionPixelSize(R.styleable.SuperscriptView_leftEdge, 0);
            smallEdge = a.getDimensionPixelSize(R.styleable.SuperscriptView_smallLeftEdge, 0);
            // The trapezoid variant is used only when both small edges are positive; otherwise the
            // triangle layout runs.
            if (smallEdge > 0 && smallTopEdge > 0) {
                layoutLeftWithSmall(leftEdge, smallEdge, topEdge, smallTopEdge);
            } else {
                // leftEdge is passed as the first argument, the topEdge parameter, and topEdge as
                // the second.
                layoutLeft(leftEdge, topEdge);
            }
        } else if (gravity == GRAVITY_RIGHT) {
            int rightEdge = a.getDimensionPixelSize(R.styleable.SuperscriptView_rightEdge, 0);
            smallEdge = a.getDimensionPixelSize(R.styleable.SuperscriptView_smallRightEdge, 0);
            if (smallEdge > 0 && smallTopEdge > 0) {
                layoutRightWithSmall(rightEdge, smallEdge, topEdge, smallTopEdge);
            } else {
                // rightEdge is passed as the first argument, the topEdge parameter, and topEdge as
                // the second.
                layoutRight(rightEdge, topEdge);
            }
        }

        a.recycle();

        // Animation
        mAnimation.setFillBefore(true);
        mAnimation.setFillAfter(true);
        mAnimation.setFillEnabled(true);
        this.startAnimation(mAnimation);
    }

    /**
     * 计算梯形的角度与宽高
     *
     * @param bigRight   大梯形右边
     * @param smallRight 小梯形右边
     * @param bigHeight  大梯形高
     * @param smallH     小梯形高
     */
    private void layoutRightWithSmall(int bigRight, int smallRight, int bigHeight, int smallH) {
        // Example: bigRight 40, bigHeight 30, smallH 10 gives c 50, cosValue 0.8, sinValue 0.6,
        // offset 16, translateY -9.6, translateX 20 + 12.8 = 32.8, angle about 53.13, mWidth 50
        // and mHeight 16.
        double c = Math.sqrt(Math.pow(bigHeight, 2) + Math.pow(bigRight, 2));
        double cosValue = bigRight / c;
        double sinValue = bigHeight / c;
        double offset = (bigHeight - smallH) * cosValue;
        translateY = (float) -(sinValue * offset);
        translateX = (float) (c - bigHeight + cosValue * offset);
        angle = (float) Math.toDegrees(Math.asin(cosValue));
        mWidth = Math.round((float) c);
        mHeight = Math.round((float) offset);
    }

    /**
     * 计算梯形角度与宽高
     *
     * @param bigLeft    大梯形左边
     * @param smallLeft  小梯形左边
     * @param bigHeight  大梯形高
     * @param smallH     小梯形高
     */
    private void layoutLeftWithSmall(int bigLeft, int smallLeft, int bigHeight, int smallH) {
        // Example: bigLeft 40, smallLeft 20, bigHeight 30, smallH 10 gives c 50, cosValue 0.8,
        // angle about -53.13, mHeight 16, offset 16, translateX -9.6, translateY 20 + 12.8 = 32.8
        // and mWidth 50.
        double c = Math.sqrt(Math.pow(bigHeight, 2) + Math.pow(bigLeft, 2));
        double cosValue = bigLeft / c;
        double sinValue = bigHeight / c;
        angle = -(float) Math.toDegrees(Math.asin(cosValue));
        mHeight = Math.round((float) ((bigHeight - smallH) * cosValue));
        double offset = (bigLeft - smallLeft) * cosValue;
        translateX = -(float) (sinValue * offset);
        translateY = (float) (smallLeft + cosValue * offset);
        mWidth = Math.round((float) c);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching clears the animation, so it must be started again here or the badge would draw
        // untransformed.
        if (getVisibility() == VISIBLE) {
            this.startAnimation(mAnimation);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once a size is computed, it replaces the parent's measure specs entirely.
        if (mHeight >= 1 && mWidth >= 1) {
            setMeasuredDimension(mWidth, mHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Clearing first and restarting on VISIBLE reapplies the transform each time the view is
        // shown again.
        clearAnimation();
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            this.startAnimation(mAnimation);
        }
    }

}
