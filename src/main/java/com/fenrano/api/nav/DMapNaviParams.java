/*
 * Mutable request for the route page that holds start, end and waypoints as NaviPoi, plus
 * strategy, mode, traffic, voice, multi-route and car options. Constructors wrap each given Poi in
 * a NaviPoi and skip null ones. Setters return this so calls can be chained. DMapNaviPage reads
 * the object to fill the Intent for DMapRouteActivity.
 */
package com.fenrano.api.nav;

import androidx.annotation.Nullable;

import com.fenrano.api.maps.model.Poi;
import com.fenrano.api.nav.model.DMapCarInfo;
import com.fenrano.api.nav.model.NaviPoi;

import java.util.ArrayList;
import java.util.List;

public class DMapNaviParams {
    /**
     * getWays returns this list directly, so callers edit the same list. It is never null and
     * stays empty when no waypoints were given.
     */
    public final ArrayList<NaviPoi> wayPoints = new ArrayList<>();
    @Nullable
    public NaviPoi start;
    @Nullable
    public NaviPoi end;
    public DMapNaviType mType = DMapNaviType.DRIVER;
    /**
     * Read by getNaviMode. It is separate from mType, which getNaviType returns.
     */
    public int mNaviType = 1;
    /**
     * Stays -1 unless setRouteStrategy is called. DMapNaviPage forwards it as the strategy extra.
     */
    public int mRouteStrategy = -1;
    public boolean isTrafficEnabled = false;
    public boolean isUseInnerVoice = true;
    public boolean isMultipleRouteNaviMode = true;
    @Nullable
    public DMapCarInfo carInfo;

    public DMapNaviParams() {
        // Chains to the end-only constructor with null, so both points start unset and the
        // waypoint list starts empty.
        this(null);
    }

    public DMapNaviParams(@Nullable Poi end) {
        this(null, null, end);
    }

    /**
     * A null waypoint list leaves wayPoints empty. Otherwise elements are wrapped in order, so [A,
     * B] becomes a NaviPoi for A followed by one for B.
     */
    public DMapNaviParams(@Nullable Poi start, @Nullable List<Poi> waypoints, @Nullable Poi end) {
        if (start != null) {
            this.start = new NaviPoi(start);
        }
        if (waypoints != null) {
            for (Poi poi : waypoints) {
                wayPoints.add(new NaviPoi(poi));
            }
        }
        if (end != null) {
            this.end = new NaviPoi(end);
        }
    }

    @Nullable
    public DMapCarInfo getCarInfo() {
        return carInfo;
    }

    public DMapNaviParams setCarInfo(DMapCarInfo carInfo) {
        this.carInfo = carInfo;
        return this;
    }

    @Nullable
    public NaviPoi getEnd() {
        return end;
    }

    /**
     * 获取是否使用了内置 TTS
     *
     * @return - true:使用内置 TTS 播报
     */
    public boolean getIsUseInnerVoice() {
        return isUseInnerVoice;
    }

    public int getNaviMode() {
        return mNaviType;
    }

    public DMapNaviType getNaviType() {
        return mType;
    }

    public int getRouteStrategy() {
        return mRouteStrategy;
    }

    @Nullable
    public NaviPoi getStart() {
        return start;
    }

    public ArrayList<NaviPoi> getWays() {
        return wayPoints;
    }

    public boolean isMultipleRouteNaviMode() {
        return isMultipleRouteNaviMode;
    }

    public boolean isTrafficEnabled() {
        return isTrafficEnabled;
    }

    /**
     * 设置多路线导航方式
     *
     * @param isMultipleRouteNaviMode true为多路线导航模式,false为单路线导航模式
     * @return {@link DMapNaviParams}
     */
    public DMapNaviParams setMultipleRouteNaviMode(boolean isMultipleRouteNaviMode) {
        this.isMultipleRouteNaviMode = isMultipleRouteNaviMode;
        return this;
    }

    /**
     * 设置导航模式，默认1
     *
     * @param naviMode 导航模式
     * @return {@link DMapNaviParams}
     */
    public DMapNaviParams setNaviMode(int naviMode) {
        this.mNaviType = naviMode;
        return this;
    }

    /**
     * 设置导航策略，默认 -1
     *
     * @param strategy 导航策略
     * @return {@link DMapNaviParams}
     */
    public DMapNaviParams setRouteStrategy(int strategy) {
        this.mRouteStrategy = strategy;
        return this;
    }

    public DMapNaviParams setTrafficEnabled(boolean enabled) {
        isTrafficEnabled = enabled;
        return this;
    }

    /**
     * 设置是否使用内置 TTS 播报，默认为 true
     *
     * @param useInnerVoice - true:默认使用内置引擎；false:用户自己播报
     * @return {@link DMapNaviParams}
     */
    public DMapNaviParams setUseInnerVoice(boolean useInnerVoice) {
        isUseInnerVoice = useInnerVoice;
        return this;
    }
}
