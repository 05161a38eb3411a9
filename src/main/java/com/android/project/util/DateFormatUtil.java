package com.android.project.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts for the watermarks.
 */
public class DateFormatUtil {

    public static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getYMDTimeFormate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * "yyyy.MM.dd", the first of the date formats offered.
     */
    public static String getYMDTime(long time) {
        return getYMDTimeFormate(time, "yyyy.MM.dd");
    }

    /**
     * "yyyy-MM-dd", the date of the coordinates (经纬度) watermark.
     */
    public static String getYDJW_YMDTime(long time) {
        return getYMDTimeFormate(time, "yyyy-MM-dd");
    }

    public static String getHMTime(long time) {
        return getYMDTimeFormate(time, "HH:mm");
    }

    public static String getHMSTime(long time) {
        return getYMDTimeFormate(time, "HH:mm:ss");
    }

    /**
     * "星期一" .. "星期日".
     */
    public static String getWeekDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
