// Stand-in for the DiDi time picker view base (the in-layout day/hour/minute picker of the absent
// common-UI SDK): cascading columns from the booking rules of a TimePickerModel; subclasses add a
// "now" entry and turn the selection into a time.
package com.fenrano.api;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class BasePicker2 extends BasePickerView<SimplePickerItem> {

    /** Days the list was moved by when today had no bookable time left. */
    public int dayOffset;
    public boolean hasCustomStyle;
    public TimePickerModel dateProvider = new TimePickerModel();
    public CascadeColumns<SimplePickerItem> columns;

    public BasePicker2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Leading day-column entries that are not days (the "now" entry). */
    public int getNowOffset() {
        return 0;
    }

    /**
     * The selected time in milliseconds, from a calendar of today and the selected items and
     * positions; 0 stands for "now".
     */
    public abstract long getSelectedTime(Calendar calendar, List<SimplePickerItem> items, int[] selectedIndexs);

    /** Lets subclasses change the day list before it is shown. */
    public List<PickerNode<SimplePickerItem>> processDayList(List<PickerNode<SimplePickerItem>> nodeList) {
        return nodeList;
    }

    public void setAppointmentDay(int days) {
        dateProvider.setAppointmentDay(days);
    }

    public List<PickerNode<SimplePickerItem>> getDayList() {
        return CascadeColumns.dayList(dateProvider, getResources());
    }

    /** A style set here replaces the default one and rebuilds the columns. */
    @Override
    public void setStyle(PickerStyle style) {
        super.setStyle(style);
        hasCustomStyle = true;
        initView();
    }

    @Override
    public void initView() {
        dayOffset = 0;
        List<PickerNode<SimplePickerItem>> days = processDayList(getDayList());
        columnCount = CascadeColumns.depth(days);
        pickerViews = CascadeColumns.createViews(getContext(), this, columnCount, 0);
        applyStyle(innerStyle);
        applyStyle(style);
        columns = new CascadeColumns<>(days, pickerViews, initialIndex, new CascadeColumns.Listener() {
            @Override
            public void onChanged() {
                onSelectionChanged(getSelectedData(), getSelectedIndex());
                if (resultRealTime) {
                    confirmSelection();
                }
            }
        });
        isInitialized = true;
    }

    @Override
    public List<SimplePickerItem> getSelectedData() {
        return columns == null ? new ArrayList<SimplePickerItem>() : columns.selectedData();
    }

    @Override
    public int[] getSelectedIndex() {
        return columns == null ? initialIndex : columns.selectedIndex();
    }

    @Override
    public void setInitialSelect(int... index) {
        initialIndex = index;
        if (columns != null) {
            columns.select(index);
        }
    }

    @Override
    public void setInitialSelect(SimplePickerItem... data) {
        if (columns != null) {
            columns.select(data);
            initialIndex = columns.selectedIndex();
        }
    }
}
