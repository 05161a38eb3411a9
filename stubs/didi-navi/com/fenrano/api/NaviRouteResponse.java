// Stand-in for the DiDi navigation engine's route response (absent from the repository; there is no
// engine here): what a NaviRouteCallback.RouteDataCallback receives. The built code reads none of it.
package com.fenrano.api;

public class NaviRouteResponse {
}
