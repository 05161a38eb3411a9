package com.fenrano.api.nav.model;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.fenrano.api.maps.model.LatLng;
import com.fenrano.api.maps.model.LatLngBounds;

import java.util.List;

/**
 * 路径规划结果
 */
@Keep
public class DMapNaviPath {

    /**
     * Fields are public and every setter stores the reference it is given, so lists set here are
     * shared with the caller rather than copied.
     */
    public long mRouteId;
    /**
     * Starts at -1 so a distance that was never set can be told apart from a route of length 0.
     */
    public long mDistance = -1;
    public List<LatLng> mCoordinateList;
    public List<DMapNaviStep> naviSteps;
    /**
     * Like mDistance, -1 marks a time that was never set.
     */
    public int mTime = -1;
    public LatLng mStartPoi;
    public LatLng mEndPoi;
    public List<LatLng> mWayPoi;
    public List<DMapTrafficStatus> mTrafficStatuses;
    public int mLightCount;
    public String mTollCost;
    public String mLabels;
    public List<LatLng> trafficLights;
    public List<DMapNaviRouteGuideGroup> routeGuideGroups;
    public List<DMapNaviCameraInfo> mCameraInfos;
    public DMapRestrictionInfo restrictionInfo;

    /**
     * 获取限行信息
     * @return DMapRestrictionInfo
     */
    public DMapRestrictionInfo getRestrictionInfo() {
        return restrictionInfo;
    }

    /**
     * 设置限行信息
     * @param restrictionInfo DMapRestrictionInfo
     */
    public void setRestrictionInfo(DMapRestrictionInfo restrictionInfo) {
        this.restrictionInfo = restrictionInfo;
    }

    /**
     * 电子眼列表
     * @return List<DMapNaviCameraInfo>
     */
    @Nullable
    public List<DMapNaviCameraInfo> getAllCameras() {
        // Null until setCameraInfos is called; the other getters marked @Nullable behave the same
        // way.
        return mCameraInfos;
    }

    /**
     * 设置电子眼列表
     * @param cameraInfos 电子眼列表 List<DMapNaviCameraInfo>
     */
    public void setCameraInfos(List<DMapNaviCameraInfo> cameraInfos) {
        mCameraInfos = cameraInfos;
    }

    /**
     * 转向引导列表
     * @return List<DMapNaviRouteGuideGroup>
     */
    @Nullable
    public List<DMapNaviRouteGuideGroup> getNaviGuideList() {
        return routeGuideGroups;
    }

    /**
     * 设置转向引导列表
     * @param routeGuideGroups DMapNaviRouteGuideGroup
     */
    public void setNaviGuideList(List<DMapNaviRouteGuideGroup> routeGuideGroups) {
        this.routeGuideGroups = routeGuideGroups;
    }

    /**
     * 设置导航路线的路线ID
     * @param id 路线Id long
     */
    public void setRouteId(long id) {
        mRouteId = id;
    }

    /**
     * 获取导航路线的路线ID
     * @return 路线Id long
     */
    public long getRouteId() {
        return mRouteId;
    }

    /**
     * 设置导航路线的步骤列表
     * @param step 路线步骤列表 List<DMapNaviStep>
     */
    public void setSteps(List<DMapNaviStep> step) {
        naviSteps = step;
    }

    /**
     * 获取导航路线的步骤列表
     * @return 路线步骤列表 List<DMapNaviStep>
     */
    @Nullable
    public List<DMapNaviStep> getSteps() {
        return naviSteps;
    }

    /**
     * 设置导航路线的总里程数
     * @param distance 总里程数long
     */
    public void setDistance(long distance) {
        mDistance = distance;
    }

    /**
     * 获取导航路线的总里程数
     * @return 总里程数long
     */
    public long getDistance() {
        return mDistance;
    }

    /**
     * 获取导航路线的步骤数
     * @return 步骤数int
     */
    public int getStepsCount() {
        // A null list counts as zero steps, so callers need no null check here.
        if (naviSteps == null || naviSteps.isEmpty()) {
            return 0;
        }
        return naviSteps.size();
    }

    /**
     * 设置导航路线的坐标点
     * @param id 导航路线的坐标点 List<LatLng>
     */
    public void setCoordinateList(List<LatLng> id) {
        mCoordinateList = id;
    }

    /**
     * 获取导航路线的坐标点
     *
     * @return 获取导航路线的坐标点 List<LatLng>
     */
    public List<LatLng> getCoordinateList() {
        return mCoordinateList;
    }

    /**
     * 设置导航路线的总耗时
     * @param time 导航路线的总耗时 int
     */
    public void setTime(int time) {
        mTime = time;
    }

    /**
     * 获取导航路线的总耗时
     * @return 导航路线的总耗时 int
     */
    public int getTime() {
        return mTime;
    }

    /**
     * 设置导航路线的开始坐标点
     * @param startPoi 导航路线的起始坐标点 LatLng
     */
    public void setStartPoi(LatLng startPoi) {
        mStartPoi = startPoi;
    }

