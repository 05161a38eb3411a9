/*
 * Draws the alternative routes of a navigation session as map polylines and keeps them in step.
 * Showing draws every non-highlighted route as a clickable line and the highlighted route last;
 * hiding removes them all. isShow gates every entry point, so highlightRoute, updateTraffic and
 * clicks do nothing until setShowInternal has drawn the lines. highlightLines holds each drawn
 * polyline, which lets clear, toggleDayNight and updateTraffic reach them. A click on a
 * non-highlighted line asks the data provider to select that route.
 */
package com.fenrano.api;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/*
 * 组合一条高亮路线和多条普通路线，进行构造/高亮/刷新
 */
public class RouteHighlighter {


    public boolean isShow = false;
    public NavigationView mapController;
    public ArrayList<RoutePolyline> highlightLines = new ArrayList<>();
    /**
     * 0 stands for no highlighted route and is restored by clear.
     */
    public long highlightRouteId = 0;
    public NaviDataProvider routeSet;
    public RouteMode mode = RouteMode.MULTI_ROUTE;// 默认是传统多路线模式

    public RoutePolyline currentHighlightLine;


    /**
     * Counts traffic updates to throttle their log lines.
     */
    public int showCount;

    public RouteHighlighter(NavigationView mapController, NaviDataProvider routeSet) {
        this.mapController = mapController;
        this.routeSet = routeSet;
        showCount = 0;
    }

    // 路线选择回调逻辑
    private void handleRouteClick(long routeId) {
        // Clicking the line that is already highlighted only logs; any other id is passed to
        // selectRoute.
        if (isShow) {// 才有意义
            if (highlightRouteId == routeId) {
                log("clickRoute-click high:" + routeId);
            } else {
                log("clickRoute:" + routeId);
                if (routeSet != null) {
                    routeSet.selectRoute(routeId);
                }
            }
        } else {
            log("clickRoute-NO");
        }
    }

    public void highlightRoute(long routeId) {
        log("highLightRoute:" + isShow + " " + routeId);
        if (isShow) { // 显示之后才有意义
            // Clears and redraws all lines so the new id, turned back into a string, is matched
            // against the route ids.
            clear();
            addPolylines("" + routeId);
            if (mapController.getDidiMap() != null) {
                refreshMap(routeId);
            }
        }
    }

    public long getHighlightRouteId() {
        return highlightRouteId;
    }

    public void show(boolean show) {
        log("show:" + show + " " + isShow);
        setShowInternal(show, getCurrentRouteId());
    }

    public void toggleDayNight(boolean isDay) {
        if (CollectionsUtils.isEmpty(highlightLines)) {
            return;
        }
        for (RoutePolyline rl : highlightLines) {
            // Only the line whose id equals highlightRouteId gets the highlighted texture.
            mapController.setRouteTexture(rl, rl.getRouteId() == highlightRouteId, isDay);
        }
    }

    public void showWithMode(boolean show, RouteMode routeMode, String highLightRouteId) {
        mode = routeMode;
        setShowInternal(show, highLightRouteId);
    }

    /**
     * 更新匹配信息并做推进
     */
    public void updateTraffic(long routeId, NavigationAttachResult result) {
        if (!isShow) {
            return;
        }
        if (result == null) {
            return;
        }
        boolean isHighlightRoute = currentHighlightLine != null && currentHighlightLine.getRouteId() == routeId;
        // Logs only two of every ten updates, for example at counts 0, 1, 10 and 11.
        if (showCount % 10 == 0 || showCount % 10 == 1) {
            log("ER:" + routeId + " " + isHighlightRoute + " (" + result.prePointIndex
                    + " " + result.originalPrePointIndex + " " + result.attachedLocation + ")");
        }
        showCount++;

        if (!highlightLines.isEmpty()) {
            // Every drawn line with the matching id gets the new attach point, with 0 as the third
            // argument.
            for (RoutePolyline pl : highlightLines) {
                if (pl.getRouteId() == routeId) {
                    pl.updateAttachPoint(result.prePointIndex, result.attachedLocation, 0, result.originalPrePointIndex);
                }
            }
        }
    }

