/*
 * Decides whether navigation views and popups may appear by combining one tracked in-map window,
 * held in innerWindow, with what the settings and report callbacks say is showing. Callers record
 * a window with setInnerWindowShow and clear it with setInnerWindowDismiss using the same id; the
 * allow and is methods then read that slot and query the callbacks. Both callbacks are injected
 * through setters and dropped by onDestory. Every use null-checks them, so a missing callback
 * counts as nothing showing and as settings not allowing voice assist or MJO.
 */
package com.didi.nav.sdk.common.navstate;

import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.fenrano.api.nav.utils.MR2Log;

public class NavDialogWindowManager {

    public static final String TAG = "NavDialogWindowManager";

    /**
     * Both callbacks may be null before their setter runs or after onDestory; each method below
     * checks for null before calling them.
     */
    public DiDiNavigationContract.INavigationPresenter.MapSettingWindowCallBack mapSettingWindowCallBack;
    public DiDiNavigationContract.INavigationPresenter.MapReportWindowCallBack mapReportWindowCallBack;

    /**
     * Ids stored in innerWindow; NULL means no inner window is tracked. Only DYNAMIC_ROAD,
     * ROADYAW, PASSWAY_DEL and MULTI_ROUTE are compared against it by the methods here.
     */
    public static final int NULL = 0;
    public static final int DYNAMIC_ROAD = 1;
    public static final int ROADYAW = 2;
    public static final int PASSWAY_DEL = 3;
    public static final int MULTI_ROUTE = 5;
    public static final int EVENT_VOTE = 100;
    public static final int ONE_KEY_REPORT = 102;
    public static final int QUICK_SETTING = 103;

    /**
     * Holds at most one window id at a time; a newer show overwrites an older one rather than
     * stacking.
     */
    public int innerWindow = NULL;

    /**
     * Only drops the callback references; innerWindow keeps its value.
     */
    public void onDestory(){
        mapSettingWindowCallBack = null;
        mapReportWindowCallBack = null;
    }

    public void setMapSettingWindowCallBack(DiDiNavigationContract.INavigationPresenter.MapSettingWindowCallBack settingWindowCallBack) {
        mapSettingWindowCallBack = settingWindowCallBack;
    }

    public void setMapReportWindowCallBack(DiDiNavigationContract.INavigationPresenter.MapReportWindowCallBack reportWindowCallBack) {
        mapReportWindowCallBack = reportWindowCallBack;
    }

    public boolean isDynamicViewShow(){
        return innerWindow == DYNAMIC_ROAD;
    }

    public boolean isPasswayDialogShow(){
        return innerWindow == PASSWAY_DEL;
    }

    public boolean isRoadYawViewShow() { return innerWindow == ROADYAW; }

    public boolean isMultiRouteShow(){
        return innerWindow == MULTI_ROUTE;
    }

    /**
     * Overwrites whatever is tracked; a non-NULL current value is only logged as an error, not
     * refused. For example, showing DYNAMIC_ROAD and then ROADYAW leaves ROADYAW, and DYNAMIC_ROAD
     * is no longer tracked.
     */
    public void setInnerWindowShow(int window){
        MR2Log.i(TAG,"setInnerWindowShow, cur: " + getInnerWindowName() + ", set:" + getInnerWindowName(window));
        if(innerWindow != NULL){
            MR2Log.e(TAG,"setInnerWindowShow, cur not null !!!");
        }
        innerWindow = window;
    }

    /**
     * Clears only when the id matches, so a late dismiss for a window that was already replaced
     * does nothing. Continuing the example, dismissing DYNAMIC_ROAD while ROADYAW is tracked keeps
     * ROADYAW; dismissing ROADYAW resets to NULL.
     */
    public void setInnerWindowDismiss(int window){
        MR2Log.i(TAG,"setInnerWindowDismiss, cur: " + getInnerWindowName() + ", dismiss:" + getInnerWindowName(window) +", equal: "+ (innerWindow == window));
        if(innerWindow == window){
            innerWindow = NULL;
        }
    }

    /**
     * Only the dynamic road window blocks this; isAuto appears just in the log, so automatic and
     * manual requests get the same answer.
     */
    public boolean allowShowEventReportWindow(boolean isAuto) {
        //动态路面显示的时候，拦截事件上报的气泡
        if (isDynamicViewShow()) {
            MR2Log.e(TAG, "allowShowEventReportWindow, false, isDynamicViewShow, isAuto:" + isAuto);
            return false;
        }
        return true;
    }

