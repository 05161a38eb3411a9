package com.didi.nav.sdk.common.navigation;

import android.graphics.PointF;
import androidx.annotation.Nullable;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.data.SimpleRoute;
import com.didi.nav.sdk.common.navigation.event.OnLineMarginChangedEvent;
import com.didi.nav.sdk.common.navstate.NavStatusManager;
import com.didi.nav.sdk.common.test.LineMarginChangedEvent;
import com.didi.nav.sdk.common.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapNavApollo;
import com.didi.nav.sdk.common.widget.fullv2.NavTouchToCloseView;
import com.didi.nav.sdk.common.widget.roadcondition.MapRoadConditionsHolder;
import com.fenrano.api.CollectionUtils;
import com.fenrano.api.DriverRouteParam;
import com.fenrano.api.EventBus;
import com.fenrano.api.IDidiMap;
import com.fenrano.api.InnerProjection;
import com.fenrano.api.MainThread;
import com.fenrano.api.MethodTrace;
import java.lang.reflect.Modifier;
import java.util.List;

@MethodTrace(classPattern = "\\w*", methodModifiers = Modifier.PUBLIC)
public class DiDiNavigationV2 extends BasePresenter implements DiDiNavigationContract.INavigationPresenter {

    /**
     * May stay null. Every use in this class checks it first and skips the call when it is absent.
     */
    @Nullable
    public DiDiNavigationContract.INavigationView navView;
    public boolean isSendOffStatus = false;
    public int omegaOrderStage;
    public int orderStage;
    /**
     * Stays -1 until setWayPointSize is called.
     */
    public int wayPointSize = -1;
    /**
     * Starts as an empty string, but setTripId stores whatever it receives, including null.
     */
    public String mTripId = "";
    public boolean needIncreasePlayPriority = false;
    public DiDiNavigationContract.INavigationPresenter.OffRouteListener offRouteListener;
    /**
     * Stays -1 until setNextPointIndex is called.
     */
    public int nextPointIndex = -1;
    public DiDiNavigationContract.INavigationPresenter.OnRouteChangeNaviInnerListener onRouteChangeNaviInnerListener;
    public DiDiNavigationContract.INavigationPresenter.OnServerErrorListener onServerErrorListener;
    /**
     * Starts as an empty string, but setOrderId stores whatever it receives, including null.
     */
    public String orderId = "";
    public InnerProjection projection;
    public NavigationInfoListener navigationInfoListener;
    public boolean isUseOperationAutoBack = true;
    public int topLineMargin;
    public int currentBottom;
    public int defaultBottom;
    public NavTouchToCloseView.TouchToCloseStatusChangedListener touchToCloseStatusChangedListener;
    public boolean useNavFullViewV2 = false;
    public boolean useNavNewQuickBtn = false;
    /**
     * Stays -1 until it is set, either directly or by showAdvantageRoute, which sets 3000.
     */
    public int showFullScreenTime = -1;
    public ZoomToBestParamsGetter zoomToBestParamsGetter;
    public UseForAmapUploaderListener useForAmapUploaderListener;
    /**
     * May be null. It is read through CollectionUtils.isEmpty, so null and empty count the same.
     */
    @Nullable
    public List<SimpleRoute> currentRoutes;
    /**
     * Most forwarding setters skip their call when this is null. The value they were given is then
     * lost, because they keep no copy of it.
     */
    public NavigationAdapter navigation;
    public NavStatusManager navStatusManager;


    @Override
    public void setNavigationInfoListener(NavigationInfoListener navigationInfoListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavigationInfoListener (" + navigationInfoListener + ")");
        this.navigationInfoListener = navigationInfoListener;
    }

