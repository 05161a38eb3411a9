package com.didi.nav.sdk.common.navigation;
import android.os.CountDownTimer;
import android.view.View;
import androidx.annotation.Nullable;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.NavigationGlobalInfo;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.navstate.NavDialogWindowManager;
import com.didi.nav.sdk.common.navstate.NavStatusManager;
import com.didi.nav.sdk.common.utils.DidiNaviOmegaReport;
import com.didi.nav.sdk.common.utils.DidiNaviPref;
import com.didi.nav.sdk.common.utils.DynamicRouteUtils;
import com.didi.nav.sdk.common.utils.MR2Log;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.didi.nav.sdk.common.widget.fullv2.NavTouchToCloseView;
import com.didi.nav.sdk.common.widget.roadcondition.MapRoadConditionsHolder;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.NightSkinProvider;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.fenrano.api.MainThread2;
import com.fenrano.api.MethodTrace;
import com.fenrano.api.NaviApi;
import com.fenrano.api.TrafficEventInfo2;
import java.lang.reflect.Modifier;

@MethodTrace(pattern = "\\w*", methodModifiers = Modifier.PUBLIC)
public class DiDiNavigationV2 extends BasePresenter implements DiDiNavigationContract.INavigationPresenter {

    private static final String TAG = "DiDiNavigationV2";

     public NavigationAdapter navigation;
    public NavDialogWindowManager navDialogWindowManager;
    public NavStatusManager navStatusManager;
    @Nullable
    public DiDiNavigationContract.INavigationView navView;

    public CachedNavigationData cachedNavigationData = new CachedNavigationData();

    public LocalNavigationListener localNavigationListener;

    public DynamicRouteListener.RouteSimpleInfo mainRoute;
    public DynamicRouteListener.RouteSimpleInfo recRoute;
    public long dynamicViewShowTime;
    public String cardType = "";

    public View.OnClickListener navReportClickListener;
    public View.OnClickListener navQuickSettingClickListener;

    public DynamicRouteListener.TextParam textParam;
  /**
   * Delay in milliseconds before zooming back, 8000 ms by default.
   */
  public long mNavAutoZoomBackDelay = 8000L;
      /**
       * -1 until a value is set; it is passed to reports as it stands.
       */
      public int avoidJamType = -1;

    public String orderId = "";
    public int omegaOrderStage;
    public int curNavViewType = 1;
   public boolean isOnTouchingClose;

    public DiDiNavigationContract.INavigationPresenter.NavCloseCallback navCloseCallback;

    public boolean isIllegalParkingMode = false;
    public boolean isOperation;// 是否为用户操作触发的地图滑动事件，否则为程序自动改变
    public  boolean isCarpool;
    public boolean isHighWayEntry;

    public boolean isMapVisibility = true;
    public int currentBottom;
    public int defaultBottom;
    public int topLineMargin;

  
    public NavTouchToCloseView.TouchToCloseStatusChangedListener touchToCloseStatusChangedListener;

    /**
     * Null means no countdown is pending; every cancel here also sets it back to null.
     */
    public CountDownTimer timerCountDown = null;
      public boolean isFastNavi;

    @Override
    public void naviMissionDialogShow(long primaryId) {
        MR2Log.i(TAG, "DiDiNavigationV2: naviMissionDialogShow (" + primaryId + ")");
        // When the status manager refuses, the mission dialog is dropped, not queued.
        if (!navStatusManager.allowShowMissionWindow()) {
            MR2Log.i(TAG, "naviMissionDialogShow, but not allowShowMissionWindow");
            return;
        }

        if (null != navigation) {
            navigation.naviMissionDialogShow(primaryId);
            // The yaw reason view is closed only when an adapter received the show call.
            forceCloseYawReasonView("naviMissionDialogShow");
        }
    }

    @Override
    public void naviMissionDialogDisMiss() {
        MR2Log.i(TAG, "DiDiNavigationV2: naviMissionDialogDisMiss ()");
        if (null != navigation) {
            navigation.naviMissionDialogDisMiss();
        }
    }

    @Override
    public void onClickTrafficIconOnTrafficbar(TrafficEventInfo2 event) {
        MR2Log.i(TAG, "DiDiNavigationV2: onClickTrafficIconOnTrafficbar (" + event + ")");

        // A visible MJO is closed before the traffic event is passed to the listener.
        if (navStatusManager.isMJOVisible()) {
            onClickMjoQuitBtn();
            onMJOVisibility(false);
        }

        if (null != localNavigationListener) {
            localNavigationListener.onClickTrafficIconOnTrafficbar(event);
           }
    }

