/*
 * Stand-in for the DiDi map-setting SDK's second segmented control
 * (com.didi.map.setting.sdk.widget.SegmentedControlWidget), which no registry serves: the same
 * control, whose selected segment is a left-to-right gradient once a second colour is set.
 */
package com.didi.map.setting.sdk.widget.SegmentedControlWidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public class SegmentedControlViewV2 extends SegmentedControlView {
    public Integer selectedItemBackgroundColor2;

    public SegmentedControlViewV2(Context context) {
        super(context);
    }

    public SegmentedControlViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedItemBackgroundColor2(int color) {
        selectedItemBackgroundColor2 = color;
        refresh();
    }

    @Override
    public Drawable selectedBackground() {
        if (selectedItemBackgroundColor2 == null) {
            return super.selectedBackground();
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{selectedItemBackgroundColor, selectedItemBackgroundColor2});
        drawable.setCornerRadius(dp(6));
        return drawable;
    }
}
