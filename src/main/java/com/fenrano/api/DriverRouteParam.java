/*
 * Carries every input for one route-planning request: endpoints, via and pass points, order and
 * trip identifiers, authentication data, city ids and request flags. Callers fill a ParamBuilder
 * through chained setters. build then hands it to a private constructor, which forwards each
 * builder field in a fixed positional order to the public all-arguments constructor. Most fields
 * are final once built, but several destination, plate, trip, city and flag fields stay writable.
 * WayPoint and AuthInfo are small nested holders with their own defaults. hasFromAndTo and
 * toString help callers check and log a request.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.PageType;

import java.util.List;

/**
 * 路线规划请求参数封装类
 */

public class DriverRouteParam
{
    /**
     * 目的地名称
     */
    public String toName = "";

    /**
     * Final fields are fixed at construction, but list and object fields still point at whatever
     * the builder held. Their contents can change later if the caller edits those objects.
     */
    public final String orderId;
    public final String phoneNum;
    public final int orderStage;
    public final int bizType;
    public final LocationInfo fromPoint;
    public final LocationInfo toPoint;
    public final int source;
    public final String ticket;
    public final String driverId;
    public final String passengerId;
    public final String clientVersion;
    public final boolean autoNav;
    public final String naviEngine;
    public final String traverId;
    public final String dispatchId;
    public final String dispatchType;
    public final String poiId;
    public final String poiName;
    public final List<WayPoint> wayPoints;
    public final List<LocationInfo> passPoints;
    public final String multiRouteTraceId;
    public final String cityId;
    /**
     * toUid, toName, toChooseFlag, requestExtendData, plateNumber, tripId, the two city ids,
     * vehicleInfo and needRoutePlan are not final and can be reassigned after build. The
     * constructor always overwrites their initializers, so the empty-string defaults here never
     * survive construction.
     */
    public String toUid = "";
    public boolean requestExtendData;
    /**
     * 目的地是否可选
     */
    public String toChooseFlag = "";
    public final boolean manualStartPoint;
    public final int pointSource;
    public String plateNumber = "";
    public String tripId = "";
    public final PageType pageType;
    public final AuthInfo authInfo;
    public String fromCityId;
    public String toCityId;
    public String vehicleInfo;
    public final long routeIdForInherit;
    public boolean needRoutePlan;
    /**
     * True only when both endpoints are non-null. It checks nothing about way points, pass points
     * or the coordinates themselves.
     */
    public boolean hasFromAndTo(){
        return fromPoint != null && toPoint != null;
    }

    /**
     * Logging form tagged DriverRouteParamReq. It leaves out phoneNum, passengerId, plateNumber,
     * passPoints, pageType, authInfo, routeIdForInherit and needRoutePlan. Endpoints and way
     * points print through their own toString.
     */
    @Override
    public String toString() {
        return "DriverRouteParamReq{" +
                "orderId='" + orderId + '\'' +
                ", orderStage=" + orderStage +
                ", bizType=" + bizType +
                ", source=" + source +
                ", ticket='" + ticket + '\'' +
                ", driverId='" + driverId + '\'' +
                ", clientVersion='" + clientVersion + '\'' +
                ", autoNav=" + autoNav +
                ", naviEngine='" + naviEngine + '\'' +
                ", traverId='" + traverId + '\'' +
                ", dispatchid='" + dispatchId + '\'' +
                ", dispatchtype='" + dispatchType + '\'' +
                ", poiId='" + poiId + '\'' +
                ", poiName='" + poiName + '\'' +
                ", multiRouteTraceId='" + multiRouteTraceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", from=" + fromPoint +
                ", to=" + toPoint +
                ", toName='" + toName + '\'' +
                ", toUID='" + toUid + '\'' +
                ", toChooseFlag='" + toChooseFlag + '\'' +
                ", tripId='" + tripId + '\'' +
                ", wayPoints=" + wayPoints +
                ", requestExtendData=" + requestExtendData +
                ", manualStartPoint=" + manualStartPoint +
                ", pointSource=" + pointSource +
                ", fromCityId='" + fromCityId + '\'' +
                ", toCityId='" + toCityId + '\'' +
                ", vehicleInfo='" + vehicleInfo + '\'' +
                '}';
    }

    /**
     * Identity data for the request. Every string starts as unknown and orderSource as 1, so an
     * AuthInfo created and never edited still carries those values.
     */
    public static final class AuthInfo {
        public String thirdPartyUid = "unknown";
        public String thirdPartyOid = "unknown";
        public String openUid = "unknown";
        public String openOid = "unknown";
        public int orderSource = 1;
    }
    /**
     * One stop along the route. The point starts null, the estimated time, type and status start
     * at -1, and the name, UID and address start empty until a caller fills them.
     */
    public static final class WayPoint {
        public LatLng point;
        public long estimatedTime = -1L;
        public int wayPointType = -1;
        public int wayPointStatus = -1;
        public String wayPointName = "";
        public String UID = "";
        public String wayPointAddress = "";

        public WayPoint() {
        }
    }

