/*
 * Implements every NavigationListener method with an empty body, except onQueryResult, which
 * returns 0. A subclass can override just the callbacks it needs and inherit no-ops for the rest.
 * No state is kept: event data and the flags given to the set...Enabled methods are discarded
 * unless the matching method is overridden. The class is not abstract, so it can also be created
 * directly as a listener that ignores everything.
 */
package com.fenrano.api;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

/**
 * As a concrete class it must implement every interface method; a method added to
 * NavigationListener needs a body here, or this class and all its subclasses stop compiling.
 */
public class NavigationListenerAdapter implements NavigationListener {
    /**
     * Empty bodies never touch their arguments, so any callback that is not overridden accepts
     * null for every parameter without throwing.
     */
    @Override // com.fenrano.api.NavigationListener
    public void onAccidentFlag(boolean flag, TrafficEventInfo2 trafficEventInfo2) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onArriveBasicRouteDest() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onArriveDestination(NavArrivedEventBackInfo navArrivedEventBackInfo) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onBitmapUpdate(String str, Drawable drawable) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onBoolValue(String str, boolean flag) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onBubbleClick(@NonNull ClickBlockBubbleParam clickBlockBubbleParam) {
    }

    /**
     * bytes is the caller's array, not a copy; an override that keeps it will see any later
     * changes the caller makes.
     */
    @Override // com.fenrano.api.NavigationListener
    public void onBytesUpdate(String str, byte[] bytes, boolean flag) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onCamera(NavigationCameraDescriptor navigationCameraDescriptor) {
    }

    /**
     * Takes an ArrayList, while onCameraUpdate below takes any List, so an override there should
     * not assume ArrayList methods.
     */
    @Override // com.fenrano.api.NavigationListener
    public void onCameraItems(ArrayList<NavigationCameraDescriptor> list) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onCameraUpdate(boolean flag, int i, List<NavigationCameraDescriptor> list) {
    }

    /**
     * This LatLng is com.didi.map.outer.model.LatLng; GeoUtils works with
     * com.fenrano.api.maps.model.LatLng, so its helpers cannot take this value as is.
     */
    @Override // com.fenrano.api.NavigationListener
    public void onCarPosition(LatLng latLng) {
    }

    /**
     * The long array is passed by reference, like bytes in onBytesUpdate.
     */
    @Override // com.fenrano.api.NavigationListener
    public void onDataArray(String str, int i, long[] values) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onDisplayTrafficAccidentDialog(TrafficEventInfo2 trafficEventInfo2, boolean flag) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onDisplayTrafficCause(TrafficCauseInfo trafficCauseInfo) {
    }

    /**
     * Apart from onTimedText, the only callback taking a single long; narrowing it to int in an
     * override would lose values above Integer.MAX_VALUE.
     */
    @Override // com.fenrano.api.NavigationListener
    public void onDuration(long value) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onEvent(RouteResponse2 routeResponse2) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onEventInfo(String str, String str2) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onFlagUpdate(boolean flag, TrafficEventInfo trafficEventInfo) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onFullScreen(boolean flag) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onGuideInfo(MissionInfo missionInfo) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onGuideReset() {
    }

    /**
     * From here, the argument-free show and hide callbacks carry no data, so an override can react
     * only to the call itself.
     */
    @Override // com.fenrano.api.NavigationListener
    public void onHideCamera() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onHideCrossingEnlargement() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onHideGuide() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onHideHighwayFacility() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onHideLane() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onHideMap() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onHidePassPointVerify() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onHideRoute() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onHideTraffic() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onIconAt(String str, Drawable drawable, int i) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onIconUpdate(@Nullable String str, @Nullable Drawable drawable) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onIndexPairs(ArrayList<Integer> list, ArrayList<Integer> list2) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onIndexedUpdate(String str, ArrayList<Integer> list, ArrayList<Integer> list2) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onIntUpdate(int i) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onIntValue(String str, int i) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onItemStatus(SpaceTimeSafetyInfo spaceTimeSafetyInfo, int i) {
    }

