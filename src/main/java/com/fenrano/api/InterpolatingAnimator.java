/*
 * A ValueAnimator that registers itself as its own update listener and forwards updates to one
 * stored listener. When the frame interval is above 16 ms, updates arriving sooner than the
 * interval are dropped. An end listener forwards one more update, so the last value still reaches
 * the stored listener even if throttling skipped it.
 */
package com.fenrano.api;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.didi.hawaii.utils.HWSystem;

public class InterpolatingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public static final int DEFAULT_FRAME_INTERVAL = 16;
    public static final int MIN_FPS = 1;
    public int frameIntervalMs = DEFAULT_FRAME_INTERVAL;
    public long lastUpdateTime;
    public AnimatorUpdateListener updateListener;

    public class AnimationEndListener extends AnimatorListenerAdapter {
        private AnimationEndListener() {
        }

        /**
         * This runs without the interval check, so the end state is always delivered.
         */
        public void onAnimationEnd(Animator animator) {
            if (InterpolatingAnimator.this.updateListener != null) {
                InterpolatingAnimator.this.updateListener.onAnimationUpdate(InterpolatingAnimator.this);
            }
        }
    }

    public InterpolatingAnimator() {
        addListener(new AnimationEndListener());
    }

    /**
     * Each call replaces the stored listener; only the most recent one receives updates.
     */
    public void addUpdateListener(AnimatorUpdateListener listener) {
        super.addUpdateListener(this);
        this.updateListener = listener;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        if (this.updateListener != null) {
            long currentTime = HWSystem.currentTime();
            // With setFps(2) the interval is 32 ms, so an update passes once 31 ms have elapsed
            // since the last forwarded one.
            if (this.frameIntervalMs <= DEFAULT_FRAME_INTERVAL || currentTime - this.lastUpdateTime >= ((long) (this.frameIntervalMs - MIN_FPS))) {
                this.updateListener.onAnimationUpdate(animator);
                this.lastUpdateTime = currentTime;
            }
        }
    }

    public void setFps(int fps) {
        // The interval is 16 ms times the argument, so a larger value gives fewer updates.
        this.frameIntervalMs = DEFAULT_FRAME_INTERVAL * fps;
    }
}
