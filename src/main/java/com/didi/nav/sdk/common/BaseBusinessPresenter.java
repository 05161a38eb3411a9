/*
 * Base for business presenters whose start step takes parameters of type T. performStart and
 * performStop guard the cycle field so repeated calls only log. Starting registers this object as
 * a high-frequency location listener and then calls onStart. Stopping calls onStop and then
 * unregisters. Every other method is an empty or neutral default for subclasses to override: the
 * marker getters return null and the simulated-navigation queries return false.
 */
package com.didi.nav.sdk.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.map.outer.map.DidiMap;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.fenrano.api.ControlledMarker;
import com.fenrano.api.DidiLocation;
import com.fenrano.api.LocationCallback;
import com.fenrano.api.LocationError;
import com.fenrano.api.LocationRequest;

/**
 * 业务层的得继承该基础
 **/
public abstract class BaseBusinessPresenter<T> extends BasePresenter implements LocationCallback {

    public static final String TAG = "BaseBusinessPresenter";
    /**
     * These two constants are the only values cycle takes; it starts at STOP.
     */
    public static final int START = 0;
    public static final int STOP = 1;

    //当前是否启用
    public int cycle = STOP;

    public BaseBusinessPresenter(Context context) {
        super(context);
    }

    //默认边距
    public static final int MARGIN_DEFAULT = 100;

    /**
     * 根据Params启用
     */
    public void performStart(@NonNull T params) {
        // A second start without a stop in between only logs, so the listener is registered once
        // per start/stop pair.
        if (cycle != START) {
            cycle = START;
            // Registration comes before onStart, so the subclass start logic runs with the
            // listener already in place.
            UtilsFunction.registerDidiLocationListener(context, LocationRequest.Frequency.HIGH_FREQUENCY, this);
            onStart(params);
            MR2Log.i(TAG, this + " performStart");
        } else {
            MR2Log.i(TAG, this + " performStart but is already start");
        }
    }

    /**
     * 关闭
     */
    public void performStop() {
        if (cycle != STOP) {
            // cycle changes before onStop runs, so a nested performStop made from onStop only
            // logs.
            cycle = STOP;
            onStop();
            UtilsFunction.unRegisterDidiLocationListener(context, this);
            MR2Log.i(TAG, this + " performStop");
        } else {
            MR2Log.i(TAG, this + " performStop but is already stop");
        }
    }

    /**
     * 允许子类去具体实现启动逻辑，参数params由调用的父控制
     */
    public abstract void onStart(@NonNull T params);

    /**
     * 允许子类去具体实现开闭逻辑
     */
    public abstract void onStop();

    /**
     * 其他模块发送的内部事件
     *
     * @param event 事件
     */
    public void onInnerEvent(@NonNull IBaseEvent event) {
    }

    @Override
    public void onLocationChanged(DidiLocation location) {

    }

    @Override
    public void onStatusUpdate(String provider, int status, String msg) {

    }

    @Override
    public void onLocationError(int errno, LocationError error) {

    }

    // 终点Marker
    public ControlledMarker getEndMarker() {
        // Callers must handle null, because subclasses that do not override this method have no
        // marker.
        return null;
    }

    // 起点Marker
    public ControlledMarker getStartMarker() {
        return null;
    }

    // 车位Marker
    public ControlledMarker getCarMarker() {
        return null;
    }

    public void setDidiMap(DidiMap mDidiMap) {
    }

    public void onViewDestroy() {

    }

    public void zoomToSpan() {

    }

    /**
     * 动态控制 infoWindow的切换;
     */
    public void setInfoWindowAdapter(DidiMap.MultiPositionInfoWindowLocatorAdapter multiPositionInfoWindowLocatorAdapter) {

    }

    /**
     * 控制定位 infoWindow 是否显示
     */
    public void setLocatorInfoWindowShow(boolean show) {
    }

    public void updateNaviMode(int naviMode) {
    }

    public void judgeNeedCacheSimulateLocation() {

    }

    public void unBindView(String viewId) {

    }

    public void destroyView() {

    }

    /**
     * 是否为模拟导航
     */
    public boolean isSimulateNavi() {
        // This default returns false, so callers treat the presenter as not simulating unless a
        // subclass overrides it.
        return false;
    }

    /**
     * 开启模拟导航
     */
    public boolean startSimulateNavi() {
        // This default returns false, meaning simulation did not start.
        return false;
    }

    /**
     * 关闭模拟导航
     */
    public void stopSimulateNavi() {

    }

    public void setSimulateLNaviSpeed(double simulateLNaviSpeed) {

    }
}
