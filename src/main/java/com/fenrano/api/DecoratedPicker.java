/*
 * Picker dialog whose layout holds a top container, a bottom container and a slot for the shared
 * pickerContainer. Views given through setTopView and setBottomView are attached in initView, so
 * they must be set before it runs.
 */
package com.fenrano.api;

import android.view.View;
import android.widget.FrameLayout;

import com.didi.sdk.base.privatelib.R;

/**
 * 可在选择控件上方和下方添加自定义视图的选择器。
 */
public class DecoratedPicker<T extends PickerItem> extends BasePickerDialog<T> {

    public View topView;
    public FrameLayout topContainer;
    public FrameLayout bottomContainer;
    public View bottomView;

    public void setTopView(View topView) {
        this.topView = topView;
    }

    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.picker_free;
    }

    @Override
    public void initView() {
        super.initView();
        topContainer = contentView.findViewById(R.id.time_picker_top);
        bottomContainer = contentView.findViewById(R.id.time_picker_bottom);
        if (topView != null) {
            topContainer.addView(topView);
        }
        if (bottomView != null) {
            bottomContainer.addView(bottomView);
        }
        FrameLayout container = contentView.findViewById(R.id.time_picker);
        // pickerContainer is created by super.initView, so adding it must come after that call.
        container.addView(pickerContainer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the custom views lets the same instances be added again on the next initView,
        // because a view that still has a parent cannot be added elsewhere.
        topContainer.removeAllViews();
        bottomContainer.removeAllViews();
    }
}
