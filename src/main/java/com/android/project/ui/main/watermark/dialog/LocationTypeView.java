/*
 * Overlay for choosing automatic or manual positioning: a choice is written to preferences as a
 * long (0 automatic, 1 manual), the panel hides, the listener is notified and a long toast
 * explains the choice. The empty area only closes the panel and leaves the stored choice
 * unchanged.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;

/**
 * Description：定位方式选择
 */

public class LocationTypeView extends BaseDialogView implements View.OnClickListener {
    public ClickListener listener;
    /**
     * Preference key shared with whatever reads the positioning choice; renaming it would leave
     * previously saved values unread.
     */
    public static final String KEY_LOCATION_NETWORKTYPE = "key_location_networktype";

    public LocationTypeView(@NonNull Context context) {
        super(context);
    }

    public LocationTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_location_type;
    }

    @Override
    public void initViewsAndEvents() {
        findViewById(R.id.view_location_emptyView).setOnClickListener(this);
        findViewById(R.id.view_location_autoLocation).setOnClickListener(this);
        findViewById(R.id.view_location_manualLocation).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_location_emptyView:
                setVisibility(GONE);
                break;
            case R.id.view_location_autoLocation://自动定位
                notifyLocationType(0);
                // Shown after notifyLocationType, so the toast appears once the panel is hidden
                // and the listener has returned.
                ToastUtils.showLongToast(BaseApplication.getStringByResId(R.string.location_type_auto_tips));
                break;
            case R.id.view_location_manualLocation://手动定位
                notifyLocationType(1);
                ToastUtils.showLongToast(BaseApplication.getStringByResId(R.string.location_type_manual_tips));
                break;
        }

    }

    private void notifyLocationType(int i) {
        // Saved before the listener runs, and the callback carries no argument, so the listener
        // must read this preference to learn the choice.
        SharedPreferencesUtil.getInstance().setLongValue(KEY_LOCATION_NETWORKTYPE, i);
        setVisibility(GONE);
        if (listener != null) {
            listener.setLocationType();
        }
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void setLocationType();
    }
}
