// Stand-in for the DiDi map SDK's bubble bitmap options (absent from the repository; there is no map
// renderer here): the base of the options that describe one bubble bitmap. Its text (toString) names
// the loader and the bubble; each option adds its own fields to it in getResourcePaths, the bitmap's
// cache key. Day, the first style and no noting direction unless a field is set.
package com.didi.map.base.bubble;

public abstract class BaseBubbleBitmapOpt {
    public final String loaderId;
    public final long bubbleId;
    public boolean night;
    public boolean v2;
    public int notingDirection;

    public BaseBubbleBitmapOpt(String loaderId, long bubbleId) {
        this.loaderId = loaderId;
        this.bubbleId = bubbleId;
    }

    public abstract String getResourcePaths();

    public boolean isNight() {
        return night;
    }

    public boolean isV2() {
        return v2;
    }

    public int getNotingDirection() {
        return notingDirection;
    }

    @Override
    public String toString() {
        return loaderId + '|' + bubbleId + '|';
    }
}
