/*
 * Shows a loading-dot animation beside a message text. startAnimation sets the message, either a
 * default string or a given resource id, and then starts the dots. stopAnimation stops them, and
 * onDestroy destroys them and drops the reference.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.widget.MapDotLoadingView;

public class NavRoadNetViewV2 extends RelativeLayout {

    public MapDotLoadingView navDotLoadingView;
    public TextView no_data_info;

    public NavRoadNetViewV2(Context context) {
        this(context, null);
    }

    public NavRoadNetViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavRoadNetViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.nav_road_net_view_v2, this);
        navDotLoadingView = (MapDotLoadingView) findViewById(R.id.navDotLoadingView);
        no_data_info = (TextView) findViewById(R.id.no_data_info);
    }

    /**
     * After this, the null checks turn starting and stopping the dots into no-ops, though
     * startAnimation still sets the message text.
     */
    public void onDestroy() {
        if (navDotLoadingView != null) {
            navDotLoadingView.onDestroy();
            navDotLoadingView = null;
        }
    }

    public void startAnimation() {
        no_data_info.setText(R.string.nav_net_view_not_nearroad_text);

        if (navDotLoadingView != null) {
            navDotLoadingView.startLoading();
        }
    }

    /**
     * stringId must be a string resource id; the dots behave as in the no-argument version.
     */
    public void startAnimation(int stringId) {
        no_data_info.setText(stringId);

        if (navDotLoadingView != null) {
            navDotLoadingView.startLoading();
        }
    }

    public void stopAnimation() {
        if (navDotLoadingView != null) {
            navDotLoadingView.stopLoading();
        }
    }
}
