package com.fenrano.api.poisearch;

/**
 * poi搜索参数: the keyword is required; coordinates are GCJ-02.
 */
public class PoiSearchOptions {
    public String keyword;
    public String city;
    public double selectLng;
    public double selectLat;
    public double userLocLng;
    public double userLocLat;
}
