/*
 * Process-wide navigation facade that forwards the navigation calls to a replaceable engine held
 * in mOrderNavi, which starts as a DIDINavigation built on the application context. Listeners are
 * passed to the current engine and also kept in two local lists, so setDelegateNavi can register
 * them again on a replacement engine. With no engine present, boolean calls return false, getters
 * return null, strategyConvert returns -1 and several calls log an error. destroy and stopNavi
 * drop the engine, and calls take that no-engine path until a delegate is set.
 */
package com.fenrano.api.nav;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.fenrano.api.maps.DiMap;
import com.fenrano.api.maps.model.LatLng;
import com.fenrano.api.nav.core.DIDINavigation;
import com.fenrano.api.nav.enums.ViewMode;
import com.fenrano.api.nav.model.DMapCarInfo;
import com.fenrano.api.nav.model.DMapNaviPath;
import com.fenrano.api.nav.model.NaviPoi;
import com.fenrano.api.nav.utils.MR2Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 导航模块入口
 *
 * @see #getInstance(Context) 获取唯一实例
 * @see #addDMapNaviListener(DMapNaviListener) 接收导航逻辑相关回调
 */
@Keep
public class DMapNavi implements IDMapNavi {

    /**
     * Filled lazily by getInstance. It stays null if construction threw, so the next getInstance
     * call tries again.
     */
    public static DMapNavi sInstance;
    /**
     * Copy-on-write lists let setDelegateNavi iterate while listeners are added or removed on
     * other threads without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<ParallelRoadListener> parallelRoadListener = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<DMapNaviListener> dMapNaviListeners = new CopyOnWriteArrayList<>();
    /**
     * Current engine. It is null after destroy, stopNavi or setDelegateNavi(null), so every
     * forwarding method checks it first.
     */
    public IDMapNavi mOrderNavi;

    public DMapNavi(@NonNull Context context, @Nullable DiMap diMap) {
        mOrderNavi = new DIDINavigation(context, diMap);
    }


