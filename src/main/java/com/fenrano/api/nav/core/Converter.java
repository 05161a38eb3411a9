/*
 * Turns a routing engine's route, guidance and status values into the API's navigation models, and
 * looks up indices over the result. convert2NaviPath builds a DMapNaviPath from a NaviRoute in a
 * fixed order: scalar fields, endpoints, coordinates, traffic segments, speed-limit cameras, guide
 * groups and steps, then traffic-light positions. getRouteGuideGroups and getRouteSteps are called
 * from it and read the coordinate list it has already stored on the path. findCongestionIndex and
 * convert2LinkSegmentIndex then walk the steps and links of such a path to turn coordinate indices
 * into step and link positions. The remaining methods are stateless code mappings for traffic
 * status, parallel-road status, GPS type and camera type, plus a field copier from cached
 * navigation data into NaviInfo.
 */
package com.fenrano.api.nav.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.fenrano.api.NaviEvent;
import com.fenrano.api.NavigationNodeDescriptor;
import com.fenrano.api.NaviRoute;
import com.fenrano.api.RouteDistance;
import com.fenrano.api.nav.enums.CameraType;
import com.fenrano.api.nav.enums.DMapNaviParallelRoadStatus;
import com.fenrano.api.nav.enums.GpsType;
import com.fenrano.api.nav.model.DMapNaviCameraInfo;
import com.fenrano.api.nav.model.DMapNaviLink;
import com.fenrano.api.nav.model.DMapNaviPath;
import com.fenrano.api.nav.model.DMapNaviRouteGuideGroup;
import com.fenrano.api.nav.model.DMapNaviRouteGuideSegment;
import com.fenrano.api.nav.model.DMapNaviStep;
import com.fenrano.api.nav.model.DMapNaviToViaInfo;
import com.fenrano.api.nav.model.DMapRestrictionInfo;
import com.fenrano.api.nav.model.DMapTrafficStatus;
import com.fenrano.api.nav.model.NaviInfo;
import com.fenrano.api.nav.utils.MR2Log;

import java.util.ArrayList;
import java.util.List;

public class Converter {
    /**
     * Log tag given to MR2Log by every error message in this class.
     */
    public static final String TAG = "Converter";

    /**
     * Runs the full conversion with distance calculation on, so traffic segments, links and steps
     * get measured lengths; a null route still yields null.
     */
    public static DMapNaviPath convert2NaviPath(@Nullable final NaviRoute route) {
        return convert2NaviPath(route, true);
    }

