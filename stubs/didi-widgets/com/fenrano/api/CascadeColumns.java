// Part of the stand-ins for the DiDi picker bases (absent common-UI SDK), shared by
// BasePickerDialog, BasePickerDialog2 and BasePicker2: the wheel columns of a picker, and for the
// time pickers a cascade where each column lists the children of the node selected in the column
// before it (day -> hour -> minute).
package com.fenrano.api;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.didi.sdk.view.picker.NumberPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

class CascadeColumns<T extends PickerItem> {

    interface Listener {
        void onChanged();
    }

    final List<PickerNode<T>> roots;
    final NumberPickerView[] views;
    final int[] selected;
    final Listener listener;

    /**
     * One column per view, filled from the roots; initial holds the first selected positions (may
     * be null or shorter).
     */
    CascadeColumns(List<PickerNode<T>> roots, NumberPickerView[] views, int[] initial, Listener listener) {
        this.roots = roots == null ? Collections.<PickerNode<T>>emptyList() : roots;
        this.views = views;
        this.selected = new int[views.length];
        this.listener = listener;
        for (int i = 0; initial != null && i < initial.length && i < views.length; i++) {
            selected[i] = initial[i];
        }
        for (int i = 0; i < views.length; i++) {
            final int column = i;
            views[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                    if (cascade()) {
                        for (int j = column + 1; j < selected.length; j++) {
                            selected[j] = 0;
                        }
                        refresh(column + 1);
                    }
                    CascadeColumns.this.listener.onChanged();
                }
            });
        }
        refresh(0);
    }

    /** False when the columns do not depend on each other. */
    boolean cascade() {
        return true;
    }

    /** The nodes a column lists: the roots, or the children of the node selected before it. */
    List<PickerNode<T>> nodesOf(int column) {
        List<PickerNode<T>> nodes = roots;
        for (int i = 0; i < column; i++) {
            if (nodes == null || nodes.isEmpty()) {
                return null;
            }
            nodes = nodes.get(selected[i]).children;
        }
        return nodes;
    }

    void refresh(int fromColumn) {
        for (int i = fromColumn; i < views.length; i++) {
            List<PickerNode<T>> nodes = nodesOf(i);
            if (nodes == null || nodes.isEmpty()) {
                selected[i] = 0;
                views[i].setValues(new String[0]);
                views[i].setVisibility(View.INVISIBLE);
                continue;
            }
            if (selected[i] >= nodes.size()) {
                selected[i] = 0;
            }
            String[] names = new String[nodes.size()];
            for (int j = 0; j < names.length; j++) {
                names[j] = nodes.get(j).item.getName();
            }
            views[i].setVisibility(View.VISIBLE);
            views[i].setValues(names);
            views[i].setValue(selected[i]);
        }
    }

    List<T> selectedData() {
        List<T> data = new ArrayList<>();
        for (int i = 0; i < views.length; i++) {
            List<PickerNode<T>> nodes = nodesOf(i);
            if (nodes == null || nodes.isEmpty()) {
                break;
            }
            data.add(nodes.get(selected[i]).item);
        }
        return data;
    }

    int[] selectedIndex() {
        return selected.clone();
    }

    /** Selects the given positions, column by column. */
    void select(int... index) {
        for (int i = 0; index != null && i < index.length && i < selected.length; i++) {
            selected[i] = index[i];
        }
        refresh(0);
    }

    /** Selects the nodes whose items equal the given values, column by column. */
    void select(T[] values) {
        for (int i = 0; values != null && i < values.length && i < selected.length; i++) {
            List<PickerNode<T>> nodes = nodesOf(i);
            for (int j = 0; nodes != null && j < nodes.size(); j++) {
                if (nodes.get(j).item.equals(values[i])) {
                    selected[i] = j;
                    break;
                }
            }
        }
        refresh(0);
    }

    /** Levels of the tree: 3 for day, hour and minute. */
    static <T extends PickerItem> int depth(List<PickerNode<T>> nodes) {
        int depth = 0;
        if (nodes != null) {
            for (PickerNode<T> node : nodes) {
                depth = Math.max(depth, 1 + depth(node.children));
            }
        }
        return depth;
    }

    /** Adds count equal-width columns to the container, inflated from wheelLayoutId when not 0. */
    static NumberPickerView[] createViews(Context context, LinearLayout container, int count, int wheelLayoutId) {
        container.removeAllViews();
        container.setOrientation(LinearLayout.HORIZONTAL);
        NumberPickerView[] views = new NumberPickerView[count];
        for (int i = 0; i < count; i++) {
            views[i] = wheelLayoutId != 0
                    ? (NumberPickerView) LayoutInflater.from(context).inflate(wheelLayoutId, container, false)
                    : new NumberPickerView(context);
            container.addView(views[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return views;
    }

    /**
     * Days from today for the model's appointment days, each with its bookable hours and each hour
     * with its minutes; days before the earliest time have no hours.
     */
    static List<PickerNode<SimplePickerItem>> dayList(TimePickerModel model, Resources resources) {
        Calendar earliest = model.getCalendar();
        earliest.setTimeInMillis(model.getEarliestTime());
        List<PickerNode<SimplePickerItem>> days = new ArrayList<>();
        for (int i = 0; i < model.getAppointmentDay(); i++) {
            Calendar day = model.getCalendar();
            day.add(Calendar.DATE, i);
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            Calendar next = (Calendar) day.clone();
            next.add(Calendar.DATE, 1);
            List<PickerNode<SimplePickerItem>> hours = new ArrayList<>();
            if (earliest.before(next)) {
                boolean first = !earliest.before(day);
                int startHour = first ? earliest.get(Calendar.HOUR_OF_DAY) : 0;
                for (String hour : model.buildHourLabels(startHour)) {
                    boolean firstHour = first && Integer.parseInt(hour) == startHour;
                    List<PickerNode<SimplePickerItem>> minutes = new ArrayList<>();
                    for (String minute : model.buildMinuteLabels(firstHour ? earliest.get(Calendar.MINUTE) : 0)) {
                        minutes.add(new PickerNode<>(new SimplePickerItem(minute)));
                    }
                    if (!minutes.isEmpty()) {
                        hours.add(new PickerNode<>(new SimplePickerItem(hour), minutes));
                    }
                }
            }
            days.add(new PickerNode<>(new SimplePickerItem(model.formatDayLabel(resources, day, i == 0)), hours));
        }
        return days;
    }
}
