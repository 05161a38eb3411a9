// Stand-in for NDialog (com.necer.ndialog, not served here): builds a confirm dialog (title, message,
// a negative and a positive button) over android.app.AlertDialog and reports the pressed button.
package com.necer.ndialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NDialog {
    public static final int CONFIRM = 100;

    private final Context mContext;
    private String mTitle, mMessage, mPositiveText = "确定", mNegativeText = "取消";
    private int mTitleColor = Color.BLACK, mMessageColor = Color.DKGRAY, mPositiveColor = Color.BLACK, mNegativeColor = Color.BLACK;
    private int mTitleSize = 18, mMessageSize = 16, mButtonSize = 16, mItemHeight;
    private boolean mTitleCenter, mMessageCenter, mButtonCenter, mCancelable = true;
    private OnConfirmListener mListener;

    public NDialog(Context context) {
        mContext = context;
    }

    public NDialog setTitle(String title) { mTitle = title; return this; }

    public NDialog setTitleColor(int color) { mTitleColor = color; return this; }

    /** In sp. */
    public NDialog setTitleSize(int size) { mTitleSize = size; return this; }

    public NDialog setTitleCenter(boolean center) { mTitleCenter = center; return this; }

    public NDialog setMessage(String message) { mMessage = message; return this; }

    public NDialog setMessageColor(int color) { mMessageColor = color; return this; }

    /** In sp. */
    public NDialog setMessageSize(int size) { mMessageSize = size; return this; }

    public NDialog setMessageCenter(boolean center) { mMessageCenter = center; return this; }

    public NDialog setPositiveButtonText(String text) { mPositiveText = text; return this; }

    public NDialog setNegativeButtonText(String text) { mNegativeText = text; return this; }

    public NDialog setPositiveTextColor(int color) { mPositiveColor = color; return this; }

    public NDialog setNegativeTextColor(int color) { mNegativeColor = color; return this; }

    /** true: the buttons share the width; false: they sit at the right end. */
    public NDialog setButtonCenter(boolean center) { mButtonCenter = center; return this; }

    /** In sp. */
    public NDialog setButtonSize(int size) { mButtonSize = size; return this; }

    /** Minimum height of the button row, in px. */
    public NDialog setItemHeigh(int height) { mItemHeight = height; return this; }

    public NDialog setCancleable(boolean cancelable) { mCancelable = cancelable; return this; }

    public NDialog setOnConfirmListener(OnConfirmListener listener) { mListener = listener; return this; }

    /** Builds the dialog of the given type; only CONFIRM exists here. */
    public AlertDialog create(int type) {
        int pad = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (!TextUtils.isEmpty(mTitle)) root.addView(text(mTitle, mTitleColor, mTitleSize, mTitleCenter));
        if (!TextUtils.isEmpty(mMessage)) root.addView(text(mMessage, mMessageColor, mMessageSize, mMessageCenter));
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        buttons.setMinimumHeight(mItemHeight);
        root.addView(buttons);
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(root).setCancelable(mCancelable).create();
        addButton(buttons, dialog, mNegativeText, mNegativeColor, 0, pad);
        addButton(buttons, dialog, mPositiveText, mPositiveColor, 1, pad);
        return dialog;
    }

    private TextView text(String text, int color, int sizeSp, boolean center) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(center ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        return view;
    }

    private void addButton(LinearLayout row, AlertDialog dialog, String label, int color, int which, int pad) {
        if (TextUtils.isEmpty(label)) return;
        TextView button = text(label, color, mButtonSize, true);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) mListener.onClick(which);
        });
        row.addView(button, mButtonCenter
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public interface OnConfirmListener {
        /** which: 0 the negative button, 1 the positive button. */
        void onClick(int which);
    }
}
