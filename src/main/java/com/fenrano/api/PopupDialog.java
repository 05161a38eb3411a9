/*
 * Abstract base for a full-width, bottom-anchored dialog that dims what lies behind it. Subclasses
 * supply the content view and bind data through hooks. The constructors call init, so
 * createContentView runs before the subclass constructor body and field initializers. Each show
 * method returns early without a dialog, otherwise binds its data and then shows. hide dismisses
 * and drops the dialog, so later show calls do nothing.
 */
package com.fenrano.api;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.didi.sdk.base.privatelib.R;

public abstract class PopupDialog implements View.OnClickListener {
    public Dialog mDialog;
    public Context mContext;
    /**
     * Must be set before init runs, which is why the two-argument constructor assigns it first.
     */
    public boolean noCancelOnTouch;

    public PopupDialog(Context context) {
        mContext = context;
        init();
    }

    public PopupDialog(Context context, boolean forceHoldUntilCancelByClick) {
        mContext = context;
        noCancelOnTouch = forceHoldUntilCancelByClick;
        init();
    }

    public void showWithTexts3(String line1, String line2, String line3) {
        if (mDialog == null) {
            return;
        }
        bindTexts3(line1, line2, line3);
        mDialog.show();
    }

    public void showWithTexts4(String line1, String line2, String line3, String line4) {
        if (mDialog == null) {
            return;
        }
        bindTexts4(line1, line2, line3, line4);
        mDialog.show();
    }

    /**
     * Passing false only notifies onVisibilityChanged; the dialog is not hidden here.
     */
    public void updateVisibility(boolean visible) {
        if (mDialog == null) {
            return;
        }
        if (visible) {
            mDialog.show();
        }
        // hiding is left to onVisibilityChanged
        onVisibilityChanged(visible);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * 展示的时候预置可能需要的数据
     */
    public void showWithData(Object data) {
        if (mDialog == null) {
            return;
        }
        bindData(data);
        mDialog.show();
    }

    /**
     * Acts only while showing. Afterwards mDialog is null, so this instance cannot be shown again;
     * a dismiss from elsewhere leaves mDialog in place.
     */
    public void hide() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void init() {
        final View contentView = createContentView();
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(contentView);
        if (mDialog.getWindow() != null) {
            Window window = mDialog.getWindow();
            // A zero ColorDrawable makes the window background fully transparent, so only the
            // content view shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getAttributes().windowAnimations = R.style.common_popup_anim_style;
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Full screen width with wrap-content height; together with bottom gravity this makes
            // a bottom sheet.
            window.setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.4f;
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        // With tap-to-close on, a tap released above the top of the content's first child hides
        // the dialog. Every touch on the content view is consumed.
        if (!noCancelOnTouch) {
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (contentView == null) {
                        return false;
                    }
                    View mainPopup = null;
                    if (contentView instanceof ViewGroup) {
                        mainPopup = ((ViewGroup) contentView).getChildAt(0);
                    }
                    if (mainPopup == null) {
                        return false;
                    }
                    int popupTop = mainPopup.getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < popupTop) {
                            hide();
                        }
                    }
                    return true;
                }
            });
        } else {
            // With tap-to-close off, outside taps also leave the dialog open, so it closes only
            // through code.
            mDialog.setCanceledOnTouchOutside(false);
        }
        // Every dismissal, including the one from hide, reaches onDismissed.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDismissed();
            }
        });
    }

    public void onVisibilityChanged(boolean visible) {

    }

    public void onDismissed() {

    }

    public abstract View createContentView();

    public abstract void bindData(Object data);

    public void bindTexts3(String line1, String line2, String line3) {

    }

    public void bindTexts4(String line1, String line2, String line3, String line4) {

    }

    @Override
    public void onClick(View v) {

    }

    public boolean isShown() {
        return mDialog != null && mDialog.isShowing();
    }

}
