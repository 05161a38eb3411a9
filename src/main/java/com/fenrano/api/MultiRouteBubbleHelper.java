/*
 * Keeps the map labels of alternative routes in step with the provider's current route.
 * updateRouteSections restyles one polyline from the view's route list with new colors and time
 * deltas. refreshMultiRouteMarkers builds one text label for each other route, comparing its
 * values with the current route's, and hands it to the map. Both methods are main-thread only and
 * keep no state of their own.
 */
package com.fenrano.api;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.map.base.TextLableOnRoute;
import com.didi.map.outer.map.DidiMap;

import java.util.ArrayList;
import java.util.List;

public class MultiRouteBubbleHelper {

    public final NaviDataProvider routeData;
    public final NavigationView routeContext;

    public MultiRouteBubbleHelper(@NonNull NavigationView routeContext,
                                  @NonNull NaviDataProvider routeData) {
        this.routeContext = routeContext;
        this.routeData = routeData;
    }

    /**
     * Rounds seconds down to whole minutes, but any value from 0 to 59 gives 1 and a negative
     * value gives 0; for example 30 gives 1, 125 gives 2 and -5 gives 0.
     */
    private long toMinutes(long seconds){
        long minutes = 0;
        if (seconds >= 0) {
            if (seconds < 60) {
                minutes = 1;
            } else {
                minutes = seconds / 60;
            }
        }
        return  minutes;
    }

    @MainThread
    public void updateRouteSections(String routeId, ArrayList<Integer> timeDelta, ArrayList<Integer> colors) {
        if (timeDelta == null || colors == null || TextUtils.isEmpty(routeId)) {
            return;
        }
        List<RoutePolyline> routeList = routeContext.getRouteList();
        if (routeList == null || routeList.isEmpty()) {
            return;
        }
        RoutePolyline multiPolyline = null;
        for (RoutePolyline routePolyline : routeList) {
            if (routePolyline != null && routePolyline.getRouteId() == Long.valueOf(routeId)) {
                multiPolyline = routePolyline;
                break;
            }
        }
        if (multiPolyline == null) {
            return;
        }
        for (Integer color : colors) {
            if (color == null) {
                break;
            }
        }

        // The style is updated first so the points and colors read back below are the new ones.
        // setPoints takes color index 1 before index 0, so a non-null array needs at least two
        // entries, and refreshStyle then applies the result.
        multiPolyline.getSectionStyle().update(colors, timeDelta);
        if (multiPolyline.getSectionStyle().getColors() != null) {
            multiPolyline.setPoints(multiPolyline.getSectionStyle().getPoints(), multiPolyline.getSectionStyle().getColors()[1], multiPolyline.getSectionStyle().getColors()[0]);
        }
        multiPolyline.refreshStyle();
    }

    public DidiMap getDidiMap() {
        return routeContext.getDidiMap();
    }

    @MainThread
    public void refreshMultiRouteMarkers() {
        HWLog.i("nv_bubble", "refeshMultiRouteMarker---2");
        DidiMap didiMap = getDidiMap();
        if (routeContext.isNaviModeActive()) {
            return;
        }
        RouteDetail routeDetail = routeData.getCurrentRoute();
        // Type is 0 when the current route has exactly two segments, and 1 otherwise, including
        // when there is no current route.
        int type = 1;
        if (routeDetail != null && routeData.getSegmentCount(Long.valueOf(routeDetail.getRouteId())) == 2) {
            type = 0;
        }
        if (routeData == null || didiMap == null || didiMap.cC() == null || routeDetail == null) {
            return;
        }
        // The current route's values are the baseline that every other route is compared against.
        long multiRouteId = Long.valueOf(routeDetail.getRouteId());
        long etdNavigation = toMinutes(routeData.getPassedIndex(multiRouteId));
        long assistantDistance = routeData.getRouteDistance(multiRouteId);
        int remainingLight = routeData.getRemainTime(multiRouteId);
        int remainingJam = routeData.getRemainDistance(multiRouteId);
        List<RouteWrapperImpl> mWrappers = routeData.getRouteSections();
        if(mWrappers == null) {
            return;
        }
        for (int i = 0; i < mWrappers.size(); i++) {
            RouteWrapperImpl routeWrapper = mWrappers.get(i);
            if (routeWrapper == null || TextUtils.isEmpty(routeWrapper.getRouteId())) {
                continue;
            }
            long routeId = Long.valueOf(routeWrapper.getRouteId());
            // The current route itself gets no label.
            if (multiRouteId == Long.valueOf(routeWrapper.getRouteId())) {
                continue;
            }
            String tag = routeData.getRouteTag(routeId);
            long diffDistance = routeData.getRouteDistance(routeId) - assistantDistance;
            int diffTrafficLights = routeData.getRemainTime(routeId) - remainingLight;
            int routeJam = routeData.getRemainDistance(routeId);
            long diffTimeStr = toMinutes(routeData.getPassedIndex(routeId)) - etdNavigation;
            // A negative difference means the other route is quicker: 12 minutes against 15 gives
            // -3 and the label 快3分钟. A difference of +2 gives 慢2分钟, and 0 keeps the default text.
            String eta = "用时接近";
            if (diffTimeStr < 0) {
                eta = "快" + Math.abs(diffTimeStr) + "分钟";
            } else if (diffTimeStr > 0) {
                eta = "慢" + Math.abs(diffTimeStr) + "分钟";
            }
            int diffDistanceCnt = (int) diffDistance;
            int diffTrafficLightsCnt = diffTrafficLights;
            String routeName = routeWrapper.getKeyRoadName();
            if (routeName == null) {
                routeName = "";
            }
            // Commas and semicolons in the road name become '&' because the label uses both as
            // separators; road A,B with tag T gives eta,A&B,T.
            routeName = eta + "," + routeName.replace(',', '&').replace(';', '&') + "," + tag;
            List<RouteTrafficInfo.MarkerSectionInfo> markerSections =
                    routeData.getMarkerSections(routeId);
            HWLog.i("mul", "refeshMultiRouteMarker_" + routeWrapper.getRouteId() + "type :" + type + ",roadName=" + routeName + "_markerSections:" + (markerSections == null ? null :
                    markerSections.size()) + "_isCharge:" + routeData.isArrived(routeId) + "tag=" + tag +
                    "jamDiff=" + Math.abs(routeJam - remainingJam) + "trafficLightCntOffset =" + diffTrafficLightsCnt + "distanceOffset=" + diffDistanceCnt);
            TextLableOnRoute textLableOnRoute = new TextLableOnRoute();
            textLableOnRoute.type = type;
            textLableOnRoute.name = routeName;
            textLableOnRoute.diffDistance = diffDistanceCnt;
            textLableOnRoute.diffTrafficLights = diffTrafficLightsCnt;
            textLableOnRoute.routeID = routeId;
            // chargeInfo repeats the label text only when isArrived is true for that route.
            textLableOnRoute.chargeInfo = routeData.isArrived(routeId) ? routeName : null;
            // Appends the id and the three numbers, so route 42 with differences 300 and -1 and
            // type 1 adds ;42;,300,-1,1.
            textLableOnRoute.name += ";" + textLableOnRoute.routeID + ";" + "," + textLableOnRoute.diffDistance + "," + textLableOnRoute.diffTrafficLights + "," + textLableOnRoute.type;
            // Routes whose wrapper has no route object get no map update.
            if (routeWrapper.route != null) {
                didiMap.cC().refeshMultiBubbleEta(routeId, textLableOnRoute);
            }
        }
    }
}
