/*
 * Holds one position fix as a mutable record whose public fields carry coordinates, motion,
 * provider and fused-location values. Each field keeps its declared default until a caller writes
 * it directly or through a setter, and the getters simply read it back. The GPS/VDR test is done
 * in two places: isGpsOrVdrProvider applies it to any string, and isGpsFix applies it to this
 * fix's provider, with isGpsLocation forwarding to isGpsFix. isSameAs compares only geometry and
 * motion, while toString and toLngLatString render fields as text.
 */
package com.fenrano.api;

/**
 * LocationInfo
 *
 */
public class LocationInfo {

    /**
     * GPS_PROVIDER
     */
    public static final String GPS_PROVIDER = "gps";

    /**
     * NETWORK_PROVIDER
     */
    public static final String NETWORK_PROVIDER = "network";

    /**
     * TYPE_ZERO
     */
    public static final int TYPE_ZERO = 0;

    /**
     * TYPE_ONE
     */
    public static final int TYPE_ONE = 1;

    /**
     * TYPE_TWO
     */
    public static final int TYPE_TWO = 2;

    /**
     * TYPE_FOUR
     */
    public static final int TYPE_FOUR = 4;

    /**
     * CODE_NOT_FOUND
     */
    public static final int CODE_NOT_FOUND = 404;

    /**
     * MODE_ONE
     */
    public static final int MODE_ONE = 1;

    /**
     * MODE_ZERO
     */
    public static final int MODE_ZERO = 0;

    /**
     * UNKNOWN
     */
    public static final int UNKNOWN = -1;

    /**
     * LEVEL_TWO
     */
    public static final int LEVEL_TWO = 2;

    /**
     * LEVEL_THREE
     */
    public static final int LEVEL_THREE = 3;

    /**
     * LEVEL_FOUR
     */
    public static final int LEVEL_FOUR = 4;

    /**
     * localTime
     */
    public long localTime = -1;

    /**
     * latitude
     */
    public double latitude = 0.0d;

    /**
     * longitude
     */
    public double longitude = 0.0d;

    /**
     * accuracy
     */
    public float accuracy = 0.0f;

    /**
     * bearing
     */
    public float bearing = -1f;

    /**
     * velocity
     */
    public float velocity = 0;

    /**
     * time
     */
    public long time = 0;

    /**
     * altitude
     */
    public double altitude = 0;

    /**
     * provider
     */
    public String provider = "";

    /**
     * source
     */
    public String source = "";

    /**
     * headingAccuracy
     */
    public float headingAccuracy = -1;

    /**
     * cityName
     */
    public String cityName = "";

    /**
     * satellitesNum
     */
    public int satellitesNum = -1;

    /**
     * flpBearing
     */
    public float flpBearing = UNKNOWN;

    /**
     * flpConfidence
     */
    public float flpConfidence = UNKNOWN;

    /**
     * flpStatus
     */
    public int flpStatus = UNKNOWN;

    /**
     * flpVdrConfidence
     */
    public int flpVdrConfidence = 0;

    /**
     * 转换地图的坐标原始坐标
     **/
    public double orgLng = -1;

    /**
     * Latitude partner of orgLng, with the same -1 default; it is read and written through
     * getOrgLat and setOrgLat, or directly because the field is public.
     */
    public double orgLat = -1;

    /**
     * Direction kept alongside orgLng and orgLat, defaulting to -1 until setOrgDir or a direct
     * write changes it.
     */
    public float orgDir = -1;
    /**
     * 转换的坐标精度
     **/
    public float orgAcc = -1;

    /**
     * 是否是北斗坐标
     */
    public boolean isBeiDou = false;


    /**
     * Whether the given provider name contains "gps" or "vdr"
     */
    public static boolean isGpsOrVdrProvider(String source) {
        // Lowercases before matching, so "GPS" and "Vdr" both count, and matches substrings, so a
        // name such as "fused_gps" is also true. A null source throws NullPointerException from
        // toLowerCase. GPS_PROVIDER gives true and NETWORK_PROVIDER gives false.
        return source.toLowerCase().contains("gps") || source.toLowerCase().contains("vdr");
    }

    /***********************************************************************
     ** get/set
     *************************************************************************/
    /**
     * getCityName
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * getSatellitesNum
     */
    public int getSatellitesNum() {
        return satellitesNum;
    }

