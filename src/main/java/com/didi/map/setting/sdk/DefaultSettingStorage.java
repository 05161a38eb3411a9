/*
 * Keeps one driver's map settings in memory, loads them lazily from preferences keyed by driver
 * ID, and writes changes back through save. The getters and savers that read mapSettingData first
 * call initMapSettingData, which refreshes the driver info from the login user when it is missing
 * or default and then loads the settings once into the shared mapSettingData field. Savers change
 * a field on that shared object and call save only when the value differs, which stores locally
 * and then calls the server hook. Visibility switches and the per-order navigation path live
 * outside mapSettingData, in plain fields or directly in preferences.
 */
package com.didi.map.setting.sdk;

import android.content.Context;

import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.model.SettingModel;
import com.didi.map.setting.sdk.extra.ISettingStorage;
import com.fenrano.api.ConfigManager;

/**
 * mContext, preferences and driverInfo are public and not assigned in this class; while
 * preferences is null, reads fall back to defaults and local writes are skipped.
 */
public abstract class DefaultSettingStorage implements ISettingStorage {
    public static final String TAG = "DefaultSettingStorage";
    public Context mContext;
    public MapSettingPreferences preferences;
    public MapSettingData mapSettingData;
    /**
     * Visibility switches kept only in memory and never persisted; the first three start on, the
     * rest off.
     */
    public boolean showNavVendor = true;
    public boolean showOpenNav = true;
    public boolean showVoiceAssistant = true;
    public boolean isSupportVoicePack = false;
    public boolean showRecordLocation = false;
    public boolean isNavwindowShow = false;
    public MapSettingDriverInfo driverInfo;

    public SettingModel settingModel;

    /**
     * Runs before each settings access. Driver info is refetched while it is null or reports
     * itself as default info, so real login data can replace placeholder info. Settings load only
     * while mapSettingData is null, so once loaded they stay bound to the driver that was current
     * then. A null from the local load (no driver info or no preferences) leaves the field null,
     * and the next call tries again.
     */
    public void initMapSettingData() {
        if (driverInfo == null || driverInfo.isDefaultInfo()) {
            MapSettingDriverInfo info = DriverInfoProvider.getDriverInfo(mContext);
            if (info != null) {
                driverInfo = info;
                MapSettingLog.log2sd(TAG, "initMapSettingData return drivinginfo for spi");
            }
        }
        if (mapSettingData == null) {
            mapSettingData = getMapSettingDataFromLocal();
        }
    }

    /**
     * Falls back to 101 when no driver info is set; getOpenNavigationStatus compares against the
     * same value.
     */
    public int getBusinessID() {
        if (driverInfo != null) {
            return driverInfo.getBusinessID();
        }
        return 101;
    }

    public String getDriverID() {
        if (driverInfo != null) {
            return driverInfo.getDriverID();
        }
        return "";
    }

    @Override
    public MapSettingData getDefaultMapSettingData() {
        return preferences != null ? preferences.getDefaultMapSettingData() : new MapSettingData();
    }

    @Override
    public MapSettingDriverInfo getDriverInfo() {
        return driverInfo;
    }

    /**
     * Local store runs first, so memory and preferences hold the new value before the server hook
     * is called with the same object.
     */
    public void save(MapSettingData mapSettingData) {
        updateMapSettingDataToLocal(mapSettingData);
        updateMapSettingDataToServer(mapSettingData);
    }

    @Override
    public boolean getExploreWay() {
        initMapSettingData();
        return mapSettingData != null ? mapSettingData.exploreWay : false;
    }

    /**
     * Pattern shared by the savers below: returns true whenever settings are loaded, even if the
     * value was unchanged and nothing was written; false only when no settings could be loaded.
     */
    @Override
    public boolean saveExploreWay(boolean exploreWay) {
        initMapSettingData();
        if (mapSettingData != null) {
            if (mapSettingData.exploreWay != exploreWay) {
                mapSettingData.exploreWay = exploreWay;
                save(mapSettingData);
            }
            return true;
        }
        return false;
    }

