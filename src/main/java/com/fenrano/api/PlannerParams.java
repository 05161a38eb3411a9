/*
 * Mutable holder for the values a route request carries: endpoints and pass points, current and
 * last bound positions, timing, device and session identifiers, feature flags and ranking input.
 * Callers fill it through the constructors and setters and hand it to the PlannerFactory methods.
 * Nothing here validates a value or derives one field from another. Most fields are also public,
 * so direct writes bypass the setters. setOptionalRouteIds is the only setter that copies its
 * argument.
 */
package com.fenrano.api;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.map.alpha.adapt.MapUtil;

import java.util.ArrayList;
import java.util.List;

public class PlannerParams {
    public NaviPoi startPoint;                 //起点
    public NaviPoi endPoint;                   //终点
    /**
     * Null until set, unlike optionalRouteIds, which starts as an empty list; readers of
     * getPassPoints must handle null.
     */
    public List<NaviPoi> passPoints = null;         //途径点
    /**
     * Not derived from passPoints: setPassPoints leaves it unchanged, so callers must keep the two
     * in step themselves.
     */
    public int passPointCnt = 0;               //途径点个数
    public int eventType = 0;
    /**
     * Starts as a new LocationInfo rather than null, so getCurrentPoint returns non-null unless
     * setCurrentPoint is given null; lastBindPoint, by contrast, starts null.
     */
    public LocationInfo currentPoint = new LocationInfo();            //当前点
    public int currentIndex = 0;               //当前路线索引
    public long lastRouteId = 0;        //上一条路线id
    public LocationInfo lastBindPoint = null;         //上一条路线打点
    public int lastBindIndex = 0;              //上一次打点的index
    public int routeCnt = 0;
    public String routeScene = "";             //路线场景
    public List<LocationInfo> historyPoints = null;       //历史点
    /**
     * Stored as int, whereas lastGpsTime and reqTime are long; a caller holding a long value must
     * narrow it, losing anything beyond int range.
     */
    public int lastBindGpsTime = 0;            //上次打点的gps时间
    public int phoneTime = 0;                  //手机时间
    public long lastGpsTime = 0;        //上次的gps时间

    public String ddfp = "";
    public String os = "";
    public long reqTime = 0;                   //请求时间
    public String version = "";                //版本号
    public long seq = 0;
    public String sessionId = "";
    public int cameraDisplay = 0;              //是否展示电子眼
    public int vector = 0;
    public boolean needMission = false;        //是否需要任务
    public boolean needTrafficEvent = false;   //是否需要交通事件
    public int diaUpgrade = 0;
    public int fbRoadname = 0;
    public int fishbone = 0;                   //是否鱼骨图
    public int multi = 0;
    public int ngFlag = 0;
    public int ngVersion = 0;                  //ng版本
    public String traceId = "";
    public int yawVersion = 0;
    public int yawType = 0;
    /**
     * Defaults to -1, as eventIconIndex does, while the other initialized int fields default to 0.
     */
    public int naviPage = -1;
    /**
     * Has no initializer, so it is 0. forceYaw and needRecommendGp start false, and routeStrategy,
     * guidePointExtend and eventIconId start null.
     */
    public int routeSource;                    //当前路线来源
    public String tripId = "";
    public boolean forceYaw;                   //是否强制偏航
    public RouteStrategy routeStrategy;
    public boolean needRecommendGp;
    public String guidePointExtend;            //引导点扩展
    public int ngPackStrategy = 0;
    public String eventIconId;                 // icon 资源 id
    public int eventIconIndex = -1;
    /**
     * This list is created here and refilled in place by setOptionalRouteIds, so a list obtained
     * earlier from getOptionalRouteIds sees the new contents.
     */
    public List<Long> optionalRouteIds = new ArrayList<Long>();       // optional ids
    /**
     * Defaults to the text of an empty JSON object rather than an empty string; setToRankerJson
     * stores whatever it is given, including null.
     */
    public String toRankerJson = "{}";
    public boolean offline = false;

