/*
 * Base dialog for the map setting screens. It logs failures from show and dismiss instead of
 * throwing them. In onCreate it picks a settings storage from the fragment arguments and loads the
 * settings object that subclasses edit. In onDestroy it writes that object to local storage and to
 * the server, but only if one of its tracked fields differs from the locally stored copy.
 * mSettingStorage is set only in onCreate, so getDriverID, isCheap and setWindowShow must not run
 * before onCreate.
 */
package com.didi.map.setting.sdk;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.extra.ISettingStorage;

public class MapSettingBaseDialogFragment extends DialogFragment {
    public static final String TAG = "MapSettingBaseD";
    /**
     * Set in onCreate, either to the shared manager or to a per-bizType storage; null until then.
     */
    public ISettingStorage mSettingStorage;
    /**
     * The settings that subclasses change; onDestroy compares them with the locally stored data.
     */
    public MapSettingData newMapSettingData;

    /**
     * These defaults hold only when there is no arguments bundle; if a bundle exists, missing keys
     * give false, 0 and null instead.
     */
    public boolean isUseStorage = false;
    public int bizType = -1;
    public String tripId = "";

    @Override
    public void dismiss() {
        // Any exception from the framework, such as the IllegalStateException thrown after state
        // is saved, is logged and swallowed so the caller carries on.
        try {
            super.dismiss();
        } catch (Exception e) {
            MapSettingLog.log2sd(TAG, "dismiss dialog error =" + e);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // As with dismiss, a failed show is only logged, so the dialog may silently not
            // appear.
            super.show(manager, tag);
        } catch (Exception e) {
            MapSettingLog.log2sd(TAG, "show dialog error =" + e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle defaults apply for missing keys, so a bundle without "bizType" gives bizType
            // 0, not -1.
            isUseStorage = bundle.getBoolean("isUseStorage");
            bizType = bundle.getInt("bizType");
            tripId = bundle.getString("tripId");
        }

        if (isUseStorage) {
            // The manager returns itself on the driver client and a cached storage keyed by
            // bizType otherwise.
            mSettingStorage = MapSettingManager.getInstance(getContext()).getExtraStorage(bizType);
        } else {
            mSettingStorage = MapSettingManager.getInstance(getContext());
        }
        // The server fetch is requested first, then the data is read from memory. If memory has
        // nothing, the defaults are used.
        mSettingStorage.getMapSettingDataFromServer();
        newMapSettingData = mSettingStorage.getMapSettingDataFromMemory();

        if (newMapSettingData == null) {
            newMapSettingData = mSettingStorage.getDefaultMapSettingData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writes only when a tracked field changed, first locally and then to the server, so an
        // unchanged dialog causes no upload.
        if (isNeedUpdate()) {
            mSettingStorage.updateMapSettingDataToLocal(newMapSettingData);
            mSettingStorage.updateMapSettingDataToServer(newMapSettingData);
        }
    }

    /**
     * Returns an empty string when no driver info is set.
     */
    public String getDriverID() {
        String id = "";
        if (mSettingStorage.getDriverInfo() != null) {
            id = mSettingStorage.getDriverInfo().getDriverID();
        }
        return id;
    }

    /**
     * True only when driver info exists and its business ID equals 101.
     */
    public boolean isCheap() {
        boolean res = false;
        if (mSettingStorage.getDriverInfo() != null) {
            res = mSettingStorage.getDriverInfo().getBusinessID() == 101;
        }
        return res;
    }

    /**
     * Returns false if either the local data or the edited data is null. Otherwise it returns true
     * at the first of 16 fields that differs. Fields not listed here never trigger an update.
     */
    private boolean isNeedUpdate() {
        boolean isNeedUpdate = false;
        MapSettingData localData = mSettingStorage.getMapSettingDataFromLocal();

        if (localData == null || newMapSettingData == null) {
            return isNeedUpdate;
        }

        // The navigation type is compared ignoring case, so "a" and "A" count as unchanged.
        if (!localData.naviType.equalsIgnoreCase(newMapSettingData.naviType)) {
            return true;
        }

        if (localData.autoNav != newMapSettingData.autoNav) {
            return true;
        }

        if (localData.tripAutoNav != newMapSettingData.tripAutoNav) {
            return true;
        }

        if (localData.nightMode != newMapSettingData.nightMode) {
            return true;
        }

        if (localData.viewModel != newMapSettingData.viewModel) {
            return true;
        }

        if (localData.traffic != newMapSettingData.traffic) {
            return true;
        }

        if (localData.dstGuideLine != newMapSettingData.dstGuideLine) {
            return true;
        }

        if (localData.broadCast != newMapSettingData.broadCast) {
            return true;
        }

        if (localData.lightColumn != newMapSettingData.lightColumn) {
            return true;
        }

        if (localData.mjoNavi != newMapSettingData.mjoNavi) {
            return true;
        }

        if (localData.voiceAssist != newMapSettingData.voiceAssist) {
            return true;
        }

        if (localData.pathPreference != newMapSettingData.pathPreference) {
            return true;
        }

        if (localData.exploreWay != newMapSettingData.exploreWay) {
            return true;
        }

        if (localData.audioFocusStyle != newMapSettingData.audioFocusStyle) {
            return true;
        }

        if (localData.isPlayTtsWhenCall != newMapSettingData.isPlayTtsWhenCall) {
            return true;
        }

        if (localData.screenOrientation != newMapSettingData.screenOrientation) {
            return true;
        }

        return false;

    }

    /**
     * 需要实现setting中当前窗口显示与隐藏的接口
     *
     * @param isShow 是否显示
     */
    public void setWindowShow(boolean isShow) {
        //设置当前窗口状态
        mSettingStorage.setWindowShow(isShow);
        //通知当前窗口状态 通知导航显示与隐藏
        Intent intent = new Intent("android.intent.action.SettingDirectionReceiver");
        // Receivers of this action read "setting_nav_tag" to tell this window event from other
        // setting events. LocalBroadcastManager delivers it only inside this process.
        intent.putExtra("setting_nav_tag", "window");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public String getReportDirection(int direction) {
        // 2 maps to "0"; any other value, for example 0 or 1, maps to "1".
        return direction != 2 ? "1": "0";
    }

    /**
     * 2 maps to "1", 3 maps to "2", and every other mode maps to "0".
     */
    public String getReportMightMode(int mode) {
        String res = "0";
        switch (mode) {
            case 2:
                res = "1";
                break;
            case 3:
                res = "2";
                break;
        }
        return res;
    }

}
