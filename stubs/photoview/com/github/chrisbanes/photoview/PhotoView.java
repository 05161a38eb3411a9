// Stand-in for PhotoView 2.x (not served here): an ImageView that fits its picture in the centre and
// lets the user zoom it (pinch, double tap) and pan it while zoomed. A single tap is a click.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike PhotoView 2.x, a pan has no fling and zoom changes jump without animation; setScaleType
 * is not redirected, so calling it drops the MATRIX type this view draws with.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix mBase = new Matrix(), mZoom = new Matrix(), mDraw = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f, Math.min(MAX_SCALE, zoom() * detector.getScaleFactor())) / zoom();
                mZoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between 1x and 2x; PhotoView 2.x steps through its minimum, medium (1.75
                // by default) and maximum scales.
                if (zoom() > 1f) {
                    mZoom.reset();
                } else {
                    mZoom.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mZoom.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mZoom != null) {
            mZoom.reset();
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // PhotoView 2.x lets a parent take a drag that reaches a zoomed picture's edge; this stub
        // keeps every drag while zoomed.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // A zoomed picture keeps the drag; otherwise a parent (a ViewPager) may take it.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(zoom() > 1f);
        return true;
    }

    private float zoom() {
        float[] values = new float[9];
        mZoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** The base matrix fits the picture in the view's centre. */
    private void fit() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) return;
        mBase.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /** Keeps the picture centred where it is smaller than the view and without gaps where larger. */
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            mDraw.set(mBase);
            mDraw.postConcat(mZoom);
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDraw.mapRect(rect);
            mZoom.postTranslate(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()));
        }
        mDraw.set(mBase);
        mDraw.postConcat(mZoom);
        setImageMatrix(mDraw);
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) return (size - end - start) / 2;
        if (start > 0) return -start;
        return end < size ? size - end : 0;
    }
}