    @Override
    @MainThread2
    public void onMapOperation(boolean isOperate) {

        // Both flags must be true: isOperate comes from the map event and isOperation marks a
        // user-driven move, so automatic camera changes never close the big picture.
        if (isOperation && isOperate && navStatusManager.isBigMode()) {
            hideBigPicture(false, "onMapOperation-MOVR");
            NavigationOmegaReport.navCardClickReport("9");
        }

        if (isOperation && isOperate && navStatusManager.isNavEnd()) {
            hideNavEndBigPicture(false, "onMapOperation-MOVR");
        }

        if (isOperation && isOperate) {
            if (navView != null) {
                navView.updateQuickSettingStatus(true);
                navView.updateNavContinueBtnStatus(true);
            }
        }

        // In landscape any operation cancels the pending countdown, even one not made by the user.
        if (isLandscape() && isOperate) {
            if (null != timerCountDown) {
                MR2Log.i(TAG, "remove timer for onMapOperation");
                timerCountDown.cancel();
                timerCountDown = null;
            }
        }

        // The illegal parking view is clicked only for a user drag, with a callback set and while
        // in full navigation.
        if (isOperation && isOperate && isIllegalParkingMode
                && null != (navigationCallback) && isInFullNav()) {
            clickIllegalParkingView();
        }
    }

    @Override
    public void onNaviModeChanged(boolean isFastNavi) {
        MR2Log.i(TAG, "DiDiNavigationV2: onNaviModeChanged (" + isFastNavi + ")");
        if (null != navigation) {
            if (isFastNavi) {
                navigation.setNaviScene(1);
            } else {
                navigation.setNaviScene(0);
            }
        }
          boolean isChanged = true;
        // The change is detected before the field is overwritten, because afterwards the parameter
        // and the field always match.
        if (this.isFastNavi == isFastNavi) {
            isChanged = false;
        }
        this.isFastNavi = isFastNavi;
        // The choice is saved to preferences even when no adapter is attached, so the last mode is
        // kept regardless of navigation state.
        DidiNaviPref.getInstance(context).setLastNaviIsFast(isFastNavi);

        if (navView != null) {
            // Both skin providers get the new mode before the view is told, so day and night skins
            // agree whichever one the view draws with.
            DaySkinProvider.getInstance().setisFastMode(isFastNavi);
            NightSkinProvider.getInstance().setisFastMode(isFastNavi);
            navView.onNaviModeChanged(isNightMode(), isFastNavi, isHighWayEntry);
        }

        // The end-of-navigation big picture is hidden only on a real switch; repeating the same
        // mode leaves it as it is.
        if (isChanged) {
            hideNavEndBigPicture(true, "onNaviModeChanged-isFastNavi:" + isFastNavi);
        }
    }

    @Override
    public boolean onClickNaviModeChange() {
        MR2Log.i(TAG, "DiDiNavigationV2: onClickNaviModeChange ()");
        // This toggles first, so from here on isFastNavi holds the new mode: fast refreshes with
        // type 3, normal with type 2.
        onNaviModeChanged(!isFastNavi);

        if (isFastNavi) {
                        refreshRoute(3);

        } else {
                        refreshRoute(2);
        }

        //埋点
        DidiNaviOmegaReport.clickChangeModeBtn(NavigationGlobalInfo.getInstance().getUserId(),
                isFastNavi ? "fast" : "normal",
                isInFullNav() ? "navi" : "light",
                getTripId());

        // Returns the mode after the toggle, not the one the user switched away from.
        return isFastNavi;
    }

    public void passengerRouteDestinationChanged() {
        MR2Log.i(TAG, "DiDiNavigationV2: passengerRouteDestinationChanged ()");
        //多路线卡片消失
        hideMultiRouteCard("passengerMultiRouteWithRouteId", false);
    }

    @Override
    public void onDialogShow(boolean isShow, int dialogHeight, String from) {
        MR2Log.i(TAG,
                "DiDiNavigationV2: onDialogShow (" + isShow + "," + dialogHeight + "," + from + ")");

        // Margins are only adjusted in landscape; in portrait the call does nothing beyond
        // logging.
        if (isLandscape()) {
            // While the dynamic route view or the road yaw view is showing, the dialog is ignored
            // so their layout is not overwritten.
            if (!navDialogWindowManager.isDynamicViewShow()
                    && !navDialogWindowManager.isRoadYawViewShow()) {
                if (null != navView) {
                    navView.onDialogShow(isShow, dialogHeight, from);
                }

                if (isShow) {
                    setNavigationViewMargin(getLeftMargin(), getRightMargin(),
                            getBigmodeTopMargin(), getBigmodeBottomMargin());
                } else {
                    // Hiding restores the normal margins from topLineMargin and currentBottom
                    // rather than the big-mode ones.
                    setNavigationViewMargin(getLeftMargin(), getRightMargin(),
                            topLineMargin, currentBottom);
                }
            } else {
                MR2Log.i(TAG, "onDialogShow, ret, cause, dyn:" + navDialogWindowManager.isDynamicViewShow() + ", roadyaw:"
                        + navDialogWindowManager.isRoadYawViewShow());
            }
        }
    }

