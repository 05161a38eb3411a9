/*
 * Bottom popup, built on PopupDialogFragment, that shows a wheel under a title bar with left and
 * right buttons. items hold the values and displayItems the text shown, which setDataAdapter and
 * setItemsWithAffixes can make differ; initView loads displayItems into the wheel, applies the
 * stored index when it is in range, and wires the buttons. Both buttons call their click listener
 * first and then dismiss, and the right one also reports the wheel's index and value to
 * itemPickListener. initView reads the setters' fields once, so texts set after it are not shown.
 */
package com.fenrano.api;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;

import com.didi.sdk.base.privatelib.R;
import com.didi.sdk.view.titlebar.CommonPopupTitleBar;
import com.didi.sdk.view.wheel.Wheel;

import java.util.ArrayList;
import java.util.List;

public class WheelPopupDialog extends PopupDialogFragment {

    public String message;
    /**
     * 左按钮文本
     */
    public String leftText;
    /**
     * 右按钮文本
     */
    public String rightText;
    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;
    public List<String> items;
    public List<String> displayItems;
    /**
     * -1 means no index was set; getSelectedIndex then falls back to 0.
     */
    public int selectedIndex = -1;
    public Wheel wheel;
    public ItemAdapter dataAdapter;

    public static interface ItemAdapter {
        int getCount();

        java.lang.String getItemText(int position);

        Object getItemValue(int position);

    }

    public static interface ItemPickListener {
        void onItemPicked(int selectedIndex, Object itemValue);
    }


    /**
     * Returns selectedIndex only when it falls within items, else -1; for example, 3 with 3 items
     * gives -1.
     */
    private int getValidIndex() {
        if (items != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            return selectedIndex;
        } else {
            return -1;
        }
    }

    private void applySelection() {
        if (getValidIndex() > -1 && wheel != null) {
            wheel.setSelectedIndex(selectedIndex);
        }
    }

    public ItemPickListener itemPickListener;

    /**
     * title
     */
    public String title;

    public CommonPopupTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.simple_wheel_popup;
    }

    @Override
    public void initView() {
        wheel = contentView.findViewById(R.id.wheel_simple);
        wheel.setData(displayItems);

        applySelection();

        titleBar = contentView.findViewById(R.id.title_bar);
        titleBar.setTitle(title);

        if (!TextUtils.isEmpty(message)) {
            titleBar.setMessage(message);
        }

        // Each selection sets the wheel's content description to its value and sends a hover event
        // so accessibility services announce it.
        wheel.setOnItemSelectedListener(new Wheel.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                wheel.setContentDescription(wheel.getSelectedValue());
                wheel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }
        });

        titleBar.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                }
                dismiss();
            }
        });
        // Button texts are replaced only when non-empty; otherwise the title bar keeps its
        // existing texts.
        if (!StringUtils2.isEmpty(leftText)) {
            titleBar.setLeftText(leftText);
        }
        if (!StringUtils2.isEmpty(rightText)) {
            titleBar.setRightText(rightText);
        }

        titleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }

                if (itemPickListener != null) {
                    int index = wheel.getSelectedIndex();
                    // The adapter's value takes precedence over the plain string when both exist;
                    // with neither, no pick is reported.
                    if (dataAdapter != null) {
                        itemPickListener.onItemPicked(index, dataAdapter.getItemValue(index));
                    } else if (items != null) {
                        itemPickListener.onItemPicked(index, items.get(index));
                    }
                }
                dismiss();
            }
        });

    }

    /**
     * 设置左按钮文本
     *
     * @param leftText 左侧文本
     */
    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public CommonPopupTitleBar getTitleBar() {
        return titleBar;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 设置右按钮文本
     *
     * @param rightText 右侧文本
     */
    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public void setDataAdapter(@NonNull ItemAdapter dataAdapter) {
        this.dataAdapter = dataAdapter;
        // Copies each position's text into a new list used for both values and display, so items
        // holds texts while the reported value still comes from the adapter.
        final int count = dataAdapter.getCount();
        final List<String> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(i, dataAdapter.getItemText(i));
        }
        setItems(items);
    }

    public void setItems(@NonNull List<String> items) {
        this.items = items;
        this.displayItems = items;
    }

    public void setItemsWithAffixes(@NonNull List<String> items, String prefix, String affix) {
        this.items = items;

        // With neither prefix nor affix, values and display share one list; otherwise each display
        // entry is prefix + item + affix with a null part treated as empty. Example: item "5",
        // prefix "x" and a null affix give "x5".
        if (StringUtils2.isEmpty(prefix) && StringUtils2.isEmpty(affix)) {
            displayItems = items;
        } else if (items != null) {
            this.displayItems = new ArrayList<>(items.size());
            if (prefix == null) {
                prefix = "";
            }
            if (affix == null) {
                affix = "";
            }
            for (int i = 0; i < items.size(); i++) {
                displayItems.add(i, prefix + items.get(i) + affix);
            }
        }
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public int getSelectedIndex() {
        // Prefers the live wheel, then a stored non-negative index, then 0.
        if (wheel != null) {
            return wheel.getSelectedIndex();
        } else if (selectedIndex > -1) {
            return selectedIndex;
        } else {
            return 0;
        }
    }

    public String getSelectedValue() {
        // Reads items, not displayItems, so any prefix or affix is left out.
        return items.get(getSelectedIndex());
    }

    public void setOnItemPickListener(ItemPickListener itemPickListener) {
        this.itemPickListener = itemPickListener;
    }

}
