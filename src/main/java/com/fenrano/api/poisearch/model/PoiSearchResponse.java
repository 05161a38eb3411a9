/*
 * Response body of a POI search: the HttpResultBase fields plus a list of PoiInfo results. Each
 * PoiInfo carries a BaseInfo with name, addresses, coordinates and city, an ExtendInfo with
 * business district and distance, and a list of child SubPoiInfo entries that hold only a
 * BaseInfo. The nested classes are plain public-field holders. Their toString methods join every
 * field for logging, so printing the response prints the whole tree.
 */
package com.fenrano.api.poisearch.model;

import com.fenrano.api.HttpResultBase;

import java.util.ArrayList;

/**
 * poi搜索的回包结构
 */
public class PoiSearchResponse extends HttpResultBase {

    /**
     * 搜索结果列表
     */
    public ArrayList<PoiInfo> result;

    @Override
    public String toString() {
        // ArrayList.toString calls PoiInfo.toString on each element, so the whole result tree is
        // printed; a null list prints as null.
        return "PoiSearchResponse{" +
                "result=" + result +
                '}';
    }

    /**
     * One search hit; its three parts start as null, and toString prints null for any part left
     * unset instead of failing.
     */
    public static class PoiInfo {
        /**
         * poi基础信息
         */
        public BaseInfo base_info;

        /**
         * poi扩展信息
         */
        public ExtendInfo extend_info;

        /**
         * 子poi列表
         */
        public ArrayList<SubPoiInfo> sub_poi_list;

        @Override
        public String toString() {
            return "PoiInfo{" +
                    "base_info=" + base_info +
                    ", extend_info=" + extend_info +
                    ", sub_poi_list=" + sub_poi_list +
                    '}';
        }
    }

    /**
     * Child POI of a result, holding the nested BaseInfo of this response, not
     * com.fenrano.api.poibase.BaseInfo.
     */
    public static class SubPoiInfo {
        /**
         * poi基础信息
         */
        public BaseInfo base_info;

        @Override
        public String toString() {
            return "SubPoiInfo{" +
                    "base_info=" + base_info +
                    '}';
        }
    }

    /**
     * This nested BaseInfo is a different class from com.fenrano.api.poibase.BaseInfo; it adds
     * address, full address and city name.
     */
    public static class BaseInfo {
        /**
         * poi名称
         */
        public String displayname;
        /**
         * poi简要地址
         */
        public String address;
        /**
         * poi全地址
         */
        public String addressAll;
        /**
         * 坐标纬度
         */
        public double lat;
        /**
         * 坐标经度
         */
        public double lng;

        /**
         * 城市名称
         */
        public String city_name;

        /**
         * Each String field is wrapped in single quotes, so an empty value prints as '' while an
         * unset one prints as 'null'.
         */
        @Override
        public String toString() {
            return "BaseInfo{" +
                    "displayname='" + displayname + '\'' +
                    ", address='" + address + '\'' +
                    ", addressAll='" + addressAll + '\'' +
                    ", lat=" + lat +
                    ", lng=" + lng +
                    ", city_name='" + city_name + '\'' +
                    '}';
        }
    }

    /**
     * distance is kept as a String, not a number, so it has to be parsed before it can be compared
     * or summed.
     */
    public static class ExtendInfo {
        /**
         * poi商圈信息
         */
        public String business_district;

        /**
         * 距离
         */
        public String distance;

        @Override
        public String toString() {
            return "ExtendInfo{" +
                    "business_district='" + business_district + '\'' +
                    ", distance='" + distance + '\'' +
                    '}';
        }
    }
}
