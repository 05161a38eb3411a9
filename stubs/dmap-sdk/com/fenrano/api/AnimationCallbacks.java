// Stand-in for the DiDi map SDK's marker animation (under the copied SDK's renamed name; not in the repository): the
// animation's kind and the listener told when it starts and ends.
package com.fenrano.api;

import com.fenrano.api.maps.model.animation.Animation;

public class AnimationCallbacks {
    public final Animation.AnimationType type;
    private AnimationListener listener;

    public AnimationCallbacks(Animation.AnimationType type) {
        this.type = type;
    }

    public AnimationListener getListener() {
        return listener;
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
