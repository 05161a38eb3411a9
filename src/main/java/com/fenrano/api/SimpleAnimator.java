/*
 * An animator driven from outside rather than by its own timer. start records the uptime start
 * time and notifies listeners. Each setCurrentFraction call maps the given fraction through the
 * interpolator and fires an update through the superclass. end and cancel share the ended flag, so
 * whichever comes first notifies its listeners and later calls do nothing until start is called
 * again. Listeners are notified from a copy of the list, so a listener may remove itself during a
 * callback.
 */
package com.fenrano.api;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.os.SystemClock;

import java.util.ArrayList;

public class SimpleAnimator extends InterpolatingAnimator {
    /**
     * Starts false, so isRunning reports true even before start is called.
     */
    public boolean ended = Boolean.FALSE;
    public long startTime = 0;
    public float animatedFraction = 0.0F;

    private void notifyStart() {
        ArrayList<Animator.AnimatorListener> listeners = getListeners();
        if (listeners != null) {
            // Iterating a clone keeps the loop valid if a listener adds or removes listeners from
            // inside its callback.
            ArrayList<Animator.AnimatorListener> list = (ArrayList<Animator.AnimatorListener>) listeners.clone();
            int count = list.size();
            int i = 0;
            while (i < count) {
                list.get(i).onAnimationStart(this);
                i = i + 1;
            }
        }
    }

    private void notifyEnd() {
        ArrayList<Animator.AnimatorListener> listeners = getListeners();
        if (listeners != null) {
            ArrayList<Animator.AnimatorListener> list = (ArrayList<Animator.AnimatorListener>) listeners.clone();
            int count = list.size();
            int i = 0;
            while (i < count) {
                list.get(i).onAnimationEnd(this);
                i = i + 1;
            }
        }
    }

    private void notifyCancel() {
        ArrayList<Animator.AnimatorListener> listeners = getListeners();
        if (listeners != null) {
            ArrayList<Animator.AnimatorListener> list = (ArrayList<Animator.AnimatorListener>) listeners.clone();
            int count = list.size();
            int i = 0;
            while (i < count) {
                list.get(i).onAnimationCancel(this);
                i = i + 1;
            }
        }
    }

    @Override
    public void cancel() {
        // Once ended is set, a later end or cancel fires no callback, so a cancelled animation
        // never also reports onAnimationEnd.
        if (!ended) {
            ended = Boolean.TRUE;
            notifyCancel();
        }
    }

    @Override
    public void end() {
        if (!ended) {
            ended = Boolean.TRUE;
            notifyEnd();
        }
    }

    public boolean isEnded() {
        return ended;
    }

    @Override
    public float getAnimatedFraction() {
        return animatedFraction;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public boolean isRunning() {
        return !ended;
    }

    @Override
    public void setCurrentFraction(float fraction) {
        // With no interpolator, the fraction is not stored and no update is sent, so
        // getAnimatedFraction keeps its previous value.
        TimeInterpolator interpolator = getInterpolator();
        if (interpolator != null) {
            animatedFraction = interpolator.getInterpolation(fraction);
            // Listeners read the new value through getAnimatedFraction, which is why it is stored
            // before this call.
            super.onAnimationUpdate(this);
        }
    }

    @Override
    public void start() {
        // Clearing ended lets an animator that was ended or cancelled be started again and report
        // end or cancel once more.
        ended = Boolean.FALSE;
        startTime = SystemClock.uptimeMillis();
        notifyStart();
    }

}
