/*
 * Mutable holder of one navigation session's state: order and route identifiers, start, end and
 * current points, timing and distance counters, guide and selection indexes, and day-night, voice,
 * sound and map-mode switches. Each accessor reads or writes a single field with no validation,
 * copying or locking, so callers that share an instance across threads must coordinate themselves.
 * isDolphin is fixed by the constructor and decides only the starting naviScene. Points and some
 * strings start as (0,0) or empty rather than null, but the setters accept null.
 */
package com.fenrano.api;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.PageType;

public class NavigationFlag {
    /**
     * These timestamps and counters default to 0 and change only through their setters; no unit is
     * enforced here.
     */
    public long pageStartTime;
    public long lastUpdateTime;
    public long lastReportTime;
    public int guideIndex;
    public long travelTime;
    public long routeLength;
    public long remainDistance;
    public long lastLocationTime;
    /**
     * Stays null until setRouteInfo is called, so getRouteInfo may return null.
     */
    public RouteInfo routeInfo;
    public String phoneNumber;
    /**
     * Field named listener but typed AuthInfo; getListener and setListener read and write it.
     */
    public DriverRouteParam.AuthInfo listener;
    public String clientVersion;
    /**
     * Null until setOption is called.
     */
    public NaviConfig.NaviOption option;
    public int orderStage;
    public long routeId;
    public String uid;
    /**
     * The points default to non-null (0,0) values so their getters return an object before any
     * point is set.
     */
    public LatLng startPoint = new LatLng(0.0, 0.0);
    public LatLng endPoint = new LatLng(0.0, 0.0);
    /**
     * Starts empty, not null, so getOrderId returns a non-null value unless setOrderId(null) is
     * called.
     */
    public String orderId = "";
    public LatLng currentPoint = new LatLng(0.0, 0.0);
    public int guideCount = 0;
    /**
     * toastBehavior, mainSideYaw and trafficLevel all start at 0.
     */
    public int toastBehavior = 0;
    public int mainSideYaw = 0;
    public int trafficLevel = 0;
    /**
     * Starts at -1, unlike guideIndex and guideCount, which start at 0.
     */
    public int selectedIndex = -1;
    /**
     * Defaults to 5; setRetryLimit accepts any int, zero and negatives included.
     */
    public int retryLimit = 5;
    /**
     * Starts at -1, while lastLocationTime, lastUpdateTime and lastReportTime start at 0.
     */
    public long lastEventTime = -1L;
    /**
     * Has no setter: only incrementEventCount changes it, one step at a time.
     */
    public int eventCount = 0;
    /**
     * False until setReady(true) is called; isReady reports it.
     */
    public boolean ready = false;
    /**
     * The only switch here that starts true; the other booleans start false.
     */
    public boolean yawResidentialEnable = true;
    public boolean bNight = false;
    public boolean mapMode = false;
    public boolean voiceEnabled = false;
    public boolean onOrderTravel = false;
    public boolean queryMultiRouteLightOrderNav = false;
    public boolean soundEnabled = false;
    /**
     * Starts as PageType.UNKNOWN until setPageType is called.
     */
    public PageType pageType = PageType.UNKNOWN;
    /**
     * Starts empty rather than null.
     */
    public String mp3PkgDirName = "";
    public int ngVoicePlayMode = 0;
    /**
     * Final, so the variant chosen at construction cannot change.
     */
    public final boolean isDolphin;
    public int naviScene;

    public NavigationFlag(boolean isDolphin) {
        this.isDolphin = isDolphin;
        // Dolphin instances start with naviScene 0 and others with -1; setNaviScene can later
        // replace either value.
        if (isDolphin) {
            this.naviScene = 0;
        } else {
            this.naviScene = -1;
        }
    }

    /**
     * uid has no default and stays null until set; clientVersion and phoneNumber behave the same
     * way.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return this.uid;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public void setQueryMultiRouteLightOrderNav(boolean queryMultiRouteLightOrderNav) {
        this.queryMultiRouteLightOrderNav = queryMultiRouteLightOrderNav;
    }

    public PageType getPageType() {
        return this.pageType;
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    /**
     * Overrides the constructor's choice of 0 or -1 with any value.
     */
    public void setNaviScene(int naviScene) {
        this.naviScene = naviScene;
    }

    public void setMp3PkgDirName(String mp3PkgDirName) {
        this.mp3PkgDirName = mp3PkgDirName;
    }

    public void setOption(NaviConfig.NaviOption option) {
        this.option = option;
    }

    public String getClientVersion() {
        return this.clientVersion;
    }

