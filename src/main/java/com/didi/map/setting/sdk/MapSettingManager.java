/*
 * Process-wide settings storage, built on DefaultSettingStorage, created once from the application
 * context with preferences and a SettingModel. It adds config-gated getters and a forced switch-on
 * of auto full view that is sent only to the server. It also stores the TTS broadcast type in
 * preferences and caches one ExtraStorage per bizType for non-driver clients. setDriverInfo
 * reloads the settings data, so the driver should be set before reading values that depend on the
 * driver ID. The guide-mask flags live only in memory.
 */
package com.didi.map.setting.sdk;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.model.SettingModel;
import com.didi.map.setting.sdk.extra.ExtraStorage;
import com.didi.map.setting.sdk.extra.ISettingStorage;
import com.fenrano.api.ConfigManager;

import java.util.HashMap;

/**
 * 这里要区分状态的存储
 * 1.存储是当前应用整个app的状态，可以使用这个储存
 * 2.对于精简的多个module的setting ui，如果共享整个app的setting，无法保证模块之间的安全隔离性
 * 这里将提供两种存储接口供外部使用
 */
public class MapSettingManager extends DefaultSettingStorage {
    public static final String TAG = "MapSettingManager ";

    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    public static MapSettingManager instance;


    /**
     * Each lookup builds a fresh key, so a cached entry is found only if StorageKey equality
     * covers bizType.
     */
    public HashMap<ExtraStorage.StorageKey, ExtraStorage> mExtraStorageMap = new HashMap<>();

    /**
     * In-memory flags; a new process starts again with true and false.
     */
    public boolean isFirstRequestGuideMask = true;

    public boolean isShowGuideMask = false;

    /**
     * manager init here
     *
     * @param context
     */
    public MapSettingManager(Context context) {
        // Keeping the application context means the singleton does not hold on to the caller's
        // activity.
        mContext = context.getApplicationContext();
        preferences = new MapSettingPreferences(mContext);
        settingModel = new SettingModel(mContext);
    }