    /**
     * With the landscape config off this returns 2 without loading settings; otherwise the stored
     * value, or 1 if nothing is loaded.
     */
    @Override
    public int getScreenOrientation() {
        if (!MapSettingApollo.getLandscapeApollo()) {
            return 2;
        }
        initMapSettingData();
        return mapSettingData != null ? mapSettingData.screenOrientation : 1;
    }

    @Override
    public boolean saveScreenOrientation(int screenOrientation) {
        initMapSettingData();
        if (mapSettingData != null) {
            if (mapSettingData.screenOrientation != screenOrientation) {
                mapSettingData.screenOrientation = screenOrientation;
                save(mapSettingData);
            }
            return true;
        }
        return false;
    }

    @Override
    public int getAudioFocusStyle() {
        initMapSettingData();
        return mapSettingData != null ? mapSettingData.audioFocusStyle : 0;
    }

    @Override
    public boolean saveAudioFocusStyle(int audioFocusStyle) {
        initMapSettingData();
        if (mapSettingData != null) {
            if (mapSettingData.audioFocusStyle != audioFocusStyle) {
                mapSettingData.audioFocusStyle = audioFocusStyle;
                save(mapSettingData);
            }
            return true;
        }
        return false;
    }

    @Override
    public void getMapSettingDataFromServer() {
        getMapSettingDataFromServer(null);
    }

    @Override
    public void getMapSettingDataFromServer(SettingModel.SettingDataUpdateListener listener) {
        initMapSettingData();
    }

    @Override
    public MapSettingData getMapSettingDataFromMemory() {
        initMapSettingData();
        return mapSettingData;
    }

    @Override
    public MapSettingData getMapSettingDataFromLocal() {
        if (driverInfo != null) {
            return getMapSettingDataFromLocal(driverInfo.getDriverID());
        }
        return null;
    }

    /**
     * Merges the given data into the loaded object through updateData, so mapSettingData must
     * already be non-null.
     */
    @Override
    public void updateMapSettingDataToMemory(MapSettingData mapSettingData) {
        this.mapSettingData.updateData(mapSettingData);
    }

    @Override
    public void updateMapSettingDataToLocal(MapSettingData mapSettingData) {
        if (preferences != null && driverInfo != null) {
            this.mapSettingData.isUploadSuccess = false;
            updateMapSettingDataToMemory(this.mapSettingData);
            preferences.updateStringData(driverInfo.getDriverID(), this.mapSettingData);
        }
    }

    @Override
    public void updateMapSettingDataToServer(MapSettingData mapSettingData) {

    }

    @Override
    public int getNavigationDirection() {
        initMapSettingData();
        return mapSettingData != null ? mapSettingData.viewModel : 1;
    }

    @Override
    public boolean saveNavigationDirection(int newDirection) {
        initMapSettingData();
        if (mapSettingData != null) {
            if (mapSettingData.viewModel != newDirection) {
                mapSettingData.viewModel = newDirection;
                save(mapSettingData);
            }
            return true;
        }
        return false;
    }

    /**
     * Business 101 reads autoNav and every other business reads tripAutoNav; false when either
     * settings or driver info is missing.
     */
    @Override
    public boolean getOpenNavigationStatus() {
        initMapSettingData();
        if (mapSettingData != null && driverInfo != null) {
            if (driverInfo.getBusinessID() == 101) {
                return mapSettingData.autoNav;
            } else {
                return mapSettingData.tripAutoNav;
            }
        }
        return false;
    }

    @Override
    public int getMapNightModeStatus() {
        initMapSettingData();
        return mapSettingData != null ? mapSettingData.nightMode : 1;
    }

