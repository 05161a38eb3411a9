/*
 * Declares a full navigation session contract with no implementation. It repeats many of
 * NaviQuery's per-route queries and controls under the same signatures but does not extend
 * NaviQuery, so a NaviSession is assignable to NaviQuery only if its class implements both. On top
 * of those it adds guidance start and stop, teardown, listener registration for navigation,
 * guidance, status, data, TTS and overspeed events, location input, and access to current,
 * pending, main and last routes. No call order between these groups is declared.
 */
package com.fenrano.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface NaviSession {
    String getRoadName(long routeId);
    List<NaviModels.MarkerInfo> getSegments(long routeId);
    RGGPSPoint_t getGpsPoint(long routeId);

    NavigationPlanDescriptor getRoutePoint(long routeId);
    int getSegmentIndex(long routeId);
    int getSegmentCount(long routeId);
    boolean isArrived(long routeId);

    List<NaviModels.MarkerSectionInfo> getLaneInfos(long routeId);
    NaviModels.CodeSectionInfo getCrossInfo(long routeId);
    String getNextRoadName(long routeId);
    String getTurnText(long routeId);
    String getDirectionText(long routeId);
    /**
     * Unlike every other method here it begins with a capital letter, so implementers must match
     * that exact spelling to satisfy the interface.
     */
    void SwitchToRoadType(int roadType, int value);
    String getTrafficText(long routeId);
    long getRouteDistance(long routeId);
    int getRemainTime(long routeId);
    int getRemainDistance(long routeId);

    int getPassedIndex(long routeId);
    NaviApi.TrafficInfo getNaviInfo(long routeId);

    int fillRouteArrays(long routeId, int count, int[] first, int[] second);

    RouteLocation getLocationAt(double lat, long t);

    NaviModels.IntersectionResult computeRouteSegment(LatLng currentPos, LatLng point1, LatLng point2, LatLng point3);
    void updateRouteProgress(int n, double bearing, LatLng currentPos, int fix, double speed, LatLng point, int[] out);
    void setRouteFlags(long routeId, boolean flag, boolean flag2);
    void updateRouteBounds(LatLng leftBottom, LatLng rightTop, int count, double density, int[] out);
    void bindRouteSection(RouteBlock routeBlock, long routeId);
    /**
     * These setters each take a different listener type; addRouteCallback below accepts the same
     * NavigationListener type as setRouteCallback, so a listener can reach a session through
     * either method.
     */
    void setNaviEventListener(NaviListener naviListener);

    void setRouteCallback(NavigationListener installer);
    void setGuideListener(OverlayCallback guidePresenter);

    void setStatusListener(NavListener statusReporter);
    void setRouteSectionFlag(NavigationPlanDescriptor routeSection, boolean flag);
    void setRouteSegmentIndex(Route route, int segmentIdx);

    void feedGpsData(byte[] gpsData, int off, int len, int sensorFlags);

    boolean checkRouteSection(Route route, boolean rhs, int index);
    void setAutoReroute(boolean deviationCont);
    boolean isReroutePending(boolean rerouting);
    int getSpeedLimit(int type);

    int getCameraIndex(int cameraType);

    void setMapZoomLevel(int level);

    void arriveDestination();

    /**
     * getRouteDataMap returns MapLocation values under Long keys, the same types this method and
     * removeRouteLeg use.
     */
    MapLocation getRouteLeg(long routeId);

    void removeRouteLeg(long routeId);
    int calcBearing(LatLng latlon1, LatLng latlon2);
    void addRouteCallback(NavigationListener navigationListener);

    /**
     * The payload is a plain Object, so a wrong payload type for a given event code compiles
     * without error and is caught, if at all, only at run time.
     */
    void notifyEvent(int event, Object data);

    void setRouteTags(long routeId, List<RouteTagKey> tags);

    void setDataListener(ResultHandler dataListener);

    void setNaviType(int type);

    void setCameraMode(int mode);
    void setSoundEnabled(boolean soundEnabled);

    void setRouteExtra(int type, String extra, int value);
    void setTrafficEventPoints(long tag, List<TrafficEventRoutePoint> trafficEvents);
    void addRouteEvent(VoiceBroadcastInfo voiceBroadcastInfo);
    void changeNavRoute(Route route);
    void closeCurrentMJO();
    void setTtsText(String ttsstr);

    int getDistanceFromPoint(int index, LatLng latLng);

    void setDisplayIndexes(int[] indexes);

    int getRouteSectionIndex(Route route);
    /**
     * The androidx annotations declare the contract: callers must pass a non-null name and must
     * handle a null result.
     */
    @Nullable
    EnlargeCache.CacheEntry loadVoiceResource(@NonNull String name, boolean share);

    int getSegmentLength(long routeId, int segmentIdx);

    List<Long> getAllRouteIds();

    Context getContext();

    MapMatchResult getMatchedRouteInfo();

    String getNGVoiceContent(int ngVoiceType);

    String getNaviContext();

    long getNaviDestinationId();

    int getRecentlyPassedIndex();

    /**
     * Annotated nullable, so callers must check the result before use.
     */
    @Nullable
    RemainTrafficInfo getRemainTrafficInfo(int needIndex);

    /**
     * RouteDataCallback also appears in setRouteDownloader and setDefaultRouteDownloader; the
     * declarations do not say which of those two this getter reflects.
     */
    RouteDataCallback getRouteDownloader();

    float getTurnDistancePercent();

    String getVersion();

    /**
     * isGuiding reads back a guiding state by name, but the interface itself enforces no pairing
     * of startGuidance with stopGuidance.
     */
    void startGuidance();
    void stopGuidance();

    boolean isGuiding();
    void resetNavState();
    long getRemainRouteLength();

    List<LatLng> getRoutePoints();
    /**
     * Four getters return a Route (current, pending, main, last); nothing here says they differ or
     * that any is non-null.
     */
    Route getCurrentRoute();
    Route getPendingRoute();
    String getBroadcastText();
    String getBroadcastUrl();

    String getVoiceUrl();
    boolean isOffRoute();
    List<NavigationPlanDescriptor> getRouteSections();
    NaviModels.IntersectionInfo getTrafficInfo();
    NaviModels.GuidanceInfo getRouteBar();
    NaviModels.GuidanceInfo getNextRouteBar();

    long getEtaTime();

    long getRouteTimeLeft();
    int getRouteRemainRatio();
    boolean isDynamicRoute();
    Route getMainRoute();
    NavState2 getRouteStatus();
    void navPushData(int traffic_dialog, String data);

    /**
     * Returns the concrete HashMap type rather than Map, which binds every implementation to that
     * class.
     */
    HashMap<Long, MapLocation> getRouteDataMap();

    List<Long> getRouteIdList();

    ArrayList<NaviEvent> getRouteTips();

    void resetRouteSession();

    void clearRouteCache();

    long getRouteStartTime();

    Route getLastRoute();

    void onDestroy();

    void onLocationChanged(LocationInfo location, int toDiSpeed, String floorMsg);
    void pushRouteData(List<RouteResponse2.RouteInfo> routeInfo);

    boolean playMannalVoice();

    void postTtsStrToAiServer(String message);

    void sendActionToNG(int config_status_sync_ng);

    void setCrossingEnlargePictureEnable(boolean enable);
    void setDebug(boolean isDebug);

    void setDefaultRouteDownloader(RouteDataCallback downloader);

    void setDidiDriverPhoneNumber(String phoneNumber);

    void setDidiOrder(OrderInfo orderInfo);

    void setDynamicRouteState(boolean state);

    void setElectriEyesPictureEnable(boolean keyFlag);

    void setGpsWeak(boolean hw_weak);

    void setKeDaXunFei(boolean config_no_xunfei_sdk);

    void setMp3PkgDirName(String mp3PkgDirName);

    void setNGVoicePlayMode(int ngSimVoiceMode);

    void setNaviScene();

    void setNeedIncreasePlayPriority(boolean need);

    void setOverSpeedListener(ConfigListener configListener);

    void setPassPointNavMode(int mode);

    void setRouteDownloader(RouteDataCallback downloader);

    void setSimTickCountCallBack(boolean value);

    /**
     * Unlike the other setters it returns a String, so the caller can read a result of handing
     * over the byte data and timestamp.
     */
    String setTrafficData(byte[] data, long timestamp);

    void setTrafficDialogState(long routeId, boolean state);

    void setTtsListener(TtsListener ttsListener);
    void setVoiceAssistantState(int voiceVolume);

    void simTickCountIncrease();

    void stopNavi();

    void transRouteSelectBroadcast(String broadcastText);

    void setPaused(boolean paused);

    void setRouteSections(List<RouteBlock> routeBlocks);

    /**
     * Unlike setTrafficEventPoints it takes no tag, only the list.
     */
    void setTrafficEvents(List<TrafficEventRoutePoint> trafficEvents);
}
