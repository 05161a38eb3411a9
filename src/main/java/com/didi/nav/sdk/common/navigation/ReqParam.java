/*
 * Collects the parameters of a navigation request in one mutable object and offers a nested fluent
 * builder that fills it. Callers either set the public fields and setters on a ReqParam directly,
 * or chain builder calls and finish with build(). The builder keeps one private-in-practice
 * ReqParam and edits it in place, and build() hands back a field-by-field copy made by the copy
 * constructor. Primitive and String values are fixed in that copy, while lists, the texture array
 * and other object fields still point at the instances the caller passed in. toString prints every
 * field for logging.
 */
package com.didi.nav.sdk.common.navigation;

import com.didi.hawiinav.v2.request.params.GuidePoint;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.navi.outer.json.PageType;
import com.fenrano.api.LocationInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Every field is public and also has a getter and setter, so code can bypass the accessors, and
 * none of the setters checks or converts its argument. Fields with an initializer below hold that
 * value after either constructor. The rest start at the Java defaults: false, 0, or null.
 */
public class ReqParam {
    /**
     * Named values for naviPage. Nothing in this class checks naviPage against them; the field
     * starts at -1, which is none of the three.
     */
    public static final int NAVIPAGE_LIGHTNAVI = 0;
    public static final int NAVIPAGE_FULLNAVI = 1;
    public static final int NAVIPAGE_MULTIROUTES = 2;

    /**
     * Starts as UNKNOWN rather than null, so a ReqParam that never had a page type set still
     * prints a real enum value in toString.
     */
    public PageType pageType = PageType.UNKNOWN; // 页面类型
    /**
     * -1 marks a page that was never chosen, since the defined page constants start at 0.
     */
    public int naviPage = -1;
    /**
     * Road names are shown unless a caller turns them off; the builder starts from this true value
     * as well.
     */
    public boolean isShowRoadName = true;
    /**
     * The third-party and open identifiers start as empty strings, not null, so a caller can read
     * them without a null check until someone explicitly sets null.
     */
    public String thirdPartyUid = "";
    public String thirdPartyOid = "";
    public String openOid = "";
    public String openUid = "";
    /**
     * Defaults to 1 rather than 0, so an unset order source is not the int default.
     */
    public int orderSource = 1;
    /**
     * 8000 ms means the zoom level comes back 8 seconds after an intersection enlargement unless a
     * caller sets another delay.
     */
    public long navZoomBackDelay = 8000; // 路口放大后恢复缩放级别延时时间(ms)
    public boolean isSettingMenuEnabled = true; // 是否显示导航中的设置菜单
    public boolean isRouteListButtonShow = true; // 是否显示导航中的路线偏好
    /**
     * Defaults to 15; setNavigationLineWidth stores any int, including zero or negatives.
     */
    public int navigationLineWidth = 15; // 设置导航中的线宽
    /**
     * This and every field below without an initializer starts as false, 0 or null, and the copy
     * constructor carries those values across unchanged.
     */
    public boolean autoNav;
    public String naviEngine;
    public String orderId;
    public String passengerId;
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
    public String tripId;
    public String plateNumber;
    public RouteStrategy routeStrategy;
    public boolean isDolphin;
    public boolean manualStartPoint;
    /**
     * Held by reference; edits to the caller's list after it is set show up here and in any copy
     * made from this object.
     */
    public List<NaviPoi> haitunPasswayList;
    public GuidePoint guidePoint;
    public List<LocationInfo> historyGps;
    public boolean isNeedAllVoice;
    /**
     * Null until set; toString prints "null" for it through Arrays.toString.
     */
    public String[] routeTexture = null;// 路线纹理ID
    /**
     * Zero when no route id was supplied, because a long field defaults to 0.
     */
    public long routeIdForInherit;
    public String vehicleInfoJson;
    public boolean needAvoidRestrict;
    public boolean isRotateGesturesEnabled; // 是否可以通过手势旋转地图

    /**
     * Leaves every field at the defaults declared above; the builder relies on this to start from
     * those defaults.
     */
    public ReqParam() {
    }

