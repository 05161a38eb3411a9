/*
 * Plain result object handed to DMapLocationListener. A success carries position, accuracy, speed,
 * bearing, time, source type and city; an error carries a code and a message. DMapLocationClient
 * fills the public fields directly, and the getters only read them.
 */
package com.fenrano.api.location;

public class DMapLocation {

    public enum LocationType {
        FAIL,
        GPS,
        DIDI_FLP,
        DIDI_WIFI,
        DIDI_CELL,
        NLP
    }

    public enum ErrorCode {
        SUCCESS,
        ERROR_LOCATION_PERMISSION,
        ERROR_INNER
    }

    /**
     * Error results set this and errorInfo but leave locationType at FAIL and the position at
     * zero.
     */
    public ErrorCode errorCode = ErrorCode.SUCCESS;
    public String errorInfo;
    public long time;
    /**
     * A success from an unrecognised provider also keeps FAIL.
     */
    public LocationType locationType = LocationType.FAIL;
    public double latitude;
    public double longitude;
    public double accuracy;
    public float mSpeed;
    public float mBearing;
    /**
     * Defaults remain when no reverse-geocode result is available; the cityName default is the
     * text "null", not a null reference.
     */
    public String cityId = "-1";
    public String cityName = "null";

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public long getTime() {
        return time;
    }

    public LocationType getLocationType() {
        return locationType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public float getBearing() {
        return mBearing;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public String toString() {
        return "DMapLocation{" +
                "mErrorCode=" + errorCode +
                ", mErrorInfo='" + errorInfo + '\'' +
                ", mTime=" + time +
                ", mLocationType=" + locationType +
                ", mLatitude=" + latitude +
                ", mLongitude=" + longitude +
                ", mAccuracy=" + accuracy +
                ", mSpeed=" + mSpeed +
                ", mBearing=" + mBearing +
                ", mCityId='" + cityId + '\'' +
                ", mCityName='" + cityName + '\'' +
                '}';
    }
}
