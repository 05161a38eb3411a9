/*
 * Turns GPS fixes into route-attached positions on the current route and reports them to
 * positionListener, only ever moving forward along the route. setCurrentRoute loads the route's
 * points into the RouteMatcher, sets isNavigating and clears the last position. After that,
 * onGpsLocation runs each fix through the matcher, while onMatchedPosition accepts positions
 * already matched elsewhere. Both paths share lastMatchPos and use comparePosition to drop a
 * position at or behind the last reported one. In the GPS path, arrival and way-out results are
 * forwarded to the listeners. stopNavi only clears the flag, so fixes are ignored until a route is
 * set again.
 */
package com.fenrano.api;

import com.didi.hawaii.log.HWLog;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.NavArrivedEventBackInfo;

public final class CapPassengerEngine {
    /**
     * Last position passed to positionListener. A prePointIndex of -1 means nothing has been
     * reported on the current route yet, so the next position is accepted without comparison.
     */
    public BindCarResult lastMatchPos;
    public final RouteMatcher matcher;
    public NavigationEventListener positionListener;
    public WayOutListener wayOutListener = null;
    /**
     * Volatile so that a write by setCurrentRoute or stopNavi is seen by a thread calling
     * onGpsLocation.
     */
    public volatile boolean isNavigating = false;
    public RouteDetail currentRoute = null;

    public interface WayOutListener {
        void onWayOut();
    }

    public CapPassengerEngine() {
        BindCarResult bindCarResult = new BindCarResult();
        this.lastMatchPos = bindCarResult;
        this.matcher = new RouteMatcher();
        // Starts with no reported position, so the first matched fix is passed on.
        bindCarResult.prePointIndex = -1;
    }

    /**
     * Does nothing, not even arrival or way-out handling, while positionListener is null. The
     * position update is handled first, then arrival, then way-out.
     */
    private void handleLocationEvent(GpsFix gpsFix) {
        HWLog.i("CapPassengerEngine", "handleLocationEvent," + this.isNavigating + ",mCurrentRoute = " + this.currentRoute + "lastMatchPos.prePointIndex =" + this.lastMatchPos.prePointIndex);
        NavigationEventListener navigationEventListener = this.positionListener;
        if (navigationEventListener != null) {
            BindCarResult bindCarResult = new BindCarResult();
            int matchResult = this.matcher.matchLocation(gpsFix, bindCarResult);
            RouteDetail routeDetail = this.currentRoute;
            if (routeDetail != null) {
                NaviStatLogger.reportBindSuccessOrFailRoam(routeDetail.getRouteId(), bindCarResult);
                // The value 2 only shows in the log that no comparison was made.
                int compareResult = 2;
                boolean canUpdate = true;
                if (this.lastMatchPos.prePointIndex != -1) {
                    compareResult = comparePosition(this.lastMatchPos, bindCarResult);
                    // comparePosition gives -1 only when the new position is ahead of the last
                    // one; 0 or 1 suppresses the update. Example: last (3, 5.0) and new (3, 8.0)
                    // give -1, which is reported; new (3, 2.0) gives 1, which is dropped.
                    if (compareResult >= 0) {
                        canUpdate = false;
                    }
                } else {
                    // First fix on the route becomes the baseline, and canUpdate stays true, so it
                    // is also reported below.
                    BindCarResult lastPos = this.lastMatchPos;
                    lastPos.prePointIndex = bindCarResult.prePointIndex;
                    lastPos.shapeOffset = bindCarResult.shapeOffset;
                    lastPos.attachedLocation = bindCarResult.attachedLocation;
                }
                HWLog.i("CapPassengerEngine", "handleLocationEvent," + canUpdate + ",ret=" + compareResult);
                if (canUpdate) {
                    this.lastMatchPos.prePointIndex = bindCarResult.prePointIndex;
                    this.lastMatchPos.shapeOffset = bindCarResult.shapeOffset;
                    this.lastMatchPos.attachedLocation = bindCarResult.attachedLocation;
                    this.positionListener.onAttachedLocationUpdate(this.currentRoute.getRouteId(), bindCarResult, null, false);
                }
            }
            // Arrival is reported even when the position update was suppressed, always as
            // destination number 0.
            if (matchResult == RouteMatcher.RESULT_ARRIVED) {
                NavArrivedEventBackInfo navArrivedEventBackInfo = new NavArrivedEventBackInfo();
                navArrivedEventBackInfo.setDestNo(0);
                navArrivedEventBackInfo.setRouteId(this.currentRoute.getRouteId());
                this.positionListener.onArrivedDestination(this.currentRoute.getRouteId(), navArrivedEventBackInfo);
                return;
            }
            // Way-out is forwarded only if a wayOutListener is set; any other result ends here.
            if (matchResult != RouteMatcher.RESULT_WAY_OUT || this.wayOutListener == null) {
                return;
            }
            this.wayOutListener.onWayOut();
        }
    }

