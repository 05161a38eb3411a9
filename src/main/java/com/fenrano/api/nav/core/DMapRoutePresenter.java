/*
 * Runs one self-driving navigation session on a map view and relays the navigation engine's events
 * to the page callback held by the DMapNaviPage singleton. Before calculateRoute the host sets the
 * route inputs and options through the setters; the first calculateRoute then waits for the map,
 * creates the navigation object, wires its listeners and the default view, starts navigation and
 * requests a route. The presenter registers itself as the navigation listener, so route results
 * and progress events come back through the overridden methods. These forward to the page callback
 * when one is set, in most cases after mapping numeric modes. onDestroy undoes the registrations
 * and releases the markers and voice.
 */
package com.fenrano.api.nav.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.map.DidiMap;
import com.fenrano.api.ScreenAdapter;
import com.didi.map.setting.sdk.driver.MapDriverQuickSettingWindowActivity;
import com.didi.map.setting.sdk.MapSettingManager;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.didi.nav.sdk.common.navigation.DiDiNavigationDefaultView;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapDrawMarker;
import com.didi.nav.sdk.common.utils.ToastHelper;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.full.OnNavCloseCallback;
import com.fenrano.api.DidiLocation;
import com.fenrano.api.LocationCallback;
import com.fenrano.api.LocationError;
import com.fenrano.api.LocationManagerFacade;
import com.fenrano.api.NavigationGlobal;
import com.fenrano.api.NaviRoute;
import com.fenrano.api.TrafficEventInfo;
import com.fenrano.api.maps.MapView;
import com.fenrano.api.maps.model.LatLng;
import com.fenrano.api.nav.DMapNaviListener;
import com.fenrano.api.nav.DMapNaviPage;
import com.fenrano.api.nav.R;
import com.fenrano.api.nav.enums.GpsType;
import com.fenrano.api.nav.model.DMapCalcRouteResult;
import com.fenrano.api.nav.model.DMapCarInfo;
import com.fenrano.api.nav.model.DMapLaneInfo;
import com.fenrano.api.nav.model.DMapNaviCameraInfo;
import com.fenrano.api.nav.model.DMapNaviCross;
import com.fenrano.api.nav.model.DMapNaviLocation;
import com.fenrano.api.nav.model.DMapServiceAreaInfo;
import com.fenrano.api.nav.model.NaviCongestionInfo;
import com.fenrano.api.nav.model.NaviInfo;
import com.fenrano.api.nav.model.NaviPoi;
import com.fenrano.api.nav.tts.TtsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the navigation object lazily: the navigation field stays null until the map is ready in
 * the first calculateRoute, and every later call reuses that same object. Each forward to the page
 * callback checks for null first, so events are dropped while no callback is registered.
 */
public class DMapRoutePresenter implements DMapNaviListener {

    public static final String TAG = "DMapRoutePresenter";

    /**
     * Provides resources, dimensions, location and map settings, and is the first argument to
     * every helper call below.
     */
    public final Context context;
    /**
     * Hosts the dynamic navigation views and the default navigation view once navigation is
     * created.
     */
    public final ViewGroup naviContainer;
    public MapView mapView;
    public DiNavigation navigation;
    /**
     * Created in calculateRoute and destroyed in onStopNavi.
     */
    public DiDiNavigationDefaultView defaultNavigationView;

    /**
     * The edge values, lane height and margins are filled in by setBestViewParams, except
     * edgeBottom and bottomMargin, which only the constructor sets.
     */
    public int edgeLeft;
    public int edgeTop;
    public int edgeRight;
    public int edgeBottom;
    public int bottomMargin;
    public int laneHeight;
    public int topMargin;
    public int leftMargin;
    public int rightMargin;
    /**
     * Three screen-corner rectangles kept clear by the full-screen navigation view; rebuilt on
     * every setBestViewParams call.
     */
    public List<DidiMap.ViewBounds> viewBounds;
    public MapDrawMarker mapDrawMarker;
    public BroadcastReceiver settingBroadcastReceiver;
    /**
     * Set after the first spoken route-error prompt and never cleared here, so codes other than 1
     * produce that prompt once per presenter.
     */
    public boolean isHasToBroad = false;

