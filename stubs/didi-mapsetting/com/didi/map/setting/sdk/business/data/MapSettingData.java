/*
 * Stand-in for the DiDi map-setting SDK's settings bean (com.didi.map.setting.sdk.business.data),
 * which no registry serves. MapSettingPreferences stores it with Java serialization. A new object
 * carries the same defaults the preferences give for keys never written.
 */
package com.didi.map.setting.sdk.business.data;

import java.io.Serializable;

public class MapSettingData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String naviType = "";
    public boolean autoNav;
    public boolean tripAutoNav;
    public int nightMode = 1;
    public int viewModel = 1;
    public boolean traffic = true;
    public boolean dstGuideLine;
    public boolean broadCast = true;
    public boolean lightColumn = true;
    public boolean mjoNavi = true;
    public boolean voiceAssist = true;
    public boolean exploreWay = true;
    public int pathPreference;
    public int audioFocusStyle;
    public boolean isPlayTtsWhenCall;
    public boolean recordLocation = true;
    public int screenOrientation = 1;
    public long confVersion;
    public boolean isUploadSuccess;

    /**
     * Copies every value of data into this object; a null data changes nothing.
     */
    public void updateData(MapSettingData data) {
        if (data == null) {
            return;
        }
        naviType = data.naviType;
        autoNav = data.autoNav;
        tripAutoNav = data.tripAutoNav;
        nightMode = data.nightMode;
        viewModel = data.viewModel;
        traffic = data.traffic;
        dstGuideLine = data.dstGuideLine;
        broadCast = data.broadCast;
        lightColumn = data.lightColumn;
        mjoNavi = data.mjoNavi;
        voiceAssist = data.voiceAssist;
        exploreWay = data.exploreWay;
        pathPreference = data.pathPreference;
        audioFocusStyle = data.audioFocusStyle;
        isPlayTtsWhenCall = data.isPlayTtsWhenCall;
        recordLocation = data.recordLocation;
        screenOrientation = data.screenOrientation;
        confVersion = data.confVersion;
        isUploadSuccess = data.isUploadSuccess;
    }

    public void updateConfVersion(long confVersion, boolean isUploadSuccess) {
        this.confVersion = confVersion;
        this.isUploadSuccess = isUploadSuccess;
    }
}
