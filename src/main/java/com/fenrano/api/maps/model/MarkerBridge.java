/*
 * Static helpers between ControlledMarker and Marker: wrap builds a new Marker on every call, and
 * unwrap returns the one it holds.
 */
package com.fenrano.api.maps.model;

import com.fenrano.api.ControlledMarker;

public final class MarkerBridge {

    public static Marker wrap(ControlledMarker marker) {
        return new Marker(marker);
    }

    public static ControlledMarker unwrap(Marker marker) {
        return marker.getInternalMarker();
    }
}
