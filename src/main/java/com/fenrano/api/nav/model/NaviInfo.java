package com.fenrano.api.nav.model;

import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Snapshot of the guidance state. Fields are public and setters store references, including
 * Bitmaps and arrays, without copying.
 */
@Keep
public class NaviInfo {
    public long pathID;
    public String mCurRoadName;
    public String mNextRoadName;
    public int mIcon;
    public int mRouteRemainDis;
    public int mRouteRemainTime;
    public int mSegRemainDis;
    /**
     * The three position indices start at -1, meaning not yet set; 0 is a valid first index.
     */
    public int mCurSegIndex = -1;
    public int mCurLinkIndex = -1;
    public int mCurPointIndex = -1;
    public int currentSpeed;
    /**
     * Bitmaps are held by reference, and toString prints only their default object text, not
     * pixels.
     */
    public Bitmap iconBitmap;
    public Bitmap bigStateIcon;
    public String directionText;
    public Bitmap continueTurnIcon;
    public String continueTurnNextRoadName;
    public DMapExitDirectionInfo mExitDirectionInfo;
    public int routeRemainLightCount;
    /**
     * May be null, in which case toString prints "null" through Arrays.toString.
     */
    public DMapNaviToViaInfo[] toViaInfos;
    /**
     * The getter keeps the field's name isTollStation, while the setter is setTollStation.
     */
    public boolean isTollStation;

    /**
     * 获取路线ID
     *
     * @return 路线ID long
     */
    public long getPathId() {
        // pathID starts at 0 until setPathId is called.
        return pathID;
    }

    /**
     * 获取当前导航道路的名字
     *
     * @return 当前导航道路 String
     */
    public String getCurrentRoadName() {
        return mCurRoadName;
    }

    /**
     * 获取下一个道路的名字
     *
     * @return 下一个导航道路 String
     */
    public String getNextRoadName() {
        return mNextRoadName;
    }

    /**
     * 获取导航图标的状态码
     *
     * @return 导航图标的状态码 int
     */
    public int getIconType() {
        // mIcon is a plain status code; iconBitmap and bigStateIcon hold the images separately and
        // are not derived from it.
        return mIcon;
    }

    /**
     * 获取当前路线剩余的距离
     *
     * @return 当前路线剩余的距离 int
     */
    public int getPathRetainDistance() {
        // "Retain" in the accessor names and "Remain" in the field names refer to the same values.
        return mRouteRemainDis;
    }

    /**
     * 获取当前路线剩余的时间
     *
     * @return 当前路线剩余的时间 int
     */
    public int getPathRetainTime() {
        return mRouteRemainTime;
    }

    /**
     * 获取当前段剩余的距离
     *
     * @return 当前段剩余的距离
     */
    public int getCurStepRetainDistance() {
        return mSegRemainDis;
    }

    /**
     * 获取SDk计算出来的当前段的索引
     *
     * @return 当前段的索引
     */
    public int getCurStep() {
        // Step and segment name the same index here; it is -1 until setCurStep is called.
        return mCurSegIndex;
    }

    /**
     * 获取SDk计算出来的当前link的索引
     *
     * @return 当前link的索引
     */
    public int getCurLink() {
        return mCurLinkIndex;
    }

    /**
     * 获取SDk计算出来的当前Point的索引
     *
     * @return 当前Point的索引
     */
    public int getCurPoint() {
        return mCurPointIndex;
    }


    /**
     * 获取当前的车速
     *
     * @return 当前的车速 int
     */
    public int getCurrentSpeed() {
        // currentSpeed starts at 0, so a speed that was never set reads the same as standing
        // still.
        return currentSpeed;
    }

    /**
     * 获取导航的图标的图片
     * @return 导航的图标的图片 Bitmap
     */
    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    /**
     * 获取SDK提供的导航的图标的图片,
     * @hide
     * @return 导航大图标 Bitmap
     */
    public Bitmap getBigStateIcon() {
        return bigStateIcon;
    }

    /**
     * getDirectionText
     * @hide
     * @return 获取SDK提供的下一条导航方向的文字 String
     */
    public String getDirectionText() {
        return directionText;
    }

    /**
     * 获取SDK提供的连续下一转向的的图标的图片
     *
     * @return 连续下一转向的图标的图片 Bitmap
     */
    @Nullable
    public Bitmap getContinueTurnIcon() {
        // Null until setContinueTurnIcon is called with a bitmap.
        return continueTurnIcon;
    }

    /**
     * 获取SDK提供的下一个导航连拐的道路的文字
     *
     * @return 下一个导航连拐的道路的文字
     */
    public String getContinueTurnNextRoadName() {
        return continueTurnNextRoadName;
    }

    /**
     * 获取出口方向
     * @return DMapExitDirectionInfo
     */
    public DMapExitDirectionInfo getExitDirectionInfo() {
        return mExitDirectionInfo;
    }
    /**
     * getRouteRemainLightCount
     * @return getRouteRemainLightCount int
     */
    public int getRouteRemainLightCount() {
        return routeRemainLightCount;
    }
    /**
     * 返回 向途经点的信息
     * @hide
     * @return DMapNaviToViaInfo[]
     */
    public DMapNaviToViaInfo[] getToViaInfo() {
        // Returns the stored array itself, so changes made by the caller show up in this object.
        return toViaInfos;
    }

    /**
     * 返回 是否是收费站
     *
     * @return 是否是收费站
     */
    public boolean isTollStation() {
        return isTollStation;
    }

