// Stand-in for the DiDi navigation engine's route planner (not served by any registry): the callback as its callers use it.
package com.didi.hawiinav.v2.request.planner;

public interface INaviPlanner {
}
