// Stand-in for the DiDi map SDK's collision group options (not served by any registry): the screen margin its
// markers keep clear of.
package com.didi.map.outer.model;

import android.graphics.Rect;

public class CollisionGroupOption {
    public final Rect screenPadding = new Rect();

    public void setScreenPadding(Rect padding) {
        screenPadding.set(padding);
    }
}