    /**
     * Yields null when route is null or when any step throws, because the whole body sits in one
     * try block whose catch logs the exception and falls through to the final return null. When
     * calculate is false, every length and distance field is left at 0 and RouteDistance is never
     * called, which suits callers that only need indices and geometry.
     */
    @Nullable
    public static DMapNaviPath convert2NaviPath(@Nullable final NaviRoute route, boolean calculate) {
        if (route == null) {
            return null;
        }

        try {
            DMapNaviPath dMapNaviPath = new DMapNaviPath();

            // The route id string must parse as a long; a non-numeric or null id throws, and the
            // catch turns that into a null result.
            dMapNaviPath.setRouteId(Long.parseLong(route.getRouteId()));

            dMapNaviPath.setDistance(route.getDistance());

            dMapNaviPath.setTime(route.getTime());

            dMapNaviPath.setTrafficLightCount(route.getLightCnt());

            // The toll cost is kept as its decimal string form.
            dMapNaviPath.setTollCost(String.valueOf(route.getTollCost()));

            dMapNaviPath.setLabels(route.getLabels());

            // A DMapRestrictionInfo is always created here, whatever getRestrictionInfo returns.
            dMapNaviPath.setRestrictionInfo(new DMapRestrictionInfo(route.getRestrictionInfo()));

            //goalpoint,添加，起点，途经点，重点
            LatLng start = route.getStartPoint();
            // Endpoints are copied field by field into the API's own LatLng type; a null endpoint
            // leaves that field unset instead of failing.
            if (start != null)
                dMapNaviPath.setStartPoi(new com.fenrano.api.maps.model.LatLng(start.latitude, start.longitude));

            LatLng end = route.getEndPoint();
            if (end != null)
                dMapNaviPath.setEndPoi(new com.fenrano.api.maps.model.LatLng(end.latitude, end.longitude));

            List<NavigationNodeDescriptor> passPoints = route.getWayPoints();
            // Way points without a position are skipped, so the stored list can be shorter than
            // getWayPoints; a null or empty input leaves the field unset.
            if (passPoints != null && !passPoints.isEmpty()) {
                List<com.fenrano.api.maps.model.LatLng> passPoint = new ArrayList<>();
                for (NavigationNodeDescriptor descriptor : passPoints) {
                    LatLng way = descriptor.poiLatLng;
                    if (way != null) {
                        passPoint.add(new com.fenrano.api.maps.model.LatLng(way.latitude, way.longitude));
                    }
                }

                dMapNaviPath.setWayPoi(passPoint);
            }

            // coordinates
            List<LatLng> junction = route.getRouteCoords();
            // The coordinate list must be stored on the path before getRouteGuideGroups and
            // getRouteSteps run further down, because both read it through getCoordinateList.
            if (junction != null && !junction.isEmpty()) {
                List<com.fenrano.api.maps.model.LatLng> dMapLatLngList = new ArrayList<>();

                for (LatLng latLng : junction) {
                    dMapLatLngList.add(new com.fenrano.api.maps.model.LatLng(latLng.latitude, latLng.longitude));
                }

                dMapNaviPath.setCoordinateList(dMapLatLngList);
            }

            /*************************** 路段信息 ************************/
            LineStatus lineStatus = route.getLineStatus();
            // A null LineStatus and a null item list both lead to no traffic statuses being set.
            List<LineStatus.Item> lineStatusItemList = lineStatus == null ? null : lineStatus.items;
            if (lineStatusItemList != null && !lineStatusItemList.isEmpty()) {
                List<DMapTrafficStatus> trafficStatuses = new ArrayList<>();
                for (LineStatus.Item lineStatusItem : lineStatusItemList) {
                    DMapTrafficStatus trafficStatus = new DMapTrafficStatus();
                    trafficStatus.setStartIndex(lineStatusItem.startIndex);
                    trafficStatus.setEndIndex(lineStatusItem.endIndex);

                    double length = 0;
                    // Length is the distance between the segment's start and end coordinate
                    // indices on the full route geometry, made non-negative with Math.abs and
                    // truncated by the int cast; for example 152.8 becomes 152.
                    if (calculate) {
                        length = Math.abs(RouteDistance.calculateDistance(
                                junction, lineStatusItem.startIndex, lineStatusItem.endIndex, 0, 0));
                    }
                    trafficStatus.setLength((int) length);
                    // Status codes go through convertTrafficStatus, so any code outside 1 to 4 is
                    // stored as 0.
                    trafficStatus.setStatus(convertTrafficStatus(lineStatusItem.status));

                    trafficStatuses.add(trafficStatus);
                }

                dMapNaviPath.setTrafficStatuses(trafficStatuses);
            }

            /*************************** 测速点 ************************/
            List<NaviRoute.SpeedLimitPoint> speedLimitPoints = route.getSpeedLimitPoints();
            if (speedLimitPoints != null && !speedLimitPoints.isEmpty()) {
                List<DMapNaviCameraInfo> cameraInfos = new ArrayList<>();
                for (NaviRoute.SpeedLimitPoint speedLimitPoint : speedLimitPoints) {
                    // The raw camera type and limit value are stored as given;
                    // convertToOuterCameraType is not applied here.
                    DMapNaviCameraInfo cameraInfo = new DMapNaviCameraInfo(
                            speedLimitPoint.type,
                            speedLimitPoint.limitSpeedValue,
                            new com.fenrano.api.maps.model.LatLng(
                                    speedLimitPoint.position.latitude, speedLimitPoint.position.longitude));
                    cameraInfos.add(cameraInfo);
                }

                dMapNaviPath.setCameraInfos(cameraInfos);
            }

            /*************************** 转向信息 ************************/
            List<NaviRoute.NamedRoutePoint> namedRoutePoints = route.getNamedPoints();
            if (namedRoutePoints != null && !namedRoutePoints.isEmpty()) {
                //类型, 长度,行驶时间
                List<DMapNaviRouteGuideGroup> routeGuideGroups = getRouteGuideGroups(namedRoutePoints, dMapNaviPath);

                List<DMapNaviStep> steps = getRouteSteps(namedRoutePoints, dMapNaviPath, route, calculate);

                dMapNaviPath.setNaviGuideList(routeGuideGroups);
                dMapNaviPath.setSteps(steps);
            }

            /*************************** 红绿灯位置 ************************/
            List<NaviRoute.RoutePoint> lightPoints = route.getRoutePoints();
            if (lightPoints != null && !lightPoints.isEmpty()) {
                List<com.fenrano.api.maps.model.LatLng> trafficLightPoi = new ArrayList<>();
                // Only positions are copied here; getRouteSteps uses the pointIndex of the same
                // route points to count lights per link and step.
                for (NaviRoute.RoutePoint lightPoint : lightPoints) {
                    trafficLightPoi.add(new com.fenrano.api.maps.model.LatLng(
                            lightPoint.position.latitude, lightPoint.position.longitude));
                }

                dMapNaviPath.setTrafficLights(trafficLightPoi);
            }

            return dMapNaviPath;
        } catch (Exception e) {
            // Any exception from the conversion, including index errors inside getRouteSteps, ends
            // up here and the method returns null.
            MR2Log.e(TAG, " planRouteConvert2NaviPath() convert occur Error: " + e);
        }

        return null;
    }

