/*
 * Caches the latest guidance state of a navigation session in one mutable holder. It keeps
 * remaining distance and time, turn icons and their indexes, route position indexes, road names,
 * lane and speed info, highway details, way points and three nested payloads for road yaw, dynamic
 * route windows and fast-road tips. Callers write through setters or directly, since every field
 * is public, and read the values back later; most accessors pass values straight through. clear()
 * drops only the transient items and leaves route, distance, icon and road-name fields in place.
 * getIconType derives the icon to show from the two turn-index fields.
 */
package com.didi.nav.sdk.common.data;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.fenrano.api.NavigationAttachResult;
import com.fenrano.api.NavigationLaneDescriptor;

import java.util.ArrayList;
import java.util.List;

public class CachedNavigationData {
    /**
     * -1 until a turn is set; getIconType falls back to it when turnDirectionIndexs is null or
     * empty.
     */
    public int turnDirectionIndex = -1;
    /**
     * timeTotalLeftSec is read and written through getTimeTotalLeft and setTimeTotalLeft, whose
     * names drop the Sec suffix.
     */
    public int distanceTotalLeft, timeTotalLeftSec;
    public int distanceToNextEvent, lightLeftCnt;
    public Bitmap continueTurnIcon;
    /**
     * Link, segment and point indexes of the current position on the route, all 0 until set.
     */
    public int linkIndex;
    public int segIndex;
    public int pointIndex;
    public long routeId;
    /**
     * When non-empty, its first entry overrides turnDirectionIndex in getIconType.
     */
    public long[] turnDirectionIndexs;

    public boolean isHighWayEntry;
    /**
     * -1 until setNextDirectionIndex is called.
     */
    public long nextDirectionIndex = -1;
    public String nextDirectionRoadname;
    public Bitmap normalStateIcon;
    public Bitmap bigStateIcon;
    public String curRoadName;
    public NavSpeedInfo navSpeedInfo;
    public NavigationAttachResult attachResult;
    /**
     * Final and never null: setWayPointInfo refills this same list instead of replacing it, so a
     * reference handed out by getWayPointInfo stays current.
     */
    @NonNull
    public final List<WayPointInfo> wayPointInfo = new ArrayList<>();
    /**
     * Kept across clear(), unlike laneString and laneInfo.
     */
    public int laneState;
    public String laneString;
    public NavigationLaneDescriptor laneInfo;
    public String directionText;
    public ParallelRoadInfo parallelRoadInfo;
    public String nextRoadName;
    public String highWayString;
    public String highwayEnterExit;
    public String highwayOutRoadName;
    public ArrayList<NavHighwayFacility> highwayFacilityList;
    /**
     * Kept across clear(), unlike dynmicWindowData and fastRoadData.
     */
    public RoadYawData roadYawData;
    public DynmicWindowData dynmicWindowData;
    public FastRoadData fastRoadData;

    /**
     * Resets only speed, lane string and descriptor, parallel-road, highway-facility,
     * dynamic-window and fast-road data. laneState, attachResult, routeId, distances, icons, road
     * names, highway entry and exit strings, way points and roadYawData are all kept.
     */
    public void clear() {
        navSpeedInfo = null;
        laneString = null;
        laneInfo = null;
        parallelRoadInfo = null;
        highwayFacilityList = null;
        dynmicWindowData = null;
        fastRoadData = null;
    }

    public boolean isHighWayEntry() {
        return isHighWayEntry;
    }

    public String getHighwayEnterExit() {
        return highwayEnterExit;
    }

    public String getHighwayOutRoadName() {
        return highwayOutRoadName;
    }

    public ArrayList<NavHighwayFacility> getHighwayFacilityList() {
        return highwayFacilityList;
    }

    public void setHighWayEntry(boolean isHighWayEntry) {
        this.isHighWayEntry = isHighWayEntry;
    }

    public void setHighwayEnterExit(String highwayEnterExit) {
        this.highwayEnterExit = highwayEnterExit;
    }

    public void setHighwayOutRoadName(String highwayOutRoadName) {
        this.highwayOutRoadName = highwayOutRoadName;
    }

