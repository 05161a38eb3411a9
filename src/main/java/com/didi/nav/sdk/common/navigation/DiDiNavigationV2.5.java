package com.didi.nav.sdk.common.navigation;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.NavigationGlobalInfo;
import com.didi.nav.sdk.common.data.BigViewData;
import com.didi.nav.sdk.common.data.BigViewProgressData;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.data.NavEndData;
import com.didi.nav.sdk.common.navstate.NavDialogWindowManager;
import com.didi.nav.sdk.common.navstate.NavStatusManager;
import com.didi.nav.sdk.common.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapNavApollo;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.roadcondition.MapRoadConditionsHolder;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.fenrano.api.CollectionUtils;
import com.fenrano.api.MethodTrace;
import com.fenrano.api.TrafficEventInfo2;
import java.lang.reflect.Modifier;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

@MethodTrace(classPattern = "\\w*", methodModifiers = Modifier.PUBLIC)
public class DiDiNavigationV2 extends BasePresenter implements DiDiNavigationContract.INavigationPresenter {

    @Nullable
    public DiDiNavigationContract.INavigationView navView;
    public Handler mHandler = new Handler();
    public NavigationAdapter navigation;
    public boolean isOperation;
    public int orderStage;

    public NavStatusManager navStatusManager;
    public NavDialogWindowManager navDialogWindowManager;

    public int defaultTopLineMargin;
    public int topLineMargin;
    public int currentBottom;

    public boolean isCarpool;


    public List<DidiMap.ViewBounds> fullScreenviewBounds;
    public int fullScreenEdgeLeft;
    public int fullScreenEdgeRight;
    public int fullScreenEdgeTop;
    public int fullScreenEdgeBottom;
    public int defaultFullScreenEdgeTop;


    public List<DidiMap.ViewBounds> fullScreenviewBoundsInBigInfo;
    public int fullScreenEdgeLeftInBigInfo;
    public int fullScreenEdgeRightInBigInfo;
    public int fullScreenEdgeTopInBigInfo;
    public int fullScreenEdgeBottomInBigInfo;

    public int fullScreenLaneHeight;
    public boolean isLaneShowing;

    public boolean isSendOffStatus = false;
    public boolean isCarpoolTrip = false;

    public boolean isFullAllMode;

    public boolean isGpsWeak = false;
    public int gpsType = 0;

    public DiDiNavigationContract.INavigationPresenter.LocalNavigationListener localNavigationListener;

    public NaviMissionListener outNaviMissionListener;

    public String orderId = "";

    public int dynamicType;
    /**
     * The navigation type starts at 3; only 0 is passed as a special flag to the dynamic view.
     */
    public int naviType = 3;

    public boolean useNavFullViewV2 = false;

    /**
     * The view type starts at 1. Types 2 and 3 change how bottom margins are set.
     */
    public int curNavViewType = 1;

    public NavEndData cachedNavEndData;

    public CountDownTimer timerCountDown = null;

    public List<LatLng> pointListForTraffic;
    public List<TrafficEventInfo2> trafficIconList;
    public NavigationTrafficResult trafficResult;
    public float trafficCarPercent;

    public ViewGroup baseBottomWindowViewGroup = null;
    public ViewGroup baseBottomWindowViewGroupV2 = null;

    public long link;
    /**
     * This stays -1 until a yaw reason is parsed.
     */
    public int type = -1;

    public boolean isNorthMode = false;

    public final int NAVIGATION_LINE_MARGIN_3DOFFSET;
    public final int NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait;
    public final int NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait_NO_LANE;

    private void showBigView(String source, BigViewData data, int beforeState) {
        MR2Log.i("DiDiNavigationV2", "showBigView, s:" + source + ", :" + data + ", befisv:" + beforeState);

        forceCloseYawReasonView("showBigView " + source);
        if (localNavigationListener != null) {
            localNavigationListener.onBigViewStatusChanged(true);
        }

        if (outNaviMissionListener != null) {
            outNaviMissionListener.needHideMission();
        }
        if (navStatusManager.isNavEnd()) {
            hideNavEndBigPicture(false, "showBigView");
        }
        navDialogWindowManager.hideEventVoteBottomView();
        // A state of 0 means no enlarged map was showing. Any other value first hides the previous
        // vector enlargement, and state 2 is passed as a flag.
        if (beforeState != 0) {
            if (null != navigation) {
                navigation.hideNewVecEnlargeMap(true, 2 == beforeState);
            }
        }
        // Vector data also gets the map-side enlargement. Type 2 is passed as the flag.
        if (data.getIsVector()) {
            if (null != navigation) {
                navigation.showNewVecEnlargeMap(2 == data.getBigViewType());
            }
        }
        // The map-side steps above run even without a view; only the view updates stop here.
        if (navView == null) {
            return;
        }
        navView.updateBigBitmap(data);
        navView.changeNormalToBig(data.getIsVector());

        // Big mode is entered before the view refreshes its big-mode layout and progress.
        setBigMode(true, false, beforeState);

        navView.updateShowBigModeView();
        BigViewProgressData progressData = new BigViewProgressData();
        progressData.progress = navigation.getTurnDistancePercent();
        progressData.source = source;
        navView.updateBigViewProgress(progressData);
    }


