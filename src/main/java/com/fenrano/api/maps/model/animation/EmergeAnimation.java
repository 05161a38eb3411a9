/*
 * Holds the start point for an emerge animation and marks itself as AnimationType.EMERGE in the
 * inherited mType field.
 */
package com.fenrano.api.maps.model.animation;

import com.fenrano.api.maps.model.LatLng;

/**
 * for emerge animation
 * set start point
 */
public final class EmergeAnimation extends Animation {
    /**
     * start point
     */
    public LatLng mStartPoint = null;

    public EmergeAnimation(LatLng startPoint) {
        mType = AnimationType.EMERGE;
        mStartPoint = startPoint;
    }

    public LatLng getStartPoint() {
        return mStartPoint;
    }
}
