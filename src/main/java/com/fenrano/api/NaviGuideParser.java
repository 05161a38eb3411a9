/*
 * Turns a serialized route-guidance payload into ParsedRoutes through a native parser reached by
 * SWIG bindings. The constructor creates the native parser handle from the raw bytes. parseRoutes
 * then reads the decoded record once, copies order-level values such as the return code,
 * traffic-event and extension bytes, pickup guide pictures and toasts, and builds one RouteDetail
 * per route. Each RouteDetail gets its geometry, passing points, road names, traffic lines, turn
 * points, cameras, lights, links, reason icons, jam images and snapped intersection positions. The
 * handle is shared state: parseRoutes and getNgData read through it, destroy frees it and nulls
 * it, and parseRoutes frees it early when no route comes out.
 */
package com.fenrano.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.route.search.NaviGuideOriginData;
import com.didi.hawiinav.swig.RGCameraList;
import com.didi.hawiinav.swig.RGDITrafficImage_t;
import com.didi.hawiinav.swig.RGDITrafficImage_tArray;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.hawiinav.swig.RGGeoPoint_t;
import com.didi.hawiinav.swig.RGGeoPoint_tArray;
import com.didi.hawiinav.swig.RGGeoPoint_tList;
import com.didi.hawiinav.swig.RGIntersectionList;
import com.didi.hawiinav.swig.RGLinkList;
import com.didi.hawiinav.swig.RGMapRoutePoint_t;
import com.didi.hawiinav.swig.RGNaviGuidePbData_t;
import com.didi.hawiinav.swig.RGNaviGuidePbData_tArray;
import com.didi.hawiinav.swig.RGOrderPbData_t;
import com.didi.hawiinav.swig.RGPassingPoint_t;
import com.didi.hawiinav.swig.RGPassingPoint_tArray;
import com.didi.hawiinav.swig.RGPbData_t;
import com.didi.hawiinav.swig.RGPbData_tArray;
import com.didi.hawiinav.swig.RGPbData_t_pp;
import com.didi.hawiinav.swig.RGPickupGuidePicInfo;
import com.didi.hawiinav.swig.RGReasonForUnreasonableLinkAttr;
import com.didi.hawiinav.swig.RGReasonForUnreasonableLinkAttr_tArray;
import com.didi.hawiinav.swig.RGReasonForUnreasonableRoute_t;
import com.didi.hawiinav.swig.RGReasonForUnreasonableRoute_tArray;
import com.didi.hawiinav.swig.RGRoadName_t;
import com.didi.hawiinav.swig.RGRoadName_tArray;
import com.didi.hawiinav.swig.RGRouteAvoidInterInfo;
import com.didi.hawiinav.swig.RGRouteAvoidInterInfoList;
import com.didi.hawiinav.swig.RGRouteNaviCode;
import com.didi.hawiinav.swig.RGRouteNaviCodeList;
import com.didi.hawiinav.swig.RGShowParams;
import com.didi.hawiinav.swig.RGToastInfo_t;
import com.didi.hawiinav.swig.RGToastInfo_tArray;
import com.didi.hawiinav.swig.RGTrafficLightList;
import com.didi.hawiinav.swig.RGTrafficLine_t;
import com.didi.hawiinav.swig.RGTrafficLine_tArray;
import com.didi.hawiinav.swig.RGWaitPickupPageGuidePicInfo;
import com.didi.hawiinav.swig.SWIGTYPE_p_void;
import com.didi.hawiinav.swig.StringList;
import com.didi.hawiinav.swig.ng_charArray;
import com.didi.hawiinav.swig.ng_wcharArrayArray;
import com.didi.hawiinav.swig.string_tArray;
import com.didi.hawiinav.swig.swig_hawiinav_didi;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.core.element.ReasonForUnreasonableRouteLinkAttr;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MercatorPoint;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one native parser handle for one payload. parseRoutes and getNgData work only while the
 * handle is live, and destroy or finalize release it.
 */
public class NaviGuideParser {

    /**
     * Native parser handle created in the constructor. It is set to null by destroy, and every
     * native read in this class checks it first. getParserHandle returns this same field.
     */
    public SWIGTYPE_p_void parserHandle;
    /**
     * Result of the last parseRoutes run that had a live handle. It stays null if parseRoutes was
     * never called or found the handle already gone.
     */
    public ParsedRoutes parseResult;

    /**
     * Passes the whole byte array to the native parser with data.length as its size and the
     * current time divided by 1000, cast to int. A null array throws NullPointerException at
     * data.length before any native call is made. The raw bytes are then handed to
     * NaviRecorder.saveRoute.
     */
    public NaviGuideParser(byte[] data) {
        parserHandle = swig_hawiinav_didi.Nav_CreatePbParser(data, data.length, (int) (HWSystem.currentTime() / 1000));

        NaviRecorder.saveRoute(data);
    }

    /**
     * Reads the toasts of one route record. It returns null, not an empty list, when the record is
     * null, reports zero toasts, or yields a null array view, so callers must check the result.
     * Each entry keeps the SWIG enum value of its kind and its text after ByteUtil conversion and
     * normalization.
     */
    @Nullable
    private ArrayList<ToastInfo> parseToastInfos(RGNaviGuidePbData_t data) {
        ArrayList<ToastInfo> toasts = null;
        if (data != null && data.getToastSize() > 0) {
            int toastSize = data.getToastSize();
            RGToastInfo_tArray tArray = RGToastInfo_tArray.frompointer(data.getToastInfo());
            if (tArray != null) {
                toasts = new ArrayList<>(toastSize);
                for (int i = 0; i < toastSize; i++) {
                    ToastInfo info = new ToastInfo();
                    RGToastInfo_t t = tArray.getitem(i);
                    info.kind = t.getKind().swigValue();
                    info.info = ByteUtil.normalize(ByteUtil.toText(t.getText()));
                    toasts.add(info);
                }
            }
        }
        return toasts;
    }

