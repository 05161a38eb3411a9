// Stand-in for the DiDi map SDK's collision marker options (not served by any registry): a point and the bitmaps,
// each with its own anchor, that the collision group may choose from to show it.
package com.didi.map.outer.model;

import com.fenrano.api.BitmapDescriptor2;

import java.util.ArrayList;
import java.util.List;

public class CollisionMarkerOption {
    public final LatLng position;
    public final List<BitmapDescriptor2> anchorBitmaps = new ArrayList<>();
    public int type;
    public boolean is3D;

    public CollisionMarkerOption(LatLng position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void is3D(boolean is3D) {
        this.is3D = is3D;
    }

    public void addAnchorBitmap(BitmapDescriptor2 bitmap) {
        anchorBitmaps.add(bitmap);
    }
}