    /**
     * The list holds NaviRoute items, and the int arrives alongside it unchanged.
     */
    @Override // com.fenrano.api.NavigationListener
    public void onItemsUpdate(String str, List<NaviRoute> list, int i) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onLaneInfo(ContentWithFlag contentWithFlag) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onLegacyNamedPoints(String str, ArrayList<Integer> list, ArrayList<LatLng> points) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onLegacyPoints(ArrayList<Integer> list, ArrayList<LatLng> points) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onMessage(String str) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onMuteChanged(boolean flag) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onNamedInt(String str, int i) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onNamedStep(String str, NavigationLaneDescriptor navigationLaneDescriptor) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onNamedValue(String str, int i) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onNavFinish() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onNavPause() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onNavResume() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onNavStart() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onNavStop() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onNightModeChanged(boolean flag) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onNoticeText(String str, String str2) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onNotify(int i, String str) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onOffRoute(int i) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onOperationStatus(boolean flag) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onParallelRoad(ParallelRoadInfo parallelRoadInfo) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onPassCrossing() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onPassPassed(String str, NavArrivedEventBackInfo navArrivedEventBackInfo) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onPoint(NoParkEvent noParkEvent) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onPostLostVoicesInfo(NavLostVoicesInfo navLostVoicesInfo) {
    }

    /**
     * Any caller of an adapter that does not override this gets 0.
     */
    @Override // com.fenrano.api.NavigationListener
    public int onQueryResult(VoiceBroadcastInfo voiceBroadcastInfo) {
        return 0;
    }

    @Override // com.fenrano.api.NavigationListener
    public void onRefresh() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onRemaining(int i) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onRoadModeChanged(boolean flag) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onRouteIds(List<Long> list) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onRouteInfo(String str, String str2) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onServerError(String str) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onShowCamera(String str, ArrayList<NavigationCameraDescriptor> list) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onShowGuide() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onShowHighwayFacility(ArrayList<NavHighwayFacility> list) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onShowLane() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onShowMap() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onShowPassPointVerify() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onShowRoute() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onShowTraffic() {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onSoundChanged(boolean flag) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onSpeedInfo(NavSpeedInfo navSpeedInfo) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onStep(NavigationLaneDescriptor navigationLaneDescriptor) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onStepChanged(int i, NavigationLaneDescriptor navigationLaneDescriptor) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onStreetView(StreetViewOfDest streetViewOfDest) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onTimedText(long time, String str) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onTrafficEvents(List<TrafficEventInfo2> list) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onTrafficGetFinish(NavigationTrafficResult navigationTrafficResult) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onTrafficSection(int i, NavTrafficSection navTrafficSection) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onTrafficSegments(@Nullable NavTrafficSectionSegments navTrafficSectionSegments) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onTtsText(String str) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> list) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onUpdateMapView(String str, NavigationAttachResult navigationAttachResult, RouteIntersection routeIntersection) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onVoiceInfo(TypedPoint typedPoint) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void onYawReason(DriverYawReason driverYawReason) {
    }

    /**
     * If a subclass also implements TtsListener, this one method satisfies both interfaces because
     * the signatures match, and both kinds of caller reach the same override.
     */
    @Override // com.fenrano.api.NavigationListener
    public void postTtsStrToAiServer(String str) {
    }

    /**
     * Nothing is stored, so the flag cannot be read back unless a subclass keeps it; the same
     * holds for the three setters below.
     */
    @Override // com.fenrano.api.NavigationListener
    public void setCameraEnabled(boolean flag) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void setTrafficEnabled(boolean flag) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void setTtsEnabled(boolean flag) {
    }

    @Override // com.fenrano.api.NavigationListener
    public void setVoiceEnabled(boolean flag) {
    }
}
