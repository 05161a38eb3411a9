/*
 * Lets the user pick an appointment day, hour and minute, optionally with a leading "now" entry,
 * on top of the BasePicker2 wheels. processDayList reshapes the day tree built by the base class,
 * getNowOffset reports how far that entry shifts day indexes, and getSelectedTime maps the chosen
 * indexes back to epoch milliseconds. Both methods read supportNow, so it has to keep the same
 * value between building the list and reading the selection, or indexes point at the wrong day.
 */
package com.fenrano.api;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.didi.sdk.base.privatelib.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class AppointmentTimePicker extends BasePicker2 {

    /**
     * When true, a "now" node sits at index 0 and choosing it makes getSelectedTime return 0.
     */
    public boolean supportNow = false;

    public AppointmentTimePicker(Context context) {
        this(context, null);
    }

    public AppointmentTimePicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppointmentTimePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The leading "now" entry shifts the day indexes by one
    @Override
    public int getNowOffset() {
        return supportNow ? 1 : 0;
    }

    @Override
    public long getSelectedTime(Calendar calendar, List<SimplePickerItem> items, int[] selectedIndexs) {
        // The "now" entry has no real time, so 0 is returned in place of a timestamp.
        if (supportNow && selectedIndexs[0] == 0) {
            return 0;
        }
        // Mutates the caller's calendar; with supportNow and dayOffset 1, index 2 adds 2 + 1 - 1 =
        // 2 days.
        calendar.add(Calendar.DAY_OF_MONTH,
                selectedIndexs[0] + dayOffset - getNowOffset());

        // Hour and minute come from item positions 1 and 2 only when numeric, so a "--"
        // placeholder leaves that calendar field as it was.
        if (items.size() > 1 && StringUtils2.isNumeric(
                items.get(1).getName())) {
            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(items.get(1).getName()));
        }
        if (items.size() > 2 && StringUtils2.isNumeric(
                items.get(2).getName())) {
            calendar.set(Calendar.MINUTE, Integer.valueOf(items.get(2).getName()));
        }
        return calendar.getTimeInMillis();
    }

    @Override
    public List<PickerNode<SimplePickerItem>> processDayList(
            List<PickerNode<SimplePickerItem>> nodeList) {
        // When the first day has no hour children, the day count is raised by one, the list is
        // rebuilt and its first day dropped, and dayOffset 1 keeps later index arithmetic in step.
        if (!nodeList.isEmpty()
                && (nodeList.get(0).children == null
                || nodeList.get(0).children.isEmpty())) {
            // 没有小时列表则默认起始天数为后一天
            dayOffset = 1;
            setAppointmentDay(dateProvider.getAppointmentDay() + 1);
            nodeList = getDayList();
            nodeList.remove(0);
        }
        if (supportNow) {
            // The "now" node gets a single "--" hour with a single "--" minute so every column
            // still shows one item.
            List<PickerNode<SimplePickerItem>> subSubList = Collections
                    .singletonList(new PickerNode<>(new SimplePickerItem("--")));
            List<PickerNode<SimplePickerItem>> subList = Collections
                    .singletonList(new PickerNode<>(new SimplePickerItem("--"), subSubList));
            nodeList.add(0, new PickerNode<>(new SimplePickerItem(
                    getResources().getString(R.string.now)),
                    subList));
        }
        return nodeList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A style set from outside is kept; otherwise hour and minute get labels and digit-only
        // input patterns, and initView rebuilds the wheels with it.
        if (!hasCustomStyle) {
            setStyleInner(new PickerStyle.Builder()
                    .setColumnCounts(2, 1, 1)
                    .setColumnLabels("",
                            getContext().getString(R.string.time_picker_hour),
                            getContext().getString(R.string.time_picker_min))
                    .setInputPatterns("", "^[0-9]*$", "^[0-9]*$")
                    .build()
            );
            initView();
        }
    }

    public void setIsSupportNow(boolean support) {
        supportNow = support;
    }
}