    /**
     * Writes an info-level HWLog line under the RouteParser tag. parseUnreasonableLinks uses it
     * for its count and empty-case messages.
     */
    public static void log(String text) {
        HWLog.i("RouteParser", text);
    }

    /**
     * Builds every route for one request type, stamping each with the two Place sides. If the
     * handle is already gone, it returns a fresh empty ParsedRoutes and leaves parseResult
     * untouched. Otherwise it stores the result in parseResult and frees the handle when the route
     * list is empty.
     */
    public ParsedRoutes parseRoutes(int type, Place mainSide, Place assistantSide) {
        ParsedRoutes parsedRoutes = new ParsedRoutes();

        if (parserHandle == null) {
            return parsedRoutes;
        }

        // Nav_GetPbData writes a pointer to the decoded record into this out-parameter, and
        // value() then dereferences it. The record stays owned by the native parser, so it is only
        // read while the handle is live.
        RGPbData_t_pp pppbData = new RGPbData_t_pp();
        swig_hawiinav_didi.Nav_GetPbData(parserHandle, pppbData.cast());


        RGPbData_t pbData = pppbData.value();
        RGOrderPbData_t  orderPbData= pbData.getOrderPbData();
        // retCode and mandatory are copied before the array check, so they are set even when no
        // routes are built.
        parsedRoutes.retCode = orderPbData.getRet_code();
        parsedRoutes.mandatory = orderPbData.getMandatory();

        RGPbData_tArray  pbArry= RGPbData_tArray.frompointer(pbData);
        if (pbArry != null) {

            // Copies the traffic-event bytes one element at a time into a Java array of the
            // reported size. A size of 0 gives an empty array, and a null view leaves the array at
            // its default zero bytes. The same array instance is later assigned to every route as
            // rawDataB.
            int size= orderPbData.getTrafficEventSize();
            ng_charArray trafficEventArray = ng_charArray.frompointer(orderPbData.getTrafficEvent());
            byte[] trafficEvent = new byte[size];
            if (trafficEventArray != null) {
                for (int i = 0; i < size; i++) {
                    trafficEvent[i] = (byte) trafficEventArray.getitem(i);
                }
            }

            // Extension bytes follow the same copy rule. This single array is shared by every
            // route as rawDataA.
            int dsize = orderPbData.getExtendDataSize();
            ng_charArray  extendDataArray= ng_charArray.frompointer(orderPbData.getExtendData());
            byte[] extendData = new byte[dsize];
            if (extendDataArray != null)
            {
                for (int i = 0; i < dsize; i++) {
                    extendData[i] = (byte) extendDataArray.getitem(i);
                }
            }


            // Confidence, yaw type and avoid-event id are read once from the order and copied into
            // every RouteDetail below.
            double confidence = orderPbData.getConfidence();

            int mainSideYawType = orderPbData.getMainSideYawType();

            String avoidEventId = orderPbData.getAvoidEventId();

            // set data for waitpickupPage drawing
            RGWaitPickupPageGuidePicInfo pickupGuidePicInfo = orderPbData
                    .getPickupPageGuidePic();
            // Stays null unless the order carries picture info and reports a wait-pickup guide. In
            // that case one RouteEndpoints object is built, and that same instance becomes
            // routeTip on every route.
            RouteEndpoints routeEndpoints = null;
            if (pickupGuidePicInfo != null && orderPbData.getHasWaitPickupGuide()) {
                routeEndpoints = new RouteEndpoints();
                // The picture point id becomes the origin text, and the driver reminder message
                // becomes the destination text.
                routeEndpoints.setOriginText(pickupGuidePicInfo.getPicPointId());
                routeEndpoints.setDestinationText(pickupGuidePicInfo.getDrvRemindMsg());
                RGPickupGuidePicInfo picInfoLight = pickupGuidePicInfo.getLightPicInfo();
                RGPickupGuidePicInfo picInfoDark = pickupGuidePicInfo.getDarkPicInfo();
                // Light-mode pictures fill the start point. The thumbnail URL becomes the display
                // name, and each of the urlCnt picture URLs is appended to aliases in order. A
                // null picUrls view leaves aliases empty but still sets the point.
                if (null != picInfoLight && pickupGuidePicInfo.getHasLight()) {
                    int urlCnt = picInfoLight.getPicUrlCnt();
                    RouteEndpoints.PlaceInfo place = new RouteEndpoints.PlaceInfo();
                    place.displayName =picInfoLight.getThumbPicUrl() ;
                    place.aliases = new ArrayList<>();
                    string_tArray picUrls = string_tArray.frompointer(picInfoLight.getPicUrls());
                    if (picUrls != null) {
                        for (int i = 0; i < urlCnt; i++) {
                            place.aliases.add(picUrls.getitem(i));
                        }
                    }

                    routeEndpoints.setStartPoint(place);
                }
                // Dark-mode pictures fill the end point by the same rule. Either point is skipped
                // when its info is null or its has-flag is false.
                if (null != picInfoDark && pickupGuidePicInfo.getHasDark()) {
                    int urlCnt = picInfoDark.getPicUrlCnt();
                    RouteEndpoints.PlaceInfo place = new RouteEndpoints.PlaceInfo();
                    place.displayName = picInfoDark.getThumbPicUrl();
                    place.aliases = new ArrayList<>();
                    string_tArray picUrls = string_tArray.frompointer(picInfoDark.getPicUrls());
                    if (picUrls != null) {
                        for (int i = 0; i < urlCnt; i++) {
                            place.aliases.add(picUrls.getitem(i));
                        }
                    }

                    routeEndpoints.setEndPoint(place);
                }
                // Logs both has-flags so each guide build shows which picture sets were present.
                HWLog.i("waitPicinfo", "pic info " + pickupGuidePicInfo.getHasLight()
                         + "==night ="
                        + pickupGuidePicInfo.getHasDark());
            }

            ArrayList<RouteDetail> routeDetails = new ArrayList<>();
            // Route count comes from the record's ng info, and the loop below uses it as the
            // length of the route array.
            int routeCount = pbData.getNgInfos().getNgPbCnt();

            // Element 0 of the array view built over pbData. The route length, package toasts and
            // route array below are all read from this element.
            RGPbData_t rgPbData = pbArry.getitem(0);
            // Read once and copied to every route as routeLength.
            int routeLength = rgPbData.getNgInfos().getNgPackageStrategy();

            // Package-level toasts are parsed once into a list that is never null. It is empty
            // when the count is 0 or the view is null, and the same list becomes every route's
            // segments. parseToastInfos, by contrast, reads each route's own toasts and may return
            // null.
            int toastSize = rgPbData.getNgInfos().getToastSize();
            RGToastInfo_tArray tArray = RGToastInfo_tArray.frompointer(
                    rgPbData.getNgInfos().getToastInfos());
            ArrayList<ToastInfo> toasts = new ArrayList<>();
            if (tArray != null )
            {
                for (int i = 0; i < toastSize; i++) {
                    ToastInfo info = new ToastInfo();
                    RGToastInfo_t t = tArray.getitem(i);
                    info.kind = t.getKind().swigValue();
                    info.info = ByteUtil.normalize(ByteUtil.toText(t.getText()));
                    toasts.add(info);
                }
            }

            RGNaviGuidePbData_tArray routePbdataArray = RGNaviGuidePbData_tArray.frompointer(
                    rgPbData.getNgInfos().getNgPbData());
            // When the route array view is null, routeDetails stays empty. The handle is then
            // freed at the end of this method.
            if (routePbdataArray != null) {
                for (int i = 0; i < routeCount; i++) {

                    RGNaviGuidePbData_t routePbData = routePbdataArray.getitem(i);

                    // The first constructor argument is the ETA divided by 60, so an ETA of 900
                    // gives 15. timeBudget keeps the undivided ETA.
                    RouteDetail routeDetail = new RouteDetail(routePbData.getEta() / 60, routePbData.getEda());
                    routeDetail.setParser(this);
                    routeDetail.setRequestType(type);
                    routeDetail.timeBudget = routePbData.getEta();
                    // The timestamp uses the same current-time-divided-by-1000 scale that the
                    // constructor passes to the native parser.
                    routeDetail.timestamp = HWSystem.currentTime() / 1000;
                    routeDetail.rawDataB = trafficEvent;
                    routeDetail.rawDataA = extendData;
                    routeDetail.setConfidence(confidence);
                    routeDetail.setMainSideYawType(mainSideYawType);
                    routeDetail.setAvoidEventId(avoidEventId);
                    routeDetail.setRouteId(String.valueOf(routePbData.getRouteId()));
                    routeDetail.setSideFirst(mainSide);
                    routeDetail.setSideSecond(assistantSide);
                    routeDetail.routeLength = routeLength;

                    // Jam images and reason icons are parsed separately for each route. The reason
                    // icons are tagged with this route's id as a string.
                    routeDetail.clickBlocks = parseJamImages(routePbData);
                    routeDetail.unreasonableIcons = parseReasonRoutes(routePbData,
                            String.valueOf(routePbData.getRouteId()));

                    // mapPoint and len stay in scope because they are reused further down to set
                    // the route on the snapping handler. toLatLngs fills pathPoints only when the
                    // view is non-null, but the trajectory is saved either way, possibly with an
                    // empty list.
                    int len = routePbData.getMapPointsCnt();
                    RGGeoPoint_tArray mapPoint = RGGeoPoint_tArray.frompointer(
                            routePbData.getMapPoints());
                    if (mapPoint != null) {
                        NavJniWrapper.toLatLngs(mapPoint, len, routeDetail.pathPoints);
                    }
                    NaviRecorder.saveTrajectory(routeDetail.getRouteId(),
                            routeDetail.pathPoints);

                    // routeKey is computed from the distance already held on routeDetail, so it
                    // depends on the constructor having run first.
                    routeDetail.routeKey = RouteKeyUtil.fromDistance(routeDetail.distance);
                    routeDetail.lightCnt = routePbData.getLightCnt();
                    routeDetail.routeTag = routePbData.getRouteTraitNameTag();
                    routeDetail.isLocked = routePbData.getIsCharge();
                    routeDetail.routeTip = routeEndpoints;
                    // A hit-restrict type that does not parse as an integer, including an empty or
                    // null string, is logged and treated as 0. For example, "2" gives 2 and "abc"
                    // gives 0.
                    int restrictType;
                    try {
                        restrictType = Integer.parseInt(routePbData.getHitRestrictType());
                    } catch (NumberFormatException e) {
                        HWLog.i("pbparser_sdk", "restrict_type=" + routePbData
                                .getHitRestrictType());
                        restrictType = 0;
                    }
                    routeDetail.isInheritSuccess = orderPbData.getIsInheritSuccess();
                    routeDetail.hitRestrictType = restrictType;
                    routeDetail.segments = toasts;

                    // The toll position is converted only when both longitude and latitude are
                    // non-zero. A point with longitude 0 leaves origin unset whatever its
                    // latitude.
                    if (routePbData.getTollPos().getLng() != 0
                            && routePbData.getTollPos().getLat() != 0) {
                        LatLng latLng = CoordinateConverter.toLatLng(
                                routePbData.getTollPos().getLng(),
                                routePbData.getTollPos().getLat());
                        routeDetail.origin = latLng;
                    }
                    routeDetail.originName = routePbData.getTollChargePrice();

                    // Passing points are read only when the array view is non-null. Because the
                    // loop bound is the count minus one, 3 points add indices 0 and 1, and a count
                    // of 0 or 1 adds nothing. Each point keeps its coordinate index and point
                    // index and is converted through CoordinateConverter.
                    RGPassingPoint_tArray passingPoint_array = RGPassingPoint_tArray
                            .frompointer(routePbData.getPassPoints());
                    if (passingPoint_array != null) {
                        int passingPoint_count = routePbData
                                .getPassPointsCnt();
                        // because the last point is the end point
                        for (int k = 0; k < passingPoint_count - 1; k++) {
                            RGPassingPoint_t passingPoint_list = passingPoint_array
                                    .getitem(k);
                            RoutePoint point = new RoutePoint();
                            point.coorIndex = (int) passingPoint_list
                                    .getCoorIdx();
                            point.pointIndex = (int) passingPoint_list
                                    .getIndex();
                            LatLng latLng = CoordinateConverter.toLatLng(passingPoint_list.getGeoPoint()
                                    .getLng(), passingPoint_list
                                    .getGeoPoint().getLat());
                            point.point = latLng;
                            routeDetail.addPassPoint(point, 0, 0);
                        }
                    }
                    // 获取road name 拓扑信息
                    RGRoadName_tArray roadNameArray = RGRoadName_tArray
                            .frompointer(routePbData.getRoadName());
                    // sections is cleared before filling, so it holds only this record's road
                    // names. Each section spans the coordinate index of its begin position to that
                    // of its end position.
                    if (roadNameArray != null) {
                        int roadNameCnt = routePbData.getRoadNameCnt();
                        routeDetail.sections.clear();
                        for (int k = 0; k < roadNameCnt; k++) {
                            RGRoadName_t roadName = roadNameArray
                                    .getitem(k);
                            RouteSectionWithName naviRouteSection = new RouteSectionWithName();
                            naviRouteSection.roadName = ByteUtil.toText(roadName.getRoadName());
                            naviRouteSection.startNum = roadName
                                    .getBeginPos().getCoorIdx();
                            naviRouteSection.endNum = roadName.getEndPos()
                                    .getCoorIdx();
                            routeDetail.sections.add(naviRouteSection);
                        }
                    }
                    RGTrafficLine_tArray trafficLine_Array = RGTrafficLine_tArray
                            .frompointer(routePbData.getTrafficLine());
                    // Everything from here through the link list is read only when the
                    // traffic-line view is non-null. That covers traffic segments, future traffic,
                    // per-route toasts, turn points, cameras, lights and links, so with a null
                    // view those collections keep their initial contents.
                    if (trafficLine_Array != null) {
                        int trafficLine_Count = routePbData.getTrafficLineCnt();
                        ArrayList<NaviEvent> lineStatusItems = new ArrayList<NaviEvent>();
                        ArrayList<Integer> passPointIndexes = new ArrayList<Integer>();
                        for (int k = 0; k < trafficLine_Count; k++) {
                            RGTrafficLine_t trafficLineItem = trafficLine_Array
                                    .getitem(k);
                            NaviEvent lineStatusItem = new NaviEvent();
                            // Each traffic segment becomes a NaviEvent with shapeType 1. Status
                            // and eventType both take the status enum value, and the start and end
                            // coordinates come from the begin and end target positions.
                            lineStatusItem.shapeType = 1;
                            lineStatusItem.color = trafficLineItem.getColor();
                            lineStatusItem.status = trafficLineItem
                                    .getStatus().swigValue();
                            lineStatusItem.eventType = trafficLineItem.getStatus().swigValue();
                            lineStatusItem.startCoordIndex = trafficLineItem.getTargetBeginPos().getCoorIdx();
                            lineStatusItem.endCoordIndex = trafficLineItem.getTargetEndPos().getCoorIdx();
                            lineStatusItem.distance = (int) trafficLineItem
                                    .getTargetBeginPos().getShapeOffset();
                            lineStatusItem.duration = (int) trafficLineItem
                                    .getTargetEndPos().getShapeOffset();
                            lineStatusItem.level = trafficLineItem
                                    .getBeginShapeOffRatio();
                            lineStatusItem.direction = trafficLineItem
                                    .getEndShapeOffRatio();
                            LatLng latlngS = CoordinateConverter.toLatLng(
                                    trafficLineItem.getTargetBeginPos()
                                            .getGeoPoint().getLng(),
                                    trafficLineItem.getTargetBeginPos()
                                            .getGeoPoint().getLat());
                            lineStatusItem.startPoint = latlngS;

                            LatLng latlngE = CoordinateConverter.toLatLng(
                                    trafficLineItem.getTargetEndPos()
                                            .getGeoPoint().getLng(),
                                    trafficLineItem.getTargetEndPos()
                                            .getGeoPoint().getLat());
                            lineStatusItem.endPoint = latlngE;
                            lineStatusItems.add(lineStatusItem);
                            // passPointIndexes is a flat list holding three ints per segment, in
                            // the order status, begin coordinate index, end coordinate index. Two
                            // segments give six entries.
                            passPointIndexes.add(trafficLineItem.getStatus()
                                    .swigValue());
                            passPointIndexes.add(trafficLineItem.getTargetBeginPos().getCoorIdx());
                            passPointIndexes.add(trafficLineItem.getTargetEndPos().getCoorIdx());
                        }
                        routeDetail.lineStatusItems = lineStatusItems;
                        routeDetail.passPointIndexes = passPointIndexes;
                        routeDetail.futureTrafficTag = routePbData.getFutureTrafficTag();
                        routeDetail.futureTrafficTagEta = routePbData.getFutureTrafficTagETA();

                        RGGeoPoint_t futureTrafficPos = routePbData.getFutureTrafficPos();
                        // The future traffic position is set only when it is present and both its
                        // coordinates are non-zero.
                        if (futureTrafficPos != null && futureTrafficPos.getLng() != 0 && futureTrafficPos.getLat() != 0) {
                            routeDetail.futureTrafficPos = CoordinateConverter.toLatLng(futureTrafficPos.getLng(), futureTrafficPos.getLat());
                        }

                        // Per-route toasts, which may be null. futureTrafficToast is then fetched
                        // from routeDetail by calling getToast with 5, after trafficInfos has been
                        // assigned.
                        routeDetail.trafficInfos = parseToastInfos(
                                routePbData);
                        routeDetail.futureTrafficToast = routeDetail.getToast(5);

                        RGIntersectionList intersectionList = routePbData
                                .getIntersectionInfo(); // turn point
                        // Turn points of types 1, 9 and 93 are skipped, and so are points whose
                        // converted position is exactly 0.0, 0.0. The rest keep their type,
                        // out-road name and point index in cameraPointsB.
                        for (int k = 0; k < intersectionList.size(); k++) {
                            NaviRoute.NamedRoutePoint point = new NaviRoute.NamedRoutePoint();
                            point.type = intersectionList.get(k).getType();
                            if (point.type == 1 ||  point.type == 9 || point.type == 93) {
                                continue;
                            }
                            LatLng latLng = CoordinateConverter.toLatLng(intersectionList.get(k)
                                    .getPosition().getLng(), intersectionList.get(k)
                                    .getPosition().getLat());
                            point.position = latLng;
                            if (point.position.latitude == 0.0 && point.position.longitude == 0.0) {
                                continue;
                            }
                            point.pointName = intersectionList.get(k)
                                    .getOutRoadName();
                            point.pointIndex = intersectionList.get(k).getPointIndex();

                            routeDetail.cameraPointsB.add(point);
                        }
                        RGCameraList cameraList = routePbData
                                .getCameraInfo(); // speedLimit
                        // Camera entries whose converted position is 0.0, 0.0 are dropped. The
                        // others keep their type, speed limit value and point index in
                        // cameraPointsA.
                        for (int k = 0; k < cameraList.size(); k++) {
                            NaviRoute.SpeedLimitPoint point = new NaviRoute.SpeedLimitPoint();
                            point.type = cameraList.get(k).getType();
                            LatLng latLng = CoordinateConverter.toLatLng(cameraList.get(k).getPosition()
                                    .getLng(), cameraList.get(k).getPosition()
                                    .getLat());
                            point.position = latLng;
                            if (point.position.latitude == 0.0 && point.position.longitude == 0.0) {
                                continue;
                            }
                            point.limitSpeedValue = cameraList.get(k)
                                    .getLimitSpeedValue();
                            point.pointIndex = cameraList.get(k).getPointIndex();

                            routeDetail.cameraPointsA.add(point);
                        }

                        RGTrafficLightList trafficLightInfo = routePbData
                                .getTrafficLightInfo(); // traffic light
                        // Traffic lights keep only their point index and position, under the same
                        // zero-position filter, in cameraPointsC.
                        for (int k = 0; k < trafficLightInfo.size(); k++) {
                            NaviRoute.RoutePoint point = new NaviRoute.RoutePoint();
                            point.pointIndex = trafficLightInfo
                                    .get(k).getPointIndex();
                            LatLng latLng = CoordinateConverter.toLatLng(trafficLightInfo.get(k)
                                    .getPosition().getLng(), trafficLightInfo
                                    .get(k).getPosition().getLat());
                            point.position = latLng;
                            if (point.position.latitude == 0.0 && point.position.longitude == 0.0) {
                                continue;
                            }
                            routeDetail.cameraPointsC.add(point);

                        }
                        RGLinkList linkList = routePbData.getLinkInfo(); // road information
                        // Each link becomes one RoadSegment copied field by field into
                        // cameraPointsD, with no filtering.
                        for (int k = 0; k < linkList.size(); k++) {
                            NaviRoute.RoadSegment segment = new NaviRoute.RoadSegment();
                            segment.linkId = linkList.get(k).getLinkId();
                            segment.linkType = linkList.get(k).getLinkType();
                            segment.roadType = linkList.get(k).getRoadType();
                            segment.direction = linkList.get(k).getDirection();
                            segment.roadName = linkList.get(k).getRoadName();
                            segment.startIndex = linkList.get(k).getStartIndex();
                            segment.endIndex = linkList.get(k).getEndIndex();
                            segment.isMainRoad = linkList.get(k).getIsMainRoad();
                            segment.isTunnel = linkList.get(k).getIsElevated();
                            segment.segmentLength = linkList.get(k).getLimitSpeed();
                            segment.trafficStatus = linkList.get(k).getTrafficStatus();
                            segment.etaSpeed = linkList.get(k).getEtaSpeed();
                            routeDetail.cameraPointsD.add(segment);
                        }
                    }

                    // Route navi codes are order-level, so each route scans the whole list. A
                    // native snapping handler is created for each route and given this route's map
                    // points when they exist; with a null mapPoint no route is set on it. The
                    // handler is used for every matching code and destroyed before the next route
                    // starts.
                    RGRouteNaviCodeList routeNaviCodes = orderPbData.getRouteNaviCodes();
                    SWIGTYPE_p_void vph = swig_hawiinav_didi.RG_PG_CreateVPHandler(1);
                    if (mapPoint != null) {
                        swig_hawiinav_didi.RG_PG_SetRoute(vph, mapPoint.cast(), len);
                    }

                    if (routeNaviCodes.size() > 0) {
                        for (int j = 0; j < routeNaviCodes.size(); j++) {
                            RGRouteNaviCode naviCode = routeNaviCodes.get(j);
                            // A code belongs to this route when its route id equals this route's
                            // id. When this route's id is 0, every code matches.
                            if (naviCode.getRouteId().equals(routePbData.getRouteId()) || routePbData.getRouteId().longValue() == 0L) {
                                RouteIntersectionInfo intersectionInfo = new RouteIntersectionInfo();
                                intersectionInfo.intersectionCode = naviCode.getCodeValue();
                                intersectionInfo.intersectionDes = naviCode.getCodeDes();
                                intersectionInfo.leftDistanceToIntersection = naviCode.getDistance();

                                //计算纠偏坐标
                                RGGPSPoint_t originPoint = new RGGPSPoint_t();
                                // The synthetic GPS fix carries the code's position. Heading,
                                // accuracy, speed, timestamp, status, source and provider are all
                                // zero, and both confidence fields are 1, so the position is the
                                // only value taken from the code.
                                RGMapRoutePoint_t geo = new RGMapRoutePoint_t();
                                geo.setGeoPoint(naviCode.getGeo());
                                originPoint.setRouteMapPos(geo);
                                originPoint.setHeading(0f);
                                originPoint.setLocationAccuracy(0f);
                                originPoint.setVelocity(0f);
                                originPoint.setTimestamp(0);
                                originPoint.setFlpBearing(0f);
                                originPoint.setFlpConfidence(1f);
                                originPoint.setFlpStatus(0);
                                originPoint.setSource(0);
                                originPoint.setGpsProvider(0);
                                originPoint.setVdrConf(1);

                                RGGPSPoint_t matchPoint = new RGGPSPoint_t();
                                // RG_PG_Match writes the snapped point into matchPoint. Its map
                                // position is converted to LatLng and stored as the intersection's
                                // target.
                                swig_hawiinav_didi.RG_PG_Match(vph, originPoint, matchPoint);

                                LatLng target = CoordinateConverter.toLatLng(matchPoint.getRouteMapPos().getGeoPoint().getLng(), matchPoint.getRouteMapPos().getGeoPoint().getLat());
                                intersectionInfo.targetPosition = target;

                                routeDetail.intersections.add(intersectionInfo);
                            }
                        }
                    }
                    // Freed on every pass through the loop body, including when no code matched.
                    swig_hawiinav_didi.RG_PG_DestroyVPHandler(vph);


                    routeDetails.add(routeDetail);

                }
            }

            // Routes are assigned only inside the array check. Otherwise parsedRoutes.routes keeps
            // the value ParsedRoutes started with.
            parsedRoutes.routes = routeDetails;
        }
        // Recommend info falls back to an empty string when the ng info is null.
        parsedRoutes.recommendInfo =  pbData.getNgInfos() != null ? pbData.getNgInfos().getRecommendInfo(): "";

        // parseResult is stored before the empty check, so it stays readable after the handle is
        // freed.
        parseResult = parsedRoutes;

        // With no routes, the native parser is released at once, and later getNgData calls return
        // null.
        if (parsedRoutes.routes.isEmpty()) {
            destroy();
        }

        return parsedRoutes;
    }

