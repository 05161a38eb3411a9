// Stand-in for the DiDi navigation engine's congestion data (not served by any registry): only the members that the project calls.
package com.didi.navi.outer.navigation;

public class TrafficCongestionData {
}
