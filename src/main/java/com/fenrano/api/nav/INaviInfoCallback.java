/*
 * Callbacks for the route page launched by DMapNaviPage. They cover calculation results,
 * navigation start, arrival, location, voice text, and display or strategy changes. DMapNaviPage
 * stores the instance passed to showRouteActivity, hands it out through getCallback and drops it
 * when the route activity is destroyed.
 */
package com.fenrano.api.nav;

import com.fenrano.api.nav.model.DMapNaviLocation;
import com.fenrano.api.nav.model.DMapServiceAreaInfo;

public interface INaviInfoCallback {

    void onArriveDestination();

    void onArrivedWayPoint(int index);

    void onBroadcastModeChanged(int mode);

    void onCalculateRouteFailure(int errorCode);

    /**
     * 试算完成回调，返回路线 id
     */
    void onCalculateRouteSuccess(int[] routeIDs);

    void onDayAndNightModeChanged(int mode);

    void onExitPage();

    void onGetNavigationText(String text);

    void onInitNaviFailure();

    void onLocationChange(DMapNaviLocation location);

    void onMapTypeChanged(int mapType);

    void onNaviDirectionChanged(int direction);

    void onReCalculateRoute(int type);

    void onServiceAreaUpdate(DMapServiceAreaInfo[] areaInfos);

    void onStartNavi(int type);

    void onStrategyChanged(int strategy);
}