    @Override
    public void onCloseClick() {
        MR2Log.i(TAG, "DiDiNavigationV2: onCloseClick ()");
        if (null == navView) {
            return;
        }

        // An open MJO is closed first so it does not stay over the map after the close.
        if (navStatusManager.isMJOVisible()) {
            onMJOVisibility(false);
        }

            // Closing while the dynamic route card is showing counts as a dismissal: inner window
            // 1 is released, cached route data is dropped and the bottom margin goes back to its
            // default.
            if (navDialogWindowManager.isDynamicViewShow()) {
            if (null != navigation) {
                           navDialogWindowManager.setInnerWindowDismiss(1);
                cachedNavigationData.setFastRoadData(null);
                cachedNavigationData.setDynmicWindowData(null);
                currentBottom = defaultBottom;
                if (null != navView) {
                    navView.hideDynamicView();
                                           boolean isLandBigMap= isInFullNav();
                    // The shown time is reported in whole seconds, e.g. a card shown 12500 ms ago
                    // reports 12.
                    DidiNaviOmegaReport.clickFastRoadView(isLandBigMap ? "navi" : "light",
                            "other",
                            getTripId(),
                            cardType,
                            (System.currentTimeMillis() - dynamicViewShowTime) / 1000,
                            isFastNavi ? "fast" : "normal", orderId, true,
                            textParam == null ? "" : textParam.avoidEventId,
                            getEventType(textParam == null ? "" : textParam.avoidEventId),
                            DynamicRouteUtils.getTripTypeFromTextParams(textParam),
                            avoidJamType);

                }
                                    boolean isNeedShowBTDChangeNextRoute= true;
                // After the card is dismissed, a dynamic route is still chosen, with the flag set
                // to true.
                navigation.chooseDynamicRoute(isNeedShowBTDChangeNextRoute);
                if (isCarpool) {
                                           // Carpool reports read mainRoute and recRoute, so they
                                           // are cleared only after the report.
                                           DidiNaviOmegaReport.clickDynamicRouteView(orderId, 0, mainRoute, recRoute);
                    recRoute = null;
                    mainRoute = null;
                }

            }
        }

        hideMultiRouteCard("onCloseClick", false);
        hideRoadYawWindow();

        forceCloseYawReasonView("onCloseClick");

        if (null != navCloseCallback) {
                       navCloseCallback.onCloseByClick();
        }

        //clear map road condition
        if (null != navView) {
            MapRoadConditionsHolder roadConditionsHolder = navView.getMapRoadConditionsHolder();
            if (null != roadConditionsHolder) {
                roadConditionsHolder.stopNavi();
            }
        }

            // Setting the timer to null after cancel marks that no zoom-back countdown is pending.
            if (null != timerCountDown) {
            timerCountDown.cancel();
            timerCountDown = null;
        }

        NavigationOmegaReport.navCloseReport(orderId);
        NavigationOmegaReport.navCardClickReport("4");
    }

    @Override
    public void onReceiveSettingsChanged() {
        MR2Log.i(TAG, "DiDiNavigationV2: onReceiveSettingsChanged ()");

        if (null == navView) {
            return;
        }
        MapRoadConditionsHolder roadConditionsHolder = navView.getMapRoadConditionsHolder();
        if (null != roadConditionsHolder) {
            roadConditionsHolder.onReceiveSettingsChanged();
        }
    }

    @Override
    public void setCurRoadNameVisible(boolean visible) {
        MR2Log.i(TAG, "DiDiNavigationV2: setCurRoadNameVisible (" + visible + ")");
        if (null != navigation) {
                     navigation.setCurRoadNameVisible(visible);
        }
    }

    @Override
    public void onClickMjoQuitBtn() {
        MR2Log.i(TAG, "DiDiNavigationV2: onClickMjoQuitBtn ()");
        if (null == navView) {
            return;
        }
        if (null != navigation) {
               navigation.closeCurrentMJO();
        }
    }