    /**
     * Frees the native parser once and nulls the handle, so a second call, or a later finalize,
     * does nothing.
     */
    public void destroy() {
        if (parserHandle != null) {
            swig_hawiinav_didi.Nav_DestroyPbParser(parserHandle);
            parserHandle = null;
        }
    }

    /**
     * At collection time the handle is freed only when NaviApolloConfig.routeParseEnabled is set.
     * Otherwise release depends on an explicit destroy or the empty-result path in parseRoutes.
     */
    @Override
    public void finalize() throws Throwable {
        if (NaviApolloConfig.routeParseEnabled){
            destroy();
        }
        super.finalize();
    }

    public ParsedRoutes getParseResult() {
        return parseResult;
    }

    /**
     * Reads the decoded record again through the live handle, logs its ng data size, and returns
     * what NaviGuideOriginData.b gives for the ng data pointer and that size. After destroy it
     * logs and returns null.
     */
    public byte[] getNgData() {
        if (parserHandle != null) {
            RGPbData_t_pp pppbData = new RGPbData_t_pp();
            swig_hawiinav_didi.Nav_GetPbData(parserHandle, pppbData.cast());
            RGPbData_t pbData = pppbData.value();

            HWLog.i("getNgDataFromParser", "NgDataSize=" + pbData.getNgDataSize());
            return NaviGuideOriginData.b(pbData.getNgData(), pbData.getNgDataSize());
        } else {
            HWLog.i("getNgDataFromParser", "handle=null");
            return null;
        }
    }

