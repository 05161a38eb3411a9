/*
 * Axis-aligned latitude/longitude box given by its southwest and northeast corners, where a
 * southwest longitude greater than the northeast one means the box wraps across the 180 meridian.
 * contains, getCenter and including all honour that wrapped case. including and Builder.include
 * grow the box toward whichever edge needs the smaller eastward sweep, measured by contentAbove
 * and contentBelow. Builder gathers points one at a time and build makes the box, while including
 * returns a new box and leaves this one unchanged.
 */
package com.fenrano.api.maps.model;

import java.util.Iterator;
import java.util.List;

public final class LatLngBounds {
    public final LatLng northeast;
    public final LatLng southwest;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    private boolean latitudeInRange(double latitude) {
        return this.southwest.latitude <= latitude && latitude <= this.northeast.latitude;
    }

    private boolean longitudeInRange(double longitude) {
        // When west is greater than east the range wraps, so a longitude passes if it lies on
        // either side; with west 170 and east -170, both 175 and -175 are inside while 0 is not.
        return this.southwest.longitude <= this.northeast.longitude ? this.southwest.longitude <= longitude && longitude <= this.northeast.longitude : this.southwest.longitude <= longitude || longitude <= this.northeast.longitude;
    }

    public static LatLngBounds.Builder builder() {
        return new LatLngBounds.Builder();
    }

    public boolean contains(LatLng latLng) {
        return this.latitudeInRange(latLng.latitude) && this.longitudeInRange(latLng.longitude);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof LatLngBounds)) {
            return false;
        } else {
            LatLngBounds latLngBounds = (LatLngBounds)object;
            return !this.southwest.equals(latLngBounds.southwest) ? false : this.northeast.equals(latLngBounds.northeast);
        }
    }

    public LatLng getCenter() {
        double centerLat = (this.southwest.latitude + this.northeast.latitude) / 2.0D;
        double eastLng = this.northeast.longitude;
        double westLng = this.southwest.longitude;
        // A wrapped box shifts its east edge by 360 before averaging: west 170 and east -170 give
        // east 190 and a center longitude of 180.
        if (!(westLng <= eastLng)) {
            eastLng += 360.0D;
        }

        return new LatLng(centerLat, (eastLng + westLng) / 2.0D);
    }

    public LatLngBounds including(LatLng latLng) {
        double minLat = Math.min(this.southwest.latitude, latLng.latitude);
        double maxLat = Math.max(this.northeast.latitude, latLng.latitude);
        double eastLng = this.northeast.longitude;
        double westLng = this.southwest.longitude;
        double lng = latLng.longitude;
        if (!this.longitudeInRange(latLng.longitude)) {
            // An out-of-range longitude moves whichever edge has less to travel: for west 10, east
            // 20 and a point at 30, contentAbove gives 340 and contentBelow gives 10, so the east
            // edge becomes 30, while a point at 0 gives 10 against 340 and moves the west edge.
            if (contentAbove(westLng, lng) < contentBelow(eastLng, lng)) {
                westLng = lng;
            } else {
                eastLng = lng;
            }
        }

        return new LatLngBounds(new LatLng(minLat, westLng), new LatLng(maxLat, eastLng));
    }

    public static double betweenLat(double lng1, double lng2) {
        return contentAbove(lng1, lng2);
    }

    public static double betweenLong(double lng1, double lng2) {
        return contentBelow(lng1, lng2);
    }

    public static double contentAbove(double lng1, double lng2) {
        // Eastward degrees from lng2 to lng1, for example contentAbove(10, 350) = 20. The result lies
        // in [0, 360) only while the inputs stay within ±180.
        return (lng1 - lng2 + 360.0D) % 360.0D;
    }

    public static double contentBelow(double lng1, double lng2) {
        // Eastward degrees from lng1 to lng2, for example contentBelow(350, 10) = 20.
        return (lng2 - lng1 + 360.0D) % 360.0D;
    }

    public static final class Builder {
        public double minLat;
        public double maxLat;
        public double minLng;
        public double maxLng;

        /**
         * Infinite latitude starting values let the first Math.min and Math.max take the first
         * point's latitude, and NaN longitudes mark that no point has been included yet.
         */
        public Builder() {
            this.minLat = Double.POSITIVE_INFINITY;
            this.maxLat = Double.NEGATIVE_INFINITY;
            this.minLng = Double.NaN;
            this.maxLng = Double.NaN;
        }

        private boolean containsLongitude(double lng) {
            return this.minLng <= this.maxLng ? this.minLng <= lng && lng <= this.maxLng : this.minLng <= lng || lng <= this.maxLng;
        }

        public Builder include(LatLng latLng) {
            this.minLat = Math.min(this.minLat, latLng.latitude);
            this.maxLat = Math.max(this.maxLat, latLng.latitude);
            double lng = latLng.longitude;
            if (Double.isNaN(this.minLng)) {
                this.minLng = lng;
                this.maxLng = lng;
            } else if (!this.containsLongitude(lng)) {
                // Same edge choice as including, with minLng as the west edge and maxLng as the
                // east edge.
                if (betweenLat(this.minLng, lng) < betweenLong(this.maxLng, lng)) {
                    this.minLng = lng;
                } else {
                    this.maxLng = lng;
                }
            }

            return this;
        }

        public Builder include(List<LatLng> list) {
            if (list == null) {
                return this;
            } else {
                Iterator<LatLng> iterator = list.iterator();

                while(iterator.hasNext()) {
                    // A null element fails here with a NullPointerException; only a null list is
                    // skipped.
                    this.include(iterator.next());
                }

                return this;
            }
        }

        public LatLngBounds build() {
            // With no include call the corners come out as (+Infinity, NaN) and (-Infinity, NaN).
            return new LatLngBounds(new LatLng(this.minLat, this.minLng), new LatLng(this.maxLat, this.maxLng));
        }
    }
}
