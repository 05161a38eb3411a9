/*
 * Serializable place from a reverse geocode, a plain holder of public fields.
 */
package com.fenrano.api.geocoder;

import java.io.Serializable;

/**
 * One place of a reverse geocode result.
 */
public class PoiItem implements Serializable {
    public String name;
    public String address;
    public String addressAll;
    public double lng;
    public double lat;
    public String city;
    public String city_code;
    public String county;
    public String county_id;
    public String businessDistrict;
    public String distance;

    /**
     * Prints only some of the fields, and city_code has no quotes, unlike the strings around it.
     */
    @Override
    public String toString() {
        return "PoiItem{name='" + name + "', address='" + address + "', city='" + city
                + "', city_code=" + city_code + ", lng=" + lng + ", lat=" + lat + "}";
    }
}