    public SWIGTYPE_p_void getParserHandle() {
        return parserHandle;
    }

    private void fillAvoidInterInfos(@NonNull ParsedRoutes parsedRoutes, RGRouteAvoidInterInfoList rgRouteAvoidInterInfoList) {
        if (rgRouteAvoidInterInfoList == null || parsedRoutes == null) return;
        long count = rgRouteAvoidInterInfoList.size();
        if (count <= 0 ) return;
        for (int i = 0 ;i < count; i++) {
            RGRouteAvoidInterInfo rgRouteAvoidInterInfo = rgRouteAvoidInterInfoList.get(i);
            NavRouteAvoidInterInfo avoidInterInfo = new NavRouteAvoidInterInfo();
            avoidInterInfo.iconType = rgRouteAvoidInterInfo.getIconType();

            if (rgRouteAvoidInterInfo.getIconSite() != null)
            {
                avoidInterInfo.iconPosition = new LatLng(rgRouteAvoidInterInfo.getIconSite().getLat(), rgRouteAvoidInterInfo.getIconSite().getLng());
            }

            avoidInterInfo.iconHint = rgRouteAvoidInterInfo.getIconHint();
            avoidInterInfo.geos = toLatLngList( rgRouteAvoidInterInfo.getVecGeos());
            avoidInterInfo.imgUrl = rgRouteAvoidInterInfo.getImgUrl();
            avoidInterInfo.labelTitle = rgRouteAvoidInterInfo.getLabelTitle();
            avoidInterInfo.labelDesc = toStringList(rgRouteAvoidInterInfo.getVecLabelDesc());
            avoidInterInfo.locDescription = rgRouteAvoidInterInfo.getLocDescription();
            avoidInterInfo.explainType = rgRouteAvoidInterInfo.getExplainType();

            if (rgRouteAvoidInterInfo.getHasShow())
            {
                RGShowParams showParams = rgRouteAvoidInterInfo.getShow();
                if (showParams != null) {
                    avoidInterInfo.show = new NavRouteAvoidInterInfo.ShowParams();
                    avoidInterInfo.show.fillColor = showParams.getFillColor();
                    avoidInterInfo.show.strokeColor = showParams.getStrokeColor();
                    avoidInterInfo.show.strokeWidth = showParams.getStrokeWidth() + "";
                }
            }

            avoidInterInfo.iconId = rgRouteAvoidInterInfo.getIconId();
            avoidInterInfo.angle = rgRouteAvoidInterInfo.getIconAngle();
            avoidInterInfo.routeId = rgRouteAvoidInterInfo.getRouteId();
            switch (rgRouteAvoidInterInfo.getDtype()) {
                case 1:
                    avoidInterInfo.drawingtype = NavRouteAvoidInterInfo.DrawingType.NoPassing;
                    break;
                case 2:
                    avoidInterInfo.drawingtype = NavRouteAvoidInterInfo.DrawingType.NotRecommend;
                    break;
                case 3:
                    avoidInterInfo.drawingtype = NavRouteAvoidInterInfo.DrawingType.OverallDetour;
                    break;
                default:
                    avoidInterInfo.drawingtype = NavRouteAvoidInterInfo.DrawingType.Normal;
            }
            parsedRoutes.avoidInterInfos.add(avoidInterInfo);
        }

    }

