// Stand-in for the DMap SDK's sunrise/sunset helper (not in the repository): the sunrise equation (zenith 90.833°),
// giving the hour of the day, in the device's time zone, at which the sun rises or sets at a place on a date.
package com.fenrano.api;

import java.util.Calendar;
import java.util.TimeZone;

public final class SunTimeUtils {
    private SunTimeUtils() {
    }

    public static double getSunrise(double latitude, double longitude, int year, int month, int day) {
        return sunTime(true, latitude, longitude, year, month, day);
    }

    public static double getSunset(double latitude, double longitude, int year, int month, int day) {
        return sunTime(false, latitude, longitude, year, month, day);
    }

    private static double sunTime(boolean rise, double latitude, double longitude, int year, int month, int day) {
        Calendar date = Calendar.getInstance(TimeZone.getDefault());
        date.clear();
        date.set(year, month - 1, day, 12, 0);
        int n = date.get(Calendar.DAY_OF_YEAR);
        double lngHour = longitude / 15;
        double t = n + ((rise ? 6 : 18) - lngHour) / 24;
        double m = 0.9856 * t - 3.289;
        double l = normalize(m + 1.916 * sin(m) + 0.020 * sin(2 * m) + 282.634, 360);
        double ra = normalize(Math.toDegrees(Math.atan(0.91764 * Math.tan(Math.toRadians(l)))), 360);
        ra += Math.floor(l / 90) * 90 - Math.floor(ra / 90) * 90;
        ra /= 15;
        double sinDec = 0.39782 * sin(l);
        double cosDec = Math.cos(Math.asin(sinDec));
        double cosH = (Math.cos(Math.toRadians(90.833)) - sinDec * sin(latitude)) / (cosDec * Math.cos(Math.toRadians(latitude)));
        cosH = Math.max(-1, Math.min(1, cosH));
        double h = Math.toDegrees(Math.acos(cosH));
        h = (rise ? 360 - h : h) / 15;
        double ut = normalize(h + ra - 0.06571 * t - 6.622 - lngHour, 24);
        double offset = TimeZone.getDefault().getOffset(date.getTimeInMillis()) / 3600000.0;
        return normalize(ut + offset, 24);
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double normalize(double value, double range) {
        double v = value % range;
        return v < 0 ? v + range : v;
    }
}
