/*
 * Declares the UI-side callbacks that navigation code drives. They cover tip, lane and road-name
 * text, traffic, camera and facility notices, tunnel, jam and reroute events, and display settings
 * such as zoom, night mode and which figures are shown. It extends NavigationCallback and
 * redeclares onRefresh and onPassPassed from it. Only four members return data to the caller:
 * getCurrentGuide, checkFileChunk, transformPayload and getPointIndexes. Every other member is a
 * void notification.
 */
package com.fenrano.api;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.basic.DisPlayType;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.NavTrafficSection;
import com.didi.navi.core.model.NavTrafficSectionSegments;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.TrafficCauseInfo;

import java.util.ArrayList;

/**
 * Абстракция для взаимодействия с UI(то есть с View) во время навигации
 */
public interface NavigationEventListener extends NavigationCallback {

    void showTipText(String tip);

    void showLaneText(String text);

    @Override
    void onRefresh();

    void onArriveBasicRouteDest();

    /**
     * type must be a DisPlayType.StatusType value. An overload further down takes a route index
     * and a NavTrafficSection instead.
     */
    void showTrafficStatus(TrafficEventInfo2 trafficEvent, @DisPlayType.StatusType int type);

    @Override
    void onPassPassed(String passName, NavArrivedEventBackInfo navArrivedEventBackInfo);

    void onHidePassPointVerify();

    void onShowCamera(String guid, ArrayList<CameraData> matchedCamera);

    void onShowCameraItem(String guid, CameraData camera);

    void onShowPassPointVerify();

    void updateInfoItem(String guid, LaneInfo routeInfo);

    void setNavState(boolean visible, TrafficEventInfo trafficInfo);

    void setTrafficState(boolean visible, TrafficEventInfo2 trafficInfo);

    void setIconVisible(boolean visible, Drawable drawable);

    void setTextState(boolean visible, String text);

    void setLaneState(boolean visible, int primary, int secondary);

    void setLaneInfo(boolean visible, int index, CameraData lane);

    /**
     * This overload's int type carries no StatusType annotation. The SpaceTimeSafetyInfo overload
     * at the end of the interface does carry it.
     */
    void showStatusPanel(NaviEvent naviEvent, int type);

    void updateIndexedItem(int containerIndex, LaneInfo item);

    void updateNamedItem(String containerName, LaneInfo item);

    /**
     * This method and onNamedFacilities have the same signature, so implementers must tell the two
     * apart by which method is called.
     */
    void onHighwayFacilities(String guid, ArrayList<NavHighwayFacility> infos);

    void onNamedFacilities(String guid, ArrayList<NavHighwayFacility> infos);

    void onSectionUpdate(int passIndex, CrossingInfo crossing);

    void onEventText(int eventType, String text);

    /**
     * Both arguments may be null per the annotations, so implementations must handle a missing
     * guid or drawable.
     */
    void showIconOverlay(@Nullable String guid, @Nullable Drawable drawable);

    void showIconOverlayAt(String guid, Drawable drawable, int type);

    void showSignText(String text);

    void saveBytes(String type, byte[] data, boolean byChunk);

    void showRoadName(String roadName);

    void showExitName(String exitName);

    void showWayName(String wayName);

    void showDestName(String destName);

    void showNextRoad(String nextRoadName);

    void setMapLocked(boolean lock);

    void setTtsEnabled(String path, boolean enabled);

    /**
     * This is one of the few members with a return value. The boolean answer goes back to the
     * caller for each chunk passed in.
     */
    boolean checkFileChunk(String path, byte[] chunk, int size, boolean isEof);

    void setMissionListener(NaviMissionListener.a listener);

    void onTrafficEventPoint(TrafficEventRoutePoint trafficEventRoutePoint);

    void onTrafficJamEnd();

    void onTrafficJamStart();

    void onEnterTunnel();

    void onLeaveTunnel();

    void onRouteEvent(NoParkEvent event);

    void onReroute();

    void onRerouteDone();

    void onDisplayTrafficCause(TrafficCauseInfo causeInfo);

    void onCameraList(ArrayList<CameraData> cameras);

    void onDisplayTrafficAccidentDialog(TrafficEventInfo2 trafficEvent, boolean show);

    void onPostLostVoicesInfo(NavLostVoicesInfo lostVoicesInfo);

    void onSpeedInfo(NavSpeedInfo speedInfo);

    void onDriverYawReason(DriverYawReason yawReason);

    void setZoomLevel(int zoomLevel);

    void setNightMode(boolean nightMode);

    void setDisplayMode(int mode);

    void setShowSpeed(boolean show);

    void setShowTraffic(boolean show);

    void setShowEta(boolean show);

    void setShowRemainDistance(boolean show);

    void setCarIconType(int carIconType);

    void setNamedIcon(String name, Drawable driver);

    /**
     * May return null, so callers must check the result before use.
     */
    @Nullable
    NavContext getCurrentGuide();

    /**
     * The annotation requires a non-null parameter, so callers must not pass null.
     */
    void showClickBlockBubble(@NonNull ClickBlockBubbleParam blockBubbleParam);

    /**
     * Returns a byte array built from the given payload. What it holds depends entirely on the
     * implementation.
     */
    byte[] transformPayload(byte[] payload);

    void onPassCrossing();

    /**
     * segment may be null, and implementations must accept that.
     */
    void onTrafficSectionSegments(@Nullable NavTrafficSectionSegments segment);

    void onLinkInfos(ArrayList<DidiMapExt.MJOLinkInfo> infos);

    void showTrafficStatus(int lastRouteIndex, NavTrafficSection section);

    /**
     * This method and onRoadNameChanged receive both the old and the new name, so an
     * implementation can compare them without keeping its own state.
     */
    void onSecondaryRoadChanged(String oldRoadName, String newRoadName);

    void onRoadNameChanged(String oldRoadName, String newRoadName);

    /**
     * Returns an int array to the caller. Implementations decide its contents and length.
     */
    int[] getPointIndexes();

    void showStatusPanel(SpaceTimeSafetyInfo spaceTimeSafetyInfo, @DisPlayType.StatusType int type);
}
