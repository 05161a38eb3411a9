/*
 * Decides when the road-conditions bar is visible and how tall it is, and feeds it data computed
 * by MapRoadConditionsDataHandler. Navigation events set flags such as isStartNavi, isTrafficReady
 * and isOnFullView, and most of these changes run onStatusChanged. That method shows the view only
 * when every condition allows it and hides it otherwise. Route selection and traffic results go
 * through the handler, and car progress is corrected there with the driven distance from
 * OuterDataListener before it reaches the view. startNavi supplies that listener, and stopNavi and
 * onDestroy reset the state.
 */
package com.didi.nav.sdk.common.widget.roadcondition;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.fenrano.api.TrafficEventInfo2;

import java.util.List;

/**
 * 实时路况条
 */
public class MapRoadConditionsHolder {
    public static final String TAG = "lcyMRCHolder";
    /**
     * Created in the constructor; its route and driven distance are shared by all position,
     * traffic and icon updates.
     */
    public MapRoadConditionsDataHandler mMapRoadConditionsModel;

    /**
     * Holds either zoombackHeight or mjoBtnHeight, switched by outMjo and inMjo, and is subtracted
     * from the available height in show().
     */
    public int bottomBtnHeight;

    public int maxHeight;
    /**
     * Extra height taken off the bar after show() works out its size.
     */
    public int reduceHeight;
    //是否是灰色小车，true就说明是灰色
    public boolean bGray;
    //是否处于操作态
    public boolean isOnOperation;
    //是否处于全览
    public boolean isOnFullView;
    //是否显示路口放大图
    public boolean isOnShowCrossingEnlargement;
    //设置中心打开实时路况条
    public boolean isSettingAllowShow;
    public boolean isStartNavi;
    //路况数据是否已就绪
    public boolean isTrafficReady;

    public int zoombackHeight;
    public int mjoBtnHeight;
    public OuterDataListener mOuterDataListener;
    public IMapRoadConditionsView mRoadConditionsView;
    //语音助手模式
    public boolean isVoiceAssistMode;

    /**
     * 导航时由外部提供的数据
     */
    public interface OuterDataListener {
        /**
         * 获取已行驶的距离
         */
        float getDrivedDistance();
        /**
         * 给出当前对地图可视区域底部缩小边界的高度
         */
        int getEdgependdingHeight();
        /**
         * 是否横屏
         */
        boolean isLandscape();
    }

    public MapRoadConditionsHolder(IMapRoadConditionsView view) {
        mMapRoadConditionsModel = new MapRoadConditionsDataHandler();
        mRoadConditionsView = view;
        // The view must be non-null here because it is used directly to get the context; later
        // methods check it for null.
        zoombackHeight = UtilsFunction.dip(mRoadConditionsView.getAppContext(), 52.0f);
        mjoBtnHeight = UtilsFunction.dip(mRoadConditionsView.getAppContext(), 73);
        bottomBtnHeight = zoombackHeight;
        maxHeight = (int)mRoadConditionsView.getAppContext().getResources().getDimension(R.dimen.nav_road_contitions_maxheight);
        // Starts hidden; it appears only after onStatusChanged finds every condition met.
        hideRoadConditionView();
        MR2Log.i(TAG, "init MapRoadConditionsHolder, zoombackHeight:" + zoombackHeight + ", maxHeight:" + maxHeight);
    }

    /**
     * 改变车标是否置灰
     */
    public void changeVehicleGray(boolean bGray) {
        this.bGray = bGray;
        MR2Log.i(TAG, "changeVehicleGray bGray");
        if(mRoadConditionsView != null) {
            mRoadConditionsView.onCarGray(this.bGray);
        }
    }

    public void hideRoadConditionView() {
        if (mRoadConditionsView != null) {
            mRoadConditionsView.hide();
        }
    }

    /**
     * Posts the last car position, then restores the zoom-back button height and recomputes
     * visibility, which may resize the bar.
     */
    public void outMjo() {
        if (mRoadConditionsView != null) {
            mRoadConditionsView.postLastCarPosition();
        }

        bottomBtnHeight = zoombackHeight;
        onStatusChanged("outMjo");
    }

    public void inMjo() {
        if (mRoadConditionsView != null) {
            mRoadConditionsView.postLastCarPosition();
        }

        bottomBtnHeight = mjoBtnHeight;
        onStatusChanged("inMjo");
    }

