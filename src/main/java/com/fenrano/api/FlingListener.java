/*
 * Callback for a fling gesture, given two motion events and the velocities.
 */
package com.fenrano.api;

import android.view.MotionEvent;

public interface FlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
