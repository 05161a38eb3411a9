// Stand-in for the DMap SDK's public marker animation base (not in the repository): the kind of an animation and
// the listener told when it starts and ends.
package com.fenrano.api.maps.model.animation;

public abstract class Animation {
    public enum AnimationType {
        ALPHA, EMERGE, ROTATE, TRANSLATE
    }

    public AnimationType mType;

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