    /**
     * Forwards all 37 builder fields positionally to the public constructor. Many neighbouring
     * parameters share the type String or boolean, so a swapped argument here still compiles and
     * silently mixes fields up. Keep this list in step with the public signature.
     */
    private DriverRouteParam(ParamBuilder builder) {
        this(builder.fromPoint, builder.toPoint,builder.wayPoints, builder.orderId, builder.phoneNum, builder.orderStage, builder.bizType,
                builder.source, builder.ticket, builder.driverId, builder.passengerId, builder.clientVersion,
                builder.autoNav, builder.traverId, builder.naviEngine, builder.dispatchId, builder.dispatchType,
                builder.poiId, builder.poiName, builder.multiRouteTraceId, builder.cityId,builder.requestExtendData,
                builder.toName, builder.toUid, builder.toChooseFlag, builder.plateNumber, builder.tripId,builder.manualStartPoint,builder.pointSource,builder.pageType,builder.authInfo,builder.passPoints,builder.routeIdForInherit,builder.fromCityId, builder.toCityId, builder.vehicleInfo, builder.needRoutePlan);
    }

    /**
     * Stores each argument unchanged except the phone number, with no null checks or copies.
     * Callers that bypass ParamBuilder get none of its defaults, so a null pageType or toName
     * stays null.
     */
    public DriverRouteParam(LocationInfo from
            , LocationInfo to
            ,List<WayPoint> wayPoints
            , String orderId
            , String phoneNum
            , int orderStage
            , int bizType
            , int source
            , String ticket
            , String driverId
            , String passengerId
            , String clientVersion
            , boolean autoNav
            , String traverId
            , String naviEngine
            , String dispatchId
            , String dispatchType
            , String poiId
            , String poiName
            , String multiRouteTraceId
            , String cityId
            , boolean requestExtendData
            , String toName
            , String toUid
            , String toChooseFlag
            , String plateNumber
            , String tripId
            , boolean manualStartPoint
            , int pointSource
            , PageType pageType
            , AuthInfo authInfo
            , List<LocationInfo> passPoints,
                               long routeIdForInherit, String fromCityId, String toCityId, String vehicleInfo, boolean needRoutePlan) {
        this.orderId = orderId;
        // 传入值不使用，固定置空
        this.phoneNum = "";
        this.orderStage = orderStage;
        this.bizType = bizType;
        this.fromPoint = from;
        this.toPoint = to;
        this.source = source;
        this.ticket = ticket;
        this.driverId = driverId;
        this.passengerId = passengerId;
        this.clientVersion = clientVersion;
        // Only the list reference is kept, so the request and the caller share one list of way
        // points. The same holds for passPoints.
        this.wayPoints = wayPoints;
        this.autoNav = autoNav;
        this.traverId = traverId;
        this.naviEngine = naviEngine;
        this.dispatchId = dispatchId;
        this.dispatchType = dispatchType;
        this.poiId = poiId;
        this.poiName = poiName;
        this.multiRouteTraceId = multiRouteTraceId;
        this.cityId = cityId;
        this.requestExtendData = requestExtendData;
        this.toName = toName;
        this.toUid = toUid;
        this.toChooseFlag = toChooseFlag;
        this.plateNumber = plateNumber;
        this.tripId = tripId;
        this.manualStartPoint = manualStartPoint;
        this.pointSource = pointSource;
        this.pageType = pageType;
        this.authInfo = authInfo;
        this.passPoints = passPoints;
        this.routeIdForInherit = routeIdForInherit;
        this.fromCityId = fromCityId;
        this.toCityId = toCityId;
        this.vehicleInfo = vehicleInfo;
        this.needRoutePlan = needRoutePlan;
    }


    /**
     * Mutable collector for one request, whose setters all return the builder so calls chain.
     * Unset fields keep Java defaults (null, 0 or false), except pageType, which starts as
     * UNKNOWN, and toName, toUid and toChooseFlag, which start empty. build requires no field, so
     * missing endpoints show up only through hasFromAndTo.
     */
    public static final class ParamBuilder {
        public LocationInfo fromPoint;
        public LocationInfo toPoint;
        public List<WayPoint> wayPoints;
        public List<LocationInfo> passPoints;
        public PageType pageType = PageType.UNKNOWN;
        public String toName = "";
        public String toUid = "";
        public String toChooseFlag = "";
        /**
         * Left null unless setAuthInfo is called, so the AuthInfo defaults apply only when the
         * caller creates one.
         */
        public AuthInfo authInfo;
        public boolean manualStartPoint;
        public boolean requestExtendData;

        // 服务单号
        public String orderId;
        public String phoneNum;
        // 订单状态
        public int orderStage = 0;
        // 业务类型
        public int bizType = 0;
        public int source = 0;
        // 鉴权票据
        public String ticket;
        public String traverId;
        public String naviEngine;
        // 司机ID
        public String driverId;
        // 乘客ID
        public String passengerId;
        // 端版本
        public String clientVersion;
        // 自动导航
        public boolean autoNav = false;
        // 派单ID
        public String dispatchId;
        // 派单类型
        public String dispatchType;
        // poi id
        public String poiId;
        // poi name
        public String poiName;
        // 多路线id
        public String multiRouteTraceId;
        // 城市Id
        public String cityId;
        // tripId
        public String tripId;
        // 点来源
        public int pointSource;
        // plateNumber
        public String plateNumber;
        public String fromCityId;
        public String toCityId;
        public String vehicleInfo;
        public long routeIdForInherit;
        public boolean needRoutePlan;