    /**
     * Route inputs are read on each calculateRoute; a null start, or one without a coordinate,
     * makes the presenter ask for the current location instead.
     */
    public NaviPoi startPoi = null;
    public NaviPoi endPoi = null;
    public List<NaviPoi> wayPoints = null;
    /**
     * Passed unchanged to calculateDriveRoute; carInfo and the voice flag, however, only reach
     * navigation when it is first created.
     */
    public int strategy = 0;
    public @Nullable DMapCarInfo carInfo = null;

    public boolean isUseInnerVoice = false;

    /**
     * Last view mode seen that was either 1 or 3; starts at 2, so the first switch to mode 3
     * reports direction 2, not 1.
     */
    public int preMode = 2;

    public @Nullable Runnable onBackPressCallback;

    /**
     * Margins that depend on the map size or status bar wait for setBestViewParams; only the two
     * bottom values are fixed here, at 10dp and 60dp.
     */
    public DMapRoutePresenter(Context context, MapView mapView, ViewGroup container) {
        this.context = context;
        this.mapView = mapView;
        this.naviContainer = container;
        this.bottomMargin = UtilsFunction.dip(context, 10);
        this.edgeBottom = UtilsFunction.dip(context, 60);
    }

    /**
     * Computes the margins and screen-corner bounds from the map size, pushes them to navigation
     * when it exists, and enlarges the visible area. In calculateRoute it runs before navigation
     * is created, so both null checks skip, and the same values are applied again after creation.
     */
    private void setBestViewParams(DidiMap didiMap, int with,int height) {
        MR2Log.i(TAG, "setBestViewParams, w:" + with + ", h:" + height);
        final int dp10 = UtilsFunction.dip(context, 10);
        final int logoSize = context.getResources().getDimensionPixelSize(R.dimen.nav_btn_src_width);
        final int speedSize = context.getResources().getDimensionPixelSize(R.dimen.nav_speed_bg_blue_width);
        int controMargin = dp10;
        leftMargin = controMargin;
        rightMargin = controMargin;
        // Puts the route line below the status bar plus one card height; edgeTop uses the same sum
        // minus 7dp, taking the card height from the SDK resources instead.
        topMargin = ScreenAdapter.getStatusBarHeight(context) + context.getResources().getDimensionPixelSize(R.dimen.nav_normal_card_height);
        if (this.navigation != null) {
            this.navigation.setLineMargins(topMargin, bottomMargin, leftMargin, rightMargin);
        }
        this.edgeRight = dp10;
        this.edgeLeft = dp10;
        this.edgeTop = ScreenAdapter.getStatusBarHeight(context) + context.getResources().
                getDimensionPixelSize(com.didi.nav.sdk.common.R.dimen.nav_normal_card_height) - UtilsFunction.dip(context, 7);
        this.laneHeight = UtilsFunction.dip(context, 45);
        this.viewBounds = new ArrayList<>();
        // The top-left rectangle begins at edgeTop and spans the speed badge plus the logo,
        // stacked with 10dp spacing.
        this.viewBounds.add(new DidiMap.ViewBounds(new Rect(0, this.edgeTop, dp10 + speedSize, speedSize + this.edgeTop + dp10 + logoSize), DidiMap.ViewBounds.P_LEFT_TOP));
        // With a 1920px-high map, dp10 of 30 and a 120px logo, this is (0, 1770, 150, 1920); the
        // right-bottom one on a 1080px width is (930, 1770, 1080, 1920).
        this.viewBounds.add(new DidiMap.ViewBounds(new Rect(0, height - dp10 - logoSize, dp10 + logoSize, height), DidiMap.ViewBounds.P_LEFT_BOTTOM));
        this.viewBounds.add(new DidiMap.ViewBounds(new Rect(with - dp10 - logoSize, height - dp10 - logoSize, with, height), DidiMap.ViewBounds.P_RIGHT_BOTTOM));
        if (this.navigation != null) {
            this.navigation.initFullScreenViewBounds(this.viewBounds, this.edgeLeft, this.edgeTop, this.edgeRight, this.edgeBottom, this.laneHeight);
        }
        // Same scale and call as onBigViewStatusChanged below, so the visible area matches whether
        // it is set here or on entering the big view.
        VecEnlargeVisibleArea.set(context, didiMap, UtilsFunction.getBigViewScaleInSelfNav(context), "Self-SetBestView", false);
    }

