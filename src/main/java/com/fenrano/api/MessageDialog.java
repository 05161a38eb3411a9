/*
 * A picker-based dialog with a title bar (title, optional subtitle, close button) and a bottom
 * confirm button. Setters store values in fields and push them to views only when those views
 * exist. Values set before initView are applied once it inflates the layouts and runs the same
 * update helpers. Confirm calls confirm() and then dismiss(); close calls dismiss() and then the
 * optional CloseListener. A subclass can swap the bottom layout by overriding getBottomLayoutId.
 */
package com.fenrano.api;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.base.privatelib.R;

public class MessageDialog extends PickerWithNow {

    /**
     * Applied to the title only inside initView, so a change made through setMaxLines takes effect
     * at the next initView.
     */
    public int maxLines = 1;

    public TextView mTitleView;

    public TextView subtitleView;

    public TextView confirmView;

    public String title;

    public String subtitle;

    public String confirmText;

    public Drawable confirmBackground;

    public Drawable rootBackground;

    public CloseListener closeListener;

    private void updateTitleView() {
        // An empty title leaves the view's current text as it is rather than clearing it.
        if (mTitleView != null && !StringUtils2.isEmpty(title)) {
            mTitleView.setText(title);
        }
    }

    private void updateSubtitleView() {
        if (subtitleView == null) {
            return;
        }
        // An empty subtitle hides the view with GONE, so it takes no space in the title bar.
        if (!StringUtils2.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
    }

    private void updateConfirmText() {
        if (confirmView != null && !StringUtils2.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
    }

    private void updateMaxLines() {
        if (mTitleView != null) {
            mTitleView.setMaxLines(maxLines);
        }
    }

    /**
     * With a null bottomView, confirmView stays null and later confirm text or background updates
     * are skipped.
     */
    public void initConfirmButton(View bottomView) {
        if (bottomView != null) {
            confirmView = bottomView.findViewById(R.id.tv_dialog_confirm);
            // This reapplies a background that was set before the confirm view existed.
            setConfirmBackground(confirmBackground);
            //init confirm button click
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // confirm runs before dismiss, so the selection is read while the dialog is
                    // still up.
                    confirm();
                    dismiss();
                }
            });
        }
    }

    public int getBottomLayoutId() {
        return R.layout.v_unified_popup_bottom;
    }

    public void setRootBackground(Drawable background) {
        // Below Jelly Bean the drawable is not even stored, so it is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rootBackground = background;
            if (contentView != null && background != null) {
                contentView.setBackground(background);
            }
        }
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        updateConfirmText();
    }

    public void setConfirmBackground(Drawable confirmBackground) {
        this.confirmBackground = confirmBackground;
        if (confirmView != null && confirmBackground != null) {
            confirmView.setBackgroundDrawable(confirmBackground);
        }
    }

    public void setMaxLines(int maxLines) {
        // Only stores the value; unlike the other setters, it does not update the title view now.
        this.maxLines = maxLines;
    }

    @Override
    public void initView() {
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.v_unified_popup_titlebar, null);
        setTopView(topView);
        View bottomView = LayoutInflater.from(getContext()).inflate(getBottomLayoutId(), null);
        setBottomView(bottomView);
        mTitleView = topView.findViewById(R.id.tv_dialog_title);
        subtitleView = topView.findViewById(R.id.tv_dialog_subtitle);

        //init close button click
        topView.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (closeListener != null) {
                    closeListener.onCloseClick();
                }
            }
        });

        initConfirmButton(bottomView);
        // The localized confirm string is used only when no text was set beforehand.
        if (TextUtils.isEmpty(confirmText)) {
            confirmText = getString(R.string.confirm);
        }
        updateConfirmText();

        super.initView();

        // Runs after super.initView, and the drawable is applied only if contentView is non-null
        // at that point.
        setRootBackground(rootBackground);

        // Applies the title, subtitle and max lines stored by setters called before the views
        // existed.
        updateTitleView();
        updateSubtitleView();
        updateMaxLines();
    }

    public void setMessage(String subtitle) {
        this.subtitle = subtitle;
        updateSubtitleView();
    }

    public void setTitle(String title) {
        this.title = title;
        updateTitleView();
    }

    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }
}
