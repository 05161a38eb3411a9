/*
 * Draggable FrameLayout that positions itself through its translation values rather than its
 * layout position. When the watermark-move setting is on, onTouchEvent follows the finger, keeping
 * the view within 15 pixels beyond the parent's edges, and reports each step to a MoveListener.
 * The initLocation methods instead snap it to one of four parent corners chosen from a position
 * name, the 90 and 270 variants adding half-difference offsets between its width and height. The
 * last released drag position is kept in static fields shared by every instance.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.ui.main.watermark.util.WMlocationUtil;
import com.android.project.util.CameraSetUtil;

public class MyFrameLayout extends FrameLayout {
    /**
     * Time of the last ACTION_DOWN in milliseconds, used on ACTION_UP to tell a short tap from a
     * drag.
     */
    public long time;
    /**
     * Current translation applied to the view; drag deltas are added to these values, not read
     * back from the view.
     */
    public float translationX;
    public float translationY;
    /**
     * Last raw finger coordinates, updated after each move so every ACTION_MOVE applies only the
     * distance since the previous event.
     */
    public float actionX;
    public float actionY;
    /**
     * Static, so the last drag-released position is shared across all instances; every
     * initLocation method resets both to 0.
     */
    public static float originTranslationX;
    public static float originTranslationY;
    public float originTranslationX270;
    public float originTranslationY270;
    public float originTranslationX90;
    public float originTranslationY90;
    public boolean isMove = true;
    public MoveListener listener;

    public MyFrameLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * With moving disabled the view is pinned at zero translation. When called from a constructor
     * the listener is still null, so no move callback fires there.
     */
    public void init(){

        isMove = CameraSetUtil.isWaterMarkMove();
        if(!isMove){
            originTranslationX = 0;
            originTranslationY = 0;
            translationX = originTranslationX;
            translationY = originTranslationY;
            setTranslationX(translationX);
            setTranslationY(translationY);
            if(listener != null){
                listener.move(translationX, translationY);
            }
        }

    }

    /**
     * Angle in degrees, between -180 and 180, of the line from pointer 1 to pointer 0; the event
     * must hold at least two pointers.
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
        // Straight-line distance between the first two pointers; for points (0,0) and (3,4) it is
        // 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Needs a laid-out view whose parent is a View, since offsets come from both sizes. Indexes 0
     * to 3 pick a corner; any other index keeps the previous translation but still notifies the
     * listener. Example with a 1080x1920 parent and a 400x200 view: index 3 gives X = 1080 - 400 =
     * 680 and Y = 200 - 1920 = -1720.
     */
    public void initLocation(String position){
        originTranslationX = 0;
        originTranslationY = 0;
        if(originTranslationX == 0 && originTranslationY == 0){
            int locationPosition = WMlocationUtil.getLocationPosition(position);
            View parent = (View) getParent();
            switch (locationPosition){
                case 0:
                    translationX = 0;
                    translationY = 0;
                    break;
                case 1:
                    translationX = parent.getWidth() - getWidth();
                    translationY = 0;
                    break;
                case 2:
                    translationX = 0;
                    translationY = getHeight() - parent.getHeight();
                    break;
                case 3:
                    translationX = parent.getWidth() - getWidth();
                    translationY = getHeight() - parent.getHeight();
                    break;
            }
            setTranslationX(translationX);
            setTranslationY(translationY);
        }
        if(listener != null){
            listener.move(translationX, translationY);
        }
    }

    /**
     * The half-difference terms use integer division. Example with a 1080x1920 parent and a
     * 400x200 view at index 0: X = 1080 - 400 + 100 = 780, and Y = -100 minus moveLine, which for
     * "Center" or "Red" is (1920 - 400) / 2 = 760, giving -860. The result is also saved in
     * originTranslationX270 and originTranslationY270.
     */
    public void initLocation270(String position){
        originTranslationX = 0;
        originTranslationY = 0;
        if(originTranslationX == 0 && originTranslationY == 0){
            int locationPosition = WMlocationUtil.getLocationPosition(position);
            View parent = (View) getParent();

            switch (locationPosition){
                case 0:
                    translationX = parent.getWidth() - getWidth() + (getWidth() - getHeight()) / 2;
                    translationY = (getHeight() - getWidth()) / 2 - moveLine(position);
                    break;
                case 1:
                    translationX = parent.getWidth() - getWidth() + (getWidth() - getHeight()) / 2;
                    translationY = (getWidth() - parent.getHeight()) + (getHeight() - getWidth()) / 2;
                    break;
                case 2:
                    translationX = (getHeight() - getWidth()) / 2;
                    translationY = (getHeight() - getWidth()) / 2;
                    break;
                case 3:
                    translationX = (getHeight() - getWidth()) / 2;
                    translationY = (getWidth() - parent.getHeight()) + (getHeight() - getWidth()) / 2;
                    break;
            }

            Log.e("ceshi", "initLocation90: position == " + locationPosition + ", " + translationY);
            setTranslationX(translationX);
            setTranslationY(translationY);
            originTranslationX270 = translationX;
            originTranslationY270 = translationY;
        }
        if(listener != null){
            listener.move(translationX, translationY);
        }
    }

    /**
     * Same scheme as initLocation270 with the corners arranged differently, saving its result into
     * originTranslationX90 and originTranslationY90.
     */
    public void initLocation90(String position){

        originTranslationX = 0;
        originTranslationY = 0;
        if(originTranslationX == 0 && originTranslationY == 0){
            int locationPosition = WMlocationUtil.getLocationPosition(position);
            View parent = (View) getParent();
            switch (locationPosition){
                case 0:
                    translationX = (getHeight() - getWidth()) / 2;
                    translationY = (getHeight() - parent.getHeight()) + (getWidth() - getHeight()) / 2 + moveLine(position);
                    break;
                case 1:
                    translationX = (getHeight() - getWidth()) / 2;
                    translationY = (getHeight() - getWidth()) / 2;

                    // Only the "Brother" position at index 1 gets this extra shift, the same
                    // height-proportional amount taken off both axes.
                    if("Brother".equals(position)){
                        float v = getHeight() * 0.20000005f / 1.2f;
                        translationX -= v;
                        translationY -= v;
                    }
                    break;
                case 2:
                    translationX = parent.getWidth() - getHeight() + (getHeight() - getWidth()) / 2;
                    translationY = (getHeight() - parent.getHeight()) + (getWidth() - getHeight()) / 2;
                    break;
                case 3:
                    translationX = parent.getWidth() - getHeight() + (getHeight() - getWidth()) / 2;
                    translationY = (getHeight() - getWidth()) / 2;
                    break;
            }
            setTranslationX(translationX);
            setTranslationY(translationY);
            originTranslationX90 = translationX;
            originTranslationY90 = translationY;
        }
        if(listener != null){
            listener.move(translationX, translationY);
        }
    }
    /**
     * Extra vertical offset used at index 0 by both rotated placements: half the gap between
     * parent height and view width for "Center" or "Red", and 0 for any other name, including null
     * or empty.
     */
    private int moveLine(String position){
        if(TextUtils.isEmpty(position)){
            return 0;
        }
        if(position.equals("Center") || position.equals("Red")){
            return (((View) getParent()).getHeight() - getWidth()) / 2;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Stops ancestors such as scrolling containers from taking over the gesture while the
        // finger is on this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With moving disabled, touches get the default FrameLayout handling and the view stays
        // where it is.
        if(!isMove){
            return super.onTouchEvent(event);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                time = System.currentTimeMillis();
                // Raw coordinates are relative to the screen, so the translation this view applies
                // to itself does not distort the deltas.
                actionX = event.getRawX();
                actionY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float translationX = this.translationX + event.getRawX() - actionX;
                float translationY = this.translationY + event.getRawY() - actionY;
                int parentWidth = ((View) getParent()).getWidth();
                int parentHeight = ((View) getParent()).getHeight();
                float v_X = -15;
                float v_Y = -15;
                Log.e("ceshi", "onTouchEvent: getLeft() == " + getLeft() + ", " + translationX + ", " + getTop() + ", " + translationY);
                // Each axis is checked separately: a step that would put an edge more than 15
                // pixels outside the parent keeps the old value on that axis only, so a diagonal
                // drag slides along the edge. Example with getLeft() 0: a candidate X of -20 gives
                // -20 < -15, so X stays.
                if (getLeft() + translationX < v_X || (getLeft() + translationX + getWidth()) > (parentWidth - v_X)) {
                    translationX = this.translationX;
                }
                if (getTop() + translationY < v_Y || (getTop() + translationY + getHeight()) > (parentHeight - v_Y)) {
                    translationY = this.translationY;
                }
                this.translationX = translationX;
                this.translationY = translationY;
                setTranslationX(translationX);
                setTranslationY(translationY);
                // The anchor is reset even when an axis was clamped, so the rejected distance is
                // dropped instead of building up.
                actionX = event.getRawX();
                actionY = event.getRawY();
                if(listener != null){
                    listener.move(this.translationX, this.translationY);
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            {
                // A short tap is not treated as the end of a drag
                if (System.currentTimeMillis() - time < 150) {
                    return super.onTouchEvent(event);
                }
                // Only releases of 150 ms or more store the position in the shared static fields
                // and consume the event.
                originTranslationX = this.translationX;
                originTranslationY = this.translationY;
                View parent = (View) getParent();
                Log.e("ceshi", "onTouchEvent: translationX == " + translationX + ", " + translationY
                        + ", " + getHeight() + ", " + getWidth()
                        + ", " + parent.getHeight() + ", " + parent.getWidth());
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Repositions without the bounds check and without calling the listener, so a listener that
     * calls this starts no callback loop.
     */
    public void move(float x,float y) {
        this.translationX = x;
        this.translationY = y;
        setTranslationX(this.translationX);
        setTranslationY(this.translationY);
    }

    public interface MoveListener{
        void move(float x, float y);
    }

    public void setMoveListener(MoveListener listener){
        this.listener = listener;
    }

}