    /**
     * Requests a drive route; on the first call it also builds and starts the navigation session
     * once the map is delivered, so a second call made before the map arrives also takes the
     * creation path.
     */
    public void calculateRoute() {
        if (navigation != null) {

            // Without a usable start point, the route is requested from the first location fix;
            // status and error callbacks do nothing, so only a successful fix leads to
            // calculateDriveRoute.
            if (startPoi == null || startPoi.getCoordinate() == null) {
                LocationManagerFacade.getInstance(context).requestLocationWithTag(new LocationCallback() {
                    @Override
                    public void onLocationChanged(DidiLocation location) {
                        NaviPoi _startPoi = new NaviPoi("", new LatLng(location.getLatitude(), location.getLongitude()), "");
                        navigation.calculateDriveRoute(_startPoi, endPoi, wayPoints, strategy);
                    }

                    @Override
                    public void onStatusUpdate(String s, int i, String s1) {

                    }

                    @Override
                    public void onLocationError(int i, LocationError locationError) {

                    }
                }, "OPENSDK_RouteActivity");
            } else {
                navigation.calculateDriveRoute(startPoi, endPoi, wayPoints, strategy);
            }

        } else {

            // The map arrives asynchronously, so everything below, route request included, runs
            // only after the map object is ready.
            mapView.getMap(tencentMap -> {
                DidiMap didiMap = tencentMap.getDidiMap();
                // Needs the map's pixel size for the corner rectangles, which is why it waits for
                // the map rather than running in the constructor.
                setBestViewParams(didiMap, didiMap.getWidth(), didiMap.getHeight());
                mapDrawMarker = new MapDrawMarker(context, didiMap);
                mapDrawMarker.setDiMap(tencentMap);

                // A null carInfo gives an empty car number; carInfo is passed again through
                // setCarInfo just below.
                navigation = DiNavigation.createDMapNavi(context, carInfo != null ? carInfo.getCarNumber() : "", didiMap);
                navigation.setUseInnerVoice(isUseInnerVoice);
                navigation.setCarInfo(carInfo);

                // Maps the setting's broadcast mode to the callback's value: 0 gives 2, 1 gives 1,
                // 2 gives 3, 3 gives 0, and any other value gives 2. Broadcast text, when present,
                // is spoken first.
                settingBroadcastReceiver = DriverSettingFunctions.registerSettingBroadcastReceiver(context, navigation, didiMap, true, false, (broadcastMode, broadcastTxt) -> {
                    if (broadcastTxt != null && navigation != null) {
                        navigation.playTts(1, broadcastTxt.text);
                    }
                    if (DMapNaviPage.getInstance().getCallback() != null) {
                        int mode = 2;
                        if (broadcastMode != 0) {
                            if (broadcastMode == 1) {
                                mode = 1;
                            } else if (broadcastMode == 2) {
                                mode = 3;
                            } else if (broadcastMode == 3) {
                                mode = 0;
                            }
                        }
                        DMapNaviPage.getInstance().getCallback().onBroadcastModeChanged(mode);
                    }
                }, nightMode -> {
                    if (DMapNaviPage.getInstance().getCallback() != null) {
                        // Night-mode mapping for the callback: 1 gives 0, 3 gives 1, every other
                        // value gives 2.
                        int mode = 2;
                        if (nightMode == 1) {
                            mode = 0;
                        } else if (nightMode == 3) {
                            mode = 1;
                        }
                        DMapNaviPage.getInstance().getCallback().onDayAndNightModeChanged(mode);
                    }
                });

                // Registers this presenter before startNav and the route request, so their results
                // reach the overridden listener methods.
                navigation.addDMapNaviListener(DMapRoutePresenter.this);

                navigation.setNavQuickSettingClickCallback(view -> {
                    DriverSettingFunctions.openQuickActivity(context, navigation.isNightMode(), "selfdriving",
                            "", false, "hotMap_kuaijie", -1);
                });

                // Reports the two window states straight from the stored map settings and always
                // answers false for voice assist.
                navigation.setMapSettingWindowCallBack(new DiDiNavigationContract.INavigationPresenter.MapSettingWindowCallBack() {
                    @Override
                    public boolean isAllowMjonav() {
                        return MapSettingManager.getInstance(context).getIsAllowMjonav();
                    }

                    @Override
                    public boolean isWindowShowing() {
                        return MapSettingManager.getInstance(context).getNavWindowShow();
                    }

                    @Override
                    public void hideQuickSettingWindow() {
                        MapDriverQuickSettingWindowActivity.closeMapQuickSettingWindowActivity();
                    }

                    @Override
                    public boolean isAllowVoiceAssist() {
                        return false;
                    }
                });

                navigation.setLocalNavigationListener(new DiDiNavigationContract.INavigationPresenter.LocalNavigationListener() {
                    @Override
                    public void onNotifyTrafficDialogEvent(ClickBlockBubbleParam clickBlockBubbleParam) {

                    }

                    @Override
                    public void onClickTrafficIconOnTrafficbar(TrafficEventInfo trafficEventInfo) {

                    }

                    @Override
                    public void onDisplayTrafficAccidentDialog(TrafficEventInfo trafficEventInfo, boolean isFromActiveClick) {

                    }

                    @Override
                    public void onBigViewStatusChanged(boolean isBigView) {
                        // Only entering the big view resets the visible area; leaving it changes
                        // nothing here.
                        if (isBigView) {
                            VecEnlargeVisibleArea.set(context, didiMap, UtilsFunction.getBigViewScaleInSelfNav(context), "Self-onBigViewStatusChanged", false);
                        }
                    }
                });

                navigation.setDayNightChangeListener(isNight -> {
                    if (DMapNaviPage.getInstance().getCallback() != null) {
                        // Night is reported as map type 3 and day as 4.
                        DMapNaviPage.getInstance().getCallback().onMapTypeChanged(isNight ? 3 : 4);
                    }
                });

                navigation.setViewModeChangedListener(viewMode -> {
                    if (DMapNaviPage.getInstance().getCallback() != null) {
                        // Direction 1 is reported only when switching from mode 1 to mode 3
                        int dir = 2;
                        // For example, modes 1 then 3 report 2 then 1, while 3 then 3 report 2
                        // both times because preMode is already 3. Modes other than 1 and 3 report
                        // 2 and leave preMode unchanged.
                        switch (viewMode) {
                            case 1:
                                preMode = viewMode;
                                break;
                            case 3:
                                if (preMode == 1) {
                                    dir = 1;
                                }
                                preMode = viewMode;
                                break;
                            default:
                                break;
                        }
                        DMapNaviPage.getInstance().getCallback().onNaviDirectionChanged(dir);
                    }
                });

                navigation.setOffRouteListener(new DiDiNavigationContract.INavigationPresenter.OffRouteListener() {
                    @Override
                    public void onSuccess(NaviRoute naviRoute, String s) {

                    }

                    @Override
                    public void onFail(String s) {

                    }

                    @Override
                    public void onRetryFail() {

                    }

                    @Override
                    public void onFinishParallelRoad(ArrayList<NaviRoute> arrayList, String s) {
                        // Of the off-route events, only a finished parallel-road switch is
                        // forwarded, as recalculation reason 4.
                        if (DMapNaviPage.getInstance().getCallback() != null) {
                            DMapNaviPage.getInstance().getCallback().onReCalculateRoute(4);
                        }
                    }

                    @Override
                    public void onParallelRoadFail() {

                    }
                });

                // The default view is built with pay and report buttons hidden and a day theme;
                // the day or night mode is then applied by updateDayNightMode.
                DiDiNavigationDefaultView.Option option = new DiDiNavigationDefaultView.Option();
                option.payBtnVisible = false;
                option.reportBtnVisible = false;
                option.settingBtnVisible = true;
                option.speedBtnVisible = true;
                option.isNight = false;
                option.bigViewScale = UtilsFunction.getBigViewScaleInSelfNav(context);
                option.isUseStatusBar = true;
                option.logoScaleVisible = true;
                option.useV2Ui = false;
                option.useNewQuickBtn = true;
                DriverSettingFunctions.updateDayNightMode(context, this.navigation);
                defaultNavigationView = new DiDiNavigationDefaultView(context, option, didiMap.getUiSettings());

                defaultNavigationView.setNavCloseCallback(new OnNavCloseCallback() {
                    @Override
                    public void onNavClosed() {
                        // Speaks the finish text, destroys navigation and removes this listener
                        // before running the back-press callback; the navigation field is kept, so
                        // onDestroy can still reach it.
                        if (navigation != null) {
                            navigation.playTts(3, context.getString(R.string.nav_finish_text));
                            navigation.destroy();
                            navigation.removeDMapNaviListener(DMapRoutePresenter.this);
                        }
                        if (onBackPressCallback != null) {
                            onBackPressCallback.run();
                        }
                    }

                    @Override
                    public void onActivityDestroy() {

                    }

                    @Override
                    public void onNavClosedByArrive(com.didi.hawiinav.v2.request.params.NaviPoi naviPoi) {

                    }
                });

                // Guide-line display follows the stored map setting each time navigation is
                // created here.
                NavigationGlobal.setGuideLineOpen(MapSettingManager.getInstance(context).getGuideLineStatus());
                NavigationGlobal.setShowLaneHovGray(true);
                navigation.setPassPointNavMode(0);
                navigation.setDynamicRouteState(true);
                navigation.setProject(didiMap.getProjection());
                // A stored broadcast type of 2 leaves voice closed; any other value opens voice
                // with that value as the play mode.
                int nvgVoiceModel = MapSettingManager.getInstance(context).getNavTTSBroadcastTypeWithId();
                boolean navVoiceOpen = false;
                if (2 != nvgVoiceModel) {
                    navVoiceOpen = true;
                    navigation.setNGVoicePlayMode(nvgVoiceModel);
                }
                navigation.setNavVoiceOpen(navVoiceOpen);
                // Reapplies the margins and bounds computed before navigation existed, since
                // setBestViewParams skipped these calls.
                navigation.setLineMargins(topMargin, bottomMargin, leftMargin, rightMargin);
                navigation.initFullScreenViewBounds(viewBounds, edgeLeft, edgeTop, edgeRight, edgeBottom, laneHeight);
                navigation.setDynamicDependenciesView(naviContainer);
                navigation.setDynamicDependenciesViewV2(naviContainer);
                // The container and default view must be attached before startNav, so the session
                // starts with its views in place.
                navigation.setCurrentNavView(naviContainer, defaultNavigationView);
                navigation.onMapVisibility(true);
                navigation.startNav(2);
                navigation.changeToFullNav(NavigationAdapter.ViewMode.FULL_3D);
                // Same start-point rule as the branch for an existing navigation object.
                if (startPoi == null || startPoi.getCoordinate() == null) {
                    LocationManagerFacade.getInstance(context).requestLocationWithTag(new LocationCallback() {
                        @Override
                        public void onLocationChanged(DidiLocation location) {
                            NaviPoi _startPoi = new NaviPoi("", new LatLng(location.getLatitude(), location.getLongitude()), "");
                            navigation.calculateDriveRoute(_startPoi, endPoi, wayPoints, strategy);
                        }

                        @Override
                        public void onStatusUpdate(String s, int i, String s1) {

                        }

                        @Override
                        public void onLocationError(int i, LocationError locationError) {

                        }
                    }, "OPENSDK_RouteActivity");
                } else {
                    navigation.calculateDriveRoute(startPoi, endPoi, wayPoints, strategy);
                }

            });
        }
    }

