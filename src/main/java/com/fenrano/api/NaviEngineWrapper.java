/*
 * Wraps a NaviEngine2 built in the constructor and forwards most calls to it, falling back to
 * null, -1, 0, false, an empty list or NG_RET_FAIL when the engine or a required argument is null.
 * The wrapper keeps its own state (route listener, route params, current route, location source,
 * crossing-picture flag). It exposes the listener, the flag and a GPS provider to the engine
 * through engineCallback, which the engine receives at initialize. Incoming fixes go from
 * onLocationChanged to the RealGpsProvider, which exists only after the engine has asked for it
 * through getGpsProvider.
 */
package com.fenrano.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.swig.swig_hawiinav_didiConstants;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;

import java.util.ArrayList;
import java.util.List;

public class NaviEngineWrapper implements NaviEngine {

    /**
     * Read by the engine through engineCallback on each request, so setRouteListener takes effect
     * without registering anything again.
     */
    public NavigationEventListener routeListener = null;
    /**
     * Kept here so startNaviWithRoute can hand it to the engine again after restarting navigation.
     */
    public ResultHandler routeParams = null;


    /**
     * Tracked only on this side: set by changeNavRoute, setCurrentRoute and startNaviWithRoute,
     * cleared by stopNavi, and left alone by setRoute and switchRoute; getPlannedRoute asks the
     * engine instead, so the two can differ.
     */
    public RouteDetail currentRoute = null;
    public LocationProvider locationSource = null;
    /**
     * Created lazily by getGpsProvider; until then onLocationChanged only logs and drops fixes.
     */
    public RealGpsProvider realGpsProvider = null;

    public boolean crossingEnlargePictureEnable = false; //是否支持路口放大图

    @NonNull
    public final NaviEngine2 naviEngine;

    /**
     * Reads the wrapper's fields at call time rather than copying them, so later setter calls are
     * seen by the engine.
     */
    public final EngineCallback engineCallback = new EngineCallback() {

        @Override
        public NavigationEventListener getRouteListener() {
            return routeListener;
        }

        @Override
        public boolean isCrossingEnlargePictureEnabled() {
            return crossingEnlargePictureEnable;
        }

        @Override
        public ExtraResult getGpsProvider() {
            // One provider is created and then reused, so every call returns the same instance.
            if (null == realGpsProvider) {
                realGpsProvider = new RealGpsProvider();
            }
            // The source is pushed on each call, so one set later through
            // setLocationSourceInstance is picked up here; a null source leaves the provider's
            // earlier one in place.
            if (null != locationSource) {
                realGpsProvider.setLocationSource(locationSource);
            }
            return realGpsProvider;
        }


    };

    /**
     * Field initializers have already run, so routeParams is still null here; the engine gets real
     * params through setRouteParams or startNaviWithRoute.
     */
    public NaviEngineWrapper(Context context) {
        naviEngine = new NaviEngine2();
        naviEngine.initialize(engineCallback, context);
        naviEngine.setRouteParams(routeParams);
    }

    @Override
    public MapLocation getNaviInfoAt(long index) {
        if (naviEngine != null) {
            return naviEngine.getNaviInfoAt(index);
        }
        return null;
    }


    /**
     * 切换到某一种道路环境
     */
    @Override
    public void SwitchToRoadType(int t, int t2) {
        if (null != naviEngine) {
            naviEngine.SwitchToRoadType(t, t2);
        }
    }

    @Override
    public List<ReasonForUnreasonableRouteIconParam> getUnreasonableRouteIconParams(String bitmapSetFileFilePath) {
        if (null != naviEngine) {
            return naviEngine.getUnreasonableRouteIconParams(bitmapSetFileFilePath);
        }
        return new ArrayList<>();
    }


    /**
     * 获取当前位置的road。
     */
    public String getRouteTextAt(long distance) {
        if (null == naviEngine) {
            return null;
        }
        return naviEngine.getRoadName(distance);
    }


    /**
     * 切换导航中的方案
     *
     * @param rt 目标切换方案
     */
    @Override
    public void changeNavRoute(RouteDetail rt) {
        // A null route is ignored and currentRoute keeps its old value.
        if (null == rt) {
            return;
        }
        if (null == naviEngine) {
            return;
        }

        currentRoute = rt;
        naviEngine.changeNavRoute(rt);
    }

    @Override
    public void setCurrentRoute(RouteDetail route) {
        currentRoute = route;
    }

    @Override
    public String getNaviContext() {
        return naviEngine.getNaviContext();
    }

    @Override
    public int getRecentlyPassedIndex() {
        if (naviEngine != null) {
            return naviEngine.getRecentlyPassedIndex();
        } else {
            return -1;
        }
    }

    @Override
    public NaviQuery getNaviGuide() {
        if (naviEngine != null) {
            return naviEngine.getNaviGuide();
        }
        return null;
    }

