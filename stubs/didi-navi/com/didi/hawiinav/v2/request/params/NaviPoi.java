// Stand-in for the DiDi navigation engine's route point (not served by any registry): a point of a route request,
// with its place id, name and where the point came from.
package com.didi.hawiinav.v2.request.params;

import com.didi.map.outer.model.LatLng;

public class NaviPoi {
    public LatLng point;
    public String uid;
    public String name;
    public int pointSource;

    @Override
    public String toString() {
        return "NaviPoi{" + name + ", " + point + ", uid=" + uid + "}";
    }
}