    /**
     * getFlpVdrConfidence
     */
    public int getFlpVdrConfidence() {
        return flpVdrConfidence;
    }

    /**
     * isGpsFix
     */
    public boolean isGpsFix() {
        // Returns false whenever StringUtils2.isEmpty reports the provider empty, before
        // toLowerCase is reached.
        if (StringUtils2.isEmpty(provider)) {
            return false;
        }

        // Same case-insensitive substring test as isGpsOrVdrProvider, applied to this fix's
        // provider field: provider "gps" gives true and "network" gives false.
        return provider.toLowerCase().contains("gps") || provider.toLowerCase().contains("vdr");
    }

    /**
     * isGpsLocation
     */
    public boolean isGpsLocation() {
        // Pure alias, so isGpsLocation and isGpsFix always return the same answer.
        return isGpsFix();
    }

    public String getCity() {
        return null;
    }

    public String getName() {
        return null;
    }

    public String toLngLatString() {
        // Longitude comes first with no space: longitude 116.4 and latitude 39.9 give
        // "116.4,39.9", and untouched fields give "0.0,0.0".
        return longitude + "," +
                latitude;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setSatellitesNum(int satellitesNum) {
        this.satellitesNum = satellitesNum;
    }

    public void setFlpVdrConfidence(int flpVdrConfidence) {
        this.flpVdrConfidence = flpVdrConfidence;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public float getFlpBearing() {
        return flpBearing;
    }

    public float getFlpConfidence() {
        return flpConfidence;
    }

    public int getFlpStatus() {
        return flpStatus;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getOrgAcc() {
        return orgAcc;
    }

    public float getOrgDir() {
        return orgDir;
    }

    public double getOrgLat() {
        return orgLat;
    }

    public double getOrgLng() {
        return orgLng;
    }

    public String getProvider() {
        return provider;
    }

    public String getSource() {
        return source;
    }

    public float getSpeed() {
        // getSpeed reads the velocity field; there is no field named speed.
        return velocity;
    }

    public long getTime() {
        return time;
    }

    /**
     * Compares only latitude, longitude, bearing, altitude, accuracy and velocity. Time,
     * localTime, provider, source and the flp and org fields are ignored, so two fixes at the same
     * spot with equal motion but different timestamps count as the same.
     */
    public boolean isSameAs(LocationInfo other) {
        if (other == null) {
            return false;
        }

        // Uses exact primitive != with no tolerance, so 39.9 and 39.90000001 differ. A NaN in any
        // compared field makes the result false even against the same object, while 0.0 and -0.0
        // compare equal.
        if (latitude != other.latitude) {
            return false;
        }

        if (longitude != other.longitude) {
            return false;
        }

        if (bearing != other.bearing) {
            return false;
        }

        if (altitude != other.altitude) {
            return false;
        }

        if (accuracy != other.accuracy) {
            return false;
        }

        if (velocity != other.velocity) {
            return false;
        }

        // Reached only when all six compared fields are equal.
        return true;
    }

    public void setFlpBearing(float flpBearing) {
        this.flpBearing = flpBearing;
    }

    public void setFlpConfidence(float flpConfidence) {
        this.flpConfidence = flpConfidence;
    }

    public void setFlpStatus(int flpStatus) {
        this.flpStatus = flpStatus;
    }

    public void setOrgAcc(float orgAcc) {
        this.orgAcc = orgAcc;
    }

    public void setOrgDir(float orgDir) {
        this.orgDir = orgDir;
    }

    public void setOrgLat(double orgLat) {
        this.orgLat = orgLat;
    }

    public void setOrgLng(double orgLng) {
        this.orgLng = orgLng;
    }

    @Override
    public String toString() {
        // Field order is fixed: longitude before latitude, then velocity, time, localTime,
        // provider, bearing, flpBearing, flpConfidence, flpVdrConfidence, flpStatus, source,
        // satellitesNum and isBeiDou. Only flpConfidence carries a label ("nvdrc:"), so the other
        // values are identified by position alone.
        return "[" +
                longitude + ", " +
                latitude + ", " +
                velocity + ", " +
                time + ", " +
                localTime + ", " +
                provider + ", " +
                bearing + ", " +
                flpBearing + ", " +
                "nvdrc:" + flpConfidence + ", " +
                flpVdrConfidence + ", " +
                flpStatus + ", " +
                source + ", " +
                satellitesNum + ", " +
                isBeiDou +
                "]";
    }

}
