/*
 * Navigation state with id 0 that needs the effect button and allows the dynamic, mission,
 * event-report, yaw-reason and road-yaw windows. It permits changes to big view, voice assist, POI
 * select and nav end. A change to MJO is the only conditional answer. NavEndState gives the same
 * answers under id 6.
 */
package com.didi.nav.sdk.common.navstate.states;

import com.didi.nav.sdk.common.navstate.AbsNavigationState;

public class NormalState extends AbsNavigationState {
    @Override
    public int getStateId(){
        return 0;
    }

    @Override
    public String getName(){
        return "NormalState";
    }

    @Override
    public boolean isNeedEffectButton() {
        return true;
    }

    @Override
    public boolean allowShowDynamicWindow() {
        return true;
    }

    @Override
    public boolean allowShowMissionWindow() {
        return true;
    }

    @Override
    public boolean allowShowEventReportWindow(boolean isBubble) {
        return true;
    }

    @Override
    public boolean allowShowYawReasonWindow() {
        return true;
    }

    @Override
    public boolean allowShowRoadyawWindow() {
        return true;
    }

    @Override
    public boolean allowChangeToBigView() {
        return true;
    }

    @Override
    public boolean allowChangeToVoiceAssist() {
        return true;
    }

    /**
     * Negates getIsLandscape(), so MJO is permitted in portrait and refused in landscape.
     */
    @Override
    public boolean allowChangeToMJO() {
        return !getIsLandscape();
    }

    @Override
    public boolean allowChangeToPoiSelect() {
        return true;
    }

    @Override
    public boolean allowChangeToNavEnd() {
        return true;
    }
}
