/*
 * Stand-in for the DiDi map-setting SDK's segmented control
 * (com.didi.map.setting.sdk.widget.SegmentedControlWidget), which no registry serves: a row of
 * labelled segments of which one is selected. A tap on another segment selects it and calls the
 * listener with its item and position; setSelectedItem selects without calling it.
 */
package com.didi.map.setting.sdk.widget.SegmentedControlWidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SegmentedControlView extends LinearLayout {
    public interface OnSegItemClickListener {
        void onItemClick(SegmentedControlItem item, int position);
    }

    public final List<SegmentedControlItem> items = new ArrayList<>();
    public int selectedItem = -1;
    public int textColor = Color.DKGRAY;
    public int segBackgroundColor = Color.LTGRAY;
    public int selectedItemTextColor = Color.WHITE;
    public int selectedItemBackgroundColor = Color.GRAY;
    public OnSegItemClickListener onSegItemClickListener;

    public SegmentedControlView(Context context) {
        this(context, null);
    }

    public SegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItems(List<SegmentedControlItem> list) {
        for (SegmentedControlItem item : list) {
            final int position = items.size();
            items.add(item);
            TextView segment = new TextView(getContext());
            segment.setText(item.getName());
            segment.setGravity(Gravity.CENTER);
            int padding = dp(8);
            segment.setPadding(padding, padding, padding, padding);
            segment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == selectedItem) {
                        return;
                    }
                    setSelectedItem(position);
                    if (onSegItemClickListener != null) {
                        onSegItemClickListener.onItemClick(items.get(position), position);
                    }
                }
            });
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    public void setSelectedItem(int position) {
        selectedItem = position;
        refresh();
    }

    public void setOnSegItemClickListener(OnSegItemClickListener listener) {
        onSegItemClickListener = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
        refresh();
    }

    public void setSegBackgroundColor(int color) {
        segBackgroundColor = color;
        refresh();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        refresh();
    }

    public void setSelectedItemBackgroundColor(int color) {
        selectedItemBackgroundColor = color;
        refresh();
    }

    public Drawable selectedBackground() {
        return rounded(new GradientDrawable(), selectedItemBackgroundColor);
    }

    public GradientDrawable rounded(GradientDrawable drawable, int color) {
        drawable.setColor(color);
        drawable.setCornerRadius(dp(6));
        return drawable;
    }

    public void refresh() {
        setBackground(rounded(new GradientDrawable(), segBackgroundColor));
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            boolean selected = i == selectedItem;
            segment.setSelected(selected);
            segment.setTextColor(selected ? selectedItemTextColor : textColor);
            segment.setBackground(selected ? selectedBackground() : null);
        }
    }

    public int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
