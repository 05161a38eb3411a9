package com.didi.nav.sdk.common.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.navstate.NavDialogWindowManager;
import com.didi.nav.sdk.common.utils.MR2Log;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.fenrano.api.MainThread2;
import com.fenrano.api.MapElementKey;
import com.fenrano.api.MethodTrace;
import java.util.Map;

/**
 * Presenter that keeps navigation settings and listeners and passes them on to the
 * NavigationAdapter and the current navigation view. Most setters log their argument first. Calls
 * made while `navigation` or `navView` is null are either stored in a field or dropped, depending
 * on the setter.
 */
@MethodTrace(TraceStore = "\\w*", methodModifiers = 1)
public class DiDiNavigationV2 extends BasePresenter implements DiDiNavigationContract.INavigationPresenter {
    public int defaultBottom;
    public int leftLineMargin;
    public int rightLineMargin;
    public int topLineMargin;
    /**
     * 上一次设置的顶部margin
     */
    public int defaultTopLineMargin;

    /**
     * Survives view swaps. setCurrentNavView reads its highway facility list so a newly attached
     * view gets the current highway state.
     */
    public CachedNavigationData cachedNavigationData = new CachedNavigationData();

    /**
     * Replaced only through setCurrentNavView, which detaches the previous view before attaching
     * the next one.
     */
    @Nullable
    public DiDiNavigationContract.INavigationView navView;

    public DiDiNavigationContract.INavigationPresenter.LocalNavigationListener localNavigationListener;

    public DynamicRouteListener outDynamicRouteListener;

    public NaviMissionListener outNaviMissionListener;

    public DiDiNavigationContract.INavigationPresenter.NavCloseCallback navCloseCallback;
    public DiDiNavigationContract.INavigationPresenter.MapOperationCallback mapOperationCallback;

    public DiDiNavigationContract.INavigationPresenter.DayNightChangeListener dayNightChangeListener;
    public NavDialogWindowManager navDialogWindowManager;
    public DiDiNavigationContract.INavigationPresenter.NavPassPointListener mNavPassPointListener;
    public boolean mIsAllowVoiceAssist;
    public boolean mIsMapRouterViewV9;

    public boolean isDolphin = false;

    public boolean isCarpool;

    public boolean isAllowTrafficCause = false;
    public TrafficCauseInfo trafficCauseInfo = null;

    public boolean isNavVoiceOpen;

    public DiDiNavigationContract.INavigationPresenter.NavTtsCallback navTtsCallback;
    public DiDiNavigationContract.INavigationView.NavigationClickListener navigationClickListener;
    public DiDiNavigationContract.INavigationPresenter.EtaEdaInfoCallBack etaEdaInfoCallBack;

    public NavigationAdapter navigation;
    /**
     * Reset to defaultBottom on every setLineMargins call, so any earlier change to the bottom
     * margin is lost there.
     */
    public int currentBottom;

    /**
     * Starts at 3. setNaviType only stores it and does not forward it to the adapter.
     */
    public int naviType = 3;
    /**
     * Kept even when no adapter is set, so the last end point stays readable from this field.
     */
    public NaviPoi mNaviPoi;
    public boolean mIsAllowRefreshRouterWhenLightNav = false;

    public View.OnClickListener navReportClickListener;
    public View.OnClickListener navQuickSettingClickListener;
    public ViewGroup baseBottomWindowViewGroup = null;
    public ViewGroup baseBottomWindowViewGroupV2 = null;

    public boolean isNorthMode = false;

