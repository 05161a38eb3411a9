/*
 * Dismissible hint about choosing among several routes that limits how often it appears. It shows
 * at most once per view instance, and not at all once it has been closed three times for the
 * current user. The close count lives in a private SharedPreferences file, under a key built from
 * a prefix plus the user id. The count is read lazily on the first show, and hide increases and
 * saves it.
 */
package com.didi.nav.sdk.common.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.didi.nav.sdk.common.NavigationGlobalInfo;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.fenrano.api.aef;

/**
 * 多路线选择提示
 */
public class NavMultiRouteTipsView extends LinearLayout {
    public static final String KEY_MULTI_ROUTE_TIPS = "KEY_MULTI_ROUTE_TIPS_";
    public static final int INIT_VALUE = -1;

    public final SharedPreferences preferences;
    //本地保存的已显示次数
    public int showCount = INIT_VALUE;
    //本次导航过程中是否已展示过
    public boolean hasShown = false;

    public NavMultiRouteTipsView(Context context) {
        this(context, null);
    }

    public NavMultiRouteTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavMultiRouteTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.nav_multi_route_tips_view, this, true);
        setOrientation(VERTICAL);
        findViewById(R.id.iv_tips_close).setOnClickListener(v -> hide());
        preferences = context.getSharedPreferences("com.fenrano.api.NavMultiRouteTipsViewPref", Context.MODE_PRIVATE);
    }

    public void hide() {
        if (getVisibility() == VISIBLE) {
            // The count grows only when the view is visible at the time, so repeated hide calls
            // record a single close.
            String key = aef.aV(KEY_MULTI_ROUTE_TIPS + NavigationGlobalInfo.getInstance().getUserId());
            showCount += 1;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, showCount);
            editor.apply();
            setVisibility(GONE);
        }
    }

    public void show(String from) {
        // The stored count is read only on the first show; after that only hide changes it, in
        // memory and on disk. With no stored value it starts at 0.
        if (showCount == INIT_VALUE) {
            String key = aef.aV(KEY_MULTI_ROUTE_TIPS + NavigationGlobalInfo.getInstance().getUserId());
            showCount = preferences.getInt(key, 0);
        }
        // At three or more closes the tip stays hidden. Otherwise it appears only on this
        // instance's first show call, and the show event is reported only then. For example, with
        // 2 stored the tip shows, closing it saves 3, and a later instance keeps it hidden.
        if (showCount >= 3) {
            hasShown = true;
            setVisibility(GONE);
        } else if (!hasShown) {
            hasShown = true;
            setVisibility(VISIBLE);
            NavigationOmegaReport.navMultiRouteTipsShowReport(from);
        } else {
            setVisibility(GONE);
        }
    }
}