    @NonNull
    public static List<DMapNaviStep> getRouteSteps(List<NaviRoute.NamedRoutePoint> namedRoutePoints, DMapNaviPath dMapNaviPath, NaviRoute route, boolean calculate) {
        List<DMapNaviStep> dMapNaviSteps = new ArrayList<>();

        List<NaviRoute.RoadSegment> roadSegments = route.getRoadSegments();

        List<DMapNaviLink> dMapNaviLinks = new ArrayList<>();
        List<LatLng> junction = route.getRouteCoords();
        List<NaviEvent> events = route.getEventList();

        // Lets each segment's event scan resume near where the previous segment stopped rather
        // than at the first event; this relies on events being ordered by coordinate index.
        int lastEventIndex = 0;

        for (int i = 0; i < roadSegments.size(); i++) {

            NaviRoute.RoadSegment roadSegment = roadSegments.get(i);

            // subList excludes its end index, so endIndex + 1 keeps the segment's last coordinate;
            // the ArrayList copy gives the link its own list of points.
            List<LatLng> pathCoordinate = new ArrayList<>(
                    junction.subList(roadSegment.startIndex, roadSegment.endIndex + 1));
            double distance = 0.0;
            if (calculate) {
                // Measuring the copied slice from 0 to size - 1 covers the same span as startIndex
                // to endIndex on the full geometry.
                distance = Math.abs(RouteDistance.calculateDistance(
                        pathCoordinate, 0, pathCoordinate.size() - 1, 0.0, 0));
            }

            int trafficLightCount = 0;
            int count = route.getLightCnt();
            // Counts the first getLightCnt route points whose pointIndex lies inside the segment,
            // both ends inclusive, so a light sitting on a shared boundary is counted for both
            // neighbouring segments; getRoutePoints must hold at least getLightCnt entries.
            for (int j = 0; j < count; j++) {
                NaviRoute.RoutePoint lightPoint = route.getRoutePoints().get(j);
                if (roadSegment.startIndex <= lightPoint.pointIndex && lightPoint.pointIndex <= roadSegment.endIndex) {
                    trafficLightCount += 1;
                }
            }

            List<DMapTrafficStatus> trafficStatuses = new ArrayList<>();
            // Events are clipped to this segment. Example: for segment 10–20, event 5–14 yields a
            // status spanning 10–14 and event 18–30 yields 18–20.
            for (int j = lastEventIndex; j < events.size(); j++) {
                NaviEvent event = events.get(j);
                if (event.startCoordIndex >= roadSegment.endIndex) {
                    // The first event starting at or after this segment's end stops the scan;
                    // stepping back one lets the event before it, which may run past this segment,
                    // be checked again for the next segment.
                    lastEventIndex = j - 1 >= 0 ? j - 1 : 0;
                    break;
                }
                // An event ending at or before the segment start lies wholly behind it, so the
                // resume point moves up to it.
                if (event.endCoordIndex <= roadSegment.startIndex) {
                    lastEventIndex = j;
                } else {
                    DMapTrafficStatus trafficStatus = new DMapTrafficStatus();
                    // The clipped range is measured on the full geometry, so its length covers
                    // only the part of the event inside this segment.
                    trafficStatus.setStartIndex(Math.max(event.startCoordIndex, roadSegment.startIndex));
                    trafficStatus.setEndIndex(Math.min(event.endCoordIndex, roadSegment.endIndex));

                    double length = 0;
                    if (calculate) {
                        length = Math.abs(RouteDistance.calculateDistance(junction,
                                trafficStatus.getStartIndex(), trafficStatus.getEndIndex(), 0, 0));
                    }
                    trafficStatus.setLength((int) length);
                    trafficStatus.setStatus(convertTrafficStatus(event.status));

                    trafficStatuses.add(trafficStatus);
                }
            }

            // Road type, name, speed and overall traffic status are passed on from the engine
            // segment unchanged.
            DMapNaviLink dMapNaviLink =
                    new DMapNaviLink(
                            pathCoordinate,
                            (int) distance,
                            roadSegment.linkType,
                            roadSegment.roadType,
                            roadSegment.roadName,
                            roadSegment.startIndex,
                            roadSegment.endIndex,
                            trafficLightCount,
                            trafficStatuses,
                            roadSegment.etaSpeed,
                            roadSegment.trafficStatus
                    );
            dMapNaviLinks.add(dMapNaviLink);
        }

        if (dMapNaviLinks.size() == 0) {
            return null;
        }

        // Index of the first link still to be offered to a step; shared by the named-point loop
        // and the tail step after it.
        int lastedLinkCursor = 0;
        for (NaviRoute.NamedRoutePoint namedRoutePoint : namedRoutePoints) {

            int startIndex = 0;
            // The first step starts at coordinate 0; each later one starts where the previous step
            // ended.
            if (!dMapNaviSteps.isEmpty()) {
                startIndex = dMapNaviSteps.get(dMapNaviSteps.size() - 1).getEndIndex();
            }
            int endIndex = namedRoutePoint.pointIndex;
            // Named points must come in non-decreasing pointIndex order and stay inside the
            // coordinate list, or subList throws and convert2NaviPath returns null.
            List<com.fenrano.api.maps.model.LatLng> pathHan = new ArrayList<>(
                    dMapNaviPath.getCoordinateList().subList(startIndex, endIndex + 1));

            double stepDistance = 0.0;
            if (calculate) {
                // Distance is measured on the engine coordinates with the same indices as the
                // slice above.
                stepDistance = Math.abs(RouteDistance.calculateDistance(junction, startIndex, endIndex, 0, 0));
            }
            int stepTrafficLightCount = 0;
            int size = route.getLightCnt();
            // Same inclusive light count as for links, so a light on a step boundary is counted
            // for both steps.
            for (int i = 0; i < size; i++) {
                int pointIndex = route.getRoutePoints().get(i).pointIndex;
                if (startIndex <= pointIndex && pointIndex <= endIndex) {
                    stepTrafficLightCount += 1;
                }
            }

            // the cursor only moves on once a link reaching past this step's end has been met
            List<DMapNaviLink> stepDMapNaviLinks = new ArrayList<>();
            // Example: links 0–10, 10–25 and 25–40 with a named point at 15. Link 0–10 ends before
            // 15 and is taken. Link 10–25 straddles 15, so it is taken too and the cursor stops on
            // it. The straddling link is therefore offered to the next step as well.
            for (int i = lastedLinkCursor; i < dMapNaviLinks.size(); i++) {
                DMapNaviLink dMapNaviLink = dMapNaviLinks.get(i);
                if (dMapNaviLink.getEndIndex() <= namedRoutePoint.pointIndex) {
                    stepDMapNaviLinks.add(dMapNaviLink);
                } else {
                    // A link starting after the named point belongs wholly to later steps, so it
                    // is left out, but the cursor still stops on it.
                    if (dMapNaviLink.getStartIndex() <= namedRoutePoint.pointIndex) {
                        stepDMapNaviLinks.add(dMapNaviLink);
                    }
                    lastedLinkCursor = i;
                    break;
                }
            }

            // The step's type is the named point's type; the tail step below uses 0 instead.
            DMapNaviStep dMapNaviStep =
                    new DMapNaviStep(pathHan, startIndex, endIndex, namedRoutePoint.type, (int) stepDistance, 0,
                            stepTrafficLightCount, stepDMapNaviLinks);
            dMapNaviSteps.add(dMapNaviStep);
        }

        /*************************** 最后一段拼接 ************************/
        int startPointIndex = 0;
        // The tail starts at the last named step's end, or at coordinate 0 when there are no
        // steps.
        if (!dMapNaviSteps.isEmpty()) {
            startPointIndex = dMapNaviSteps.get(dMapNaviSteps.size() - 1).getEndIndex();
        }
        int endPointIndex = dMapNaviPath.getCoordinateList().size() - 1;
        // No tail step is added when the last named point sits on the final coordinate; for
        // example with 41 coordinates and a last named point at 40, both indices are 40 and
        // nothing is added.
        if (startPointIndex != endPointIndex) {
            List<com.fenrano.api.maps.model.LatLng> pathTail = new ArrayList<>(
                    dMapNaviPath.getCoordinateList().subList(startPointIndex, endPointIndex + 1));
            double stepTailDistance = 0.0;
            if (calculate) {
                stepTailDistance = Math.abs(RouteDistance.calculateDistance(
                        junction, startPointIndex, endPointIndex, 0, 0));
            }
            int stepTailTrafficLightCount = 0;
            int size = route.getLightCnt();
            for (int i = 0; i < size; i++) {
                int pointIndex = route.getRoutePoints().get(i).pointIndex;
                if (startPointIndex <= pointIndex && pointIndex <= endPointIndex) {
                    stepTailTrafficLightCount += 1;
                }
            }

            // Takes every link from the cursor onward, so the link the cursor stopped on can
            // appear in both the last named step and the tail. subList returns a view backed by
            // dMapNaviLinks, not a copy.
            List<DMapNaviLink> subs = dMapNaviLinks.subList(lastedLinkCursor, dMapNaviLinks.size());

            DMapNaviStep dMapNaviStepTail =
                    new DMapNaviStep(pathTail, startPointIndex, endPointIndex, 0, (int) stepTailDistance, 0,
                            stepTailTrafficLightCount, subs);
            dMapNaviSteps.add(dMapNaviStepTail);
        }
        return dMapNaviSteps;
    }

