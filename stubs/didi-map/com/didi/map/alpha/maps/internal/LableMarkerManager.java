// Stand-in for the DiDi map SDK's label-marker manager (not served by any registry): the text labels the SDK draws
// beside markers. A map that draws nothing makes no labels, so there is none to remove with a marker.
package com.didi.map.alpha.maps.internal;

import com.fenrano.api.ControlledMarker;

public final class LableMarkerManager {
    private LableMarkerManager() {
    }

    public static void removeOtherMarker(ControlledMarker marker) {
    }
}
