/*
 * Stores the baby watermark's name, birthday, custom text and a second weighing ("thing") date in
 * SharedPreferences, and derives day counts and age from them. Each date is stored twice: as
 * formatted text, read by getBabyBirthday and getThingBirthday, and as separate year, month and
 * day numbers, read by the *_YMD getters that drive the day arithmetic. showDilog writes both
 * forms: it opens a DatePickerDialog on the stored date, saves the picked date in both forms and
 * updates the given TextView. When nothing is stored, the getters fall back to today's date or a
 * default resource text, so callers always get a displayable value.
 */
package com.android.project.ui.main.watermark.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 宝贝水印的相关工具类
 */
public class BabyUtil {

    public final static String KEY_BABY_NAME = "key_baby_name";
    public final static String KEY_BABY_BIRTHDAY = "key_baby_birthday";

    /**
     * Year, month and day are written as longs and cast back to int on read; the month is kept
     * 1-based.
     */
    public static final String KEY_BABY_BIRTH_YEAR = "key_baby_year";
    public static final String KEY_BABY_BIRTH_MONTH = "key_baby_month";
    public static final String KEY_BABY_BIRTH_DAY = "key_baby_day";

    public static final String KEY_BABY_CUSTOM = "key_baby_custom";
    public static final String KEY_BABY_THING = "key_baby_thing";

    public final static String KEY_BABY_THINGBIRTHDAY = "key_baby_thingbirthday";

    /**
     * Same three-part storage as the birthday, but for the weighing date.
     */
    public static final String KEY_BABY_THING_YEAR = "key_baby_thing_year";
    public static final String KEY_BABY_THING_MONTH = "key_baby_thing_month";
    public static final String KEY_BABY_THING_DAY = "key_baby_thing_day";

    public final static String KEY_BABY_ISSHOWICON = "key_baby_isshowicon";

    /**
     * 保存 是否显示图标
     */
    public static void clickShowIcon() {
        // Toggles the setting. An empty stored value means the icon is shown, so a shown icon gets
        // a non-empty marker and becomes hidden, and a hidden one gets an empty string and is
        // shown again.
        boolean showIcon = isShowIcon();
        if (showIcon) {//显示
            SharedPreferencesUtil.getInstance().setValue(KEY_BABY_ISSHOWICON, "KEY_BABY_ISSHOWICON");
        } else {//隐藏
            SharedPreferencesUtil.getInstance().setValue(KEY_BABY_ISSHOWICON, "");
        }
    }

