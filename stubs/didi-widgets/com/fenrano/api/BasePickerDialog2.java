// Stand-in for the DiDi time picker base (the day/hour/minute picker dialog of the absent
// common-UI SDK): a bottom popup whose cascading columns come from the booking rules of a
// TimePickerModel; subclasses add a "now" entry and turn the selection into a time.
package com.fenrano.api;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class BasePickerDialog2 extends BasePicker<SimplePickerItem> {

    /** Days the list was moved by when today had no bookable time left. */
    public int baseDayOffset;
    public TimePickerModel dateProvider = new TimePickerModel();
    public CascadeColumns<SimplePickerItem> columns;

    /** The view, inside the layout, that holds the wheel columns. */
    public abstract int getContainerId();

    /** Leading day-column entries that are not days (the "now" entry). */
    public int getDayOffset() {
        return 0;
    }

    /**
     * The selected time in milliseconds, from a calendar of today and the selected items and
     * positions; 0 stands for "now".
     */
    public abstract long computeTimeMillis(Calendar selectedCalendar, List<SimplePickerItem> selectedvalue, int[] selectedPos);

    /** Lets subclasses change the day list before it is shown. */
    public List<PickerNode<SimplePickerItem>> addNowItem(List<PickerNode<SimplePickerItem>> list) {
        return list;
    }

    /** Layout of one wheel column (a NumberPickerView); 0 makes a plain one. */
    public int getWheelLayoutId() {
        return 0;
    }

    public void setAppointmentDay(int days) {
        dateProvider.setAppointmentDay(days);
    }

    public List<PickerNode<SimplePickerItem>> getDayList() {
        return CascadeColumns.dayList(dateProvider, getResources());
    }

    @Override
    public void initView() {
        super.initView();
        baseDayOffset = 0;
        List<PickerNode<SimplePickerItem>> days = addNowItem(getDayList());
        columnCount = CascadeColumns.depth(days);
        pickerViews = CascadeColumns.createViews(getContext(), pickerContainer, columnCount, getWheelLayoutId());
        applyStyle(innerStyle);
        applyStyle(style);
        columns = new CascadeColumns<>(days, pickerViews, initialIndex, new CascadeColumns.Listener() {
            @Override
            public void onChanged() {
                selectionChanged();
            }
        });
        ((FrameLayout) contentView.findViewById(getContainerId())).addView(pickerContainer);
        if (visibleIndexes != null) {
            setColumnVisibility(mVisibility, visibleIndexes);
        }
        dialogShown = true;
        onSelectionChanged(getSelectedData(), getSelectedIndex());
    }

    private void selectionChanged() {
        onSelectionChanged(getSelectedData(), getSelectedIndex());
        if (resultRealTime) {
            deliverResult();
        }
    }

    /** Reports the selection to the listeners. */
    public void confirm() {
        deliverResult();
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
    public void setInitialSelect(SimplePickerItem... values) {
        if (columns != null) {
            columns.select(values);
            initialIndex = columns.selectedIndex();
        }
    }
}
