// Stand-in for the DiDi navigation engine's route search answer (not served by any registry): the routes found and,
// when there are none, why.
package com.didi.navi.outer.navigation;

import com.fenrano.api.NaviRoute;

import java.util.ArrayList;

public class SearchRouteResultWrapper {
    private final ArrayList<NaviRoute> routes;
    private final String errMessage;

    public SearchRouteResultWrapper(ArrayList<NaviRoute> routes, String errMessage) {
        this.routes = routes;
        this.errMessage = errMessage;
    }

    public ArrayList<NaviRoute> getRoutes() {
        return routes;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
