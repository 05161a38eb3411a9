// Stand-in for the DiDi free picker base (the free-column picker dialog of the absent common-UI
// SDK): a bottom popup with independent wheel columns, one per list given to setPickerData.
package com.fenrano.api;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerDialog<T extends PickerItem> extends BasePicker<T> {

    public List<List<T>> pickerData = new ArrayList<>();
    public CascadeColumns<T> columns;

    /** Each list is one column; the columns do not depend on each other. */
    public void setPickerData(List<List<T>> data) {
        pickerData = data == null ? new ArrayList<List<T>>() : data;
    }

    /** Rebuilds the columns from the current data once the view exists. */
    public void notifyDataChange() {
        if (pickerContainer != null && contentView != null) {
            buildColumns();
        }
    }

    @Override
    public void initView() {
        super.initView();
        buildColumns();
        dialogShown = true;
    }

    private void buildColumns() {
        // Independent columns: a cascade with one node per item and no children.
        List<PickerNode<T>> roots = new ArrayList<>();
        columnCount = pickerData.size();
        pickerViews = CascadeColumns.createViews(getContext(), pickerContainer, columnCount, 0);
        applyStyle(innerStyle);
        applyStyle(style);
        final List<List<PickerNode<T>>> nodes = new ArrayList<>();
        for (List<T> column : pickerData) {
            List<PickerNode<T>> list = new ArrayList<>();
            for (T item : column) {
                list.add(new PickerNode<>(item));
            }
            nodes.add(list);
        }
        columns = new CascadeColumns<T>(roots, pickerViews, initialIndex, new CascadeColumns.Listener() {
            @Override
            public void onChanged() {
                onColumnsChanged();
            }
        }) {
            @Override
            boolean cascade() {
                return false;
            }

            @Override
            List<PickerNode<T>> nodesOf(int column) {
                return nodes.get(column);
            }
        };
        if (visibleIndexes != null) {
            setColumnVisibility(mVisibility, visibleIndexes);
        }
    }

    private void onColumnsChanged() {
        onSelectionChanged(getSelectedData(), getSelectedIndex());
        if (resultRealTime) {
            deliverResult();
        }
    }

    @Override
    public List<T> getSelectedData() {
        return columns == null ? new ArrayList<T>() : columns.selectedData();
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
    public void setInitialSelect(T... values) {
        initialIndex = new int[values.length];
        for (int i = 0; i < values.length && i < pickerData.size(); i++) {
            initialIndex[i] = Math.max(0, pickerData.get(i).indexOf(values[i]));
        }
        setInitialSelect(initialIndex);
    }
}
