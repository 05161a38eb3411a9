/*
 * Response bean wrapping a location search result: status, info and code strings, a count kept as
 * a string, and the list of PoiBean points.
 */
package com.android.project.pro.bean.util;

import com.android.project.db.bean.PoiBean;
import com.android.project.pro.bean.BaseBean;

import java.util.ArrayList;

public class SearchLocationBean extends BaseBean {
    public Content content;

    public static class Content {
        public String status;
        public String info;
        public String infocode;
        public String count;
        public ArrayList<PoiBean> pois;
    }
}
