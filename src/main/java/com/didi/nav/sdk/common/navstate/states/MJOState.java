/*
 * Navigation state with id 2 in which every display check returns false, including the
 * event-report window in both bubble and non-bubble form, and the effect button is not needed. Of
 * the five change checks, only a change to MJO returns true.
 */
package com.didi.nav.sdk.common.navstate.states;

import com.didi.nav.sdk.common.navstate.AbsNavigationState;

public class MJOState extends AbsNavigationState {
    @Override
    public int getStateId(){
        return 2;
    }

    @Override
    public String getName(){
        return "MJOState";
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
        return false;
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
        return false;
    }

    /**
     * The single true answer here; the checks for big view, voice assist, POI select and nav end
     * all return false.
     */
    @Override
    public boolean allowChangeToMJO() {
        return true;
    }

    @Override
    public boolean allowChangeToPoiSelect() {
        return false;
    }

    @Override
    public boolean allowChangeToNavEnd() {
        return false;
    }
}
