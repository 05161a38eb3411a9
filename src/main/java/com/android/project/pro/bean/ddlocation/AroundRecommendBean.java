/*
 * Describes a nearby-place lookup: a message, a status, a trace id and a list of places. Each
 * place has address parts, a type, an id, a distance and a longitude/latitude pair.
 */
package com.android.project.pro.bean.ddlocation;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class AroundRecommendBean extends BaseBean {

    public String msg;
    public int status;
    public List<Content> results;
    public String trace_id;

    public static class Content {
        public String name;
        public String address;
        public String province;
        public String city;
        public String district;
        public LngLat location;
        public String type;
        public String poi_id;
        /**
         * A float; this code states no unit for the distance.
         */
        public float distance;
    }

    public static class LngLat {
        public double lng;
        public double lat;
    }
}
