package com.fenrano.api.maps.model.animation;

import com.fenrano.api.maps.model.LatLng;

/**
 * for translate animation
 * set target latlng
 */
public final class TranslateAnimation extends Animation {
    /**
     * target latlng position
     */
    public LatLng mTarget;

    /**
     * Tags the instance as TRANSLATE. target is stored as given and may be null.
     */
    public TranslateAnimation(LatLng target) {
        mType = AnimationType.TRANSLATE;
        mTarget = target;
    }

    public LatLng getTarget() {
        return mTarget;
    }
}
