/*
 * Adapts a RouteDetail to the NaviRoute interface. Most queries read a field or getter of that
 * detail, behind null guards that return 0, null, -1 or an empty string when no detail exists. The
 * class also keeps a strategy, an owner id, an extras map and an optional RouteSource. When that
 * source is set and GeoUtils2.logName is non-empty, way points and shape points come from the
 * source instead of the detail. Way points, coordinate copies, the future traffic descriptor and
 * the status adapters are built on each call, while the detail's list fields are returned as
 * stored.
 */
package com.fenrano.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.swig.SWIGTYPE_p_void;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteWrapperImpl implements NaviRoute {
    /**
     * May be null; most getters test it first and fall back to a default value.
     */
    public final RouteDetail route;
    public RouteStrategy routeStrategy;
    public String ownerId;
    /**
     * Set through setRouteListener. A non-null value also makes isTrafficOn return true.
     */
    public RouteSource routeProxy = null;

    public RouteWrapperImpl(RouteDetail routeDetail) {
        route = routeDetail;
    }

    /**
     * String-keyed bag in a HashMap: putExtra overwrites an existing key, and getExtra returns
     * null for an absent key.
     */
    public Map<String, Object> extras = new HashMap<>();

    public void putExtra(@NonNull String key, @NonNull Object value) {
        extras.put(key, value);
    }

    public Object getExtra(@NonNull String key) {
        return extras.get(key);
    }

    @Override
    public int getSegmentIndex(int index){throw new RuntimeException();}

    @Override
    public String getAvoidEventId() {
        if (route == null) {
            return null;
        }
        return route.getAvoidEventId();
    }

    @Override
    public long getDistance() {
        if (route == null) {
            HWLog.i("navsdk", "getDistance route==null");
            return 0;
        }

        HWLog.i("navsdk", "getDistance:" + route.distance);
        return route.distance;
    }

    @Override
    public int getLightCnt() {
        if (route == null) {
            return 0;
        }
        return route.lightCnt;
    }

    @Override
    public int getRequestType() {
        if (route == null) {
            return 0;
        }
        return route.getRequestType();
    }

    @Override
    public String getRouteId() {
        if (route == null) {
            return null;
        }
        return route.getRouteId();
    }

    public RouteStrategy getRouteStrategy() {
        return routeStrategy;
    }

    @Override
    public int getTime() {
        if (route == null) {
            HWLog.i("navsdk", "getTime route==null");
            return 0;
        }

        // When the detail's user data is a NaviPlanParams, the stored time is multiplied by 60;
        // for example, 12 gives 720. Otherwise the stored time is returned unchanged.
        if (route.getUserData() != null && route.getUserData() instanceof NaviPlanParams) {
            HWLog.i("navsdk", "getTime:" + route.time * 60);
            return route.time * 60;
        }

        HWLog.i("navsdk", "getTime:" + route.time);
        return route.time;
    }

    @Override
    public List<NavigationNodeDescriptor> getWayPoints() {
        // The source wins only while logName is non-empty; with an empty name the detail is used
        // even when a source is set.
        if (routeProxy != null && !StringUtil.isEmpty(GeoUtils2.logName)) {
            HWLog.i("hw", "NavigationPlanDescriptor getWayPoints proxy");
            return routeProxy.getWayPoints();
        }

        if (route == null) {
            return null;
        }

        // The way point count comes from getPointCount while coordinates come from pathPoints, and
        // both must be non-empty to get a list.
        int innerWayPointCount = route.getPointCount();
        if (innerWayPointCount <= 0) {
            return null;
        }

        ArrayList<LatLng> points = route.pathPoints;
        if (points == null) {
            return null;
        }
        int pointSize = points.size();
        if (pointSize == 0) {
            return null;
        }

        List<NavigationNodeDescriptor> wayPoints = new ArrayList<>();

        for (int i = 0; i < innerWayPointCount; i++) {
            com.fenrano.api.RoutePoint currentInnerWayPoint = route.getPoint(i);
            // A null entry, a negative pointIndex, or a coorIndex outside 0..pointSize-1 is logged
            // and left out. The list can therefore be shorter than the count. For example, with a
            // count of 3 and entry 1 rejected, two way points are returned, with passPointIndex
            // values 0 and 2.
            if (currentInnerWayPoint == null || currentInnerWayPoint.pointIndex < 0
                    || currentInnerWayPoint.coorIndex >= pointSize || currentInnerWayPoint.coorIndex < 0) {
                if (currentInnerWayPoint == null){
                    HWLog.i("navpass", "navpass null");
                } else {
                    HWLog.i("navpass", "passplace in="+currentInnerWayPoint.pointIndex+",coor="+currentInnerWayPoint.coorIndex);
                }
                continue;
            }

            NavigationNodeDescriptor wayPoint = new NavigationNodeDescriptor();
            wayPoint.coorIndex = currentInnerWayPoint.coorIndex;
            // The coordinate is taken from pathPoints at coorIndex, not from the way point's own
            // point.
            wayPoint.targetPoint = new LatLng(points.get(currentInnerWayPoint.coorIndex));
            wayPoint.passPointIndex = i;
            int passIndex = route.getPassPointIndex();
            // Every way point at or before the detail's pass point index is marked arrived; a pass
            // index of 1 marks entries 0 and 1.
            if (i <= passIndex) {
                wayPoint.hasArrived = true;
            }
            wayPoint.poiLatLng = currentInnerWayPoint.point;
            wayPoint.poiName = currentInnerWayPoint.name;
            wayPoint.poiUid = currentInnerWayPoint.uid;

            wayPoint.address = currentInnerWayPoint.address;

            wayPoints.add(wayPoint);
        }
        // An empty list, not null, is returned when every entry was rejected.
        return wayPoints;
    }

    @Override
    public boolean isInheritSuccess() {
          return route.isInheritSuccess;
    }

    @Override
    public int getRouteType() {
        if (route == null) {
            return 0;
        }
        return route.routeType;
    }

    @Override
    public ArrayList<ToastInfo> getTrafficLights() {
        if (route == null) {
            return null;
        }
        return route.segments;
    }

    @Override
    public ArrayList<ToastInfo> getTrafficCameras() {
        if (route == null) {
            return null;
        }
        return route.trafficInfos;
    }

    @Override
    public String getDestName() {
        return ownerId;
    }

    @Override
    public LatLng getStartPoint() {

        if (route == null)
            return null;

        if (route.origin == null) {
            return null;
        }

        return new LatLng(route.origin);
    }

    @Override
    public String getStartName() {
        // Without a detail, this returns the string "0" rather than null.
        if (route == null)
            return "0";

        return route.originName;
    }

    @Override
    public LatLng getDestPoint() {
        if (route == null) {
            return null;
        }
        if (route.destination == null) {
            return null;
        }
        // A destination within 1e-3 of (0,0) on both axes is treated as unset.
        if (!isValidPoint(route.destination)) {
            HWLog.i("getInnerRoutePos", "innerRoutePos latlng is (0,0)");
            return null;
        }
        return new LatLng(route.destination);
    }

    private boolean isValidPoint(LatLng point) {
        // For example, (0.0005, 0.0002) fails the check, while (0.0005, 0.002) passes because its
        // longitude is outside the band.
        return !(Math.abs(point.latitude - 0) < 1e-3 && Math.abs(point.longitude - 0) < 1e-3);
    }

    @Override
    public String getDestAddress() {
        if (route == null) {
            return null;
        }
        if (route.destinationName != null) {
            return route.destinationName;
        }
        return null;
    }

    @Override
    public int getTollCost() {
        if (route == null) {
            return -1;
        }
        // Returns -1 without a detail; otherwise it returns the detail's pass point index.
        return route.getPassPointIndex();
    }

    @Override
    public ArrayList<LatLng> getRouteCoords() {
        if (route == null) {
            return null;
        }
        return route.getStartPoints();
    }

    @Override
    public String getTrafficText() {
        if (route == null) {
            return null;
        }
        return route.getTrafficTag();
    }

    @Override
    public List<RouteSectionWithName> getSectionNames() {
        if (route == null) {
            return null;
        }
        return route.sections;
    }

    @Override
    public NaviManager.RouteStatusSource getRoadStatus() {
        if (route == null) {
            return null;
        }
        // The adapter is built even if the tail state is null, in which case it reports false and
        // -1.
        return new LaneInfoAdapter(route.getProgress().getTailState());
    }

    @Override
    public List<LatLng> getShapePoints() {
        // The same source precedence applies here as in getWayPoints.
        if (routeProxy != null && !StringUtil.isEmpty(GeoUtils2.logName)) {
            HWLog.i("hw", "NavigationPlanDescriptor getRoutePoints proxy");
            return routeProxy.getPathPoints();
        }

        if (route == null || route.pathPoints == null) {
            return null;
        }

        int pointCount = route.pathPoints.size();
        if (pointCount == 0) {
            return null;
        }

        List<LatLng> resultList = new ArrayList<>(pointCount);

        // Null entries are dropped, so the result can hold fewer than pointCount points. Each kept
        // point is a new LatLng.
        for (int i = 0; i < pointCount; i++) {
            LatLng point = route.pathPoints.get(i);
            if (point != null) {
                resultList.add(new LatLng(point));
            }
        }

        return resultList;
    }

    @Override
    public int getRouteLevel() {
        if (route == null) {
            return 0;
        }
        return route.timeBudget;
    }

    public String getKeyRoadName() {
        if (route == null) {
            HWLog.i("navsdk", "keyRoadName route==null");
            // Returns an empty string, not null, when no detail exists.
            return "";
        }
        return route.getTrafficTagTime();
    }

    @Override
    @Nullable
    public FutureTrafficDescriptor getFutureTraffic() {
        // A descriptor is built only when the toast and tag are non-empty and the position is
        // non-null; otherwise the result is null.
        if (route != null && !TextUtils.isEmpty(route.futureTrafficToast)
                && !TextUtils.isEmpty(route.futureTrafficTag)
                && route.futureTrafficPos != null) {
            FutureTrafficDescriptor futureTraffic = new FutureTrafficDescriptor();
            futureTraffic.toastInfo = route.futureTrafficToast;
            // The placeholder is replaced only for tags "0" and "1". It becomes the local clock
            // time plus the ETA seconds in HH:mm form; at 14:50 with an ETA of "600", it becomes
            // 15:00.
            if (("0".equals(route.futureTrafficTag) || "1".equals(route.futureTrafficTag))
                    && route.futureTrafficToast.contains("<future_traffic_tag_expect_time>")) {
                // An ETA that cannot be parsed counts as 0, which gives the current time.
                int etaSecond = parseIntOrDefault(route.futureTrafficTagEta, 0);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.SECOND, etaSecond);
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                String timeStr = format.format(calendar.getTime());
                futureTraffic.toastInfo = futureTraffic.toastInfo.replace("<future_traffic_tag_expect_time>", timeStr);
            }
            futureTraffic.tagPosition = route.futureTrafficPos;
            futureTraffic.tagValue = route.futureTrafficTag;
            HWLog.i("hw", "trafficTag " + futureTraffic.toString());
            return futureTraffic;
        } else {
            if (route == null) {
                return null;
            }
            // The log shows whether the position is null, not the position itself.
            HWLog.i("hw", "NavigationPlanDescriptor trafficTag failed:" + route.futureTrafficToast
                    + " tag:" + route.futureTrafficTag + " pos:" + (route.futureTrafficPos == null));
            return null;
        }
    }

    /**
     * Any parsing failure, including a null input, yields the default; for example, "90" gives 90
     * and "9x" gives defaultValue.
     */
    private int parseIntOrDefault(String strValue, int defaultValue) {
        try {
            return Integer.valueOf(strValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Nullable
    @Override
    public List<ClickBlockBubbleParam> getBubbleParams() {
        return route.clickBlocks;
    }

    @Override
    public long getEtaTimestamp() {
        // Returns the raw native pointer of the renderer's handle, read through NativeRouteHandle.
        return NativeRouteHandle.getNativePtr(new NativeRouteHandle(route.getRenderer().getNativeHandle()));
    }

    @Override
    public List<NaviEvent> getEventList() {
        if (route == null) {
            return null;
        }
        return route.lineStatusItems;
    }

    @Nullable
    @Override
    public RouteEndpoints getHighwayInfo() {
        return route != null ? route.routeTip : null;
    }

    @Nullable
    @Override
    public List<RouteIntersectionInfo> getIntersections() {
        return route.intersections;
    }

    @Override
    public List<NaviRoute.SpeedLimitPoint> getSpeedLimitPoints() {
        return route.cameraPointsA;
    }

    @Override
    public List<NaviRoute.NamedRoutePoint> getNamedPoints() {
        return route.cameraPointsB;
    }

    @Override
    public List<NaviRoute.RoutePoint> getRoutePoints() {
        return route.cameraPointsC;
    }

    @Override
    public List<NaviRoute.RoadSegment> getRoadSegments() {
        return route.cameraPointsD;
    }

    @Override
    public long getCreateTime() {
        // Returns 0 without a detail.
        return route != null ? route.lastModified : 0;
    }

    @Override
    public int getRouteColorIndex(){throw new RuntimeException();}

    @Override
    public List<String> getRoadNames(){throw new RuntimeException();}

    @Override
    public int getEventCount(){return 0;}

    @Override
    public LatLng getEndPoint() {
        // The end point comes from getSideSecond, while getViaPoint reads getSideFirst.
        if (route != null && route.getSideSecond() != null) {
            return new LatLng(route.getSideSecond().point);
        }
        return null;
    }

    @Override
    public ArrayList<Integer> getColorIndexes() {
        return route.passPointIndexes;
    }

    @Override
    public LineStatus getLineStatus() {
        return route.getLineStatus();
    }

    @Override
    public boolean isTrafficOn() {
        // True exactly while a RouteSource is set.
        return routeProxy != null;
    }

    @Override
    public String getRouteUid() {
        return "";
    }

    @Override
    public LatLng getViaPoint() {
        if (route != null && route.getSideFirst() != null) {
            return new LatLng(route.getSideFirst().point);
        }
        return null;
    }

    @Override
    public String getViaName() {
        if (route == null) {
            return null;
        }
        return route.routeKey;
    }

    @Override
    public byte[] getRawData() {
        if (route == null) {
            return null;
        }
        return route.rawDataB;
    }

    @Override
    public String getRouteSignature() {
        if (route == null) {
            return null;
        }
        return route.routeTag;
    }

    @Override
    public boolean isReroute() {
        if (route == null) {
            return false;
        }
        return route.isLocked;
    }

    @Override
    public byte[] getCompressedData() {
        if (route == null) {
            return null;
        }
        return route.rawDataA;
    }

    @Override
    public boolean isTollRoute() {
        return false;
    }

    @Override
    public String getTollText() {
        return null;
    }

    @Override
    public boolean isHighway() {
        return false;
    }

    public void setRouteStrategy(RouteStrategy routeStrategy) {
        this.routeStrategy = routeStrategy;
    }

    public void setOwnerId(String id) {
        ownerId = id;
    }

    @Override
    public void setRouteListener(RouteSource routeProxy) {
        // The log shows only whether the new source is null. Passing null clears the source, which
        // turns off isTrafficOn and both source branches.
        HWLog.i("hw", "NavigationPlanDescriptor setRouteProxy proxy:" + (routeProxy == null));
        this.routeProxy = routeProxy;
    }

    /**
     * Captures the pointer value of the given handle once at construction, using the inherited
     * getCPtr.
     */
    public static class NativeRouteHandle extends SWIGTYPE_p_void {
        public final long nativePtr;

        public NativeRouteHandle(SWIGTYPE_p_void nativeHandle) {
            nativePtr = getCPtr(nativeHandle);
        }

        public static long getNativePtr(NativeRouteHandle handle) {
            return handle.nativePtr;
        }
    }

    @Override
    public NaviManager.RouteStatusSource getSectionInfo(int segmentIndex) {
        if (route == null) {
            return null;
        }
        // The segment index is passed to getPassPointState, and a null state still yields an
        // adapter.
        return new LaneInfoAdapter(route.getProgress().getPassPointState(segmentIndex));
    }

    /**
     * Maps a PassPointState onto RouteStatusSource. With a null delegate it reports false for
     * isReady and -1 for each index and count.
     */
    public static class LaneInfoAdapter implements NaviManager.RouteStatusSource {
        public RouteProgress.PassPointState delegate;

        public LaneInfoAdapter(RouteProgress.PassPointState state) {
            this.delegate = state;
        }

        @Override
        public boolean isReady() {
            // Returns the delegate's isInvalid value as it is.
            return delegate != null ? delegate.isInvalid() : false;
        }

        @Override
        public int getRouteIndex() {
            return delegate != null ? delegate.getStartValue() : -1;
        }

        @Override
        public int getRouteCount() {
            return delegate != null ? delegate.getEndValue() : -1;
        }

        @Override
        public int getMaxRouteCount() {
            return delegate != null ? delegate.getPassPointId() : -1;
        }

    }

}
