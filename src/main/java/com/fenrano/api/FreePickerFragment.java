/*
 * Dialog variant that places optional caller-supplied views above and below the base picker in the
 * picker_free layout. setTopView and setBottomView must be called before initView, which attaches
 * them; onDestroyView detaches them again.
 */
package com.fenrano.api;

import android.view.View;
import android.widget.FrameLayout;

import com.didi.sdk.base.privatelib.R;

public class FreePickerFragment<T extends PickerItem> extends BasePickerDialog<T> {

    public View topView;
    public View bottomView;

    public FrameLayout topContainer;
    public FrameLayout bottomContainer;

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

        topContainer = (FrameLayout) contentView.findViewById(R.id.time_picker_top);
        bottomContainer = (FrameLayout) contentView.findViewById(R.id.time_picker_bottom);

        if (topView != null) {
            topContainer.addView(topView);
        }
        if (bottomView != null) {
            bottomContainer.addView(bottomView);
        }

        ((FrameLayout)contentView.findViewById(R.id.time_picker)).addView(pickerContainer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching lets the same views be added again when the view is recreated, since an
        // Android view can have only one parent. This relies on initView having run, so that both
        // containers are set.
        topContainer.removeAllViews();
        bottomContainer.removeAllViews();
    }
}
