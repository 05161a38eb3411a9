// Stand-in for the DiDi navigation engine's traffic cause (not served by any registry): the project names it only as a type.
package com.didi.navi.outer.navigation;

public class TrafficCauseInfo {
}