    /**
     * 获取是否显示图标
     */
    public static boolean isShowIcon() {
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_BABY_ISSHOWICON);
        // An empty value, including a key never saved, counts as shown, so the icon is visible by
        // default.
        if (TextUtils.isEmpty(value)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存宝贝名字
     */
    public static void saveBaByName(String baName) {
        SharedPreferencesUtil.getInstance().setValue(KEY_BABY_NAME, baName);
    }

    /**
     * 获取保存的宝贝名字
     *
     * @return
     */
    public static String getSaveBaByName() {
        String baName = SharedPreferencesUtil.getInstance().getValue(KEY_BABY_NAME);
        return baName;
    }

    /**
     * 获取宝贝名字，未保存时返回默认文字
     *
     * @return
     */
    public static String getBaByName() {
        //宝贝名字
        String baName = getSaveBaByName();
        // An empty or unsaved name falls back to a resource string; getSaveBaByName returns the
        // raw stored value instead.
        if (TextUtils.isEmpty(baName)) {
            baName = BaseApplication.getStringByResId(R.string.baby_bestwishes);
        }
        return baName;
    }

    /**
     * 保存宝贝生日
     */
    public static void saveBabyBirthday(String baBirthday) {
        SharedPreferencesUtil.getInstance().setValue(KEY_BABY_BIRTHDAY, baBirthday);
    }

    /**
     * 获取保存的宝贝生日
     *
     * @return
     */
    public static String getBabyBirthday() {
        String saveBabyBirthday = SharedPreferencesUtil.getInstance().getValue(KEY_BABY_BIRTHDAY);
        // Without a saved birthday, today's date text from SelectTimeUtil is returned.
        if (TextUtils.isEmpty(saveBabyBirthday)) {
            saveBabyBirthday = SelectTimeUtil.getYearTimeText();
        }
        return saveBabyBirthday;
    }

    /**
     * 保存宝贝出生的 年、月、日
     */
    public static void saveBabyBirth_YMD(int year, int month, int day) {
        SharedPreferencesUtil.getInstance().setLongValue(KEY_BABY_BIRTH_YEAR, year);
        SharedPreferencesUtil.getInstance().setLongValue(KEY_BABY_BIRTH_MONTH, month);
        SharedPreferencesUtil.getInstance().setLongValue(KEY_BABY_BIRTH_DAY, day);
    }

    /**
     * 获取保存的宝贝出生的 年、月、日
     */
    public static int[] getBabyBirth_YMD() {
        int year = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_BABY_BIRTH_YEAR, 0L);
        int month = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_BABY_BIRTH_MONTH, 0L);
        int day = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_BABY_BIRTH_DAY, 0L);
        // Zero is the default for an unsaved key, so a date with any part missing counts as
        // unsaved and an empty array is returned. Callers must check the length before indexing.
        if (year == 0 || month == 0 || day == 0) {
            return new int[]{};
        } else {
            return new int[]{year, month, day};
        }
    }

    /**
     * 计算相差的天数
     *
     * @return 前几天
     */
    public static String timeDifference() {
        int days = getDays();
        // A birthday today, or less than a day ahead, gives zero or fewer elapsed days and selects
        // the "today" text.
        if (days <= 0) {
            return BaseApplication.getStringByResId(R.string.today_birth);//今天生日
        } else {
            // The count is inclusive: 9 whole days since the birthday shows 10, so the birthday
            // itself is day 1.
            return BaseApplication.getStringByResId(R.string.birth_action) + (days + 1) + BaseApplication.getStringByResId(R.string.day);
        }
    }

    /**
     * 计算相差的天数
     *
     * @return 前几天
     */
    public static String timeDifference2() {
        int days = getDays();
        // Uses the same inclusive count as timeDifference but with no special case for today, so a
        // birthday today shows 1.
        return BaseApplication.getStringByResId(R.string.actionday) + (days + 1) + BaseApplication.getStringByResId(R.string.day);
    }

    /**
     * 计算相差的称重天数
     *
     * @return 前几天
     */
    public static String timeDifference3() {
        // Counts the weighing date the same way; weighing today gives 1 followed by the day text.
        return getThingDays() + 1 + BaseApplication.getStringByResId(R.string.day);
    }

    /**
     * 计算相差的天数
     *
     * @return 前几天
     */
    public static int getDays() {
        // The Calendar starts at now, so with no stored birthday the date set below is today and
        // the result is 0.
        Calendar c = Calendar.getInstance();
        int Y = c.get(Calendar.YEAR);//获取当前年份
        int M = c.get(Calendar.MONTH) + 1;//获取当前月份
        int D = c.get(Calendar.DAY_OF_MONTH);//获取当日期
        if (getBabyBirth_YMD().length > 0) {
            Y = getBabyBirth_YMD()[0];
            M = getBabyBirth_YMD()[1];
            D = getBabyBirth_YMD()[2];
        }
        // Calendar months are 0-based while stored months are 1-based, hence M - 1. set keeps the
        // current hour, minute and second, so the difference measures from the same time of day.
        c.set(Y, M - 1, D);
        Date d2 = new Date(System.currentTimeMillis());
        Date d3 = c.getTime();
        // Integer division drops the fraction: a birthday 2.9 days back gives 2, and the cast to
        // int keeps that whole-day count.
        long days = (d2.getTime() - d3.getTime()) / 1000 / 60 / 60 / 24;
        return (int) days;
    }

    /**
     * 计算相差的天数
     *
     * @return 前几天
     */
    public static int getThingDays() {
        // Same arithmetic as getDays, applied to the weighing date instead of the birthday.
        Calendar c = Calendar.getInstance();
        int Y = c.get(Calendar.YEAR);//获取当前年份
        int M = c.get(Calendar.MONTH) + 1;//获取当前月份
        int D = c.get(Calendar.DAY_OF_MONTH);//获取当日期
        if (getThingBirth_YMD().length > 0) {
            Y = getThingBirth_YMD()[0];
            M = getThingBirth_YMD()[1];
            D = getThingBirth_YMD()[2];
        }
        c.set(Y, M - 1, D);
        Date d2 = new Date(System.currentTimeMillis());
        Date d3 = c.getTime();
        long days = (d2.getTime() - d3.getTime()) / 1000 / 60 / 60 / 24;
        return (int) days;
    }

    /**
     * 计算岁数
     */
    public static String calculateDate() {
        Calendar c = Calendar.getInstance();
        int Y = c.get(Calendar.YEAR);//获取当前年份
        int M = c.get(Calendar.MONTH) + 1;//获取当前月份
        int D = c.get(Calendar.DAY_OF_MONTH);//获取当日期
        // Uses the same fallback: with no stored birthday, the age is computed from today's date.
        if (getBabyBirth_YMD().length > 0) {
            Y = getBabyBirth_YMD()[0];
            M = getBabyBirth_YMD()[1];
            D = getBabyBirth_YMD()[2];
        }
        //生日，月份从0开始所以要减1
        c.set(Y, M - 1, D);
        // The age text comes from TimeUtil.getAge applied to the birthday Calendar.
        return TimeUtil.getAge(c);
    }

    /**
     * 显示时间选择器对话框
     */
    public static void showDilog(final Context context, final TextView textView, final int position) {
        Calendar calendar = Calendar.getInstance();
        //初始化年月日
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Position 2 edits the weighing date; any other position edits the birthday. The picker
        // opens on the stored date, or on today if none is stored.
        if (position == 2) {
            if (getThingBirth_YMD().length > 0) {
                year = getThingBirth_YMD()[0];
                // The picker expects a 0-based month, so 1 is subtracted from the stored month.
                month = getThingBirth_YMD()[1] - 1;
                day = getThingBirth_YMD()[2];
            }
        } else {
            if (getBabyBirth_YMD().length > 0) {
                year = getBabyBirth_YMD()[0];
                month = getBabyBirth_YMD()[1] - 1;
                day = getBabyBirth_YMD()[2];
            }
        }

        String complete = context.getResources().getString(R.string.complete);
        String cancel = context.getResources().getString(R.string.cancel);
        // No date-set listener is passed, because the positive button below reads the picker
        // directly.
        final DatePickerDialog mDialog = new DatePickerDialog(context, 3, null, year, month, day);
        // The picked date is saved only when this button is pressed; cancelling leaves both stored
        // forms unchanged.
        mDialog.setButton(AlertDialog.BUTTON_POSITIVE, complete,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        DatePicker datePicker = mDialog.getDatePicker();
                        int year = datePicker.getYear();
                        // Converted back to a 1-based month before saving, which is what the *_YMD
                        // getters and getDays expect.
                        int month = datePicker.getMonth() + 1;// 月份是从0开始的
                        int dayOfMonth = datePicker.getDayOfMonth();

                        if (position == 2) {//称重日期选择
                            BabyUtil.saveThingBirth_YMD(year, month, dayOfMonth);
                        } else {
                            BabyUtil.saveBabyBirth_YMD(year, month, dayOfMonth);
                        }

                        String m = "." + month;
                        // Month and day are padded to two digits: month 3 and day 7 give the year
                        // followed by ".03.07".
                        if (month < 10) {
                            m = ".0" + month;
                        }
                        String d = "." + dayOfMonth;
                        if (dayOfMonth < 10) {
                            d = ".0" + dayOfMonth;
                        }
                        String birthday = year + m + d;

                        // The text form is saved and then read back through the getter, so the
                        // TextView shows exactly what is stored; the weighing date gets its label
                        // prefix from getEditThingBirthday.
                        if (position == 2) {//称重日期选择
                            BabyUtil.saveThingBirthday(birthday);
                            textView.setText(BabyUtil.getEditThingBirthday());
                        } else {
                            BabyUtil.saveBabyBirthday(birthday);
                            textView.setText(BabyUtil.getEditBabyBirthday());
                        }
                        mDialog.dismiss();
                    }
                });
        mDialog.setButton(AlertDialog.BUTTON_NEGATIVE, cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogIn, int which) {
                        mDialog.dismiss();
                    }
                });
        mDialog.show();
    }

    /**
     * 编辑  日期
     */
    public static String getEditBabyBirthday() {
        return getBabyBirthday();
    }

    /**
     * 称重 日期
     */
    public static String getEditThingBirthday() {
        // The weighing date appears after the date label and two spaces; the birthday getter adds
        // no label.
        return BaseApplication.getStringByResId(R.string.date) + "  " + getThingBirthday();
    }

    public static void saveBaByCustom(String customContent) {
        SharedPreferencesUtil.getInstance().setValue(KEY_BABY_CUSTOM, customContent);
    }

    public static String getSaveBaByCustom() {
        // Returns the raw stored value with no default text.
        return SharedPreferencesUtil.getInstance().getValue(KEY_BABY_CUSTOM);
    }

    /**
     * 保存称重名称
     */
    public static void saveBaByThing(String thingContent) {
        SharedPreferencesUtil.getInstance().setValue(KEY_BABY_THING, thingContent);
    }

    /**
     * 获取保存的称重名称
     *
     * @return
     */
    public static String getSaveBaByThing() {
        // Returns the raw stored value with no default text.
        return SharedPreferencesUtil.getInstance().getValue(KEY_BABY_THING);
    }

    /**
     * 保存称重时间
     */
    public static void saveThingBirthday(String thingBirthday) {
        SharedPreferencesUtil.getInstance().setValue(KEY_BABY_THINGBIRTHDAY, thingBirthday);
    }

    /**
     * 获取保存的称重时间
     *
     * @return
     */
    public static String getThingBirthday() {
        // Without a saved weighing date, today's date text is returned, the same fallback as the
        // birthday.
        String saveThingBirthday = SharedPreferencesUtil.getInstance().getValue(KEY_BABY_THINGBIRTHDAY);
        if (TextUtils.isEmpty(saveThingBirthday)) {
            saveThingBirthday = SelectTimeUtil.getYearTimeText();
        }
        return saveThingBirthday;
    }

    /**
     * 保存称重时间
     */
    public static void saveThingBirth_YMD(int year, int month, int day) {
        SharedPreferencesUtil.getInstance().setLongValue(KEY_BABY_THING_YEAR, year);
        SharedPreferencesUtil.getInstance().setLongValue(KEY_BABY_THING_MONTH, month);
        SharedPreferencesUtil.getInstance().setLongValue(KEY_BABY_THING_DAY, day);
    }

    /**
     * 获取保存的称重时间
     *
     * @return
     */
    public static int[] getThingBirth_YMD() {
        int year = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_BABY_THING_YEAR, 0L);
        int month = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_BABY_THING_MONTH, 0L);
        int day = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_BABY_THING_DAY, 0L);
        // Same rule as the birthday: any zero part means the weighing date counts as unsaved and
        // an empty array is returned.
        if (year == 0 || month == 0 || day == 0) {
            return new int[]{};
        } else {
            return new int[]{year, month, day};
        }
    }

}
