package com.didi.nav.sdk.common.navigation;

import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.navstate.NavDialogWindowManager;
import com.didi.nav.sdk.common.navstate.NavStatusManager;
import com.didi.nav.sdk.common.utils.DynamicRouteUtils;
import com.didi.nav.sdk.common.utils.MR2Log;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.fenrano.api.CollectionUtils;
import com.fenrano.api.MethodTrace;
import com.fenrano.api.NaviRoute;
import com.fenrano.api.TtsTextInfo;
import java.util.List;

/**
 * 导航presenter，实现INavigationPresenter接口
 */
@MethodTrace(methodNameRegex = "\\w*", methodModifiers = 1)
public class DiDiNavigationV2 extends BasePresenter implements
    DiDiNavigationContract.INavigationPresenter {

  private static final String TAG = "DiDiNavigationV2";

  public CachedNavigationData cachedNavigationData = new CachedNavigationData();
  public String cardType = "";
  //记录动态路线弹窗的类型
  public int dynamicType;

  // 缓存的路线切换或避开拥堵语音，弹窗未展示时补播
  public RouteSwitchOrAvoidJamTts mRouteSwitchOrAvoidJamTts;

  /**
   * A non-static inner class, so each instance holds a reference to its presenter.
   */
  public class RouteSwitchOrAvoidJamTts {
    public TtsTextInfo ttsTextInfo;
    public long savedTime;

    public RouteSwitchOrAvoidJamTts(TtsTextInfo info, long time) {
      ttsTextInfo = info;
      savedTime = time;
    }

    @Override
    public String toString() {
      return "RouteSwitchOrAvoidJamTts{" +
          "ttsTextInfo=" + ttsTextInfo +
          ", savedTime=" + savedTime +
          '}';
    }
  }

  public DiDiNavigationContract.INavigationPresenter.NavTtsCallback navTtsCallback;

  @Nullable
  public DiDiNavigationContract.INavigationView navView;

  /**
   * 包装NavDialogWindowManager，管理业务弹窗的逻辑
   */
  public NavDialogWindowManager navDialogWindowManager;
  /**
   * 包装NavStatusManager，管理地图状态相关的逻辑
   */
  public NavStatusManager navStatusManager;

  public boolean isFullAllMode;
  public NavigationAdapter navigation;
  public DynamicRouteListener outDynamicRouteListener;
  public NaviMissionListener outNaviMissionListener;

  public int orderStage;
  //记录动态弹窗展示时间
  public long dynamicViewShowTime;
  public String orderId = "";
  /**
   * 避开拥堵类型
   * -1表示数据无效
   * 1表示推荐路线比主路线快180秒以上
   * 2表示其他情况
   */
  public int avoidJamType = -1;
  public int defaultBottom;
  public int currentBottom;
  public boolean isFastNavi;
  public DynamicRouteListener.RouteSimpleInfo mainRoute;
  public DynamicRouteListener.RouteSimpleInfo recRoute;

  //存储动态弹窗信息
  public DynamicRouteListener.TextParam textParam;

  /**
   * 为true时，轻导航下也处理动态路线
   */
  public boolean mIsAllowRefreshRouterWhenLightNav = false;

  /**
   * 记录原始的navView 底部容器引用
   */
  public ViewGroup baseBottomWindowViewGroup = null;

  public DynamicRouteListener dynamicRouteListener = new DynamicRouteListener() {
    @Override
    public void onDynamicRouteFound(DynamicRouteListener.TextParam textParam, int dynamicType, int windowType) {
      MR2Log.i(TAG, "OnDynamicRouteFound textParam:" + textParam + ", type:" + dynamicType + ", windowType:" + windowType + ", currentBottom:" + currentBottom + " cacheTts=" + mRouteSwitchOrAvoidJamTts);
      // textParam must be non-null here, since it is read before setAvoidJamType runs its own null
      // check.
      boolean isInconsistentScence = textParam.isInconsistentScence;
      DiDiNavigationV2.this.textParam = textParam;
      long eta = textParam.eta;
      String eda = textParam.diffEda;
      int jamLen = textParam.diffJamLen;

      // Runs before every guard, so avoidJamType is updated even when the window ends up
      // suppressed.
      setAvoidJamType(textParam);

      // The cached voice prompt is taken and cleared before any check, so it is replayed at most
      // once. Every early return below hands it to playTtsBeforeReturnIfNeed, so it still plays
      // when no window is shown.
      RouteSwitchOrAvoidJamTts tmpTts = mRouteSwitchOrAvoidJamTts;
      mRouteSwitchOrAvoidJamTts = null;
      if (navDialogWindowManager.isPasswayDialogShow()) {
        MR2Log.e(TAG, "OnDynamicRouteFound isPasswayDialogShow is true, return");
        NavigationOmegaReport.dynamicRouteReturnReport(0);
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }

      // The outer listener is skipped only when the passway dialog is showing. The guards after
      // this point do not stop it from being notified.
      if (outDynamicRouteListener != null) {
        outDynamicRouteListener.onDynamicRouteFound(textParam, dynamicType, windowType);
      }

      if (!mIsAllowRefreshRouterWhenLightNav && !isInFullNav()) {
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }
      if (navView == null) {
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }

      if (navDialogWindowManager.isMultiRouteShow()) {
        MR2Log.i(TAG, "OnDynamicRouteFound butback cause isMultiRouteShow");
        NavigationOmegaReport.dynamicRouteReturnReport(0);
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }

      if (navDialogWindowManager.isSettingOrOneKeyReportWindowShowing()) {
        MR2Log.i(TAG, "OnDynamicRouteFound butback cause isSettingOrOneKeyReportWindowShowing");
        NavigationOmegaReport.dynamicRouteReturnReport(3);
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }

      // In full-all mode during full navigation the window is suppressed, unless the scene is
      // flagged inconsistent.
      if (!isInconsistentScence && isFullAllMode && isInFullNav()) {
        NavigationOmegaReport.dynamicRouteReturnReport(4);
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }

      // The report code records the blocking state: 2 for the overview state, 1 for the junction
      // enlargement, 0 for any other state.
      if (!navStatusManager.allowShowDynamicWindow()) {
        if (navStatusManager.isBigMode()) {
          //处于全览态
          NavigationOmegaReport.dynamicRouteReturnReport(2);
        } else if (navStatusManager.isMJOVisible()) {
          //处于路口放大图
          NavigationOmegaReport.dynamicRouteReturnReport(1);
        } else {
          NavigationOmegaReport.dynamicRouteReturnReport(0);
        }
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }

      if (outNaviMissionListener != null) {
        outNaviMissionListener.needHideMission();
      }
      navDialogWindowManager.hideEventVoteBottomView(); // 收到动态路线弹窗，隐藏事件投票卡片

      DiDiNavigationV2.this.dynamicType = dynamicType;
      hideRoadYawWindow();
      forceCloseYawReasonView("OnDynamicRouteFound");

      cardType = DynamicRouteUtils.mapWindowType2CardType(windowType);
      dynamicViewShowTime = System.currentTimeMillis();
      // The window is shown only when the view accepts pop tips. The data is cached below either
      // way.
      if (navView != null && navView.canShowNaviPopTips()) {
        showDynmicWindow(eta, eda, jamLen, dynamicType, windowType, 0, textParam);
        navDialogWindowManager.setInnerWindowShow(1);
      }
      cachedNavigationData.setDynmicWindowData(
          new CachedNavigationData.DynmicWindowData(dynamicType, windowType, textParam));
    }

    @Override
    public void onRoutesReceived(long requestId, List<NaviRoute> routes) {
      if (outDynamicRouteListener != null) {
        outDynamicRouteListener.onRoutesReceived(requestId, routes);
      }
    }

    @Override
    public void onRouteSwitched(long routeId, int routeSwitchCause) {
      if (outDynamicRouteListener != null) {
        outDynamicRouteListener.onRouteSwitched(routeId, routeSwitchCause);
      }
    }

    @Override
    public void onRouteChoosed(int routeIndex, int type) {
      if (outDynamicRouteListener != null) {
        outDynamicRouteListener.onRouteChoosed(routeIndex, type);
      }
      // Acts only while the dynamic view is showing. Both cached window data are cleared so
      // neither is restored later.
      if (navView != null && navDialogWindowManager.isDynamicViewShow()) {
        navDialogWindowManager.setInnerWindowDismiss(1);
        cachedNavigationData.setFastRoadData(null);
        cachedNavigationData.setDynmicWindowData(null);
        if (isInFullNav()) {
          MR2Log.i(TAG, "onRouteChoosed, isInFullNav currentBottom:" + currentBottom + ", defaultBottom:" + defaultBottom + ", type:" + routeIndex + ", chooseType:" + type);
          if (isLandscape()) {
            navView.showNormalCardView();
          }
          // The bottom inset is reset before fullScreen(2), so the map layout no longer reserves
          // space for the dynamic card.
          currentBottom = defaultBottom;
          navView.hideDynamicView();
          navView.updateHideDynamicView();
          fullScreen(2);
          NavigationOmegaReport
              .dynamicRouteChooseReport(orderId, type, routeIndex, orderStage);
        } else {
          MR2Log.i(TAG, "onRouteChoosed, in lightnavi, type:" + routeIndex + ", chooseType:" + type);
          navView.hideDynamicView();
        }
      }
    }

    @Override
    public void onDynamicRouteSearch(int errorCode) {
      if (outDynamicRouteListener != null) {
        outDynamicRouteListener.onDynamicRouteSearch(errorCode);
      }
      // The search report is sent only in full navigation; the outer listener is notified in both
      // modes.
      if (!isInFullNav()) {
        return;
      }
      NavigationOmegaReport.dynamicRouteSearchReport(orderId);
    }

    @Override
    public void onRapidDynamicRouteFound(long eta, String diffEda, String informationH, int diffJamLen,
                  int informationType) {
      MR2Log.i(TAG,
          "onRapidDynamicRouteFound eta:" + eta + ", tollMoney:" + diffEda + ", chooseNewMsg:"
              + informationH + ", information_type:" + informationType + ", isInFullNav():"
              + isInFullNav()
              + ", isFastNavi:" + isFastNavi + " cacheTts=" + mRouteSwitchOrAvoidJamTts
      );

      RouteSwitchOrAvoidJamTts tmpTts = mRouteSwitchOrAvoidJamTts;
      mRouteSwitchOrAvoidJamTts = null;
      // Fast-road windows apply only in fast navigation and need a view.
      if (navView == null || !isFastNavi) {
        playTtsBeforeReturnIfNeed(tmpTts);
        return;
      }
      if (navDialogWindowManager.isPasswayDialogShow()) {
        MR2Log.e(TAG, "onRapidDynamicRouteFound isPasswayDialogShow is true, return");
        playTtsBeforeReturnIfNeed(tmpTts);
        return;
      }

      // cardType is set before the full-navigation check, so it stays "charge" even if that check
      // returns.
      cardType = "charge";
      if (isInFullNav()) {
        if (!navStatusManager.allowShowDynamicWindow()) { // 其他状态打断，直接返回
          playTtsBeforeReturnIfNeed(tmpTts);
          return;
        }
        if (outNaviMissionListener != null) {
          outNaviMissionListener.needHideMission();
        }
        hideRoadYawWindow();
        forceCloseYawReasonView("onRapidDynamicRouteFound");
        dynamicViewShowTime = System.currentTimeMillis();
        navDialogWindowManager.setInnerWindowShow(1);
        showFastRoadView(eta, diffEda, informationH, informationType, 0);
        cachedNavigationData.setFastRoadData(
            new CachedNavigationData.FastRoadData(eta, diffEda, informationH, informationType));
      } else {
        // Light navigation shows the fast-road view without the allowShowDynamicWindow check and
        // without caching its data.
        navDialogWindowManager.setInnerWindowShow(1);
        if (navView != null) {
          navView.showFastRoadView(baseBottomWindowViewGroup, isNightMode(), eta, diffEda,
              informationH, informationType,
              orderId, 0);
        }
      }
      navDialogWindowManager.hideEventVoteBottomView(); // 收到动态路线弹窗，隐藏事件投票卡片
    }

    @Override
    public void onRapidAutoSwitchRoute(long routeId, String msg, int toastType) {
      MR2Log.i(TAG, "onRapidAutoSwitchRoute routeId:" + routeId + ", msg:" + msg);
      if (navView != null) {
        navView.showFastModeMsg(msg, toastType);
      }
    }

    // Plays nothing unless both a callback and a cached prompt exist.
    private void playTtsBeforeReturnIfNeed(RouteSwitchOrAvoidJamTts routeSwitchOrAvoidJamTts) {
      if (navTtsCallback == null || routeSwitchOrAvoidJamTts == null) {
        return;
      }
      MR2Log.e(TAG, "playTtsBeforeReturnIfNeed routeSwitchOrAvoidJamTts=" + routeSwitchOrAvoidJamTts);
      long now = System.currentTimeMillis();
      // 如果1500ms后才开始播报，就不播了
      long TIME_OUT_INTERVAL = 1500;
      // A prompt older than 1500 ms is dropped. For example, one saved at 10000 and checked at
      // 11600 is 1600 ms old and is skipped; one exactly 1500 ms old still plays.
      if (now - routeSwitchOrAvoidJamTts.savedTime > TIME_OUT_INTERVAL) {
        MR2Log.e(TAG, "playTtsBeforeReturnIfNeed Play Tts error");
        return;
      }
      navTtsCallback.ttsCallback(convert2DidiTtsText(routeSwitchOrAvoidJamTts.ttsTextInfo));
    }

    private void setAvoidJamType(DynamicRouteListener.TextParam textParam) {
      // With fewer than two routes the type becomes -1, but mainRoute and recRoute keep their
      // values from the previous call.
      if (null == textParam ||
              CollectionUtils.isEmpty(textParam.routeList) ||
              textParam.routeList.size() < 2) {
        MR2Log.i(TAG, "setAvoidJamType: textParam data wrong");
        avoidJamType = -1;
        return;
      }

      List<DynamicRouteListener.RouteSimpleInfo> routeSimpleInfoList = textParam.routeList;
      // Only the first two entries are used. If the first is not flagged as the main route, the
      // second is taken as main whether or not it is flagged.
      mainRoute = routeSimpleInfoList.get(0).mainRoute ? routeSimpleInfoList.get(0) : routeSimpleInfoList.get(1);
      recRoute = routeSimpleInfoList.get(0).mainRoute ? routeSimpleInfoList.get(1) : routeSimpleInfoList.get(0);

      long etaDiff = mainRoute.eta - recRoute.eta;
      // The difference must be strictly greater than 180. For example, main eta 900 and
      // recommended 700 give 200, so type 1; a difference of exactly 180, or a negative one, gives
      // type 2.
      if (180 < etaDiff) {
        avoidJamType = 1;
      } else {
        avoidJamType = 2;
      }
    }
  };
  public NaviMissionListener naviMissionListener = new NaviMissionListener() {
    @Override
    public void needHideMission() {
      MR2Log.i(TAG, "needHideMission call back");
      if (outNaviMissionListener != null) {
        outNaviMissionListener.needHideMission();
      }
    }

    @Override
    public void needShowMission(NaviMissionInfo naviMissionInfo) {
      MR2Log.i(TAG, "needShowMission naviMissionInfo:" + naviMissionInfo);
      // Both managers must allow the mission window. A null mission is reported with an empty id.
      if (!navDialogWindowManager.allowShowMissionWindow()
          || !navStatusManager.allowShowMissionWindow()) {
        NavigationOmegaReport.mapMissionVerificationReport(getRouteId(), naviMissionInfo != null
            ? naviMissionInfo.missionId + ""
            : "", true, "other");
        MR2Log.i(TAG, "needShowMission but return !");
        return;
      }

      if (outNaviMissionListener != null) {
        MR2Log.i(TAG, "needShowMission to out");
        outNaviMissionListener.needShowMission(naviMissionInfo);
        // The yaw reason view is closed only when the mission is actually forwarded.
        forceCloseYawReasonView("needShowMission");
      }
    }
  };

  public StringBuilder gpsSpeedBuilder = new StringBuilder();
  public String lastNextDistance = "-103";
  public StringBuilder nextDistanceStr = new StringBuilder();
  public int lastFinalTime = -101;
  public String lastFinalDist = "-102";

}
