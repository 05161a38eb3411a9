/*
 * Request parameters for a POI search, turned into a key-value map by getParamMap for
 * ParamMapProvider. Defaults are map type dmap, place type 900 and language zh-rCN; coordinates
 * start at 0, and query and city start as null.
 */
package com.fenrano.api.poisearch.model;

import android.text.TextUtils;

import com.fenrano.api.ParamMapProvider;

import java.io.Serializable;
import java.util.HashMap;

/**
 * poi搜索请求参数
 */
public class PoiSearchParam implements ParamMapProvider, Serializable {

    /**
     * 地图类型，使用dmap
     */
    public String mapType = "dmap";

    /**
     * 类型
     */
    public int placeType = 900;

    /**
     * 地图语言，中文为zh-rCN
     */
    public String lang = "zh-rCN";

    /**
     * 选中区域经度
     */
    public double selectLng;

    /**
     * 选中区域纬度
     */
    public double selectLat;

    /**
     * 用户当前经度
     */
    public double userLng;

    /**
     * 用户当前纬度
     */
    public double userLat;

    /**
     * 搜索关键字
     */
    public String query;

    /**
     * 搜索城市
     */
    public String city;

    /**
     * 构建请求参数
     */
    @Override
    public HashMap<String, Object> getParamMap() {

        // Builds a fresh map on each call, so field changes made after one call show up in the
        // next.
        HashMap<String, Object> map = new HashMap<>();

        // Place type, language and the four coordinates are always put, even when lang is null or
        // a coordinate is still 0.
        map.put("place_type", placeType);
        map.put("lang", lang);
        map.put("select_lng", selectLng);
        map.put("select_lat", selectLat);

        map.put("user_loc_lng", userLng);
        map.put("user_loc_lat", userLat);

        // mapType, query and city are added only when non-null and non-empty; for example, query =
        // "" leaves the query key out of the map.
        if (!TextUtils.isEmpty(mapType)) {
            map.put("map_type", mapType);
        }

        // The coordinate system is fixed to gcj02 and no field can change it, so all four
        // coordinates are sent labelled as gcj02.
        map.put("coordinate_type", "gcj02");

        if (!TextUtils.isEmpty(query)) {
            map.put("query", query);
        }

        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }

        return map;
    }

}