    @Override
    public void onCloseStatusChanged(DiDiNavigationContract.TouchToCloseStatus status) {
        MR2Log.i(TAG, "DiDiNavigationV2: onCloseStatusChanged (" + status + ")");
        // Only ACTION_DOWN sets the touching flag; every other status clears it.
        if (status == DiDiNavigationContract.TouchToCloseStatus.ACTION_DOWN) {
            isOnTouchingClose = true;
        } else {
            isOnTouchingClose = false;
            if (status == DiDiNavigationContract.TouchToCloseStatus.ACTION_UP_EXECUTE) {
                DidiNaviOmegaReport.naviTouchToCloseOfEndSlide(orderId, omegaOrderStage, 0);
            } else if (status == DiDiNavigationContract.TouchToCloseStatus.ACTION_UP_CANCEL) {
                // Execute reports 0 and cancel reports 1; on cancel the crossing enlargement may
                // come back.
                DidiNaviOmegaReport.naviTouchToCloseOfEndSlide(orderId, omegaOrderStage, 1);
                checkNeedShowCrossingEnlargementOnBack("onCloseStatusChanged-UP-CANCEL");
            } else if (status == DiDiNavigationContract.TouchToCloseStatus.ACTION_CANCEL) {
            }
        }
        // The listener hears every status, including ACTION_DOWN and ACTION_CANCEL.
        if (null != touchToCloseStatusChangedListener) {
            touchToCloseStatusChangedListener.onCloseStatusChanged(status);
        }
    }

    @Override
    public void onClickReport() {
        MR2Log.i(TAG, "DiDiNavigationV2: onClickReport ()");
        if (null != navReportClickListener) {
            // The listener is called with a null view, so it must not use its argument.
            navReportClickListener.onClick(null);
        }
        hideRoadYawWindow();
        forceCloseYawReasonView("onClickReport");
    }

    @Override
    public void onClickQuickSetting() {
        MR2Log.i(TAG, "DiDiNavigationV2: onClickQuickSetting ()");
        if (null != navQuickSettingClickListener) {
            navQuickSettingClickListener.onClick(null);
        }
    }