    /**
     * Builds each LatLng straight from the point's lat and lng, without the CoordinateConverter
     * step used in route parsing. A null list gives an empty list, and the result is never null.
     */
    @NonNull
    public static List<LatLng> toLatLngList(@Nullable RGGeoPoint_tList geoList) {
        List<LatLng> list = new ArrayList<>();
        if (geoList != null) {
            long count = geoList.size();
            for (int i = 0; i < count; i++) {
                RGGeoPoint_t rgGeoPoint_t = geoList.get(i);
                LatLng latLng = new LatLng(rgGeoPoint_t.getLat(), rgGeoPoint_t.getLng());
                list.add(latLng);
            }
        }
        return list;
    }

    /**
     * Copies each string in list order. A null input gives an empty list, never null.
     */
    @NonNull
    public static List<String> toStringList(@Nullable StringList stringList) {
        List<String> list = new ArrayList<>();
        if (stringList != null) {
            long count = stringList.size();
            for (int i = 0; i < count; i++) {
                String str = stringList.get(i);
                list.add(str);
            }
        }
        return list;
    }

    /**
     * Turns a route's reason records into icon params. It returns an empty list when the reason
     * pointer or its array view is null, and otherwise reads exactly getReasonCnt entries, logging
     * that count first.
     */
    @NonNull
    private ArrayList<ReasonForUnreasonableRouteIconParam> parseReasonRoutes(@NonNull RGNaviGuidePbData_t data, String routeId) {
        ArrayList<ReasonForUnreasonableRouteIconParam> infos = new ArrayList<>();
        RGReasonForUnreasonableRoute_t reasonForUnreasonableRoutes = data.getReasonInfo();
        if (reasonForUnreasonableRoutes == null) {
            return infos;
        }

        RGReasonForUnreasonableRoute_tArray tArray = RGReasonForUnreasonableRoute_tArray.frompointer(reasonForUnreasonableRoutes);
        int count = data.getReasonCnt();
        HWLog.i("parseReasonForUnreasonableRoute", "reasonArraySize=" + count);
        if (tArray != null) {
            for (int i = 0; i < count; i++) {
                ReasonForUnreasonableRouteIconParam card = new ReasonForUnreasonableRouteIconParam();
                RGReasonForUnreasonableRoute_t reason = tArray.getitem(i);
                card.type = reason.getType().swigValue();
                card.trafficRegulationsType = reason.getTrafficRegulationsType().swigValue();
                // The actual location goes through CoordinateConverter. coorIndex and shapeOffset
                // come from the target position, and link attributes are parsed with their own
                // count by parseUnreasonableLinks.
                card.actualLocation = CoordinateConverter.toLatLng(reason
                        .getActualLocation().getLng(), reason
                        .getActualLocation().getLat());
                card.iconAngle = reason.getIconAngle();
                card.reasonID = reason.getReasonID();
                card.coorIndex = reason.getTargetPos().getCoorIdx();
                card.shapeOffset = reason.getTargetPos().getShapeOffset();
                card.oneTheRoute = reason.getOnTheRoute();
                card.linkList = parseUnreasonableLinks(reason.getLinkAttrs(), reason.getLinkAttrsCnt());
                card.routeId = routeId;
                infos.add(card);
            }
        }
        return infos;
    }