    /**
     * Returns the same field as getRouteId; no earlier route id is kept.
     */
    public long getLastRouteId() {
        return this.routeId;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setOnOrderTravel(boolean onOrderTravel) {
        this.onOrderTravel = onOrderTravel;
    }

    public void setToastBehavior(int toastBehavior) {
        this.toastBehavior = toastBehavior;
    }

    public int getMainSideYaw() {
        return this.mainSideYaw;
    }

    public void setNGVoicePlayMode(int ngVoicePlayMode) {
        this.ngVoicePlayMode = ngVoicePlayMode;
    }

    /**
     * Stores into bNight, which isNight returns.
     */
    public void setDayNight(boolean bNight) {
        this.bNight = bNight;
    }

    public void setMainSideYaw(int mainSideYaw) {
        this.mainSideYaw = mainSideYaw;
    }

    public void setOrderStage(int orderStage) {
        this.orderStage = orderStage;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isReady() {
        return this.ready;
    }

    public long getRouteId() {
        return this.routeId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public int getOrderStage() {
        return this.orderStage;
    }

    public boolean isDolphin() {
        return this.isDolphin;
    }

    public boolean isNight() {
        return this.bNight;
    }

    public NaviConfig.NaviOption getOption() {
        return this.option;
    }

    public int getToastBehavior() {
        return this.toastBehavior;
    }

    public RouteInfo getRouteInfo() {
        return this.routeInfo;
    }

    public int getEventCount() {
        return this.eventCount;
    }

    public DriverRouteParam.AuthInfo getListener() {
        return this.listener;
    }

    public void setListener(DriverRouteParam.AuthInfo listener) {
        this.listener = listener;
    }

    public int getNaviScene() {
        return this.naviScene;
    }

    public void setStartPoint(LatLng startPoint) {
        // Stores the caller's reference without copying; the other point setters do the same.
        this.startPoint = startPoint;
    }

    public LatLng getStartPoint() {
        return this.startPoint;
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }

    public LatLng getEndPoint() {
        return this.endPoint;
    }

    public int getGuideIndex() {
        return this.guideIndex;
    }

    public void setGuideIndex(int guideIndex) {
        this.guideIndex = guideIndex;
    }

    public long getTravelTime() {
        return this.travelTime;
    }

    public void setTravelTime(long travelTime) {
        this.travelTime = travelTime;
    }

    public long getRouteLength() {
        return this.routeLength;
    }

    public void setRouteLength(long routeLength) {
        this.routeLength = routeLength;
    }

    public long getRemainDistance() {
        return this.remainDistance;
    }

    public void setRemainDistance(long remainDistance) {
        this.remainDistance = remainDistance;
    }

    public LatLng getCurrentPoint() {
        return this.currentPoint;
    }

    public void setCurrentPoint(LatLng currentPoint) {
        this.currentPoint = currentPoint;
    }

    public long getPageStartTime() {
        return this.pageStartTime;
    }

    public void setPageStartTime(long startTime) {
        this.pageStartTime = startTime;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getLastReportTime() {
        return this.lastReportTime;
    }

    public void setLastReportTime(long lastReportTime) {
        this.lastReportTime = lastReportTime;
    }

    public int getGuideCount() {
        return this.guideCount;
    }

    public void setGuideCount(int guideCount) {
        this.guideCount = guideCount;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public long getLastLocationTime() {
        return this.lastLocationTime;
    }

    public void setLastLocationTime(long lastLocationTime) {
        this.lastLocationTime = lastLocationTime;
    }

    public int getTrafficLevel() {
        return this.trafficLevel;
    }

    public void setTrafficLevel(int trafficLevel) {
        this.trafficLevel = trafficLevel;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setRouteInfo(RouteInfo routeInfo) {
        this.routeInfo = routeInfo;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public int getRetryLimit() {
        return this.retryLimit;
    }

    public boolean isYawResidentialEnable() {
        return this.yawResidentialEnable;
    }

    public void setYawResidentialEnable(boolean yawResidentialEnable) {
        this.yawResidentialEnable = yawResidentialEnable;
    }

    public long getLastEventTime() {
        return this.lastEventTime;
    }

    public void setLastEventTime(long lastEventTime) {
        this.lastEventTime = lastEventTime;
    }

    public boolean isOnOrderTravel() {
        return this.onOrderTravel;
    }

    public void incrementEventCount() {
        // A plain read-modify-write, not atomic; past Integer.MAX_VALUE the count wraps to a
        // negative value.
        this.eventCount++;
    }

    public boolean isMapMode() {
        return this.mapMode;
    }

    public void setMapMode(boolean mapMode) {
        this.mapMode = mapMode;
    }

    public boolean isVoiceEnabled() {
        return this.voiceEnabled;
    }

    public void setVoiceEnabled(boolean voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
    }

    public String getMp3PkgDirName() {
        return this.mp3PkgDirName;
    }

    public boolean isSoundEnabled() {
        return this.soundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public int getNGVoicePlayMode() {
        return this.ngVoicePlayMode;
    }

    public boolean isQueryMultiRouteLightOrderNav() {
        return this.queryMultiRouteLightOrderNav;
    }
}
