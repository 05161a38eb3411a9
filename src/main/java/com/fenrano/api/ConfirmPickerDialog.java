/*
 * Shows a picker in a dialog built from the picker_local_global layout, with a title, an optional
 * message, a confirm action and a close action. The base initView runs first, then initTitleBar
 * binds the header views and puts pickerContainer into the time_picker frame. A title or message
 * set before the views exist is held in a field and applied during initTitleBar; later calls write
 * straight to the views. This dialog always hides the popup title bar and shows the separate
 * confirm text and title container instead.
 */
package com.fenrano.api;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.sdk.base.privatelib.R;
import com.didi.sdk.view.titlebar.CommonPopupTitleBar;

/**
 * 统一时间选择控件 Dialog
 * <p>
 */
public class ConfirmPickerDialog<T extends PickerItem> extends BasePickerDialog<T> {


    /**
     * Found in initTitleBar and null until initView runs; setTitle and setMessage test it to
     * choose between writing through and deferring.
     */
    public CommonPopupTitleBar titleBar;
    public CharSequence title;
    public String mMessage;

    @Override
    public int getLayoutId() {
        return R.layout.picker_local_global;
    }

    @Override
    public void initView() {
        super.initView();
        initTitleBar(contentView);
    }


    private void initTitleBar(View v) {
        titleBar = v.findViewById(R.id.title_bar);
        TextView tv_title = v.findViewById(R.id.title_bar2);
        v.findViewById(R.id.rl_root);
        View container = v.findViewById(R.id.containertitle_bar);

        if (title != null) {
            titleBar.setTitle(title.toString());
            tv_title.setText(title.toString());
        }
        if (!TextUtils.isEmpty(mMessage)) {
            titleBar.setMessage(mMessage);
        }
        titleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAndDismiss();
            }
        });
        TextView view = v.findViewById(R.id.tv_confirm2);
        v.findViewById(R.id.imageClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The popup title bar stays hidden but keeps its listeners, so the visible controls are
        // tv_confirm2 and the close image.
        titleBar.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        v.findViewById(R.id.tv_confirm2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAndDismiss();
            }
        });
        titleBar.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        FrameLayout containerWheel = v.findViewById(R.id.time_picker);
        containerWheel.addView(pickerContainer);
    }

    /**
     * Hands out the current selection before closing the dialog; the title bar's right button and
     * tv_confirm2 both route here.
     */
    private void confirmAndDismiss() {
        deliverResult();
        dismiss();
    }

    public void setMessage(String msg) {
        if (titleBar != null && !TextUtils.isEmpty(msg)) {
            titleBar.setMessage(msg);
        } else {
            mMessage = msg;
        }
    }

    public void setTitle(CharSequence title) {
        if (titleBar != null && title != null) {
            titleBar.setTitle(title.toString());
            ((TextView) contentView.findViewById(R.id.title_bar2)).setText(title.toString());
        } else {
            this.title = title;
        }
    }

}
