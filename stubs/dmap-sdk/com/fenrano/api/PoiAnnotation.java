// Stand-in for the DiDi map SDK's POI label (under the copied SDK's renamed name; not in the repository): a named
// point on the map.
package com.fenrano.api;

import com.didi.map.outer.model.LatLng;

public class PoiAnnotation {
    public final String name;
    public final LatLng position;
    public final String poiId;

    public PoiAnnotation(String name, LatLng position, String poiId) {
        this.name = name;
        this.position = position;
        this.poiId = poiId;
    }
}