    @NonNull
    public static List<DMapNaviRouteGuideGroup> getRouteGuideGroups(List<NaviRoute.NamedRoutePoint> namedRoutePoints, DMapNaviPath dMapNaviPath) {
        List<DMapNaviRouteGuideGroup> routeGuideGroups = new ArrayList<>();
        List<DMapNaviRouteGuideSegment> list = new ArrayList<>();
        for (NaviRoute.NamedRoutePoint namedRoutePoint : namedRoutePoints) {
            com.fenrano.api.maps.model.LatLng dMapLatLng =
                    new com.fenrano.api.maps.model.LatLng(namedRoutePoint.position.latitude, namedRoutePoint.position.longitude);
            DMapNaviRouteGuideSegment segment = new DMapNaviRouteGuideSegment(namedRoutePoint.type, dMapLatLng);

            list.add(segment);
        }

        routeGuideGroups.add(new DMapNaviRouteGuideGroup(dMapNaviPath.getCoordinateList().get(0),
                list.get(0).getStepIconType(), list, dMapNaviPath.getTime(), (int) dMapNaviPath.getDistance(), dMapNaviPath.getTrafficLightCount()));
        return routeGuideGroups;
    }

    /**
     * Road types 1 and 2 set the elevated flag and types 3 and 4 set the parallel flag, with
     * values 1 and 2 in both cases; for example road type 4 sets the parallel flag to 2. Any other
     * type, or a null input, returns a status on which neither setter was called.
     */
    public static DMapNaviParallelRoadStatus convertParallelRoad(ParallelRoadInfo parallelRoadInfo) {
        int elevatedRoadStatusFlag = -1;
        int parallelRoadStatusFlag = -1;

        DMapNaviParallelRoadStatus parallelRoadStatus = new DMapNaviParallelRoadStatus();
        if (parallelRoadInfo != null) {
            if (parallelRoadInfo.getRoadType() == 1) {
                elevatedRoadStatusFlag = 1;
                parallelRoadStatus.setElevatedRoadStatusFlag(elevatedRoadStatusFlag);
            } else if (parallelRoadInfo.getRoadType() == 2) {
                elevatedRoadStatusFlag = 2;
                parallelRoadStatus.setElevatedRoadStatusFlag(elevatedRoadStatusFlag);
            }

            if (parallelRoadInfo.getRoadType() == 3) {
                parallelRoadStatusFlag = 1;
                parallelRoadStatus.setParallelRoadStatusFlag(parallelRoadStatusFlag);
            } else if (parallelRoadInfo.getRoadType() == 4) {
                parallelRoadStatusFlag = 2;
                parallelRoadStatus.setParallelRoadStatusFlag(parallelRoadStatusFlag);
            }
        }

        return parallelRoadStatus;
    }

