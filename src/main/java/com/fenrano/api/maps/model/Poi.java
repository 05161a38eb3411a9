/*
 * Immutable record of a point of interest's name, coordinate and ID, set once in the constructor
 * and exposed both as public final fields and as getters; no argument is checked, so any of them
 * may be null.
 */
package com.fenrano.api.maps.model;

/**
 * POI点信息. 包含ID、名字、坐标信息等.
 *
 */
public final class Poi {
    public final String name;
    public final LatLng coordinate;
    public final String poiId;


    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    /**
     * 获取POI的坐标
     * @return POI的坐标
     */
    public LatLng getCoordinate() {
        return coordinate;
    }

    /**
     * 获取POI的名字
     * @return POI的名字
     */
    public String getName() {
        return name;
    }

    /**
     * 获取POI的ID
     * @return POI的ID
     */
    public String getPoiId() {
        return poiId;
    }
}