    @Override
    public void onStartNavi(int i) {
        log("onStartNavi: " + i);
        // Forwards the code unchanged.
        if (DMapNaviPage.getInstance().getCallback() != null) {
            DMapNaviPage.getInstance().getCallback().onStartNavi(i);
        }
    }

    @Override
    public void onStopNavi() {
        log("onStopNavi");

        // Destroys only the default view; the navigation object and listener stay registered until
        // onDestroy or the close callback.
        if (defaultNavigationView != null) {
            defaultNavigationView.onDestroy();
        }
    }

    @Override
    public void onLocationChange(DMapNaviLocation dMapNaviLocation) {
        log("onLocationChange: " + dMapNaviLocation);
        if (DMapNaviPage.getInstance().getCallback() != null) {
            DMapNaviPage.getInstance().getCallback().onLocationChange(dMapNaviLocation);
        }
    }

    @Override
    public void onReCalculateRouteForYaw() {
        log("onReCalculateRouteForYaw");
        if (DMapNaviPage.getInstance().getCallback() != null) {
            DMapNaviPage.getInstance().getCallback().onReCalculateRoute(1);
        }
    }

    @Override
    public void onCalculateRouteFailure(DMapCalcRouteResult result) {


        log("onCalculateRouteFailure: " + result);
        // Reads the error code at once, so a null result throws before anything is forwarded.
        int errorCode = result.getErrorCode();
        MR2Log.i(TAG, "GetSingleRouteCallback onFail message:" + errorCode);

        if (DMapNaviPage.getInstance().getCallback() != null) {
            DMapNaviPage.getInstance().getCallback().onCalculateRouteFailure(errorCode);
        }

        // Code 30011 speaks and toasts one message and skips restarting navigation; every other
        // code restarts it below.
        if (30011 == errorCode) {
            if (navigation != null) {
                navigation.playTts(1,
                        context.getResources().getString(R.string.nav_calculate_30011_tts));
            }
            ToastHelper.showSighToast(context, context.getResources().getString(R.string.nav_calculate_30011_tts));
        } else {

            // Restores the full-navigation parameters before restarting.
            DriverSettingFunctions.onStartFullNavInitParams(context, navigation, false);
            // Code -1 restarts with 2; any other code is passed to startNav as is.
            if (errorCode != -1) {
                if (navigation != null) {
                    navigation.startNav(errorCode);
                    if (errorCode == 1) {
                        navigation.playTts(1,
                                context.getResources().getString(R.string.nav_route_request_error_code_tts));
                    } else if (!isHasToBroad) {
                        // Codes other than 1 speak only on the first failure; for example codes 5
                        // then 7 speak once, while code 1 speaks every time.
                        navigation.playTts(1,
                                context.getResources().getString(R.string.nav_route_request_error_code_tts));
                        isHasToBroad = true;
                    }
                }
            } else {
                if (navigation != null) {
                    navigation.startNav(2);
                }
            }
        }
    }

