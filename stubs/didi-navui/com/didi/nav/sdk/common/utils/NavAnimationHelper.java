// Stand-in for the DiDi navigation UI SDK's card animation helper (not served by any registry): starts the animator
// a card builds, after a delay, and tells the caller when it ends.
package com.didi.nav.sdk.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class NavAnimationHelper {
    public interface AnimationEndCallback {
        void onAnimationEnd();
    }

    public interface CreateAnimatorCallback {
        Animator onCreateAnimator(boolean isBegin);
    }

    /**
     * Cancels {@code previous} if it still runs, starts the animator {@code create} makes ({@code isBegin} is true
     * when there was none before) after {@code delay} ms, tells {@code end} when it ends, and returns it, for the
     * caller to pass back next time.
     */
    public Animator startAnimation(long delay, Animator previous, CreateAnimatorCallback create,
                                   final AnimationEndCallback end) {
        if (previous != null && previous.isRunning()) {
            previous.cancel();
        }
        Animator anim = create.onCreateAnimator(previous == null);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (end != null) {
                    end.onAnimationEnd();
                }
            }
        });
        anim.setStartDelay(delay);
        anim.start();
        return anim;
    }
}
