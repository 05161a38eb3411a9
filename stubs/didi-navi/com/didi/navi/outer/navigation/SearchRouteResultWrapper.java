// Stand-in for the DiDi navigation engine's route search answer (not served by any registry): only the members that the project calls.
package com.didi.navi.outer.navigation;

public class SearchRouteResultWrapper {
}
