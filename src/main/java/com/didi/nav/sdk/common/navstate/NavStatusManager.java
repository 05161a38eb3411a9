/*
 * Keeps one instance of each navigation state and a pointer to the current one; every
 * INavigationState query is forwarded to that state and its answer is logged with the state's
 * name. changeState moves the pointer by state id, the is methods test the current id, and
 * setIsLandscape writes the flag to all states so it carries over a switch. onDestory empties the
 * array, after which only calls that read curState still work.
 */
package com.didi.nav.sdk.common.navstate;

import com.didi.nav.sdk.common.navstate.states.BigViewState;
import com.didi.nav.sdk.common.navstate.states.MJOState;
import com.didi.nav.sdk.common.navstate.states.NavEndState;
import com.didi.nav.sdk.common.navstate.states.NormalState;
import com.didi.nav.sdk.common.navstate.states.PoiAndAssistState;
import com.didi.nav.sdk.common.navstate.states.PoiSelectState;
import com.didi.nav.sdk.common.navstate.states.VoiceAssistState;
import com.fenrano.api.nav.utils.MR2Log;

import java.util.Arrays;

public class NavStatusManager implements INavigationState {

    public static final String TAG = "NavStatusManager";
    /**
     * Index equals state id: the element order must match STATE_NORMAL through STATE_NAV_END, 0 to
     * 6, because changeState indexes by id.
     */
    public AbsNavigationState[] stateArray;
    public AbsNavigationState curState;

    /**
     * Builds all seven states once; they are reused on every switch, so per-state fields such as
     * isLandscape persist.
     */
    public NavStatusManager() {
        stateArray = new AbsNavigationState[]{
                new NormalState(),
                new BigViewState(),
                new MJOState(),
                new VoiceAssistState(),
                new PoiSelectState(),
                new PoiAndAssistState(),
                new NavEndState()
        };
        curState = stateArray[INavigationState.STATE_NORMAL];
    }

    private String buildLogStr(boolean allow) {
        return curState.getName() + ", allow:" + allow;
    }

    /**
     * Each query below delegates to curState with no extra checks, so the answer depends only on
     * which state is current; a state that does not override allowChangeToBigView returns the
     * AbsNavigationState default false.
     */
    @Override
    public boolean allowChangeToBigView() {
        boolean allow = curState.allowChangeToBigView();
        MR2Log.i(TAG, "allowChangeToBigView, " + buildLogStr(allow));
        return allow;
    }

    @Override
    public boolean allowChangeToMJO() {
        boolean allow = curState.allowChangeToMJO();
        MR2Log.i(TAG, "allowChangeToMJO, " + buildLogStr(allow));
        return allow;
    }

    @Override
    public boolean allowChangeToVoiceAssist() {
        boolean allow = curState.allowChangeToVoiceAssist();
        MR2Log.i(TAG, "allowChangeToVoiceAssist, " + buildLogStr(allow));
        return allow;
    }

    @Override
    public boolean allowChangeToPoiSelect() {
        boolean allow = curState.allowChangeToPoiSelect();
        MR2Log.i(TAG, "allowChangeToPoiSelect, " + buildLogStr(allow));
        return allow;
    }

    @Override
    public boolean allowChangeToNavEnd() {
        boolean allow = curState.allowChangeToNavEnd();
        MR2Log.i(TAG, "allowChangeToNavEnd, " + buildLogStr(allow));
        return allow;
    }

    @Override
    public boolean allowShowDynamicWindow() {
        boolean allow = curState.allowShowDynamicWindow();
        MR2Log.i(TAG, "allowShowDynamicWindow, " + buildLogStr(allow));
        return allow;
    }

    @Override
    public boolean allowShowRoadyawWindow() {
        boolean allow = curState.allowShowRoadyawWindow();
        MR2Log.i(TAG, "allowShowRoadyawWindow, " + buildLogStr(allow));
        return allow;
    }

    @Override
    public boolean allowShowYawReasonWindow() {
        boolean allow = curState.allowShowYawReasonWindow();
        MR2Log.i(TAG, "allowShowYawWindow, " + buildLogStr(allow));
        return allow;
    }

    /**
     * from is used only in the log. A toState outside 0 to 6 throws ArrayIndexOutOfBoundsException
     * before curState is reassigned, leaving the old state; after onDestory the null array throws
     * NullPointerException.
     */
    public void changeState(int toState, String from) {
        AbsNavigationState preInterface = curState;
        curState = stateArray[toState];
        MR2Log.i(TAG, "changeState, from " + preInterface.getName() + " to " + curState.getName() + ", source:" + from);
    }

    public String getCurStateName() {
        return curState.getName();
    }

    public boolean isBigMode() {
        return curState.getStateId() == STATE_BIGVIEW;
    }

    /**
     * STATE_POI_SELECT_AND_ASSIST counts as both a modify scene and voice assist mode, so
     * isModifyScene and isVoiceAssistMode can both be true.
     */
    public boolean isModifyScene() {
        return curState.getStateId() == STATE_POI_SELECT || curState.getStateId() == STATE_POI_SELECT_AND_ASSIST;
    }

    public boolean isVoiceAssistMode() {
        return curState.getStateId() == STATE_VOICE_ASSIST || curState.getStateId() == STATE_POI_SELECT_AND_ASSIST;
    }

    public boolean isMJOVisible() {
        return curState.getStateId() == STATE_MJO;
    }

    public boolean isNormal() {
        return curState.getStateId() == STATE_NORMAL;
    }

    public boolean isNavEnd(){
        return curState.getStateId() == STATE_NAV_END;
    }

    /**
     * The before value is read from curState prior to the loop; after onDestory the loop fails on
     * the null array.
     */
    public void setIsLandscape(boolean isLandscape) {
        boolean isLand = curState.getIsLandscape();
        for (AbsNavigationState state : this.stateArray) {
            state.setIsLandscape(isLandscape);
        }
        MR2Log.i(TAG, "setLandscape, befor:" + isLand + ", after:" + curState.getIsLandscape());
    }


    public boolean isNeedEffectButton() {
        boolean allow = curState.isNeedEffectButton();
        MR2Log.i(TAG, "isNeedEffectButton, " + buildLogStr(allow));
        return allow;
    }

    @Override
    public boolean allowShowEventReportWindow(boolean isAuto) {
        boolean allow = curState.allowShowEventReportWindow(isAuto);
        MR2Log.i(TAG, "allowShowEventReportWindow isAuto(" + isAuto + "), " + buildLogStr(allow));
        return allow;
    }

    @Override
    public boolean allowShowMissionWindow() {
        boolean allow = curState.allowShowMissionWindow();
        MR2Log.i(TAG, "allowShowMissionWindow, " + buildLogStr(allow));
        return allow;
    }

    /**
     * Clears every slot and drops the array, but curState keeps its reference, so the forwarding
     * queries keep answering from the last state.
     */
    public void onDestory() {
        Arrays.fill(stateArray, null);
        stateArray = null;
    }
}