    /**
     * Logs the count, then returns an empty list when the pointer is null, the count is not
     * positive, or the array view is null. Each link keeps its id as a long, its level and its
     * geometry, in array order.
     */
    public static List<ReasonForUnreasonableRouteLinkAttr> parseUnreasonableLinks(RGReasonForUnreasonableLinkAttr rgLinkAttr, int rgLinkAttrCnt) {
        String log = "parserUnreasonableLink:" + rgLinkAttrCnt;
        log(log);
        List<ReasonForUnreasonableRouteLinkAttr> linkList = new ArrayList<>();
        if (rgLinkAttr == null) {
            log("parserUnreasonableLink=null");
            return linkList;
        }

        RGReasonForUnreasonableLinkAttr_tArray tArray = RGReasonForUnreasonableLinkAttr_tArray.frompointer(rgLinkAttr);
        if (rgLinkAttrCnt > 0 && tArray != null) {
            for (int j = 0; j < rgLinkAttrCnt; j++) {
                RGReasonForUnreasonableLinkAttr linkAttr = tArray.getitem(j);
                ReasonForUnreasonableRouteLinkAttr links = new ReasonForUnreasonableRouteLinkAttr();
                links.linkId = linkAttr.getLinkId().longValue();
                links.linkLevel = linkAttr.getLinkLevel();
                links.geoList = new ArrayList<>();

                int wIdindex = linkAttr.getLinkGeosCnt();
                RGGeoPoint_tArray geoPointArray = RGGeoPoint_tArray.frompointer(linkAttr.getLinkGeos());
                if (wIdindex > 0 && geoPointArray != null) {
                    for (int wid = 0; wid < wIdindex; wid++) {
                        RGGeoPoint_t geoPoint = geoPointArray.getitem(wid);
                        // Geometry is not converted: each point becomes a MercatorPoint with
                        // longitude first, then latitude. A link with no geos still gets an empty
                        // geoList.
                        MercatorPoint point = new MercatorPoint(geoPoint.getLng(), geoPoint.getLat());
                        links.geoList.add(point);
                    }
                }
                linkList.add(links);
            }

        } else {
            log("parserUnreasonableLink <=0");
        }
        return linkList;
    }


