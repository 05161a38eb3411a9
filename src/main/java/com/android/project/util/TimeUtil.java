package com.android.project.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting and parsing in the device's time zone. Times are milliseconds since the epoch
 * unless a method says otherwise.
 */
public class TimeUtil {

    public static final long ONE_HOUR = 60 * 60 * 1000L;

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 0 when the text does not match the pattern.
     */
    public static long parse(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd", the date form the check-in requests send.
     */
    public static String timeFormat(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * "yyyyMMddHHmmss", used to name saved files.
     */
    public static String timeFormatSecond(long time) {
        return format(time, "yyyyMMddHHmmss");
    }

    /**
     * "yyyy-MM-dd", the date the calendar pages hand around.
     */
    public static String normalTimeFormat(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM-dd HH:mm": date and time split by one space.
     */
    public static String normalTimeFormat1(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * "HH:mm".
     */
    public static String couponTimeFormat4(long time) {
        return format(time, "HH:mm");
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String couponTimeFormat5(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public static String couponTimeFormat6(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" (single-digit parts are accepted). 0 on failure.
     */
    public static long getLongtime(String time) {
        return parse(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Days in month (1-12) of year, e.g. 29 for February 2024.
     */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Parses "yyyy-MM-dd" to the start of that day. 0 on failure.
     */
    public static long getLongtime1(String time) {
        return parse(time, "yyyy-MM-dd");
    }

    /**
     * Seconds as hours with one decimal, e.g. 34200 gives "9.5".
     */
    public static String getHour(long second) {
        return String.format(Locale.ROOT, "%.1f", second / 3600f);
    }

    public static long get1dayTime() {
        return 24 * ONE_HOUR;
    }

    public static long get12HourTime() {
        return 12 * ONE_HOUR;
    }

    /**
     * Age from the birth date to today as "X岁X个月X天"; leading zero parts are left out, and a
     * birth today or later gives "0天".
     */
    public static String getAge(Calendar birth) {
        Calendar now = Calendar.getInstance();
        if (!birth.before(now)) {
            return "0天";
        }
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int months = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        int days = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            Calendar previousMonth = (Calendar) now.clone();
            previousMonth.add(Calendar.MONTH, -1);
            days += previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        StringBuilder sb = new StringBuilder();
        if (years > 0) {
            sb.append(years).append("岁");
        }
        if (years > 0 || months > 0) {
            sb.append(months).append("个月");
        }
        sb.append(days).append("天");
        return sb.toString();
    }
}
