// Stand-in for the DiDi navigation engine's route search answer (not served by any registry): the project names it only as a type.
package com.didi.navi.outer.navigation;

public class SearchRouteResultWrapper {
}