    /**
     * 点击大图后退出路口放大图状态
     */
    public void onBigViewClicked() {
        isOnShowCrossingEnlargement = false;
        onStatusChanged("onBigViewClicked");
    }
    /**
     * 车辆位置变化
     * percent为当前路线上的行驶比例
     */
    public void onCarPositionChange(int currentRouteIndex, int totalRouteNum, float percent) {
        if (mRoadConditionsView == null) {
            return;
        }
        // Without a listener the driven distance is 0, so the handler returns percent unchanged.
        percent = mMapRoadConditionsModel.getActuelyPercent(percent,
                mOuterDataListener != null ? mOuterDataListener.getDrivedDistance() : 0);
        // Negative values are not passed to the view.
        if (percent < 0) {
            return;
        }

        mRoadConditionsView.onCarPositionChange(percent);

    }


    /**
     * Clears the handler's route but does not run onStatusChanged; once the listener is null,
     * later position updates pass a driven distance of 0.
     */
    public void onDestroy() {
        MR2Log.i(TAG, "onDestroy()");
        isStartNavi = false;
        if (mMapRoadConditionsModel != null) {
            mMapRoadConditionsModel.clear();
        }
        if (mRoadConditionsView != null) {
            mRoadConditionsView.destory();
        }
        mOuterDataListener = null;
    }
    /**
     * 地图进入全览
     */
    public void onFullView() {
        isOnFullView = true;
        onStatusChanged("onFullView");
    }

    public void onGpsSignalLow(boolean bLow) {
        changeVehicleGray(bLow);
    }

    /**
     * 进入/退出操作态
     */
    public void onOperation(boolean b) {
        isOnOperation = b;
        onStatusChanged("onOperation");
    }

    public void onReceiveSettingsChanged() {
        onStatusChanged("onReceiveSettingsChanged");
    }

    /**
     * 更新底部减去的高度
     */
    public void onReduceHeightChanged(int heght) {
        // Only a real change triggers a recompute, so repeated equal values do not resize the bar.
        if (reduceHeight != heght) {
            reduceHeight = heght;
            onStatusChanged("onReduceHeightChanged-" + reduceHeight);
        }
    }

    /**
     * 重置操作态和全览态
     */
    public void onResetState() {
        isOnOperation = false;
        isOnFullView = false;
        onStatusChanged("onResetState");
    }

    public void onSizeChanged() {
        if(mRoadConditionsView != null) {
            onStatusChanged("onSizeChanged");
        }
    }
    /**
     * 交通事件信息改变时刷新路况条上的交通事件图标
     */
    public void onTrafficEventListChanged(List<TrafficEventInfo2> list, String s) {
        // A null or empty list clears the icons by passing null to the view; the handler also
        // returns null when no route is selected.
        if (list != null && list.size() > 0) {
            MR2Log.i(TAG, "onTrafficEventListChanged,s:" + s + ", show trafficIcon:" + list.size());
            if(mRoadConditionsView != null) {
                mRoadConditionsView.updateTrafficIcons(mMapRoadConditionsModel.getTrafficIconPosScale(list));
            }
        } else {
            MR2Log.i(TAG, "onTrafficEventListChanged,s:" + s + ", hide trafficIcon");
            if(mRoadConditionsView != null) {
                mRoadConditionsView.updateTrafficIcons(null);
            }
        }
    }

    public void onVoiceAssistModeChange(boolean mode) {
        isVoiceAssistMode = mode;
        onStatusChanged("onVoiceAssistModeChange");
    }
    /**
     * 更换路线，路线数据变化时刷新车辆位置
     */
    public void selectRoute(String routeId, List<LatLng> pathPoint) {
        if (mMapRoadConditionsModel.selectRoute(routeId, pathPoint)) {
            // Recomputes the car position with percent 0, so the handler records the whole driven
            // distance as driven before this route. For example, 1500 driven on a route 1000 long
            // puts the car at 1500/2500 = 0.6.
            onCarPositionChange(0, 0, 0);
        }
    }

