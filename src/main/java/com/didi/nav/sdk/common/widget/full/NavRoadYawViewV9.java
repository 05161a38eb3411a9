/*
 * Road yaw window variant of ABSNavRoadYawView that provides its own layout resource and skin
 * keys. init pins the view to the bottom of its parent unless allowNewCardView is set. updateTheme
 * adds V9 backgrounds for the optional bottom window and for the confirm and cancel texts, on top
 * of the superclass theme.
 */
package com.didi.nav.sdk.common.widget.full;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.nav.sdk.common.R;

public class NavRoadYawViewV9 extends ABSNavRoadYawView {
    public View mNavBottomWindowBg;

    public NavRoadYawViewV9(Context context) {
        super(context, null, false);
    }

    public NavRoadYawViewV9(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
    }

    public NavRoadYawViewV9(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NavRoadYawViewV9(Context context, boolean allowNewCardView) {
        super(context, null, allowNewCardView);
    }

    @Override
    public int getLayoutResID() {
        // Layout resource handed to the superclass through this override.
        return R.layout.nav_roadyaw_view_v9;
    }

    @Override
    public void init() {
        super.init();
        // Only when allowNewCardView is false does this view force full-width, bottom-aligned
        // params, and those apply only when the parent is a RelativeLayout.
        if (!allowNewCardView) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            setLayoutParams(layoutParams);
        }

        this.mNavBottomWindowBg = findViewById(R.id.nav_bottom_window_bg);

    }

    @Override
    public void updateTheme() {
        super.updateTheme();

        // The layout may lack this background view. In that case only the two text backgrounds are
        // changed.
        if (mNavBottomWindowBg != null) {
            mNavBottomWindowBg.setBackground(getDrawable(skinProvider.getResourceInt("NAV_BOTTOM_WINDOW_BG")));
        }

        mRoadYawSureText.setBackgroundDrawable(getDrawable(skinProvider.getResourceInt("dynamicSureTextIconV9")));
        mRoadYawCancelText.setBackgroundDrawable(getDrawable(skinProvider.getResourceInt("dynamicCancelTextIconV9")));


    }


    @Override
    public View getRealView() {
        return this;
    }
}
