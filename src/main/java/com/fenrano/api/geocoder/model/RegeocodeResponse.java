/*
 * Gson model for a reverse-geocode reply: a search id, a trace id and a list of candidate places,
 * each split into base details and extended details. Fields without a SerializedName annotation
 * map to JSON keys equal to their field names, so renaming such a field changes what gets parsed.
 * The toString overrides print every field.
 */
package com.fenrano.api.geocoder.model;

import com.fenrano.api.HttpResultBase;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RegeocodeResponse extends HttpResultBase {

    @SerializedName("search_id")
    public String search_id;
    @SerializedName("trace_id")
    public String trace_id;
    @SerializedName("rgeo_result")
    public ArrayList<PoiInfo> rgeo_result;

    public static class PoiInfo {

        public BaseInfo base_info;
        public ExtendInfo extend_info;

        @Override
        public String toString() {
            return "PoiInfo{" +
                    "base_info=" + base_info +
                    ", extend_info=" + extend_info +
                    '}';
        }
    }

    public static class ExtendInfo {
        public String business_district;
        /**
         * Kept as the text received, not parsed into a number.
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

    public static class BaseInfo {
        public String displayname;
        public String address;
        public String addressAll;
        public double lat;
        public double lng;
        public String city_name;
        @SerializedName("city_code")
        public String city_code;
        @SerializedName("city")
        public String city;
        /**
         * Maps the JSON key county_id to a camel-case field, unlike the snake_case fields around
         * it.
         */
        @SerializedName("county_id")
        public String countyId;
        @SerializedName("county")
        public String county;

        @Override
        public String toString() {
            // city_code and countyId print without quotes, unlike the other text fields.
            return "BaseInfo{" +
                    "displayname='" + displayname + '\'' +
                    ", address='" + address + '\'' +
                    ", addressAll='" + addressAll + '\'' +
                    ", lat=" + lat +
                    ", lng=" + lng +
                    ", city_name='" + city_name + '\'' +
                    ", city_code=" + city_code +
                    ", city='" + city + '\'' +
                    ", countyId=" + countyId +
                    ", county='" + county + '\'' +
                    '}';
        }
    }


}
