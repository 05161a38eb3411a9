/*
 * Road yaw popup contract: a button listener, showing for a route ID, and a timed task.
 */
package com.didi.nav.sdk.common.widget.full;

public interface INavRoadYawView extends INavDialogView {
    void setRoadYawBtnClickListener(ABSNavRoadYawView.IRoadYawBtnClickListener listener);

    void showRoadYawWindow(double routeId, boolean isAutoReroute);

    void startTimeTask(long showNum);
}
