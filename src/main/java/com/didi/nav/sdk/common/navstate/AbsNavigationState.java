/*
 * Base for the navigation states. It stores the landscape flag and answers every transition and
 * window query from INavigationState with false, so a concrete state denies everything it does not
 * override. Subclasses supply getStateId and getName.
 */
package com.didi.nav.sdk.common.navstate;

public abstract class AbsNavigationState implements INavigationState {

    /**
     * Public, and also written through setIsLandscape; NavStatusManager sets it on every state at
     * once.
     */
    public boolean isLandscape;

    public boolean getIsLandscape() {
        return isLandscape;
    }

    public void setIsLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    abstract public int getStateId();

    abstract public String getName();

    /**
     * Each default returns false; a subclass opts in to a transition or window by overriding just
     * that method.
     */
    @Override
    public boolean allowChangeToBigView() {
        return false;
    }

    @Override
    public boolean allowChangeToMJO() {
        return false;
    }

    @Override
    public boolean allowChangeToVoiceAssist() {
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

    @Override
    public boolean allowShowDynamicWindow() {
        return false;
    }

    @Override
    public boolean allowShowRoadyawWindow() {
        return false;
    }

    @Override
    public boolean allowShowYawReasonWindow() {
        return false;
    }

    @Override
    public boolean allowShowEventReportWindow(boolean isAuto) {
        return false;
    }

    @Override
    public boolean allowShowMissionWindow() {
        return false;
    }

    @Override
    public boolean isNeedEffectButton() {
        return false;
    }

}
