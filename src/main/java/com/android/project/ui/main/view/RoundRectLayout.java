package com.android.project.ui.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.android.project.util.Dimens;

/**
 * The rounded tile behind a text logo (team or user without a picture). Its fill colour is the
 * team's logo colour, set with setBackColor.
 */
public class RoundRectLayout extends RelativeLayout {

    public static final int DEFAULT_ROUND_SIZE = 5;
    public static final int DEFAULT_COLOR = Color.parseColor("#2F7BFF");

    public GradientDrawable backDrawable;

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backDrawable = new GradientDrawable();
        backDrawable.setShape(GradientDrawable.RECTANGLE);
        backDrawable.setCornerRadius(Dimens.dpToPx(context, DEFAULT_ROUND_SIZE));
        backDrawable.setColor(DEFAULT_COLOR);
        setBackground(backDrawable);
    }

    /**
     * color is a colour string such as "#FF8A00" (the "#" may be left out). An empty or invalid
     * string keeps the default blue.
     */
    public void setBackColor(String color) {
        int value = DEFAULT_COLOR;
        if (!TextUtils.isEmpty(color)) {
            String text = color.trim();
            if (!text.startsWith("#")) {
                text = "#" + text;
            }
            try {
                value = Color.parseColor(text);
            } catch (IllegalArgumentException e) {
                value = DEFAULT_COLOR;
            }
        }
        backDrawable.setColor(value);
        invalidate();
    }
}
