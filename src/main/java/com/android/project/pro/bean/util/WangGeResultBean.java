/*
 * Response bean describing one resolved place: province, city and district names, a bounding
 * square given by its northeast and southwest corners, one coordinate and a map string.
 */
package com.android.project.pro.bean.util;

import com.android.project.pro.bean.BaseBean;

public class WangGeResultBean extends BaseBean {
    public String words;    //数据状态
    public String province;   //省份名称
    public String city;   // 城市名称
    public String district;
    public Square square;
    public LngLat coordinates;
    public String map;

    public static class Square {
        public LngLat northeast;
        public LngLat southwest;
    }

    public static class LngLat {
        public double lng;
        public double lat;
    }
}
