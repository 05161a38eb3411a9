/*
 * Navigation state with id 3 that refuses the effect button and every window check except a
 * non-bubble event report. Changes to voice assist and POI select are permitted, and changes to
 * big view, MJO and nav end are refused. Unlike NormalState and NavEndState, none of its answers
 * depend on orientation.
 */
package com.didi.nav.sdk.common.navstate.states;

import com.didi.nav.sdk.common.navstate.AbsNavigationState;

/**
 * @Description: 当操作说话按钮时的状态
 */

public class VoiceAssistState extends AbsNavigationState {
    @Override
    public int getStateId(){
        return 3;
    }

    @Override
    public String getName(){
        return "VoiceAssistState";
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

    @Override
    public boolean allowChangeToBigView() {
        return false;
    }

    /**
     * Returns true even though this is already the voice-assist state.
     */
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
