/*
 * Contract for an item exposed to accessibility, giving its visibility, an id, its screen bounds,
 * touchable text and a hover-driven click.
 */
package com.fenrano.api;

import android.graphics.RectF;

public interface AccessibilityNode {
    boolean isAccessibilityEnable();

    boolean isVisible();

    int getAccessNodeId();

    RectF getScreenBound();

    String getTouchableContent();

    void performHoverEventClick();
}
