/*
 * Reverse-geocode request parameters: getParamMap builds a new map on each call, holding the
 * selected longitude and latitude plus fixed language, map type and gcj02 coordinate type values.
 */
package com.fenrano.api.geocoder.model;

import com.fenrano.api.ParamMapProvider;

import java.io.Serializable;
import java.util.HashMap;

public class RegeocodeParam implements ParamMapProvider, Serializable {

    public double selectLng;
    public double selectLat;

    @Override
    public HashMap<String, Object> getParamMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("select_lng", selectLng);
        map.put("select_lat", selectLat);
        map.put("lang", "zh-rCN");
        map.put("map_type", "dmap");
        map.put("coordinate_type", "gcj02");
        return map;
    }
}