    /**
     * 获取导航路线的开始坐标点
     * @return 导航路线的起始坐标点 LatLng
     */
    public LatLng getStartPoi() {
        return mStartPoi;
    }

    /**
     * 设置导航路线的结束坐标点
     * @param endPoi 导航路线的结束坐标点 LatLng
     */
    public void setEndPoi(LatLng endPoi) {
        mEndPoi = endPoi;
    }

    /**
     * 获取导航路线的结束坐标点
     * @return 导航路线的结束坐标点 LatLng
     */
    public LatLng getEndPoi() {
        return mEndPoi;
    }

    /**
     * 获取导航路线的途经点列表
     * @return List<LatLng> 导航路线的途经点列表
     */
    public List<LatLng> getWayPoi() {
        return mWayPoi;
    }

    /**
     * 设置导航路线的途经点列表
     * @param poi 导航路线的途经点列表
     */
    public void setWayPoi(List<LatLng> poi) {
        mWayPoi = poi;
    }

    /**
     *  路况信息
     * @return List<DMapTrafficStatus>
     */
    @Nullable
    public List<DMapTrafficStatus> getTrafficStatuses() { return mTrafficStatuses; }

    /**
     * 设置路况信息
     * @param trafficStatuses 路况信息List<DMapTrafficStatus>
     */
    public void setTrafficStatuses(List<DMapTrafficStatus> trafficStatuses) { mTrafficStatuses = trafficStatuses; }

    /**
     * 设置当前路线红绿灯数量
     * @param trafficLightCount 红绿灯数量 int
     */
    public void setTrafficLightCount(int trafficLightCount) {
        this.mLightCount = trafficLightCount;
    }

    /**
     * 获取当前路线红绿灯数量
     * @return 红绿灯数量 int
     */
    public int getTrafficLightCount() {
        return mLightCount;
    }

    /**
     * 获取收费标准
     * @return 收费标准 String
     */
    public String getTollCost() {
        return mTollCost;
    }

    /**
     * 设置收费标准
     * @param tollCost 收费标准 String
     */
    public void setTollCost(String tollCost) {
        this.mTollCost = tollCost;
    }

    /**
     * 设置路线标签名字
     * @param labels 路线标签名字 String
     */
    public void setLabels(String labels) {
        mLabels = labels;
    }

    /**
     * 获取路线标签名字
     * @return 路线标签名字 String
     */
    @Nullable
    public String getLabels() {
        return mLabels;
    }

    /**
     * 获取途经红绿灯列表
     * @return 红绿灯列表 List<LatLng>
     */
    @Nullable
    public List<LatLng> getLightList() {
        return trafficLights;
    }

    /**
     * 设置途经红绿灯列表
     * @param trafficLights 途经红绿灯列表 List<LatLng>
     */
    public void setTrafficLights(List<LatLng> trafficLights) {
        this.trafficLights = trafficLights;
    }


    /**
     * 获取路线范围
     * @return 路线范围 LatLngBounds
     */
    public LatLngBounds getBoundsForPath() {
        double startLng;
        double startLat;
        double endLng;
        double endLat;
        // With no coordinates the bounds collapse to the single point (0, 0), and getCenterForPath
        // then returns (0, 0) too, never null.
        if (getCoordinateList() == null || getCoordinateList().isEmpty()) {
            return new LatLngBounds(new LatLng(0, 0), new LatLng(0, 0));
        }
        // Both corners start from the first point instead of fixed extremes, which keeps the min
        // and max correct for negative latitudes and longitudes.
        startLng = getCoordinateList().get(0).longitude;
        startLat = getCoordinateList().get(0).latitude;
        endLng = getCoordinateList().get(0).longitude;
        endLat = getCoordinateList().get(0).latitude;
        // Each axis is tracked on its own, so the corners need not be route points. Example:
        // points (30, 121) and (31, 120) give southwest (30, 120) and northeast (31, 121).
        for (LatLng near : getCoordinateList()) {
            if (near.longitude < startLng) {
                startLng = near.longitude;
            }
            if (near.latitude < startLat) {
                startLat = near.latitude;
            }
            if (near.longitude > endLng) {
                endLng = near.longitude;
            }
            if (near.latitude > endLat) {
                endLat = near.latitude;
            }
        }

        // LatLng takes latitude first. The first corner is the southwest (minimum) one and the
        // second is the northeast one, which is how getCenterForPath reads them.
        return new LatLngBounds(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
    }

    /**
     * 获取路线经纬度中心点
     * @return 路线经纬度中心点 LatLng
     */
    public LatLng getCenterForPath() {
        // This is the middle of the bounding box, not the mean of the points, so it may lie off
        // the route. Example: box (30, 120) to (31, 121) gives (30.5, 120.5).
        LatLngBounds latLngBounds = getBoundsForPath();
        return new LatLng(
                (latLngBounds.northeast.latitude + latLngBounds.southwest.latitude) / 2.0,
                (latLngBounds.northeast.longitude + latLngBounds.southwest.longitude) / 2.0);
    }
}
