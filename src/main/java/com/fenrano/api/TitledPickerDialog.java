/*
 * Shows a picker in a dialog built from picker_local_global, inserting pickerContainer into the
 * time_picker frame after the base initView. A title or message given before the views exist is
 * held in a field and applied in initTitleBar; afterwards setTitle and setMessage write to the
 * views directly. Confirm actions deliver the result and then dismiss; close actions only dismiss.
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
public class TitledPickerDialog<T extends PickerItem> extends BasePickerDialog<T> {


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
        v.findViewById(R.id.imageClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView view = v.findViewById(R.id.tv_confirm2);
        // Global scope hides the popup title bar and shows tv_confirm2 and the title container;
        // any other scope shows only the title bar. Listeners go on both sets, so either layout
        // can confirm or close.
        if (DialogManager.getInstance().getStyle().getMode() == ScopeType.Global) {
            titleBar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        }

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

    private void confirmAndDismiss() {
        deliverResult();
        dismiss();
    }

    /**
     * After initView a non-empty message goes straight to the title bar; a null or empty one, or
     * any call before initView, is only stored in mMessage, which initTitleBar reads.
     */
    public void setMessage(String msg) {
        if (titleBar != null && !TextUtils.isEmpty(msg)) {
            titleBar.setMessage(msg);
        } else {
            mMessage = msg;
        }
    }

    /**
     * Before initView the title is only stored; afterwards a non-null title updates both the title
     * bar and the title_bar2 text view.
     */
    public void setTitle(CharSequence title) {
        if (titleBar != null && title != null) {
            titleBar.setTitle(title.toString());
            ((TextView) contentView.findViewById(R.id.title_bar2)).setText(title.toString());
        } else {
            this.title = title;
        }
    }

}
