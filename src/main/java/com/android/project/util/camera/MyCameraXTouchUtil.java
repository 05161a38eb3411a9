/*
 * Turns touches on a camera PreviewView into actions on the shared MyCameraX: pinch changes zoom,
 * a double tap resets zoom to 1x, and a confirmed single tap focuses at the touch point and then
 * passes the event to an optional listener. The constructor installs one touch listener that feeds
 * every event to both gesture detectors and consumes it.
 */
package com.android.project.util.camera;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.view.PreviewView;

/**
 * 相机触摸工具
 */
public class MyCameraXTouchUtil {
    public static final String TAG = "MyCameraXTouchUtil";

    public ViewClickListener viewClickListener;

    public ScaleGestureDetector scaleGestureDetector; // 缩放
    public GestureDetector gestureDetector; // 点击

    public MyCameraXTouchUtil(Context mContext, PreviewView previewView) {

        // With a null view no detectors or touch listener are installed, and the object does
        // nothing.
        if (previewView == null)
            return;

        // 创建手势检测器
        scaleGestureDetector = new ScaleGestureDetector(mContext, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // 处理缩放手势
                float scaleFactor = detector.getScaleFactor();
                // The factor is relative to the previous scale event, so each call multiplies the
                // current zoom by a small step.
                MyCameraX.instance().handleZoomGesture(scaleFactor);
                Log.e(TAG, "scaleGestureDetector onScale: "+scaleFactor);
                return true;
            }
        });

        // 创建手势检测器
        gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.e(TAG, "gestureDetector onDoubleTap: ");
                // 双击归位
                resetZoom();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout has passed, so a double tap resets zoom
                // without also focusing.
                autoFocus(previewView, e.getX(), e.getY());

                if (viewClickListener != null)
                    viewClickListener.clickSurfaceView(e);

                Log.e(TAG, "gestureDetector onSingleTapConfirmed: ");
                return true;
            }
        });

        // 设置触摸监听器
        previewView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // 处理手势
                scaleGestureDetector.onTouchEvent(event);
                gestureDetector.onTouchEvent(event);
                // Consumes every event so the detectors receive the whole gesture, which also
                // stops the view's own click handling.
                return true;
            }
        });
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void autoFocus(PreviewView previewView, float x, float y) {
        // For a 1080x1440 view, the pair (-1, -1) focuses at (540, 720).
        if (x == -1 && y == -1){// 坐标为 -1 时对焦视图中心
            MyCameraX.instance().cameraFocus(previewView, previewView.getWidth()/2, previewView.getHeight()/2);
        }else {
            MyCameraX.instance().cameraFocus(previewView, x, y);
        }
    }

    private void resetZoom() {
        // Sets exactly 1x without the clamping that pinch zoom applies.
        MyCameraX.instance().cameraZoom(1f);
    }

    public interface ViewClickListener {
        void clickSurfaceView(MotionEvent e);
    }
}
