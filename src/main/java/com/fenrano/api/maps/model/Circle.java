package com.fenrano.api.maps.model;

import android.util.Log;

import androidx.annotation.NonNull;

import com.fenrano.api.CircleDelegate;

/**
 * 圆形
 */
public final class Circle {
    /**
     * equals and hashCode follow this delegate, so two wrappers around one delegate are equal.
     */
    @NonNull
    public final CircleDelegate circle;

    /**
     * @param dIdiMapCircle
     */
    public Circle(@NonNull CircleDelegate dIdiMapCircle) {
        this.circle = dIdiMapCircle;
    }

    /**
     * 包含：判断该点是否在圆的区域内
     *
     * @param latLng
     * @return true 包含，false 不包含
     */
    public boolean contains(LatLng latLng) {
        // A null latLng throws NullPointerException. The point is copied into the delegate's own
        // LatLng type.
        return circle.contains(new com.didi.map.outer.model.LatLng(latLng.latitude,latLng.longitude));
    }

    /**
     * hashCode
     *
     * @return
     */
    @Override
    public int hashCode() {
        return circle.hashCode();
    }

    /**
     * 是否属于同一个circle
     *
     * @param o 参数对象
     * @return true 同一个，false 不是同一个
     */
    @Override
    public boolean equals(Object o) {
        // This also rejects null, since instanceof is false for null.
        if (!(o instanceof Circle))
            return false;

        if (this == o) {
            return true;
        }
        return circle.equals(((Circle) o).circle);
    }

    /**
     * Circle中心点
     *
     * @return latlng
     */
    public LatLng getCenter() {
        com.didi.map.outer.model.LatLng latLng = circle.getCenter();
        return new LatLng(latLng.latitude,latLng.longitude);
    }

    /**
     * 填充色
     *
     * @return 填充色
     */
    public int getFillColor() {
        return circle.getFillColor();
    }

    /**
     * 半径
     *
     * @return 半径
     */
    public double getRadius() {
        return circle.getRadius();
    }

    /**
     * 线色
     *
     * @return 线色
     */
    public int getStrokeColor() {
        return circle.getStrokeColor();
    }

    /**
     * 线宽
     *
     * @return 返回线宽
     */
    public float getStrokeWidth() {
        return circle.getStrokeWidth();
    }

    /**
     * Z轴位置值
     *
     * @return zindex
     */
    public int getZIndex() {
        // Any fractional z-index is truncated toward zero; 2.7 becomes 2.
        return (int) circle.getZIndex();
    }

    /**
     * 是否可见
     *
     * @return 可见状态
     */
    public boolean isVisible() {
        return circle.isVisible();
    }

    /**
     * 删除
     */
    public void remove() {
        circle.remove();
    }

    /**
     * Set fillcolor
     *
     * @param fillColor
     */
    public void setFillColor(int fillColor) {
        circle.setFillColor(fillColor);
    }

    /**
     * Set 半径
     *
     * @param radius
     */
    public void setRadius(double radius) {
        // NaN is logged and ignored, so the old radius stays. Negative and infinite values are
        // passed on unchecked.
        if(Double.isNaN(radius)){
            Log.e("map", "error radius is = " + radius);
            return;
        }
        circle.setRadius(radius);
    }

    /**
     * 线颜色
     *
     * @param strokeColor
     */
    public void setStrokeColor(int strokeColor) {
        circle.setStrokeColor(strokeColor);
    }

    /**
     * 可见状态
     *
     * @param visible
     */
    public void setVisible(boolean visible) {
        circle.setVisible(visible);
    }

    /**
     * Z轴位置设置
     *
     * @param zIndex
     */
    public void setZIndex(int zIndex) {
        circle.setZIndex(zIndex);
    }
}
