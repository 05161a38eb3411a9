// Stand-in for the DiDi navigation engine's route (not served by any registry): the straight route through the points
// it is given, one road segment long, its length the sum of the straight distances between them and its time that
// length at a city driving speed (30 km/h). It carries no traffic, lights, cameras, names or events.
package com.didi.hawiinav.outer.navigation;

import androidx.annotation.Nullable;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;
import java.util.ArrayList;
import java.util.List;
import com.fenrano.api.*;

import java.util.concurrent.atomic.AtomicLong;

public class StraightRoute implements NaviRoute {
    public static final double SPEED_METRES_PER_SECOND = 30 / 3.6;
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final List<LatLng> points;
    private final long distance;
    private final String routeId = String.valueOf(NEXT_ID.getAndIncrement());
    private final long createTime = System.currentTimeMillis();

    /** {@code points}: the start, any way points and the destination, in order (at least two). */
    public StraightRoute(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        this.distance = Math.round(RouteDistance.calculateDistance(this.points, 0, this.points.size() - 1, 0, 0));
    }

    @Override
    public String getRouteUid() {
        return routeId;
    }

    @Override
    public int getRequestType() {
        return 0;
    }

    @Override
    public String getRouteId() {
        return routeId;
    }

    @Override
    public long getDistance() {
        return distance;
    }

    @Override
    public int getTime() {
        return (int) Math.round(distance / SPEED_METRES_PER_SECOND);
    }

    @Override
    public int getLightCnt() {
        return 0;
    }

    @Override
    public void setRouteListener(RouteSource routeSource) {
    }

    @Override
    public int getSegmentIndex(int index) {
        return 0;
    }

    @Override
    public NaviManager.RouteStatusSource getSectionInfo(int index) {
        return null;
    }

    @Override
    public int getRouteType() {
        return 0;
    }

    @Override
    public ArrayList<Integer> getColorIndexes() {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<LatLng> getRouteCoords() {
        return new ArrayList<>(points);
    }

    @Override
    public List<LatLng> getShapePoints() {
        return new ArrayList<>(points);
    }

    @Override
    public String getTrafficText() {
        return null;
    }

    @Override
    public List<RouteSectionWithName> getSectionNames() {
        return new ArrayList<>();
    }

    @Override
    public LineStatus getLineStatus() {
        return null;
    }

    @Override
    public NaviManager.RouteStatusSource getRoadStatus() {
        return null;
    }

    @Override
    public boolean isTrafficOn() {
        return false;
    }

    @Override
    public ArrayList<ToastInfo> getTrafficLights() {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<ToastInfo> getTrafficCameras() {
        return new ArrayList<>();
    }

    @Override
    public List<String> getRoadNames() {
        return new ArrayList<>();
    }

    @Override
    public int getTollCost() {
        return 0;
    }

    @Override
    public String getLabels() {
        return "";
    }

    @Override
    public int getRestrictionInfo() {
        return 0;
    }

    @Override
    public List<NavigationNodeDescriptor> getWayPoints() {
        return new ArrayList<>();
    }

    @Override
    public FutureTrafficDescriptor getFutureTraffic() {
        return null;
    }

    @Override
    public long getEtaTimestamp() {
        return createTime + getTime() * 1000L;
    }

    @Override
    public List<NaviEvent> getEventList() {
        return new ArrayList<>();
    }

    @Override
    public LatLng getDestPoint() {
        return points.get(points.size() - 1);
    }

    @Override
    public LatLng getStartPoint() {
        return points.get(0);
    }

    @Override
    public LatLng getEndPoint() {
        return points.get(points.size() - 1);
    }

    @Override
    public String getStartName() {
        return null;
    }

    @Override
    public String getDestName() {
        return null;
    }

    @Override
    public String getDestAddress() {
        return null;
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
    public List<RouteIntersectionInfo> getIntersections() {
        return new ArrayList<>();
    }

    @Override
    public int getEventCount() {
        return 0;
    }

    @Override
    public int getRouteColorIndex() {
        return 0;
    }

    @Override
    public int getNaviTime() {
        return getTime();
    }

    @Override
    public String getViaName() {
        return null;
    }

    @Override
    public LatLng getViaPoint() {
        return null;
    }

    @Override
    public byte[] getRawData() {
        return null;
    }

    @Override
    public boolean isInheritSuccess() {
        return false;
    }

    @Override
    public String getRouteSignature() {
        return null;
    }

    @Override
    public byte[] getCompressedData() {
        return null;
    }

    @Override
    public boolean isReroute() {
        return false;
    }

    @Override
    public boolean isHighway() {
        return false;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String getAvoidEventId() {
        return null;
    }

    @Override
    public RouteExtraInfo getRouteExtraInfo() {
        return null;
    }

    @Override
    public List<SpeedLimitPoint> getSpeedLimitPoints() {
        return new ArrayList<>();
    }

    @Override
    public List<NamedRoutePoint> getNamedPoints() {
        return new ArrayList<>();
    }

    @Override
    public List<RoutePoint> getRoutePoints() {
        return new ArrayList<>();
    }

    @Override
    public List<RoadSegment> getRoadSegments() {
        NaviRoute.RoadSegment segment = new NaviRoute.RoadSegment();
        segment.startIndex = 0;
        segment.endIndex = points.size() - 1;
        segment.segmentLength = (int) distance;
        List<NaviRoute.RoadSegment> segments = new ArrayList<>();
        segments.add(segment);
        return segments;
    }

    @Override
    public List<ClickBlockBubbleParam> getBubbleParams2() {
        return null;
    }
}

