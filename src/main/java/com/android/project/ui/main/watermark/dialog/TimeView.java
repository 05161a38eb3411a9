/*
 * Panel that lets the user choose, for one of five watermark slots picked by setType, either the
 * system time or a custom date and time, or open the time-format settings. setType stores the slot
 * index and a caller-supplied type. It then shows a check mark on the system or custom row, based
 * on that slot's static time field, where 0 means system time. The custom row opens an AlertDialog
 * of six wheels built from the static label arrays that initContent fills, and confirming it
 * writes the parsed time into the slot's field. Each outcome reaches ClickListener.setContent as a
 * state code with the type and slot index.
 */
package com.android.project.ui.main.watermark.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.util.TimeUtil;
import com.android.project.wheel.StrericWheelAdapter;
import com.android.project.wheel.WheelView;

import java.util.Calendar;

/**
 * 时间　view
 *
 */
public class TimeView extends BaseDialogView implements View.OnClickListener {

    /**
     * Check marks for the two rows; initTimeView makes exactly one of them visible.
     */
    public ImageView systemTimeImg, customTimeImg;
    public RelativeLayout showTimeFormatRel;

    /**
     * Static, so a chosen time is shared by every TimeView and survives the panel being hidden.
     * The five fields map in declaration order to buildFragmentType 0 to 4, and 0 stands for
     * system time.
     */
    public static long customTime;  //自定义时间

    public static long buildTime;

    public static long yuandaoTime;

    public static long meetTime;

    public static long pingtuTime;  //拼图模版

    /**
     * Slot index 0 to 4 that picks which static time field is read and written; any other value
     * stores nothing and changes no check mark.
     */
    public int buildFragmentType;
    /**
     * Caller value that is only passed back unchanged in each setContent call.
     */
    public int type;

    public TimeView(@NonNull Context _context) {
        super(_context);
    }

