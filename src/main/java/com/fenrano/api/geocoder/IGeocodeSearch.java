/*
 * Contract for a reverse geocoder: set a listener, then ask for a point.
 */
package com.fenrano.api.geocoder;

public interface IGeocodeSearch {
    void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener);

    void reverseGeocode(GeocodeOptions options);
}