    @Override
    public void setEndNaviPoi(NaviPoi endNaviPoi) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setEndNaviPoi (" + endNaviPoi + ")");
        this.mNaviPoi = endNaviPoi;
        // The adapter only hears about the end point if it exists at call time; a later adapter is
        // not given this value here.
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setEndNaviPoi(endNaviPoi);
        }
    }

    @Override
    public void setIsAllowRefreshRouterWhenLightNav(boolean isAllow) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsAllowRefreshRouterWhenLightNav (" + isAllow + ")");
        this.mIsAllowRefreshRouterWhenLightNav = isAllow;
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            // The light-nav refresh flag reaches the adapter as setQueryMultiRouteLightOrderNav.
            navigationAdapter.setQueryMultiRouteLightOrderNav(isAllow);
        }
    }

    @Override
    public void setNaviType(int type) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNaviType (" + type + ")");
        this.naviType = type;
    }


    @Override
    public void setMapSettingWindowCallBack(DiDiNavigationContract.INavigationPresenter.MapSettingWindowCallBack callback) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setMapSettingWindowCallBack (" + callback + ")");
        // navDialogWindowManager must already be assigned before this is called, because there is
        // no null check.
        this.navDialogWindowManager.setMapSettingWindowCallBack(callback);
    }

    @Override
    public void setMapReportWindowCallBack(DiDiNavigationContract.INavigationPresenter.MapReportWindowCallBack callback) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setMapReportWindowCallBack (" + callback + ")");
        this.navDialogWindowManager.setMapReportWindowCallBack(callback);
    }


    @Override
    public void setDynamicDependenciesView(ViewGroup viewGroup) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDynamicDependenciesView (" + viewGroup + ")");
        this.baseBottomWindowViewGroup = viewGroup;
    }

    @Override
    public void setDynamicDependenciesViewV2(ViewGroup viewGroupV2) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDynamicDependenciesViewV2 (" + viewGroupV2 + ")");
        this.baseBottomWindowViewGroupV2 = viewGroupV2;
    }

    @Override
    public void setCurrentNavView(ViewGroup parent, DiDiNavigationContract.INavigationView currentNavView) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setCurrentNavView (" + parent + "," + currentNavView + ")");
        // Clear traffic cause data on every view swap, including a swap to null, so the new view
        // does not show stale data.
        this.trafficCauseInfo = null;
        if (this.navView != null) {
            // Tear down the old view in this order: drop its click listener and presenter, notify
            // onRemove, then take it out of the parent. A removed view then can't call back into
            // this presenter.
            MR2Log.i("DiDiNavigationV2", "setCurrentNavView  this.navView not  null remove !");
            this.navView.setNavigationClickListener(null);
            this.navView.setPresenter(null);
            this.navView.onRemove();
            if (parent != null) {
                parent.removeView(this.navView.getRealNavigationView());
            }
        }
        this.navView = currentNavView;
        // Passing null leaves no current view. Setters that need navView then have no effect until
        // a view is set again.
        if (currentNavView != null) {
            currentNavView.resetGpsSpeedStatus();
            if (this.navigationCallback != null) {
                // Replay the cached highway state to navigationCallback. A null list hides the
                // facility panel, and anything else shows it.
                if (this.cachedNavigationData.getHighwayFacilityList() == null) {
                    this.navigationCallback.onHideHighwayFacility();
                } else {
                    this.navigationCallback.onShowHighwayFacility(this.cachedNavigationData.getHighwayFacilityList());
                }
            }
            // Reattach the stored click listener, so a listener set before this view existed still
            // reaches it.
            this.navView.setNavigationClickListener(this.navigationClickListener);
            if (parent != null) {
                // -1, -1 is MATCH_PARENT for both width and height, so the view fills the parent.
                parent.addView(this.navView.getRealNavigationView(), new RelativeLayout.LayoutParams(-1, -1));
            }
            this.navView.onViewAdded();
            // The presenter is attached last, after onViewAdded, so the view gets it only once it
            // is in the hierarchy.
            this.navView.setPresenter(this);
        }
    }

    @Override
    @MainThread2
    public void setDayNightMode(boolean z) {
        NavigationAdapter navigationAdapter = this.navigation;
        // If no adapter is set, the view and the day/night listener are not told about the change
        // either.
        if (navigationAdapter != null) {
            navigationAdapter.setDayNightMode(z);
            DiDiNavigationContract.INavigationView navigationView = this.navView;
            if (navigationView != null) {
                navigationView.updateNavNightStatus(z);
            }
            DiDiNavigationContract.INavigationPresenter.DayNightChangeListener changeListener = this.dayNightChangeListener;
            if (changeListener != null) {
                changeListener.onChangeNotify(z);
            }
        }
    }

    @Override
    public void setDayNightChangeListener(DiDiNavigationContract.INavigationPresenter.DayNightChangeListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDayNightChangeListener (" + listener + ")");
        this.dayNightChangeListener = listener;
    }

    @Override
    public void setGuideInfo(NaviPoi naviPoi, String str) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setGuideInfo (" + naviPoi + "," + str + ")");
        StringBuilder sb = new StringBuilder();
        sb.append("setGuideInfo, endPoi:");
        sb.append(naviPoi);
        sb.append("recommendInfo size = ");
        // Only the length of the recommendation string is logged, or "null" when it is absent, not
        // its content.
        sb.append(str == null ? "null" : Integer.valueOf(str.length()));
        MR2Log.i("DiDiNavigationV2", sb.toString());
        if (this.navigation != null) {
            // The third argument is always passed as null from here.
            this.navigation.setGuideInfo(naviPoi, str, null);
        }
    }

    @Override
    public void setDidiMap(@Nullable DidiMap didiMap) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDidiMap (" + didiMap + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setDidiMap(didiMap);
        }
    }

    @Override
    public void setDestinationPosition(LatLng destinationPosition) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDestinationPosition (" + destinationPosition + ")");
        if (this.navigation != null) {
            this.navigation.setDestinationPosition(destinationPosition);
        }
    }

    @Override
    public void setElementsInDestBestView(Map<MapElementKey, Integer> map, boolean ignoreOffset) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setElementsInDestBestView (" + map + "," + ignoreOffset + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setElementsInDestBestView(map, ignoreOffset);
        }
    }

    @Override
    public void setDynamicRouteListener(DynamicRouteListener dynamicRouteListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDynamicRouteListener (" + dynamicRouteListener + ")");
        this.outDynamicRouteListener = dynamicRouteListener;
    }

    @Override
    public void setDynamicRouteState(boolean state) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDynamicRouteState (" + state + ")");
        if (this.navigation != null) {
            this.navigation.setDynamicRouteState(state);
        }
    }

    @Override
    public void setIsAllowNaviOverspeedAnim(boolean isAllow) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsAllowNaviOverspeedAnim (" + isAllow + ")");
        DiDiNavigationContract.INavigationView navigationView = this.navView;
        if (navigationView != null) {
            navigationView.setIsAllowNaviOverspeedAnim(isAllow);
        }
    }

    @Override
    public void setMp3PkgDirName(String str) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setMp3PkgDirName (" + str + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setMp3PkgDirName(str);
        }
    }

    @Override
    public void setNavCloseCallback(DiDiNavigationContract.INavigationPresenter.NavCloseCallback callback) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavCloseCallback (" + callback + ")");
        this.navCloseCallback = callback;
    }

    @Override
    public void setNavMissionListener(NaviMissionListener naviMissionListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavMissionListener (" + naviMissionListener + ")");
        this.outNaviMissionListener = naviMissionListener;
    }

    @Override
    public void setNavPassPointListener(DiDiNavigationContract.INavigationPresenter.NavPassPointListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavPassPointListener (" + listener + ")");
        this.mNavPassPointListener = listener;
    }

    @Override
    public void setNavReportClickCallback(View.OnClickListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavReportClickCallback (" + listener + ")");
        this.navReportClickListener = listener;
    }

    @Override
    public void setNavQuickSettingClickCallback(View.OnClickListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavQuickSettingClickCallback (" + listener + ")");
        this.navQuickSettingClickListener = listener;
    }

    @Override
    public void setNGVoicePlayMode(int playMode) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNGVoicePlayMode (" + playMode + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setNGVoicePlayMode(playMode);
        }
    }

    @Override
    public void setNaviScene(int naviScene) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNaviScene (" + naviScene + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setNaviScene(naviScene);
        }
    }

    @Override
    public void setIsNewTravelV9(boolean newTravelV9) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsNewTravelV9 (" + newTravelV9 + ")");
        this.mIsMapRouterViewV9 = newTravelV9;
    }

    @Override
    public void setLandScapeView(boolean z) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setLandScapeView (" + z + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setLandScapeView(z);
        }
    }

    @Override
    public void setLineMargins(int top, int bottom, int left, int right) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setLineMargins (" + top + "," + bottom + "," + left + "," + right + ")");
        // With no adapter set, the margins are ignored: none of the fields change and nothing is
        // applied.
        if (this.navigation != null) {
            this.defaultBottom = bottom;
            this.leftLineMargin = left;
            this.topLineMargin = top;
            this.rightLineMargin = right;
            // The bottom margin in use goes back to the one just given. For example, calling with
            // bottom 120 makes both defaultBottom and currentBottom 120.
            this.currentBottom = this.defaultBottom;
            MR2Log.i("DiDiNavigationV2", "setLineMarginBottom currentBottom:" + this.currentBottom + " , defaultBottom:" + this.defaultBottom + " topLineMargin=" + this.topLineMargin);
            // The left and right margins come from getLeftMargin/getRightMargin, not straight from
            // the fields just set.
            setNavigationViewMargin(getLeftMargin(), getRightMargin(), this.topLineMargin, this.currentBottom);
            // This runs before defaultTopLineMargin is updated, so during the reset that field
            // still holds the previous top margin.
            resetNavigationLineMargin3DOffset("setLineMargins");
            this.defaultTopLineMargin = this.topLineMargin;
        }
    }

    @Override
    public void setLocalNavigationListener(DiDiNavigationContract.INavigationPresenter.LocalNavigationListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setLocalNavigationListener (" + listener + ")");
        this.localNavigationListener = listener;
    }

    @Override
    public void setMapOperationCallback(DiDiNavigationContract.INavigationPresenter.MapOperationCallback callback) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setMapOperationCallback (" + callback + ")");
        this.mapOperationCallback = callback;
    }

    @Override
    public void setLocatorInfoWindowAdapter(DidiMap.MultiPositionInfoWindowLocatorAdapter adapter) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setLocatorInfoWindowAdapter (" + adapter + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setLocatorInfoWindowAdapter(adapter);
        }
    }

    @Override
    public void setGuidelineDest(LatLng guidelineDest) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setGuidelineDest (" + guidelineDest + ")");
        if (this.navigation != null) {
            this.navigation.setGuidelineDest(guidelineDest);
        }
    }

    @Override
    public void setEnableMJO(boolean enable) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setEnableMJO (" + enable + ")");
        if (this.navigation != null) {
            this.navigation.setEnableMJO(enable);
        }
    }

    @Override
    public void setEtaEdaInfoCallback(DiDiNavigationContract.INavigationPresenter.EtaEdaInfoCallBack callback) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setEtaEdaInfoCallback (" + callback + ")");
        this.etaEdaInfoCallBack = callback;
    }

    @Override
    public void setNavTtsCallback(DiDiNavigationContract.INavigationPresenter.NavTtsCallback callback) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavTtsCallback (" + callback + ")");
        this.navTtsCallback = callback;
    }

    @Override
    public void setIsAllowVoiceAssist(boolean isAllowVoiceAssist) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsAllowVoiceAssist (" + isAllowVoiceAssist + ")");
        // With no view set, the flag is not stored at all, so mIsAllowVoiceAssist keeps its old
        // value.
        if (this.navView != null) {
            this.mIsAllowVoiceAssist = isAllowVoiceAssist;
            this.navView.setIsAllowVoiceAssist(isAllowVoiceAssist);
            // Always asks for the road condition view to be shown after the voice-assist flag
            // changes.
            showRoadConditionView(true);
        }
    }

    @Override
    public void setIsCarpool(boolean carpool) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsCarpool (" + carpool + ")");
        this.isCarpool = carpool;
    }

    @Override
    public void setIsDolphin(boolean dolphin) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsDolphin (" + dolphin + ")");
        this.isDolphin = dolphin;
    }

    @Override
    public void setIsNorthMode(boolean north) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsNorthMode (" + north + ")");
        this.isNorthMode = north;
    }

    @Override
    public void setIsAllowTrafficCause(boolean allowTrafficCause) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsAllowTrafficCause (" + allowTrafficCause + ")");
        this.isAllowTrafficCause = allowTrafficCause;
    }

    @Override
    public void setKeepTrafficEvent(boolean isKeepTrafficEvent) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setKeepTrafficEvent (" + isKeepTrafficEvent + ")");
        if (this.navigation != null) {
            this.navigation.setKeepTrafficEvent(isKeepTrafficEvent);
        }
    }

    @Override
    public void setNavVoiceOpen(boolean navVoiceOpen) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavVoiceOpen (" + navVoiceOpen + ")");
        // The flag is stored even without a view; only the view update depends on navView being
        // present.
        this.isNavVoiceOpen = navVoiceOpen;
        DiDiNavigationContract.INavigationView navigationView = this.navView;
        if (navigationView != null) {
            navigationView.updateVoiceStatus(navVoiceOpen);
        }
    }

    @Override
    public void setNavigationClickListener(DiDiNavigationContract.INavigationView.NavigationClickListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavigationClickListener (" + listener + ")");
        // Stored so that setCurrentNavView can attach the listener to views that are set later.
        this.navigationClickListener = listener;
        DiDiNavigationContract.INavigationView navigationView = this.navView;
        if (navigationView != null) {
            navigationView.setNavigationClickListener(listener);
        }
    }
}