    /**
     * Copies each field from the source through its getter. Passing null throws
     * NullPointerException at the first getter call. A subclass that overrides a getter changes
     * what ends up in the copy.
     */
    public ReqParam(ReqParam reqParam) {
        // The order of these assignments does not matter, since each one reads the source and
        // writes only this object.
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
        // Only the list reference is copied, so the source and the copy share the same list and
        // its elements.
        this.haitunPasswayList = reqParam.getHaitunPasswayList();
        // guidePoint, routeStrategy, historyGps and similar object fields are likewise shared with
        // the source, not cloned.
        this.guidePoint = reqParam.getGuidePoint();
        this.pageType = reqParam.getPageType();
        this.isShowRoadName = reqParam.isShowRoadName();
        this.thirdPartyOid = reqParam.getThirdPartyOid();
        this.thirdPartyUid = reqParam.getThirdPartyUid();
        this.openOid = reqParam.getOpenOid();
        this.openUid = reqParam.getOpenUid();
        this.orderSource = reqParam.getOrderSource();
        this.navZoomBackDelay = reqParam.getNavZoomBackDelay();
        this.isSettingMenuEnabled = reqParam.isSettingMenuEnabled();
        this.isRouteListButtonShow = reqParam.isRouteListButtonShow();
        this.navigationLineWidth = reqParam.getNavigationLineWidth();
        this.historyGps = reqParam.getHistoryGps();
        this.isNeedAllVoice = reqParam.isNeedAllVoice();
        // The array itself is shared; writing an element through one object changes what the other
        // sees.
        this.routeTexture = reqParam.getRouteTexture();
        this.routeIdForInherit = reqParam.getRouteIdForInherit();
        this.vehicleInfoJson = reqParam.getVehicleInfoJson();
        this.needAvoidRestrict = reqParam.isNeedAvoidRestrict();
        this.isRotateGesturesEnabled = reqParam.isRotateGesturesEnabled();
    }

    /**
     * Getter and setter pairs from here on read or write one field each, with no validation,
     * defaulting or side effects.
     */
    public boolean getAutoNav() {
        return autoNav;
    }

    public void setAutoNav(boolean autoNav) {
        this.autoNav = autoNav;
    }

    public String getNaviEngine() {
        return naviEngine;
    }