        public ParamBuilder() {
        }

        public ParamBuilder setFromPoint(LocationInfo mPoint) {
            this.fromPoint = mPoint;
            return this;
        }

        public ParamBuilder setToPoint(LocationInfo mPoint) {
            this.toPoint = mPoint;
            return this;
        }

        public ParamBuilder setWayPoints(List<WayPoint> wayPoints) {
            this.wayPoints = wayPoints;
            return this;
        }

        public ParamBuilder setPageType(PageType pageType) {
            this.pageType = pageType;
            return this;
        }

        public ParamBuilder setPassPoints(List<LocationInfo> passPoints) {
            this.passPoints = passPoints;
            return this;
        }

        public ParamBuilder setManualStartPoint(boolean manualStartPoint) {
            this.manualStartPoint = manualStartPoint;
            return this;
        }

        public ParamBuilder setAutoNav(boolean autoNav) {
            this.autoNav = autoNav;
            return this;
        }

        public ParamBuilder setDriverId(String driverid) {
            this.driverId = driverid;
            return this;
        }

        public ParamBuilder setPassengerId(String passengerId) {
            this.passengerId = passengerId;
            return this;
        }

        public ParamBuilder setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
            return this;
        }

        public ParamBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * Takes a boxed Integer and unboxes it into the int field, so passing null throws a
         * NullPointerException. setBizType below behaves the same way.
         */
        public ParamBuilder setOrderStage(Integer orderStage) {
            this.orderStage = orderStage;
            return this;
        }

        public ParamBuilder setBizType(Integer bizType) {
            this.bizType = bizType;
            return this;
        }

        public ParamBuilder setSource(int source) {
            this.source = source;
            return this;
        }

        public ParamBuilder setTicket(String ticket) {
            this.ticket = ticket;
            return this;
        }

        public ParamBuilder setTraverId(String traverId) {
            this.traverId = traverId;
            return this;
        }

        public ParamBuilder setNaviEngine(String naviEngine) {
            this.naviEngine = naviEngine;
            return this;
        }

        public ParamBuilder setClientVersion(String clientVersion) {
            this.clientVersion = clientVersion;
            return this;
        }

        public ParamBuilder setDispatchId(String dispatchId) {
            this.dispatchId = dispatchId;
            return this;
        }

        public ParamBuilder setDispatchType(String dispatchType) {
            this.dispatchType = dispatchType;
            return this;
        }

        public ParamBuilder setPoiId(String poiId) {
            this.poiId = poiId;
            return this;
        }

        public ParamBuilder setPoiName(String poiName) {
            this.poiName = poiName;
            return this;
        }

        public ParamBuilder setMultiRouteTraceId(String multiRouteTraceId) {
            this.multiRouteTraceId = multiRouteTraceId;
            return this;
        }

        public ParamBuilder setCityId(String cityId) {
            this.cityId = cityId;
            return this;
        }

        public ParamBuilder setRequestExtendData(boolean requestExtendData) {
            this.requestExtendData = requestExtendData;
            return this;
        }

        public ParamBuilder setToName(String toName) {
            this.toName = toName;
            return this;
        }

        public ParamBuilder setToUid(String toUid) {
            this.toUid = toUid;
            return this;
        }

        public ParamBuilder setToChooseFlag(String toChooseFlag) {
            this.toChooseFlag = toChooseFlag;
            return this;
        }

        public ParamBuilder setTripId(String tripId) {
            this.tripId = tripId;
            return this;
        }

        public ParamBuilder setPointSource(int pointSource) {
            this.pointSource = pointSource;
            return this;
        }

        public ParamBuilder setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
            return this;
        }

        public ParamBuilder setAuthInfo(AuthInfo authInfo) {
            this.authInfo =authInfo;
            return this;
        }

        public ParamBuilder setRouteIdForInherit(long routeId) {
            this.routeIdForInherit = routeId;
            return this;
        }

        public ParamBuilder setFromCityId(String id) {
            this.fromCityId = id;
            return this;
        }

        public ParamBuilder setToCityId(String id) {
            this.toCityId = id;
            return this;
        }

        public ParamBuilder setVehicleInfo(String info) {
            this.vehicleInfo = info;
            return this;
        }

        public ParamBuilder setNeedRoutePlan(boolean needRoutePlan) {
            this.needRoutePlan = needRoutePlan;
            return this;
        }

        /**
         * Each call returns a new request from the builder's current state. Lists, AuthInfo and
         * LocationInfo objects are shared with the builder rather than copied.
         */
        @NonNull
        public DriverRouteParam build()
        {
            return new DriverRouteParam(this);
        }
    }
}
