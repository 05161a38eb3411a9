/*
 * Plain record of a map or route entry with its location and a long time.
 */
package com.android.project.pro.bean.util;

public class CommonUsedBean {
    public String mapId;
    public String location;
    public int type; //1 地图 2 路线
    public long time;
}
