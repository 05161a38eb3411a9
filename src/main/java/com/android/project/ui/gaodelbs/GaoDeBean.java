/*
 * Holds the nearby places cached by GaoDeLocation; pois stays null until a search stores results.
 */
package com.android.project.ui.gaodelbs;

import java.util.List;

public class GaoDeBean {

    public List<GDPoiBean> pois;//poi数据

    public static class GDPoiBean {
        public String address;
        public int distance;
        public String id;
        public String snippet;
    }
}
