// Stand-in for the DiDi navigation engine's route request (renamed) (not served by any registry): only the members that the project calls.
package com.fenrano.api;

public class RouteRequestInfo {
}