    public TimeView(@NonNull Context _context, @Nullable AttributeSet attrs) {
        super(_context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_time;
    }

    @Override
    public void initViewsAndEvents() {

        systemTimeImg = findViewById(R.id.view_time_systemTimeSelectImg);
        customTimeImg = findViewById(R.id.view_time_customTimeSelectImg);
        showTimeFormatRel = findViewById(R.id.view_time_showTimeFormatRel);

        // Tapping the empty area outside the panel hides it without calling the listener.
        findViewById(R.id.view_time_emptyView).setOnClickListener(this);
        findViewById(R.id.view_time_systemTimeRel).setOnClickListener(this);
        findViewById(R.id.view_time_customTimeRel).setOnClickListener(this);
        findViewById(R.id.view_time_showTimeFormatRel).setOnClickListener(this);

        //初始化自选时间数据
        initContent();
    }

    public ClickListener listener;

    public void setClickListener(ClickListener _listener) {
        this.listener = _listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_time_emptyView:

                setVisibility(GONE);
                break;
            case R.id.view_time_systemTimeRel:  //系统时间

                // Resetting the slot's field to 0 is what makes setType show the system row as
                // chosen next time.
                switch (buildFragmentType) {
                    case 0:
                        customTime = 0;
                        break;
                    case 1:
                        buildTime = 0;
                        break;
                    case 2:
                        yuandaoTime = 0;
                        break;
                    case 3:
                        meetTime = 0;
                        break;
                    case 4:
                        pingtuTime = 0;
                        break;
                }

                setVisibility(GONE);
                if (listener != null) {

                    // 0：系统时间
                    listener.setContent(
                            0,
                            type, buildFragmentType);
                }
                break;
            case R.id.view_time_customTimeRel:  //自定义时间

                // The AlertDialog is its own window, so hiding this panel right after does not
                // close the picker; the listener hears about it only when the dialog is confirmed.
                dateSelect();
                setVisibility(GONE);
                break;
            case R.id.view_time_showTimeFormatRel:  //显示时间设置

                if (listener != null) {
                    // 2：时间格式设置
                    listener.setContent(2,
                            type, buildFragmentType);
                }
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Needs initViewsAndEvents to have run, since it uses showTimeFormatRel and the check images.
     * For example, setType(1, t) shows the custom check mark when buildTime is nonzero and the
     * system one when it is 0.
     */
    public void setType(int _idx, int _type) {

        this.buildFragmentType = _idx;
        type = _type;
        switch (_idx) {
            case 0:
                showTimeFormatRel.setVisibility(VISIBLE);
                initTimeView(customTime);
                break;
            case 1:
                showTimeFormatRel.setVisibility(VISIBLE);
                initTimeView(buildTime);
                break;
            case 2:
                showTimeFormatRel.setVisibility(VISIBLE);
                initTimeView(yuandaoTime);
                break;
            case 3:
                showTimeFormatRel.setVisibility(VISIBLE);
                initTimeView(meetTime);
                break;
            case 4:
                showTimeFormatRel.setVisibility(VISIBLE);
                initTimeView(pingtuTime);
                break;
        }
    }

    /**
     * A zero time selects the system row; any other value selects the custom row.
     */
    private void initTimeView(long time) {
        if (time == 0) {

            systemTimeImg.setVisibility(VISIBLE);
            customTimeImg.setVisibility(GONE);
        } else {
            systemTimeImg.setVisibility(GONE);
            customTimeImg.setVisibility(VISIBLE);
        }
    }

    /**
     * Rebound each time dateSelect inflates a new picker, and read back by that picker's confirm
     * handler.
     */
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public WheelView secondWheel;

    /**
     * Static labels shared by all instances; each initContent call rebuilds them.
     */
    public static String yearContent[];
    public static String monthContent[];
    public static String dayContent[];
    public static String hourContent[];
    public static String minuteContent[];
    public static String secondContent[];

    public int minYear = 1970;
    public int fontSize = 13;

    /**
     * 初始化选择时间数据
     */
    public void initContent() {

        // Years 2013 to 2022 or the current year if later, so a wheel index is year - 2013, e.g.
        // 2015 is index 2. dateSelect depends on this offset.
        int yearCount = Math.max(10, Calendar.getInstance().get(Calendar.YEAR) - 2013 + 1);
        yearContent = new String[yearCount];
        for (int i = 0; i < yearCount; i++) {
            yearContent[i] = String.valueOf(i + 2013);
        }

        // Labels are zero-padded to two digits, e.g. 3 becomes 03, so the date text built in
        // dateSelect has fixed-width fields.
        monthContent = new String[12];
        for (int i = 0; i < 12; i++) {
            monthContent[i] = String.valueOf(i + 1);
            if (monthContent[i].length() < 2) {
                monthContent[i] = "0" + monthContent[i];
            }
        }

        // All 31 days are offered for every month; the confirm handler clamps a day that the
        // chosen month does not have.
        dayContent = new String[31];
        for (int i = 0; i < 31; i++) {
            dayContent[i] = String.valueOf(i + 1);
            if (dayContent[i].length() < 2) {
                dayContent[i] = "0" + dayContent[i];
            }
        }
        // Hours, minutes and seconds start at 0, so for these wheels the index equals the value.
        hourContent = new String[24];
        for (int i = 0; i < 24; i++) {
            hourContent[i] = String.valueOf(i);
            if (hourContent[i].length() < 2) {
                hourContent[i] = "0" + hourContent[i];
            }
        }

        minuteContent = new String[60];
        for (int i = 0; i < 60; i++) {
            minuteContent[i] = String.valueOf(i);
            if (minuteContent[i].length() < 2) {
                minuteContent[i] = "0" + minuteContent[i];
            }
        }

        secondContent = new String[60];
        for (int i = 0; i < 60; i++) {
            secondContent[i] = String.valueOf(i);
            if (secondContent[i].length() < 2) {
                secondContent[i] = "0" + secondContent[i];
            }
        }
    }

    /**
     * 弹出自定义时间选择对话框
     */
    private void dateSelect() {

        // A fresh picker layout is inflated on every call, so no wheel position carries over from
        // an earlier dialog.
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View timepickerview = inflater.inflate(
                R.layout.time_picker, null);

        // Wheels start at the current moment. Month and day are 1-based here, so their wheel index
        // is the value minus 1: 5 March gives month index 2 and day index 4.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        yearWheel = timepickerview
                .findViewById(R.id.yearwheel);
        monthWheel = timepickerview
                .findViewById(R.id.monthwheel);
        dayWheel = timepickerview
                .findViewById(R.id.daywheel);
        hourWheel = timepickerview
                .findViewById(R.id.hourwheel);
        minuteWheel = timepickerview
                .findViewById(R.id.minutewheel);
        secondWheel = timepickerview
                .findViewById(R.id.secondwheel);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(timepickerview);
        yearWheel.setAdapter(new StrericWheelAdapter(yearContent));
        yearWheel.setCurrentItem(year - 2013);
        yearWheel.setCyclic(true);// 可循环滚动
        yearWheel.setInterpolator(new AnticipateOvershootInterpolator());

        monthWheel.setAdapter(new StrericWheelAdapter(monthContent));
        monthWheel.setCurrentItem(month - 1);
        monthWheel.setCyclic(true);
        monthWheel.setInterpolator(new AnticipateOvershootInterpolator());

        dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
        dayWheel.setCurrentItem(day - 1);
        dayWheel.setCyclic(true);
        dayWheel.setInterpolator(new AnticipateOvershootInterpolator());
        hourWheel.setAdapter(new StrericWheelAdapter(hourContent));
        hourWheel.setCurrentItem(hour);
        hourWheel.setCyclic(true);
        hourWheel.setInterpolator(new AnticipateOvershootInterpolator());
        minuteWheel.setAdapter(new StrericWheelAdapter(minuteContent));
        minuteWheel.setCurrentItem(minute);
        minuteWheel.setCyclic(true);
        minuteWheel.setInterpolator(new AnticipateOvershootInterpolator());
        secondWheel.setAdapter(new StrericWheelAdapter(secondContent));
        secondWheel.setCurrentItem(second);
        secondWheel.setCyclic(true);
        secondWheel.setInterpolator(new AnticipateOvershootInterpolator());
        builder.setTitle("  ");
        builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Joins the wheel labels into text shaped like 2015-03-07 08:05:09 and stores
                // TimeUtil.getLongtime of it in the current slot's field.
                StringBuffer sb = new StringBuffer();
                sb.append(yearWheel.getCurrentItemValue());
                sb.append("-");
                sb.append(monthWheel.getCurrentItemValue());
                sb.append("-");
                // The day is clamped to TimeUtil.getMonthDays for the picked year and month. If
                // that returns 30, a picked 31 is written as dayContent[29], which is 30.
                int pickedDay = Integer.parseInt(String.valueOf(dayWheel.getCurrentItemValue()));
                int monthDays = TimeUtil.getMonthDays(Integer.parseInt(String.valueOf(yearWheel.getCurrentItemValue())),
                        Integer.parseInt(String.valueOf(monthWheel.getCurrentItemValue())));
                sb.append(dayContent[Math.min(pickedDay, monthDays) - 1]);
                sb.append(" ");
                sb.append(hourWheel.getCurrentItemValue());
                sb.append(":");
                sb.append(minuteWheel.getCurrentItemValue());
                sb.append(":");
                sb.append(secondWheel.getCurrentItemValue());

                // After a custom pick, slot 2 hides the time-format row and the other slots show
                // it.
                switch (buildFragmentType) {
                    case 0:
                        showTimeFormatRel.setVisibility(VISIBLE);
                        customTime = TimeUtil.getLongtime(sb.toString());
                        break;
                    case 1:
                        showTimeFormatRel.setVisibility(VISIBLE);
                        buildTime = TimeUtil.getLongtime(sb.toString());
                        break;
                    case 2:
                        showTimeFormatRel.setVisibility(GONE);
                        yuandaoTime = TimeUtil.getLongtime(sb.toString());
                        break;
                    case 3:
                        showTimeFormatRel.setVisibility(VISIBLE);
                        meetTime = TimeUtil.getLongtime(sb.toString());
                        break;
                    case 4:
                        /*拼图模版*/
                        showTimeFormatRel.setVisibility(VISIBLE);
                        pingtuTime = TimeUtil.getLongtime(sb.toString());
                        break;
                }
                // Only this positive button reports state 1; closing the dialog any other way
                // leaves the slot's field unchanged and notifies no one.
                dialog.cancel();
                if (listener != null) {
                    // 1：自定义时间
                    listener.setContent(1,
                            type, buildFragmentType);
                }
            }
        });
        builder.show();
    }

    /**
     * state is 0 for system time, 1 for a confirmed custom time and 2 for the format-settings row;
     * type and position echo the fields type and buildFragmentType.
     */
    public interface ClickListener {
        public void setContent(int state, int type, int position);
    }
}