    /**
     * Passes codes 1 to 4 through unchanged and maps every other code, negatives included, to 0;
     * for example 5 gives 0.
     */
    public static int convertTrafficStatus(int trafficStatus) {
        int result = 0;

        switch (trafficStatus) {
            case 1:
                result = 1;
                break;
            case 2:
                result = 2;
                break;
            case 3:
                result = 3;
                break;
            case 4:
                result = 4;
                break;
            default:
                result = 0;
                break;
        }

        return result;
    }

    /**
     * 组装NaviInfo
     */
    public static NaviInfo convertToNaviInfo(CachedNavigationData navCache) {
        // Copies the cached guidance values into a new NaviInfo one field at a time; navCache must
        // not be null. Current speed falls back to 0 when no speed info is cached.
        NaviInfo naviInfo = new NaviInfo();
        naviInfo.setPathId(navCache.getRouteId());

        naviInfo.setCurrentRoadName(navCache.getCurrentRoadName());
        naviInfo.setNextRoadName(navCache.getNextRoadName());

        NavSpeedInfo nms = navCache.getNavSpeedInfo();
        naviInfo.setCurrentSpeed(nms != null ? navCache.getNavSpeedInfo().getGpsSpeed() : 0);
        naviInfo.setPathRetainDistance(navCache.getDistanceTotalLeft());
        naviInfo.setCurStepRetainDistance(navCache.getDistanceToNextEvent());
        naviInfo.setPathRetainTime(navCache.getTimeTotalLeft());
        naviInfo.setRouteRemainLightCount(navCache.getLightLeftCnt());

        naviInfo.setIconType(navCache.getIconType());
        naviInfo.setIconBitmap(navCache.getNormalStateIcon());
        naviInfo.setBigStateIcon(navCache.getBigStateIcon());
        naviInfo.setDirectionText(navCache.getDirectionText());
        naviInfo.setContinueTurnIcon(navCache.getContinueTurnIcon());
        naviInfo.setContinueTurnNextRoadName(navCache.getNextDirectionRoadname());

        // 组装途经点数据
        List<CachedNavigationData.WayPointInfo> wayPointInfos = navCache.getWayPointInfo();
        // Via info is set only when at least one way point is cached; array slot i matches list
        // element i, so cache order is kept.
        if (wayPointInfos != null && !wayPointInfos.isEmpty()) {
            DMapNaviToViaInfo[] toViaInfos = new DMapNaviToViaInfo[wayPointInfos.size()];
            for (int i = 0; i < wayPointInfos.size(); i++) {
                CachedNavigationData.WayPointInfo info = wayPointInfos.get(i);
                toViaInfos[i] = new DMapNaviToViaInfo(info.viaIndex, info.distance, info.time, info.trafficLightNum);
            }

            naviInfo.setToViaInfo(toViaInfos);
        }

        return naviInfo;
    }

