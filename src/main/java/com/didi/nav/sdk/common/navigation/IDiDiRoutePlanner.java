/*
 * Declares a pluggable route planner. A caller asks for routes between two NaviPoi points with
 * optional waypoints and gets the outcome through a callback. getRoutes reports through
 * GetRoutesCallback with a SearchRouteResultWrapper, and getRoute reports one NaviRoute through
 * GetSingleRouteCallback.
 */
package com.didi.nav.sdk.common.navigation;

import androidx.annotation.NonNull;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;
import com.fenrano.api.DriverRouteParam;
import com.fenrano.api.NaviRoute;

import java.util.List;

/**
 * 这是一个嵌入的算路框架
 */
public interface IDiDiRoutePlanner {

    /**
     * The start and end points are marked non-null; the waypoint list has no such mark.
     */
    void getRoutes(@NonNull NaviPoi from, @NonNull NaviPoi to, List<DriverRouteParam.WayPoint> wayPoints, GetRoutesCallback getRoutesCallback);

    void getRoute(@NonNull NaviPoi from, @NonNull NaviPoi to, List<DriverRouteParam.WayPoint> wayPoints, GetSingleRouteCallback getRoutesCallback);

    /**
     * onFail and onSuccess receive the route request's trace id, while onRetryFail has no
     * argument.
     */
    interface GetSingleRouteCallback {
        /**
         * 获取route成功
         *
         * @param route  获取到的路线
         * @param traceId 算路ID
         */
        void onSuccess(NaviRoute route, String traceId);

        /**
         * 算路失败
         */
        void onFail(String traceId);

        /**
         * 重试次数达到上限后失败回调
         */
        void onRetryFail();
    }

    /**
     * A failure with a trace id is kept separate from the final failure reported once retries run
     * out.
     */
    interface GetRoutesCallback {

        /**
         * 找到路线
         *
         * @param route 获取到的路线
         */
        void onFinishToSearch(SearchRouteResultWrapper route);

        /**
         * 获取路线失败
         */
        void onFail(String traceId);

        /**
         * 重试次数达到上限后失败回调
         */
        void onRetryFail();
    }

}
