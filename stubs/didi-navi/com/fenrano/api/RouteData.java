// Stand-in for the DiDi navigation engine's route data (absent from the repository; there is no
// engine here): what a RouteHolder holds. The built code reads none of it.
package com.fenrano.api;

public class RouteData {
}