    /**
     * 获取实例
     */
    public static MapSettingManager getInstance(Context context) {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two managers. The context passed on later calls
        // is ignored.
        if (instance == null) {
            synchronized (MapSettingManager.class) {
                if (instance == null) {
                    instance = new MapSettingManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void save(MapSettingData data) {
        //this save to sp
        updateMapSettingDataToLocal(data);
        updateMapSettingDataToServer(data);
    }

    @Override
    public boolean getIsAllowMjonav() {
        // When the flag is off this returns false, whatever is stored. When it is on, the data is
        // reloaded before mjoNavi is read.
        if (MapSettingApollo.getAllowMjoApollo()) {
            initMapSettingData();
            if (mapSettingData != null) {
                return mapSettingData.mjoNavi;

            }
        }
        return false;
    }

    @Override
    public boolean getIsAllowVoiceAssist() {
        // Same pattern as getIsAllowMjonav, gated by the named config toggle and returning
        // voiceAssist.
        if (ConfigManager.getConfig("map_navi_hmi_didi_assistant_feature").allow()) {
            initMapSettingData();
            if (mapSettingData != null) {
                return mapSettingData.voiceAssist;

            }
        }
        return false;
    }

    @Override
    public  void getMapSettingDataFromServer() {
        super.getMapSettingDataFromServer();
    }

    /**
     * 强制更新自动全览
     * 1.如果用户主动关闭了一次自动全览，则不在强制打开
     * 2.如果已经打开过了，则直接返回
     *
     * @return 自动全览是否已经打开
     */
    public boolean forceOpenAutoFullNav() {
        // Returns true only when the relevant flag was already on. When it has to switch the flag
        // on, it sends the change to the server and still returns false. For example, a driver
        // with business ID 101 and autoNav false gets autoNav set to true, an upload, and the
        // result false.
        MapSettingLog.log2sd(TAG, "forceOpenAutoFullNav");
        //用户主动关闭了自动全览，则返回false
        if (getFlagCloseAutoFullNavByUser()) {
            MapSettingLog.log2sd(TAG, "forceOpenAutoFullNav failed has alreay set by user");
            return false;
        }
        initMapSettingData();
        if (mapSettingData != null) {
            if (isCheap()) {
                if (mapSettingData.autoNav) {
                    MapSettingLog.log2sd(TAG, "forceOpenAutoFullNav success for has alreay set autoNav by user");
                    return true;
                } else {
                    // Only the in-memory data changes here; local storage is not written.
                    mapSettingData.autoNav = true;
                }
            } else {
                if (mapSettingData.tripAutoNav) {
                    MapSettingLog.log2sd(TAG, "forceOpenAutoFullNav success for has alreay set tripAutoNav by user");
                    return true;
                } else {
                    mapSettingData.tripAutoNav = true;
                }
            }

            // These checks run after the flag has been set in memory, so returning here leaves
            // memory changed but nothing sent.
            if (preferences == null) {
                MapSettingLog.log2sd(TAG, "forceOpenAutoFullNav failed preferences is null");
                return false;
            }

            if (settingModel == null) {
                MapSettingLog.log2sd(TAG, "forceOpenAutoFullNav  failed settingModel is null");
                return false;
            }

            //只更新服务端，不写本地
            updateMapSettingDataToServer(mapSettingData);

        } else {
            MapSettingLog.log2sd(TAG, "forceOpenAutoFullNav failed mapSettingData is null");
        }
        return false;
    }

    /**
     * 获取是否展示镶边的tag
     */
    public boolean getDriverGuideMaskRule() {
        return isShowGuideMask;

    }

    /**
     * 记录是否展示镶边的tag
     */
    public boolean setDriverGuideMaskRule(boolean isShow) {
        isShowGuideMask = isShow;
        return isShow;
    }


    /**
     * 司机端返回默认的storage，否则按bizType返回独立的storage
     */
    public ISettingStorage getExtraStorage(int bizType) {
        // The driver client always shares this singleton, and bizType is ignored.
        if (HaiTunMapSettingManager.isDriverClient()) {
            return getInstance(mContext);
        }
        ExtraStorage.StorageKey key = new ExtraStorage.StorageKey();
        key.bizType = bizType;
        ExtraStorage instance = mExtraStorageMap.get(key);
        if (instance == null) {
            MapSettingLog.log2sd(TAG, "extraStorage is null bizType = " + bizType);
            // Driver info is attached once, when the storage is first created for this bizType.
            MapSettingDriverInfo info = DriverInfoProvider.getDriverInfo(mContext);
            instance = new ExtraStorage(mContext, bizType);
            MapSettingLog.log2sd(TAG, "add DriverInfo " + info.toString());
            instance.setDriverInfo(info);
            mExtraStorageMap.put(key, instance);
            // Data is initialised only after the driver info is set and the storage is cached.
            instance.initMapSettingData();
        }
        return instance;
    }


    /**
     * Same rule as in the dialog: true only when driver info exists and its business ID equals
     * 101.
     */
    public boolean isCheap() {
        boolean res = false;
        if (getDriverInfo() != null) {
            res = getDriverInfo().getBusinessID() == 101;
        }
        return res;
    }

    @Override
    public void startMapSettingActivity(Context context, int bizType) {
        if (context == null) {
            return;
        }
        // bizType 1 opens the selection screen and every other value opens the V2 navigation
        // screen. The context must be a FragmentActivity, or the cast throws ClassCastException.
        if (bizType != 1) {
            MapSettingNavigationActivityV2.startMapSettingActivityV2((FragmentActivity) context, "home");
        } else {
            MapSettingSelectedActivity.startSelectedActivity((FragmentActivity) context, true, "home");
        }
    }


    @Override
    public void setDriverInfo(String driverID, int businessID, String phone, String token, int cityId, String versionId) {
        // Null phone, token or version become empty strings and are logged; driverID is passed on
        // unchecked.
        if (phone == null) {
            MapSettingLog.log2sd(TAG, "setDriverInfo phone == null");
            phone = "";
        }
        if (token == null) {
            MapSettingLog.log2sd(TAG, "setDriverInfo token == null");
            token = "";
        }
        if (versionId == null) {
            MapSettingLog.log2sd(TAG, "setDriverInfo appVersion == null");
            versionId = "";
        }
        // The driver info object is created on the first call and updated in place on later calls.
        if (driverInfo == null) {
            driverInfo = new MapSettingDriverInfo();
            driverInfo.setDriverInfo(driverID, businessID, phone, token, cityId, versionId);
            MapSettingLog.log2sd(TAG, "driverInfo is null , setDriverInfo " + driverInfo.toString());
        } else {
            driverInfo.setDriverInfo(driverID, businessID, phone, token, cityId, versionId);
            MapSettingLog.log2sd(TAG, "setDriverInfo " + driverInfo.toString());
        }

        // Reloads the settings so they match the new driver.
        initMapSettingData();
    }


    @Override
    public boolean isShowNavVendor() {
        return showNavVendor;
    }

    @Override
    public boolean isShowOpenNav() {
        return showOpenNav;
    }

    /**
     * 是否是第一次请求
     */
    public void setFirstRequestGuideMask(boolean isFirst) {
        isFirstRequestGuideMask = isFirst;
    }

    /**
     * Does nothing when preferences are missing.
     */
    public void setFlagCloseAutoFullNavByUser() {
        if (preferences != null) {
            preferences.setFlagCloseAutoFullNavByUser();
        }
    }

    /**
     * Reports false when preferences are missing, which lets forceOpenAutoFullNav proceed.
     */
    public boolean getFlagCloseAutoFullNavByUser() {
        if (preferences != null) {
            return preferences.getFlagCloseAutoFullNavByUser();
        }
        return false;
    }


    @Override
    public int getNavTTSBroadcastType() {
        if (preferences != null) {
            return preferences.getTTSBroadcastType();
        }
        return 0;
    }


    public String getNavTTSBroadcastTypeString(int ttsBroadcastType) {
        // 2 maps to "detailed", 1 to "brief", 3 to "veryBrief" and 0 to "mute"; any other value
        // gives "unknown".
        switch (ttsBroadcastType) {
            case 2:
                return "detailed";
            case 1:
                return "brief";
            case 3:
                return "veryBrief";
            case 0:
                return "mute";
        }

        return "unknown";
    }

    @Override
    public boolean setNavTTSBroadcastType(int ttsBroadcastType) {
        if (preferences != null) {
            return preferences.setTTSBroadcastType(ttsBroadcastType);
        } else {
            return false;
        }
    }

    @Override
    public boolean setNavTTSBroadcastTypeWithId(int broadcastType) {
        if (preferences != null) {
            // Stored per driver under getDriverID(), so switching driver reads a different value.
            return preferences.setTTSBroadcastTypeWithId(broadcastType, getDriverID());
        } else {
            return false;
        }
    }

    @Override
    public int getNavTTSBroadcastTypeWithId() {
        if (preferences != null) {
            return preferences.getTTSBroadcastTypeWithId(getDriverID());
        } else {
            return 0;
        }
    }


    @Override
    public void setShowNavVendor(boolean isShow) {
        showNavVendor = isShow;
    }

    @Override
    public void setShowOpenNav(boolean isShow) {
        showOpenNav = isShow;
    }


}
