/*
 * Holds a color, an animation duration and a z-index, all starting at zero. Each setter returns
 * this, so calls can be chained.
 */
package com.fenrano.api;

/**
 * pure data
 */
public class OverlayStyle {
    public int mColor = 0;
    public long mAnimationDuration = 0L;
    public int mZIndex = 0;

    public OverlayStyle(){}

    public OverlayStyle setAnimationDuration(long duration){
        mAnimationDuration=duration;
        return this;
    }
    public OverlayStyle setColor(int color){
        mColor=color;
        return this;
    }
    public OverlayStyle setZIndex(int zIndex){
        mZIndex=zIndex;
        return this;
    }

    public long getAnimationDuration() {
        return mAnimationDuration;
    }

    public int getColor() {
        return mColor;
    }

    public int getZIndex() {
        return mZIndex;
    }
}