    /**
     * 路网线状态横向查询
     *
     * @param startPointIndex 起始index
     * @param endPointIndex   终点index
     * @return 0 linkIndex  1 stepIndex 2 link最终index 3 step最终index
     */
    public static int[] findCongestionIndex(DMapNaviPath naviPath, int startPointIndex, int endPointIndex) {
        // All four slots stay -1 when the path or its steps are missing, or when the two indices
        // are not both found. Steps are scanned in order and the first step holding each index
        // wins, so a boundary index shared by two steps goes to the earlier step.
        int[] result = {-1, -1, -1, -1};
        if (naviPath == null) {
            MR2Log.e(TAG, "dMapNaviPath==null");
            return result;
        }
        if (naviPath.getSteps() == null || naviPath.getSteps().isEmpty()) {
            MR2Log.e(TAG, "dMapNaviPath.getSteps()==null or empty");
            return result;
        }

        boolean isFindFirst = false;
        boolean isFindLastIndex = false;
        int startStepIndex = -1;
        int endStepIndex = -1;

        int startLinkIndex = -1;
        int endLinkIndex = -1;

        List<DMapNaviStep> stepHans = naviPath.getSteps();
        for (int stepIndex = 0; stepIndex < stepHans.size(); stepIndex++) {
            DMapNaviStep stepHan = stepHans.get(stepIndex);
            // Start lookup: an index before the first link's start takes link 0; inside a link the
            // start is inclusive and the end exclusive, so on a shared boundary the later link
            // wins. Example: links 10–25 and 25–40 with start 25 give link 1. If no link matches,
            // only the step is set and the link stays -1.
            if (startPointIndex >= stepHan.getStartIndex()
                    && startPointIndex <= stepHan.getEndIndex()) {
                if (!isFindFirst) {
                    List<DMapNaviLink> linkHans = stepHan.getLinks();
                    if (linkHans == null || linkHans.isEmpty()) {
                        startStepIndex = stepIndex;
                        startLinkIndex = -1;
                    } else {
                        if (startPointIndex < linkHans.get(0).getStartIndex()) {
                            startStepIndex = stepIndex;
                            startLinkIndex = 0;
                        } else {
                            boolean isFind = false;
                            for (int linkIndex = 0; linkIndex < linkHans.size(); linkIndex++) {
                                DMapNaviLink linkHan = linkHans.get(linkIndex);
                                if (startPointIndex >= linkHan.getStartIndex()
                                        && startPointIndex < linkHan.getEndIndex()) {
                                    startStepIndex = stepIndex;
                                    startLinkIndex = linkIndex;
                                    isFind = true;
                                    break;
                                }
                            }

                            if (!isFind) {
                                startStepIndex = stepIndex;
                            }
                        }
                    }

                    isFindFirst = true;
                }
            }

            // End lookup checks the last link first: an index past its end takes the last link.
            // Otherwise both link ends are inclusive, so on a shared boundary the earlier link
            // wins. Example: links 10–25 and 25–40 with end 25 give link 0.
            if (endPointIndex >= stepHan.getStartIndex()
                    && endPointIndex <= stepHan.getEndIndex()) {
                if (!isFindLastIndex) {
                    List<DMapNaviLink> linkHans = stepHan.getLinks();
                    if (linkHans == null || linkHans.isEmpty()) {
                        endStepIndex = stepIndex;
                        endLinkIndex = -1;
                    } else {
                        if (endPointIndex > linkHans.get(linkHans.size() - 1).getEndIndex()) {
                            endStepIndex = stepIndex;
                            endLinkIndex = linkHans.size() - 1;
                        } else {
                            boolean isFind = false;
                            for (int linkIndex = 0; linkIndex < linkHans.size(); linkIndex++) {
                                DMapNaviLink linkHan = linkHans.get(linkIndex);
                                if (endPointIndex >= linkHan.getStartIndex()
                                        && endPointIndex <= linkHan.getEndIndex()) {
                                    endStepIndex = stepIndex;
                                    endLinkIndex = linkIndex;
                                    isFind = true;
                                    break;
                                }
                            }

                            if (!isFind) {
                                endStepIndex = stepIndex;
                            }
                        }
                    }

                    isFindLastIndex = true;
                }
            }

            // Returns as soon as both indices are found, which can happen in the same step when
            // start and end fall inside it.
            if (isFindFirst && isFindLastIndex) {
                return new int[]{startLinkIndex, startStepIndex, endLinkIndex, endStepIndex};
            }
        }

        MR2Log.e(TAG, "not match! " + startPointIndex + " " + endPointIndex);
        return result;
    }

