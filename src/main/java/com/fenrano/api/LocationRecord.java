/*
 * A serializable snapshot of one location fix for a track, holding the point, accuracy,
 * confidence, speed, three timestamps and extra attributes. fromLocation copies a DidiLocation
 * into it, and toJson writes a numeric subset back out as a JSON object.
 */
package com.fenrano.api;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 轨迹记录
 * </pre>
 */
public class LocationRecord implements Serializable {

	/**
	 * 经纬度
	 */
    public GeoPoint2 point;

    /**
     * Whole meters; fromLocation truncates the float accuracy toward zero, so 12.9 becomes 12.
     */
    public int accuracy;
    /**
     * 可信度
     */
    public double confidence;
    /**
     * 时间戳
     */
    public long timestamp;
    /**
     * 当地时间
     */
    public long localTime;//当地时间
    public long elapsedRealtime;;
    /**
     * 速度
     */
    public int speed;
    /**
     * 类型
     */
    public int type;

    /**
     * No constructor and not fromLocation sets this, so it stays 0.0 unless assigned directly;
     * toJson writes it under the key transprob.
     */
    public double transProb;
    /**
     * 海拔
     */
    public double altitude;
    /**
     * 方位
     */
    public float bearing;
    /**
     * 定位器标识
     */
    public String provider;

    /**
     * The shorter constructor leaves this at 0. fromLocation sets -1 when the location has no
     * extra bundle or the bundle lacks EXTRA_KEY_WIFI_RE_TYPE.
     */
    public int wifiReType;

    public boolean connected;

    /**
     * Fixes type at 1. The provider argument goes only into the point, so the provider field stays
     * null until setProvider is called.
     */
    public LocationRecord(double lon, double lat, int accuracy,
                          double confidence, int speed, long timestamp, long localTime,
                          long elapsedRealtime, String provider) {
        point = new GeoPoint2(lon, lat, provider);
        this.accuracy = accuracy;
        this.confidence = confidence;
        this.speed = speed;
        this.timestamp = timestamp;
        this.localTime = localTime;
        this.elapsedRealtime = elapsedRealtime;
        this.type = 1;
    }

    public LocationRecord(double lon, double lat, int accuracy,
                          double confidence, int speed, long timestamp, long localTime,
                          long elapsedRealtime, String provider, int type, int wifiReType) {
        point = new GeoPoint2(lon, lat, provider);
        this.accuracy = accuracy;
        this.confidence = confidence;
        this.speed = speed;
        this.timestamp = timestamp;
        this.localTime = localTime;
        this.elapsedRealtime = elapsedRealtime;
        this.type = type;
        this.wifiReType = wifiReType;
    }

    /**
     * Speed is truncated to int the same way as accuracy, and type takes the coordinate type. The
     * point is built from getSource, while the provider field takes getProvider. A null location
     * throws.
     */
    public static LocationRecord fromLocation(DidiLocation location, double confidence) {
        LocationRecord obj = new LocationRecord(
                location.getLongitude(),
                location.getLatitude(),
                (int) location.getAccuracy(),
                confidence,
                (int) location.getSpeed(),
                location.getTime(),
                location.getLocalTime(),
                location.getElapsedRealtime(),
                location.getSource(),
                location.getCoordinateType(),
                location.getExtra() == null ? -1 : location.getExtra().getInt("EXTRA_KEY_WIFI_RE_TYPE", -1)
        );
        obj.altitude = location.getAltitude();
        obj.bearing = location.getBearing();
        obj.provider = location.getProvider();
        return obj;
    }

    /**
     * Emits only numeric fields, so no string escaping is needed; coordinates keep six decimals,
     * while confidence and transProb keep three. Altitude, bearing, provider, type, wifiReType and
     * connected are left out.
     */
    public String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"lon\":").append(JsonUtil.formatDouble(point.lon, 6)).append(",");
        sb.append("\"lat\":").append(JsonUtil.formatDouble(point.lat, 6)).append(",");
        sb.append("\"accuracy\":").append(accuracy).append(",");
        sb.append("\"confidence\":").append(JsonUtil.formatDouble(confidence, 3)).append(",");
        sb.append("\"timestamp\":").append(timestamp).append(",");
        sb.append("\"localTime\":").append(localTime).append(",");
        sb.append("\"elapsedRealtime\":").append(elapsedRealtime).append(",");
        sb.append("\"speed\":").append(speed).append(",");
        sb.append("\"transprob\":").append(JsonUtil.formatDouble(transProb, 3));
        sb.append("}");
        return sb.toString();
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