    @Override
    public void startNavi() {
        // Any exception from the engine's start is reported through CrashReporter and swallowed,
        // so the caller gets no sign of failure.
        try {
            if (null != naviEngine) {
                naviEngine.startNavi();
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }

    @Override
    public void pauseNavi() {
        if (null != naviEngine) {
            naviEngine.pauseNavi();
        }
    }

    @Override
    public boolean isNavigating() {
        if (naviEngine != null) {
            return naviEngine.isNavigating();
        }
        return false;
    }

    @Override
    public RouteDetail getCurrentRoute() {
        return currentRoute;
    }

    @Override
    public RouteDetail getPlannedRoute() {
        return naviEngine.getPlannedRoute();
    }

    @Override
    public void onLocationChanged(LocationInfo loc, int errCode, String errInfo) {
        // Fixes that arrive before the engine has requested a GPS provider are logged and dropped.
        if (null != realGpsProvider) {
            realGpsProvider.onLocationChanged(loc, errCode, errInfo);
        } else {
            HWLog.i("hw", "realGpsProvider == null");
        }
    }

    /**
     * 设置是否支持路口放大图
     *
     * @param enable 是否支持路口放大图
     */
    @Override
    public void setCrossingEnlargePictureEnable(boolean enable) {
        // Only stored; the engine reads it through isCrossingEnlargePictureEnabled on
        // engineCallback.
        crossingEnlargePictureEnable = enable;
    }


    @Override
    public void setNeedIncreasePlayPriority(boolean needIncreasePlayPriority) {
        if (null != naviEngine) {
            naviEngine.setNeedIncreasePlayPriority(needIncreasePlayPriority);
        }
    }

    /**
     * 设置途经点导航模式
     *
     * @param passPointNavMode 途经点模式
     */
    @Override
    public void setPassPointNavMode(int passPointNavMode) {
        if (null != naviEngine) {
            naviEngine.setPassPointNavMode(passPointNavMode);
        }
    }

    /**
     * 停止导航，并清除当前路线
     */
    @Override
    public void stopNavi() {

        // currentRoute is cleared only after the engine has been stopped.
        if (null == naviEngine) {
            return;
        }
        naviEngine.stopNav();
        currentRoute = null;
    }

    @Override
    public void transRouteSelectBroadcast(String road) {
        if (naviEngine != null) {
            naviEngine.transRouteSelectBroadcast(road);
        }
    }

    @Override
    public int getRouteIndexAt(long distance) {
        if (naviEngine != null) {
            return naviEngine.getRouteIndexAt(distance);
        }

        return 0;
    }


    @Override
    public void startNaviWithRoute(RouteDetail rt) {
        // Failures here are reported through NaviStatLogger and the method returns without
        // throwing.
        if (null == rt) {
            NaviStatLogger.reportNavStartFail("NavigationEngineWrapper:rt == null");
            return;
        }

        if (null == naviEngine) {
            NaviStatLogger.reportNavStartFail("NavigationEngineWrapper:this.naviEnginer == null");
            return;
        }
        // Any running navigation is stopped first, then the route is recorded, navigation started,
        // and the stored routeParams applied to the engine again.
        naviEngine.stopNav();
        currentRoute = rt;
        naviEngine.startNaviWithRoute(rt, false);
        naviEngine.setRouteParams(routeParams);

    }

    @Override
    public int setRoute(RouteDetail rt) {
        // Unlike changeNavRoute, this passes the engine's own return code through and does not
        // update currentRoute.
        if (null == rt) {
            return swig_hawiinav_didiConstants.NG_RET_FAIL;
        }
        if (null == naviEngine) {
            return swig_hawiinav_didiConstants.NG_RET_FAIL;
        }

        return naviEngine.setRoute(rt);
    }

    /**
     * Only this method synchronizes on the wrapper, so concurrent switchRoute calls are serialized
     * with each other but not with any other call.
     */
    @Override
    public synchronized boolean switchRoute(RouteDetail rt, boolean isCheck, int aDouble) {
        if (naviEngine != null) {
            return naviEngine.switchRoute(rt, isCheck, aDouble);
        }
        return false;
    }

    /**
     * 发送自定义数据给导航引擎
     */
    @Override
    public void sendRawData(String modulename, byte[] dataBytes, long length) {
        if (null == naviEngine) {
            return;
        }
        naviEngine.sendRawData(modulename, dataBytes, length);
    }

    @Override
    public void setRouteListener(NavigationEventListener listener) {
        routeListener = listener;
    }

    @Override
    public void setRouteParams(ResultHandler rp) {
        // Stored as well as forwarded, so startNaviWithRoute can reapply it after a restart.
        routeParams = rp;
        if (naviEngine != null) {
            naviEngine.setRouteParams(rp);
        }

    }

    @Override
    public void setOption(int option, Object value) {
        if (naviEngine != null) {
            naviEngine.setOption(option, value);
        }
    }

    @Override
    public void setLocationSourceInstance(LocationProvider locProxy) {
        // Only stored; it reaches the GPS provider the next time the engine calls getGpsProvider.
        locationSource = locProxy;
    }

    /**
     * 设置导航事件监听
     *
     * @param walkNavEventListener 导航事件监听
     */
    @Override
    public void setEventListener(com.fenrano.api.NavListener walkNavEventListener) {
        // Passed straight to the engine, unlike the route listener, which stays in this wrapper
        // and is read through engineCallback.
        if (null != naviEngine) {
            naviEngine.setEventListener(walkNavEventListener);
        }
    }

    /**
     * 设置引导Listener
     *
     * @param wtNavigatingListener 导航过程中一些关键事件的回调
     */
    @Override
    public void setGuideListener(@NonNull NavState2 wtNavigatingListener) {
        if (null != naviEngine) {
            naviEngine.setGuideListener(wtNavigatingListener);
        }
    }


}
