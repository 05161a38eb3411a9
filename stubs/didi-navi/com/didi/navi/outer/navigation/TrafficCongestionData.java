// Stand-in for the DiDi navigation engine's congestion data (not served by any registry): a jammed stretch of the
// route, its status, and the time and distance through it.
package com.didi.navi.outer.navigation;

public class TrafficCongestionData {
    public int startCoorIdx;
    public int endCoorIdx;
    public int status;
    public int eta;
    public int eda;
}
