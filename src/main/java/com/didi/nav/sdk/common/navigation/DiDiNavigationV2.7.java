package com.didi.nav.sdk.common.navigation;

import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.data.BigViewData;
import com.didi.nav.sdk.common.data.BigViewProgressData;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.data.MultiRouteEtaEdaInfo;
import com.didi.nav.sdk.common.data.NavEndData;
import com.didi.nav.sdk.common.navstate.NavDialogWindowManager;
import com.didi.nav.sdk.common.navstate.NavStatusManager;
import com.didi.nav.sdk.common.test.MockNavEvent;
import com.didi.nav.sdk.common.utils.MR2Log;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.didi.nav.sdk.common.utils.ToastHelper;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.fenrano.api.MainThread;
import com.fenrano.api.MethodTrace;
import com.fenrano.api.NaviApi;
import com.fenrano.api.RemainTrafficInfo;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@MethodTrace(classes = "\\w*", methodModifiers = 1)
public class DiDiNavigationV2 extends BasePresenter implements DiDiNavigationContract.INavigationPresenter {

    // 是否是拼车
    public boolean isCarpoolTrip = false;
    /**
     * Starts as an empty string, so getTripId never returns null until code assigns null to this
     * public field.
     */
    public String mTripId = "";

    /**
     * May be null at any time. Every call on the view in this class is guarded.
     */
    @Nullable
    public DiDiNavigationContract.INavigationView navView;
    public NavigationAdapter navigation;
    public String currentRoadName = "";

    public TrafficCauseInfo trafficCauseInfo = null;
    // 快速导航
    public boolean isFastNavi;
    public boolean isOperation;
    public int bridgeParallelRoad;
    public int mainSideParallelRoad;
    public NavDialogWindowManager navDialogWindowManager;
    public NavStatusManager navStatusManager;
    public boolean isUseSdkDefaultEda = true;
    public String orderId = "";


    public NavSpeedInfo lastNavSpeedInfo;
    public ViewGroup baseBottomWindowViewGroupV2 = null;

    public int naviType = 3;
    public List<DidiMap.ViewBounds> fullScreenviewBounds;
    public int fullScreenEdgeLeft;
    public int fullScreenEdgeTop;
    public int fullScreenEdgeRight;
    public int fullScreenEdgeBottom;
    public int fullScreenLaneHeight;


    public List<DidiMap.ViewBounds> fullScreenviewBoundsInBigInfo;
    public int fullScreenEdgeLeftInBigInfo;
    public int fullScreenEdgeTopInBigInfo;
    public int fullScreenEdgeRightInBigInfo;
    public int fullScreenEdgeBottomInBigInfo;
    public int fullScreenLaneHeightInBigInfo;

    public boolean isFullAllMode;
    public NavigationAdapter.ViewMode navMode = NavigationAdapter.ViewMode.LIGHT;
    public int orderStage;
    public boolean isNavigationRequestLoading = false;
    public int currentBottom;
    public int defaultBottom;

    /**
     * Created eagerly, so getDistanceToNextEvent only returns -1 if code later sets this public
     * field to null.
     */
    public CachedNavigationData cachedNavigationData = new CachedNavigationData();

    public NavEndData cachedNavEndData;
    public BigViewData cachedBigViewData;

    public boolean mIsMapRouterViewV9;

    // 1: portrait, 3: landscape
    public int curNavViewType = 1;
    /**
     * Holds the edge top given at init, kept apart from fullScreenEdgeTop, which is public and may
     * be reassigned elsewhere.
     */
    public int defaultFullScreenEdgeTop;


