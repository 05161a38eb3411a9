/*
 * A TextView the user can drag with one finger, kept inside its parent, and pinch to scale and
 * twist to rotate with two fingers. A touch lasting under 150 ms from down to up counts as a tap
 * instead: it snaps the view back to its last committed translation and calls clickListener. All
 * gesture state lives in fields shared between successive onTouchEvent calls: moveType, the last
 * raw pointer position, the current and committed translation, and the reference finger spacing
 * and angle. ACTION_DOWN and ACTION_POINTER_DOWN set that state up, ACTION_MOVE advances it, and
 * the up events either commit it or roll it back.
 */
package com.android.project.ui.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class ZoomText extends TextView{

    /**
     * Cumulative scale factor, starting at 1. Each two-finger move multiplies it by the ratio of
     * the new finger spacing to the previous one.
     */
    public float scale=1;

    public interface ClickListener{
        void click();
    }

    public ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // 0: idle, 1: single-finger drag, 2: two-finger scale/rotate
    public int moveType;
    /**
     * Raw screen position of the pointer at the previous event. It is reset after every drag step,
     * so each move adds only the delta since the last one.
     */
    public float actionX;
    public float actionY;
    /**
     * Translation committed at the end of the last long gesture. A tap restores the view to it.
     */
    public float originTranslationX;
    public float originTranslationY;

    /**
     * Running translation during a drag. It is applied directly with setTranslationX/Y and only
     * copied to the origin fields on a non-tap release.
     */
    public float translationX;
    public float translationY;
    /**
     * spacing and degree are the finger distance and angle at the previous two-finger event.
     * rotation is the accumulated angle applied to the view.
     */
    public float spacing;
    public float degree;
    public float rotation;

    /**
     * Time of the last ACTION_DOWN, used to tell a tap from a gesture.
     */
    public long time;



    public ZoomText(Context context) {
        this(context,null);
    }

    public ZoomText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ZoomText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable makes the base onTouchEvent return true for ACTION_DOWN, so the view
        // keeps receiving the rest of the gesture.
        this.setClickable(true);
    }

    /**
     * Euclidean distance between pointers 0 and 1. It needs at least two pointers, which holds
     * only while moveType is 2.
     */
    private float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    /**
     * atan2 gives the angle of the line from pointer 1 to pointer 0, converted to degrees in the
     * range -180 to 180.
     */
    private float getDegree(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y,
                delta_x);
        return (float) Math.toDegrees(radians);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Masking off the pointer index bits lets ACTION_POINTER_DOWN/UP match whichever finger
        // triggered them.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                moveType = 1;
                time=System.currentTimeMillis();
                actionX=motionEvent.getRawX();
                actionY=motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (moveType==1){
                    // Example: translationX 10, pointer moved from raw x 200 to 230, so moveX = 10
                    // + 30 = 40.
                    float moveX=translationX+(motionEvent.getRawX()-actionX);
                    float moveY=translationY+(motionEvent.getRawY()-actionY);
                    int width=((View)getParent()).getWidth();
                    int height=((View)getParent()).getHeight();
                    Log.e("ceshi","onTouchEvent: getLeft() == "+getLeft()+", "+moveX+", "+getTop()+", "+moveY);
                    // Each axis is checked separately. If the layout edge plus the new translation
                    // would leave the parent, that axis keeps its old translation while the other
                    // may still move. The check uses the unscaled width and height.
                    if (getLeft()+moveX<0||getLeft()+ moveX+getWidth()>width){
                        moveX=translationX;
                    }
                    if (getTop()+moveY<0||getTop()+ moveY+getHeight()>height){
                        moveY=translationY;
                    }
                    translationX=moveX;
                    translationY=moveY;
                    this.setTranslationX(moveX);
                    this.setTranslationY(moveY);
                    // The reference is moved even when a step was rejected, so the finger must
                    // travel back before the view follows again.
                    actionX=motionEvent.getRawX();
                    actionY=motionEvent.getRawY();

                }else if (moveType==2) {
                    float newDst = getSpacing(motionEvent);;
                    // Example: spacing 100 → 150 with scale 1 gives scale 1.5. Because the spacing
                    // is then updated, the next move compares against 150.
                    scale=scale*newDst/spacing;
                    spacing=newDst;
                    this.setScaleX(scale);
                    this.setScaleY(scale);
                    float newDegree=getDegree(motionEvent);
                    // Example: rotation 350 and the angle grows by 20, giving 370. The check below
                    // wraps it to 10.
                    float rotate=rotation+(newDegree-degree);
                    degree=newDegree;
                    this.rotation=rotate;
                    // Keeps the stored rotation between -360 and 360 by shifting one full turn.
                    if (this.rotation>360){
                        this.rotation=rotate-360;
                    }
                    if (this.rotation<-360){
                        this.rotation=rotate+360;
                    }
                    this.setRotation(rotation);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Spacing and angle are captured here as the first reference for the two-finger
                // branch of ACTION_MOVE, which then moves them on with each event.
                moveType=2;
                spacing= getSpacing(motionEvent);
                degree=getDegree(motionEvent);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                moveType=0;
                // ACTION_POINTER_UP also lands here and sets moveType to 0. After lifting one of
                // two fingers, the remaining finger no longer drags until a new ACTION_DOWN.
                if (System.currentTimeMillis()-time<150) {
                    this.setTranslationX(originTranslationX);
                    this.setTranslationY(originTranslationY);
                    translationX=originTranslationX;
                    translationY=originTranslationY;
                    if (clickListener!=null)
                    clickListener.click();
                }else {
                    // A release after 150 ms or more commits the current position, so the next tap
                    // returns here.
                    originTranslationX=translationX;
                    originTranslationY=translationY;
                    Log.e("ceshi", "onTouchEvent: translationX == "+translationX+", "+translationY);
                }

                break;
        }
        // The base class still sees every event, so normal TextView click handling runs alongside
        // the gesture code.
        return super.onTouchEvent(motionEvent);
    }
}
