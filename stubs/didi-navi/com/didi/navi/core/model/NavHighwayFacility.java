// Stand-in for the DiDi navigation engine's highway facility ahead (not served by any registry).
package com.didi.navi.core.model;

import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class NavHighwayFacility {
    private final String facilityName;
    private final int kind;
    private final ArrayList<Integer> subKinds;
    private final LatLng point;
    private final int remainDistance;

    public NavHighwayFacility(String facilityName, int kind, ArrayList<Integer> subKinds, LatLng point, int remainDistance) {
        this.facilityName = facilityName;
        this.kind = kind;
        this.subKinds = subKinds;
        this.point = point;
        this.remainDistance = remainDistance;
    }

    public String getFacilityName() { return facilityName; }
    public int getKind() { return kind; }
    public ArrayList<Integer> getSubKinds() { return subKinds; }
    public LatLng getPoint() { return point; }
    public int getRemanenDistance() { return remainDistance; }
}
