/*
 * Holds one navigation route: fixed time in minutes and fixed distance, waypoints, path
 * coordinates, traffic and guidance data, and byte payloads. A RouteProgress built from the
 * route's own time and distance tracks remaining values per waypoint and for the tail. The
 * waypoint methods keep progress.passPointStates, keyed by each point's pointIndex, in step with
 * the points list. advancePassPoint and updatePassPoint move or refresh the current waypoint index
 * stored in that progress. equals compares type, distance, time, routeKey, both side places and
 * the path points.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * 导航路线
 */
public class Route implements BinaryStreamable {

    public final int VERSION = 101;
    
    public int type = 1;
    
    public int requestType = -1;
    public String routeTag;
    public String routeKey = "";
    public String routeLabel;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public int ret_code = 0;
    public static final int STEP_0 = 0;
    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public int statusCode = 0;
    /**
     * 路线长度
     */
    public final int distance;
    /**
     * 路线预计耗时（分钟）
     */
    public final int time;

    /**
     * 路线附加信息
     */
    public RouteExtra tagInfo;

    /**
     * 途经点
     */
    public List<RoutePoint> points = new ArrayList<>();
    
    public List<LatLng> coordinates = new ArrayList<LatLng>();
    public int requestCount = -1;
    public long lastModified;
    public long requestTime;
    public int lightCnt = 0;
      
    public final ArrayList<LatLng> pathPoints = new ArrayList<LatLng>();
    public List<RouteSectionWithName> sections = new ArrayList<RouteSectionWithName>();
    public Collection<RouteSectionWithName> namedSections = new HashSet<RouteSectionWithName>();
   
    public Place sideSecond;
    public Place sideFirst;
    public ArrayList<Integer> passPointIndexes = new ArrayList<Integer>();
    public List<LatLng> pathCoords = new ArrayList<LatLng>();
    public ArrayList<Long> timestamps = new ArrayList<Long>();
    public boolean hasChanged = false;
    public LatLng currentPos;
    public int lastPassIndex = 0;
    public int lastCoorIndex = 0;
    public int lastPoint = -1;
    
    public boolean isDirty = false;
    @NonNull
    public final RouteProgress progress;
    public boolean isFinished = false;
    public ArrayList<NaviEvent> lineStatusItems = new ArrayList<NaviEvent>();
    public String routeId;// 路线id
    public String avoidEventId;
    
    public String trafficTag;
    public int mainSideYawType;
    public String futureTrafficTag;
    public LatLng futureTrafficPos;
    public String futureTrafficTagEta;
    public String futureTrafficToast;
    public String originName;
    public LatLng origin;
    public boolean routeFlag;
    public String destinationName;
    public LatLng destination;
    public String trafficTagTime = "";
    public int routeLength;
    public int confidence = -1;
    public static final String FUTURE_TRAFFIC_TAG_EXPECT_TIME = "future_traffic_tag_expect_time";
    public List<RouteIntersectionInfo> intersections = new ArrayList<RouteIntersectionInfo>();
    public List<NaviRoute.SpeedLimitPoint> cameraPointsA = new ArrayList<NaviRoute.SpeedLimitPoint>();
    public List<NaviRoute.NamedRoutePoint> cameraPointsB = new ArrayList<NaviRoute.NamedRoutePoint>();
    public List<NaviRoute.RoutePoint> cameraPointsC = new ArrayList<NaviRoute.RoutePoint>();
    public List<NaviRoute.RoadSegment> cameraPointsD = new ArrayList<NaviRoute.RoadSegment>();
    public ArrayList<ToastInfo> segments;
    @Nullable
    public ArrayList<ClickBlockBubbleParam> clickBlocks;
    
    @Nullable
    public ArrayList<ReasonForUnreasonableRouteIconParam> unreasonableIcons;

    @Nullable
    public RouteEndpoints routeTip;

    @Nullable
    public DriverYawReason driverYaw;
    public NaviGuideParser renderer;
    public ArrayList<ToastInfo> trafficInfos;
    public int timeBudget;

    public byte[] rawDataA;
    public byte[] rawDataB;
    public byte[] rawDataC;
    public byte[] rawDataD;

    public boolean isReady = false;

    public boolean isInheritSuccess = false;
    public Object userData;

    public Route(int time, int distance) {
        this.time = time;
        this.distance = distance;
        // progress is built last because RouteProgress reads time and distance from this route;
        // timeBudget is still 0 at this point, so the tail starts at time × 60 and distance.
        // Example: new Route(15, 8000) gives a tail state of (-1, 900, 8000).
        progress = new RouteProgress(this);
    }
    
