/*
 * Wraps an opaque core object and routes moving and removal through a MarkerViewControl, passing
 * both itself and the core. It reports no screen or pixel bounds.
 */
package com.fenrano.api;

import android.graphics.Rect;
import android.graphics.RectF;

import com.didi.map.alpha.maps.internal.MarkerViewControl;
import com.didi.map.outer.model.LatLng;

public class MarkerView implements MapElementKey {

    public Object core;
    public final MarkerViewControl control;

    public MarkerView(MarkerViewControl control, Object markerViewCore) {
        this.control = control;
        this.core = markerViewCore;
    }

    @Override
    public Rect getBound() {
        return null;
    }

    @Override
    public RectF getPixel20Bound(float scale) {
        return null;
    }

    public void setCenter(LatLng center) {
        control.setCenter(this, core, center);
    }

    public void remove() {
        control.remove(this, core);
        // Dropping the core after removal means a later setCenter hands the control a null core.
        core = null;
    }

}
