/*
 * Stand-in for the DiDi map-setting SDK's base screen (com.didi.map.setting.sdk), which no registry
 * serves; the activity counterpart of MapSettingBaseDialogFragment. It picks the settings storage
 * from the intent ("isUseStorage", "bizType"), edits a copy of the settings in memory and, when the
 * screen goes away, writes them to the local store and the server if they differ from the stored
 * copy.
 */
package com.didi.map.setting.sdk;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.extra.ISettingStorage;

public class MapSettingBaseActivity extends FragmentActivity {
    public ISettingStorage mSettingStorage;
    public MapSettingData newMapSettingData;
    public boolean isUseStorage = false;
    public int bizType = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            isUseStorage = intent.getBooleanExtra("isUseStorage", false);
            bizType = intent.getIntExtra("bizType", -1);
        }
        if (isUseStorage) {
            mSettingStorage = MapSettingManager.getInstance(this).getExtraStorage(bizType);
        } else {
            mSettingStorage = MapSettingManager.getInstance(this);
        }
        mSettingStorage.getMapSettingDataFromServer();
        newMapSettingData = mSettingStorage.getMapSettingDataFromMemory();
        if (newMapSettingData == null) {
            newMapSettingData = mSettingStorage.getDefaultMapSettingData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isChanged(mSettingStorage.getMapSettingDataFromLocal(), newMapSettingData)) {
            mSettingStorage.updateMapSettingDataToLocal(newMapSettingData);
            mSettingStorage.updateMapSettingDataToServer(newMapSettingData);
        }
    }

    private static boolean isChanged(MapSettingData local, MapSettingData edited) {
        if (local == null || edited == null) {
            return false;
        }
        return !local.naviType.equalsIgnoreCase(edited.naviType) || local.autoNav != edited.autoNav
                || local.tripAutoNav != edited.tripAutoNav || local.nightMode != edited.nightMode
                || local.viewModel != edited.viewModel || local.traffic != edited.traffic
                || local.dstGuideLine != edited.dstGuideLine || local.broadCast != edited.broadCast
                || local.lightColumn != edited.lightColumn || local.mjoNavi != edited.mjoNavi
                || local.voiceAssist != edited.voiceAssist || local.pathPreference != edited.pathPreference
                || local.exploreWay != edited.exploreWay || local.audioFocusStyle != edited.audioFocusStyle
                || local.isPlayTtsWhenCall != edited.isPlayTtsWhenCall || local.recordLocation != edited.recordLocation
                || local.screenOrientation != edited.screenOrientation;
    }

    public String getDriverID() {
        return mSettingStorage.getDriverInfo() != null ? mSettingStorage.getDriverInfo().getDriverID() : "";
    }

    public boolean isCheap() {
        return mSettingStorage.getDriverInfo() != null && mSettingStorage.getDriverInfo().getBusinessID() == 101;
    }

    /**
     * Stores the window state and tells the navigation screen, as the setting dialogs do.
     */
    public void setWindowShow(boolean isShow) {
        mSettingStorage.setWindowShow(isShow);
        Intent intent = new Intent("android.intent.action.SettingDirectionReceiver");
        intent.putExtra("setting_nav_tag", "window");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public String getReportDirection(int direction) {
        return direction != 2 ? "1" : "0";
    }

    public String getReportMightMode(int mode) {
        return mode == 2 ? "1" : mode == 3 ? "2" : "0";
    }
}
