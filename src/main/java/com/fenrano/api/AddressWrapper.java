/*
 * Pairs a reverse-geocoding result with the provider, time and coordinates it came from, and
 * derives a city id and a city name from the first POI in that result. Both derivations fall back
 * to INVALID_CITY_ID or DEFAULT_CITY_NAME when the result or its POI list is null or empty, and
 * toKey joins the four scalar fields into one comma-separated string.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.fenrano.api.geocoder.PoiItem;
import com.fenrano.api.geocoder.RegeocodeResult;

import java.util.List;

/**
 * 地址信息
 */
public class AddressWrapper {
    public static final String SEPARATOR = ",";

    public static final int INVALID_CITY_ID = -1;
    public static final String DEFAULT_CITY_NAME = "default";

    public String provider;
    public long reverseTime;
    public double latitude;
    public double longitude;
    public RegeocodeResult reverseAddress;

    public AddressWrapper(@NonNull String provider, long reverseTime, double latitude, double longitude, @NonNull RegeocodeResult reverseAddress) {
        this.provider = provider;
        this.reverseTime = reverseTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.reverseAddress = reverseAddress;
    }

    /**
     * Only the first POI counts; a null result, an absent or empty list, or a city_code that
     * Integer.parseInt rejects (null or non-numeric, e.g. "abc") all give -1, the last after
     * printing the stack trace.
     */
    public static int parseCityCode(RegeocodeResult regeocodeResult) {
        if (null != regeocodeResult) {
            List<PoiItem> poiItemList = regeocodeResult.poiItemList;
            if (null != poiItemList && poiItemList.size() > 0) {
                try {
                    return Integer.parseInt(regeocodeResult.poiItemList.get(0).city_code);
                } catch (Exception e) {
                    e.printStackTrace();
                    return INVALID_CITY_ID;
                }
            }
        }
        return INVALID_CITY_ID;
    }

    public long getReverseTime() {
        return reverseTime;
    }

    public RegeocodeResult getReverseAddress() {
        return reverseAddress;
    }

    /**
     * Example: provider "gps", time 1000, latitude 30.5 and longitude 120.1 give
     * "gps,1000,30.5,120.1"; the doubles print through Java's default string conversion.
     */
    public String toKey() {
        return provider + SEPARATOR + reverseTime + SEPARATOR + latitude + SEPARATOR + longitude;
    }

    public int getCityId() {
        return parseCityCode(reverseAddress);
    }

    /**
     * The first POI's city is returned as is, even when it is null; "default" comes back only when
     * there is no POI at all.
     */
    public String getCityName() {
        String cityName = AddressWrapper.DEFAULT_CITY_NAME;
        if (null != reverseAddress && null != reverseAddress.poiItemList
                && reverseAddress.poiItemList.size() > 0) {
            cityName = reverseAddress.poiItemList.get(0).city;
        }
        return cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvider() {
        return provider;
    }

    @Override
    public String toString() {
        return "AddressWrapper{" +
                "mProvider='" + provider + '\'' +
                ", mReverseTime=" + reverseTime +
                ", mLatitude=" + latitude +
                ", mLongitude=" + longitude +
                ", mReverseAddress=" + reverseAddress +
                '}';
    }
}