    /**
     * 根据各状态决定显示或隐藏实时路况条
     */
    private void onStatusChanged(String s) {
        String newMsg = "source:" + s + ", set:" + isSettingAllowShow + ", start:" + isStartNavi
                + ", traffOk:" + isTrafficReady + ", crossing:" + isOnShowCrossingEnlargement + ", operation:" + isOnOperation
                + ", fullView:" + isOnFullView + ", isvoas:" + isVoiceAssistMode;
        // All seven flags must agree: enabled in settings, navigating and traffic ready, and not
        // in operation, full view, voice assist or crossing enlargement mode.
        if (isSettingAllowShow && isStartNavi && isTrafficReady &&  !isOnOperation
                && !isOnFullView && !isVoiceAssistMode && !isOnShowCrossingEnlargement) {
            if(mRoadConditionsView != null) {
                newMsg += show();
            } else {
                newMsg += ", mRoadConditionsView == null";
            }
        } else {
            newMsg += ", hide";
            hideRoadConditionView();
        }
        MR2Log.i(TAG, newMsg);
    }
    /**
     * 路况色块计算完成后更新路况条
     */
    private void onTrafficCalculated(List<MapRoadConditionsDataHandler.ColorBlock> colorBlocks) {
        if(colorBlocks == null) {
            return;
        }
        // A null result leaves isTrafficReady unchanged, so a rejected traffic update does not
        // make the bar show.
        isTrafficReady = true;
        if(mRoadConditionsView != null) {
            // The view gets the blocks before visibility is recomputed, so the bar already has
            // data when it is shown.
            mRoadConditionsView.onTrafficGetFinish(colorBlocks);
        }
        onStatusChanged("onTrafficCalculated");
    }

    /**
     * 通过判断地图底部APP区域的高度，以及实时路况最大高度，最终确定实时路况的高度
     */
    private String show() {
        String msg;
        // In landscape or without a listener, no resize happens and the bar keeps its previous
        // height.
        if (mOuterDataListener != null && !mOuterDataListener.isLandscape()) {
            int eHeight = mOuterDataListener.getEdgependdingHeight();
            //去掉底部按钮后的可用高度
            int availableHeight = eHeight - bottomBtnHeight;
            int height = maxHeight;
            // Example with maxHeight 600 and bottomBtnHeight 150: eHeight 1000 gives
            // availableHeight 850, which is above 600, so 80% of 1000 = 800 is used; eHeight 700
            // gives availableHeight 550, which is used directly.
            if(availableHeight <= height) {
                height = availableHeight;
            } else {
                //80%
                int tmpHeight = (int)(eHeight * 0.8f);
                if(tmpHeight >= height) {
                    height = tmpHeight;
                }
            }

            //设置实时路况的高度
            int newHeight = (height > availableHeight ? availableHeight : height) - reduceHeight;
            mRoadConditionsView.resizeHeight(newHeight);
            msg = ",show,eding:" + eHeight + ", aH:" + availableHeight + ", mH:" + maxHeight + ", nH:" + newHeight;
        } else {
            msg = ",show," + "mOuterDataListener == null";
        }
        mRoadConditionsView.show();
        return msg;
    }

    /**
     * 开始导航
     */
    public void startNavi(OuterDataListener listener) {
        mOuterDataListener = listener;
        isStartNavi = true;
        onStatusChanged("startNavi");
    }

    public void stopNavi() {
        MR2Log.i(TAG, "stopNavi()");
        // outMjo runs while isStartNavi is still true, so its recompute may still show the bar;
        // the second recompute, after the flags are cleared, hides it.
        outMjo();
        isStartNavi = false;
        isOnFullView = false;
        isOnOperation = false;
        isTrafficReady = false;
        isOnShowCrossingEnlargement = false;
        onStatusChanged("stopNavi");
        if (mMapRoadConditionsModel != null) {
            // Also resets the handler's earlier driven distance so the next navigation starts from
            // 0.
            mMapRoadConditionsModel.stopNavi();
        }
    }

    public void setNavigationPresenter(DiDiNavigationContract.INavigationPresenter presenter) {
        if(mRoadConditionsView != null) {
            mRoadConditionsView.setNavigationPresenter(presenter);
        }
    }

    /**
     * 是否允许设置中允许实时路况条的显示
     *
     * @param show 是否允许路况条显示
     */
    public void setRoadConditionsSettingShow(boolean show) {
        isSettingAllowShow = show;
        onStatusChanged("Setting");
    }

    public void setShowBigMode(boolean b) {
        isOnShowCrossingEnlargement = b;
        onStatusChanged("setShowBigMode");
    }

    /**
     * 根据当前状态刷新实时路况条的显示
     */
    public void showRoadConditionView() {
        if(mRoadConditionsView != null) {
            onStatusChanged("showRoadConditionView");
        }
    }
    /**
     * 收到路况数据后计算路况色块并刷新
     */
    public void trafficGetFinish(NavigationTrafficResult navigationTrafficResult) {
        List<MapRoadConditionsDataHandler.ColorBlock> colorBlocks = mMapRoadConditionsModel.requestCalcTraffic(navigationTrafficResult);
        // A null list from the handler, for example for another route id, is ignored by
        // onTrafficCalculated.
        onTrafficCalculated(colorBlocks);
    }

}