    public void onGpsLocation(GpsFix gpsFix) {
        HWLog.i("CapPassengerEngine", "onGetGpsLocation NavAttachedPoint attach," + this.isNavigating + ",mCurrentRoute = " + this.currentRoute);
        if (this.isNavigating) {
            handleLocationEvent(gpsFix);
        }
    }

    public void setCurrentRoute(RouteDetail routeDetail) {
        // A null route is ignored and leaves the previous route and navigation state in place.
        if (routeDetail != null) {
            this.currentRoute = routeDetail;
            this.isNavigating = true;
            this.matcher.setRoute(routeDetail.pathPoints);
            // Without this reset, the first fix on the new route would be compared with a position
            // on the old one.
            this.lastMatchPos.prePointIndex = -1;
        }
    }

    public void setPositionListener(NavigationEventListener navigationEventListener) {
        this.positionListener = navigationEventListener;
    }

    public void setWayOutListener(WayOutListener wayOutListener) {
        this.wayOutListener = wayOutListener;
    }

    /**
     * Leaves currentRoute and lastMatchPos as they are; setCurrentRoute must be called again to
     * resume.
     */
    public void stopNavi() {
        this.isNavigating = false;
    }

    public boolean matchesRoute(GpsFix gpsFix, BindCarResult bindCarResult) {
        // True only when the matcher reports neither arrival nor way-out. bindCarResult is filled
        // either way, and lastMatchPos and the listeners are left alone.
        return this.matcher.matchLocation(gpsFix, bindCarResult) == RouteMatcher.RESULT_ON_ROUTE;
    }

    // Returns -1 if the first position lies before the second along the route, 1 if after, 0 if both are the same.
    private int comparePosition(BindCarResult bindCarResult, BindCarResult bindCarResult2) {
        int index = bindCarResult.prePointIndex;
        int index2 = bindCarResult2.prePointIndex;
        if (index < index2) {
            // A position on segment index and one at offset 0.0 of segment index+1 count as equal
            // when their attached coordinates match exactly, whatever the first offset is.
            // Example: (3, 12.5) and (4, 0.0) at the same LatLng give 0; any other lower index
            // gives -1.
            if (index + 1 != index2 || bindCarResult2.shapeOffset != 0.0d) {
                return -1;
            }
            LatLng latLng = bindCarResult.attachedLocation;
            double latitude = latLng.latitude;
            LatLng latLng2 = bindCarResult2.attachedLocation;
            return (latitude == latLng2.latitude && latLng.longitude == latLng2.longitude) ? 0 : -1;
        }
        // Same segment, so the order is decided by offset along it.
        if (index <= index2) {
            double shapeOffset = bindCarResult.shapeOffset;
            double shapeOffset2 = bindCarResult2.shapeOffset;
            if (shapeOffset < shapeOffset2) {
                return -1;
            }
            return shapeOffset > shapeOffset2 ? 1 : 0;
        }
        // Mirror of the first case, with the new position behind the last one.
        if (index2 + 1 != index || bindCarResult.shapeOffset != 0.0d) {
            return 1;
        }
        LatLng latLng3 = bindCarResult.attachedLocation;
        double latitude2 = latLng3.latitude;
        LatLng latLng4 = bindCarResult2.attachedLocation;
        return (latitude2 == latLng4.latitude && latLng3.longitude == latLng4.longitude) ? 0 : 1;
    }

    /**
     * Applies the same forward-only rule as handleLocationEvent to a position matched outside this
     * class. It is ignored unless navigating with a route. Without positionListener, lastMatchPos
     * is seeded on the first call but never advanced.
     */
    public void onMatchedPosition(BindCarResult bindCarResult) {
        HWLog.i("CapPassengerEngine", "onGetGpsLocation NavAttachedPoint attach," + this.isNavigating + ",mCurrentRoute = " + this.currentRoute + "lastMatchPos.prePointIndex =" + this.lastMatchPos.prePointIndex);
        if (this.isNavigating && this.currentRoute != null) {
            int compareResult = 2;
            boolean canUpdate = true;
            if (this.lastMatchPos.prePointIndex != -1) {
                compareResult = comparePosition(this.lastMatchPos, bindCarResult);
                if (compareResult >= 0) {
                    canUpdate = false;
                }
            } else {
                BindCarResult lastPos = this.lastMatchPos;
                lastPos.prePointIndex = bindCarResult.prePointIndex;
                lastPos.shapeOffset = bindCarResult.shapeOffset;
                lastPos.attachedLocation = bindCarResult.attachedLocation;
            }
            HWLog.i("CapPassengerEngine", "onGetGpsLocation isCanUpdate = " + canUpdate + ",ret=" + compareResult);
            if (canUpdate && this.positionListener != null) {
                this.lastMatchPos.prePointIndex = bindCarResult.prePointIndex;
                this.lastMatchPos.shapeOffset = bindCarResult.shapeOffset;
                this.lastMatchPos.attachedLocation = bindCarResult.attachedLocation;
                this.positionListener.onAttachedLocationUpdate(this.currentRoute.getRouteId(), bindCarResult, null, false);
            }
        }
    }
}