    /**
     * 获取导航对象，不支持多实例
     *
     * @param context 上下文，可以传 {@link android.app.Activity} 或者 {@link android.app.Application}
     * @return {@code DMapNavi} 实例，若出现内部异常这里会返回 Null
     */
    public static synchronized DMapNavi getInstance(@NonNull Context context) {
        try {
            if (sInstance == null) {
                // The application context keeps the singleton from holding the Activity a caller
                // might pass. No map is given to the engine on this path.
                sInstance = new DMapNavi(context.getApplicationContext(), null);
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }

        return sInstance;
    }

    @Override
    public void addDMapNaviListener(DMapNaviListener dMapNaviListener) {
        if (mOrderNavi != null) {
            mOrderNavi.addDMapNaviListener(dMapNaviListener);
        }
        // Only the local copy is deduplicated. The engine is handed the listener even if it is
        // already stored, while null and repeated listeners are kept out of the list, so a later
        // delegate swap registers each one once.
        if (dMapNaviListener != null && !dMapNaviListeners.contains(dMapNaviListener))
            dMapNaviListeners.add(dMapNaviListener);
    }

    @Override
    public void addParallelRoadListener(ParallelRoadListener listener) {
        if (mOrderNavi != null) {
            mOrderNavi.addParallelRoadListener(listener);
        }
        if (listener != null && !parallelRoadListener.contains(listener))
            parallelRoadListener.add(listener);
    }

    @Override
    public boolean calculateDriveRoute(List<LatLng> from, List<LatLng> to, int strategy) {
        if (mOrderNavi != null) {
            return mOrderNavi.calculateDriveRoute(from, to, strategy);
        }
        return false;
    }

    @Override
    public void changeViewMode(ViewMode mode) {
        if (mOrderNavi != null) {
            mOrderNavi.changeViewMode(mode);
        } else {
            MR2Log.e("DMapNavi", "changeViewMode OrderNavi is null");
        }
    }

    /**
     * 销毁引擎，释放内存
     */
    @Override
    public void destroy() {
        // The listener lists survive destroy, so a delegate set later still receives every
        // registered listener.
        if (mOrderNavi != null) {
            mOrderNavi.destroy();
            mOrderNavi = null;
        } else {
            MR2Log.e("DMapNavi", "destroy OrderNavi is null");
        }
    }

    @Nullable
    @Override
    public DMapNaviPath getNaviPath() {
        if (mOrderNavi != null) {
            return mOrderNavi.getNaviPath();
        }
        return null;
    }

    @Nullable
    @Override
    public LongSparseArray<DMapNaviPath> getNaviPaths() {
        if (mOrderNavi != null) {
            return mOrderNavi.getNaviPaths();
        }
        return null;
    }

    @Override
    public void removeDMapNaviListener(DMapNaviListener dMapNaviListener) {
        if (mOrderNavi != null) {
            mOrderNavi.removeDMapNaviListener(dMapNaviListener);
        }
        // Removed from the local list whether or not an engine exists, so a later setDelegateNavi
        // does not register it again.
        dMapNaviListeners.remove(dMapNaviListener);
    }

    @Override
    public void removeParallelRoadListener(ParallelRoadListener listener) {
        if (mOrderNavi != null) {
            mOrderNavi.removeParallelRoadListener(listener);
        }
        parallelRoadListener.remove(listener);
    }

    @Override
    public boolean selectRouteId(long routeId) {
        if (mOrderNavi != null) {
            return mOrderNavi.selectRouteId(routeId);
        }
        return false;
    }

    @Override
    public void setCarInfo(DMapCarInfo carInfo) {
        if (mOrderNavi != null) {
            mOrderNavi.setCarInfo(carInfo);
        }
    }

    /**
     * Swaps the engine and replays all stored listeners onto it, in list order. Passing null keeps
     * the listeners stored for the next delegate.
     */
    public void setDelegateNavi(@Nullable IDMapNavi delegate) {
        mOrderNavi = delegate;

        if (mOrderNavi != null) {
            for (DMapNaviListener mapNaviCallback : dMapNaviListeners)
                mOrderNavi.addDMapNaviListener(mapNaviCallback);

            for (ParallelRoadListener mapNaviCallback : parallelRoadListener)
                mOrderNavi.addParallelRoadListener(mapNaviCallback);
        }

    }

    @Override
    public boolean startNavi(int naviType) {
        if (mOrderNavi != null) {
            return mOrderNavi.startNavi(naviType);
        } else {
            MR2Log.e("DMapNavi", "startNavi OrderNavi is null");
        }
        return false;
    }

    /**
     * 停止导航
     */
    @Override
    public void stopNavi() {
        if (mOrderNavi != null) {
            mOrderNavi.stopNavi();
            mOrderNavi.destroy();
            // Stopping also destroys and drops the engine, so startNavi returns false afterwards
            // until a new delegate is set.
            mOrderNavi = null;
        } else {
            MR2Log.e("DMapNavi", "stopNavi OrderNavi is null");
        }
    }

    @Override
    public int strategyConvert(boolean highway, boolean iscost, boolean avoidcost,
                               boolean fastestTime, boolean masterTs, boolean avoidRestricted, boolean realTs) {
        if (mOrderNavi != null) {
            return mOrderNavi.strategyConvert(highway, iscost, avoidcost, fastestTime, masterTs, avoidRestricted, realTs);
        }
        // -1 is returned when no engine is available to convert the flags.
        return -1;
    }

    @Override
    public void switchParallelRoad(int switchType) {
        if (mOrderNavi != null) {
            mOrderNavi.switchParallelRoad(switchType);
        } else {
            MR2Log.e("DMapNavi", "switchParallelRoad OrderNavi is null");
        }
    }

    @Override
    public boolean calculateDriveRoute(List<LatLng> from, List<LatLng> to, List<LatLng> way, int strategy) {
        if (mOrderNavi != null) {
            return mOrderNavi.calculateDriveRoute(from, to, way, strategy);
        }
        return false;
    }

    @Override
    public boolean calculateDriveRoute(NaviPoi startPoint, NaviPoi endPoint, List<NaviPoi> wayPointList, int strategy) {
        if (mOrderNavi != null) {
            return mOrderNavi.calculateDriveRoute(startPoint, endPoint, wayPointList, strategy);
        }
        return false;
    }

    @Override
    public String getSDKVersion() {
        // Answers with this facade's own fixed string instead of asking the engine.
        return "0.0.0.61";
    }
}
