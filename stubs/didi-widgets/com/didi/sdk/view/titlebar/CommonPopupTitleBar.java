// Stand-in for the DiDi popup title bar (com.didi.sdk.view.titlebar.CommonPopupTitleBar, absent
// SDK): left (cancel) and right (confirm) actions around a title and a message line.
package com.didi.sdk.view.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Builds its children in code: framework cancel and OK texts pinned to the left and right edges,
 * and a centred column of title and message. The message shows only when it is given non-empty
 * text, and the setters only change these texts and click listeners.
 */
public class CommonPopupTitleBar extends RelativeLayout {

    public TextView leftView;
    public TextView rightView;
    public TextView titleView;
    public TextView messageView;

    public CommonPopupTitleBar(Context context) {
        this(context, null);
    }

    public CommonPopupTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = new TextView(context);
        leftView.setText(android.R.string.cancel);
        rightView = new TextView(context);
        rightView.setText(android.R.string.ok);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(GONE);

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.addView(titleView);
        center.addView(messageView);

        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        left.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, left);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        right.addRule(ALIGN_PARENT_RIGHT);
        addView(rightView, right);
        LayoutParams middle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        middle.addRule(CENTER_HORIZONTAL);
        addView(center, middle);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null || message.isEmpty() ? GONE : VISIBLE);
    }

    public void setLeft(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setRight(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public void setLeftText(String text) {
        leftView.setText(text);
    }

    public void setRightText(String text) {
        rightView.setText(text);
    }
}
