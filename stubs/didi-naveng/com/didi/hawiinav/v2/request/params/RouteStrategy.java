// Stand-in for the DiDi navigation engine's route preferences (absent from the repository): the
// dynamic route preferences a route request carries.
package com.didi.hawiinav.v2.request.params;

public class RouteStrategy {
    public boolean autoRecommend;
    public boolean rapidArrival;
    public boolean timeFirst;
    public boolean highwayFirst;
    public boolean avoidJam;
    public boolean avoidCharge;
    public boolean avoidRestrict;

    public void setAutoRecommend(boolean autoRecommend) {
        this.autoRecommend = autoRecommend;
    }

    public void setRapidArrival(boolean rapidArrival) {
        this.rapidArrival = rapidArrival;
    }

    public void setTimeFirst(boolean timeFirst) {
        this.timeFirst = timeFirst;
    }

    public void setHighwayFirst(boolean highwayFirst) {
        this.highwayFirst = highwayFirst;
    }

    public void setAvoidJam(boolean avoidJam) {
        this.avoidJam = avoidJam;
    }

    public void setAvoidCharge(boolean avoidCharge) {
        this.avoidCharge = avoidCharge;
    }

    public void setAvoidRestrict(boolean avoidRestrict) {
        this.avoidRestrict = avoidRestrict;
    }
}
