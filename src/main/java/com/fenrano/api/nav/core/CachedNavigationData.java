/*
 * Carries one snapshot of turn-by-turn guidance state as public mutable fields with matching
 * getters and setters. The state covers turn icon codes, road names, remaining distance and time,
 * lane, highway, speed and way-point details, and prepared icon bitmaps. Callers write fields
 * through setters or directly and read them back later. No access is synchronized. clear drops
 * only the optional lane, speed, parallel road, highway, dynamic window and fast road data, and
 * everything else stays until it is overwritten.
 */
package com.fenrano.api.nav.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.fenrano.api.NavigationAttachResult;
import com.fenrano.api.RouteIntersection;
import com.fenrano.api.NavigationLaneDescriptor;

import java.util.ArrayList;
import java.util.List;

public class CachedNavigationData {
    /**
     * 转向箭头icon
     */
    public int turnDirectionIndex;
    /**
     * When non-null and non-empty, its first entry takes precedence over turnDirectionIndex in
     * getIconType.
     */
    public long[] turnDirectionIndexs;

    /**
     * 当前道路名称
     */
    public String curRoadName;

    /**
     * 当前距离事件的距离
     */
    public int distanceToNextEvent;

    /**
     * 道路信息
     */
    @Nullable
    public RouteIntersection navigationEventDescriptor;

    /**
     * 总共剩余的距离
     */
    public int distanceTotalLeft;
    /**
     * 总共剩余的时间
     */
    public int timeTotalLeftSec;

    /**
     * 高速引导路线提示数据
     */
    public DynmicWindowData dynmicWindowData;
    /**
     * 快速路信息
     */
    public FastRoadData fastRoadData;
    public long routeId;
    public String nextRoadName;
    public String nextDirectionRoadname;
    /**
     * Starts at -1, which getNextDirectionIndex returns until setNextDirectionIndex runs.
     */
    public long nextDirectionIndex = -1;
    public String laneString;

    public boolean isHighWayEntry;
    /**
     * 高速相关
     */
    public ArrayList<NavHighwayFacility> highwayFacilityList;
    public String highWayString;

    public NavigationLaneDescriptor laneInfo;

    public ParallelRoadInfo parallelRoadInfo;
    public String directionText;

    public int lightLeftCnt;

    /**
     * Icon bitmaps are held by reference, and clear leaves them in place.
     */
    public Bitmap bigStateIcon;

    public Bitmap normalStateIcon;

    public Bitmap continueTurnIcon;

    public NavSpeedInfo navSpeedInfo;

    public RoadYawData roadYawData;

    public int laneState;

    /**
     * Final and never null; setWayPointInfo refills this same list instead of replacing it, so
     * references obtained earlier see the new contents.
     */
    @NonNull
    public final List<WayPointInfo> wayPointInfo = new ArrayList<>();

    public NavigationAttachResult navigationAttachResult;
    /**
     * With turnDirectionIndex at -1, getIconType yields -1 until a turn code is set.
     */
    public CachedNavigationData() {
        turnDirectionIndex = -1;
    }

    /**
     * Nulls only these seven fields. Road names, distances, times, turn codes, icons, route id,
     * yaw data, attach result and way points keep their values, so a full reset has to set those
     * as well.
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

    public Bitmap getBigStateIcon() {
        return bigStateIcon;
    }

    public Bitmap getContinueTurnIcon() {
        return continueTurnIcon;
    }

    public String getCurrentRoadName() {
        return curRoadName;
    }

    public String getDirectionText() {
        return directionText;
    }

    public int getDistanceToNextEvent() {
        return distanceToNextEvent;
    }

    public int getDistanceTotalLeft() {
        return distanceTotalLeft;
    }

    public DynmicWindowData getDynmicWindowData() {
        return dynmicWindowData;
    }

    public FastRoadData getFastRoadData() {
        return fastRoadData;
    }

    public String getHighWayString() {
        return highWayString;
    }

    public ArrayList<NavHighwayFacility> getHighwayFacilityList() {
        return highwayFacilityList;
    }

    /**
     * Example: turnDirectionIndexs {12, 5} gives 12, with the long narrowed to int. A null or
     * empty array falls back to turnDirectionIndex, which is -1 until set.
     */
    public int getIconType() {
        return turnDirectionIndexs != null && turnDirectionIndexs.length > 0 ? (int) turnDirectionIndexs[0] : turnDirectionIndex;
    }

