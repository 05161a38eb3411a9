/*
 * Image-button toggle whose on/off state is the view's selected flag. Each click flips that flag
 * and reports the new state to an optional listener. The background comes from the dialog style
 * held by DialogManager, with a built-in selector used when the style gives 0.
 */
package com.fenrano.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.didi.sdk.base.privatelib.R;

public class SwitchView extends ImageButton implements View.OnClickListener {

    public SwitchView(Context context) {
        super(context);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OnChangedListener listener;

    public boolean getChecked() {
        return isSelected();
    }

    /**
     * A style value of 0 means no switch background is configured, so the built-in selector is
     * used.
     */
    public void init() {
        // 未配置开关背景时使用默认背景
        if (DialogManager.getInstance().getStyle().getSwitchSelectorRes() == 0) {
            setBackgroundResource(R.drawable.common_switch_selector);
        } else {
            setBackgroundResource(DialogManager.getInstance().getStyle().getSwitchSelectorRes());
        }
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The state is flipped before the listener runs, so onChanged receives the new state.
        setSelected(!isSelected());
        if (listener != null) {
            listener.onChanged(this, isSelected());
        }
    }

    /**
     * Changes the state without calling the listener.
     */
    public void setChecked(boolean checked) {
        setSelected(checked);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public interface OnChangedListener {
        public void onChanged(SwitchView v, boolean checkState);
    }
}