    public class RouteExtra {
        public int valueA;
        public int valueB;
        public int valueC;
        public String text;
    }

    /**
     * Forwards to updateTail: returns false when the tail state is already invalid, otherwise
     * stores the pair and returns true.
     */
    public boolean extendTail(int value, int endValue) {
        return progress.updateTail(value, endValue);
    }

    /**
     * Stores the given list itself and leaves passPointStates untouched, so states built for
     * earlier points remain until clearPoints.
     */
    public void setPoints(List<RoutePoint> routePoints) {
        this.points = routePoints;
    }

    /**
     * A null point is ignored. The state gets pointTime × 60 as its start value (5 becomes 300)
     * and pointDistance as its end value; a second point with the same pointIndex replaces the
     * earlier state, while both points stay in the list.
     */
    public void addPoint(RoutePoint point, int pointTime, int pointDistance) {
        if (point == null) return;
        this.points.add(point);
        progress.passPointStates.put(point.pointIndex,
                new RouteProgress.PassPointState(point.pointIndex, 60 * pointTime, pointDistance));
    }

    /**
     * Each added point gets a state built from the whole route's time × 60 and distance, not from
     * values of its own; null elements are still added to the list but get no state.
     */
    public void addPoints(Collection<RoutePoint> pts) {
        if (pts == null) return;
        this.points.addAll(pts);
        for (RoutePoint point : pts) {
            if (point == null) continue;
            progress.passPointStates.put(point.pointIndex,
                    new RouteProgress.PassPointState(point.pointIndex, 60 * time, distance));
        }
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public RoutePoint getPoint(int index) {
        // An index out of range, including -1, returns null instead of throwing.
        if (index < 0 || index >= points.size()) return null;
        return points.get(index);
    }

    public void resetProgress(int passPointIndex) {
        progress.reset(passPointIndex);
    }

    @Nullable
    public String getInfoOfKind(int kind) {
        // Returns the info of the first entry whose kind matches; null when nothing matches, when
        // the list is null or empty, or when the matching entry's info is null.
        String info = null;
        if (trafficInfos != null && trafficInfos.size() > 0) {
            for (ToastInfo toastInfo : trafficInfos) {
                if (toastInfo.kind == kind) {
                    info = toastInfo.info;
                    break;
                }
            }
        }
        return info;
    }

    public void setTrafficTag(String trafficTag) {
        this.trafficTag = trafficTag;
    }

    public void setTrafficTagTime(String trafficTagTime) {
        this.trafficTagTime = trafficTagTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Route) {
            Route other = (Route) obj;
            // Path points are compared element by element only after the sizes match, so
            // checkPathPoints never indexes past either list; a null or non-Route argument falls
            // through to Object identity and gives false.
            return other.type == this.type
                    && other.distance == this.distance
                    && NullSafe.equal(other.routeKey, this.routeKey)
                    && NullSafe.equal(other.sideFirst, this.sideFirst)
                    && NullSafe.equal(other.sideSecond, this.sideSecond)
                    && other.time == this.time
                    && other.pathPoints.size() == this.pathPoints.size()
                    && checkPathPoints(other);
        }
        return super.equals(obj);
    }

