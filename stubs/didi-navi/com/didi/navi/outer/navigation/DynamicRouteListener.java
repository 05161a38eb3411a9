// Stand-in for the DiDi navigation engine's dynamic-route callback (not served by any registry): the data a
// better-route offer carries, as the project's files read it.
package com.didi.navi.outer.navigation;

import java.util.ArrayList;
import java.util.List;

public interface DynamicRouteListener {
    /** One route of an offer: its id, time (eta, s), distance (eda, m), whether it is the current route. */
    class RouteSimpleInfo {
        public String routeId;
        public int eta;
        public long eda;
        public boolean mainRoute;
        public boolean highLight;
        public int trafficLightCnt;
        public String tollInfo;
        public int money;
    }

    /** What a better-route offer says: its arrival time, the differences in distance and jam length, the routes. */
    class TextParam {
        public long eta;
        public String diffEda;
        public int diffJamLen;
        public List<RouteSimpleInfo> routeList = new ArrayList<>();
        public List<RouteSimpleInfo> routeListToNext = new ArrayList<>();
    }
}
