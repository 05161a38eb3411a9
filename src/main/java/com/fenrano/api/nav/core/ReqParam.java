/*
 * Holds the settings for one navigation request as public fields, with a getter and a setter for
 * each and a nested builder that fills in one instance. Most fields start at Java defaults, but
 * naviPage starts at -1 and pageType starts at PageType.UNKNOWN. The builder changes its own
 * instance through the setters, and build() returns a copy made by the copy constructor, so each
 * built object is separate from the builder. That copy is shallow: objects such as the list, route
 * strategy and guide point are shared, not duplicated. Any new field must be added to the copy
 * constructor, toString and the builder, or it is silently dropped.
 */
package com.fenrano.api.nav.core;

import com.didi.hawiinav.v2.request.params.GuidePoint;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.navi.outer.json.PageType;

import java.util.List;

/**
 * The fields are public, so other code can read or change them directly without going through the
 * getters and setters, which add no checks.
 */
public class ReqParam {

    /**
     * 轻导航
     */
    public static final int NAVIPAGE_LIGHTNAVI = 0;
    /**
     * 全屏导航
     */
    public static final int NAVIPAGE_FULLNAVI = 1;
    /**
     * 多路线页
     */
    public static final int NAVIPAGE_MULTIROUTES = 2;

    /**
     * The fields without an initializer start at Java defaults: false for booleans, 0 for ints and
     * null for strings and objects.
     */
    public boolean autoNav;
    public String naviEngine;
    public String orderId;
    public int orderStage;
    public String dispatchId;
    public String dispatchType;
    public int source;
    public int bizType;
    public String passengerTraceId;
    public boolean requestExtendData;
    public boolean yawResidentialEnable;
    public boolean newAccidentBubbleEnable;
    public boolean isBTSScene;
    public boolean newVecEnlargeMapEnable;
    public String passengerId;
    /**
     * Starts as UNKNOWN rather than null, but setPageType and the builder accept null and will
     * overwrite it.
     */
    public PageType pageType = PageType.UNKNOWN;
    public String tripId;
    public String plateNumber;
    /**
     * Held by reference; a copy made by the copy constructor points to the same RouteStrategy
     * instance.
     */
    public RouteStrategy routeStrategy;
    public boolean isDolphin;
    /**
     * The default -1 matches none of the NAVIPAGE_ constants (0, 1, 2), so it marks that no page
     * was chosen.
     */
    public int naviPage = -1;
    public boolean manualStartPoint;
    /**
     * Stores the caller's list itself, so later changes to that list show up in every ReqParam
     * that was copied from it.
     */
    public List<NaviPoi> haitunPasswayList;
    /**
     * Shared by reference between an instance and its copies, like routeStrategy.
     */
    public GuidePoint guidePoint;

    /**
     * Boolean getters use the get prefix, including getIsBTSScene and getIsDolphin, and the copy
     * constructor reads the fields through them.
     */
    public boolean getAutoNav() {
        return autoNav;
    }

