/*
 * Immutable point of interest: a position with its name and id, fixed at construction and exposed
 * by getters.
 */
package com.didi.nav.sdk.common.data;

import com.didi.map.outer.model.LatLng;

public class DiDiPoint {
    public final LatLng position;
    public final String poiID;
    public final String poiName;

    /**
     * The argument order is name before id, the reverse of the field declaration order.
     */
    public DiDiPoint(LatLng position, String poiName, String poiID) {
        this.position = position;
        this.poiName = poiName;
        this.poiID = poiID;
    }

    public String getPoiID() {
        return poiID;
    }

    public String getPoiName() {
        return poiName;
    }

    public LatLng getPosition() {
        return position;
    }
}
