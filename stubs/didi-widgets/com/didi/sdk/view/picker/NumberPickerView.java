// Stand-in for the DiDi picker column (com.didi.sdk.view.picker.NumberPickerView, absent SDK): one
// wheel column of the multi-column pickers, on the framework NumberPicker, with the style members
// the pickers call.
package com.didi.sdk.view.picker;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    /** Unit shown after each value, e.g. the hour or minute label. */
    public String suffixText;
    /** Pattern of the values the suffix applies to; empty or null means all. */
    public String suffixScope;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /**
     * Shows the values, with the suffix on those matching the suffix scope, and keeps the selection
     * in range.
     */
    public void setValues(String[] values) {
        String[] shown = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            boolean inScope = suffixScope == null || suffixScope.isEmpty() || values[i].matches(suffixScope);
            shown[i] = suffixText != null && !suffixText.isEmpty() && inScope ? values[i] + suffixText : values[i];
        }
        int old = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, shown.length - 1));
        if (shown.length > 0) {
            setDisplayedValues(shown);
        }
        setValue(Math.min(old, getMaxValue()));
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
    }

    public void setSuffixScope(String suffixScope) {
        this.suffixScope = suffixScope;
    }

    public void setDividerColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            setSelectionDividerHeight(color == 0 ? 0 : Math.max(1, getSelectionDividerHeight()));
        }
    }

    public void setSelectedTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(color);
        }
    }

    public void setOffsetX(float offsetX) {
        setTranslationX(offsetX);
    }
}
