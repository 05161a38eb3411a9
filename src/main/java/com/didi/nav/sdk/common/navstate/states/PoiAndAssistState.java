/*
 * Navigation state with id 5 that hides the effect button and the dynamic, mission, yaw-reason and
 * road-yaw windows, and permits changes only to voice assist and POI select. Event reports are let
 * through only in non-bubble form. PoiSelectState and VoiceAssistState return the same answers
 * under ids 4 and 3.
 */
package com.didi.nav.sdk.common.navstate.states;

import com.didi.nav.sdk.common.navstate.AbsNavigationState;

public class PoiAndAssistState extends AbsNavigationState {
    @Override
    public int getStateId(){
        return 5;
    }

    @Override
    public String getName(){
        return "PoiAndAssistState";
    }

    @Override
    public boolean isNeedEffectButton() {
        return false;
    }

    @Override
    public boolean allowShowDynamicWindow() {
        return false;
    }

    @Override
    public boolean allowShowMissionWindow() {
        return false;
    }

    @Override
    public boolean allowShowEventReportWindow(boolean isBubble) {
        return !isBubble;
    }

    @Override
    public boolean allowShowYawReasonWindow() {
        return false;
    }

    @Override
    public boolean allowShowRoadyawWindow() {
        return false;
    }

    /**
     * Big view is refused here, as are MJO and nav end further down.
     */
    @Override
    public boolean allowChangeToBigView() {
        return false;
    }

    @Override
    public boolean allowChangeToVoiceAssist() {
        return true;
    }

    @Override
    public boolean allowChangeToMJO() {
        return false;
    }

    @Override
    public boolean allowChangeToPoiSelect() {
        return true;
    }

    @Override
    public boolean allowChangeToNavEnd() {
        return false;
    }
}
