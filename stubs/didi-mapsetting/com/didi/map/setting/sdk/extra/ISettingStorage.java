/*
 * Stand-in for the DiDi map-setting SDK's storage interface (com.didi.map.setting.sdk.extra), which
 * no registry serves: what DefaultSettingStorage, MapSettingManager and ExtraStorage implement and
 * what the setting screens read and write.
 */
package com.didi.map.setting.sdk.extra;

import android.content.Context;

import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.model.SettingModel;

public interface ISettingStorage {
    MapSettingData getDefaultMapSettingData();

    MapSettingDriverInfo getDriverInfo();

    void setDriverInfo(String driverID, int businessID, String phone, String token, int cityId, String versionId);

    void startMapSettingActivity(Context context, int bizType);

    boolean getExploreWay();

    boolean saveExploreWay(boolean exploreWay);

    int getScreenOrientation();

    boolean saveScreenOrientation(int screenOrientation);

    int getAudioFocusStyle();

    boolean saveAudioFocusStyle(int audioFocusStyle);

    void getMapSettingDataFromServer();

    void getMapSettingDataFromServer(SettingModel.SettingDataUpdateListener listener);

    MapSettingData getMapSettingDataFromMemory();

    MapSettingData getMapSettingDataFromLocal();

    void updateMapSettingDataToMemory(MapSettingData mapSettingData);

    void updateMapSettingDataToLocal(MapSettingData mapSettingData);

    void updateMapSettingDataToServer(MapSettingData mapSettingData);

    int getNavigationDirection();

    boolean saveNavigationDirection(int newDirection);

    boolean getOpenNavigationStatus();

    int getMapNightModeStatus();

    boolean saveMapNightModeStatus(int newMapNightMode);

    boolean getGuideLineStatus();

    boolean getRecordLocation();

    boolean getNavVoice();

    boolean saveNavVoice(boolean navVoice);

    String getNavSelectedPath();

    String getNavSelectedPath(String palteNum);

    int getPathPreference();

    boolean savePathPrference(int newPathPrefence);

    boolean saveRouteTrafficStatus(boolean isShow);

    boolean getIsPlayTtsWhenCall();

    boolean savePlayTtsWhenCall(boolean isPlayTtsWhenCall);

    boolean getIsAllowVoiceAssist();

    boolean getIsAllowMjonav();

    boolean isShowNavVendor();

    boolean isShowOpenNav();

    boolean isShowVoiceAssistant();

    boolean isSupportVoicePack();

    boolean isShowRecordLocation();

    void setShowNavVendor(boolean showNavVendor);

    void setShowOpenNav(boolean showOpenNav);

    void setShowVoiceAssistant(boolean showVoiceAssistant);

    void setSupportVoicePack(boolean supportVoicePack);

    void setShowRecordLocation(boolean showRecordLocation);

    String getNavPathForOrder();

    String getNavPathOrderId();

    void setNavPathForOrder(String navInfo);

    void setNavPathOrderId(String id);

    void clearNavPathForOrder();

    boolean getNavWindowShow();

    void setWindowShow(boolean isShow);

    boolean getNavAutoMock();

    void setNavAutoMock(boolean autoMock);

    boolean getTrafficBreviary();

    boolean getRouteTrafficStatus();

    boolean clearAllSettings();

    int getNavTTSBroadcastType();

    boolean setNavTTSBroadcastType(int ttsBroadcastType);

    boolean setNavTTSBroadcastTypeWithId(int broadcastType);

    int getNavTTSBroadcastTypeWithId();
}