    public void setNaviEngine(String naviEngine) {
        this.naviEngine = naviEngine;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public int getOrderStage() {
        return orderStage;
    }

    public void setOrderStage(int orderStage) {
        this.orderStage = orderStage;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getPassengerTraceId() {
        return passengerTraceId;
    }

    public void setPassengerTraceId(String passengerTraceId) {
        this.passengerTraceId = passengerTraceId;
    }

    public boolean getRequestExtendData() {
        return requestExtendData;
    }

    public void setRequestExtendData(boolean requestExtendData) {
        this.requestExtendData = requestExtendData;
    }

    public boolean getYawResidentialEnable() {
        return yawResidentialEnable;
    }

    public void setYawResidentialEnable(boolean yawResidentialEnable) {
        this.yawResidentialEnable = yawResidentialEnable;
    }

    public boolean getNewAccidentBubbleEnable() {
        return newAccidentBubbleEnable;
    }

    public void setNewAccidentBubbleEnable(boolean newAccidentBubbleEnable) {
        this.newAccidentBubbleEnable = newAccidentBubbleEnable;
    }

    public boolean getIsBTSScene() {
        return isBTSScene;
    }

    public void setIsBTSScene(boolean isBTSScene) {
        this.isBTSScene = isBTSScene;
    }

    public boolean getNewVecEnlargeMapEnable() {
        return newVecEnlargeMapEnable;
    }

    public void setNewVecEnlargeMapEnable(boolean newVecEnlargeMapEnable) {
        this.newVecEnlargeMapEnable = newVecEnlargeMapEnable;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public RouteStrategy getRouteStrategy() {
        return routeStrategy;
    }

    public void setRouteStrategy(RouteStrategy routeStrategy) {
        this.routeStrategy = routeStrategy;
    }

    public boolean getIsDolphin() {
        return isDolphin;
    }

    public void setIsDolphin(boolean isDolphin) {
        this.isDolphin = isDolphin;
    }

    /**
     * Returns -1 when no page was ever set.
     */
    public int getNaviPage() {
        return naviPage;
    }

    /**
     * Stores any int, so values other than the three page constants are kept as given.
     */
    public void setNaviPage(int naviPage) {
        this.naviPage = naviPage;
    }

    public boolean getManualStartPoint(){
        return manualStartPoint;
    }

    public void setManualStartPoint(boolean manualStartPoint) {
        this.manualStartPoint = manualStartPoint;
    }

    public List<NaviPoi> getHaitunPasswayList() {
        return haitunPasswayList;
    }

    /**
     * Stores the caller's list without copying it; null is accepted and stays null.
     */
    public void setHaitunPasswayList(final List<NaviPoi> haitunPasswayList) {
        this.haitunPasswayList = haitunPasswayList;
    }

    public GuidePoint getGuidePoint() {
        return guidePoint;
    }

    public void setGuidePoint(final GuidePoint guidePoint) {
        this.guidePoint = guidePoint;
    }

    public PageType getPageType() {
        return pageType;
    }

    /**
     * Accepts null, which replaces the UNKNOWN default, and toString then prints "null".
     */
    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }
    public boolean isShowRoadName() {
        return isShowRoadName;
    }

    public void setShowRoadName(boolean showRoadName) {
        // The parameter name differs from the field, so the plain field name refers to this
        // object's field.
        isShowRoadName = showRoadName;
    }

    public String getThirdPartyUid() {
        return thirdPartyUid;
    }

    public void setThirdPartyUid(String thirdPartyUid) {
        this.thirdPartyUid = thirdPartyUid;
    }

    public String getThirdPartyOid() {
        return thirdPartyOid;
    }

    public void setThirdPartyOid(String thirdPartyOid) {
        this.thirdPartyOid = thirdPartyOid;
    }

    public String getOpenOid() {
        return openOid;
    }

    public void setOpenOid(String openOid) {
        this.openOid = openOid;
    }

    public String getOpenUid() {
        return openUid;
    }

    public void setOpenUid(String openUid) {
        this.openUid = openUid;
    }

    public int getOrderSource() {
        return orderSource;
    }

    /**
     * No range check; any int is kept.
     */
    public void setOrderSource(final int orderSource) {
        this.orderSource = orderSource;
    }

    // 路口放大后恢复延时(ms)
    public void setNavZoomBackDelay(final long delayTime) {
        // Stores the delay in milliseconds as given; negative or zero values are not rejected.
        this.navZoomBackDelay = delayTime;
    }

    public long getNavZoomBackDelay() {
        return navZoomBackDelay;
    }

    public void setSettingMenuEnabled(boolean flag) {
        this.isSettingMenuEnabled = flag;
    }

    public boolean isSettingMenuEnabled() {
        return this.isSettingMenuEnabled;
    }
    /**
     * 设置路线偏好是否可见
     */
    public void setRouteListButtonShow(final boolean flag) {
        this.isRouteListButtonShow = flag;
    }

    public boolean isRouteListButtonShow() {
        return isRouteListButtonShow;
    }

    /**
     * Stores the width as given, replacing the default of 15.
     */
    public void setNavigationLineWidth(final int width) {
        this.navigationLineWidth = width;
    }

    public int getNavigationLineWidth() {
        return this.navigationLineWidth;
    }

    public List<LocationInfo> getHistoryGps() {
        return this.historyGps;
    }

    public void setHistoryGps(final List<LocationInfo> historyGps) {
        this.historyGps = historyGps;
    }

    public boolean isNeedAllVoice() {
        return this.isNeedAllVoice;
    }

    public void setNeedAllVoice(final boolean isNeedAllVoice) {
        this.isNeedAllVoice = isNeedAllVoice;
    }

    public String[] getRouteTexture() {
        return this.routeTexture;
    }

    /**
     * Keeps a reference to the caller's array, not a copy.
     */
    public void setRouteTexture(final String[] texture) {
        this.routeTexture = texture;
    }

    /**
     * Stores the id as given; 0 is the value when it was never set.
     */
    public void setRouteIdForInherit(final long inheritRouteId) {
        this.routeIdForInherit = inheritRouteId;
    }

    public long getRouteIdForInherit() {
        return this.routeIdForInherit;
    }

    public String getVehicleInfoJson() {
        return this.vehicleInfoJson;
    }

    public void setVehicleInfoJson(final String json) {
        this.vehicleInfoJson = json;
    }

    public boolean isNeedAvoidRestrict() {
        return needAvoidRestrict;
    }

    public void setNeedAvoidRestrict(boolean needAvoidRestrict) {
        this.needAvoidRestrict = needAvoidRestrict;
    }

    public boolean isRotateGesturesEnabled() {
        return isRotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean rotateGesturesEnabled) {
        isRotateGesturesEnabled = rotateGesturesEnabled;
    }

    /**
     * Builds one line naming every field. Several String fields are wrapped in single quotes, and
     * null references print as "null" through string concatenation.
     */
    @Override
    public String toString() {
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
                ", isShowRoadName=" + isShowRoadName +
                ", thirdPartyUid=" + thirdPartyUid +
                ", thirdPartyOid=" + thirdPartyOid +
                ", openOid=" + openOid +
                ", openUid=" + openUid +
                ", orderSource=" + orderSource +
                ", navZoomBackDelay=" + navZoomBackDelay +
                ", isSettingMenuEnabled=" + isSettingMenuEnabled +
                ", isRouteListButtonShow=" + isRouteListButtonShow +
                ", navigationLineWidth=" + navigationLineWidth +
                ", isNeedAllVoice=" + isNeedAllVoice +
                ", routeTexture=" + Arrays.toString(routeTexture) +
                ", routeIdForInherit=" + this.routeIdForInherit +
                ", vehicleInfoJson=" + vehicleInfoJson +
                ", needAvoidRestrict=" + needAvoidRestrict +
                ", isRotateGesturesEnabled=" + isRotateGesturesEnabled +
                '}';
    }

    /**
     * Fluent builder: each call writes one value into the held ReqParam and returns this builder,
     * so calls chain in any order, and a later call for the same field overwrites an earlier one.
     */
    public static class ReqParamBuilder {
        /**
         * Public, so callers can reach and change the working instance directly. Those changes
         * also reach later build() results.
         */
        public ReqParam reqParam;

        /**
         * Starts from a fresh ReqParam, so build() yields the declared defaults for every field
         * the chain never touched.
         */
        public ReqParamBuilder() {
            reqParam = new ReqParam();
        }

        /**
         * Like the methods below, this delegates to the matching ReqParam setter and returns the
         * same builder.
         */
        public ReqParamBuilder autoNav(boolean autoNav) {
            reqParam.setAutoNav(autoNav);
            return this;
        }

        public ReqParamBuilder naviEngine(String naviEngine) {
            reqParam.setNaviEngine(naviEngine);
            return this;
        }

        public ReqParamBuilder orderId(String orderId) {
            reqParam.setOrderId(orderId);
            return this;
        }

        public ReqParamBuilder passengerId(String passengerId) {
            reqParam.setPassengerId(passengerId);
            return this;
        }

        public ReqParamBuilder orderStage(int orderStage) {
            reqParam.setOrderStage(orderStage);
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

        public ReqParamBuilder source(int source) {
            reqParam.setSource(source);
            return this;
        }

        public ReqParamBuilder bizType(int bizType) {
            reqParam.setBizType(bizType);
            return this;
        }

        public ReqParamBuilder passengerTraceId(String passengerTraceId) {
            reqParam.setPassengerTraceId(passengerTraceId);
            return this;
        }

        public ReqParamBuilder requestExtendData(boolean requestExtendData) {
            reqParam.setRequestExtendData(requestExtendData);
            return this;
        }

        public ReqParamBuilder yawResidentialEnable(boolean yawResidentialEnable) {
            reqParam.setYawResidentialEnable(yawResidentialEnable);
            return this;
        }

        public ReqParamBuilder newAccidentBubbleEnable(boolean newAccidentBubbleEnable) {
            reqParam.setNewAccidentBubbleEnable(newAccidentBubbleEnable);
            return this;
        }

        public ReqParamBuilder isBTSScene(boolean isBTSScene) {
            reqParam.setIsBTSScene(isBTSScene);
            return this;
        }

        public ReqParamBuilder newVecEnlargeMapEnable(boolean newVecEnlargeMapEnable) {
            reqParam.setNewVecEnlargeMapEnable(newVecEnlargeMapEnable);
            return this;
        }

        public ReqParamBuilder tripId(String tripId) {
            reqParam.setTripId(tripId);
            return this;
        }

        public ReqParamBuilder plateNumber(String plateNumber) {
            reqParam.setPlateNumber(plateNumber);
            return this;
        }

        public ReqParamBuilder routeStrategy(RouteStrategy routeStrategy) {
            reqParam.setRouteStrategy(routeStrategy);
            return this;
        }

        public ReqParamBuilder isDolphin(boolean isDolphin) {
            reqParam.setIsDolphin(isDolphin);
            return this;
        }

        /**
         * Passes any int through; pass one of the page constants to avoid an unrecognized page
         * value.
         */
        public ReqParamBuilder naviPage(int naviPage) {
            reqParam.setNaviPage(naviPage);
            return this;
        }

        public ReqParamBuilder manualStartPoint(boolean manualStartPoint) {
            reqParam.setManualStartPoint(manualStartPoint);
            return this;
        }

        /**
         * The list is stored by reference and survives build() by reference too.
         */
        public ReqParamBuilder haitunPasswayList(List<NaviPoi> haitunPasswayList) {
            reqParam.setHaitunPasswayList(haitunPasswayList);
            return this;
        }

        public ReqParamBuilder guidePoint(GuidePoint guidePoint) {
            reqParam.setGuidePoint(guidePoint);
            return this;
        }

        public ReqParamBuilder pageType(PageType pageType) {
            reqParam.setPageType(pageType);
            return this;
        }
        /**
         * Named after the field but routed through setShowRoadName.
         */
        public ReqParamBuilder isShowRoadName(boolean isShowRoadName) {
            reqParam.setShowRoadName(isShowRoadName);
            return this;
        }

        public ReqParamBuilder thirdPartyUid(String thirdPartyUid) {
            reqParam.setThirdPartyUid(thirdPartyUid);
            return this;
        }

        public ReqParamBuilder thirdPartyOid(String thirdPartyOid) {
            reqParam.setThirdPartyOid(thirdPartyOid);
            return this;
        }

        public ReqParamBuilder openOid(String openOid) {
            reqParam.setOpenOid(openOid);
            return this;
        }

        public ReqParamBuilder openUid(String openUid) {
            reqParam.setOpenUid(openUid);
            return this;
        }

        public ReqParamBuilder orderSource(final int orderSource) {
            reqParam.setOrderSource(orderSource);
            return this;
        }

        public ReqParamBuilder navZoomBackDelay(final long delayTime) {
            reqParam.setNavZoomBackDelay(delayTime);
            return this;
        }

        /**
         * 设置导航中的设置菜单是否可用
         */
        public ReqParamBuilder setSettingMenuEnabled(final boolean isSettingMenuEnabled) {
            // Some builder methods keep a set prefix while others do not; all of them still return
            // this for chaining.
            reqParam.setSettingMenuEnabled(isSettingMenuEnabled);
            return this;
        }

        /**
         * 设置路线偏好是否可用
         */
        public ReqParamBuilder setRouteListButtonShow(final boolean isRouteListButtonShow) {
            reqParam.setRouteListButtonShow(isRouteListButtonShow);
            return this;
        }

        /**
         * Overrides the default width of 15 only when called.
         */
        public ReqParamBuilder navigationLineWidth(final int width) {
            reqParam.setNavigationLineWidth(width);
            return this;
        }

        public ReqParamBuilder historyGps(final List<LocationInfo> historyGps) {
            reqParam.setHistoryGps(historyGps);
            return this;
        }

        public ReqParamBuilder setNeedAllVoice(final boolean isNeedAllVoice) {
            reqParam.setNeedAllVoice(isNeedAllVoice);
            return this;
        }

        /**
         * The array passed here ends up shared by every ReqParam built afterwards from this
         * builder.
         */
        public ReqParamBuilder setRouteTexture(final String[] texture) {
            reqParam.setRouteTexture(texture);
            return this;
        }

        public ReqParamBuilder setRouteIdForInherit(final long inheritRouteId) {
            reqParam.setRouteIdForInherit(inheritRouteId);
            return this;
        }

        public ReqParamBuilder setVehicleInfoJson(final String json) {
            reqParam.setVehicleInfoJson(json);
            return this;
        }

        public ReqParamBuilder setNeedAvoidRestrict(final boolean value) {
            reqParam.setNeedAvoidRestrict(value);
            return this;
        }

        public ReqParamBuilder setRotateGesturesEnabled(final boolean value) {
            reqParam.setRotateGesturesEnabled(value);
            return this;
        }

        /**
         * Returns a new copy each time. Calling build() twice gives two distinct objects. Builder
         * calls made after build() do not change primitive or String values in an earlier result,
         * but they can still affect shared lists and arrays.
         */
        public ReqParam build() {
            // Goes through the copy constructor, so only the references of object fields are
            // copied.
            return new ReqParam(reqParam);
        }
    }
}