    @Override
    public void onCalculateRouteSuccess(DMapCalcRouteResult result) {

        log("onCalculateRouteSuccess: " + result);


        // Reason 0 is reported before the route ids, on each success, whether or not paths came
        // back.
        if (DMapNaviPage.getInstance().getCallback() != null) {
            DMapNaviPage.getInstance().getCallback().onReCalculateRoute(0);
        }

        if (DMapNaviPage.getInstance().getCallback() != null && result.getNaviPaths() != null && !result.getNaviPaths().isEmpty()) {
            // Holds one id per returned path, in result order; each id is cast to int. Two paths
            // give a two-element array.
            int[] routeIds = new int[result.getNaviPaths().size()];
            for (int i = 0; i < result.getNaviPaths().size(); i++) {
                routeIds[i] = (int) result.getNaviPaths().get(i).getRouteId();
            }
            DMapNaviPage.getInstance().getCallback().onCalculateRouteSuccess(routeIds);
        }

        log("onCalculateRouteSuccess " + navigation + " " + mapDrawMarker + " "
                + (result.getNaviPaths() != null && !result.getNaviPaths().isEmpty() ? result.getNaviPaths().get(0).getEndPoi().toString() : " null"));
        if (navigation != null) {
            DriverSettingFunctions.onStartFullNavInitParams(context, navigation, false);
            // Only the first path's end point gets the end marker and guide-line destination; a
            // conversion returning null skips both.
            if (mapDrawMarker != null && result.getNaviPaths() != null && !result.getNaviPaths().isEmpty()) {
                com.didi.map.outer.model.LatLng latLng = com.fenrano.api.maps.Converter.convertToDidiLatLng(result.getNaviPaths().get(0).getEndPoi());
                if (latLng != null) {
                    log("mapDrawMarker.showEndMarker " + latLng);
                    mapDrawMarker.showEndMarker(latLng, 70);
                    navigation.setGuidelineDest(latLng);
                }
            }
            // Runs only when navigation exists; the full 3D view is set whether or not starting
            // succeeds.
            boolean startNaviSuccess = navigation.startNavi(1);
            navigation.changeToFullNav(NavigationAdapter.ViewMode.FULL_3D);
            // On failure, speaks the open-failed text and reports onInitNaviFailure; navigation is
            // not destroyed here.
            if (!startNaviSuccess) {
                navigation.playTts(1,
                        context.getResources().getString(R.string.nav_open_failed));

                if (DMapNaviPage.getInstance().getCallback() != null) {
                    DMapNaviPage.getInstance().getCallback().onInitNaviFailure();
                }
            }
        }
    }


