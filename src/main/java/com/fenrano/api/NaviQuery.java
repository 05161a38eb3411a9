/*
 * Declares, without implementing, a navigation query and control surface. Many getters are keyed
 * by a long route id, and getAllRouteIds returns a List<Long> that can supply such ids. The rest
 * read session-wide values such as ETA, remaining length and broadcast text, or push input such as
 * GPS bytes, route data, voice modes and pause state. Several void methods take an int array,
 * which is the only way they can hand numbers back to the caller. No call order is declared.
 */
package com.fenrano.api;

import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.hawiinav.swig.RGTemporaryVoiceTypeEnum;
import com.didi.hawiinav.swig.RGTemporaryVoice_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;

import java.util.List;

public interface NaviQuery {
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
    String getTrafficText(long routeId);
    long getRouteDistance(long routeId);
    int getRemainTime(long routeId);
    int getRemainDistance(long routeId);
    int getPassedIndex(long routeId);
    NaviApi.TrafficInfo getNaviInfo(long routeId);
    /**
     * Takes two caller-allocated int arrays alongside a count and returns an int; the signature
     * alone does not tie count to either array's length.
     */
    int fillRouteArrays(long routeId, int count, int[] first, int[] second);
    RouteLocation getLocationAt(double lat, long t);
    NaviModels.IntersectionResult computeRouteSegment(LatLng currentPos, LatLng point1, LatLng point2, LatLng point3);
    /**
     * Returns void, so anything it derives from position, bearing, fix and speed can reach the
     * caller only through the out array or through state read by later getters.
     */
    void updateRouteProgress(int n, double bearing, LatLng currentPos, int fix, double speed, LatLng point, int[] out);
    void setRouteFlags(long routeId, boolean flag, boolean flag2);
    void setRouteIndexes(long routeId, int[] indexes);
    void playTemporaryVoiceType(RGTemporaryVoiceTypeEnum nGPlayType);

    void playTemporaryVoice(RGTemporaryVoice_t rGTemporaryVoice_t);
    /**
     * Like updateRouteProgress, it returns nothing, so the caller's out array is its only direct
     * output channel.
     */
    void updateRouteBounds(LatLng leftBottom, LatLng rightTop, int count, double density, int[] out);
    void setRouteSegmentIndex(Route route, int segmentIdx);
    void feedGpsData(byte[] gpsData, int off, int len, int sensorFlags);
    void setAutoReroute(boolean deviationCont);
    boolean isReroutePending(boolean rerouting);

    void setVoiceMode(int mode);
    void setSpeedLevel(int level);
    int getSpeedLimit(int type);
    int getCameraIndex(int cameraType);
    void setMapZoomLevel(int level);

    int calcBearing(LatLng latlon1, LatLng latlon2);

    void setRouteTags(long routeId, List<RouteTagKey> tags);

    void setCameraMode(int mode);
    void setTrafficEventPoints(long tag, List<TrafficEventRoutePoint> trafficEvents);
    void closeCurrentMJO();
    boolean isSegmentPassed(long routeId, int segmentIdx);
    int getSegmentLength(long id, int segmentIdx);
    /**
     * NaviSession declares this same method with a non-null name and a nullable result; this
     * declaration carries no annotations, so callers here get no compiler hint about null either
     * way.
     */
    EnlargeCache.CacheEntry loadVoiceResource(String path, boolean isCommon);

    List<Long> getAllRouteIds();

    MapMatchResult getMatchedRouteInfo();
    String getNGVoiceContent(int ng_voice_type);
    RemainTrafficInfo getRemainTrafficInfo(int needIndex);
    float getTurnDistancePercent();
    void resetNavState();
    long getRemainRouteLength();
    List<LatLng> getRoutePoints();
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
    void navPushData(int code, String data);

    /**
     * Takes nested RouteResponse2.RouteInfo entries, the same element type that
     * NaviSession.pushRouteData takes.
     */
    void pushRouteData(List<RouteResponse2.RouteInfo> rebuiltRoutes);

    boolean playMannalVoice();

    void sendActionToNG(int config_status_sync_ng);

    void setDynamicRouteState(boolean state);

    void setGpsWeak(boolean hw_weak);

    void setMp3PkgDirName(String mp3PkgDirName);

    void setNGVoicePlayMode(int ngSimVoiceMode);

    void setNaviScene();

    void setSimTickCountCallBack(boolean value);

    void setTrafficDialogState(long routeId, boolean state);

    void setVoiceAssistantState(int config_status_sync_key_settings_auto_voice_alisten_volume);
    void simTickCountIncrease();

    void setPaused(boolean paused);
}