    /**
     * 设置路线ID
     *
     * @param id long
     */
    public void setPathId(long id) {
        pathID = id;
    }

    /**
     * 设置当前导航道路的名字 String
     *
     * @param name String
     */
    public void setCurrentRoadName(String name) {
        mCurRoadName = name;
    }

    /**
     * 设置下一个道路的名字 String
     *
     * @param name String
     */
    public void setNextRoadName(String name) {
        mNextRoadName = name;
    }

    /**
     * 设置导航图标的状态码 int
     *
     * @param icon int
     */
    public void setIconType(int icon) {
        mIcon = icon;
    }

    /**
     * 设置当前路线剩余的距离 int
     *
     * @param dis  int
     */
    public void setPathRetainDistance(int dis) {
        mRouteRemainDis = dis;
    }

    /**
     * 设置当前路线剩余的时间 int
     *
     * @param time int
     */
    public void setPathRetainTime(int time) {
        mRouteRemainTime = time;
    }

    /**
     * 设置curStepRemainDis int
     * @param curStepRemainDis curStepRemainDis int
     */
    public void setCurStepRetainDistance(int curStepRemainDis) {
        mSegRemainDis = curStepRemainDis;
    }

    /**
     * 设置当前段的索引 int
     *
     * @param index int
     */
    public void setCurStep(int index) {
        // Stored unchecked; values below -1 or beyond the step count are kept as given.
        mCurSegIndex = index;
    }

    /**
     * 设置当前link的索引  int
     *
     * @param index int
     */
    public void setCurLink(int index) {
        mCurLinkIndex = index;
    }

    /**
     * 设置当前Point的索引 int
     *
     * @param index 当前Point的索引
     */
    public void setCurPoint(int index) {
        mCurPointIndex = index;
    }

    /**
     * 设置当前的车速 int
     *
     * @param curSpeed 当前的车速
     */
    public void setCurrentSpeed(int curSpeed) {
        currentSpeed = curSpeed;
    }

    /**
     * 设置导航图标的图片 Bitmap
     *
     * @param iconBM 导航图标的图片 Bitmap
     */
    public void setIconBitmap(Bitmap iconBM) {
        iconBitmap = iconBM;
    }

    /**
     * 设置下一条导航方向文字 String
     *
     * @param text 下一条导航方向文字 String
     */
    public void setDirectionText(String text) {
        directionText = text;
    }

    /**
     * setBigStateIcon
     * @param bigStateIcon 导航大图标 Bitmap
     */
    public void setBigStateIcon(Bitmap bigStateIcon) {
        this.bigStateIcon = bigStateIcon;
    }

    /**
     * 设置下一个连拐道路的图标 Bitmap
     *
     * @param bitmap Bitmap
     */
    public void setContinueTurnIcon(Bitmap bitmap) {
        continueTurnIcon = bitmap;
    }

    /**
     * 设置下一个连拐道路 String
     *
     * @param name 下一个连拐道路 String
     */
    public void setContinueTurnNextRoadName(String name) {
        continueTurnNextRoadName = name;
    }

    /**
     * 设置出口方向 DMapExitDirectionInfo
     * @param info 出口方向 DMapExitDirectionInfo
     */
    public void setExitDirectionInfo(DMapExitDirectionInfo info) {
        mExitDirectionInfo = info;
    }

    /**
     * 设置 RouteRemainLightCount
     * @param count 路径的红绿灯剩余个数
     */
    public void setRouteRemainLightCount(int count) {
        routeRemainLightCount = count;
    }

    /**
     * 设置向Via点的信息
     *
     * @param viaInfos 向Via点的信息
     */
    public void setToViaInfo(DMapNaviToViaInfo[] viaInfos) {
        // Keeps the caller's array, so later edits to it change what getToViaInfo returns.
        this.toViaInfos = viaInfos;
    }

    /**
     * 设置是否是收费站 boolean
     * @param isTollStation isTollStation boolean
     */
    public void setTollStation(boolean isTollStation) {
        this.isTollStation = isTollStation;
    }

    /**
     * 获取 NaviInfo 的 toString
     *
     * @return NaviInfo 的 toString
     */
    @NonNull
    @Override
    public String toString() {
        // Every field is printed, with null ones shown as "null"; toViaInfos goes through
        // Arrays.toString so its elements are listed.
        return "NaviInfo{" +
                "pathID=" + pathID +
                ", mCurRoadName='" + mCurRoadName + '\'' +
                ", mNextRoadName='" + mNextRoadName + '\'' +
                ", mIcon=" + mIcon +
                ", mRouteRemainDis=" + mRouteRemainDis +
                ", mRouteRemainTime=" + mRouteRemainTime +
                ", mSegRemainDis=" + mSegRemainDis +
                ", mCurSegIndex=" + mCurSegIndex +
                ", mCurLinkIndex=" + mCurLinkIndex +
                ", mCurPointIndex=" + mCurPointIndex +
                ", currentSpeed=" + currentSpeed +
                ", iconBitmap=" + iconBitmap +
                ", bigStateIcon=" + bigStateIcon +
                ", directionText='" + directionText + '\'' +
                ", continueTurnIcon=" + continueTurnIcon +
                ", continueTurnNextRoadName='" + continueTurnNextRoadName + '\'' +
                ", mExitDirectionInfo=" + mExitDirectionInfo +
                ", routeRemainLightCount=" + routeRemainLightCount +
                ", toViaInfos=" + Arrays.toString(toViaInfos) +
                ", isTollStation=" + isTollStation +
                '}';
    }
}