    public NavigationLaneDescriptor getLaneInfo() {
        return laneInfo;
    }

    public int getLaneState() {
        return laneState;
    }

    public String getLaneString() {
        return laneString;
    }

    public int getLightLeftCnt() {
        return lightLeftCnt;
    }

    public NavSpeedInfo getNavSpeedInfo() {
        return navSpeedInfo;
    }

    @Nullable
    public NavigationAttachResult getNavigationAttachResult() {
        return navigationAttachResult;
    }

    @Nullable
    public RouteIntersection getNavigationEventDescriptor() {
        return navigationEventDescriptor;
    }

    public long getNextDirectionIndex() {
        return nextDirectionIndex;
    }

    public String getNextDirectionRoadname() {
        return nextDirectionRoadname;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public Bitmap getNormalStateIcon() {
        return normalStateIcon;
    }

    public ParallelRoadInfo getParallelRoadInfo() {
        return parallelRoadInfo;
    }

    public RoadYawData getRoadYawData() {
        return roadYawData;
    }

    public long getRouteId() {
        return routeId;
    }

    public int getTimeTotalLeft() {
        return timeTotalLeftSec;
    }

    public int getTurnDirectionIndex() {
        return turnDirectionIndex;
    }

    public long[] getTurnDirectionIndexs() {
        return turnDirectionIndexs;
    }

    /**
     * Returns the live internal list, so changes made through it alter this object's state.
     */
    @Nullable
    public List<WayPointInfo> getWayPointInfo() {
        return wayPointInfo;
    }

    public boolean isHighWayEntry() {
        return isHighWayEntry;
    }

    /**
     * Acts as a setter despite its name: it overwrites navigationEventDescriptor, null included.
     */
    public void navigationEventDescriptor(RouteIntersection naviEventDescriptor) {
        navigationEventDescriptor = naviEventDescriptor;
    }

    public void setBigStateIcon(Bitmap bigStateIcon) {
        this.bigStateIcon = bigStateIcon;
    }

    public void setContinueTurnIcon(Bitmap continueTurnIcon) {
        this.continueTurnIcon = continueTurnIcon;
    }

    public void setCurrentRoadName(String curRoadName) {
        this.curRoadName = curRoadName;
    }

    public void setDirectionText(String directionText) {
        this.directionText = directionText;
    }

    public void setDistanceToNextEvent(int distanceToNextEvent) {
        this.distanceToNextEvent = distanceToNextEvent;
    }

    public void setDistanceTotalLeft(int distanceTotalLeft) {
        this.distanceTotalLeft = distanceTotalLeft;
    }

    public void setDynmicWindowData(DynmicWindowData dynmicWindowData) {
        this.dynmicWindowData = dynmicWindowData;
    }

    public void setFastRoadData(FastRoadData fastRoadData) {
        this.fastRoadData = fastRoadData;
    }

    public void setHighWayEntry(boolean highWayEntry) {
        isHighWayEntry = highWayEntry;
    }

    public void setHighWayString(String highWayString) {
        this.highWayString = highWayString;
    }

    public void setHighwayFacilityList(ArrayList<NavHighwayFacility> otherHighWayInfo) {
        this.highwayFacilityList = otherHighWayInfo;
    }

    public void setLaneInfo(NavigationLaneDescriptor laneInfo) {
        this.laneInfo = laneInfo;
    }

    public void setLaneState(int laneState) {
        this.laneState = laneState;
    }

    public void setLaneString(String laneString) {
        this.laneString = laneString;
    }

    public void setLightLeftCnt(int lightLeftCnt) {
        this.lightLeftCnt = lightLeftCnt;
    }

    public void setNavSpeedInfo(NavSpeedInfo navSpeedInfo) {
        this.navSpeedInfo = navSpeedInfo;
    }

    public void setNavigationAttachResult(NavigationAttachResult navigationAttachResult) {
        this.navigationAttachResult = navigationAttachResult;
    }

    public void setNextDirectionIndex(long nextDirectionIndex) {
        this.nextDirectionIndex = nextDirectionIndex;
    }

    public void setNextDirectionRoadname(String nextDirectionRoadname) {
        this.nextDirectionRoadname = nextDirectionRoadname;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
    }

    public void setNormalStateIcon(Bitmap normalStateIcon) {
        this.normalStateIcon = normalStateIcon;
    }

    public void setParallelRoadInfo(ParallelRoadInfo parallelRoadInfo) {
        this.parallelRoadInfo = parallelRoadInfo;
    }

    public void setRoadYawData(RoadYawData roadYawData) {
        this.roadYawData = roadYawData;
    }

    /**
     * Numeric overload; the String overload below parses into this same field.
     */
    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    /**
     * Parses decimal text such as "1024" into 1024. For null, non-numeric or out-of-long-range
     * text, the exception is swallowed and the previous routeId stays.
     */
    public void setRouteId(String tmcRouteId) {
        try {
            this.routeId = Long.parseLong(tmcRouteId);
        } catch (Exception ignore) {
        }
    }

    public void setTimeTotalLeft(int timeTotalLeftSec) {
        this.timeTotalLeftSec = timeTotalLeftSec;
    }

    public void setTurnDirectionIndex(int turnDirectionIndex) {
        this.turnDirectionIndex = turnDirectionIndex;
    }

    public void setTurnDirectionIndexs(long[] turnDirectionCodes) {
        this.turnDirectionIndexs = turnDirectionCodes;
    }

    /**
     * Copies the given elements into the held list. Passing null empties the held list in clear
     * and then throws NullPointerException from addAll.
     */
    public void setWayPointInfo(List<WayPointInfo> wayPointInfo) {
        this.wayPointInfo.clear();
        this.wayPointInfo.addAll(wayPointInfo);
    }

    /**
     * Captures values from a DynamicRouteListener.TextParam together with the two type codes
     * passed alongside it.
     */
    public static class DynmicWindowData {
        public long time;
        public String edaDiff;
        public int diffJamLen;
        public int type;
        public int windowType;
        public DynamicRouteListener.TextParam textParam;

        /**
         * textParam must be non-null. eta, diffEda and diffJamLen are copied once here, so later
         * changes to textParam show only through the textParam field, not through time, edaDiff or
         * diffJamLen.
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
     * Filled once by its constructor; the fields stay public and writable afterwards.
     */
    public static class FastRoadData {
        public long eta;
        public String tollMoney;
        public String chooseNewMsg;
        public int information_type;

        public FastRoadData(long eta, String tollMoney, String chooseNewMsg, int information_type) {
            this.eta = eta;
            this.tollMoney = tollMoney;
            this.chooseNewMsg = chooseNewMsg;
            this.information_type = information_type;
        }
    }

    public static class RoadYawData {
        public int confidence;
        public boolean isMainRoad;
        public int mainSideYawType;
        public int dia_version;//版本号

        /**
         * The version argument is stored in dia_version.
         */
        public RoadYawData(int confidence, boolean isMainRoad, int mainSideYawType, int version) {
            this.confidence = confidence;
            this.isMainRoad = isMainRoad;
            this.mainSideYawType = mainSideYawType;
            this.dia_version = version;
        }
    }

    /**
     * Figures for one via point; every field defaults to 0, trafficLightNum explicitly.
     */
    public static class WayPointInfo {
        public int viaIndex;
        public int time;
        public int distance;
        public int trafficLightNum = 0;
    }
}
