/*
 * Converts WG longitude and latitude into GCJ coordinates. It uses either the closed-form
 * transform or, when enabled and not expired, a native routine that also receives altitude and GPS
 * week and second. The native answer is checked: a zero component, a thrown exception, or a result
 * more than 30 m from the closed-form one makes it fall back to transform. Time comes from the
 * optional timeSource, or else the system clock, and GpsTimeUtil reads the same clock.
 * transformEnabled, timeSource and flag are static and shared by every caller.
 */
package com.fenrano.api;

import android.util.Log;

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.didichuxing.bigdata.dp.locsdk.jni.JniUtils;

import java.util.Calendar;

public class CoordTransform {
    public static final double a = 6378245.0;// 椭球长半轴
    public static final double ee = 0.00669342162296594323;// 椭球的第一偏心率平方
    public static final double pi = 3.14159265358979324;

    /**
     * Starts false, so every conversion uses the closed-form transform until
     * setTransformEnabled(true) is called.
     */
    public static boolean transformEnabled = false;

    public static TimeSource timeSource;

    /**
     * 获取当前时间戳
     */
    public static long currentTimeMillis() {
        if (timeSource != null) {
            return timeSource.getTimeMillis();
        } else {
            return System.currentTimeMillis();
        }
    }

    /**
     * The cut-off is a fixed calendar instant in the default time zone, compared against
     * currentTimeMillis, so a TimeSource can move a device past it or before it.
     */
    public static boolean isExpired() {
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(currentTimeMillis());

        /**
         * 新的转换公式的有效期截止到2026年4月10日。
         */
        Calendar expireCal = Calendar.getInstance();
        expireCal.set(2026, 3, 10, 0, 0, 0);

        return currentCal.after(expireCal);
    }

    public static void setTimeSource(TimeSource timeSource) {
        CoordTransform.timeSource = timeSource;
    }

    public static double[] convertWgToGcj(final double wg_Lng, final double wg_Lat,final double altitude) {
        double[] gcj;
        try {
            // An exception while checking expiry is treated like expiry: the closed-form result is
            // returned.
            if (isExpired() || !transformEnabled) {
                LogHelper.INSTANCE.forceLogBamai("use old transform");
                return transform(wg_Lng, wg_Lat);
            }
        } catch (Exception expe) {
            LogHelper.INSTANCE.forceLogBamai("isUseOldTransform has exception , so use old transform");
            return transform(wg_Lng, wg_Lat);
        }

        // Degrees are scaled by 3686400 and truncated toward zero, e.g. 116.0 becomes 427622400;
        // the native result is divided back by the same factor.
        int lng = (int) (wg_Lng * 3686400);
        int lat = (int) (wg_Lat * 3686400);
        int alt= (int) altitude;
        int week = (int) GpsTimeUtil.getGpsTime()[0];
        int second = (int) GpsTimeUtil.getGpsTime()[1];
        try {
            // When flag is 0, the first result is replaced by a second call made after flag is set
            // to 1; flag then stays 1, so later conversions make one call.
            int[] dest = JniUtils.wgToChinaGjc(flag, lng, lat, alt, week, second);
            if (flag == 0) {
                flag = 1;
                dest = JniUtils.wgToChinaGjc(flag, lng, lat, alt, week, second);
            }

            double encode_lng = dest[0] / 3686400.0;
            double encode_lat = dest[1] / 3686400.0;
            // A zero in either output component is read as a failed native conversion.
            if (encode_lng == 0 || encode_lat == 0) { // 转换失败
                LogHelper.INSTANCE.forceLogBamai("transform fail: use old wg to gcj");
                gcj = transform(wg_Lng, wg_Lat);
            } else {
                // 先取正常值：新的转换坐标结果
                gcj = new double[] { encode_lng, encode_lat };
                double[] old_gcj = transform(wg_Lng, wg_Lat);
                // 保险丝：与原算法转换结果之间差别>30m，则使用原算法结果
                if (isFarther30m(old_gcj[0], old_gcj[1], gcj[0], gcj[1])) {
                    gcj = old_gcj;
                    LogHelper.INSTANCE.forceLogBamai("transform more than 30m");
                }
            }
        } catch (Exception e) {
            LogHelper.INSTANCE.forceLogBamai(Log.getStackTraceString(e));
            LogHelper.INSTANCE.forceLogBamai("transform use old wg to gcj");
            // 转换过程出现异常：使用原算法转换
            gcj = transform(wg_Lng, wg_Lat);
        }

        return gcj;
    }

    /** 计算两个gcj坐标之间的距离（米） */
    public static double calcdistance(double lon_a, double lat_a, double lon_b, double lat_b) {
        // Flat-earth approximation: the longitude difference is shrunk by cos(lat_a). The radius
        // goes from 6378137 m at the equator to 6356725 m at the poles, so at latitude 0 a 0.001°
        // latitude gap gives about 111 m.
        double dlon = lon_b * pi / 180.0 - lon_a * pi / 180.0;
        double dlat = lat_b * pi / 180.0 - lat_a * pi / 180.0;
        double earthRadius = 6356725.0 + 21412.0 * (90 - lat_a) / 90;
        double a = Math.cos(lat_a * pi / 180.0) * dlon * earthRadius;
        double b = dlat * earthRadius;

        return Math.sqrt(a * a + b * b);
    }

    public static boolean isFarther30m(double lon1, double lat1, double lon2, double lat2) {
        return calcdistance(lon1, lat1, lon2, lat2) > 30.0;
    }

    public static int flag = 0;

    public static void setTransformEnabled(boolean enable) {
        transformEnabled = enable;
    }

    /**
     * Offsets are computed relative to (105, 35) in degrees. transformLat's result shifts the
     * latitude (y) and transformLon's result shifts the longitude (x).
     */
    public static double[] transform(double x, double y) {
        double x1 = x - 105.0;
        double y1 = y - 35.0;
        double x2 = transformLat(x1, y1);
        double y2 = transformLon(x1, y1);

        double radLat = y / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        // magic is 1 - e²·sin²φ; its square root gives the prime-vertical radius a/√magic, and
        // a(1-e²)/magic^1.5 gives the meridian radius used below.
        double sqrtMagic = Math.sqrt(magic);

        // The metre-scale offsets are turned into degrees by dividing by the radius of curvature
        // times π/180; the longitude term also divides by cos of the latitude.
        x = x + (y2 * 180.0)
                / ((a / sqrtMagic) * Math.cos(radLat) * pi);
        y = y + (x2 * 180.0)
                / (((a * (1 - ee)) / (magic * sqrtMagic)) * pi);
        return new double[] { x, y };
    }

    /**
     * 纬度
     */
    public static double transformLat(double x, double y) {
        double result = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y
                + 0.2 * Math.sqrt(Math.abs(x));
        result += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        result += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        result += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return result;
    }

    /**
     * 经度
     */
    public static double transformLon(double x, double y) {
        double result = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y
                + 0.1 * Math.sqrt(Math.abs(x));
        result += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        result += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        result += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0
                / 3.0;
        return result;
    }

}
