package com.fenrano.api.maps.model.animation;

/**
 * for alpha animation
 * set from alpha and to alpha
 */
public final class AlphaAnimation extends Animation {
    /**
     * animation start alpha
     */
    public float mFromAlpha;
    /**
     * animation end alpha
     */
    public float mToAlpha;
    /**
     * Tags the instance as ALPHA. Both values are stored as given, with no range check.
     */
    public AlphaAnimation(float fromAlpha, float toAlpha) {
        mType = AnimationType.ALPHA;
        mFromAlpha = fromAlpha;
        mToAlpha = toAlpha;
    }

    /**
     * @return start alpha of animation
     */
    public float getFromAlpha() {
        return mFromAlpha;
    }

    /**
     * @return end alpha of animation
     */
    public float getToAlpha() {
        return mToAlpha;
    }
}
