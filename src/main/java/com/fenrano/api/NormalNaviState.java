/*
 * Entered as state 0: reports code 0 to the callback if one is set, then sets traffic and
 * auto-zoom from isNaviModeOn.
 */
package com.fenrano.api;

public class NormalNaviState extends NavState {
    public NormalNaviState(LocationSwitchState host) {
        super(host);
    }

    @Override
    public void enter() {

        if (host.getNavigationCallback() != null) {
            host.getNavigationCallback().onStateChanged(0);
        }

        // Traffic is only turned on here, never off.
        if (isNaviModeOn()) {
            host.getNavigator().setShowTraffic(true);
        }

        host.getNavigator().hasFeature(1);
        host.getNavigator().setAutoZoom(isNaviModeOn());
    }

    /**
     * With a route flag present, returns true only for a retry limit of 1 or 3.
     */
    public boolean isNaviModeOn() {
        NavigationFlag navStatus = host.getNavigationFlag();

        // a missing flag counts as on
        if (null == navStatus) {
            return true;
        }

        int retry = host.getNavigationFlag().getRetryLimit();
        return 1 == retry || 3 == retry;
    }
}
