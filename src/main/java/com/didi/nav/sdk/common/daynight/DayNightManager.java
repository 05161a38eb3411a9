/*
 * Decides whether a location is in day or night by comparing the local clock, in fractional hours,
 * with a cached sunrise and sunset pair. The cache is kept in static fields shared by all callers.
 * isNight refreshes dt and asks isRegain whether the cache is unset or from another date. If so,
 * calculateTwilightFromNative computes new times through SunTimeUtils, may shift them by offsets
 * from MapNavApollo, and stores them with setSunRiseAndSet. init must run first so DayNightCache
 * has a context.
 */
package com.didi.nav.sdk.common.daynight;

import android.content.Context;

import com.didi.map.outer.model.LatLng;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapNavApollo;
import com.fenrano.api.AngleUtils;
import com.fenrano.api.DayNightCache;
import com.fenrano.api.SunTimeUtils;

import java.util.Date;

public class DayNightManager {
    //50km
    public static final int DISTANCE = 50000;
    public static String sDate = "";
    /**
     * Double.MIN_VALUE in sRise or sSunset means the times have not been computed yet, and
     * isRegain then forces a recalculation.
     */
    public static double sRise = Double.MIN_VALUE;
    public static double sSunset = Double.MIN_VALUE;
    /**
     * dt is shared state: isNight replaces it with the current time before
     * calculateTwilightFromNative reads the year, month and day from it. If
     * calculateTwilightFromNative is called on its own, it uses whatever date dt last held.
     */
    public static Date dt = new Date();
    public static LatLng sLastLocation = null;

    public static void init(Context context) {
        // Keeps only the application context, so a passed Activity is not held by the cache.
        DayNightCache.setContext(context.getApplicationContext());
    }

    /**
     * 白天 false
     * 黑夜 true
     */
    public static boolean isNight(final LatLng location) {
        // An invalid location reports daytime without touching the cache.
        if (!isLocationValid(location)) {
            return false;
        }
        // The clock becomes fractional hours, so 18:30 gives 18 + 30/60 = 18.5, the same scale as
        // sRise and sSunset.
        dt = new Date();
        //当前时间
        double iTime = dt.getHours() + dt.getMinutes() * 1.0 / 60;
        // Recomputes when the cache is unset or its date differs from
        // DayNightCache.getCurrentDate(). Moving to another place on the same day does not by
        // itself trigger a recalculation.
        if (isRegain(location)) {
            calculateTwilightFromNative(location);
            sLastLocation = location;
        }

        // The comparisons are strict, so a time exactly equal to sunrise or sunset counts as
        // night. With rise 6.0 and set 18.5, 18.5 gives true and 12.0 gives false.
        if (iTime > sRise && iTime < sSunset) {
            return false;
        }

        return true;
    }

    public static void setSunRiseAndSet(double riseDate, double sunDate, LatLng startLocation) {
        //刷新到新的一天，则更新日出日落缓存时间
        sDate = DayNightCache.getCurrentDate();
        sRise = riseDate;
        sSunset = sunDate;
        if (startLocation != null) {
            sLastLocation = startLocation;
        }
    }

    public static boolean isLocationValid(LatLng location) {
        // Treats the pair (-1, -1) as a "no location" marker, as well as null.
        return location != null && !(location.latitude == -1 && location.longitude == -1);
    }

    public static boolean isRegain(LatLng location) {
        return sRise == Double.MIN_VALUE || sSunset == Double.MIN_VALUE ||
                !sDate.equals(DayNightCache.getCurrentDate());
    }

    public static boolean fromNet(LatLng location) {
        boolean isSucc = false;
        // Returns true when the remote switch is on and an update was requested; it does not wait
        // for or check the update's result.
        if (MapNavApollo.getTwilightFromNet()) {
            com.fenrano.api.DayNightCache.updateSunTimes(location);
            isSucc = true;
        }
        return isSucc;
    }

    public static boolean calculateTwilightFromNative(LatLng location) {
        if (!isLocationValid(location)) {
            return false;
        }

        double riseExtra = 0;
        double setExtra = 0;
        //返回自模式计算的结果
        double riseDate = calculateSunriseDate(location.latitude, location.longitude,
                1900 + dt.getYear(), dt.getMonth() + 1, dt.getDate());
        // Date.getYear() counts from 1900 and getMonth() starts at 0, so both are adjusted to a
        // calendar year and a month from 1 to 12.
        double sunsetDate = calculateSunsetDate(location.latitude, location.longitude,
                1900 + dt.getYear(), dt.getMonth() + 1, dt.getDate());


        if (MapNavApollo.getTwilightFromNet()) {
            try {
                // The configured extras are divided by 60, so "30" becomes 0.5 hours. If the
                // sunrise value fails to parse, both stay 0. If only the sunset value fails, the
                // sunrise shift is still applied.
                riseExtra = Double.valueOf(MapNavApollo.getSunriseExtra()) / 60;
                setExtra = Double.valueOf(MapNavApollo.getSunsetExtra()) / 60;
                MR2Log.i("daynight", "FromNative--" + "setExtra:" + setExtra + " riseExtra:" + riseExtra);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            riseDate += riseExtra;
            sunsetDate += setExtra;
        }

        // Stores the result even if the offsets failed to parse, so a later isRegain finds a
        // filled cache for today.
        setSunRiseAndSet(riseDate, sunsetDate, location);
        MR2Log.i("daynight", "FromNative sRise : " + sRise + " sSunset : " + sSunset);
        return true;
    }

    public static boolean isFarAway(LatLng startLocation, LatLng endLocation) {
        if (startLocation == null || endLocation == null) {
            return false;
        }
        // Only a distance strictly greater than DISTANCE counts as far. A null endpoint always
        // gives false.
        if (AngleUtils.getDistance(startLocation, endLocation) > DISTANCE) {
            return true;
        }
        return false;
    }

    public static double calculateSunriseDate(double latitude, double longitude, int year, int month, int day){
        return SunTimeUtils.getSunrise(latitude, longitude, year, month, day);
    }

    public static double calculateSunsetDate(double latitude, double longitude, int year, int month, int day){
        return  SunTimeUtils.getSunset(latitude, longitude, year, month, day);

    }
}