    @Override
    public void onHideCross() {
        log("onHideCross");
    }

    @Override
    public void onHideLaneInfo() {
        log("onHideLaneInfo");
    }

    @Override
    public void onShowCross(DMapNaviCross dMapNaviCross) {
        log("onShowCross: " + dMapNaviCross);
    }

    @Override
    public void onShowLaneInfo(DMapLaneInfo dMapLaneInfo) {
        log("onShowLaneInfo: " + dMapLaneInfo);
    }

    @Override
    public void onGetNavigationText(int types, String text, String extra) {
        // Only the text goes to the page callback; the type and extra values are dropped.
        if (DMapNaviPage.getInstance().getCallback() != null) {
            DMapNaviPage.getInstance().getCallback().onGetNavigationText(text);
        }
    }

    @Override
    public void onArriveDestination() {
        log("onArriveDestination");
        if (DMapNaviPage.getInstance().getCallback() != null) {
            // Forwards the arrival with no arguments; marker and navigation cleanup is left to the
            // close callback or onDestroy.
            DMapNaviPage.getInstance().getCallback().onArriveDestination();
        }
    }

    @Override
    public void onArrivedWayPoint(int i) {
        log("onArrivedWayPoint: " + i);
        if (DMapNaviPage.getInstance().getCallback() != null) {
            // Forwards the way-point index unchanged.
            DMapNaviPage.getInstance().getCallback().onArrivedWayPoint(i);
        }
    }

