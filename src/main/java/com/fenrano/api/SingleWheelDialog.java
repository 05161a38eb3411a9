/*
 * Shows a one-column wheel picker in a popup dialog whose layout holds a title bar, the wheel and
 * a text on each side of it. Setters store data, index and side texts in fields and push them into
 * the views when these exist. initView, given the base class's contentView, copies the fields into
 * the views after inflation. Tapping the root view or the left button dismisses, with the left
 * listener called first. The right button reports the wheel's selected index to selectionListener
 * and then dismisses.
 */
package com.fenrano.api;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.base.privatelib.R;
import com.didi.sdk.view.titlebar.CommonPopupTitleBar;
import com.didi.sdk.view.wheel.Wheel;

import java.util.List;

/**
 * 单列滚轮选择器
 */
@Deprecated
public class SingleWheelDialog extends PopupDialogFragment {

    /**
     * 选择器 滚轮View
     */
    public Wheel wheel;
    /**
     * 标题栏
     */
    public CommonPopupTitleBar titleBar;
    public OnSelectionListener selectionListener;
    public List<String> data;
    /**
     * Applied to the wheel in initViews after the data, so it indexes into that list;
     * setSelectedIndexValue also pushes it directly once the wheel exists.
     */
    public int selectedIndex = 0;
    public String rightText;
    public String leftText;

    public String title;

    /**
     * Kept until initViews, and shown there only when title is also non-empty.
     */
    public String message;
    public TextView suffixView;
    public TextView prefixView;
    public View.OnClickListener leftClickListener;

    private void initViews(View parentView) {
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleBar = parentView.findViewById(R.id.title_bar);
        if (title != null) {
            titleBar.setTitle(title);
        }

        // The message needs a non-empty title as well; a message set without one is not shown at
        // this point.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
            titleBar.setMessage(message);
        }

        //初始化标题栏左右按钮
        titleBar.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                }
                dismiss();
            }
        });
        titleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionListener != null) {
                    selectionListener.onSelected(getSelectedIndex());
                }
                dismiss();
            }
        });
        prefixView = parentView.findViewById(R.id.prefix_tv);
        suffixView = parentView.findViewById(R.id.suffix_tv);

        prefixView.setText(leftText);
        suffixView.setText(rightText);
        wheel = parentView.findViewById(R.id.wheel_simple);
        wheel.setData(data);
        wheel.setSelectedIndex(selectedIndex);

        prefixView = parentView.findViewById(R.id.prefix_tv);
        suffixView = parentView.findViewById(R.id.suffix_tv);
    }

    public int getSelectedIndex() {
        // Returns 0 before the views exist, the same as choosing the first item.
        return wheel != null ? wheel.getSelectedIndex() : 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.time_picker_data_str;
    }

    @Override
    public void initView() {
        initViews(contentView);
    }

    public void setSelectedIndexValue(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (wheel != null) {
            wheel.setSelectedIndex(selectedIndex);
        }
    }

    public void setData(List<String> data) {
        this.data = data;
        if (wheel != null) {
            wheel.setData(data);
        }
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        if (prefixView != null) {
            prefixView.setText(leftText);
        }
    }

    public void setMessage(String message) {
        // With a live title bar, a non-empty message goes straight to it and the field is left as
        // it was. Otherwise only the field changes, and initViews reads it later.
        if (titleBar != null && !TextUtils.isEmpty(message)) {
            titleBar.setMessage(message);
        } else {
            this.message = message;
        }
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        if (suffixView != null) {
            suffixView.setText(rightText);
        }
    }


    public void setTitle(String title) {
        // Same pattern as setMessage: an empty title with a live title bar only updates the field.
        if (titleBar != null && !TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        } else {
            this.title = title;
        }
    }

    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public interface OnSelectionListener {
        void onSelected(int index);
    }

}
