package com.fenrano.api;

import java.util.Calendar;

public final class JulianDate {

    // Modified Julian Day (JD - 2400000.5) of the current date
    public static double currentJulianDay() {

        long currentTimeMillis = LocationTimeTracker.getInstance().currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        double day;
        day = calendar.get(Calendar.DATE);
        // Adds the time of day as a fraction of a day.
        day += (second + (min + (hour) * 60) * 60) / 86400.0;
        int m;
        // January and February are counted as months 13 and 14 of the previous year.
        int cc = year + 4800;
        if (month <= 2) {
            m = month + 12;
            cc--;
        } else {
            m = month;
        }
        double monthDays = Math.floor((m + 1) * 30.6);
        // cc / 100 is integer division, done before the floor.
        double century = Math.floor(cc / 100);
        double centuryCorrection;

        if (year < 1582 || (year == 1582 && month < 10) || (year == 1582 && month == 10 && day < 15)) {
            // the Gregorian calendar starts from October 15, 1582
            centuryCorrection = -38.0;
        } else {
            // For example, cc 6823 gives century 68, so the correction is floor(17 - 68) = -51.
            centuryCorrection = Math.floor(century / 4.0 - century);
        }
        return centuryCorrection + Math.floor(cc * 365.25) + monthDays + day - 32167.5 - 2400000.5;
    }


    /**
     * 获取GPS周 和 周内秒数
     * 1980年1月6日 零时起算GPS时间
     * 当前仅仅是非精准计算
     *
     * @return double[0] GPS周  double[1] 周内秒数
     */

    public static double[] getGpsWeekAndSeconds() {
        double jd = currentJulianDay();
        // This subtracts the MJD of the GPS start date above, so jd becomes days since that start.
        jd -= 44244;
        double jdIntPart = Math.floor(jd / 7);
        double gpsWeek = jdIntPart;
        // jd includes the time of day, so weekSeconds ranges from 0 to 604800.
        double weekSeconds = Math.round((jd - gpsWeek * 7) * 24 * 3600);
        return new double[]{gpsWeek, weekSeconds};
    }


}
