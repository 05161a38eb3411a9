package com.android.project.ui.pingtu.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.android.project.R;
import com.android.project.util.TimeUtil;
import com.android.project.wheel.StrericWheelAdapter;
import com.android.project.wheel.WheelView;

import java.util.Calendar;

/**
 * Date and time picker of the collage header: year, month, day, hour, minute and second wheels,
 * starting at the current time. The chosen time reaches the listener in milliseconds.
 */
public class TimeSelectUtil {

    public static final int YEAR_COUNT = 10;

    public String[] yearContent = null;
    public String[] monthContent = null;
    public String[] dayContent = null;
    public String[] hourContent = null;
    public String[] minuteContent = null;
    public String[] secondContent = null;
    /** The year at index 0 of the year wheel: the last YEAR_COUNT years end with this one. */
    public int firstYear;

    public interface TimeSelectListener {
        void callBack(long time);
    }

    /**
     * Fills the wheels' entries, zero-padded to two digits.
     */
    public void initContent() {
        firstYear = Calendar.getInstance().get(Calendar.YEAR) - YEAR_COUNT + 1;
        yearContent = new String[YEAR_COUNT];
        for (int i = 0; i < YEAR_COUNT; i++) {
            yearContent[i] = String.valueOf(firstYear + i);
        }
        monthContent = numbers(1, 12);
        dayContent = numbers(1, 31);
        hourContent = numbers(0, 24);
        minuteContent = numbers(0, 60);
        secondContent = numbers(0, 60);
    }

    private static String[] numbers(int first, int count) {
        String[] content = new String[count];
        for (int i = 0; i < count; i++) {
            content[i] = String.valueOf(first + i);
            if (content[i].length() < 2) {
                content[i] = "0" + content[i];
            }
        }
        return content;
    }

    /**
     * Shows the picker; confirming passes the chosen time to listener.
     */
    public void show(Context context, final TimeSelectListener listener) {
        if (yearContent == null) {
            initContent();
        }
        View timepickerview = LayoutInflater.from(context).inflate(R.layout.time_picker, null);

        Calendar c = Calendar.getInstance();
        final WheelView yearWheel = timepickerview.findViewById(R.id.yearwheel);
        final WheelView monthWheel = timepickerview.findViewById(R.id.monthwheel);
        final WheelView dayWheel = timepickerview.findViewById(R.id.daywheel);
        final WheelView hourWheel = timepickerview.findViewById(R.id.hourwheel);
        final WheelView minuteWheel = timepickerview.findViewById(R.id.minutewheel);
        final WheelView secondWheel = timepickerview.findViewById(R.id.secondwheel);

        initWheel(yearWheel, yearContent, c.get(Calendar.YEAR) - firstYear);
        initWheel(monthWheel, monthContent, c.get(Calendar.MONTH));
        initWheel(dayWheel, dayContent, c.get(Calendar.DATE) - 1);
        initWheel(hourWheel, hourContent, c.get(Calendar.HOUR_OF_DAY));
        initWheel(minuteWheel, minuteContent, c.get(Calendar.MINUTE));
        initWheel(secondWheel, secondContent, c.get(Calendar.SECOND));

        new AlertDialog.Builder(context)
                .setView(timepickerview)
                .setTitle("  ")
                .setPositiveButton("确  定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // yyyy-MM-dd HH:mm:ss, as TimeUtil.getLongtime reads it.
                        int day = Math.min(Integer.parseInt(dayWheel.getCurrentItemValue()),
                                TimeUtil.getMonthDays(Integer.parseInt(yearWheel.getCurrentItemValue()),
                                        Integer.parseInt(monthWheel.getCurrentItemValue())));
                        String time = yearWheel.getCurrentItemValue() + "-" + monthWheel.getCurrentItemValue()
                                + "-" + numbers(day, 1)[0] + " " + hourWheel.getCurrentItemValue()
                                + ":" + minuteWheel.getCurrentItemValue() + ":" + secondWheel.getCurrentItemValue();
                        dialog.cancel();
                        if (listener != null) {
                            listener.callBack(TimeUtil.getLongtime(time));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    private static void initWheel(WheelView wheel, String[] content, int current) {
        wheel.setAdapter(new StrericWheelAdapter(content));
        wheel.setCurrentItem(current);
        wheel.setCyclic(true);
        wheel.setInterpolator(new AnticipateOvershootInterpolator());
    }
}
