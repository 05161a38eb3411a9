package com.fenrano.api.poisearch;

import java.util.List;

/**
 * One place of a poi search result, with its sub-places.
 */
public class PoiItem {
    public String name;
    public String address;
    public String addressAll;
    public double lng;
    public double lat;
    public String cityName;
    public String businessDistrict;
    public String distance;
    public List<PoiItem> subPoiItemList;
}
