package com.android.project.util;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * Today's date in the Chinese lunar calendar, computed with the platform's ICU ChineseCalendar.
 */
public class ChinaCalendar {

    public static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    public static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    public static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    public static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final String[] ZODIACS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    /**
     * "腊月初八,甲辰年,龙": lunar month and day, the year's stem-branch name and its zodiac
     * animal, comma separated. "" when the calendar cannot be computed.
     */
    public static String today() {
        try {
            ChineseCalendar calendar = new ChineseCalendar(Calendar.getInstance().getTime());
            int month = calendar.get(ChineseCalendar.MONTH);
            boolean leap = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
            int day = calendar.get(ChineseCalendar.DAY_OF_MONTH);
            // ICU's YEAR is the position in the 60-year cycle, 1 for 甲子.
            int cycleYear = calendar.get(ChineseCalendar.YEAR) - 1;
            String monthDay = (leap ? "闰" : "") + MONTHS[month] + dayName(day);
            String yearName = STEMS[cycleYear % 10] + BRANCHES[cycleYear % 12] + "年";
            return monthDay + "," + yearName + "," + ZODIACS[cycleYear % 12];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 1 → 初一, 10 → 初十, 20 → 二十, 21 → 廿一, 30 → 三十.
     */
    public static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DAY_UNITS[(day - 1) % 10];
    }
}