    /**
     * 通过prePointIndex查找step和link index
     *
     * @return 返回值 0 step索引 1 link索引 2 link中的落脚点索引
     */
    public static int[] convert2LinkSegmentIndex(DMapNaviPath naviPath, int prePointIndex) {
        // Finds the first link, over steps in order, whose range holds prePointIndex with start
        // inclusive and end exclusive, and returns the step index, the link's position within that
        // step and the offset from the link start. Example: a link 10–25 at position 1 in step 2
        // with prePointIndex 14 gives {2, 1, 4}. A link held by two steps is reported under the
        // earlier one.
        int[] result = {-1, -1, -1};
        if (prePointIndex < 0) {
            MR2Log.e(TAG, "prePointIndex<0 " + prePointIndex);
            return result;
        }

        if (naviPath == null) {
            MR2Log.e(TAG, "dMapNaviPath==null");
            return result;
        }

        if (naviPath.getSteps() == null || naviPath.getSteps().isEmpty()) {
            MR2Log.e(TAG, "dMapNaviPath.getSteps()==null or empty");
            return result;
        }

        List<DMapNaviStep> stepHans = naviPath.getSteps();

        for (int stepIndex = 0; stepIndex < stepHans.size(); stepIndex++) {
            DMapNaviStep stepHan = stepHans.get(stepIndex);

            // Unlike findCongestionIndex, this loop needs every step's link list to be non-null.
            for (int linkIndex = 0; linkIndex < stepHan.getLinks().size(); linkIndex++) {
                DMapNaviLink linkHan = stepHan.getLinks().get(linkIndex);

                if (prePointIndex >= linkHan.getStartIndex()
                        && prePointIndex < linkHan.getEndIndex()) {
                    result[0] = stepIndex;
                    result[1] = linkIndex;
                    result[2] = prePointIndex - linkHan.getStartIndex();
                    return result;
                }
            }
        }

        MR2Log.e(TAG, "not match prePointIndex! " + prePointIndex);
        return result;
    }