    /**
     * Enters or leaves big-view mode and adjusts the navigation margins to match.
     */
    private void setBigMode(boolean isVisible, boolean isUserAction, int beforeState) {
        // Nothing changes, not even the status state, unless both the view and the navigation
        // adapter exist.
        if (null != navView && null != navigation) {
            navView.updateHighSpeedBigViewModeStatus(isVisible);
            if (localNavigationListener != null) {
                localNavigationListener.onBigViewStatusChanged(isVisible);
            }

            // State 1 marks big mode and 0 normal; the margin and offset calls below depend on
            // this being set first.
            navStatusManager.changeState(isVisible ? 1 : 0, "setBigMode:" + isVisible);

            if (navView.getMapRoadConditionsHolder() != null) {
                navView.getMapRoadConditionsHolder().setShowBigMode(isVisible);
            }

            if (!isVisible) {
                setNavigationViewMargin(getLeftMargin(), getRightMargin(), topLineMargin, currentBottom);
                navigation.hideNewVecEnlargeMap(isUserAction, 2 == beforeState);
            } else {
                setNavigationViewMargin(getLeftMargin(), getRightMargin(), getBigmodeTopMargin(), getBigmodeBottomMargin());
            }
            if (isVisible) {
                fullScreen(2, false, false);
            }
            notifyBigShow(isVisible);
            // This runs after changeState above because the 3D offset reads isBigMode from the
            // status manager.
            resetNavigationLineMargin3DOffset("setBigMode-" + isVisible);
        }
    }

    private void showRoadYawWindow(CachedNavigationData.RoadYawData data, long orderId) {
        // With a null view the pop-tip check is skipped and the margin and full-screen work below
        // still runs.
        if (this.navView != null && !this.navView.canShowNaviPopTips()) {
            return;
        }

        // Only view type 2 reserves a 148 dp bottom for the yaw card; other types keep the current
        // bottom.
        if (curNavViewType == 2) {
            currentBottom = UtilsFunction.dip(context, 148);
        }
        MR2Log.i("DiDiNavigationV2", "handleRoadYaw currentBottom:" + currentBottom);
        fullScreen(2);

        if (navDialogWindowManager != null) {
            navDialogWindowManager.hideEventVoteBottomView();
        }
        ViewGroup parent = this.baseBottomWindowViewGroup;
        boolean showNewCardView = isAllowNewCardView();
        if (showNewCardView) {
            parent = baseBottomWindowViewGroupV2;
        }
        if (navView != null) {
            // this.orderId is the string field, while the trailing orderId is the long parameter
            // that shadows it.
            navView.showRoadYawWindow(parent, data, isNightMode(), naviType, this.orderId, getRouteId(), getTraceId(), orderId, showNewCardView);
        }

        // In landscape the card is laid out with the big-mode margins instead of the normal ones.
        if (isLandscape()) {
            setNavigationViewMargin(getLeftMargin(), getRightMargin(), getBigmodeTopMargin(), getBigmodeBottomMargin());
        }
    }

