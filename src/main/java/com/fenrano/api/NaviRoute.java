/*
 * Describes one computed route as a query interface. It exposes identity and timing (uid, id,
 * distance, time, ETA), geometry (coordinates, shape points, and start, end and via points),
 * traffic and toll data, and per-point detail lists. The nested RoadSegment, NamedRoutePoint,
 * SpeedLimitPoint and RoutePoint classes are plain field holders that pair positions or spans with
 * int indexes. setRouteListener is the only setter. getFutureTraffic, getRouteExtraInfo and
 * getBubbleParams2 are @Nullable, so callers must check their results.
 */
package com.fenrano.api;

import androidx.annotation.Nullable;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 单路线实体
 */
public interface NaviRoute {

    /**
     * getRouteUid
     */
    String getRouteUid();

    int getRequestType();

    /**
     * 路线名称
     **/
    String getRouteId();

    /**
     * 路线长度
     */
    long getDistance();

    /**
     * 耗时
     */
    int getTime();

    int getLightCnt();

    /**
     * setRouteListener
     */
    void setRouteListener(RouteSource routeSource);

    /**
     * getSegmentIndex
     */
    int getSegmentIndex(int index);

    /**
     * Looks up by an int index and answers through NaviManager.RouteStatusSource, the same type
     * getRoadStatus returns without an index.
     */
    NaviManager.RouteStatusSource getSectionInfo(int index);

    /**
     * getRouteType
     */
    int getRouteType();

    /**
     * 路线颜色索引的数组
     */
    ArrayList<Integer> getColorIndexes();

    /**
     * getRouteCoords
     */
    ArrayList<LatLng> getRouteCoords();

    /**
     * 返回多点
     */
    List<LatLng> getShapePoints();

    String getTrafficText();

    List<RouteSectionWithName> getSectionNames();

    /** 获取ng端的路况开启状态* */
    LineStatus getLineStatus();

    /** 获取ng端的数据 * */
    NaviManager.RouteStatusSource getRoadStatus();

    /** isTrafficOn * */
    boolean isTrafficOn();

    /**
     * 红绿灯点
     */
    ArrayList<ToastInfo> getTrafficLights();

    /**
     * 监控点
     */
    ArrayList<ToastInfo> getTrafficCameras();

    List<String> getRoadNames();

    int getTollCost();

    /** The route's labels, as the navigation path shows them. */
    String getLabels();

    /** The restriction title type of the route (read by Converter into DMapRestrictionInfo). */
    int getRestrictionInfo();

    List<NavigationNodeDescriptor> getWayPoints();

    @Nullable
    FutureTrafficDescriptor getFutureTraffic();

    long getEtaTimestamp();

    /**
     * 推荐路线增加了事件点
     */
    List<NaviEvent> getEventList();

    LatLng getDestPoint();

    /**
     * 获取起点坐标
     */
    LatLng getStartPoint();

    /**
     * 目的地坐标
     */
    LatLng getEndPoint();

    /**
     * 起点名称
     */
    String getStartName();

    /**
     * 目的地名称
     */
    String getDestName();

    /**
     * 目的地地址
     */
    String getDestAddress();

    /**
     * isTollRoute
     */
    boolean isTollRoute();

    /**
     * getTollText
     */
    String getTollText();

    /** 获取ng端的数据 * */
    List<RouteIntersectionInfo> getIntersections();

    /**
     * @return 获取事件个数
     */
    int getEventCount();

    int getRouteColorIndex();

    int getNaviTime();

    String getViaName();

    LatLng getViaPoint();

    /**
     * Raw bytes, kept separate from the compressed form returned by getCompressedData.
     */
    byte[] getRawData();

    /**
     * 是否使用了继承路线
     */
    boolean isInheritSuccess();

    /**
     * 获取路线的签名
     */
    String getRouteSignature();

    /**
     * 获取压缩后的路线数据
     */
    byte[] getCompressedData();

    boolean isReroute();

    boolean isHighway();

    /**
     * 获取路线创建的时间
     */
    long getCreateTime();

    /**
     * 路线事件ID
     */
    String getAvoidEventId();

    @Nullable
    RouteExtraInfo getRouteExtraInfo();

    /**
     * Nested classes of an interface are implicitly public static, so these holders are created
     * without a route instance. RoadSegment marks a span by startIndex and endIndex and attaches
     * per-span attributes to it.
     */
    class RoadSegment {
        public int direction;
        public int startIndex;
        public int endIndex;
        public boolean isTunnel;
        public long linkId;
        public int segmentLength;
        public int roadType;
        public String roadName;
        public int etaSpeed;
        public int trafficStatus;
        public int linkType;
        public boolean isMainRoad;
    }

    class NamedRoutePoint {
        public LatLng position;
        public int pointIndex;
        public int type;
        public String pointName;
    }

    /**
     * Holds the same position and pointIndex pair as NamedRoutePoint, with an int speed value in
     * place of a name.
     */
    class SpeedLimitPoint {
        public LatLng position;
        public int pointIndex;
        public int type;
        public int limitSpeedValue;
    }

    /**
     * Smallest holder: just a position and its index.
     */
    class RoutePoint {
        public LatLng position;
        public int pointIndex;
    }

    List<SpeedLimitPoint> getSpeedLimitPoints();

    List<NamedRoutePoint> getNamedPoints();

    List<RoutePoint> getRoutePoints();

    List<RoadSegment> getRoadSegments();

    @Nullable
    List<ClickBlockBubbleParam> getBubbleParams2();
}
