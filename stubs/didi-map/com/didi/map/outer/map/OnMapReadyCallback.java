// Stand-in for the DiDi map SDK's map-ready callback (not served by any registry).
package com.didi.map.outer.map;

public interface OnMapReadyCallback {
    void onMapReady(DidiMap map);
}