    public int getBizType() {
        return bizType;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public GuidePoint getGuidePoint() {
        return guidePoint;
    }

    /**
     * Returns the stored list itself, which may be null, so a caller that changes it also changes
     * this request.
     */
    public List<NaviPoi> getHaitunPasswayList() {
        return haitunPasswayList;
    }

    public boolean getIsBTSScene() {
        return isBTSScene;
    }

    public boolean getIsDolphin() {
        return isDolphin;
    }

    public boolean getManualStartPoint() {
        return manualStartPoint;
    }

    public String getNaviEngine() {
        return naviEngine;
    }

    /**
     * Returns -1 unless a page was set, and any int that was set, since setNaviPage does not check
     * the range.
     */
    public int getNaviPage() {
        return naviPage;
    }

    public boolean getNewAccidentBubbleEnable() {
        return newAccidentBubbleEnable;
    }

    public boolean getNewVecEnlargeMapEnable() {
        return newVecEnlargeMapEnable;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStage() {
        return orderStage;
    }

    /**
     * Returns UNKNOWN unless it was replaced, and null if null was set.
     */
    public PageType getPageType() {
        return pageType;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getPassengerTraceId() {
        return passengerTraceId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    /**
     * 请求扩展数据
     * */
    public boolean getRequestExtendData() {
        return requestExtendData;
    }

    public RouteStrategy getRouteStrategy() {
        return routeStrategy;
    }

    public int getSource() {
        return source;
    }

    public String getTripId() {
        return tripId;
    }

    public boolean getYawResidentialEnable() {
        return yawResidentialEnable;
    }

    /**
     * 是否自动导航
     */
    public void setAutoNav(boolean autoNav) {
        this.autoNav = autoNav;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public void setGuidePoint(GuidePoint guidePoint) {
        this.guidePoint = guidePoint;
    }

    /**
     * Keeps the reference as given, with no copy and no null check.
     */
    public void setHaitunPasswayList(List<NaviPoi> haitunPasswayList) {
        this.haitunPasswayList = haitunPasswayList;
    }

    public void setIsBTSScene(boolean isBTSScene) {
        this.isBTSScene = isBTSScene;
    }

    public void setIsDolphin(boolean isDolphin) {
        this.isDolphin = isDolphin;
    }

    public void setManualStartPoint(boolean manualStartPoint) {
        this.manualStartPoint = manualStartPoint;
    }

    public void setNaviEngine(String naviEngine) {
        this.naviEngine = naviEngine;
    }

    /**
     * Any int is stored; nothing limits the value to the NAVIPAGE_ constants.
     */
    public void setNaviPage(int naviPage) {
        this.naviPage = naviPage;
    }

    public void setNewAccidentBubbleEnable(boolean newAccidentBubbleEnable) {
        this.newAccidentBubbleEnable = newAccidentBubbleEnable;
    }

    public void setNewVecEnlargeMapEnable(boolean newVecEnlargeMapEnable) {
        this.newVecEnlargeMapEnable = newVecEnlargeMapEnable;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStage(int orderStage) {
        this.orderStage = orderStage;
    }

    /**
     * Null is accepted and replaces the UNKNOWN default.
     */
    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    /**
     * 乘客对应的traceid
     */
    public void setPassengerTraceId(String passengerTraceId) {
        this.passengerTraceId = passengerTraceId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * 请求扩展数据
     * */
    public void setRequestExtendData(boolean requestExtendData) {
        this.requestExtendData = requestExtendData;
    }

    public void setRouteStrategy(RouteStrategy routeStrategy) {
        this.routeStrategy = routeStrategy;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * 司乘trip id
     */
    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    /**
     * 是否开启小区偏航
     */
    public void setYawResidentialEnable(boolean yawResidentialEnable) {
        this.yawResidentialEnable = yawResidentialEnable;
    }

    @Override
    public String toString() {
        // Covers all 24 fields. String fields are wrapped in single quotes, so a null string
        // prints as 'null'. The list and the objects print through their own toString.
        return "ReqParam{" +
                "autoNav=" + autoNav +
                ", naviEngine='" + naviEngine + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderStage=" + orderStage +
                ", dispatchId='" + dispatchId + '\'' +
                ", dispatchType='" + dispatchType + '\'' +
                ", source=" + source +
                ", bizType=" + bizType +
                ", passengerTraceId='" + passengerTraceId + '\'' +
                ", requestExtendData=" + requestExtendData +
                ", yawResidentialEnable=" + yawResidentialEnable +
                ", newAccidentBubbleEnable=" + newAccidentBubbleEnable +
                ", isBTSScene=" + isBTSScene +
                ", newVecEnlargeMapEnable=" + newVecEnlargeMapEnable +
                ", passengerId='" + passengerId + '\'' +
                ", pageType=" + pageType +
                ", tripId='" + tripId + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", routeStrategy=" + routeStrategy +
                ", isDolphin=" + isDolphin +
                ", naviPage=" + naviPage +
                ", manualStartPoint=" + manualStartPoint +
                ", haitunPasswayList=" + haitunPasswayList +
                ", guidePoint=" + guidePoint +
                '}';
    }

    /**
     * Copies all 24 fields through the getters. Primitives and strings become independent values,
     * while the list, routeStrategy, guidePoint and pageType references are shared with the
     * source. Passing null throws NullPointerException on the first getter call.
     */
    public ReqParam(ReqParam reqParam) {
        this.autoNav = reqParam.getAutoNav();
        this.naviEngine = reqParam.getNaviEngine();
        this.orderId = reqParam.getOrderId();
        this.passengerId = reqParam.getPassengerId();
        this.orderStage = reqParam.getOrderStage();
        this.dispatchId = reqParam.getDispatchId();
        this.dispatchType = reqParam.getDispatchType();
        this.source = reqParam.getSource();
        this.bizType = reqParam.getBizType();
        this.passengerTraceId = reqParam.getPassengerTraceId();
        this.requestExtendData = reqParam.getRequestExtendData();
        this.yawResidentialEnable = reqParam.getYawResidentialEnable();
        this.newAccidentBubbleEnable = reqParam.getNewAccidentBubbleEnable();
        this.isBTSScene = reqParam.getIsBTSScene();
        this.newVecEnlargeMapEnable = reqParam.getNewVecEnlargeMapEnable();
        this.tripId = reqParam.getTripId();
        this.plateNumber = reqParam.getPlateNumber();
        this.routeStrategy = reqParam.getRouteStrategy();
        this.isDolphin = reqParam.getIsDolphin();
        this.naviPage = reqParam.getNaviPage();
        this.manualStartPoint = reqParam.getManualStartPoint();
        this.haitunPasswayList = reqParam.getHaitunPasswayList();
        this.guidePoint = reqParam.getGuidePoint();
        this.pageType = reqParam.getPageType();
    }

    /**
     * Leaves every field at its default, including naviPage at -1 and pageType at UNKNOWN.
     */
    public ReqParam() {
    }

    /**
     * Chaining methods set fields on the one ReqParam the builder owns, and each returns the
     * builder itself.
     */
    public static class ReqParamBuilder{

        /**
         * Public, so code outside the builder can change it between calls. Only build() separates
         * the result from later changes.
         */
        public ReqParam reqParam;

        public ReqParamBuilder() {
            reqParam = new ReqParam();
        }

        /**
         * Returns a fresh copy each time. For example, naviPage(1).build() gives a, then
         * naviPage(2).build() gives b, and a still has naviPage 1. The haitunPasswayList and
         * guidePoint references are shared between a and b.
         */
        public ReqParam build() {
            return new ReqParam(this.reqParam);
        }

        /**
         * Each chaining method passes its value to the matching setter and returns this.
         */
        public ReqParamBuilder autoNav(boolean autoNav) {
            reqParam.setAutoNav(autoNav);
            return this;
        }

        public ReqParamBuilder bizType(int bizType) {
            reqParam.setBizType(bizType);
            return this;
        }

        public ReqParamBuilder dispatchId(String dispatchId) {
            reqParam.setDispatchId(dispatchId);
            return this;
        }

        public ReqParamBuilder dispatchType(String dispatchType) {
            reqParam.setDispatchType(dispatchType);
            return this;
        }

        public ReqParamBuilder guidePoint(GuidePoint guidePoint) {
            reqParam.setGuidePoint(guidePoint);
            return this;
        }

        public ReqParamBuilder haitunPasswayList(List<NaviPoi> haitunPasswayList) {
            reqParam.setHaitunPasswayList(haitunPasswayList);
            return this;
        }

        public ReqParamBuilder isBTSScene(boolean isBTSScene) {
            reqParam.setIsBTSScene(isBTSScene);
            return this;
        }

        public ReqParamBuilder isDolphin(boolean isDolphin) {
            reqParam.setIsDolphin(isDolphin);
            return this;
        }

        public ReqParamBuilder manualStartPoint(boolean manualStartPoint) {
            reqParam.setManualStartPoint(manualStartPoint);
            return this;
        }

        public ReqParamBuilder naviEngine(String naviEngine) {
            reqParam.setNaviEngine(naviEngine);
            return this;
        }

        /**
         * Passes the value through unchecked, so values other than 0, 1 and 2 reach the built
         * request.
         */
        public ReqParamBuilder naviPage(int naviPage) {
            reqParam.setNaviPage(naviPage);
            return this;
        }

        public ReqParamBuilder newAccidentBubbleEnable(boolean newAccidentBubbleEnable) {
            reqParam.setNewAccidentBubbleEnable(newAccidentBubbleEnable);
            return this;
        }

        public ReqParamBuilder newVecEnlargeMapEnable(boolean newVecEnlargeMapEnable) {
            reqParam.setNewVecEnlargeMapEnable(newVecEnlargeMapEnable);
            return this;
        }

        public ReqParamBuilder orderId(String orderId) {
            reqParam.setOrderId(orderId);
            return this;
        }

        public ReqParamBuilder orderStage(int orderStage) {
            reqParam.setOrderStage(orderStage);
            return this;
        }

        /**
         * Passing null here makes the built request's pageType null instead of UNKNOWN.
         */
        public ReqParamBuilder pageType(PageType pageType) {
            reqParam.setPageType(pageType);
            return this;
        }

        public ReqParamBuilder passengerId(String passengerId) {
            reqParam.setPassengerId(passengerId);
            return this;
        }

        public ReqParamBuilder passengerTraceId(String passengerTraceId) {
            reqParam.setPassengerTraceId(passengerTraceId);
            return this;
        }

        public ReqParamBuilder plateNumber(String plateNumber) {
            reqParam.setPlateNumber(plateNumber);
            return this;
        }

        public ReqParamBuilder requestExtendData(boolean requestExtendData) {
            reqParam.setRequestExtendData(requestExtendData);
            return this;
        }

        public ReqParamBuilder routeStrategy(RouteStrategy routeStrategy) {
            reqParam.setRouteStrategy(routeStrategy);
            return this;
        }

        public ReqParamBuilder source(int source) {
            reqParam.setSource(source);
            return this;
        }

        public ReqParamBuilder tripId(String tripId) {
            reqParam.setTripId(tripId);
            return this;
        }

        public ReqParamBuilder yawResidentialEnable(boolean yawResidentialEnable) {
            reqParam.setYawResidentialEnable(yawResidentialEnable);
            return this;
        }

    }
}
