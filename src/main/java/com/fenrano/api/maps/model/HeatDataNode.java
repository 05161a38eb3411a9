package com.fenrano.api.maps.model;

/**
 * 热力图中点及点对应的值。
 */
public final class HeatDataNode {

    /**
     * Fields are public and mutable. Neither the constructor nor the setters check for a null
     * point or a negative or NaN value.
     */
    public LatLng mPoint;
    public double mValue;

    /**
     * 构造方法。
     *
     * @param point 经纬度。
     * @param value 点对应的热度值。
     */
    public HeatDataNode(LatLng point, double value) {
        mPoint = point;
        mValue = value;
    }

    /**
     * 获取经纬度。
     *
     * @return 经纬度。
     */
    public LatLng getPoint() {
        return mPoint;
    }

    /**
     * 设置经纬度。
     *
     * @param point 经纬度。
     */
    public void setPoint(LatLng point) {
        mPoint = point;
    }

    /**
     * 获取点的热度值。
     *
     * @return 点的热度值。
     */
    public double getValue() {
        return mValue;
    }

    /**
     * 设置点的热度值。
     *
     * @param value 点的热度值。
     */
    public void setValue(double value) {
        mValue = value;
    }
}
