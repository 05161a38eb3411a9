/*
 * Bitmap options for a camera bubble: a camera type fixed at construction, plus a mutable
 * direction and a two-element combine size that a loader reads back when it draws.
 */
package com.fenrano.api;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class CameraBubbleOpt extends BaseBubbleBitmapOpt {

    public final int cameraType;
    public int direction;
    /**
     * Holds the x and y values from setCombineSize; getCombineSize returns this same array, so
     * callers share it.
     */
    public int[] combineSize = new int[2];

    public CameraBubbleOpt(long bubbleId, String loaderId, int cameraType) {
        super(loaderId, bubbleId);
        this.cameraType = cameraType;
    }

    public int getCameraType() {
        return cameraType;
    }

    public int getDirection() {
        return direction;
    }

    public int[] getCombineSize() {
        return combineSize;
    }

    @Override
    public String getResourcePaths() {
        // The key is the parent's toString, "camera", the isNight value only while
        // NotingConfig.useNoting is on, and a closing '|'.
        return super.toString() + "camera" + (NotingConfig.useNoting ? isNight() : "") + "|";
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setCombineSize(int x, int y) {
        this.combineSize[0] = x;
        this.combineSize[1] = y;
    }
}
