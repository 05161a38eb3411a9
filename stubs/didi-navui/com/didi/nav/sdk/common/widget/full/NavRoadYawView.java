// Stand-in for the DiDi navigation UI SDK's first off-route card (not served by any registry): the card on its own
// layout, without the V9 card's bottom background.
package com.didi.nav.sdk.common.widget.full;

import android.content.Context;
import android.view.View;

import com.didi.nav.sdk.common.R;

public class NavRoadYawView extends ABSNavRoadYawView {
    public NavRoadYawView(Context context) {
        super(context, null, false);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.nav_roadyaw_view;
    }

    @Override
    public View getRealView() {
        return this;
    }
}
