/*
 * On entry, reports state 3 to the host's navigation callback when one is set, then sets up the
 * host's navigator from isNavigating.
 */
package com.fenrano.api;

public class NavigatingState extends NavState {
    public NavigatingState(LocationSwitchState host) {
        super(host);
    }
    @Override
    public void enter() {
        if (host.getNavigationCallback() != null) {
            host.getNavigationCallback().onStateChanged(3);
        }
        boolean isNavigating = isNavigating();
        if (isNavigating) {
            host.getNavigator().setActive(true);
        }
        // Mode 1 and the enabled flag are set on every entry, but setActive is only ever called
        // with true, never reset here.
        host.getNavigator().setMode(1);
        host.getNavigator().setEnabled(isNavigating);
    }
    public boolean isNavigating() {
        boolean navigating = true;
        if (host.getNavigationFlag() != null) {
            int retryLimit = host.getNavigationFlag().getRetryLimit();
            // Only a retry limit of 1 or 3 counts as navigating, so a limit of 2 disables the
            // navigator; a missing flag object counts as navigating.
            if (1 != retryLimit && 3 != retryLimit) {
                navigating = false;
            }
        }
        return navigating;
    }
}
