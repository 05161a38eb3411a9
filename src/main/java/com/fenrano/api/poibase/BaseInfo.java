/*
 * Holds a POI's display name and coordinates, which Gson reads from the JSON keys displayname, lat
 * and lng, and can be copied with clone.
 */
package com.fenrano.api.poibase;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * POI基础信息
 */
public class BaseInfo implements Serializable,Cloneable {
    /**
     * POI名称
     */
    @SerializedName("displayname")
    public String displayname;

    /**
     * 纬度
     */
    @SerializedName("lat")
    public double lat;
    /**
     * 经度
     */
    @SerializedName("lng")
    public double lng;

    @Override
    public String toString() {
        return "RpcPoiBaseInfo{" +
                "displayname='" + displayname + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                '}';
    }

    @Override
    public BaseInfo clone() {
        BaseInfo cloneInfo = null;

        try {
            // Object.clone copies field by field, so the copy shares the same displayname String
            // as the original.
            cloneInfo = (BaseInfo) super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return cloneInfo;
    }
}
