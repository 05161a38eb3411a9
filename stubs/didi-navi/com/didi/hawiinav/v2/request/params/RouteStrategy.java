// Stand-in for the DiDi navigation engine's route strategy (not served by any registry): the preferences a route
// request carries.
package com.didi.hawiinav.v2.request.params;

public class RouteStrategy {
    private boolean autoRecommend;
    private boolean avoidCharge;
    private boolean avoidJam;
    private boolean avoidRestrict;
    private boolean highwayFirst;
    private boolean timeFirst;
    private boolean rapidArrival;

    public boolean isAutoRecommend() { return autoRecommend; }
    public void setAutoRecommend(boolean v) { autoRecommend = v; }
    public boolean isAvoidCharge() { return avoidCharge; }
    public void setAvoidCharge(boolean v) { avoidCharge = v; }
    public boolean isAvoidJam() { return avoidJam; }
    public void setAvoidJam(boolean v) { avoidJam = v; }
    public boolean isAvoidRestrict() { return avoidRestrict; }
    public void setAvoidRestrict(boolean v) { avoidRestrict = v; }
    public boolean isHighwayFirst() { return highwayFirst; }
    public void setHighwayFirst(boolean v) { highwayFirst = v; }
    public boolean isTimeFirst() { return timeFirst; }
    public void setTimeFirst(boolean v) { timeFirst = v; }
    public boolean isRapidArrival() { return rapidArrival; }
    public void setRapidArrival(boolean v) { rapidArrival = v; }
}
