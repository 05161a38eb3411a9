/*
 * Navigation state with id 6 that needs the effect button and permits every window, including the
 * event report whatever isBubble is, and every state change. The one conditional answer is the MJO
 * change, which depends on the orientation read through getIsLandscape from AbsNavigationState.
 * Apart from id and name, its answers match NormalState.
 */
package com.didi.nav.sdk.common.navstate.states;

import com.didi.nav.sdk.common.navstate.AbsNavigationState;

public class NavEndState extends AbsNavigationState {
    @Override
    public int getStateId(){
        return 6;
    }

    @Override
    public String getName(){
        return "NavEndState";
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
     * Landscape refuses MJO: getIsLandscape() true yields false, and portrait yields true.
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