    public void setHighwayFacilityList(ArrayList<NavHighwayFacility> highwayFacilityList) {
        this.highwayFacilityList = highwayFacilityList;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public void setNextRoadName(String name) {
        this.nextRoadName = name;
    }

    public void setHighWayString(String highWayString) {
        this.highWayString = highWayString;
    }

    public ParallelRoadInfo getParallelRoadInfo() {
        return parallelRoadInfo;
    }

    public void setParallelRoadInfo(ParallelRoadInfo parallelRoadInfo) {
        this.parallelRoadInfo = parallelRoadInfo;
    }

    public String getHighWayString() {
        return highWayString;
    }

    /**
     * Prefers the first multi-turn index, narrowed from long to int, over the single index. With
     * turnDirectionIndexs {7, 3} the result is 7; with a null or empty array it is
     * turnDirectionIndex, which is -1 by default.
     */
    public int getIconType() {
        return (turnDirectionIndexs == null || turnDirectionIndexs.length == 0) ? turnDirectionIndex : (int) turnDirectionIndexs[0];
    }

    public int getDistanceTotalLeft() {
        return distanceTotalLeft;
    }

    public void setDistanceTotalLeft(int distanceTotalLeft) {
        this.distanceTotalLeft = distanceTotalLeft;
    }

    public int getTimeTotalLeft() {
        return timeTotalLeftSec;
    }

    public void setTimeTotalLeft(int timeTotalLeft) {
        this.timeTotalLeftSec = timeTotalLeft;
    }

    public int getDistanceToNextEvent() {
        return distanceToNextEvent;
    }

    public void setDistanceToNextEvent(int distanceToNextEvent) {
        this.distanceToNextEvent = distanceToNextEvent;
    }

    public Bitmap getContinueTurnIcon() {
        return continueTurnIcon;
    }

    public void setContinueTurnIcon(Bitmap continueTurnIcon) {
        this.continueTurnIcon = continueTurnIcon;
    }

    public int getLightLeftCnt() {
        return lightLeftCnt;
    }

    public void setLightLeftCnt(int lightLeftCnt) {
        this.lightLeftCnt = lightLeftCnt;
    }

    public int getLinkIndex() {
        return linkIndex;
    }

    public void setLinkIndex(int linkIndex) {
        this.linkIndex = linkIndex;
    }

    public int getSegIndex() {
        return segIndex;
    }

    public void setSegIndex(int segIndex) {
        this.segIndex = segIndex;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public long getRouteId() {
        return routeId;
    }

    /**
     * Parses the id as a decimal long. On null, empty or non-numeric input the
     * NumberFormatException is swallowed and the previous routeId stays. For example, "123" stores
     * 123, while "abc" leaves the old value unchanged.
     */
    public void setRouteId(String routeId) {
        try {
            this.routeId = Long.parseLong(routeId);
        } catch (Exception e) {
        }
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public int getTurnDirectionIndex() {
        return turnDirectionIndex;
    }

    public void setTurnDirectionIndex(int index) {
        this.turnDirectionIndex = index;
    }

    public long[] getTurnDirectionIndexs() {
        return turnDirectionIndexs;
    }

    public void setTurnDirectionIndexs(long[] indexs) {
        this.turnDirectionIndexs = indexs;
    }

    public void setNextDirectionIndex(long nextDirectionIndex) {
        this.nextDirectionIndex = nextDirectionIndex;
    }

    public long getNextDirectionIndex() {
        return nextDirectionIndex;
    }

    public void setNextDirectionRoadname(String name) {
        this.nextDirectionRoadname = name;
    }

    public String getNextDirectionRoadname() {
        return nextDirectionRoadname;
    }

    public Bitmap getNormalStateIcon() {
        return normalStateIcon;
    }

    public void setNormalStateIcon(Bitmap normalStateIcon) {
        this.normalStateIcon = normalStateIcon;
    }

    public Bitmap getBigStateIcon() {
        return bigStateIcon;
    }

    public void setBigStateIcon(Bitmap normalStateIcon) {
        this.bigStateIcon = normalStateIcon;
    }

    public String getCurrentRoadName() {
        return curRoadName;
    }

    public void setCurrentRoadName(String curRoadName) {
        this.curRoadName = curRoadName;
    }

    public NavSpeedInfo getNavSpeedInfo() {
        return navSpeedInfo;
    }

    public void setNavSpeedInfo(NavSpeedInfo navSpeedInfo) {
        this.navSpeedInfo = navSpeedInfo;
    }

    @Nullable
    public NavigationAttachResult getAttachResult() {
        return attachResult;
    }

    public void setAttachResult(NavigationAttachResult attachResult) {
        this.attachResult = attachResult;
    }

    @NonNull
    public List<WayPointInfo> getWayPointInfo() {
        return wayPointInfo;
    }

    /**
     * Clears the owned list and then copies the elements into it. A null argument throws from
     * addAll. Passing the list returned by getWayPointInfo leaves it empty, because it is cleared
     * before the copy.
     */
    public void setWayPointInfo(List<WayPointInfo> wayPointInfo) {
        this.wayPointInfo.clear();
        this.wayPointInfo.addAll(wayPointInfo);
    }

    public void setLaneState(int laneState) {
        this.laneState = laneState;
    }

    public int getLaneState() {
        return laneState;
    }

    public void setLaneString(String laneString) {
        this.laneString = laneString;
    }

    public String getLaneString() {
        return laneString;
    }

    public void setLaneInfo(NavigationLaneDescriptor laneInfo) {
        this.laneInfo = laneInfo;
    }

    public NavigationLaneDescriptor getLaneInfo() {
        return laneInfo;
    }

    public void setDirectionText(String directionText) {
        this.directionText = directionText;
    }

    public String getDirectionText() {
        return directionText;
    }

    public RoadYawData getRoadYawData() {
        return roadYawData;
    }

    public void setRoadYawData(RoadYawData roadYawData) {
        this.roadYawData = roadYawData;
    }

    public DynmicWindowData getDynmicWindowData() {
        return dynmicWindowData;
    }

    public void setDynmicWindowData(DynmicWindowData dynmicWindowData) {
        this.dynmicWindowData = dynmicWindowData;
    }

    public FastRoadData getFastRoadData() {
        return fastRoadData;
    }

    public void setFastRoadData(FastRoadData fastRoadData) {
        this.fastRoadData = fastRoadData;
    }

    /**
     * Remaining distance, time and traffic-light count for one way point, keyed by viaIndex;
     * trafficLightNum defaults to 0.
     */
    public static class WayPointInfo {
        public int viaIndex;
        public int distance;
        public int time;
        public int trafficLightNum = 0;
    }

    /**
     * Yaw details for the current road; the constructor takes every field in declaration order.
     */
    public static class RoadYawData {
        /*
         *  几率电子眼为主路摄像头还是侧方摄像头的confidence
         *  1.表示概率低
         *  2.表示概率中等
         *  3.表示概率高
         */
        public int confidence;
        /*
         *  是否为主路
         */
        public boolean isMainRoad;
        /*
         * 区分左转右，左转1，右转2, 未知0
         */
        public int mainSideYawType;
        /**
         * 引导区是否支持号内引导
         * 0 : 不支持号内引导
         * 1 : 支持号内引导
         */
        public int dia_version;

        /**
         * Stores the four values unchanged; no range check is made on confidence or the type
         * codes.
         */
        public RoadYawData(int confidence, boolean isMainRoad, int mainSideYawType, int dia_version) {
            this.confidence = confidence;
            this.isMainRoad = isMainRoad;
            this.mainSideYawType = mainSideYawType;
            this.dia_version = dia_version;
        }
    }

    /**
     * Dynamic route window payload; time, edaDiff and diffJamLen duplicate values taken from
     * textParam.
     */
    public static class DynmicWindowData {
        public int type; //事件类型
        public int windowType;
        public String edaDiff;
        public int diffJamLen;
        public long time;

        public DynamicRouteListener.TextParam textParam;

        /**
         * textParam must not be null, because its eta, diffEda and diffJamLen are read before it
         * is stored. The copies are taken once, so reassigning those fields in textParam later
         * does not update them here.
         */
        public DynmicWindowData(int type, int windowType, DynamicRouteListener.TextParam textParam) {
            this.time = textParam.eta;
            this.edaDiff = textParam.diffEda;
            this.diffJamLen = textParam.diffJamLen;
            this.type = type;
            this.windowType = windowType;
            this.textParam = textParam;
        }
    }

    /**
     * Fast-road tip payload, set entirely through its constructor.
     */
    public static class FastRoadData {
        public long eta;// 要出隧道口的事件eta
        public String tollMoney; // 通行费金额
        public String chooseNewMsg; //当前过隧道方式和新建议的方法对比
        public int information_type; // 是否为新建议的方式 1为建议，2为当前方式

        public FastRoadData(long eta, String tollMoney, String chooseNewMsg, int information_type) {
            this.eta = eta;
            this.tollMoney = tollMoney;
            this.chooseNewMsg = chooseNewMsg;
            this.information_type = information_type;
        }
    }

}
