/*
 * Holds one position sample and serializes it to JSON with the short keys spd, dir and acy.
 * formatDouble gets 6 for every double, and coordinate and ts are written as plain integers.
 */
package com.fenrano.api;

import java.io.Serializable;

public class LocationSample implements Serializable {
    public double lon;
    public double lat;
    public double speed;
    public double bearing;
    public int coordinate;
    public long ts;
    public double accuracy;

    public String toJson() {
        return "{\"lon\":" + JsonUtil.formatDouble(lon, 6) +
                ",\"lat\":" + JsonUtil.formatDouble(lat, 6) +
                ",\"spd\":" + JsonUtil.formatDouble(speed, 6) +
                ",\"dir\":" + JsonUtil.formatDouble(bearing, 6) +
                ",\"coordinate\":" + coordinate + ",\"ts\":" + ts +
                ",\"acy\":" + JsonUtil.formatDouble(accuracy, 6) +
                "}";
    }

}
