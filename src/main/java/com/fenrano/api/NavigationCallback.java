/*
 * Declares the callbacks a navigation listener implements. They cover traffic, lane, crossing,
 * camera, speed, destination and highway-facility updates, image and text display changes, route,
 * guide and view events, raw data and messages, and speech. Every method returns void except
 * onSpeech, which returns an int.
 */
package com.fenrano.api;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.basic.DisPlayType;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.NavTrafficSection;
import com.didi.navi.core.model.NavTrafficSectionSegments;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.TrafficCauseInfo;

import java.util.ArrayList;

public interface NavigationCallback {
    /**
     * The int argument comes first here and in the lane and crossing updates below, ahead of the
     * payload.
     */
    void onTrafficSectionUpdate(int i, NavTrafficSection navTrafficSection);

    void onLaneInfoUpdate(int i, LaneInfo laneInfo);

    void onCrossingInfoUpdate(int i, CrossingInfo crossingInfo);

    void onShowImage(Drawable drawable, int i);

    void onTrafficEventRoutePoint(TrafficEventRoutePoint trafficEventRoutePoint);

    void onClickBlockBubble(@NonNull ClickBlockBubbleParam clickBlockBubbleParam);

    void onArrivedEvent(@NonNull NavArrivedEventBackInfo navArrivedEventBackInfo);

    void onTrafficSectionSegments(@Nullable NavTrafficSectionSegments navTrafficSectionSegments);

    void onNaviMission(NaviMissionListener.MissionInfo missionInfo);

    void onSpaceTimeSafetyInfo(SpaceTimeSafetyInfo spaceTimeSafetyInfo, @DisPlayType.StatusType int i);

    void onNaviEvent(NaviEvent naviEvent);

    void onCameraData(CameraData cameraData);

    void onOutWay(OutWayHandler.OutWayInfo outWayInfo);

    void onDestinationInfo(DestinationInfo destinationInfo);

    void onShowLane(LaneInfo laneInfo);

    void onTrafficEventStatus(TrafficEventInfo2 trafficEvent2Info, @DisPlayType.StatusType int i);

    /**
     * Either the name or the drawable, or both, may be null.
     */
    void onShowNamedImage(@Nullable String str, @Nullable Drawable drawable);

    /**
     * Delivers a flag, an int and the affected camera's data together.
     */
    void onCameraStateChanged(boolean z, int i, CameraData cameraData);

    void onToggleImage(boolean z, Drawable drawable);

    void onTrafficEventInfoChanged(boolean z, TrafficEventInfo trafficEventInfo);

    void onTrafficEventChanged(boolean z, TrafficEventInfo2 trafficEvent2Info);

    void onTextChanged(boolean z, String str);

    void onStatusChanged(boolean z);

    void onModeChanged(boolean z);

    void onSwitchChanged(boolean z);

    /**
     * This is the only callback that returns a value, and its int goes back to the caller.
     */
    int onSpeech(SpeechMessage speechMessage);

    void onSpeedInfo(NavSpeedInfo navSpeedInfo);

    void onHideLane(LaneInfo laneInfo);

    void onNoParkEvent(NoParkEvent noParkEvent);

    /**
     * Delivers a raw byte payload tagged with a string and a flag.
     */
    void onDataReceived(String str, byte[] bArr, boolean z);

    /**
     * Link infos arrive as a batch in one ArrayList.
     */
    void onMjoLinkInfo(ArrayList<DidiMapExt.MJOLinkInfo> arrayList);

    void onMessage(String str);

    /**
     * Added cameras arrive as a batch, and removals come the same way through onCamerasRemoved.
     */
    void onCamerasAdded(ArrayList<CameraData> arrayList);

    void onCamerasRemoved(ArrayList<CameraData> arrayList);

    void onTextStateChanged(String str, boolean z);

    void onRouteRefresh();

    void onRouteReset();

    void onGuideHidden();

    void onGuideShown();

    void onViewReset();

    void onViewRefresh();

    void onNavigationEnd();

    void onCodeMessage(int i, String str);

    void onEnabledChanged(boolean z);

    void onArriveBasicRouteDest();

    void onDisplayTrafficAccidentDialog(TrafficEventInfo2 trafficEvent2Info, boolean z);

    void onDisplayTrafficCause(TrafficCauseInfo trafficCauseInfo);

    void onHideHighwayFacility();

    void onHidePassPointVerify();

    void onPassCrossing();

    void onPassPassed(String str, @NonNull NavArrivedEventBackInfo navArrivedEventBackInfo);

    void onPostLostVoicesInfo(NavLostVoicesInfo navLostVoicesInfo);

    /**
     * Facilities come as an ArrayList, both when first shown and in onUpdateHighwayFacility.
     */
    void onShowHighwayFacility(ArrayList<NavHighwayFacility> arrayList);

    void onShowPassPointVerify();

    void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> arrayList);

    /**
     * Takes the text to send as a plain String.
     */
    void postTtsStrToAiServer(String str);
}