    @Override
    public boolean saveMapNightModeStatus(int newMapNightMode) {
        initMapSettingData();
        if (mapSettingData != null) {
            if (mapSettingData.nightMode != newMapNightMode) {
                mapSettingData.nightMode = newMapNightMode;
                save(mapSettingData);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Logs the value it returns, or that it fell back to false when nothing is loaded.
     */
    @Override
    public boolean getGuideLineStatus() {
        initMapSettingData();
        if (mapSettingData != null) {
            MapSettingLog.log2sd(TAG, "getGuideLineStatus return default =" + mapSettingData.dstGuideLine);
            return mapSettingData.dstGuideLine;
        } else {
            MapSettingLog.log2sd(TAG, "getGuideLineStatus return default");
            return false;
        }
    }

    @Override
    public boolean getRecordLocation() {
        initMapSettingData();
        return mapSettingData != null ? mapSettingData.recordLocation : true;
    }

    @Override
    public boolean getNavVoice() {
        initMapSettingData();
        return mapSettingData != null ? mapSettingData.broadCast : true;
    }

    @Override
    public boolean saveNavVoice(boolean navVoice) {
        initMapSettingData();
        if (mapSettingData != null) {
            if (mapSettingData.broadCast != navVoice) {
                mapSettingData.broadCast = navVoice;
                save(mapSettingData);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getNavSelectedPath() {
        initMapSettingData();
        if (mapSettingData != null) {
            return mapSettingData.naviType;
        }

        return "";
    }

    @Override
    public String getNavSelectedPath(String palteNum) {
        initMapSettingData(palteNum);
        if (mapSettingData != null) {
            return mapSettingData.naviType;
        }
        return "";
    }

    @Override
    public int getPathPreference() {
        initMapSettingData();
        return mapSettingData != null ? mapSettingData.pathPreference : 0;
    }

    /**
     * Unlike the other savers this writes even when the value is unchanged.
     */
    @Override
    public boolean savePathPrference(int newPathPrefence) {
        initMapSettingData();
        if (mapSettingData != null) {
            mapSettingData.pathPreference = newPathPrefence;
            save(mapSettingData);
            return true;
        }
        return false;
    }

    @Override
    public boolean saveRouteTrafficStatus(boolean isShow) {
        initMapSettingData();
        if (mapSettingData != null) {
            if (mapSettingData.traffic != isShow) {
                mapSettingData.traffic = isShow;
                save(mapSettingData);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean getIsPlayTtsWhenCall() {
        initMapSettingData();

        return mapSettingData != null ? mapSettingData.isPlayTtsWhenCall : false;
    }

    @Override
    public boolean savePlayTtsWhenCall(boolean isPlayTtsWhenCall) {
        initMapSettingData();
        if (mapSettingData != null) {
            if (mapSettingData.isPlayTtsWhenCall != isPlayTtsWhenCall) {
                mapSettingData.isPlayTtsWhenCall = isPlayTtsWhenCall;
                save(mapSettingData);
            }
            return true;
        }
        return false;
    }

    /**
     * The remote feature switch is checked first; when it is off the answer is false and settings
     * are not loaded.
     */
    @Override
    public boolean getIsAllowVoiceAssist() {
        boolean isUseDidiVoiceFeature = ConfigManager.getConfig("map_navi_hmi_didi_assistant_feature").allow();
        if (isUseDidiVoiceFeature) {
            initMapSettingData();
            return mapSettingData != null ? mapSettingData.voiceAssist : false;
        }
        return false;
    }

    /**
     * Same gate as above but through MapSettingApollo, which also excludes listed device models.
     */
    @Override
    public boolean getIsAllowMjonav() {
        //MJOApollo 是否允许 功能是否要打开
        boolean allowMjoApollo = MapSettingApollo.getAllowMjoApollo();
        if (allowMjoApollo) {
            initMapSettingData();
            return mapSettingData != null ? mapSettingData.mjoNavi : false;
        } else {
            return false;
        }
    }


    @Override
    public boolean isShowNavVendor() {
        return showNavVendor;
    }

    @Override
    public boolean isShowOpenNav() {
        return showOpenNav;
    }

    @Override
    public boolean isShowVoiceAssistant() {
        return showVoiceAssistant;
    }

    @Override
    public boolean isSupportVoicePack() {
        return isSupportVoicePack;
    }

    @Override
    public boolean isShowRecordLocation() {
        return showRecordLocation;
    }

    @Override
    public void setShowNavVendor(boolean showNavVendor) {
        this.showNavVendor = showNavVendor;
    }

    @Override
    public void setShowOpenNav(boolean showOpenNav) {
        this.showOpenNav = showOpenNav;
    }

    @Override
    public void setShowVoiceAssistant(boolean showVoiceAssistant) {
        this.showVoiceAssistant = showVoiceAssistant;
    }

    @Override
    public void setSupportVoicePack(boolean supportVoicePack) {
        isSupportVoicePack = supportVoicePack;
    }

    @Override
    public void setShowRecordLocation(boolean showRecordLocation) {
        this.showRecordLocation = showRecordLocation;
    }

    /**
     * Order navigation path and ID bypass mapSettingData and go straight to preferences; reads
     * give an empty string and writes do nothing without preferences.
     */
    @Override
    public String getNavPathForOrder() {
        return preferences != null ? preferences.getNavPathForOrder() : "";
    }

    @Override
    public String getNavPathOrderId() {
        return preferences != null ? preferences.getNavPathOrderId() : "";
    }

    @Override
    public void setNavPathForOrder(String navInfo) {
        if (preferences != null) {
            preferences.setNavPathForOrder(navInfo);
        }
    }

    @Override
    public void setNavPathOrderId(String id) {
        if (preferences != null) {
            preferences.setNavPathOrderId(id);
        }
    }

    @Override
    public void clearNavPathForOrder() {
        if (preferences != null) {
            preferences.clearNavPathForOrder();
        }
    }

    @Override
    public boolean getNavWindowShow() {
        return isNavwindowShow;
    }

    @Override
    public void setWindowShow(boolean isShow) {
        this.isNavwindowShow = isShow;
    }

    @Override
    public boolean getNavAutoMock() {
        return preferences != null ? preferences.getAutoMock() : false;
    }

    @Override
    public void setNavAutoMock(boolean autoMock) {
        if (preferences != null) {
            preferences.setAutoMock(autoMock);
        }
    }

    @Override
    public boolean getTrafficBreviary() {
        initMapSettingData();
        return mapSettingData != null ? mapSettingData.lightColumn : true;
    }

    @Override
    public boolean getRouteTrafficStatus() {
        initMapSettingData();
        return mapSettingData != null ? mapSettingData.traffic : true;
    }

    /**
     * False without preferences. On success the in-memory settings are replaced by default data,
     * so later reads see defaults; on failure the loaded settings stay.
     */
    @Override
    public boolean clearAllSettings() {
        boolean isSuc = false;
        if (preferences != null) {
            isSuc = preferences.clearAllSettings();
            if (isSuc) {
                mapSettingData = getDefaultMapSettingData();
            } else {
                MapSettingLog.log2sd(TAG, "preferences clear failed ");
            }
        }
        return isSuc;
    }

    /**
     * When nothing is stored for the key, the preferences' default data is returned instead; null
     * only when preferences is null.
     */
    public MapSettingData getMapSettingDataFromLocal(String driverId) {
        if (preferences != null) {
            MapSettingData data = preferences.getSettingData(driverId);
            if (data == null) {
                data = preferences.getDefaultMapSettingData();
            }
            return data;
        }
        return null;
    }

    public void initMapSettingData(String palteNum) {
        if (mapSettingData == null) {
            mapSettingData = getMapSettingDataFromLocal(palteNum);
        }
    }
}
