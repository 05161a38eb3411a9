/*
 * Contract for a navigation engine. It covers listener registration, route calculation from
 * coordinate lists or NaviPoi with an int strategy, route selection, navigation start and stop,
 * view and parallel-road control, and teardown. DMapNavi implements it as a forwarding facade, and
 * any other implementation can become its engine through setDelegateNavi.
 */
package com.fenrano.api.nav;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.fenrano.api.maps.model.LatLng;
import com.fenrano.api.nav.enums.ViewMode;
import com.fenrano.api.nav.model.DMapCarInfo;
import com.fenrano.api.nav.model.DMapNaviPath;
import com.fenrano.api.nav.model.NaviPoi;

import java.util.List;

/**
 * 导航引擎接口
 */
@Keep
public interface IDMapNavi {

    void addDMapNaviListener(DMapNaviListener listener);

    void addParallelRoadListener(ParallelRoadListener listener);

    /**
     * 算路
     *
     * @param from     起点
     * @param to       终点
     * @param strategy 算路策略
     * @return 是否成功发起算路
     */
    boolean calculateDriveRoute(List<LatLng> from, List<LatLng> to, int strategy);

    void changeViewMode(ViewMode mode);

    void destroy();

    @Nullable
    DMapNaviPath getNaviPath();

    @Nullable
    LongSparseArray<DMapNaviPath> getNaviPaths();

    /**
     * Used by implementations that do not report their own version. DMapNavi overrides it.
     */
    default String getSDKVersion() {
        return "";
    }

    void removeDMapNaviListener(DMapNaviListener listener);

    void removeParallelRoadListener(ParallelRoadListener listener);

    /**
     * routeId is a long, the same key type as the LongSparseArray returned by getNaviPaths.
     */
    boolean selectRouteId(long routeId);

    void setCarInfo(DMapCarInfo carInfo);

    boolean startNavi(int naviType);

    void stopNavi();

    int strategyConvert(boolean highway, boolean iscost, boolean avoidcost,
                        boolean fastestTime, boolean masterTs, boolean avoidRestricted, boolean realTs);

    void switchParallelRoad(int switchType);

    boolean calculateDriveRoute(List<LatLng> from, List<LatLng> to, List<LatLng> way, int strategy);

    boolean calculateDriveRoute(NaviPoi startPoint, NaviPoi endPoint, List<NaviPoi> wayPointList, int strategy);

}
