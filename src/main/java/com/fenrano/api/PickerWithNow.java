/*
 * Date-time picker dialog with day, hour and minute columns that can offer a "now" choice, with
 * optional caller views above and below the wheels. onCreate installs the column style, addNowItem
 * reshapes the day list, and computeTimeMillis maps the chosen positions back to a timestamp,
 * returning 0 for "now". Both methods read supportNow, mode and baseDayOffset, so these must agree
 * between the two calls. Top and bottom views are attached in initView and detached in
 * onDestroyView.
 */
package com.fenrano.api;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.didi.sdk.base.privatelib.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 时间选择弹窗，可在顶部和底部附加自定义 View，并可选支持“现在”选项
 */
public class PickerWithNow extends BasePickerDialog2 {

    /**
     * In MODE_SIMPLE "now" is a whole extra first day; in MODE_DETAILED it is the first hour under
     * the first day.
     */
    public static final int MODE_SIMPLE = 1;
    public static final int MODE_DETAILED = 2;

    public FrameLayout topContainer;
    public FrameLayout bottomContainer;


    public View topView;
    public View bottomView;

    public boolean supportNow;

    public int mode = MODE_SIMPLE;

    public void setTopView(View v) {
        topView = v;
    }

    public void setBottomView(View v) {
        bottomView = v;
    }

    @Override
    public int getLayoutId() {
        return R.layout.picker_free;
    }

    @Override
    public int getContainerId() {
        return R.id.time_picker;
    }

    /**
     * Counts the extra "now" day, which exists only in simple mode with supportNow;
     * computeTimeMillis subtracts it from the day index.
     */
    @Override
    public int getDayOffset() {
        if (supportNow && mode == MODE_SIMPLE) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public long computeTimeMillis(Calendar selectedCalendar, List<SimplePickerItem> selectedvalue, int[] selectedPos) {
        boolean selectedNow0 = selectedPos[0] == 0;
        boolean selectedNow1 = selectedPos[1] == 0;
        // 选中“现在”时返回 0
        if (supportNow && selectedNow0 && mode == MODE_SIMPLE) {
            return 0;
        }
        if (supportNow && mode == MODE_DETAILED && selectedNow0 && selectedNow1) {
            return 0;
        }

        // Example: supportNow in simple mode with the first day dropped, so baseDayOffset is 1;
        // day index 2 adds 2 + 1 - 1 = 2 days. Hour and minute are set only when their names are
        // numeric, so a "--" placeholder leaves the calendar's own value.
        selectedCalendar.add(Calendar.DAY_OF_MONTH, selectedPos[0] + baseDayOffset - getDayOffset());
        if (selectedvalue.size() > 1) {
            if (StringUtils2.isNumeric(selectedvalue.get(1).getName())) {
                int hour = Integer.valueOf(selectedvalue.get(1).getName());
                selectedCalendar.set(Calendar.HOUR_OF_DAY, hour);
            }
        }
        if (selectedvalue.size() > 2) {
            if (StringUtils2.isNumeric(selectedvalue.get(2).getName())) {
                int minute = Integer.valueOf(selectedvalue.get(2).getName());
                selectedCalendar.set(Calendar.MINUTE, minute);
            }
        }
        return selectedCalendar.getTimeInMillis();
    }

    @Override
    public List<PickerNode<SimplePickerItem>> addNowItem(List<PickerNode<SimplePickerItem>> list) {
        // If the first day has no hour children, the list is rebuilt for one more appointment day
        // and its first entry removed; baseDayOffset = 1 keeps day indexes aligned in
        // computeTimeMillis.
        if (list != null && !list.isEmpty() && (list.get(0).children == null || list.get(0).children.isEmpty())) {
            baseDayOffset = 1;
            setAppointmentDay(dateProvider.getAppointmentDay() + 1);
            list = getDayList();
            list.remove(0);
        }
        if (supportNow && list != null && !list.isEmpty()) {
            String nowStr = getResources().getString(R.string.now);
            List<PickerNode<SimplePickerItem>> hourNodes = null;
            if (mode == MODE_DETAILED) {
                hourNodes = list.get(0).children;
                if (hourNodes != null && !hourNodes.isEmpty()) {
                    hourNodes.add(0, new PickerNode<>(new SimplePickerItem(nowStr), null));
                }
            } else {
                // These "--" hour and minute entries are never converted, since index 0 in simple
                // mode returns 0 first; the singleton lists are fixed-size.
                List<PickerNode<SimplePickerItem>> miniteNodes = Collections.singletonList(new PickerNode<SimplePickerItem>(new SimplePickerItem("--")));
                hourNodes = Collections.singletonList(new PickerNode<SimplePickerItem>(new SimplePickerItem("--"), miniteNodes));
                list.add(0, new PickerNode<SimplePickerItem>(new SimplePickerItem(nowStr), hourNodes));
            }
        }
        return list;
    }

    @Override
    public void initView() {
        super.initView();
        topContainer = contentView.findViewById(R.id.time_picker_top);
        bottomContainer = contentView.findViewById(R.id.time_picker_bottom);
        if (topView != null) {
            topContainer.addView(topView);
        }
        if (bottomView != null) {
            bottomContainer.addView(bottomView);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PickerStyle config = new PickerStyle.Builder()
                .setColumnCounts(2, 1, 1)
                .setColumnLabels("", getString(R.string.time_picker_hour), getString(R.string.time_picker_min))
                .setInputPatterns("", "^[0-9]*$", "^[0-9]*$")
                .build();
        setStyleInner(config);
    }

    /**
     * Removing the caller's views lets the next initView add them again, since a View that still
     * has a parent cannot be added to another.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        topContainer.removeAllViews();
        bottomContainer.removeAllViews();
    }

    public void setIsSupportNow(boolean b) {
        supportNow = b;
    }
}
