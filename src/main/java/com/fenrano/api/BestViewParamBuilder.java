/*
 * Builds the JSON string of best-view parameters for the map from the route points, the route
 * segment result, the route bar and the match velocity. It returns "{}" whenever a required input
 * is missing.
 */
package com.fenrano.api;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.LatLng;

/**
 * 底图专用数据流辅助类
 *
 */
public final class BestViewParamBuilder {
  public final static String EMPTY_JSON = "{}";

  public static String buildBestViewParam(NaviMapController mapController, NaviDataProvider naviDataProvider,
                                   boolean isFollowCar, NavigationFlag flag, MapMatchResult result) {
    if (mapController == null || naviDataProvider == null) {
      return EMPTY_JSON;
    }
    LatLng[] points = mapController.getRoutePoints();
    // computeRouteSegment reads the first four points, so fewer than four means no parameters.
    if (points == null || points.length < 4) {
      return EMPTY_JSON;
    }
    RouteTrafficInfo.IntersectionResult intersectionResult =
            naviDataProvider.computeRouteSegment(points[0], points[1], points[2], points[3]);
    RouteTrafficInfo.IntersectionInfo intersectionInfo = naviDataProvider.getRouteBar();

    if (intersectionResult == null) {
      return EMPTY_JSON;
    }
    float speed = 0.0f;
    if (result != null) {
      speed = result.getVelocity();
    }
    // Built by concatenation: trackingMode is 0 when following the car, visionMode is 1 only when
    // traffic level and retry limit are both 1, and timestamp is currentTime divided by 1000; flag
    // must be non-null because it is read without a check.
    String param = "{" +
            "\"bestVisionDist\":" + (intersectionResult.hasIntersection ? intersectionResult.distance : 0) +
            ",\"trackingMode\":" + (isFollowCar ? 0:1) +
            ",\"visionMode\":" + (flag.getTrafficLevel() == 1 && flag.getRetryLimit() == 1 ? 1:0) +
            ",\"curSpeed\":" + speed +
            ",\"timestamp\":" + HWSystem.currentTime()/1000L +
            ",\"nextTurnDist\":" + (intersectionInfo != null ? intersectionInfo.distanceToTarget : 0) +
            ",\"repairRoute\":" + (AjFtManager.isSessionRepair() ? 1 : 0) +
            "}";
    HWLog.i("BestViewParam", "interaction="+ intersectionResult.pos + ", isInteract=" + intersectionResult.hasIntersection
            + ", nextTurnDist=" + (intersectionInfo != null ? String.valueOf(intersectionInfo.distanceToTarget) : "null"));
    return param;
  }

}