    @Override
    public void onMapVisibility(boolean isshow) {
        MR2Log.i(TAG, "DiDiNavigationV2: onMapVisibility (" + isshow + ")");
        // The field is read once into a local, so the check and the later call use the same
        // reference even if the field is reassigned meanwhile.
        DiDiNavigationContract.INavigationView navView=   this.navView;
        if (null == navView) {
            return;
        }
        // With no view attached the visibility flag is not stored at all.
        this.isMapVisibility = isshow;
        navView.onMapVisibility(isshow);
        NavigationAdapter navigationAdapter =  navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setMapVisibility(isshow);
        }
    }

    @Override
    public void onDataRetryClick() {
        MR2Log.i(TAG, "DiDiNavigationV2: onDataRetryClick ()");
        if (null != navCloseCallback) {
            navCloseCallback.onDataRetryClick();
        }
        NavigationOmegaReport.navDataRetryClickReport(orderId);
    }

    @Override
    public void setCurNavViewType(int type) {
        MR2Log.i(TAG, "DiDiNavigationV2: setCurNavViewType (" + type + ")");
        curNavViewType = type;
        navStatusManager.setIsLandscape(isLandscape());
    }

    @Override
    public void setCalculateRouteCallback(NaviApi.CalculateRouteCallback callback) {
        MR2Log.i(TAG, "DiDiNavigationV2: setCalculateRouteCallback (" + callback + ")");
        // The adapter is read once for the same reason: the null check and the call see the same
        // instance.
        NavigationAdapter navigationAdapter = navigation;

        if (null != navigationAdapter) {
               navigationAdapter.setCalculateRouteCallback(callback);
         }
    }

    @Override
    public void setAccidentDialogState(long dialogId, boolean isShow) {
        MR2Log.i(TAG, "DiDiNavigationV2: setAccidentDialogState (" + dialogId + "," + isShow + ")");
        NavigationAdapter navigationAdapter =  navigation;
        if (null != navigationAdapter) {
                navigationAdapter.setAccidentDialogState(dialogId, isShow);
           }
    }

    @Override
    public void notifyTrafficDialogShow(long dialogId, boolean isShow) {
        MR2Log.i(TAG, "DiDiNavigationV2: notifyTrafficDialogShow (" + dialogId + "," + isShow + ")");
        NavigationAdapter navigationAdapter = navigation;
        if (null != navigationAdapter) {
                 navigationAdapter.notifyTrafficDialogShow(dialogId, isShow);
        }
    }

    @Override
    public void quitModifyDest() {
        MR2Log.i(TAG, "DiDiNavigationV2: quitModifyDest ()");
        // Leaving destination editing returns to state 0, and MJO goes back to what the settings
        // allow instead of being left off.
        navStatusManager.changeState(0, "quitModifyDest");
        setEnableMJO(navDialogWindowManager.isSettingAllowMJO());
        if (isLandscape()) {
            setNavigationViewMargin(getLeftMargin(), getRightMargin(), topLineMargin, currentBottom);
        }
    }

    @Override
    public void refreshRoute(int type) {
        MR2Log.i(TAG, "DiDiNavigationV2: refreshRoute (" + type + ")");
        NavigationAdapter navigationAdapter = navigation;
        if (null != navigationAdapter) {
            navigationAdapter.refreshRoute(type);
            // The end-of-navigation big picture is hidden only if a refresh was actually
            // requested.
            hideNavEndBigPicture(true, "refreshRoute-" + type);
        }
    }

    @Override
    public void resetToDefaltZoomBack() {
        MR2Log.i(TAG, "DiDiNavigationV2: resetToDefaltZoomBack ()");
        MR2Log.i(TAG,
                "resetToDefaltZoomBack currentBottom:" + currentBottom + " , defaultBottom:"
                        + defaultBottom);
        // currentBottom is reset before fullScreen(2) so the zoom-back uses the default bottom
        // margin.
        currentBottom = defaultBottom;
        fullScreen(2);
    }

    @Override
    public void resetZoomBackTimer() {
        MR2Log.i(TAG, "DiDiNavigationV2: resetZoomBackTimer ()");
        // Restarts the countdown with the configured delay, 8000 ms unless changed.
        timerCountDown(mNavAutoZoomBackDelay);
    }

    @Override
    public void setAutoSetNaviMode(boolean isAuto) {
        MR2Log.i(TAG, "DiDiNavigationV2: setAutoSetNaviMode (" + isAuto + ")");
        NavigationAdapter navigationAdapter =  navigation;
        if (null != navigationAdapter) {
            navigationAdapter.setAutoSetNaviMode(isAuto);
                   }
        // Turning auto mode off cancels any pending countdown; turning it on does not start one.
        if (!isAuto) {
            if (null != timerCountDown) {
                timerCountDown.cancel();
                timerCountDown = null;
            }
        }
    }

    @Override
    public void playManualVoice() {
        MR2Log.i(TAG, "DiDiNavigationV2: playManualVoice ()");
        NavigationAdapter navigationAdapter =   navigation;
        if (null == navigationAdapter) {
            return;
        }
        // The report is sent only when the adapter says a voice was played.
        if (navigationAdapter.playManualVoice()) {
            NavigationOmegaReport.playMannalVoiceReport(orderId);
        }
    }

    @Override
    public void sendActionToNG(int action) {
        MR2Log.i(TAG, "DiDiNavigationV2: sendActionToNG (" + action + ")");
        NavigationAdapter navigationAdapter = navigation;
        if (null == navigationAdapter) {
            return;
        }
        navigationAdapter.sendActionToNG(action);
    }

    @Override
    public void selectMapLine(long routeId) {
        MR2Log.i(TAG, "DiDiNavigationV2: selectMapLine (" + routeId + ")");
        NavigationAdapter navigationAdapter =  navigation;
        if (null != navigationAdapter) {
                navigationAdapter.selectMapLine(routeId);
        }
    }

    @Override
    public void onPasswayDialogShow(boolean isShow) {
        MR2Log.i(TAG, "DiDiNavigationV2: onPasswayDialogShow (" + isShow + ")");
        if (isShow) {
            // Inner window 3 is the pass-way dialog; MJO stays off while it shows and is restored
            // from the setting on dismiss.
            navDialogWindowManager.setInnerWindowShow(3);
            setEnableMJO(false);
        } else {
            navDialogWindowManager.setInnerWindowDismiss(3);
            setEnableMJO(navDialogWindowManager.isSettingAllowMJO());
        }
        DiDiNavigationContract.INavigationView navigationView = navView;
        if (null != navigationView) {
              navigationView.setOuterDialogShow(isShow);
        }
    }

    @Override
    public void rejectChargeRoute() {
        MR2Log.i(TAG, "DiDiNavigationV2: rejectChargeRoute ()");
        NavigationAdapter navigationAdapter =  navigation;
        if (null != navigationAdapter) {
                navigationAdapter.rejectChargeRoute();
       }
    }

}
