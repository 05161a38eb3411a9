/*
 * Tip banner that shows a given message, or a fixed default text when the message is empty, and
 * hides itself by becoming GONE.
 */
package com.didi.nav.sdk.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.utils.MR2Log;

public class NavZoomMultiRouteTipsView extends NavMultiRouteTipsView {
    public TextView tipsTextView;
    public static final String TAG = "NavZoomMultiRouteTipsView";

    public NavZoomMultiRouteTipsView(Context context) {
        this(context, null);
    }

    public NavZoomMultiRouteTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavZoomMultiRouteTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Found after super(...) has run, so a view with this ID must already be under this view
        // by then; otherwise the field is null.
        tipsTextView = findViewById(R.id.tipsTextView);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * A null or empty message falls back to the default text. The view is made visible either way.
     */
    public void show(String message, String reason) {
        MR2Log.i(TAG, "show message: " + message);
        if (!TextUtils.isEmpty(message)) {
            tipsTextView.setText(message);
        } else {
            tipsTextView.setText("发现更优路线");
        }
        setVisibility(VISIBLE);
    }
}
