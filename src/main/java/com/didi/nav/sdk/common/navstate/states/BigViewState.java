/*
 * Navigation state with id 1 whose answers refuse the effect button and the dynamic, mission,
 * yaw-reason and road-yaw windows, and permit only changes to big view and voice assist.
 * getStateId and getName identify it. The allow methods return fixed answers, apart from the
 * event-report check, which depends on its argument.
 */
package com.didi.nav.sdk.common.navstate.states;

import com.didi.nav.sdk.common.navstate.AbsNavigationState;

public class BigViewState extends AbsNavigationState {
    @Override
    public int getStateId(){
        return 1;
    }

    @Override
    public String getName(){
        return "BigViewState";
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
     * An event report passes only in non-bubble form: isBubble true gives false, and false gives
     * true.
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
        return true;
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
        return false;
    }

    @Override
    public boolean allowChangeToNavEnd() {
        return false;
    }
}
