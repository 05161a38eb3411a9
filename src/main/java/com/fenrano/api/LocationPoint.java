/*
 * A coordinate paired with an integer type, with equality and hashing based on both fields.
 */
package com.fenrano.api;

import com.didi.map.outer.model.LatLng;

public class LocationPoint {
    public LatLng latLng;
    public int type;

    @Override
    public boolean equals(Object other) {
        if (other instanceof LocationPoint) {
            LocationPoint locationPoint = (LocationPoint) other;
            // Equality needs the same type and a non-null latLng equal to the other point's.
            if (locationPoint != null && this.type == locationPoint.type && this.latLng != null && this.latLng.equals(locationPoint.latLng)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null latLng contributes 0, so type 2 with no latLng hashes to 62.
        return 31 * this.type + (this.latLng != null ? this.latLng.hashCode() : 0);
    }
}
