// Stand-in for the DiDi common-UI wheel (com.didi.sdk.view.wheel.Wheel, absent SDK): a single
// column of strings on the framework NumberPicker, with the members the dialogs call.
package com.didi.sdk.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs NumberPicker as an index-based string wheel: setData copies the list and resets the range
 * to its indices. An index outside the data is ignored, and each value change reports the new
 * index to the listener.
 */
public class Wheel extends NumberPicker {

    private final List<String> data = new ArrayList<>();
    private OnItemSelectedListener listener;

    public Wheel(Context context) {
        this(context, null);
    }

    public Wheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) {
                    listener.onItemSelected(newVal);
                }
            }
        });
    }

    public void setData(List<String> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) {
            setDisplayedValues(data.toArray(new String[0]));
        }
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < data.size()) {
            setValue(index);
        }
    }

    public int getSelectedIndex() {
        return getValue();
    }

    public String getSelectedValue() {
        int index = getValue();
        return index < data.size() ? data.get(index) : null;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