    @Override
    @Nullable
    public DiDiNavigationContract.INavigationView getView() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getView ()");
        return navView;
    }

    /**
     * Stores the bounds for the normal full-screen layout. The big-info layout has its own set of
     * fields.
     */
    @Override
    public void initFullScreenViewBounds(List<DidiMap.ViewBounds> viewBounds, int edgeLeft, int edgeTop, int edgeRight, int edgeBottom, int laneHeight) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: initFullScreenViewBounds (" + viewBounds + "," + edgeLeft+ "," + edgeTop+ "," + edgeRight+ "," + edgeBottom+ "," + laneHeight + ")");
        fullScreenviewBounds = viewBounds;
        fullScreenEdgeLeft = edgeLeft;
        fullScreenEdgeTop = edgeTop;
        fullScreenEdgeRight = edgeRight;
        fullScreenEdgeBottom = edgeBottom;
        fullScreenLaneHeight = laneHeight;
        // Only this method records the default top. initFullScreenViewBoundsInBigInfo does not
        // touch it.
        defaultFullScreenEdgeTop = edgeTop;
    }

    @Override
    public void initFullScreenViewBoundsInBigInfo(List<DidiMap.ViewBounds> viewBounds, int edgeLeft, int edgeTop, int edgeRight, int edgeBottom, int laneHeight) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: initFullScreenViewBoundsInBigInfo (" + viewBounds + "," + edgeLeft+ "," + edgeTop+ "," + edgeRight+ "," + edgeBottom+ "," + laneHeight + ")");
        fullScreenviewBoundsInBigInfo = viewBounds;
        fullScreenEdgeLeftInBigInfo = edgeLeft;
        fullScreenEdgeTopInBigInfo = edgeTop;
        fullScreenEdgeRightInBigInfo = edgeRight;
        fullScreenEdgeBottomInBigInfo = edgeBottom;
        fullScreenLaneHeightInBigInfo = laneHeight;
    }

    public CachedNavigationData getCachedNavigationData() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getCachedNavigationData ()");
        return cachedNavigationData;
    }

    @Override
    public String getCurRoadName() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getCurRoadName ()");
        return currentRoadName;
    }

    @Override
    public boolean isOperation() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: isOperation ()");
        return isOperation;
    }

    @Override
    public void fullScreenByAssistant(int event) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: fullScreenByAssistant (" + event + ")");
        // Requests from the assistant always pass true for both fullScreen flags.
        fullScreen(event, true, true);
    }

    @Override
    public boolean isInCarpoolTrip() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: isInCarpoolTrip ()");
        return isCarpoolTrip;
    }

    @Override
    public int getRemainTime(int idx) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getRemainTime (" + idx + ")");
        // Returns 0 when there is no adapter, which looks the same as nothing remaining.
        return navigation != null ? navigation.getRemainTime(idx) : 0;
    }

    @Override
    public int getRemainDistance(int idx) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getRemainDistance (" + idx + ")");
        return navigation != null ? navigation.getRemainDistance(idx) : 0;
    }

    @Override
    public int getMainSideParallelRoad() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getMainSideParallelRoad ()");
        return mainSideParallelRoad;
    }

    @Override
    public int getBridgeParallelRoad() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getBridgeParallelRoad ()");
        return bridgeParallelRoad;
    }

    @Override
    public boolean getIsFullAllMode() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getIsFullAllMode ()");
        return isFullAllMode;
    }

    @Override
    public int getOrderStage() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getOrderStage ()");
        return orderStage;
    }

    @Override
    public NaviApi.TrafficInfo getTrafficInfo() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getTrafficInfo ()");
        return navigation != null ? navigation.getTrafficInfo() : null;
    }

    @Override
    public List<Long> getOptionalNavRouteIds() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getOptionalNavRouteIds ()");
        return navigation != null ? navigation.getOptionalNavRouteIds() : null;
    }

    @Override
    public MultiRouteEtaEdaInfo getMultiRouteEtaEdaInfo(String routeId) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getMultiRouteEtaEdaInfo (" + routeId + ")");
        return navigation != null ? navigation.getMultiRouteEtaEdaInfo(routeId) : null;
    }

    @Override
    public void highLightAvoidJamMapLine(long routeId) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: highLightAvoidJamMapLine (" + routeId + ")");
        if (navigation == null) {
            return;
        }
        navigation.highLightAvoidJamMapLine(routeId);
    }

    @Override
    public void hideDynamicRouteScene() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: hideDynamicRouteScene ()");
        if (navigation == null) {
            return;
        }
        navigation.hideAvoidJamSelectRouteScene();
    }

    @Override
    public void isUseSdkDefaultEda(boolean isUse) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: isUseSdkDefaultEda (" + isUse + ")");
        this.isUseSdkDefaultEda = isUse;
    }

    @Override
    public boolean isAllowVoiceAssist() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: isAllowVoiceAssist ()");
        // Requires navDialogWindowManager to be set, or this throws NullPointerException.
        return navDialogWindowManager.isAllowVoiceAssist();
    }

    @Override
    public String getETAText() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getETAText ()");
        return navView != null ? navView.getETAText() : "";
    }

    @Override
    public String getFormatETAText() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getFormatETAText ()");
        return navView != null ? navView.getFormatETAText() : "";
    }

    @Override
    public String getEDAText() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getEDAText ()");
        return navView != null ? navView.getEDAText() : "";
    }

    @Override
    public void jumpToPay(String from) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: jumpToPay (" + from + ")");

        // Closes the yaw window and the yaw-reason view before the pay activity opens. The report
        // is sent after the launch call.
        hideRoadYawWindow();
        forceCloseYawReasonView("jumpToPay");
        UtilsFunction.openPayActivity(context);
        NavigationOmegaReport.openDiDiPayReport(context, orderId, from);
    }

    @Override
    @Nullable
    public LatLng getCurrentSimulateLatLng() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getCurrentSimulateLatLng ()");
        return navigation != null ? navigation.getCurrentSimulateLatLng() : null;
    }

    @Override
    public int getNaviType() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getNaviType ()");
        return naviType;
    }

    @Override
    public String getNavigationInfo() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getNavigationInfo ()");
        return navigation == null ? "" : navigation.getNaviContext();
    }

    @Override
    public boolean getNavigationRequestLoadingStatus() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getNavigationRequestLoadingStatus ()");
        return isNavigationRequestLoading;
    }

    @Override
    public String getNextBroadcast() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getNextBroadcast ()");
        // Requires navigation to be set. Unlike most accessors here, a null adapter throws
        // NullPointerException.
        return navigation.getNextVoiceContent();
    }

    @Override
    public String getOrderId() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getOrderId ()");
        return orderId;
    }

    @Override
    @MainThread
    public float getDrivedDistance() {
        return navigation == null ? 0 : navigation.getDrivedDistance();
    }

    @Subscribe
    public void navMockEvent(MockNavEvent event) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: navMockEvent (" + event + ")");
        // Exceptions from the test dialog are logged here and do not leave the subscriber.
        try {
            testShowDialog(event.type);
        } catch (Exception e) {
            MR2Log.e("DiDiNavigationV2", "navMockEvent event=" + e);
        }
    }

    @Override
    @MainThread
    public boolean isInFullNav() {
        // Every mode other than LIGHT counts as full navigation.
        return navMode != NavigationAdapter.ViewMode.LIGHT;
    }

    @Override
    @MainThread
    public boolean isInModifyScene() {
        return navStatusManager.isModifyScene();
    }

    @Override
    @MainThread
    public void hideMultiRouteCard(String from, boolean hasToast) {
        MR2Log.i("DiDiNavigationV2", "hideMultiRouteCard " + "source=" + from + ", show=" + navDialogWindowManager.isMultiRouteShow());
        // Does nothing unless the multi-route card is showing, so repeated calls add no extra
        // toast or dismiss.
        if (navDialogWindowManager.isMultiRouteShow()) {
            // Puts the bottom offset back to its default because the card is no longer taking that
            // space.
            currentBottom = defaultBottom;
            if (navView != null) {
                navView.hideMultiRouteCard();
            }
            if (hasToast) {
                ToastHelper.showSighToast(context, context.getString(R.string.nav_overview_multi_rotue_card_off_route_toast));
            }
            // The dialog manager is told the card is gone even when there is no view to hide.
            navDialogWindowManager.setInnerWindowDismiss(5);
        }
    }

    @Override
    public void hideDynamicView() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: hideDynamicView ()");
        if (navView != null) {
            navView.hideDynamicView();
        }
    }

    @Override
    @MainThread
    public TrafficCauseInfo getTrafficCauseInfo() {
        // Only reads the detail fields when the info is non-null. The method can still return
        // null.
        if (trafficCauseInfo == null) {
            MR2Log.i("DiDiNavigationV2", "getTrafficCauseInfo trafficCauseInfo is null ");
        } else {
            MR2Log.i("DiDiNavigationV2", "getTrafficCauseInfo trafficCauseInfo=" + trafficCauseInfo
                    + " isShow=" + trafficCauseInfo.isShow()
                    + " id=" + trafficCauseInfo.getMessageId()
                    + " json=" + trafficCauseInfo.getJsonStr());
        }

        return trafficCauseInfo;
    }


    @Override
    public RemainTrafficInfo getRemainTrafficInfo(long routeId) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getRemainTrafficInfo (" + routeId + ")");
        return navigation != null ? navigation.getRemainTrafficInfo(routeId) : null;
    }

    @Override
    public String getFirstVoiceContent() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getFirstVoiceContent ()");
        // Requires navigation to be set, or this throws NullPointerException.
        return navigation.getFirstVoiceContent();
    }

    @Override
    public int getDistanceToNextEvent() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getDistanceToNextEvent ()");
        // Returns -1 instead of a distance when no cached data exists.
        return cachedNavigationData == null ? -1 : cachedNavigationData.getDistanceToNextEvent();
    }

    @Override
    public void initFastNavi(boolean isFastNavi) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: initFastNavi (" + isFastNavi + ")");
        this.isFastNavi = isFastNavi;
    }

    @Override
    @MainThread
    public boolean isInFastNavi() {
        return isFastNavi;
    }

    @Override
    @MainThread
    public boolean isMandatoryLocalNav() {
        return navigation == null ? false : navigation.isMandatoryLocalNav();
    }

    @Override
    @MainThread
    public LatLng getMatchedPoint() {
        if (navigation != null) {
            return navigation.getMatchedPoint();
        }

        return null;
    }

    @MainThread
    @Override
    public boolean isNightMode() {
        if (navigation == null) {
            return false;
        }

        return navigation.isNight();
    }

    @MainThread
    @Override
    public boolean isNewTravelV9() {
        return this.mIsMapRouterViewV9;
    }

    @MainThread
    @Override
    public String getCurrentRouteId() {
        return getRouteId();
    }

    @Override
    @MainThread
    public boolean isLandscape() {
        // View type 3 means landscape, as the field comment says. Any other value counts as
        // portrait.
        return curNavViewType == 3;
    }

    @MainThread
    public boolean isLandscapeInBigInfoView() {
        // In portrait this is false without asking the view. In landscape it is also false while
        // the view is null.
        boolean result = false;
        if (curNavViewType == 3) {
            DiDiNavigationContract.INavigationView navigationView = this.navView;
            if (navigationView != null) {
                result = navigationView.isLandscapeInBigInfoView();
            }
        }
        return result;
    }

    @Override
    @MainThread
    public NavigationAdapter.ViewMode getCurNavMode() {
        return navMode;
    }

    @Override
    @MainThread
    public int getCurNavViewType() {
        return curNavViewType;
    }

    @Override
    @MainThread
    public boolean isBigMode() {
        return navStatusManager.isBigMode();
    }

    @Override
    @MainThread
    public boolean isNavEnd() {
        return navStatusManager.isNavEnd();
    }

    @Override
    @MainThread
    public boolean isVoiceAssistMode() {
        return navStatusManager.isVoiceAssistMode();
    }

    @MainThread
    @Override
    public String getTripId() {
        return mTripId;
    }

    @MainThread
    @Override
    public String getLinkId() {
        return navigation != null ? navigation.getLinkId() : "";
    }

    @MainThread
    @Override
    public boolean isAllowNewCardView() {
        // The new card view needs both the V9 flag and a bottom window group. Either one alone is
        // not enough.
        return isNewTravelV9() && baseBottomWindowViewGroupV2 != null;
    }

    @MainThread
    @Override
    public boolean isDynamicViewMode() {
        return navDialogWindowManager.isDynamicViewShow();
    }

    @MainThread
    @Override
    public void hideNavEndBigPicture(boolean hasNormal, String from) {
        MR2Log.i("DiDiNavigationV2", "hideNavEndBigPicture, isClearCache:" + hasNormal + ", source:" + from);
        // The cached end data is cleared only when hasNormal is true. The view reset below runs
        // either way.
        if (hasNormal) {
            cachedNavEndData = null;
        }
        BigViewProgressData progressData = new BigViewProgressData();
        // Sends progress 0 to reset the big-view progress, even when navigation has not ended.
        progressData.progress = 0;
        progressData.source = "hideNavEndBigPicture";
        if (this.navView != null) {
            this.navView.updateBigViewProgress(progressData);
        }
        // The state change, the view switch and setNavEnd(false) run only when the status manager
        // is in the nav-end state, so calling this outside nav end only resets progress.
        if (this.navStatusManager.isNavEnd()) {
            // The status manager is updated before the view and the nav-end flag. The source
            // string carries the caller for tracing.
            this.navStatusManager.changeState(0, "hideNavEndBigPicture-" + from);
            if (this.navView != null) {
                this.navView.changeNavEndToNormal();
            }
            setNavEnd(false, "hideNavEndBigPicture-" + from);
        }
    }

    @MainThread
    @Override
    public void hideBigPicture(boolean hasNormal, String from){
        MR2Log.i("DiDiNavigationV2", "hideBigPicture, isClearCache:" + hasNormal + ", source:" + from);
        // Reads the big-view type before the cache may be cleared below. Reading it after clearing
        // would always give 0.
        int bigPicType = 0;
        if (cachedBigViewData != null){
            bigPicType = cachedBigViewData.getBigViewType();
        }
        // Clearing the cache does not depend on the view, so it happens even when the method
        // returns early below.
        if (hasNormal){
            cachedBigViewData = null;
        }
        // Without a view, neither the view switch nor setBigMode runs, so big mode stays as it
        // was.
        if (navView == null){
            return;
        }
        navView.changeBigToNormal();
        // Passes the type saved above, or 0 when nothing was cached.
        setBigMode(false, hasNormal, bigPicType);
    }

}
