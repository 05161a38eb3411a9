/*
 * Period selector that switches between week and month mode and steps backward or forward through
 * periods relative to the current one. On each change it gets the start and end dates from
 * `DateWeekUtil`, shows a short label and passes both strings to `DateListener`. The mode is saved
 * in shared preferences, and `show` restores it and renders. The views and click handlers are set
 * up in `initViewsAndEvents`, which must run before `show` or any tap.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.DateWeekUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;

public class WeekMonthView extends BaseDialogView implements View.OnClickListener {

    public TextView weekText;
    public TextView monthText;
    public TextView timeText;

    public int weekMonthType = 0; // 0:按周显示，1:按月显示
    /**
     * Offset in periods from the current one: 0 is now and each left tap subtracts one. The right
     * arrow never raises it above 0.
     */
    public int timeRange = 0;

    public String startTime;
    /**
     * Both are set by `getStartEndTime` as dash-separated strings from `DateWeekUtil`.
     */
    public String endTime;

    public WeekMonthView(@NonNull Context context) {
        super(context);
    }

    public WeekMonthView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_weekmonth;
    }

    @Override
    public void initViewsAndEvents() {
        weekText = findViewById(R.id.view_weekmonth_weekText);
        monthText = findViewById(R.id.view_weekmonth_monthText);
        timeText = findViewById(R.id.view_weekmonth_timeText);

        findViewById(R.id.view_weekmonth_weekmonthLinear).setOnClickListener(this);
        findViewById(R.id.view_weekmonth_timeRightArrow).setOnClickListener(this);
        findViewById(R.id.view_weekmonth_timeLeftArrow).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_weekmonth_weekmonthLinear:// 切换月周
                // Toggling does not reset `timeRange`, so an offset of -2 weeks becomes -2 months
                // in the other mode. The choice is saved before the redraw so that the next `show`
                // restores it.
                if (weekMonthType == 0) {
                    weekMonthType = 1;
                } else {
                    weekMonthType = 0;
                }
                SharedPreferencesUtil.getInstance().setIntValue(KEY_SELECT_WEEKMONTH, weekMonthType);
                initData();
                break;
            case R.id.view_weekmonth_timeRightArrow:// 增加时间
                // At the current period, moving forward is refused with a toast. From -1 it moves
                // to 0.
                if (timeRange == 0) {
                    ToastUtils.showToast("不能查看未来考勤");
                    return;
                }
                timeRange++;
                getStartEndTime();
                Log.e("ceshi", "initData: view_weekmonth_timeRightArrow == " + weekMonthType);
                break;
            case R.id.view_weekmonth_timeLeftArrow:// 减少时间
                // There is no lower bound, so the user can go back any number of periods.
                timeRange--;
                getStartEndTime();
                Log.e("ceshi", "initData: view_weekmonth_timeLeftArrow == " + weekMonthType);
                break;
        }
    }

    /**
     * 期间
     */
    private void getStartEndTime() {

        // Week label: month.day of the start and end, kept as text with any zero padding. For
        // example, "x-03-04" and "x-03-10" give "03.04 - 03.10".
        if (weekMonthType == 0) {
            startTime = DateWeekUtil.getFirstDayOfWeek(timeRange);
            endTime = DateWeekUtil.getLastDayOfWeek(timeRange);
            String[] s1 = startTime.split("-");
            String[] s2 = endTime.split("-");
            String time = s1[1] + "." + s1[2] + " - " + s2[1] + "." + s2[2];
            timeText.setText(time);
        } else {
            // Month label: year.month taken from the start date only.
            startTime = DateWeekUtil.getFirstDayOfMonth(timeRange);
            endTime = DateWeekUtil.getLastDayOfMonth(timeRange);
            String[] s = startTime.split("-");
            String time = s[0] + "." + s[1];
            timeText.setText(time);
        }
        // The listener fires on every recompute, including `show`, mode toggles and arrow taps.
        if (dateListener != null) {
            dateListener.getDate(startTime, endTime);
        }
        Log.e("ceshi", "getStartEndTime: startTime == " + startTime + ", " + endTime);
    }

    /**
     * The selected tab gets blue text on `frame_white1`, and the other gets white text on
     * `back_empty`. The period is then recomputed.
     */
    private void initData() {
        Log.e("ceshi", "initData: weekMonthType == " + weekMonthType);
        if (weekMonthType == 0) {
            weekText.setTextColor(0xff0d9cee);
            weekText.setBackgroundResource(R.drawable.frame_white1);
            monthText.setTextColor(0xffffffff);
            monthText.setBackgroundResource(R.drawable.back_empty);
        } else {
            weekText.setTextColor(0xffffffff);
            weekText.setBackgroundResource(R.drawable.back_empty);
            monthText.setTextColor(0xff0d9cee);
            monthText.setBackgroundResource(R.drawable.frame_white1);
        }
        getStartEndTime();
    }

    // 周月上次的选择方式
    public static final String KEY_SELECT_WEEKMONTH = "key_select_weekmonth";

    /**
     * 内部数据变化
     */
    public void show() {
        // Falls back to the in-memory mode when nothing has been stored yet.
        weekMonthType = SharedPreferencesUtil.getInstance().getIntValue(KEY_SELECT_WEEKMONTH, weekMonthType);
        initData();
    }

    /**
     * Returns the displayed label, not the start and end dates that the listener receives.
     */
    public String getDate() {
        String time = timeText.getText().toString();
        return time;
    }

    // 数据变化监听
    public interface DateListener {
        void getDate(String startTime, String endTime);
    }

    public DateListener dateListener;

    public void setDateListener(DateListener dateListener) {
        this.dateListener = dateListener;
    }
}
