// Stand-in for the DiDi navigation engine's route planner interface (not served by any registry): what a route
// request asks for.
package com.didi.hawiinav.v2.request.planner;

import com.didi.hawiinav.v2.request.params.GuidePoint;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.hawiinav.v2.request.params.RouteStrategy;

import java.util.List;

public interface INaviPlanner {
    class Option {
        public NaviPoi start;
        public NaviPoi end;
        public List<NaviPoi> passPoiList;
        public RouteStrategy routeStrategy;
        public int naviPage;
        public String tripID;
        public GuidePoint guidePoint;
    }
}
