/*
 * Image view whose measured height always follows its width at a 16:9 height-to-width ratio,
 * ignoring the height the parent offers.
 */
package com.android.project.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PingTuImage916View extends AppCompatImageView {
    public PingTuImage916View(Context context) {
        super(context);
    }

    public PingTuImage916View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);

        //用宽度算高度
        int measureHeight = measureWidth * 16 / 9;
        // A width of 900 px gives a height of 1600 px; integer division rounds down, so a width of
        // 100 gives 177.
        setMeasuredDimension(measureWidth, measureHeight);

    }
}
