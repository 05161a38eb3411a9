/*
 * Entered as state 4: reports code 4 to the callback if one is set, hides traffic and pushes a
 * route extra through the session.
 */
package com.fenrano.api;

public class GpsWeakState extends NavState {

    public GpsWeakState(LocationSwitchState host) {
        super(host);
    }

    @Override
    public void enter() {
        if (host.getNavigationCallback() != null) {
            host.getNavigationCallback().onStateChanged(4);
        }
        host.getNavigator().setShowTraffic(false);
        host.getNavigator().hasFeature(2);
        // Auto-zoom stays on with no route flag, or with a retry limit of 1 or 3.
        host.getNavigator().setAutoZoom(host.getNavigationFlag() == null
                || 1 == host.getNavigationFlag().getRetryLimit()
                        || 3 == host.getNavigationFlag().getRetryLimit());
        host.getSwitchController().setRouteExtra(
                1,
                "卫星导航信号弱，星途导航智能定位已开启",
                60);
    }
}
