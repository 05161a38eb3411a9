/*
 * Shows a dialog with a year wheel and a month wheel and passes the chosen pair to a callback. The
 * constructor fills the value tables once, and show then reads only yearContent and monthContent.
 * show parses the starting date from a "year-month" string and sets each wheel's first item from
 * it. Only the OK button calls the listener, and it passes the two wheels' current values. Cancel
 * just closes the dialog.
 */
package com.android.project.ui.pingtu.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.android.project.R;
import com.android.project.wheel.StrericWheelAdapter;
import com.android.project.wheel.WheelView;

public class DateSelectUtil {

    /**
     * Filled by the constructor, so every instance starts with the same tables, and an entry's
     * position is its offset from the first value.
     */
    public String[] yearContent = null; // 包括年的内容
    public String[] monthContent = null; // 包括月的内容
    /**
     * Holds "01" to "31". It is built like the month table but has no wheel in show.
     */
    public String[] dayContent = null;
    public String[] hourContent = null; // 包括时的内容
    public String[] minuteContent = null; // 包括分的内容
    public String[] secondContent = null; // 包括秒的内容

    /**
     * 日期选择
     *
     */
    public void show(Context context, String str, DateSelectListener listener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dateView = inflater.inflate(R.layout.date_picker, null);
        // The string must have the form "yyyy-MM", for example "2021-05". Without a "-",
        // strDate[1] throws ArrayIndexOutOfBoundsException, and a part that is not a number makes
        // parseInt throw NumberFormatException.
        String[] strDate = str.split("-");
        int year = Integer.parseInt(strDate[0]);
        int month = Integer.parseInt(strDate[1]);
        Log.e("ceshi", "show: Calendar.YEAR == 1, 2, "+year+", "+month);

        final WheelView yearWheel = ((WheelView) dateView
                .findViewById(R.id.yearwheel)); // 年
        final WheelView monthWheel = ((WheelView) dateView
                .findViewById(R.id.monthwheel)); // 月

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dateView);

        // One interpolator instance is shared by both wheels, so they scroll with the same motion.
        AnticipateOvershootInterpolator anticipateOvershootInterpolator = new AnticipateOvershootInterpolator();
        // 年
        yearWheel.setAdapter(new StrericWheelAdapter(yearContent));
        // Converts the year to an index into yearContent, which starts at 2018. For example, 2021
        // gives 2021 - 2018 = 3, which is the entry "2021". The year should be in 2018..2027 to
        // fall inside the ten entries.
        yearWheel.setCurrentItem(year - 2018); // 初始化时显示的数据
        // With cyclic scrolling, moving past the last year wraps back to the first.
        yearWheel.setCyclic(true);// 是否可循环滑动

        yearWheel.setInterpolator(anticipateOvershootInterpolator); // 加上滚动动画



        // 月份
        monthWheel.setAdapter(new StrericWheelAdapter(monthContent));
        // Months are 1-based and the table is 0-based. For example, "05" parses to 5 and gives
        // index 4, which is the entry "05".
        monthWheel.setCurrentItem(month-1); // 初始化时显示的数据
        monthWheel.setCyclic(true);
        monthWheel.setInterpolator(anticipateOvershootInterpolator); // 加上滚动动画

        builder.setTitle("选择日期\n")
                .setPositiveButton("确  定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                String date = yearWheel.getCurrentItemValue() + "-"
                                        + monthWheel.getCurrentItemValue();
                                // The dialog closes before the listener runs. A null listener
                                // makes OK act like Cancel.
                                dialog.cancel();
                                if (null != listener) {
                                    // Passes the wheels' current values. With the tables above
                                    // these are zero-padded, for example "2021" and "03".
                                    listener.callBack(yearWheel.getCurrentItemValue(),
                                            monthWheel.getCurrentItemValue());
                                }
                            }
                        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                }).show();

    }


    /**
     * Builds the tables: ten years from "2018" to "2027", then months, days, hours, minutes and
     * seconds as two-digit strings.
     */
    public DateSelectUtil() {

        yearContent = new String[10];
        for (int i = 0; i < 10; i++) {
            // Because i + 2018 is evaluated before the string concatenation, i = 3 gives "2021"
            // and not "32018".
            yearContent[i] = i + 2018 + "";
        }

        monthContent = new String[12];
        for (int i = 0; i < 12; i++) {
            monthContent[i] = i + 1 + "";
            // Pads one-digit values to two digits. i = 0 gives "1", which becomes "01", while i =
            // 9 gives "10", which is left as it is.
            if (monthContent[i].length() < 2) {
                monthContent[i] = "0" + monthContent[i];
            }
        }
        dayContent = new String[31];
        for (int i = 0; i < 31; i++) {
            dayContent[i] = i + 1 + "";
            if (dayContent[i].length() < 2) {
                dayContent[i] = "0" + dayContent[i];
            }
        }


        /**包括时的内容*/
        hourContent = new String[24];
        for (int i = 0; i < 24; i++) {
            // Hours start at 0, unlike months and days, so the table runs "00".."23". The minute
            // and second tables follow the same rule with 0..59.
            hourContent[i] = i + "";

            if (hourContent[i].length() < 2) {
                hourContent[i] = "0" + hourContent[i];
            }
        }

        /**包括分的内容*/
        minuteContent = new String[60];
        for (int i = 0; i < 60; i++) {
            minuteContent[i] = i + "";
            if (minuteContent[i].length() < 2) {
                minuteContent[i] = "0" + minuteContent[i];
            }
        }

        /**包括秒的内容*/
        secondContent = new String[60];
        for (int i = 0; i < 60; i++) {
            secondContent[i] = i + "";
            if (secondContent[i].length() < 2) {
                secondContent[i] = "0" + secondContent[i];
            }
        }
    }
    /**
     * Gets the selected year and month strings when the dialog is confirmed.
     */
    public interface DateSelectListener {
        public void callBack(String year, String month);
    }

}
