package com.fenrano.api;

import com.didi.map.outer.model.LatLng;

/**
 * 相机路径动画的数学工具类，提供方位角计算和角度展开。
 */
public class CameraMathUtils {
    public final static int MAX_POINT_COUNT = 50;
    /** 一秒的毫秒数 */
    public final static long ONE_SECOND_MS = 1000;
    /** 旋转时间因子（每度毫秒数） */
    public final static int ROTATION_TIME_FACTOR = 4;
    /** 最大缩放时长（毫秒） */
    public final static int MAX_SCALE_DURATION = 720;

    /**
     * 计算从 src 到 dst 的方位角，以正北为 0°，顺时针为正。
     *
     * @param src 起点坐标
     * @param dst 终点坐标
     * @return 方位角（度）
     */
    public static float computeBearing(LatLng src, LatLng dst) {
        if (src != null && dst != null) {
            // Latitude and longitude are treated as plane axes. North gives 0, east 90, south 180
            // and west -90, so results run from -90 to 270. Equal points give 90.
            return (float) (90 - (Math.atan2(dst.latitude - src.latitude, dst.longitude - src.longitude) / Math.PI * 180));
        }
        return 0;
    }

    /**
     * 计算两个角度之间的最短差值（范围 -180~180）。
     *
     * @param angle1 目标角度
     * @param angle2 参考角度
     * @return 最短差值
     */
    public static float angleDelta(float angle1, float angle2) {
        float delta = angle1 - angle2;
        // Only one correction is applied, so differences between -540 and 540 land in [-180, 180].
        // Example: 350 - 10 = 340 becomes -20.
        delta = (delta < -180) ? (delta + 360) : delta;
        return (delta > 180) ? (delta - 360) : delta;
    }

    /**
     * 若目标角度比参考角度大超过 180°，返回参考角度加 360°，
     * 否则返回参考角度。
     *
     * @param angle1 目标角度
     * @param angle2 参考角度
     * @return 展开后的参考角度
     */
    public static float unwrapAngle(float angle1, float angle2) {
        float delta = angle1 - angle2;
        // Example: angle1 350 and angle2 10 give 370, so a linear blend from 370 to 350 turns 20°.
        return (delta > 180) ? (angle2 + 360) : angle2;
    }

}
