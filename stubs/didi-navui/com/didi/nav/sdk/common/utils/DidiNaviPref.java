// Stand-in for the DiDi navigation UI SDK's preferences (not served by any registry): kept in SharedPreferences.
package com.didi.nav.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class DidiNaviPref {
    private static DidiNaviPref instance;
    private final SharedPreferences prefs;

    private DidiNaviPref(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("didi_navi_pref", Context.MODE_PRIVATE);
    }

    public static synchronized DidiNaviPref getInstance(Context context) {
        if (instance == null) {
            instance = new DidiNaviPref(context);
        }
        return instance;
    }

    public int getNavTouchToCloseGuideTimes() {
        return prefs.getInt("nav_touch_to_close_guide_times", 0);
    }

    public void setNavTouchToCloseGuideTimes(int times) {
        prefs.edit().putInt("nav_touch_to_close_guide_times", times).apply();
    }
}