    /**
     * @param isShow            显示规划线
     * @param highLightRouteID  高亮的路线ID（若不显示，可以传"0"）
     */
    private void setShowInternal(boolean isShow, String highLightRouteID) {
        log("show:" + isShow + " " + this.isShow + " " + highLightRouteID);
        // Returns early when the state is unchanged, so repeated show(true) calls do not draw
        // duplicate lines.
        if (this.isShow == isShow) {
            return;
        }
        if (isShow) {
            addPolylines(highLightRouteID);
            refreshMap(StringUtil.toLong(highLightRouteID));
        } else {
            log("set No show");
            clear();
        }
        this.isShow = isShow;
    }

    private void addPolylines(String highLightRouteID) {
        if (routeSet == null) {
            log("addAllPolyline-Null");
            return;
        }
        List<RouteWrapperImpl> routes = (List<RouteWrapperImpl>) routeSet.getRouteSections();
        log("addAllPolyline-routes size = " + routes.size() + " highLightRouteId:" + highLightRouteID);
        // Parsed before drawing; route ids are still matched as strings against the original
        // argument.
        highlightRouteId = StringUtil.toLong(highLightRouteID);
        int index = -1;
        for (int i = 0; i < routes.size(); i++) {
            // With a single route nothing is drawn: the body is skipped and index stays -1.
            if (routes.size() > 1) {
                // Routes whose id differs from the highlight string become clickable plain lines;
                // a match only records its index, so with several matches the last one wins.
                if (routes.get(i) != null && !highLightRouteID.equals(routes.get(i).getRouteId())) {
                    final RoutePolyline no = mapController.getRouteLine(routes.get(i), false);
                    log("addAllPolyline-noHighlight:" + routes.get(i).getRouteId());
                    no.setOnPolylineClickListener(new DidiMap.OnPolylineClickListener(){
                        @Override
                        public void onPolylineClick(RoutePolyline routePolyline, LatLng latLng) {
                            RouteHighlighter.this.handleRouteClick(routePolyline.getRouteId());
                        }
                    });
                    highlightLines.add(no); // 为非高亮的图生成可点击的Polyline
                } else { // 不加
                    index = i;
                }
            }
        }
        // The highlighted line is added last, after all plain lines.
        if (index != -1) {
            log("addAllPolyline-high:" + routes.get(index).getRouteId());
            currentHighlightLine = mapController.getRouteLine(routes.get(index), true);
            currentHighlightLine.setOnPolylineClickListener(new DidiMap.OnPolylineClickListener() {
                @Override
                public void onPolylineClick(RoutePolyline routePolyline, LatLng latLng) {
                    RouteHighlighter.this.handleRouteClick(routePolyline.getRouteId());
                }
            });
            highlightLines.add(currentHighlightLine);
        }
    }

    private void clear() {
        log("clear");
        if (!highlightLines.isEmpty()) {
            for (RoutePolyline no : highlightLines) {
                no.remove();
            }
            highlightLines.clear();
        }
        highlightRouteId = 0;
        // refreshMap is given -1 when nothing is highlighted.
        refreshMap(-1);
    }

    private void refreshMap(long bestViewRouteId) {
        mapController.getDidiMap();
    }

    private String getCurrentRouteId() {
        if ((routeSet != null) && (routeSet.getCurrentRoute() != null)) {
            return routeSet.getCurrentRoute().getRouteId();
        }
        // Returns "0", the value setShowInternal takes for no highlight, when there is no provider
        // or no current route.
        return "0";
    }

    public static void log(final String msg) {
        // All messages share the AAvoidJam tag and an RSB- prefix.
        HWLog.i("AAvoidJam", "RSB-" + msg);
    }

    /**
     * 路线显示模式
     */
    public enum RouteMode {
        MULTI_ROUTE,
        AVOID_JAM,
    }
}