    @Override
    public void onTrafficStatusUpdate() {
        log("onTrafficStatusUpdate");
    }

    @Override
    public void updateCameraInfo(DMapNaviCameraInfo[] dMapNaviCameraInfos) {
        log("updateCameraInfo: " + (dMapNaviCameraInfos != null ? dMapNaviCameraInfos.length : "null"));
    }

    @Override
    public void updateIntervalCameraInfo(DMapNaviCameraInfo[] dMapNaviCameraInfos) {
        log("updateIntervalCameraInfo: " + (dMapNaviCameraInfos != null ? dMapNaviCameraInfos.length : "null"));
    }

    /**
     * Unregisters the settings receiver first and then tears down navigation before telling the
     * page callback to exit. Markers are removed and the field cleared, so later success callbacks
     * skip the end marker.
     */
    public void onDestroy() {
        DriverSettingFunctions.unRegisterSettingBroadcast(context, settingBroadcastReceiver);
        if (navigation != null) {
            navigation.destroy();
            // Clears the quick-setting callback so navigation no longer holds its lambda, which
            // keeps the context and navigation.
            navigation.setNavQuickSettingClickCallback(null);
            navigation.removeDMapNaviListener(this);
        }
        if (DMapNaviPage.getInstance().getCallback() != null) {
            DMapNaviPage.getInstance().getCallback().onExitPage();
        }
        if (mapDrawMarker != null) {
            mapDrawMarker.removeAllMarkers();
            mapDrawMarker = null;
        }
        DMapNaviPage.getInstance().onRouteActivityDestroyed();
        // Releases the shared TTS helper only when the inner voice was in use, read from the flag
        // at destroy time.
        if (isUseInnerVoice) {
            TtsHelper.release();
        }
    }