    private void zoomAllInFullNav() {
        // navView is dereferenced here without a check, so callers must only use this while the
        // view is attached.
        if (navView.getMapRoadConditionsHolder() != null) {
            navView.getMapRoadConditionsHolder().onFullView();
        }
        if (isNorthMode) {
            navigation.changeNavigationViewModel(NavigationAdapter.ViewMode.FULL_3D_NORTH);
        } else {
            navigation.changeNavigationViewModel(NavigationAdapter.ViewMode.FULL_3D);
        }

        hideBigPicture(false, "zoomAllInFullNav");

        // The 3D full mode is set first and swapped for the 2D full view 30 ms later. The runnable
        // checks both references again because they may be cleared within that delay.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null == navigation || navView == null) {
                    return;
                }
                navigation.changeNavigationViewModel(isDynamicViewMode() && isCarpool ?
                        NavigationAdapter.ViewMode.FULL_2D_PASSPOINT :
                        NavigationAdapter.ViewMode.FULL_2D);
                navView.updateZoomStatus(true, 2);
                navView.updateZoomAllView();
                navView.updateHighSpeedImmersionStatus(false);
                if (navView.getMapRoadConditionsHolder() != null) {
                    navView.getMapRoadConditionsHolder().onFullView();
                }
                int pageStage = getPageStage();
                // The dynamic type is reported as -1 when no dynamic view shows. Scene -1 maps to
                // 1, any other scene to 2. Operation mode maps to 2 and the default to 1.
                NavigationOmegaReport.navFullAndBackReport("com_map_fullView_ck", orderId,
                        navDialogWindowManager.isDynamicViewShow(),
                        navDialogWindowManager.isDynamicViewShow() ? dynamicType : -1,
                        orderStage, navView.getCurScene() == -1 ? 1 : 2, pageStage, NavigationGlobalInfo.getInstance().getCurSpeed(), isOperation ? 2 : 1);
            }
        }, 30);
    }

    private void showNavEnd(Drawable navEndBitmap, String source) {
        MR2Log.i("DiDiNavigationV2", "showNavEnd:" + navEndBitmap + ", source:" + source);
        forceCloseYawReasonView("showNavEnd");
        if (outNaviMissionListener != null) {
            outNaviMissionListener.needHideMission();
        }
        navDialogWindowManager.hideEventVoteBottomView();
        // State 6 marks navigation end.
        navStatusManager.changeState(6, "showNavEnd");
        if (null != navView) {

            navView.changeNormalToNavEnd(cachedNavEndData);

            BigViewProgressData data = new BigViewProgressData();
            data.progress = navigation.getTurnDistancePercent();
            data.source = source;
            navView.updateBigViewProgress(data);
        }
        // This runs even without a view, so the margins and 3D offset are still updated.
        setNavEnd(true, source);
    }

    private void setNavEnd(boolean isUserAction, String source) {
        if (navView != null && navView.getMapRoadConditionsHolder() != null) {
            navView.getMapRoadConditionsHolder().setShowBigMode(isUserAction);
        }
        // User-triggered nav end takes the big-mode top margin and refits the map. Otherwise the
        // normal top line margin is restored. The bottom is always currentBottom.
        if (isUserAction) {
            setNavigationViewMargin(getLeftMargin(), getRightMargin(), getBigmodeTopMargin(), currentBottom);
            fullScreen(2, false, false);
        } else {
            setNavigationViewMargin(getLeftMargin(), getRightMargin(), topLineMargin, currentBottom);
        }
        notifyBigShow(isUserAction);
        resetNavigationLineMargin3DOffset(source);
    }

    private void setIsVoiceAssistMode(boolean isVoiceAssistMode) {
        boolean isModifyScene = navStatusManager.isModifyScene();
        // Voice assist maps to 5 in the modify scene and 3 otherwise. Leaving voice assist maps to
        // 4 in the modify scene and 0 otherwise.
        navStatusManager.changeState(isVoiceAssistMode ? (isModifyScene ? 5 : 3)
                : (isModifyScene ? 4 : 0), "setIsVoiceAssistMode:" + isVoiceAssistMode);

        if (navView != null && navView.getMapRoadConditionsHolder() != null) {
            navView.getMapRoadConditionsHolder().onVoiceAssistModeChange(isVoiceAssistMode);
        }

        if (isVoiceAssistMode) {
            navigation.setVoiceAssistantState(1);
        } else {
            navigation.setVoiceAssistantState(0);
        }

    }

    private void showDynmicWindow(long orderId, String title, int level, int irreversibleEvent, int reminderCategory,
                                  long destinationReminderID, DynamicRouteListener.TextParam vibrateParam) {
        // The quick-supplement dialog is dismissed before the dynamic card is shown, so the two
        // never overlap.
        dismissQuickSupplementDialog();

        // This is false when the adapter is missing or has no way points.
        boolean bWayPoints = (null != navigation) && (!CollectionUtils.isEmpty(navigation.getWayPoints()));
        ViewGroup parent = baseBottomWindowViewGroup;
        boolean showNewCardView = isAllowNewCardView();
        if (showNewCardView) {
            parent = baseBottomWindowViewGroupV2;
        }
        if (navView == null) {
            return;
        }
        navView.showDynamicView(parent, orderId, title, level, irreversibleEvent, isNightMode(), reminderCategory,
                isSendOffStatus, isCarpoolTrip, naviType == 0, destinationReminderID, vibrateParam, bWayPoints, showNewCardView);
        // View type 3 keeps its current bottom. Other types reserve 260 dp for the new card or 249
        // dp for the old one.
        if (curNavViewType != 3) {
            if (showNewCardView) {
                currentBottom = UtilsFunction.dip(context, 260);
            } else {
                currentBottom = UtilsFunction.dip(context, 249);
            }
            MR2Log.i("DiDiNavigationV2", "showDynmicWindow: currentBottom = " + currentBottom);
        }
        fullScreen(1);
        navView.updateShowDynamicView();
    }

    private void showFastRoadView(long refreshTime, String title, String desc, int timeOverLine, long followTime) {
        if (navView == null) {
            return;
        }
        // The fast-road card always uses the original bottom container, never the V2 one.
        navView.showFastRoadView(baseBottomWindowViewGroup, isNightMode(), refreshTime, title, desc, timeOverLine, orderId, followTime);
        // Only view type 2 reserves a 179 dp bottom here.
        if (curNavViewType == 2) {
            currentBottom = UtilsFunction.dip(context, 179);
        }
        fullScreen(1);
        navView.updateShowDynamicView();
    }

    private void timerCountDown(long endDuration) {
        // Any running timer is cancelled first, so only the latest countdown can trigger the
        // refit.
        if (null != timerCountDown) {
            timerCountDown.cancel();
        }
        timerCountDown = null;
        timerCountDown = new CountDownTimer(endDuration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the map is refitted only if navigation is still in full
                // mode.
                if (navigation != null && isInFullNav()) {
                    fullScreen(2);
                }
            }
        }.start();
    }

    private void openTrafficHolder(String source) {
        // The cached route points, traffic result, events and car position are replayed into the
        // holder. This only happens in full navigation with a view and a holder present.
        if (isInFullNav() && navView != null) {
            MapRoadConditionsHolder roadConditionsHolder = navView.getMapRoadConditionsHolder();
            if (roadConditionsHolder != null) {
                if (pointListForTraffic != null) {
                    roadConditionsHolder.selectRoute(getRouteId(), pointListForTraffic);
                }
                if (trafficResult != null) {
                    roadConditionsHolder.trafficGetFinish(trafficResult);
                }
                roadConditionsHolder.onTrafficEventListChanged(trafficIconList, "openTrafficHolder-" + source);
                navView.onCarPositionChange(0, 0, trafficCarPercent);
            }
        }
    }

    private void resetFullScreenViewBounds() {
        if (isLandscapeInBigInfoView()) {
            // The lane height is added to the top edge while lanes show. For example, an edge of
            // 100 with a lane height of 60 gives 160.
            navigation.setFullScreenViewBounds(fullScreenviewBoundsInBigInfo, fullScreenEdgeLeftInBigInfo,
                    fullScreenEdgeTopInBigInfo + (isLaneShowing ? fullScreenLaneHeight : 0),
                    fullScreenEdgeRightInBigInfo, fullScreenEdgeBottomInBigInfo);
        } else {
            // a bottom card that reaches higher than the default edge pushes the bounds up
            int bottom = fullScreenEdgeBottom;
            if ((navDialogWindowManager.isDynamicViewShow() || navDialogWindowManager.isMultiRouteShow())
                    && currentBottom > fullScreenEdgeBottom) {
                bottom = currentBottom;
            }
            navigation.setFullScreenViewBounds(fullScreenviewBounds, fullScreenEdgeLeft,
                    fullScreenEdgeTop + (isLaneShowing ? fullScreenLaneHeight : 0), fullScreenEdgeRight, bottom);
        }
    }

    private void resetNavFullView() {
        if (navView == null) {
            return;
        }
        // The cached GPS state is pushed back to the view, and the lane view and lane picture are
        // cleared.
        navView.updateGpsSignalView(isGpsWeak);
        navView.updateGpsStatus(gpsType);
        navView.updateLaneView(false, null);
        navView.onLaneLinePicture(1, null, orderId);
    }

    private void resetNavigationLineMargin3DOffset(String source) {
        int top;
        // Landscape uses the lane offset or none. Portrait normal mode picks a lane or no-lane
        // constant. Portrait big view or nav end uses a fixed 40 for the V2 full view and 20
        // otherwise. Only the top offset is ever non-zero.
        if (isLandscape()) {
            top = isLaneShowing ? NAVIGATION_LINE_MARGIN_3DOFFSET : 0;
        } else if (!navStatusManager.isBigMode() && !navStatusManager.isNavEnd()) {
            top = isLaneShowing ? NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait : NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait_NO_LANE;
        } else if (useNavFullViewV2) {
            top = 40;
        } else {
            top = 20;
        }
        MR2Log.i("DiDiNavigationV2", "reset3DOffset v2, s:" + source + ", top:" + top + ", isLandscape:" + isLandscape()
                + ", isLaneShowing:" + isLaneShowing + ", isBigMode:" + navStatusManager.isBigMode()
                + ", isNavEnd:" + navStatusManager.isNavEnd());
        navigation.setNavigationLineMargin3DOffset(0, 0, top, 0);
    }

    private void resetTopLineMarginWhenNextDirectionChanged(boolean isShow) {
        boolean inFullNav = isInFullNav();
        boolean landscape = isLandscape();
        String logPrefix = "resetTopLineMarginWhenNextDirectionChanged, isShow:" + isShow + ", isInFullNav:" + inFullNav
                + ", isLandscape:" + landscape + ", isFullAllMode:" + isFullAllMode;
        // Only portrait full navigation shifts for the next-direction hint; landscape and non-full
        // modes keep their margins untouched.
        if (!inFullNav || landscape) {
            MR2Log.i("DiDiNavigationV2", logPrefix + ", return");
            return;
        }
        int detalHeight = navView != null ? navView.getDetalHeightWithNextDirection() : 0;
        int edgeTop;
        if (isShow) {
            topLineMargin = defaultTopLineMargin + detalHeight;
            edgeTop = defaultFullScreenEdgeTop + detalHeight;
        } else {
            topLineMargin = defaultTopLineMargin;
            edgeTop = defaultFullScreenEdgeTop;
        }
        // Both the top margin and the edge are rebuilt from their defaults, not added to the
        // current values, so repeated show calls never stack. With a default of 100 and a delta of
        // 50, showing gives 150 and hiding gives 100 again.
        boolean edgeChanged = fullScreenEdgeTop != edgeTop;
        fullScreenEdgeTop = edgeTop;
        setNavigationViewMargin(getLeftMargin(), getRightMargin(), topLineMargin, currentBottom);
        // The map is only re-fitted in full-all mode and only when the edge really moved, so an
        // unchanged layout is not zoomed again.
        if (isFullAllMode && edgeChanged) {
            fullScreen(1);
        }
        MR2Log.i("DiDiNavigationV2", logPrefix + ", do, topLineMargin:" + topLineMargin + ", fullScreenEdgeTop:"
                + fullScreenEdgeTop + ", detalHeight:" + detalHeight + ", Changed:" + edgeChanged);
    }

    private void showYawReasonView(DriverYawReason reason) {
        // Any open yaw reason view is closed even when no new one will be shown.
        forceCloseYawReasonView("showYawReasonView");
        if (navView != null && !navView.canShowNaviPopTips()) {
            return;
        }
        if (reason == null) {
            MR2Log.i("DiDiNavigationV2", "showYawReasonView, driverYawReason is null");
            return;
        }
        String toastText = reason.getToastText();
        String extraData = reason.getExtraData();
        MR2Log.i("DiDiNavigationV2", "showYawReasonView, toastText = " + toastText + ", extraData = " + extraData);
        MR2Log.i("DiDiNavigationV2", "showYawReasonView, navDialogWindowManager allow = "
                + navDialogWindowManager.allowShowYawReasonWindow() + ", navStatusManager allow = "
                + navStatusManager.allowShowYawReasonWindow() + ", Apollo = " + MapNavApollo.getYawReasonWindowEnable()
                + ", isFullAllMode = " + isFullAllMode);
        // The window needs both managers to allow it, the remote switch to be on, full-all mode to
        // be off and non-empty extra data.
        if (navDialogWindowManager.allowShowYawReasonWindow() && navStatusManager.allowShowYawReasonWindow()
                && MapNavApollo.getYawReasonWindowEnable() && !isFullAllMode && !TextUtils.isEmpty(extraData)) {
            try {
                // the extra data carries the yawed link and the reason type as JSON
                JSONObject extraJson = new JSONObject(extraData);
                // getLong and getInt throw if the key is missing or not numeric. link is assigned
                // before type, so a failure on type leaves the new link with the old type.
                link = extraJson.getLong("LinkId");
                type = extraJson.getInt("YawReasonType");
                ViewGroup parent = baseBottomWindowViewGroup;
                boolean showNewCardView = isAllowNewCardView();
                if (showNewCardView) {
                    parent = baseBottomWindowViewGroupV2;
                }
                if (navView != null) {
                    navView.showYawReasonView(parent, isNightMode(), type, orderId, getRouteId(), link, extraData,
                            toastText, showNewCardView);
                }
            } catch (JSONException e) {
                MR2Log.i("DiDiNavigationV2", "mapCustomConfig exception:" + e);
            }
        }
    }


}
