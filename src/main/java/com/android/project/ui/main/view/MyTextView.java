/*
 * RelativeLayout that times each press: a release within 150 ms restores the saved origin
 * translation, and a longer press stores translationX and translationY as the new origin.
 * setClickable(true) makes the default onTouchEvent consume ACTION_DOWN, so the matching release
 * is delivered here.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyTextView extends RelativeLayout {
    public float translationX;
    public float translationY;
    public float actionX;
    public float actionY;
    public float originTranslationX;
    public float originTranslationY;
    public int moveType;
    public float spacing;
    public float degree;
    public float rotation;
    public long time;
    public float scale = 1f;
    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }


    /**
     * Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0; the event must
     * hold two pointers.
     */
    private float getDegree(MotionEvent event) {
        double v = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        return (float) Math.toDegrees(Math.atan2(y, v));
    }

    /**
     * 获取触摸点距离
     * @param event
     * @return
     */
    private float getSpacing(MotionEvent event) {
        // Uses the first two pointers; for points (0,0) and (3,4) the spacing is 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keeps ancestors from intercepting the gesture, so a scrolling parent does not take the
        // press away.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                time = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP: {
                // A short tap snaps back to the last settled position
                if (System.currentTimeMillis() - time < 150) {
                    setTranslationX(originTranslationX);
                    setTranslationY(originTranslationY);
                    return super.onTouchEvent(event);
                }
                originTranslationX = this.translationX;
                originTranslationY = this.translationY;
                break;
            }
            // Second-finger down and up events are accepted but change no state.
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
        }
        return super.onTouchEvent(event);
    }
}
