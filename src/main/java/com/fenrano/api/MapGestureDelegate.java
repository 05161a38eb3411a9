/*
 * Forwards map gesture callbacks to an optional caller listener. Each boolean event returns false,
 * and onMapStable does nothing, when no listener is set.
 */
package com.fenrano.api;

import androidx.annotation.Nullable;

import com.fenrano.api.maps.DiMap;

/**
 * 调用方监听转发类型
 */
public final class MapGestureDelegate implements MapGestureCallback {

    /**
     * Read on every event, so replacing or clearing it takes effect from the next gesture.
     */
    @Nullable
    public DiMap.OnMapGestureListener listener;

    public void setListener(DiMap.OnMapGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDoubleTap(float x, float y) {
        // The && short-circuits, so a missing listener yields false without a call; the other
        // boolean events follow the same rule.
        return null != listener && listener.onDoubleTap(x, y);
    }

    @Override
    public boolean onDown(float x, float y) {
        return null != listener && listener.onDown(x, y);
    }

    @Override
    public boolean onFling(float x, float y) {
        return null != listener && listener.onFling(x, y);
    }

    @Override
    public boolean onLongPress(float x, float y) {
        return null != listener && listener.onLongPress(x, y);
    }

    @Override
    public void onMapStable() {
        if (null != listener) {
            listener.onMapStable();
        }
    }

    @Override
    public boolean onScroll(float x, float y) {
        return null != listener && listener.onScroll(x, y);
    }

    @Override
    public boolean onSingleTap(float x, float y) {
        return null != listener && listener.onSingleTap(x, y);
    }

    @Override
    public boolean onUp(float x, float y) {
        return null != listener && listener.onUp(x, y);
    }
}