    /**
     * Any tracked inner window blocks the mission popup, as does an open settings or one-key
     * report window.
     */
    public boolean allowShowMissionWindow() {
        if (innerWindow != NULL) {
            MR2Log.e(TAG, "allowShowMissionWindow,false:innerWindow:" + getInnerWindowName());
            return false;
        }
        if (isSettingOrOneKeyReportWindowShowing()) {
            MR2Log.e(TAG, "allowShowMissionWindow,false:isSettingOrOneKeyReportWindowShowing");
            return false;
        }
        return true;
    }

    public boolean isNeedEffectButton(){
        //动态路面显示的时候，不响应物理键
        if(isDynamicViewShow()){
            MR2Log.e(TAG,"isNeedEffectButton,false:isDynamicViewShow");
            return false;
        }
        return true;
    }

    /**
     * 全览模式 - 是否允许显示
     */
    public boolean allowShowBigview() {
        // Checks run in order and stop at the first block: any inner window, then settings or
        // one-key report, then the two event vote views from the report callback; each refusal
        // logs its reason.
        if (innerWindow != NULL) {
            MR2Log.e(TAG, "allowShowBigview,false:innerWindow:" + getInnerWindowName());
            return false;
        }
        if (isSettingOrOneKeyReportWindowShowing()) {
            MR2Log.e(TAG, "allowShowBigview,false:isSettingOrOneKeyReportWindowShowing");
            return false;
        }
        if (mapReportWindowCallBack != null && mapReportWindowCallBack.isShowingManualEventVoteBottomView()) {
            MR2Log.e(TAG, "allowShowBigview,false:isShowingManualEventVoteBottomView");
            return false;
        }
        if (mapReportWindowCallBack != null && mapReportWindowCallBack.isEventVoteDetailDialogShow()) {
            MR2Log.e(TAG, "allowShowBigview,false:isEventVoteDetailDialogShow");
            return false;
        }
        return true;
    }

    /**
     * MJO模式 - 是否允许显示
     */
    public boolean allowShowMJO() {
        // Unlike the big view, MJO is not blocked by PASSWAY_DEL or by the event vote detail
        // dialog. It checks the dynamic road, road yaw and multi-route windows by id, then
        // settings or one-key report, then the manual event vote bottom view.
        if (isDynamicViewShow()) {
            MR2Log.e(TAG, "allowShowMJO,false:isDynamicViewShow");
            return false;
        }

        if (isRoadYawViewShow()) {
            MR2Log.e(TAG, "allowShowMJO,false:isRoadYawViewShow");
            return false;
        }
        if (isSettingOrOneKeyReportWindowShowing()) {
            MR2Log.e(TAG, "allowShowMJO,false:isSettingOrOneKeyReportWindowShowing");
            return false;
        }
        if (isMultiRouteShow()) {
            MR2Log.e(TAG, "allowShowMJO,false:isMultiRouteShow");
            return false;
        }

        if (mapReportWindowCallBack != null && mapReportWindowCallBack.isShowingManualEventVoteBottomView()) {
            MR2Log.e(TAG, "allowShowMJO,false:isShowingManualEventVoteBottomView");
            return false;
        }
        return true;
    }

    /**
     * 地图偏航提示气泡 - 是否允许显示
     */
    public boolean allowShowRoadYawWindow(){
        // Blocks only for the dynamic road or passway window and for the settings or one-key
        // report window; an already tracked ROADYAW or MULTI_ROUTE does not block the road yaw
        // bubble.
        if (isDynamicViewShow()) {
            MR2Log.e(TAG, "allowShowRoadYawWindow,false:isDynamicViewShow");
            return false;
        }

        if (isPasswayDialogShow()) {
            MR2Log.e(TAG, "allowShowRoadYawWindow,false:isPasswayDialogShow");
            return false;
        }

        if (isSettingOrOneKeyReportWindowShowing()) {
            MR2Log.e(TAG, "allowShowRoadYawWindow,false:isSettingOrOneKeyReportWindowShowing");
            return false;
        }
        return true;
    }

