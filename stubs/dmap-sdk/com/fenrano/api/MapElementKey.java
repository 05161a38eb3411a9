// Stand-in for the DMap SDK's map-element marker interface (not served by any registry): the bound getters its markers answer.
package com.fenrano.api;

import android.graphics.Rect;
import android.graphics.RectF;

public interface MapElementKey {
    Rect getBound();

    RectF getPixel20Bound(float scale);
}
