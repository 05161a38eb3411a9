/*
 * Keeps an extended map reference and a visibility flag, and forwards positions and visibility to
 * the object returned by the map's co method. attach must supply an extended map before
 * updatePosition or setVisible reach the map; stop hides and detaches.
 */
package com.fenrano.api;

import androidx.annotation.Nullable;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;

/**
 * position layer manager
 */
public final class PositionLayer {

    @Nullable
    public DidiMapExt didiMap;

    public boolean visible = false;

    public void attach(LatLng position, DidiMap didiMap) {
        if (didiMap instanceof DidiMapExt) {
            this.didiMap = (DidiMapExt) didiMap;
        }
        // A non-extended map with no earlier map leaves nothing to update.
        if (this.didiMap == null) return;
        updatePosition(position);
    }


    public void setVisible(boolean visible) {
        // A value set before attach is only stored and takes effect through the next
        // updatePosition.
        if (this.visible == visible) return;
        this.visible = visible;
        if (didiMap != null) {
            didiMap.co().D(visible);
        }
    }

    public void updatePosition(LatLng position) {
        if (didiMap != null) {
            didiMap.co().b(position);
            // Reasserts visibility after each move while visible, but never hides here.
            if (visible)
                didiMap.co().D(true);
        }
    }

    public void stop() {
        if (didiMap != null){
            didiMap.co().D(false);
            // visible is reset only when a map was attached.
            visible = false;
        }
        didiMap = null;
    }

}
