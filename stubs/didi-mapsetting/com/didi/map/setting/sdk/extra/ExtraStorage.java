/*
 * Stand-in for the DiDi map-setting SDK's per-business storage (com.didi.map.setting.sdk.extra),
 * which no registry serves. MapSettingManager.getExtraStorage keeps one per bizType, keyed by
 * StorageKey: it has its own preferences file and a SettingModel that reads and writes this
 * storage's memory, and it fetches from and pushes to the settings service.
 */
package com.didi.map.setting.sdk.extra;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.DefaultSettingStorage;
import com.didi.map.setting.sdk.MapSettingNavigationActivityV2;
import com.didi.map.setting.sdk.MapSettingPreferences;
import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.model.SettingModel;

public class ExtraStorage extends DefaultSettingStorage {
    public final int bizType;

    public ExtraStorage(Context context, int bizType) {
        mContext = context.getApplicationContext();
        this.bizType = bizType;
        preferences = new MapSettingPreferences(mContext, bizType);
        settingModel = new SettingModel(mContext, bizType, true);
    }

    public void setDriverInfo(MapSettingDriverInfo info) {
        driverInfo = info;
    }

    @Override
    public void setDriverInfo(String driverID, int businessID, String phone, String token, int cityId, String versionId) {
        if (driverInfo == null) {
            driverInfo = new MapSettingDriverInfo();
        }
        driverInfo.setDriverInfo(driverID, businessID, phone, token, cityId, versionId);
        initMapSettingData();
    }

    @Override
    public void getMapSettingDataFromServer(SettingModel.SettingDataUpdateListener listener) {
        super.getMapSettingDataFromServer(listener);
        settingModel.requestSettingData(preferences, driverInfo, listener);
    }

    @Override
    public void updateMapSettingDataToServer(MapSettingData mapSettingData) {
        settingModel.pushSettingData(preferences, driverInfo, mapSettingData);
    }

    @Override
    public void startMapSettingActivity(Context context, int bizType) {
        if (context instanceof FragmentActivity) {
            MapSettingNavigationActivityV2.startMapSettingActivityV2((FragmentActivity) context, "home", true, bizType, true);
        }
    }

    @Override
    public int getNavTTSBroadcastType() {
        return preferences.getTTSBroadcastType();
    }

    @Override
    public boolean setNavTTSBroadcastType(int ttsBroadcastType) {
        return preferences.setTTSBroadcastType(ttsBroadcastType);
    }

    @Override
    public boolean setNavTTSBroadcastTypeWithId(int broadcastType) {
        return preferences.setTTSBroadcastTypeWithId(broadcastType, getDriverID());
    }

    @Override
    public int getNavTTSBroadcastTypeWithId() {
        return preferences.getTTSBroadcastTypeWithId(getDriverID());
    }

    public static class StorageKey {
        public int bizType;

        @Override
        public boolean equals(Object o) {
            return o instanceof StorageKey && ((StorageKey) o).bizType == bizType;
        }

        @Override
        public int hashCode() {
            return bizType;
        }
    }
}