    private boolean checkPathPoints(Route other) {
        for (int i = 0; i < other.pathPoints.size(); ++i) {
            if (!NullSafe.equal(other.pathPoints.get(i), this.pathPoints.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void finalize() throws Throwable {
        // The renderer is destroyed at finalization only when NaviApolloConfig.routeParseEnabled
        // is false; otherwise it is left as it is.
        if (!NaviApolloConfig.routeParseEnabled
                && renderer != null) {
            renderer.destroy();
            renderer = null;
        }
        super.finalize();
    }
    public boolean updatePassPoint(int point, int pointTime, int pointDistance) {
        // Only a waypoint beyond the current index is updated. Example: with passPointIndex 2,
        // point 2 returns false, and point 3 updates state 3 if it exists and is still valid.
        if (point > this.getPassPointIndex()) {
            return progress.updatePassPointState(point, pointTime, pointDistance);
        }
        return false;
    }

    public String getAvoidEventId() {
        return avoidEventId;
    }

    public int getConfidence() {
        return confidence;
    }

    public int getMainSideYawType() {
        return mainSideYawType;
    }

    public int getRequestType() {
        return this.requestType;
    }

    public String getRouteId() {
        return routeId;
    }

    /**
     * Returns 2 after moving to another waypoint, 1 after moving past the last one, and 0 when
     * already past it. Each move sets the new state to NO_VALUE, which makes it invalid. Example
     * with 3 points: index 1 goes to 2 and returns 2; index 2 goes to 3, invalidates the tail and
     * returns 1; index 3 logs and returns 0.
     */
    public int advancePassPoint() {
        if (progress.passPointIndex + 1 < points.size()) {
            progress.passPointIndex += 1;
            progress.updatePassPointState(progress.passPointIndex, Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 2;
        } else if (progress.passPointIndex + 1 == points.size()) {
            progress.passPointIndex += 1;
            progress.updateTail(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 1;
        }
        HWLog.d(1, "Route", "can't set passpoint because "+ progress.passPointIndex + ", while passpoint." + "size=" + points.size());
        return 0;
    }

    @Deprecated
    public ArrayList<LatLng> getStartPoints() {
        // Builds a new list holding each lineStatusItems entry's startPoint, in list order.
        ArrayList<LatLng> points = new ArrayList<LatLng>();
        for (NaviEvent event : this.lineStatusItems) {
            points.add(event.startPoint);
        }
        return points;
    }

    public String getTrafficTag() {
        return this.trafficTag;
    }

    public String getTrafficTagTime() {
        return this.trafficTagTime;
    }

    public void setAvoidEventId(String avoidEventId) {
        this.avoidEventId = avoidEventId;
    }

    public void setConfidence(double confidenceRatio) {
        // Stores a percentage truncated toward zero: 0.876 becomes 87.
        this.confidence = (int)(confidenceRatio * 100);
    }

    public void setMainSideYawType(int yawType) {
        this.mainSideYawType = yawType;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    @NonNull
    public List<RoutePoint> getPoints() {
        // Returns the live list, so the caller's changes alter this route's points directly.
        return points;
    }

    public int getPointCount() {
        return points.size();
    }

    public void clearPoints() {
        // Clears the points and their states together; passPointIndex and the tail state are kept.
        points.clear();
        progress.clearStates();
    }

    public Place getSideSecond() {
        return sideSecond;
    }

    public Place getSideFirst() {
        return sideFirst;
    }

    @NonNull
    public RouteProgress getProgress() {
        return progress;
    }

    public int getPassPointIndex() {
        return progress.passPointIndex;
    }

    public int getCoorIndex() {
        // A passPointIndex outside points, including -1, maps to -1.
        RoutePoint point = getPoint(progress.passPointIndex);
        return point == null ?  -1 : point.coorIndex;
    }

    public Object getUserData() {
        return userData;
    }

    @Override
    public String toString() {
        return "Route{" +
                "futureTrafficTag='" + futureTrafficTag + '\'' +
                ", futureTrafficPos=" + futureTrafficPos +
                ", futureTrafficTagETA='" + futureTrafficTagEta + '\'' +
                ", futureTrafficToast='" + futureTrafficToast + '\'' +
                '}';
    }

    public LineStatus getLineStatus() {
        // Returns null rather than an empty LineStatus when there are no events; otherwise builds
        // one Item per event from its coordinate range, level, direction and status.
        if (this.lineStatusItems == null || this.lineStatusItems.isEmpty()) {
            return null;
        }
        LineStatus lineStatus = new LineStatus();
        for (NaviEvent eventItem : this.lineStatusItems) {
            lineStatus.items.add(new LineStatus.Item(
                    eventItem.startCoordIndex, eventItem.endCoordIndex,
                    eventItem.level, eventItem.direction, eventItem.status));
        }
        return lineStatus;
    }

    public NaviGuideParser getRenderer() {
        return renderer;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void setSideFirst(Place sideFirst) {
        this.sideFirst = sideFirst;
    }

    public void setSideSecond(Place sideSecond) {
        this.sideSecond = sideSecond;
        // Setting the second side restores the tail state to time × 60 and distance, which makes
        // it valid again after advancePassPoint has invalidated it.
        this.progress.resetTail();
    }

    public void setRenderer(NaviGuideParser naviGuideParser) {
        this.renderer = naviGuideParser;
    }

    @Override
    public void writeTo(DataOutputStream out) throws Exception {
    }

    public void readFromStream(DataInputStream in, boolean flag) throws Exception {
    }

    @Override
    public void readFrom(DataInputStream in) throws Exception {
    }
}
