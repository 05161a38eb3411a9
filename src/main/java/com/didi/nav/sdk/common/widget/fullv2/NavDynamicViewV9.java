/*
 * The concrete dynamic view on ABSNavDynamicViewV9, with a fixed 30-second countdown. The
 * one-argument constructor passes false for the new-card flag. Bottom-aligned full-width params
 * are applied only when the inherited allowNewCardView is false. The day/night and
 * remove-callbacks hooks do nothing.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;

public class NavDynamicViewV9 extends ABSNavDynamicViewV9 {
    public NavDynamicViewV9(@NonNull Context context) {
        super(context, false);
    }

    public NavDynamicViewV9(@NonNull Context context, boolean isNewCardView) {
        super(context, isNewCardView);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.nav_dynamic_view_v9;
    }

    @Override
    public void init(int version) {
        super.init(version);
        // When allowNewCardView is true, the view keeps whatever layout params it already has.
        if (!allowNewCardView) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            setLayoutParams(params);
        }
    }

    @Override
    public long getCountDownTime(boolean isNaviShown, boolean isNaviIdle, long dynamicTime) {
        // 30000 ms is returned whatever the arguments are.
        return 30 * 1000;
    }


    @Override
    public void setDayAndNight(boolean isDayAndNight) {

    }

    @Override
    public void updateTheme(int mapStyle) {
        super.updateTheme(mapStyle);
    }

    @Override
    public View getRealView() {
        return this;
    }

    @Override
    public void removeAllCallbacks() {

    }
}