    /**
     * 偏航路线选择Dialog - 是否允许显示
     * @return 是否允许显示偏航路线选择Dialog
     */
    public boolean allowShowYawReasonWindow() {
        // The widest check here: each of the four tracked window ids, settings or one-key report,
        // and both event vote views block the yaw route dialog.
        if (isDynamicViewShow()) {
            MR2Log.e(TAG, "allowShowRoadYawWindow,false:isDynamicViewShow");
            return false;
        }

        if (isPasswayDialogShow()) {
            MR2Log.e(TAG, "allowShowRoadYawWindow,false:isPasswayDialogShow");
            return false;
        }

        if (this.isRoadYawViewShow()) {
            MR2Log.e(TAG, "allowShowMJO,false:isRoadYawViewShow");
            return false;
        }

        if (isSettingOrOneKeyReportWindowShowing()) {
            MR2Log.e(TAG, "allowShowRoadYawWindow,false:isSettingOrOneKeyReportWindowShowing");
            return false;
        }

        if (isMultiRouteShow()) {
            MR2Log.e(TAG, "allowShowRoadYawWindow,false:isMultiRouteShow");
            return false;
        }

        if (mapReportWindowCallBack != null && mapReportWindowCallBack.isShowingManualEventVoteBottomView()) {
            MR2Log.e(TAG, "allowShowMJO,false:isShowingManualEventVoteBottomView");
            return false;
        }

        if (mapReportWindowCallBack != null && mapReportWindowCallBack.isEventVoteDetailDialogShow()) {
            MR2Log.e(TAG, "allowShowBigview,false:isEventVoteDetailDialogShow");
            return false;
        }

        return true;
    }

    /**
     * 导航结束提示弹窗 -是否允许显示
     */
    public boolean allowShowNavEnd(){
        // Same conditions as allowShowBigview, checked in the same order.
        if (innerWindow != NULL) {
            MR2Log.e(TAG, "allowShowNavEnd,false:innerWindow:" + getInnerWindowName());
            return false;
        }

        if (isSettingOrOneKeyReportWindowShowing()) {
            MR2Log.e(TAG, "allowShowNavEnd,false:isSettingOrOneKeyReportWindowShowing");
            return false;
        }

        if (mapReportWindowCallBack != null && mapReportWindowCallBack.isShowingManualEventVoteBottomView()) {
            MR2Log.e(TAG, "allowShowNavEnd,false:isShowingManualEventVoteBottomView");
            return false;
        }

        if (mapReportWindowCallBack != null && mapReportWindowCallBack.isEventVoteDetailDialogShow()) {
            MR2Log.e(TAG, "allowShowNavEnd,false:isEventVoteDetailDialogShow");
            return false;
        }
        return true;
    }


    /**
     * False when no settings callback is set, otherwise the callback's answer.
     */
    public boolean isAllowVoiceAssist() {
        return mapSettingWindowCallBack != null && mapSettingWindowCallBack.isAllowVoiceAssist();
    }

    public boolean isSettingAllowMJO(){
        return mapSettingWindowCallBack != null && mapSettingWindowCallBack.isAllowMjonav();
    }


    /**
     * The settings window is checked first and wins; a null callback is skipped rather than
     * counted as showing.
     */
    public boolean isSettingOrOneKeyReportWindowShowing(){
        if (mapSettingWindowCallBack != null && mapSettingWindowCallBack.isWindowShowing()) {
            MR2Log.i(TAG, "isWindowShowing is true");
            return true;
        }
        if (mapReportWindowCallBack != null && mapReportWindowCallBack.isOneKeyReportWindowShowing()) {
            MR2Log.i(TAG, "isOneKeyReportWindowShowing is true");
            return true;
        }
        return false;
    }

    /**
     * The one-key report window is hidden only when it reports showing, while
     * hideQuickSettingWindow is called whenever the settings callback exists, whether or not its
     * window is showing.
     */
    public void hideOneKeyReportAndQuickSettingWindow() {
        if (mapReportWindowCallBack != null && mapReportWindowCallBack.isOneKeyReportWindowShowing()) {
            mapReportWindowCallBack.hideOneKeyReportWindow();
        }
        if (mapSettingWindowCallBack != null) {
            mapSettingWindowCallBack.hideQuickSettingWindow();
        }

    }

    /**
     * Does nothing when the report callback is null.
     */
    public void hideEventVoteBottomView() {
        if (mapReportWindowCallBack != null) {
            mapReportWindowCallBack.hideEventVoteBottomView();
        }
    }

    private String getInnerWindowName(){
        return getInnerWindowName(innerWindow);
    }

    /**
     * Maps the four tracked ids to names for logs; NULL and any other value, such as EVENT_VOTE,
     * come out as "null".
     */
    private String getInnerWindowName(int window){
        String str = "null";
        switch (window){
            case DYNAMIC_ROAD:
                str = "DYNAMIC_ROAD";
                break;
            case PASSWAY_DEL:
                str = "PASSWAY_DEL";
                break;
            case ROADYAW:
                str = "ROADYAW";
                break;
            case MULTI_ROUTE:
                str = "MULTI_ROUTE";
                break;
        }
        return str;
    }
}
