/*
 * Navigation state with id 4 whose checks return false for the effect button and for the dynamic,
 * mission, yaw-reason and road-yaw windows. Only voice assist and POI select may be changed to,
 * while big view, MJO and nav end are refused. It matches PoiAndAssistState and VoiceAssistState
 * except for id and name.
 */
package com.didi.nav.sdk.common.navstate.states;

import com.didi.nav.sdk.common.navstate.AbsNavigationState;

/**
 * @Description: poi选择时的状态
 */

public class PoiSelectState extends AbsNavigationState {
    @Override
    public int getStateId(){
        return 4;
    }

    @Override
    public String getName(){
        return "PoiSelectState";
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

    /**
     * Returns the inverse of isBubble: a non-bubble event report is allowed, and a bubble one is
     * not.
     */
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
