package com.didi.nav.sdk.common.navstate;

public interface INavigationState {

    /**
     * State ids returned by getStateId. NavStatusManager also uses them as indexes into its state
     * array, so they must stay contiguous from 0.
     */
    int STATE_NORMAL = 0;
    int STATE_BIGVIEW = 1;
    int STATE_MJO = 2;
    int STATE_VOICE_ASSIST = 3;
    int STATE_POI_SELECT = 4;
    /**
     * Destination selection while voice assist is active. It counts as both a modify scene and
     * voice assist mode.
     */
    int STATE_POI_SELECT_AND_ASSIST = 5;
    int STATE_NAV_END = 6;

    /**
     * 状态切换 - 是否允许切换到大视角（全览）
     */
    boolean allowChangeToBigView();

    /**
     * 状态切换 - 是否允许切换到MJO
     */
    boolean allowChangeToMJO();

    /**
     * 状态切换 - 是否允许切换到语音助理模式
     */
    boolean allowChangeToVoiceAssist();

    /**
     * 状态切换 - 是否允许切到发起终点选择
     */
    boolean allowChangeToPoiSelect();

    /**
     * 状态切换 - 是否允许切到导航结束
     */
    boolean allowChangeToNavEnd();

    /**
     * 逻辑推的动态路面气泡 -是否允许显示
     */
    boolean allowShowDynamicWindow();

    /**
     * 地图偏航提示气泡 - 是否允许显示
     */
    boolean allowShowRoadyawWindow();

    /**
     * 偏航路线选择Dialog - 是否允许显示
     * @return 是否允许显示偏航路线选择Dialog
     */
    boolean allowShowYawReasonWindow();

    /**
     * 事件上报弹窗 -是否允许显示
     */
    boolean allowShowEventReportWindow(boolean isAuto);

    /**
     * 任务弹窗 -是否允许显示
     */
    boolean allowShowMissionWindow();

    /**
     * 物理按键 - 是否允许生效
     */
    boolean isNeedEffectButton();

}
