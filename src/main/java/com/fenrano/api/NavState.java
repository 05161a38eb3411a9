/*
 * Base for navigation states that share one LocationSwitchState host; each subclass acts through
 * enter.
 */
package com.fenrano.api;

public abstract class NavState {
    public final LocationSwitchState host;

    public NavState(LocationSwitchState host) {
        this.host = host;
    }

    public abstract void enter();
}
