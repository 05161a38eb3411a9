// Stand-in for the DiDi map SDK's collision marker (not served by any registry): a marker a collision group keeps.
package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

public class CollisionMarker {
    private final CollisionGroup group;
    private final CollisionMarkerOption option;
    private float zIndex;
    private DidiMap.MarkerClickListener clickListener;

    CollisionMarker(CollisionGroup group, CollisionMarkerOption option) {
        this.group = group;
        this.option = option;
    }

    public LatLng getPosition() {
        return option.position;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setOnClickListener(DidiMap.MarkerClickListener listener) {
        clickListener = listener;
    }

    public void remove() {
        group.removeMarker(this);
    }
}
