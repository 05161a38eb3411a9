// Stand-in for the DiDi navigation engine's traffic answer (not served by any registry): the traffic status of
// stretches of a route.
package com.didi.navi.outer.navigation;

import java.util.ArrayList;
import java.util.List;

public class NavigationTrafficResult {
    public String routeId;
    public List<NavigationTraffic> navigationTraffics = new ArrayList<>();

    /** One stretch, from a point index (plus metres past it) to another, and its status. */
    public static class NavigationTraffic {
        public int startCoorIndex;
        public float startShapeOffset;
        public int endCoorIndex;
        public float endShapeOffset;
        public int status;
    }
}