    /**
     * Maps codes 0 to 4 onto GpsType constants in that order; any other code falls back to STRONG,
     * the same result as 0.
     */
    public static GpsType convertToGpsEnum(int naviGpsType) {
        GpsType type;
        switch (naviGpsType) {
            case 0:
                type = GpsType.STRONG;
                break;
            case 1:
                type = GpsType.WEAK;
                break;
            case 2:
                type = GpsType.VDR;
                break;
            case 3:
                type = GpsType.BEIDOU;
                break;
            case 4:
                type = GpsType.TUNNEL_100;
                break;
            default:
                type = GpsType.STRONG;
        }
        return type;
    }

    /**
     * Translates an engine camera code into the outer camera type, some as literal numbers and
     * some as CameraType constants. Codes outside 1 to 31, such as 0 or 32, return -1 because no
     * case assigns outerType.
     */
    public static int convertToOuterCameraType(int naviCameraType) {
        int outerType = -1;
        switch (naviCameraType) {
            case 1:
                outerType = 2;
                break;
            case 2:
                outerType = 3;
                break;
            case 3:
                outerType = 0;
                break;
            case 4:
                outerType = 10;
                break;
            case 5:
                outerType = 4;
                break;
            case 6:
                outerType = CameraType.OneWay;
                break;
            case 7:
                outerType = 5;
                break;
            case 8:
                outerType = 6;
                break;
            case 9:
                outerType = 8;
                break;
            case 10:
                outerType = 9;
                break;
            case 11:
                outerType = CameraType.LianxuEnter;
                break;
            case 12:
                outerType = CameraType.LianxuExit;
                break;
            case 13:
                outerType = CameraType.GoToBeijing;
                break;
            case 14:
                outerType = CameraType.TailNumber;
                break;
            case 15:
                outerType = CameraType.Other;
                break;
            case 16:
                outerType = CameraType.HOV;
                break;
            case 17:
                outerType = CameraType.LaLian;
                break;
            case 18:
                outerType = CameraType.IllegalPark;
                break;
            case 19:
                outerType = CameraType.NumberLimit;
                break;
            case 20:
                outerType = CameraType.YieldPeds;
                break;
            case 21:
                outerType = CameraType.FullBeam;
                break;
            case 22:
                outerType = CameraType.SeatBelt;
                break;
            case 23:
                outerType = CameraType.PickUp;
                break;
            case 24:
                outerType = CameraType.RequiredLane;
                break;
            case 25:
                outerType = CameraType.RequiredCross;
                break;
            case 26:
                outerType = CameraType.MovementSpeed;
                break;
            case 27:
                outerType = CameraType.VariableSpeed;
                break;
            case 28:
                outerType = 11;
                break;
            case 29:
                outerType = CameraType.ProhibitionSign;
                break;
            case 30:
                outerType = CameraType.Marking;
                break;
            case 31:
                outerType = CameraType.AccommodationLane;
                break;
        }
        return outerType;
    }
}
