// Stand-in for the DiDi map SDK's camera position (under the copied SDK's renamed name; not in the repository): the
// point the map looks at, its zoom level, tilt and bearing.
package com.fenrano.api;

import com.didi.map.outer.model.LatLng;

public final class CameraPosition3 {
    public final LatLng target;
    public final double zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition3(LatLng target, double zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
