// Stand-in for the DMap SDK's public camera position (not in the repository): the point the map looks at, its zoom
// level, tilt and bearing.
package com.fenrano.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final double zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, double zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
