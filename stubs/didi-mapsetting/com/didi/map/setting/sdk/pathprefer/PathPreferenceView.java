/*
 * Stand-in for the DiDi map-setting SDK's route-preference view (com.didi.map.setting.sdk.pathprefer),
 * which no registry serves. It shows one row per preference bit of PathPreferenceFunc; "recommended"
 * (1) excludes the others and turning the last one off falls back to it. onDestroy saves a changed
 * preference to the storage and tells the navigation screen.
 */
package com.didi.map.setting.sdk.pathprefer;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.map.setting.sdk.R;
import com.didi.map.setting.sdk.extra.ISettingStorage;

public class PathPreferenceView extends LinearLayout {
    public static final int[] BITS = {1, 16, 2, 8, 4};
    public static final int[] NAMES = {R.string.map_setting_path_prefer_auto_rec, R.string.map_setting_path_prefer_avoid_jam,
            R.string.map_setting_path_prefer_avoid_charge, R.string.map_setting_path_prefer_highway_first,
            R.string.map_setting_path_prefer_time_first};

    public ISettingStorage mSettingStorage;
    public int refer;
    public int preference;
    public int savedPreference;
    public boolean isNight;

    public PathPreferenceView(Context context) {
        this(context, null);
    }

    public PathPreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSettingStorage(ISettingStorage storage, boolean isNight, int refer) {
        this.mSettingStorage = storage;
        this.isNight = isNight;
        this.refer = refer;
        savedPreference = storage.getPathPreference();
        preference = PathPreferenceFunc.isUnknown(savedPreference) ? 1 : savedPreference;
        removeAllViews();
        for (int i = 0; i < BITS.length; i++) {
            final int bit = BITS[i];
            TextView row = new TextView(getContext());
            row.setText(NAMES[i]);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(bit);
                }
            });
            addView(row);
        }
        refresh();
    }

    public void toggle(int bit) {
        if (bit == 1) {
            preference = 1;
        } else {
            preference = (preference & ~1) ^ bit;
            if (preference == 0) {
                preference = 1;
            }
        }
        refresh();
    }

    public void refresh() {
        int normal = getResources().getColor(isNight ? R.color.map_driver_quick_setting_normal_selection_color_night
                : R.color.map_driver_quick_setting_normal_selection_color_day);
        int selected = getResources().getColor(isNight ? R.color.map_driver_quick_setting_item_text_select_color_night
                : R.color.map_driver_quick_setting_item_text_select_color_day);
        int selectedBg = getResources().getColor(isNight ? R.color.map_driver_quick_setting_item_text_select_bg_color_night
                : R.color.map_driver_quick_setting_item_text_select_bg_color_day);
        for (int i = 0; i < getChildCount(); i++) {
            boolean on = (preference & BITS[i]) != 0;
            getChildAt(i).setSelected(on);
            getChildAt(i).setBackgroundColor(on ? selectedBg : 0);
            ((TextView) getChildAt(i)).setTextColor(on ? selected : normal);
        }
    }

    public void onDestroy(Context context) {
        if (mSettingStorage == null || preference == savedPreference) {
            return;
        }
        mSettingStorage.savePathPrference(preference);
        savedPreference = preference;
        Intent intent = new Intent("android.intent.action.SettingDirectionReceiver");
        intent.putExtra("setting_nav_tag", PathPreferenceFunc.MAP_SETTING_PATH_PREFERENCE);
        intent.putExtra("refer", refer);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