    /**
     * Passes host visibility through; before the map arrives and navigation exists this does
     * nothing.
     */
    public void onMapVisibility(boolean isResume) {
        if (navigation != null) {
            navigation.onMapVisibility(isResume);
        }
    }

    /**
     * Affects navigation only if set before the first calculateRoute; the value at destroy time
     * decides whether TTS is released.
     */
    public void setUseInnerVoice(boolean useInnerVoice) {
        isUseInnerVoice = useInnerVoice;
    }

    /**
     * Read only when navigation is created; a later change is not passed on.
     */
    public void setCarInfo(@Nullable DMapCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * Read on every calculateRoute; a null start, or one with no coordinate, makes the presenter
     * use the current location.
     */
    public void setStartPoi(NaviPoi startPoi) {
        this.startPoi = startPoi;
    }

    public void setEndPoi(NaviPoi endPoi) {
        this.endPoi = endPoi;
    }

    /**
     * Passed to calculateDriveRoute as given; null is not replaced with an empty list.
     */
    public void setWayPoints(List<NaviPoi> wayPoints) {
        this.wayPoints = wayPoints;
    }

    /**
     * Passed unchanged to calculateDriveRoute on the next request.
     */
    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    /**
     * Runs after navigation is shut down from the default view's close button.
     */
    public void setOnBackPressCallback(@Nullable Runnable onBackPressCallback) {
        this.onBackPressCallback = onBackPressCallback;
    }

    @Override
    public void onServiceAreaUpdate(DMapServiceAreaInfo[] dMapServiceAreaInfos) {
        log("onServiceAreaUpdate: " + (dMapServiceAreaInfos != null ? dMapServiceAreaInfos.length : "null"));
        // Forwards the array unchanged, including null.
        if (DMapNaviPage.getInstance().getCallback() != null) {
            DMapNaviPage.getInstance().getCallback().onServiceAreaUpdate(dMapServiceAreaInfos);
        }
    }

    @Override
    public void onGpsSignalChanged(GpsType gpsType) {
        log("onGpsSignalChanged: " + gpsType);
    }


    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        log("onNaviInfoUpdate:" + naviInfo);
    }

    @Override
    public void onOperationStatus(boolean running) {
        log("onOperationStatus: " + running);
    }

    @Override
    public void onUpdateTmcStatus(NaviCongestionInfo naviCongestionInfo) {
        // Reads the status field even though log discards the message, so the argument must be
        // non-null.
        log("onUpdateTmcStatus: " + naviCongestionInfo.status);
    }


    // Logging is disabled
    private void log(String msg) {
    }
}
