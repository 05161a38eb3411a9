/*
 * Common contract for navigation popup views that can be shown, hidden, themed and cleaned up.
 */
package com.didi.nav.sdk.common.widget.full;

import android.view.View;

public interface INavDialogView {

    default void onBreak() {
    }

    View getRealView();

    void setVisibility(int visibility);

    int getVisibility();

    void setDayAndNight(boolean isDay);

    void removeAllCallbacks();
}
