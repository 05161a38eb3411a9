package com.android.project.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * First and last day ("yyyy-MM-dd") of a week (Monday to Sunday) or month. offset counts whole
 * periods from the current one: 0 is this week/month, -1 the one before.
 */
public class DateWeekUtil {

    public static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    public static Calendar mondayOfWeek(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.WEEK_OF_YEAR, offset);
        // Sunday belongs to the week that started on the Monday before it.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int back = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -back);
        return calendar;
    }

    public static String getFirstDayOfWeek(int offset) {
        return format(mondayOfWeek(offset));
    }

    public static String getLastDayOfWeek(int offset) {
        Calendar calendar = mondayOfWeek(offset);
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return format(calendar);
    }

    public static String getFirstDayOfMonth(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        return format(calendar);
    }

    public static String getLastDayOfMonth(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar);
    }
}
