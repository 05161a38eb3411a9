// Stand-in for the DiDi navigation engine's route planner (under the copied SDK's renamed name; not in the
// repository). There is no route service here: execute() answers with the straight route through the start, the
// pass points and the end of the request (StraightRoute), or with the engine's "retry failed" answer when the
// request lacks a start or an end. As a new search, it first tells the callback that any search before it is
// cancelled (onSearchCancel). A cancelled planner answers nothing.
package com.fenrano.api;

import android.os.Handler;
import android.os.Looper;

import com.didi.hawiinav.outer.navigation.StraightRoute;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.hawiinav.v2.request.planner.INaviPlanner;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanner {
    private final RouteRequestInfo request;
    private final INaviPlanner.Option option;
    private final NaviApi.SearchRouteCallback callback;
    private volatile boolean cancelled;

    public RoutePlanner(RouteRequestInfo request, INaviPlanner.Option option, NaviApi.SearchRouteCallback callback) {
        this.request = request;
        this.option = option;
        this.callback = callback;
    }

    public void execute() {
        if (callback != null) {
            callback.onSearchCancel();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cancelled || callback == null) {
                return;
            }
            if (option.start == null || option.start.point == null || option.end == null || option.end.point == null) {
                callback.onRetryFail();
                return;
            }
            List<LatLng> points = new ArrayList<>();
            points.add(option.start.point);
            if (option.passPoiList != null) {
                for (NaviPoi pass : option.passPoiList) {
                    points.add(pass.point);
                }
            }
            points.add(option.end.point);
            ArrayList<NaviRoute> routes = new ArrayList<>();
            routes.add(new StraightRoute(points));
            callback.onFinishToSearch(new SearchRouteResultWrapper(routes, ""));
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
