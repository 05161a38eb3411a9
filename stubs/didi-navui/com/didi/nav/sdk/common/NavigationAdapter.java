// Stand-in for the DiDi navigation UI SDK's navigation adapter (not served by any registry): only its view modes and
// the listener told when the mode changes, which the project's files name through it.
package com.didi.nav.sdk.common;

public class NavigationAdapter {
    public enum ViewMode {
        FULL_2D, FULL_2D_PASSPOINT, FULL_3D, FULL_3D_NORTH, LIGHT
    }

    public interface ViewModeChangedListener {
        void onViewModeChanged(int viewMode);
    }
}
