/*
 * Turns start, end and waypoint input (from the device location, POI objects or coordinate lists)
 * into the engine's NaviPoi values, starts a route search through NavigationAdapter, and reports
 * the outcome to one listener. Every calculateDriveRoute overload returns true at once, and the
 * real result arrives later in the search callback. The callback stores the routes by numeric
 * routeId in mPlanningRouteList and makes the first route the current one. The getters read that
 * map and mCurrentRouteId, and selectRouteId switches the current route among the stored ones.
 */
package com.fenrano.api.nav.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;
import com.fenrano.api.DidiLocation;
import com.fenrano.api.LocationManagerFacade;
import com.fenrano.api.NaviApi;
import com.fenrano.api.NaviRoute;
import com.fenrano.api.maps.NavigationAdapter;
import com.fenrano.api.maps.model.LatLng;
import com.fenrano.api.nav.model.DMapCalcRouteResult;
import com.fenrano.api.nav.model.DMapNaviPath;
import com.fenrano.api.nav.utils.MR2Log;
import com.fenrano.api.nav.utils.RouteStrategyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoutePlanningManager {
    public static final String TAG = "RoutePlanningManager";

    // 上下文对象
    public final Context mContext;
    // 底层路线算路接口
    public final NavigationAdapter mNavigationAdapter;
    // 路线规划回调
    @Nullable
    public INaviRoutePlanningListener mListener;
    // 路线列表，结构：routeId -> NaviRoute
    @Nullable
    public LongSparseArray<NaviRoute> mPlanningRouteList;
    // 当前选择的路线信息
    public long mCurrentRouteId;

    public interface INaviRoutePlanningListener {
        /**
         * 路线规划成功时回调
         *
         * @param result
         *      1、计算的路线列表通过 .getRouteId() 获取，routeId 为 long 型数组类型
         *      2、计算的路线终点 LatLng 通过 .getEndLatLng() 获取
         */
        void onSearchSuccess(@NonNull DMapCalcRouteResult result);

        /**
         * 路线规划失败时回调。
         *
         * @param result 规划结果，错误信息见其 errorDescription
         */
        void onSearchFailed(@NonNull DMapCalcRouteResult result);
    }

    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param adapter 导航底层规划线路接口实例对象
     */
    public RoutePlanningManager(@NonNull Context context, @NonNull NavigationAdapter adapter) {
        mContext = context;
        mNavigationAdapter = adapter;
    }

    /**
     * 计算驾车线路规划，起点取用户当前的定位信息
     *
     * @param endPoint   驾车线路的终点，取List中的最后一个点
     * @param wayPoints  驾车线路的途经点
     * @param strategy   算路策略，比如是否允许高速
     * @return 返回线路规划结果，true->执行结果需要通过接口{@link INaviRoutePlanningListener}来回调
     */
    public boolean calculateDriveRoute(List<LatLng> endPoint, @Nullable List<LatLng> wayPoints, int strategy) {
        // Uses the last known location only; this does not start a new location request.
        DidiLocation didiLocation = LocationManagerFacade.getInstance(mContext).getLastLocation();
        List<LatLng> startPoint;
        // Without a location, startPoint stays null, and the start NaviPoi is sent with no point
        // set.
        if (didiLocation != null) {
            startPoint = new ArrayList<LatLng>();
            // A one-element list fits the list overload, which reads only the last element.
            startPoint.add(new LatLng(didiLocation.getLatitude(), didiLocation.getLongitude()));
        } else {
            startPoint = null;
        }
        return calculateDriveRoute(startPoint, endPoint, wayPoints, strategy);
    }

    /**
     * 计算驾车线路规划
     *
     * @param startPoint
     *      驾车线路的起点
     * @param endPoint
     *      驾车线路的终点
     * @param wayPoints
     *      驾车线路的途经点
     * @param strategy
     *      算路策略，比如是否允许高速
     * @return
     *      返回线路规划结果，true->执行结果需要通过接口{@link INaviRoutePlanningListener}来回调
     */
    public boolean calculateDriveRoute(com.fenrano.api.nav.model.NaviPoi startPoint, com.fenrano.api.nav.model.NaviPoi endPoint, @Nullable List<com.fenrano.api.nav.model.NaviPoi> wayPoints, int strategy) {
        // The start NaviPoi is always built and passed on, even when startPoint is null; it then
        // has no uid, name or point.
        NaviPoi startNaviPoi = new NaviPoi();
        if (startPoint != null) {
            startNaviPoi.uid = startPoint.getPoiId();
            startNaviPoi.name = startPoint.getName();
            LatLng latLng = startPoint.getCoordinate();
            // A POI with no coordinate still keeps its uid and name; only the point is left unset.
            if (latLng != null) {
                startNaviPoi.point = new com.didi.map.outer.model.LatLng(latLng.latitude, latLng.longitude);
            }
        }

        NaviPoi endNaviPoi = new NaviPoi();
        if (endPoint != null) {
            endNaviPoi.uid = endPoint.getPoiId();
            endNaviPoi.name = endPoint.getName();
            LatLng latLng = endPoint.getCoordinate();
            if (latLng != null) {
                endNaviPoi.point = new com.didi.map.outer.model.LatLng(latLng.latitude, latLng.longitude);
            }
        }

        // Stays null for both a null and an empty list, so the adapter never receives an empty
        // waypoint list.
        List<NaviPoi> wayNaviPois = null;
        if (wayPoints != null && !wayPoints.isEmpty()) {
            wayNaviPois = new ArrayList<>();
            // Every entry is converted with the same rule as the start and end points, keeping the
            // list order. A null entry would throw on getPoiId.
            for (com.fenrano.api.nav.model.NaviPoi od : wayPoints) {
                NaviPoi ns = new NaviPoi();
                ns.uid = od.getPoiId();
                ns.name = od.getName();
                LatLng latLng = od.getCoordinate();
                if (latLng != null) {
                    ns.point = new com.didi.map.outer.model.LatLng(latLng.latitude, latLng.longitude);
                }
                wayNaviPois.add(ns);
            }
        }

        searchNavigationRoute(startNaviPoi, endNaviPoi, wayNaviPois, strategy);
        // The true only means the search was started. Success or failure comes through
        // INaviRoutePlanningListener.
        return true;
    }

    /**
     * 计算驾车线路规划
     *
     * @param startPoint
     *      驾车线路的起点，取List中的最后一个点
     * @param endPoint
     *      驾车线路的终点，取List中的最后一个点
     * @param wayPoints
     *      驾车线路的途经点
     * @param strategy
     *      算路策略，比如是否允许高速
     * @return
     *      返回线路规划结果，true->执行结果需要通过接口{@link INaviRoutePlanningListener}来回调
     */
    public boolean calculateDriveRoute(List<LatLng> startPoint, List<LatLng> endPoint, @Nullable List<LatLng> wayPoints, int strategy) {
        NaviPoi startNaviPoi = new NaviPoi();
        if (startPoint != null && !startPoint.isEmpty()) {
            // Only the last element is used. For example, [A, B] gives a start point of B, and an
            // empty list leaves the point unset.
            LatLng latLng = startPoint.get(startPoint.size() - 1);
            startNaviPoi.point = new com.didi.map.outer.model.LatLng(latLng.latitude, latLng.longitude);
        }

        NaviPoi endNaviPoi = new NaviPoi();
        if (endPoint != null && !endPoint.isEmpty()) {
            LatLng latLng = endPoint.get(endPoint.size() - 1);
            endNaviPoi.point = new com.didi.map.outer.model.LatLng(latLng.latitude, latLng.longitude);
        }

        List<NaviPoi> wayNaviPois = null;
        if (wayPoints != null && !wayPoints.isEmpty()) {
            wayNaviPois = new ArrayList<>();
            // Unlike start and end, every element is used here, in order.
            for (LatLng od : wayPoints) {
                NaviPoi ns = new NaviPoi();
                ns.point = new com.didi.map.outer.model.LatLng(od.latitude, od.longitude);
                wayNaviPois.add(ns);
            }
        }

        searchNavigationRoute(startNaviPoi, endNaviPoi, wayNaviPois, strategy);
        return true;
    }

    /**
     * 该方法会触发{@link INaviRoutePlanningListener#onSearchSuccess(DMapCalcRouteResult)}与
     * {@link INaviRoutePlanningListener#onSearchFailed(DMapCalcRouteResult)}调用
     *
     * @param startNaviPoi 导航的起点
     * @param endNaviPoi 导航的终点
     * @param wayNaviPois 导航的途径点
     */
    private void searchNavigationRoute(NaviPoi startNaviPoi, NaviPoi endNaviPoi, @Nullable List<NaviPoi> wayNaviPois, int strategy) {
        MR2Log.i(TAG, " searchNavigationRoute() " +
                "startNaviPoi：" + startNaviPoi +
                " endNaviPoi:" + endNaviPoi +
                " wayPoints:" + (wayNaviPois != null ? Arrays.toString(wayNaviPois.toArray()) : " null"));

        // The int strategy is mapped by RouteStrategyUtils.strategyConvert, and the search runs in
        // the CALC_TYPE_DRAW_NAV scene. The anonymous callback writes straight into this manager's
        // route map and current id.
        mNavigationAdapter.searchNavigationRoute(startNaviPoi, endNaviPoi, wayNaviPois, RouteStrategyUtils.strategyConvert(strategy), NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_DRAW_NAV, new NaviApi.SearchRouteCallback() {
            @Override
            public void onSearchCancel() {
                // A cancel creates or empties the route map and resets the current id to 0, but
                // does not notify the listener.
                if (mPlanningRouteList == null) {
                    mPlanningRouteList = new LongSparseArray<>();
                } else {
                    mPlanningRouteList.clear();
                }
                mCurrentRouteId = 0;
            }

            @Override
            public void onRetryFail() {
                MR2Log.i(TAG, " searchNavigationRoute() onRetryFail()");
                if (mListener != null) {
                    // Reported as error code 0 with no error description set.
                    mListener.onSearchFailed(new DMapCalcRouteResult(0/*默认失败errorCode*/));
                }
            }

            @Override
            public void onFinishToSearch(SearchRouteResultWrapper result) {
                MR2Log.i(TAG, " searchNavigationRoute() onFinishToSearch() result== " + result);
                // 默认算路失败的errorCode
                final DMapCalcRouteResult routePlanningResult = new DMapCalcRouteResult(0);
                // A null result gives an empty description; otherwise the engine's error message
                // is kept, even on success.
                routePlanningResult.setErrorDescription(result == null ? "" : result.getErrMessage());
                final ArrayList<NaviRoute> routeList = result != null ? result.getRoutes() : null;
                // A null result, a null route list and an empty route list all lead to
                // onSearchFailed.
                if (result == null || routeList == null || routeList.isEmpty()) {
                    MR2Log.i(TAG, " searchNavigationRoute() onFinishToSearch() occur failed due to result or routes is Empty!");
                    if (mListener != null) {
                        mListener.onSearchFailed(routePlanningResult);
                    }
                    return;
                }

                final int sizeResult = routeList.size();
                final long[] routeIds = new long[sizeResult];
                // If an id fails to parse, that slot keeps its default 0 and the route is not
                // stored. For example, ids "101" and "x" give routeIds [101, 0] and store only
                // 101.
                for (int i = 0; i < routeList.size(); i++) {
                    try {
                        NaviRoute route = routeList.get(i);
                        long id = Long.parseLong(route.getRouteId());
                        routeIds[i] = id;
                        if (mPlanningRouteList != null) {
                            // Entries from earlier searches are not removed here, so the map can
                            // hold old routes unless onSearchCancel has cleared it. A repeated id
                            // overwrites the older route.
                            mPlanningRouteList.put(id, route);
                        }
                    } catch (Exception e) {
                        MR2Log.e(TAG, " searchNavigationRoute() onFinishToSearch() routeId parseLong occur Error: " + e);
                    }
                }
                // Becomes 0 if the first route's id failed to parse.
                mCurrentRouteId = routeIds[0];

                MR2Log.i(TAG, " searchNavigationRoute() onFinishToSearch() search success routes size== " + sizeResult);
                routePlanningResult.setRouteId(routeIds);

                LatLng endLatLng = null;
                // The end point is the last shape point of the first route. An empty shape list or
                // a null last point leaves endLatLng null.
                List<com.didi.map.outer.model.LatLng> shapePoints = routeList.get(0).getShapePoints();
                if (!shapePoints.isEmpty()) {
                    com.didi.map.outer.model.LatLng point = shapePoints.get(shapePoints.size() - 1);
                    if (point != null) {
                        endLatLng = new LatLng(point.latitude, point.longitude);
                    }
                }
                routePlanningResult.setEndLatLng(endLatLng);
                // The paths go with the answer: the route screen reads them from it.
                List<DMapNaviPath> naviPaths = new ArrayList<>();
                // Routes that Converter returns as null are skipped, so naviPaths can be shorter
                // than routeIds.
                for (NaviRoute route : routeList) {
                    DMapNaviPath naviPath = Converter.convert2NaviPath(route);
                    if (naviPath != null) {
                        naviPaths.add(naviPath);
                    }
                }
                routePlanningResult.setNaviPaths(naviPaths);

                if (mListener != null) {
                    mListener.onSearchSuccess(routePlanningResult);
                }
            }
        });
    }

    /**
     * 获取当前选择的一条线路信息
     * @return 返回路线信息，如果为空，则表明还未进行规划或者线路规划失败
     */
    @Nullable
    public DMapNaviPath getNaviPath() {
        // Converts again on every call, so each call returns a new DMapNaviPath.
        if (mPlanningRouteList != null && mPlanningRouteList.containsKey(mCurrentRouteId)) {
            return Converter.convert2NaviPath(mPlanningRouteList.get(mCurrentRouteId));
        }
        return null;
    }

    /**
     * 获取可选的路线信息列表
     * @return routeId && DMapNaviPath
     */
    @Nullable
    public LongSparseArray<DMapNaviPath> getNaviPaths() {
        // An empty map is treated the same as a null one and returns null, not an empty array.
        if (mPlanningRouteList == null || mPlanningRouteList.isEmpty()) {
            return null;
        }

        LongSparseArray<DMapNaviPath> naviPaths = new LongSparseArray<DMapNaviPath>();
        for (int i = 0; i < mPlanningRouteList.size(); i++) {
            DMapNaviPath naviPath = Converter.convert2NaviPath(mPlanningRouteList.valueAt(i));
            if (naviPath != null) {
                // Keyed by the converted path's own route id, not by the map key. Routes that fail
                // to convert are left out.
                naviPaths.put(naviPath.getRouteId(), naviPath);
            }
        }
        return naviPaths;
    }

    /**
     * 获取当前选择的一条线路信息
     * @return 返回计算的路线信息，如果为空，表明线路还未规划或者规划失败
     */
    @Nullable
    public NaviRoute getNaviRoute() {
        // LongSparseArray.get returns null when no route has the current id, for example 0 after a
        // cancel.
        return mPlanningRouteList == null ? null : mPlanningRouteList.get(mCurrentRouteId);
    }

    /**
     * 通过routeId选择指定的线路进行导航
     *
     * @param routeId 指定routeId的路线，该routeId为请求路线时传给开发者的routeId
     * @return 返回设置指定路线的结果。false，表明该routeId不存在当前可选的路线列表中
     */
    public boolean selectRouteId(long routeId) {
        // Only ids now stored in the map are accepted. Otherwise the current route stays the same
        // and false is returned.
        if (mPlanningRouteList != null && mPlanningRouteList.containsKey(routeId)) {
            mCurrentRouteId = routeId;
            return true;
        }
        return false;
    }

    /**
     * 设置路线规划回调监听
     *
     * @param listener 回调对象
     */
    public void setNaviRoutePlanningListener(@Nullable INaviRoutePlanningListener listener) {
        // Replaces any earlier listener; null stops all result callbacks.
        mListener = listener;
    }
}