    /**
     * Keeps the caller's list reference as passPoints; passPointCnt stays 0 and every other field
     * keeps its initializer.
     */
    public PlannerParams(NaviPoi startPoint, NaviPoi endPoint, List<NaviPoi> passPoints) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.passPoints = passPoints;
    }

    /**
     * Stores the reference, not a copy, so later changes to the caller's list show up here;
     * setHistoryPoints behaves the same way.
     */
    public void setPassPoints(List<NaviPoi> passPoints) {
        this.passPoints = passPoints;
    }

    public void setHistoryPoints(List<LocationInfo> completePoints) {
        this.historyPoints = completePoints;
    }

    /**
     * Replaces the contents rather than the list: for example, passing [5, 7] after [1] leaves [5,
     * 7], and passing null leaves an empty list, never null.
     */
    public void setOptionalRouteIds(List<Long> routeIds) {
        optionalRouteIds.clear();
        if (routeIds != null) {
            optionalRouteIds.addAll(routeIds);
        }
    }

    public void setLastGpsTime(long lastGpsTime) {
        this.lastGpsTime = lastGpsTime;
    }

    public void setStartPoint(NaviPoi startPoint) {
        this.startPoint = startPoint;
    }

    public void setLastRouteId(long lastRouteId) {
        this.lastRouteId = lastRouteId;
    }

    public void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setEndPoint(NaviPoi endPoint) {
        this.endPoint = endPoint;
    }

    public void setRouteScene(String routeScene) {
        this.routeScene = routeScene;
    }

    public void setToRankerJson(String rankerParams){
        this.toRankerJson = rankerParams;
    }

    public void setForceYaw(boolean forceYaw) {
        this.forceYaw = forceYaw;
    }

    public void setNeedTrafficEvent(boolean needTrafficEvent) {
        this.needTrafficEvent = needTrafficEvent;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setNeedMission(boolean needMission){
        this.needMission = needMission;
    }

    public void setEventIconId(String eventIconId) {
        this.eventIconId = eventIconId;
    }

    /**
     * Leaves startPoint, endPoint and passPoints null until their setters are called.
     */
    public PlannerParams() {

    }

    public void setDdfp(String ddfp) {
        this.ddfp = ddfp;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setEventIconIndex(int eventIconIndex) {
        this.eventIconIndex = eventIconIndex;
    }

    public void setPassPointCnt(int passPointCnt) {
        this.passPointCnt = passPointCnt;
    }

    public void setLastBindIndex(int lastBindIndex) {
        this.lastBindIndex = lastBindIndex;
    }

    public void setRouteCnt(int routeCnt) {
        this.routeCnt = routeCnt;
    }

    public void setLastBindGpsTime(int lastBindGpsTime) {
        this.lastBindGpsTime = lastBindGpsTime;
    }

    public void setPhoneTime(int phoneTime) {
        this.phoneTime = phoneTime;
    }

    public void setCameraDisplay(int cameraDisplay) {
        this.cameraDisplay = cameraDisplay;
    }

    public void setDiaUpgrade(int diaUpgrade) {
        this.diaUpgrade = diaUpgrade;
    }

    public void setFbRoadname(int fbRoadname) {
        this.fbRoadname = fbRoadname;
    }

    public void setFishbone(int fishbone) {
        this.fishbone = fishbone;
    }

    public void setMulti(int multi) {
        this.multi = multi;
    }

    public void setNgFlag(int ngFlag) {
        this.ngFlag = ngFlag;
    }

    public void setNgVersion(int ngVersion) {
        this.ngVersion = ngVersion;
    }

    public void setYawVersion(int yawVersion) {
        this.yawVersion = yawVersion;
    }

    public void setYawType(int yawType) {
        this.yawType = yawType;
    }

    public void setNgPackStrategy(int ngPackStrategy) {
        this.ngPackStrategy = ngPackStrategy;
    }

    public void setRouteSource(int routeSource) {
        this.routeSource = routeSource;
    }

    public void setCurrentPoint(LocationInfo currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void setLastBindPoint(LocationInfo lastBindPoint) {
        this.lastBindPoint = lastBindPoint;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Returns MapUtil.getDDFP() on every call and does not read the ddfp field that setDdfp
     * writes; toString prints that field instead.
     */
    public String getDDFP() {
        return MapUtil.getDDFP();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getEventType() {
        return eventType;
    }

    public String getGuidePointExtend() {
        return guidePointExtend;
    }

    public long getLastRouteId() {
        return lastRouteId;
    }

    public int getNaviPage() {
        return naviPage;
    }

    public int getNgVersion() {
        return ngVersion;
    }

    public int getPassPointCnt() {
        return passPointCnt;
    }

    public RouteStrategy getRouteStrategy() {
        return routeStrategy;
    }

    public long getSeq() {
        return seq;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getTripId() {
        return tripId;
    }

    public String getVersion() {
        return version;
    }

    public boolean isNeedMission() {
        return needMission;
    }

    /**
     * Returns the internal list itself, so changes made through it alter these params.
     */
    public List<Long> getOptionalRouteIds() {
        return optionalRouteIds;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setGuidePointExtend(String guidePointExtend) {
        this.guidePointExtend = guidePointExtend;
    }

    public void setNaviPage(int naviPage) {
        this.naviPage = naviPage;
    }

    public void setNeedRecommendGp(boolean needRecommendGp) {
        this.needRecommendGp = needRecommendGp;
    }

    public void setRouteStrategy(RouteStrategy routeStrategy) {
        this.routeStrategy = routeStrategy;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setVector(int vector) {
        this.vector = vector;
    }

    public boolean isForceYaw() {
        return forceYaw;
    }

    public int getRouteSource() {
        return routeSource;
    }

    public List<NaviPoi> getPassPoints() {
        return passPoints;
    }

    /**
     * The output starts with NaviParams and leaves out routeSource, offline, eventIconId,
     * eventIconIndex and optionalRouteIds.
     */
    @Override
    public String toString() {
        return "NaviParams{" +
                "startPoint=" + startPoint +
                ", endPoint=" + endPoint +
                ", passPoints=" + passPoints +
                ", passPointCnt=" + passPointCnt +
                ", eventType=" + eventType +
                ", currentPoint=" + currentPoint +
                ", currentIndex=" + currentIndex +
                ", lastRouteId=" + lastRouteId +
                ", lastBindPoint=" + lastBindPoint +
                ", lastBindIndex=" + lastBindIndex +
                ", routeCnt=" + routeCnt +
                ", routeScene='" + routeScene + '\'' +
                ", histroyPoint=" + historyPoints +
                ", lastBindGpsTime=" + lastBindGpsTime +
                ", phoneTime=" + phoneTime +
                ", lastGpsTime=" + lastGpsTime +
                ", ddfp='" + ddfp + '\'' +
                ", os='" + os + '\'' +
                ", reqTime=" + reqTime +
                ", version='" + version + '\'' +
                ", seq=" + seq +
                ", sessionId='" + sessionId + '\'' +
                ", cameraDisplay=" + cameraDisplay +
                ", vector=" + vector +
                ", needMission=" + needMission +
                ", needTrafficEvent=" + needTrafficEvent +
                ", diaUpgrade=" + diaUpgrade +
                ", fbRoadname=" + fbRoadname +
                ", fishbone=" + fishbone +
                ", multi=" + multi +
                ", ngFlag=" + ngFlag +
                ", ngVersion=" + ngVersion +
                ", traceId='" + traceId + '\'' +
                ", yawVersion=" + yawVersion +
                ", yawType=" + yawType +
                ", naviPage=" + naviPage +
                ", tripId='" + tripId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", isForceYaw=" + forceYaw +
                ", routeStrategy=" + routeStrategy +
                ", needRecommendGp=" + needRecommendGp +
                ", guidePointExtend='" + guidePointExtend + '\'' +
                ", ngPackStrategy=" + ngPackStrategy +
                ", toRankerJson=" + toRankerJson +
                '}';
    }

    public long getLastGpsTime() {
        return lastGpsTime;
    }

    public String getEventIconId() {
        return eventIconId;
    }

    public int getEventIconIndex() {
        return eventIconIndex;
    }

    public boolean isNeedTrafficEvent() {
        return needTrafficEvent;
    }

    public NaviPoi getStartPoint() {
        return startPoint;
    }

    public NaviPoi getEndPoint() {
        return endPoint;
    }

    public LocationInfo getCurrentPoint() {
        return currentPoint;
    }

    public LocationInfo getLastBindPoint() {
        return lastBindPoint;
    }

    public int getLastBindIndex() {
        return lastBindIndex;
    }

    public int getRouteCnt() {
        return routeCnt;
    }

    public String getRouteScene() {
        return routeScene;
    }

    public boolean isOffline() {
        return offline;
    }

    public List<LocationInfo> getHistoryPoints() {
        return historyPoints;
    }

    public int getLastBindGpsTime() {
        return lastBindGpsTime;
    }

    public int getPhoneTime() {
        return phoneTime;
    }

    public String getOs() {
        return os;
    }

    public long getReqTime() {
        return reqTime;
    }

    public int getCameraDisplay() {
        return cameraDisplay;
    }

    public int getDiaUpgrade() {
        return diaUpgrade;
    }

    public int getFbRoadname() {
        return fbRoadname;
    }

    public int getFishbone() {
        return fishbone;
    }

    public int getMulti() {
        return multi;
    }

    public int getNgFlag() {
        return ngFlag;
    }

    public int getYawVersion() {
        return yawVersion;
    }

    public int getYawType() {
        return yawType;
    }

    public int getVector() {
        return vector;
    }

    public boolean isNeedRecommendGp() {
        return needRecommendGp;
    }

    public int getNgPackStrategy() {
        return ngPackStrategy;
    }

    public String getToRankerJson() {
        return toRankerJson;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Declared last with no initializer, so it is null until setDeviceId is called; toString
     * includes it.
     */
    public String deviceId;
}
