package com.fenrano.api;

import android.animation.TypeEvaluator;

import com.didi.map.outer.model.LatLng;

/**
 * 经纬度属性动画估值器
 */
public class LatLngEvaluator implements TypeEvaluator {
    public LatLng mLatLng;

    /**
     * @param t          已经执行的动画进度的百分比
     * @param startValue 属性动画的起始位置值
     * @param endValue   属性动画的结束位置值
     * @return 插值后的经纬度（每次复用同一个实例）
     */
    public LatLng interpolate(float t, LatLng startValue, LatLng endValue) {
        // Linear interpolation on each axis: with t = 0.5, longitude 10 to 20 gives 15.
        double lng = startValue.longitude + t * (endValue.longitude - startValue.longitude);
        double lat = startValue.latitude + t * (endValue.latitude - startValue.latitude);
        // The same LatLng is returned on every call and overwritten by the next one, so a caller
        // that keeps a result across frames must copy it.
        if (mLatLng != null) {
            mLatLng.longitude = lng;
            mLatLng.latitude = lat;
        } else {
            mLatLng = new LatLng(lat, lng);
        }

        return mLatLng;
    }

    /**
     * TypeEvaluator接口需要重写的方法
     *
     * @param fraction   已经执行的动画进度的百分比
     * @param startValue 属性动画的起始位置值
     * @param endValue   属性动画的结束位置值
     * @return 插值后的经纬度
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // 将动画初始值startValue和 动画结束值endValue赋值给两个LatLng类型的引用
        LatLng startPoint = (LatLng) startValue;
        LatLng endPoint = (LatLng) endValue;

        return interpolate(fraction, startPoint, endPoint);
    }
}