    /**
     * Builds one bubble param per jam-image record. It returns an empty list when the image
     * pointer or its array view is null.
     */
    @NonNull
    private ArrayList<ClickBlockBubbleParam> parseJamImages(@NonNull RGNaviGuidePbData_t data) {
        ArrayList<ClickBlockBubbleParam> infos = new ArrayList<>();
        RGDITrafficImage_t ditrafficImage_t = data.getJamImageInfo();
        if (ditrafficImage_t == null) {
            return infos;
        }
        RGDITrafficImage_tArray tArray = RGDITrafficImage_tArray.frompointer(ditrafficImage_t);
        int count = data.getJamImageCnt();
        if (tArray != null) {
            for (int j = 0; j < count; j++) {
                ClickBlockBubbleParam img = new ClickBlockBubbleParam();
                RGDITrafficImage_t dititem = tArray.getitem(j);
                // Every string in this method is decoded through NavJniWrapper with a bound of 256
                // * 2, that is 512.
                img.blockRoadName = NavJniWrapper.ushortToString(dititem.getRoadName(), 256 * 2);
                RGGeoPoint_t geoPoint = dititem.getPicPos();
                // Items without a picture position are logged and skipped, so the result can hold
                // fewer entries than getJamImageCnt reports.
                if (geoPoint == null) {
                    HWLog.i("parseImageBlockInfo", "geoPoint == null");
                    continue;
                }
                img.latLng = CoordinateConverter.toLatLng(geoPoint.getLng(),
                        geoPoint.getLat());
                img.updateInterval = dititem.getImgInterval();
                img.blockLength = dititem.getJamLength();
                img.imgSource = NavJniWrapper.ushortToString(dititem.getImageSource(), 256 * 2);
                img.blockRoadName = NavJniWrapper.ushortToString(dititem.getRoadName(), 256 * 2);
                img.priority = dititem.getPriority();
                img.status = dititem.getStatus();
                ng_wcharArrayArray jamImgUrls = ng_wcharArrayArray.frompointer(dititem.getJamImgUrls());
                if (jamImgUrls != null) {
                    // Jam image and thumbnail URLs are added even when empty, while the two video
                    // lists below drop empty strings through TextUtils.isEmpty.
                    for (int wid = 0; wid < dititem.getJamImgUrlCnt(); wid++) {
                        String urlStr = NavJniWrapper.wcharToString(jamImgUrls.getitem(wid), 256 * 2);
                        img.blockImgUrl.add(urlStr);
                    }
                }
                ng_wcharArrayArray thumbImgUrls = ng_wcharArrayArray.frompointer(dititem.getThumbUrls());
                if (thumbImgUrls != null) {
                    for (int wid = 0; wid < dititem.getJamThumbImgUrlCnt(); wid++) {
                        String urlStr = NavJniWrapper.wcharToString(thumbImgUrls.getitem(wid), 256 * 2);
                        img.thumbUrl.add(urlStr);
                    }
                }

                // Video URLs and video thumbnail URLs are read only when their array views are
                // non-null, and each loop runs to the count the item reports.
                ng_wcharArrayArray jamVideoUrls = ng_wcharArrayArray.frompointer(
                        dititem.getJamVideoUrls());
                if (jamVideoUrls != null) {
                    for (int wid = 0; wid < dititem.getJamVideoUrlCnt(); wid++) {
                        String url = NavJniWrapper.wcharToString(jamVideoUrls.getitem(wid),
                                256 * 2);
                        if (!TextUtils.isEmpty(url)) {
                            img.blockVideoUrls.add(url);
                        }
                    }
                }
                ng_wcharArrayArray jamVideoThumbImgUrls = ng_wcharArrayArray.frompointer(
                        dititem.getJamVideoThumbUrls());
                if (jamVideoThumbImgUrls != null) {
                    for (int wid = 0; wid < dititem.getJamVideoThumbUrlCnt(); wid++) {
                        String url = NavJniWrapper.wcharToString(
                                jamVideoThumbImgUrls.getitem(wid), 256 * 2);
                        if (!TextUtils.isEmpty(url)) {
                            img.blockVideoThumbUrls.add(url);
                        }
                    }
                }

                infos.add(img);
            }
        }

        return infos;
    }
}
