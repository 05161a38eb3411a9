/*
 * Declares the callbacks a navigation engine delivers to its host, covering lifecycle events,
 * route and traffic updates, camera and lane data, show and hide requests, and text-to-speech
 * hooks. Every method is abstract, so a direct implementer must write all of them.
 * NavigationListenerAdapter supplies empty bodies, letting a subclass override only what it uses.
 * Points arrive as com.didi.map.outer.model.LatLng, not the com.fenrano.api.maps.model.LatLng that
 * GeoUtils converts.
 */
package com.fenrano.api;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.basic.DisPlayType;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.NavTrafficSection;
import com.didi.navi.core.model.NavTrafficSectionSegments;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;

import java.util.ArrayList;
import java.util.List;

public interface NavigationListener {
    /**
     * TrafficEventInfo2 is used here, in onDisplayTrafficAccidentDialog and in onTrafficEvents,
     * while onFlagUpdate takes TrafficEventInfo, so check which type a handler receives.
     */
    void onAccidentFlag(boolean flag, TrafficEventInfo2 trafficEventInfo2);

    void onArriveBasicRouteDest();

    void onArriveDestination(NavArrivedEventBackInfo navArrivedEventBackInfo);

    void onBitmapUpdate(String str, Drawable drawable);

    void onBoolValue(String str, boolean flag);

    void onBubbleClick(@NonNull ClickBlockBubbleParam clickBlockBubbleParam);

    void onBytesUpdate(String str, byte[] bytes, boolean flag);

    void onCamera(NavigationCameraDescriptor navigationCameraDescriptor);

    void onCameraItems(ArrayList<NavigationCameraDescriptor> list);

    void onCameraUpdate(boolean flag, int i, List<NavigationCameraDescriptor> list);

    /**
     * The library LatLng, so GeoUtils helpers do not accept it directly.
     */
    void onCarPosition(LatLng latLng);

    void onDataArray(String str, int i, long[] values);

    void onDisplayTrafficAccidentDialog(TrafficEventInfo2 trafficEventInfo2, boolean flag);

    void onDisplayTrafficCause(TrafficCauseInfo trafficCauseInfo);

    void onDuration(long value);

    void onEvent(RouteResponse2 routeResponse2);

    void onEventInfo(String str, String str2);

    void onFlagUpdate(boolean flag, TrafficEventInfo trafficEventInfo);

    void onFullScreen(boolean flag);

    void onGuideInfo(MissionInfo missionInfo);

    void onGuideReset();

    void onHideCamera();

    void onHideCrossingEnlargement();

    void onHideGuide();

    void onHideHighwayFacility();

    void onHideLane();

    void onHideMap();

    void onHidePassPointVerify();

    void onHideRoute();

    void onHideTraffic();

    void onIconAt(String str, Drawable drawable, int i);

    void onIconUpdate(@Nullable String str, @Nullable Drawable drawable);

    void onIndexPairs(ArrayList<Integer> list, ArrayList<Integer> list2);

    void onIndexedUpdate(String str, ArrayList<Integer> list, ArrayList<Integer> list2);

    void onIntUpdate(int i);

    void onIntValue(String str, int i);

    void onItemStatus(SpaceTimeSafetyInfo spaceTimeSafetyInfo, @DisPlayType.StatusType int i);

    void onItemsUpdate(String str, List<NaviRoute> list, int i);

    void onLaneInfo(ContentWithFlag contentWithFlag);

    /**
     * Deprecated along with onLegacyPoints: calls through this interface warn, but being abstract,
     * every implementer must still provide both.
     */
    @Deprecated
    void onLegacyNamedPoints(String str, ArrayList<Integer> list, ArrayList<LatLng> points);

    @Deprecated
    void onLegacyPoints(ArrayList<Integer> list, ArrayList<LatLng> points);

    void onMessage(String str);

    void onMuteChanged(boolean flag);

    void onNamedInt(String str, int i);

    void onNamedStep(String str, NavigationLaneDescriptor navigationLaneDescriptor);

    void onNamedValue(String str, int i);

    void onNavFinish();

    void onNavPause();

    void onNavResume();

    void onNavStart();

    void onNavStop();

    void onNightModeChanged(boolean flag);

    void onNoticeText(String str, String str2);

    void onNotify(int i, String str);

    void onOffRoute(int i);

    void onOperationStatus(boolean flag);

    void onParallelRoad(ParallelRoadInfo parallelRoadInfo);

    void onPassCrossing();

    void onPassPassed(String str, NavArrivedEventBackInfo navArrivedEventBackInfo);

    void onPoint(NoParkEvent noParkEvent);

    void onPostLostVoicesInfo(NavLostVoicesInfo navLostVoicesInfo);

    /**
     * The only callback that returns a value; the adapter answers 0.
     */
    int onQueryResult(VoiceBroadcastInfo voiceBroadcastInfo);

    void onRefresh();

    void onRemaining(int i);

    void onRoadModeChanged(boolean flag);

    void onRouteIds(List<Long> list);

    void onRouteInfo(String str, String str2);

    void onServerError(String str);

    void onShowCamera(String str, ArrayList<NavigationCameraDescriptor> list);

    void onShowGuide();

    void onShowHighwayFacility(ArrayList<NavHighwayFacility> list);

    void onShowLane();

    void onShowMap();

    void onShowPassPointVerify();

    void onShowRoute();

    void onShowTraffic();

    void onSoundChanged(boolean flag);

    void onSpeedInfo(NavSpeedInfo navSpeedInfo);

    void onStep(NavigationLaneDescriptor navigationLaneDescriptor);

    void onStepChanged(int i, NavigationLaneDescriptor navigationLaneDescriptor);

    void onStreetView(StreetViewOfDest streetViewOfDest);

    void onTimedText(long time, String str);

    void onTrafficEvents(List<TrafficEventInfo2> list);

    void onTrafficGetFinish(NavigationTrafficResult navigationTrafficResult);

    void onTrafficSection(int i, NavTrafficSection navTrafficSection);

    /**
     * The segments object may be null.
     */
    void onTrafficSegments(@Nullable NavTrafficSectionSegments navTrafficSectionSegments);

    void onTtsText(String str);

    void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> list);

    void onUpdateMapView(String str, NavigationAttachResult navigationAttachResult, RouteIntersection routeIntersection);

    void onVoiceInfo(TypedPoint typedPoint);

    void onYawReason(DriverYawReason driverYawReason);

    /**
     * Has the same signature as TtsListener.postTtsStrToAiServer, so a class implementing both
     * interfaces satisfies both with one method.
     */
    void postTtsStrToAiServer(String str);

    /**
     * Named as setters rather than on-events, yet as abstract members every implementer must still
     * supply them, even one that stores nothing.
     */
    void setCameraEnabled(boolean flag);

    void setTrafficEnabled(boolean flag);

    void setTtsEnabled(boolean flag);

    void setVoiceEnabled(boolean flag);
}
