/*
 * Records the vehicle's state at one moment: coordinates, accuracy, altitude, bearing, speed,
 * location type, whether it is matched to the route, and a timestamp, all fixed at construction.
 * The segment, link and point indices are the only mutable fields. They start at -1 and are filled
 * in through setCurStep, setCurLink and setCurPoint.
 */
package com.fenrano.api.nav.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenrano.api.maps.model.LatLng;

/**
 * 自车位置
 */

@Keep
public class DMapNaviLocation {

    /**
     * 坐标信息
     */
    public final LatLng position;
    /**
     * 精度半径
     */
    public final float accuracy;
    /**
     * 海拔高
     */
    public final double altitude;
    /**
     * 朝向
     */
    public final float bearing;
    /**
     * 类型
     */
    public final int locationType;
    /**
     * 速度
     */
    public final float speed;
    /**
     * 是否吸附到路线
     */
    public final boolean isMatch;
    /**
     * 段ID
     */
    public int mCurSegIndex = -1;
    /**
     * 路段ID
     */
    public int mCurLinkIndex = -1;
    /**
     * 路段点位置
     */
    public int mCurPointIndex = -1;
    /**
     * 时间戳
     */
    public final long time;

    /**
     * The indices are not constructor parameters, so a new instance reports -1 from getCurStep,
     * getCurLink and getCurPoint until the setters run.
     */
    public DMapNaviLocation(LatLng position, float accuracy, double altitude,
                            float bearing, int locationType, float speed, boolean isMatch,
                            long time) {
        this.position = position;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.bearing = bearing;
        this.locationType = locationType;
        this.speed = speed;
        this.isMatch = isMatch;
        this.time = time;

    }

    /**
     * 获取定位精度
     *
     * @return 所在位置定位精度
     */
    public float getAccuracy() {
        return accuracy;
    }

    /**
     * 获取海拔
     *
     * @return 海拔
     */
    public double getAltitude() {
        return altitude;
    }

    /**
     * 获取方向角
     *
     * @return 方向角值
     */
    public float getBearing() {
        return bearing;
    }

    /**
     * 位置
     *
     * @return 地点坐标
     */
    public LatLng getCoord() {
        return position;
    }

    /**
     * 当前 Link
     */
    public int getCurLink() {
        return mCurLinkIndex;
    }

    /**
     * 获取当前定位点坐标索引
     *
     * @return 当前定位点坐标索引
     */

    public int getCurPoint() {
        return mCurPointIndex;
    }

    /**
     * 当前 Step
     */
    public int getCurStep() {
        // getCurStep reads mCurSegIndex, and setCurStep writes it, so step and segment name the
        // same value here.
        return mCurSegIndex;
    }

    /**
     * 定位类型
     *
     * @return 定位类型
     */
    public int getLocationType() {
        return locationType;
    }

    /**
     * 获取当前定位点速度
     *
     * @return 当前定位点速度
     */
    public float getSpeed() {
        return speed;
    }

    /**
     * 获取定位时间戳
     */
    public long getTime() {
        return time;
    }

    /**
     * 是否带有路线吸附
     */
    public boolean isMatchNaviPath() {
        // Returns the isMatch flag given at construction. The field is final, so it never changes
        // afterwards.
        return isMatch;
    }

    public void setCurLink(int curLink) {
        this.mCurLinkIndex = curLink;
    }

    public void setCurPoint(int curPoint) {
        this.mCurPointIndex = curPoint;
    }

    public void setCurStep(int curStep) {
        this.mCurSegIndex = curStep;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the three route indices as well, so -1 in the output shows they were never set.
        return "DMapNaviLocation{" +
                "position=" + position +
                ", accuracy=" + accuracy +
                ", altitude=" + altitude +
                ", bearing=" + bearing +
                ", locationType=" + locationType +
                ", speed=" + speed +
                ", isMatch=" + isMatch +
                ", time=" + time +
                ", mCurSegIndex=" + mCurSegIndex +
                ", mCurLinkIndex=" + mCurLinkIndex +
                ", mCurPointIndex=" + mCurPointIndex +
                '}';
    }
}
