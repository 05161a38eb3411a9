/*
 * Works out the current GPS week and second of week from the shared CoordTransform clock, through
 * a fractional UTC day count.
 */
package com.fenrano.api;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * tool functions for gps time.
 */
final public class GpsTimeUtil {

    /**
     * Days are counted with whole seconds in UTC; milliseconds are dropped because only hour,
     * minute and second are added to the day of month.
     */
    public static double getJulianDate() {
        long currentTime = CoordTransform.currentTimeMillis();
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(currentTime);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        double day = cal.get(Calendar.DAY_OF_MONTH)
                + (cal.get(Calendar.HOUR_OF_DAY) * 3600
                + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND)) / 86400.0;
        int shiftedYear = year + 4800;
        int shiftedMonth;
        // January and February are counted as months 13 and 14 of the previous year, so the leap
        // day falls at the end of the counted year.
        if (month <= 2) {
            shiftedMonth = month + 12;
            shiftedYear--;
        } else {
            shiftedMonth = month;
        }
        double centuries = Math.floor(shiftedYear / 100);
        double JulianDays = Math
                .floor((shiftedMonth + 1) * 30.6)
                + Math.floor(365.25 * shiftedYear)
                + day
                + (year >= 1582
                && (year != 1582 || month >= 10) && (year != 1582 || month != 10 || day >= 15) ?
                Math.floor(centuries / 4.0 - centuries)
                : -38)
                - 32167.5 - 2400000.5;
        return JulianDays;
    }

    public static double[] getGpsTime() {
        // 自GPS时间起点（MJD 44244）起的天数
        double days = getJulianDate() - 44244.0;
        // For example, 10.5 days gives week 1 and round(3.5 × 86400) = 302400 seconds.
        double weeks = Math.floor(days / 7);
        return new double[] { weeks,
                Math.round((days - weeks * 7) * 86400)};
    }
}
