/*
 * Stand-in for the DiDi map-setting SDK's navigation-app picker (com.didi.map.setting.sdk), which no
 * registry serves. It lists, by name, the in-app navigation ("local", when showLocal) and the
 * installed map apps the settings service knows; a tap stores the choice as naviType and closes the
 * screen, and MapSettingBaseActivity saves it.
 */
package com.didi.map.setting.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class MapSettingSelectedActivity extends MapSettingBaseActivity {
    /**
     * The map apps the settings service has codes for, by package name.
     */
    public static final String[] NAV_APPS = {"com.autonavi.minimap", "com.autonavi.xmgd.navigator",
            "com.baidu.BaiduMap", "com.baidu.navi"};
    private static final int[] NAV_APP_NAMES = {R.string.map_setting_navigation_amap,
            R.string.map_setting_navigation_amap, R.string.map_setting_navigation_baidu,
            R.string.map_setting_navigation_baidu};

    public static void startSelectedActivity(FragmentActivity activity, boolean showLocal, String tag) {
        Intent intent = new Intent(activity, MapSettingSelectedActivity.class);
        intent.putExtra("showLocal", showLocal);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> choices = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (getIntent().getBooleanExtra("showLocal", true)) {
            choices.add("local");
            names.add(getString(R.string.map_setting_navigation_build_in));
        }
        for (int i = 0; i < NAV_APPS.length; i++) {
            if (getPackageManager().getLaunchIntentForPackage(NAV_APPS[i]) != null) {
                choices.add(NAV_APPS[i]);
                names.add(getString(NAV_APP_NAMES[i]));
            }
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        list.setItemChecked(choices.indexOf(newMapSettingData.naviType), true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                newMapSettingData.naviType = choices.get(position);
                finish();
            }
        });
        setContentView(list);
    }
}
