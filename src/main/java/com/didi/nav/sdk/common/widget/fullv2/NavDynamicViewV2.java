/*
 * The concrete dynamic view on ABSNavDynamicViewV2. It supplies its layout and a countdown length,
 * pins itself full-width to the parent's bottom after the base init, and returns itself as the
 * real view. The day/night and remove-callbacks hooks are empty here.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.utils.MapNavApollo;

public class NavDynamicViewV2 extends ABSNavDynamicViewV2{

    public NavDynamicViewV2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.nav_dynamic_view_v2;
    }

    @Override
    public long getCountDownTime(boolean isNaviShown, boolean isNaviIdle, long dynamicTime) {
        // The configured time, in seconds, applies only when it is positive and navigation is both
        // shown and idle; otherwise the countdown is 13 s. For example, config 8 while shown and
        // idle gives 8000 ms, and config 0 gives 13000 ms. dynamicTime is ignored.
        boolean supportProduct = MapNavApollo.getDynamicViewShowTime() > 0;
        boolean productAllow = isNaviIdle && isNaviShown;
        if (supportProduct && productAllow) {
            return MapNavApollo.getDynamicViewShowTime() * 1000;
        }
        return 13000L;
    }

    @Override
    public void init(int version) {
        super.init(version);
        // These params take effect only when the parent is a RelativeLayout. They are set after
        // super.init, so they replace any params that were set during it.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(params);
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