    /**
     * 设置地图 navMode
     */
    @Override
    public void setNavigationModel(NavigationAdapter.ViewMode navMode) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavigationModel (" + navMode + ")");
        // Delegates to the two-argument overload with true.
        setNavigationModel(navMode, true);
    }

    /**
     * 设置地图中view的bottomMargin，小于0时使用默认值
     *
     * @param bottomMargin bottom margin
     */
    @Override
    public void setNavigationViewBottomMargin(int bottomMargin) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavigationViewBottomMargin (" + bottomMargin + ")");
        MR2Log.i("DiDiNavigationV2", "setNavigationViewBottomMargin currentBottom:" + currentBottom + " , defaultBottom:" + defaultBottom + ", bottomMargin:" + bottomMargin);
        // A negative margin means "use the default", so any value below zero becomes
        // defaultBottom, while zero is kept as a real margin. With defaultBottom 120, passing -1
        // gives 120 and passing 0 gives 0.
        if (bottomMargin < 0) {
            currentBottom = defaultBottom;
        } else {
            currentBottom = bottomMargin;
        }
        // The top value is reused from topLineMargin, so changing only the bottom keeps the
        // current top. Left and right are read again from the base presenter on every call.
        setNavigationViewMargin(getLeftMargin(), getRightMargin(), topLineMargin, currentBottom);
    }

    /**
     * 设置 导航view 的边距
     *
     * @param left   left margin
     * @param right  right margin
     * @param top    top margin
     * @param bottom bottom margin
     */
    @MainThread
    @Override
    public void setNavigationViewMargin(int left, int right, int top, int bottom) {
        // Without a navigation adapter, no margin is applied and no event is posted. currentBottom
        // has still been updated by the caller, so a later call is needed to push it.
        if (navigation != null) {
            navigation.setNavigationViewMargin(left, right, top, bottom);
            // The older LineMarginChangedEvent is posted only when this switch is on.
            // OnLineMarginChangedEvent is always posted, after the margins reach the adapter, and
            // also carries the landscape state.
            if (MapNavApollo.isNavTtsToastShow()) {
                EventBus.getDefault().post(new LineMarginChangedEvent(left, right, top, bottom));
            }
            EventBus.getDefault().post(new OnLineMarginChangedEvent(left, right, top, bottom, isLandscapeInBigInfoView()));
        }
    }

    @Override
    public void setNeedIncreasePlayPriority(boolean needIncreasePlayPriority) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNeedIncreasePlayPriority (" + needIncreasePlayPriority + ")");
        this.needIncreasePlayPriority = needIncreasePlayPriority;
    }

    @Override
    public void setNextPointIndex(int nextPointIndex) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNextPointIndex (" + nextPointIndex + ")");
        this.nextPointIndex = nextPointIndex;
    }

    /**
     * 监听偏航
     */
    @Override
    public void setOffRouteListener(DiDiNavigationContract.INavigationPresenter.OffRouteListener offRouteListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOffRouteListener (" + offRouteListener + ")");
        this.offRouteListener = offRouteListener;
    }

    /**
     * 业务监听路线变更事件
     *
     * @param onRouteChangeNaviInnerListener 路线变更事件
     */
    @Override
    public void setOnRouteChangeNaviInnerListener(DiDiNavigationContract.INavigationPresenter.OnRouteChangeNaviInnerListener onRouteChangeNaviInnerListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOnRouteChangeNaviInnerListener (" + onRouteChangeNaviInnerListener + ")");
        this.onRouteChangeNaviInnerListener = onRouteChangeNaviInnerListener;
    }

    /**
     * 服务端下发异常的监听
     *
     * @param onServerErrorListener OnServerErrorListener
     */
    @Override
    public void setOnServerErrorListener(DiDiNavigationContract.INavigationPresenter.OnServerErrorListener onServerErrorListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOnServerErrorListener (" + onServerErrorListener + ")");
        this.onServerErrorListener = onServerErrorListener;
    }

    /**
     * 设置当前订单id
     *
     * @param id String
     */
    @Override
    public void setOrderId(String id) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOrderId (" + id + ")");
        this.orderId = id;
    }

    /**
     * 路线规划中的途经点
     *
     * @param orderPoints List<DriverRouteParam.WayPoint>
     */
    @MainThread
    @Override
    public void setOrderPoints(List<DriverRouteParam.WayPoint> orderPoints) {
        // This returns before any logging, so a call made before the adapter exists leaves no
        // trace in the log.
        if (navigation == null) return;

        StringBuilder stringBuilder = new StringBuilder("setOrderPoints, ");
        // A null list and an empty list both log as "null". Either one is still passed on to the
        // adapter unchanged.
        if (orderPoints != null && orderPoints.size() > 0) {
            // Each point is logged as "(name, UID, point)". Groups follow each other with no
            // separator between them.
            for (DriverRouteParam.WayPoint point : orderPoints) {
                stringBuilder.append("(")
                        .append(point.wayPointName).append(", ")
                        .append(point.UID).append(", ")
                        .append(point.point).append(")");
            }
        } else {
            stringBuilder.append("null");
        }
        MR2Log.i("DiDiNavigationV2", stringBuilder.toString());
        navigation.setOrderPoints(orderPoints);
    }

    @Override
    public void setOrderStage(int orderStage) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOrderStage (" + orderStage + ")");
        this.orderStage = orderStage;
    }

    /**
     * 设置 外部 dialog 是否展示标记位
     *
     * @param isShow 是否展示
     */
    @Override
    public void setOuterDialogShow(boolean isShow) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOuterDialogShow (" + isShow + ")");
        // The flag is not kept here. If no view is attached yet, the call is dropped.
        if (navView != null) {
            navView.setOuterDialogShow(isShow);
        }
    }

    @Override
    public void setOmegaOrderStage(int omegaOrderStage) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOmegaOrderStage (" + omegaOrderStage + ")");
        this.omegaOrderStage = omegaOrderStage;
    }

    /**
     * 开启/关闭并行 offRoute 策略
     *
     * @param enable 是否开启
     */
    @Override
    public void setParallelOffRouteEnable(boolean enable) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setParallelOffRouteEnable (" + enable + ")");
        if (navigation == null) {
            return;
        }
        navigation.setParallelOffRouteEnable(enable);
    }

    @Override
    public void setPassPointNavMode(int mode) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setPassPointNavMode (" + mode + ")");
        if (navigation == null) {
            return;
        }
        navigation.setPassPointNavMode(mode);
    }

    @Override
    public void setProject(InnerProjection project) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setProject (" + project + ")");
        this.projection = project;
    }

    /**
     * 设置白天黑夜模式
     *
     * @param isDay 是否是白天模式
     * @see #setSpecialLightMode(boolean)
     */
    @MainThread
    @Override
    public void setRealDayNight(boolean isDay) {
        // No log is written, unlike the other setters. Without an adapter the call does nothing.
        if (navigation == null) {
            return;
        }
        navigation.setRealDayNight(isDay);
    }

    @Override
    public void setRoadConditionsSettingAllow(boolean allowed) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setRoadConditionsSettingAllow (" + allowed + ")");
        // The allowed value is not stored anywhere. A call made before navView is set, or while
        // the view has no road conditions holder, has no effect.
        if (navView == null) {
            return;
        }

        MapRoadConditionsHolder mapRoadConditionsHolder = navView.getMapRoadConditionsHolder();
        if (mapRoadConditionsHolder != null) {
            mapRoadConditionsHolder.setRoadConditionsSettingShow(allowed);
            // The holder is given this presenter every time the setting changes, not only on the
            // first call.
            mapRoadConditionsHolder.setNavigationPresenter(this);
        }
    }

    @Override
    public void setRouteIdForInherit(long routeId) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setRouteIdForInherit (" + routeId +")");
        if (navigation != null) {
            navigation.setRouteIdForInherit(routeId);
        }
    }

    /**
     * 设置路线规划策略
     */
    @Override
    public void setRouteStrategy(boolean mingHangAvoidRoadworkStrategy, boolean feePriorityStrategy, boolean mainRoadPriorityStrategy, boolean speedPriorityStrategy, boolean timePriorityStrategy, boolean noHighwayFirstStrategy) {

        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setRouteStrategy (" + mingHangAvoidRoadworkStrategy + "," + feePriorityStrategy + "," + mainRoadPriorityStrategy + "," + speedPriorityStrategy + "," + timePriorityStrategy + "," + noHighwayFirstStrategy + ")");
        if (navigation != null) {
            navigation.setRouteStrategy(mingHangAvoidRoadworkStrategy, feePriorityStrategy, mainRoadPriorityStrategy, speedPriorityStrategy, timePriorityStrategy, noHighwayFirstStrategy);
        }
    }

    /**
     * 设置安全通知的 json 数据
     *
     * @param jsonData json格式的数据
     */
    @Override
    public void setSafeNotifyJsonData(String jsonData) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setSafeNotifyJsonData (" + jsonData+")");
        if (navigation != null) {
            navigation.setSafeNotifyJsonData(jsonData);
        }
    }

    @Override
    public void setShowFullScreenTimeAtOnce(int time) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setShowFullScreenTimeAtOnce (" + time+")");
        this.showFullScreenTime = time;
    }

    /**
     * 设置导航模拟定位的速度
     *
     * @param speedInMeter 速度
     */
    @Override
    public void setSimulateLocationSpeed(double speedInMeter) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setSimulateLocationSpeed (" + speedInMeter+")");
        if (navigation != null) {
            navigation.setSimulateLocationSpeed(speedInMeter);
        }
    }

    /**
     * 设置导航模拟定位周期
     *
     * @param intervalMs 周期，单位为ms
     */
    @Override
    public void setSimulateLocationTickIntervalMs(long intervalMs) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setSimulateLocationTickIntervalMs (" + intervalMs+")");
        if(navigation != null) {
            navigation.setSimulateLocationTickIntervalMs(intervalMs);
        }
    }

    /**
     * 设置导航是否为白天模式
     *
     * @param isWhite 是否是白天模式
     */
    @Override
    public void setSpecialLightMode(boolean isWhite) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setSpecialLightMode (" + isWhite+")");
        if (navigation != null) {
            navigation.setSpecialLightMode(isWhite);

        }
    }

    @Override
    public void setTouchToCloseStatusChangedListener(NavTouchToCloseView.TouchToCloseStatusChangedListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setTouchToCloseStatusChangedListener (" + listener+")");
        touchToCloseStatusChangedListener = listener;
    }

    /**
     * 查看路况的弹窗状态
     *
     * @param timeMS 毫秒数
     * @param showed 是否显示
     */
    @Override
    public void setTrafficDialogState(long timeMS, boolean showed) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setTrafficDialogState (" + timeMS+ ","+ showed +")");
        if (navigation != null) {
            navigation.setTrafficDialogState(timeMS, showed);

        }
    }

    @Override
    public void setTrafficGuideBarn(double angle, PointF topPixelPoint, PointF bottomPixelPoint, double bottomToTopDis) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setTrafficGuideBarn (" + angle + "," + topPixelPoint+ "," + bottomPixelPoint+ "," + bottomToTopDis +")");
        if (navigation != null) {
            navigation.setTrafficGuideBarn(angle, topPixelPoint, bottomPixelPoint, bottomToTopDis);

        }
    }

    @Override
    public void setTrafficGuideIconState(boolean isOpen) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setTrafficGuideIconState (" + isOpen+")");
        if (navigation != null) {
            navigation.setTrafficGuideIconState(isOpen);

        }
    }

    /**
     * 设置当前行程id
     *
     * @param tripId String
     */
    @Override
    public void setTripId(String tripId) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setTripId (" + tripId +")");
        this.mTripId = tripId;

    }

    /**
     * 是否启用均值
     *
     * @param useAverageSpeed 是否启用
     */
    @Override
    public void setUseAverageSpeed(boolean useAverageSpeed) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setUseAverageSpeed (" + useAverageSpeed +")");
        // The setting is not kept here. It only reaches a view that is already attached.
        if (navView != null) {
            navView.setUseAverageSpeed(useAverageSpeed);
        }
    }

    @Override
    public void setUseForAmapUploaderListener(UseForAmapUploaderListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setUseForAmapUploaderListener (" + listener +")");
        useForAmapUploaderListener = listener;
    }

    /**
     * 设置新 全览路线效果
     *
     * @param use 是否启用新 全览路线效果
     */
    @Override
    public void setUseNavFullViewV2(boolean use) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setUseNavFullViewV2 (" + use +")");
        useNavFullViewV2 = use;
    }

    /**
     * 设置是否使用新 导航快捷按钮
     *
     * @param use 是否使用新 导航快捷按钮
     */
    @Override
    public void setUseNavNewQuickBtn(boolean use) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setUseNavNewQuickBtn (" + use +")");
        useNavNewQuickBtn = use;
    }

    /**
     * 设置是否启用 操作接管自动返回
     *
     * @param isUse 是否启用
     */
    @Override
    public void setUseOperationAutoBack(boolean isUse) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setUseOperationAutoBack (" + isUse +")");
        // The flag is stored before it is forwarded, so the field holds the requested value even
        // if forwarding fails.
        isUseOperationAutoBack = isUse;
        navigation.setUseOperationAutoBack(isUse);
    }

    /**
     * 设置车标图标
     *
     * @param vehicleIcons VehicleIcons 车辆图标
     */
    @Override
    public void setVehicleIcons(IDidiMap.VehicleIcons vehicleIcons) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setVehicleIcons (" + vehicleIcons +")");
        if (navigation != null) {
            navigation.setVehicleIcons(vehicleIcons);
        }
    }

    /**
     * 设置导航视图模式改变的回调
     *
     * @param viewModeChangedListener 视图模式改变回调
     */
    @Override
    public void setViewModeChangedListener(NavigationAdapter.ViewModeChangedListener viewModeChangedListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setViewModeChangedListener (" + viewModeChangedListener +")");
        if (navigation == null) {
            return;
        }
        navigation.setViewModeChangedListener(viewModeChangedListener);
    }

    /**
     * 运单中规划总路线的点位数目
     *
     * @param wayPointSize int
     */
    @Override
    public void setWayPointSize(int wayPointSize) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setWayPointSize (" + wayPointSize +")");
        this.wayPointSize = wayPointSize;
    }

    /**
     * 设置导航 zoom to best 使用的参数
     *
     * @param getter zoom to best 参数获取
     */
    @Override
    public void setZoomToBestParamsGetter(ZoomToBestParamsGetter getter) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setZoomToBestParamsGetter (" + getter +")");
        zoomToBestParamsGetter = getter;
    }

    /**
     * 显示全览路线及优势路线
     */
    @Override
    public void showAdvantageRoute() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: showAdvantageRoute" +" ()");
        // The full screen time must be stored before fullScreen runs, so that this call sees 3000
        // and not the previous value. The default is -1.
        setShowFullScreenTimeAtOnce(3000);
        fullScreen(1);
    }

    /**
     * 设置是否展示定位车子的气泡
     *
     * @param show    是否展示
     * @param gravity 气泡位置
     */
    @Override
    public void showLocatorInfoWindowWithGravity(boolean show, int gravity) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: showLocatorInfoWindowWithGravity (" + show + "," + gravity + ")");
        if (navigation != null) {
            navigation.showLocatorInfoWindowWithGravity(show, gravity);
        }
    }

    /**
     * 输出多路线卡片展示条件的日志
     *
     * @param source MultiRouteCard展示时的触发源
     */
    @Override
    public void showMultiRouteCard(String source) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: showMultiRouteCard ("+source +")");
        // These flags are gathered only for the log line below. Nothing is shown and no state
        // changes here.
        boolean inFullNav = isInFullNav();
        boolean apolloAllow = MapNavApollo.getMultiRouteEnable();
        boolean hasRoutes = !CollectionUtils.isEmpty(currentRoutes);
        boolean hasPassPoint = !CollectionUtils.isEmpty(navigation.getWayPoints());
        MR2Log.i("DiDiNavigationV2", "showMultiRouteCard source=" + source + ",isInFullNav=" + inFullNav
                + ",hasRoutes=" + hasRoutes + ",state=" + navStatusManager.getCurStateName() + ",isSendOffStatus=" + isSendOffStatus
                + ",apolloAllow=" + apolloAllow+",hasPassPoint=" + hasPassPoint);
    }

    @Override
    public void showRoadConditionView(boolean show) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: showRoadConditionView (" + show+ ")");
        if (navView == null) {
            return;
        }

        // As with the setting above, a missing view or holder silently drops the request.
        MapRoadConditionsHolder mapRoadConditionsHolder = navView.getMapRoadConditionsHolder();
        if (mapRoadConditionsHolder != null) {
            if (show) {
                mapRoadConditionsHolder.showRoadConditionView();
            } else {
                mapRoadConditionsHolder.hideRoadConditionView();
            }
        }

    }
}
