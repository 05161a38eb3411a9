/*
 * Holds the rules for choosing a booking time: the hours within a day, the minute step, the lead
 * time before the earliest slot, the number of bookable days, and the time zone and locale.
 * getEarliestTime rounds now plus the lead time up to the minute step. getDefaultTime moves that
 * result into the day's hours and caches it in selectedDay, which getSelectedDay,
 * getLastSelectableDay and the day labels then build on. The label builders turn the same settings
 * into the strings for the day, hour and minute columns. Setters change rules in place, but a
 * selectedDay that is already cached keeps its computed value.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import com.didi.sdk.base.privatelib.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimePickerModel {

    public static final int MINUTES_PER_HOUR = 60;

    public static final int HOURS_PER_DAY = 24;

    // 最早可预约时间距现在的分钟数
    public static final int DEFAULT_EARLIEST_DELTA = 30;
    // 可预约的时间为 N 分钟的倍数
    public static final int DEFAULT_MINUTE_DELTA = 10;

    public Calendar selectedDay;
    /**
     * Lead time in minutes added to now. minuteDelta is the slot step and must not be zero,
     * because roundUpToDelta divides by it.
     */
    public int earliestDelta = DEFAULT_EARLIEST_DELTA;
    public int minuteDelta = DEFAULT_MINUTE_DELTA;
    public int beginHourInDay = 0;
    public int beginMinInDay =  0;

    /**
     * Together with endMinInDay 60, a value of 24 stands for the end of the day; endTimeOf maps it
     * to the next midnight.
     */
    public int endHourInDay =   HOURS_PER_DAY;
    public int endMinInDay = MINUTES_PER_HOUR;

    /**
     * Number of bookable days. getLastSelectableDay counts them from selectedDay, including that
     * day itself.
     */
    public int appointmentDay = 3;

    public Locale locale;
    public TimeZone timeZone;

    public TimePickerModel() {

        // The locale is fixed at construction. The time zone starts as the device default and can
        // be replaced with setTimeZone.
        this.locale =  DialogManager.getInstance().getLocaleProvider().getLocale();
        this.timeZone = TimeZone.getDefault();
    }

    /**
     * Now in the model's time zone, to the minute: the base the pickers add the selected day, hour
     * and minute to.
     */
    public Calendar getCalendar() {
        Calendar now = Calendar.getInstance(timeZone);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now;
    }

    public Calendar getSelectedDay() {
        // Returns a copy, so callers cannot shift the cached day. The result is null until
        // selectedDay is set, for example by getDefaultTime.
        return selectedDay != null ? (Calendar) selectedDay.clone() : null;
    }

    public Calendar getLastSelectableDay() {
        // Needs selectedDay to be set. With appointmentDay 3 and selectedDay on day D, this moves
        // to D + 2 and returns the end of that day's hours. When endHourInDay is 24, that end is
        // the midnight that starts D + 3.
        Calendar last = (Calendar) selectedDay.clone();
        if (appointmentDay > 1) {
            last.add(Calendar.DATE, appointmentDay - 1);
        }
        return endTimeOf(last.getTimeInMillis());
    }

    public long getDefaultTime() {
        // The value is computed once and cached, so later calls return the same instant even as
        // the clock moves on.
        if (selectedDay != null) {
            return selectedDay.getTimeInMillis();
        }
        // 计算最早可约时间
        long earliest = getEarliestTime();

        // 保存为选中日期
        selectedDay = Calendar.getInstance(timeZone);
        selectedDay.setTimeInMillis(earliest);

        Calendar todayBegin = beginTimeOf(earliest);
        // Example with hours 08:00 to 22:00 and the default settings: at 21:45 the earliest slot
        // is 22:20, which is past the end, so the default becomes 08:00 tomorrow. At 06:00 it is
        // 06:30, which is before the start, so the default becomes 08:00 today.
        if (selectedDay.compareTo(endTimeOf(earliest)) >= 0) {
            // 已经过了今天的结束时间，默认选择明天的营业开始时间
            selectedDay.add(Calendar.DATE, 1);
            selectedDay.set(Calendar.HOUR_OF_DAY, beginHourInDay);
            selectedDay.set(Calendar.MINUTE, beginMinInDay);
            earliest = selectedDay.getTimeInMillis();
        } else if (selectedDay.compareTo(todayBegin) < 0) {
            // 还没到今天的营业开始时间，默认选择今天的营业开始时间
            selectedDay.set(Calendar.HOUR_OF_DAY, beginHourInDay);
            selectedDay.set(Calendar.MINUTE, beginMinInDay);
            earliest = selectedDay.getTimeInMillis();
        }

        return earliest;
    }

    public long getEarliestTime() {
        // 计算最早时间：现在起加上 N 分钟
        long earliest = Calendar.getInstance(timeZone).getTimeInMillis()
                + earliestDelta * 60 * 1000;
        Calendar min = Calendar.getInstance(timeZone);
        min.setTimeInMillis(earliest);
        min.set(Calendar.SECOND, 0);
        min.set(Calendar.MILLISECOND, 0);
        // Seconds are cleared first and then the minute is rounded up. For example, 14:47:30 plus
        // 30 minutes is 15:17:30, which becomes 15:20.
        int minMinute = roundUpToDelta(min.get(Calendar.MINUTE));
        // With a step of 10, minutes 51 to 59 round to 60. That becomes the next hour at :00,
        // which also rolls 23:55 over into the next day.
        if (minMinute == MINUTES_PER_HOUR) {
            min.add(Calendar.HOUR_OF_DAY, 1);
            min.set(Calendar.MINUTE, 0);
        } else {
            min.set(Calendar.MINUTE, minMinute);
        }
        return min.getTimeInMillis();
    }

    public int getMinuteDelta() {
        return minuteDelta;
    }

    public int getBeginMinInDay() {
        return beginMinInDay;
    }


    public int getAppointmentDay() {
        return appointmentDay;
    }

    public List<String> buildDayLabels(Resources resources, String[] titles) {
        // With four titles, titles[0] always comes first and the loop starts at titles[firstDay].
        // With three titles, the loop starts at titles[firstDay - 1].
        boolean today = titles.length == 4;

        List<String> dayLabels = new ArrayList<>();
        // 第一个可选日期的序号
        int firstDay = findDayIndex();
        // 找不到则返回 null
        if (firstDay == -1) {
            // firstDay is 1 when the default day is today, 2 for tomorrow, and so on. A result of
            // -1 means no match was found, and the method returns null.
            return null;
        }
        // 把今日加入
        if (today) {
            dayLabels.add(titles[0]);
        }
        // 第一天在前面 3 天内
        if (firstDay < 4) {
            // 从第一个可选日开始加入预设标题
            for (int i = today ? firstDay : firstDay - 1; i < titles.length; i++) {
                // The preset titles cover only the first three days, so they are used only when
                // the default day falls among them. For example, three titles with firstDay 2 add
                // titles[1] and titles[2].
                dayLabels.add(titles[i]);
            }
        }
        // 按预约天数补齐后续日期
        appendDayLabels(resources, dayLabels, firstDay);

        return dayLabels;
    }

    /**
     * Steps forward one day at a time from now, up to 99 days, comparing only the day of month.
     * Calling getDefaultTime may fill selectedDay as a side effect.
     */
    private int findDayIndex() {
        // 找到第一天
        Calendar target = Calendar.getInstance(timeZone);
        target.setTimeInMillis(getDefaultTime());
        Calendar today = Calendar.getInstance(timeZone);
        for (int i = 1; i < 100; i++) {
            if (today.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH)) {
                return i;
            }
            today.add(Calendar.DATE, 1);
        }
        return -1;
    }

    private void appendDayLabels(Resources resources, List<String> dayLabels, int firstDay) {
        int start = 3;
        int days = appointmentDay;
        if (firstDay < 4) {
            // Subtracts the preset labels already added. With three titles, firstDay 1 and
            // appointmentDay 5, days is 5 - 3 = 2, and those two labels are formatted starting 3
            // days ahead.
            days = appointmentDay - (3 - firstDay + 1);
        } else {
            // When the default day is past the presets, every label is formatted, starting
            // firstDay - 1 days ahead, which is the default day itself.
            start = firstDay - 1;
        }
        Calendar next = Calendar.getInstance(timeZone);
        next.add(Calendar.DATE, start);
        for (int i = 0; i < days; i++) {
            dayLabels.add(formatDayLabel(resources, next, false));
            next.add(Calendar.DATE, 1);
        }

        // 日子不够，需要去掉不可选项
        if (days < 0) {
            // A negative count means the presets outnumber appointmentDay. For example, firstDay 1
            // with appointmentDay 2 gives -1, so one trailing label is removed.
            for (int i = 0; i < days * -1; i++) {
                int last = dayLabels.size() - 1;
                if (last >= 0) dayLabels.remove(last);
            }
        }
    }

    public List<String> buildHourLabels(int currentStartHour) {
        List<String> hours = new ArrayList<>();
        // The end is exclusive. For example, begin 8, currentStartHour 15 and endHourInDay 24 give
        // "15" through "23".
        for (int i = Math.max(beginHourInDay, currentStartHour), size = endHourInDay; i < size; i++) {
            hours.add(String.valueOf(i));
        }
        return hours;
    }

    public List<String> buildMinuteLabels(int currentStartMin) {
        List<String> minutes = new ArrayList<>();
        // The start is rounded up to the step. For example, begin 0, currentStartMin 17, step 10
        // and end 60 give 20, 30, 40 and 50.
        for (int i = roundUpToDelta(Math.max(beginMinInDay, currentStartMin)), max = endMinInDay; i < max; i += minuteDelta) {
            minutes.add(String.valueOf(i));
        }
        return minutes;
    }

    public int roundUpToDelta(int minute) {
        // Rounds up to a multiple of minuteDelta: 17 gives 20, 20 stays 20, and 55 gives 60.
        // getEarliestTime turns 60 into the next hour, and buildMinuteLabels leaves it out when
        // the end is 60.
        int rem = minute % minuteDelta;
        int times = minute / minuteDelta;
        if (rem != 0) {
            times += 1;
        }
        return times * minuteDelta;
    }

    public void setAppointmentDay(int appointmentDay) {
        this.appointmentDay = appointmentDay;
    }

    public void setBeginHourInDay(int beginHourInDay) {
        this.beginHourInDay = beginHourInDay;
    }

    public void setBeginMinInDay(int beginMinInDay) {
        this.beginMinInDay = beginMinInDay;
    }

    public void setEarliestDelta(int earliestDelta) {
        this.earliestDelta = earliestDelta;
    }

    public void setEndHourInDay(int endHourInDay) {
        this.endHourInDay = endHourInDay;
    }

    public void setEndMinInDay(int endMinInDay) {
        this.endMinInDay = endMinInDay;
    }

    public void setMinuteDelta(int minuteDelta) {
        this.minuteDelta = minuteDelta;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    private Calendar beginTimeOf(long time) {
        Calendar begin = Calendar.getInstance(timeZone);
        begin.setTimeInMillis(time);
        // Keeps the date and seconds of time and replaces the hour and minute with the start of
        // the day's hours.
        begin.set(Calendar.HOUR_OF_DAY, beginHourInDay);
        begin.set(Calendar.MINUTE, beginMinInDay);
        return begin;
    }

    private Calendar endTimeOf(long time) {
        Calendar end = Calendar.getInstance(timeZone);
        end.setTimeInMillis(time);
        // endMinInDay is ignored here. That way the default 24 and 60 mean exactly the midnight
        // that starts the next day, instead of being set as an hour and a minute.
        if (endHourInDay == HOURS_PER_DAY) {
            end.add(Calendar.DATE, 1);
            end.set(Calendar.HOUR_OF_DAY, 0);
            end.set(Calendar.MINUTE, 0);
        } else {
            end.set(Calendar.HOUR_OF_DAY, endHourInDay);
            end.set(Calendar.MINUTE, endMinInDay);
        }
        return end;
    }

    @SuppressLint("StringFormatMatches")
    public String formatDayLabel(Resources resources, Calendar calendar, boolean today) {
        String monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, locale);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // The US locale uses the short weekday name and any other locale the long one. When today
        // is true, the today string replaces the weekday.
        String dayOfWeekName =
                calendar.getDisplayName(
                        Calendar.DAY_OF_WEEK,
                        locale == Locale.US ? Calendar.SHORT : Calendar.LONG,
                        locale);
        String todayStr = resources.getString(R.string.today);
        return String.format(locale, resources.getString(R.string.time_picker_date_format,
                monthName, dayOfMonth, today ? todayStr : dayOfWeekName));
    }
}
