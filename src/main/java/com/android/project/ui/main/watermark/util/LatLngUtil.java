/*
 * Turns a stored location into the text shown on a photo watermark, and supplies the coordinate
 * math behind it. getLatLng and getLatLngList take a longitude/latitude pair, either passed in or
 * read from the Baidu location bean, and build a list of up to four renderings: the raw pair, a
 * converted pair with direction units, a degree-minute-second form and a Chinese degree-minute
 * form. The converted values come from gcj02_To_Gps84, which applies the offset model in transform
 * and its helpers to points inside a fixed bounding box and leaves all other points unchanged.
 * getDistance and isCommAddress compare a point with the Gaode location in metres.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.gaodelbs.GaoDeLocation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 描述：拍照位置信息工具类
 */
public class LatLngUtil {
    /**
     * Shared formatter for every decimal string in this class. It writes six fixed decimals with a
     * dot separator whatever the device locale. The '#' integer part drops a leading zero, so 0.5
     * prints as ".500000".
     */
    public static DecimalFormat df = new DecimalFormat("#.000000", new DecimalFormatSymbols(Locale.US));
    /**
     * Kilometres: getDistance multiplies the central angle by this and only converts to metres
     * afterwards.
     */
    public static final double EARTH_RADIUS = 6378.137;
    public static double pi = Math.PI;// 圆周率
    public static double x_pi = Math.PI * 3000.0 / 180.0;
    public static final String BLANK_STRING = "";
    /**
     * a and ee are read only by transform and transformLatLonChina, where they turn offsets into
     * degrees. They are not final, so reassigning them changes every later conversion.
     */
    public static double a = 6378245.0;// 长半轴
    public static double ee = 0.00669342162296594323;// 偏心率平方

    /**
     * 经纬度格式转换成度分秒格式
     *
     * @param latLng
     * @param mode   0表示度格式
     *               1表示度分格式
     *               2表示度分秒格式
     * @return
     */
    public static String convertLatLng(final double latLng, final int mode) {
        // Casts truncate toward zero. The strings that getLatLngList passes down hold absolute
        // values, so all three parts come out non-negative. Example 116.5: du = 116, fen = 30,
        // miao = rint(0) = 0.
        int du = (int) latLng;
        int fen = (int) ((latLng - du) * 60.0);
        // Seconds are rounded rather than truncated, so they can reach 60. Only mode 2 carries
        // that over.
        int miao = (int) Math.rint((latLng - du - fen / 60.0) * 3600.0);
        if (mode == 0) {
            return String.valueOf(du).concat("°");
        } else if (mode == 1) {
            return String.valueOf(du).concat("°")
                    .concat(String.valueOf(fen).concat("'"));
        } else {
            // Carry after rounding up: 30.99999 gives du 30, fen 59 and rint(59.96) = 60 seconds.
            // That becomes 0 seconds with fen 60, then 0 minutes with du 31, so the result is
            // 31°0'0".
            if (miao == 60) {
                miao = 0;
                fen++;
                if (fen == 60) {
                    fen = 0;
                    du++;
                }
            }
            return String.valueOf(du).concat("°")
                    .concat(String.valueOf(fen).concat("'"))
                    .concat(String.valueOf(miao)).concat("\"");
        }
    }

    /**
     * 经纬度转换成wgs标准
     *
     * @param strlatLng
     * @return
     */
    public static String[] convertLatLngToWgs(String[] strlatLng) {
        // Returns null for a missing or short array or a null element, and getLatLngList then
        // skips its two degree-format entries. A parse failure instead gives two empty strings.
        if (strlatLng == null || strlatLng.length < 2) {
            return null;
        }
        if (strlatLng[0] == null || strlatLng[1] == null) {
            return null;
        }
        String[] result = new String[2];
        double[] twice = null;
        try {
            // Elements 0 and 1 are passed in array order. Both outputs lose their sign through
            // Math.abs, so callers take the direction from the unconverted input.
            twice = gcj02_To_Gps84(Double.parseDouble(strlatLng[0]),
                    Double.parseDouble(strlatLng[1]));
            result[0] = df.format(Math.abs(twice[0]));
            result[1] = df.format(Math.abs(twice[1]));
        } catch (Exception e) {
            result[0] = BLANK_STRING;
            result[1] = BLANK_STRING;
        }
        return result;
    }

    /**
     * Approximate inverse of transform: if transform maps p to p + d(p), returning 2p −
     * transform(p) gives p − d(p). Outside the box transform returns p itself, so p comes back
     * unchanged.
     */
    public static double[] gcj02_To_Gps84(double lat, double lon) {
        double[] gps = transform(lat, lon);
        double longitude = lon * 2 - gps[1];
        double latitude = lat * 2 - gps[0];
        return new double[]{latitude, longitude};
    }


    /**
     * 根据两个点的经纬度，计算两点间的地表距离
     *
     * @return 米
     */
    public static double getDistance(double orgLng, double orgLat,
                                     double dstLng, double dstLat) {
        // Haversine formula on a sphere of radius EARTH_RADIUS. Inputs are in degrees, and each
        // point is given longitude first.
        double radLat1 = rad(orgLat);
        double radLat2 = rad(dstLat);
        // This local a shadows the static semi-major-axis field within this method.
        double a = radLat1 - radLat2;
        double b = rad(orgLng) - rad(dstLng);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds the kilometre value to four decimals before the ×1000, so the metre result moves
        // in 0.1 m steps. One degree of latitude gives about 111.3195 km, which returns about
        // 111319.5.
        s = Math.round(s * 10000) / 10000.0;
        s = s * 1000;
        return s;
    }

    /***
     * 获取当前位置指定格式的经纬度描述
     */
    public static String getLatLng(int pos) {
        // pos indexes getLatLngList(): 0 raw pair, 1 converted pair with units, 2
        // degree-minute-second, 3 Chinese degree-minute. Any index past the end yields the
        // no_location text. The list is built twice here, once for the size check and once for the
        // lookup.
        String strLatLong = BaseApplication.getStringByResId(R.string.no_location);
        if (getLatLngList().size() > pos) {
            strLatLong = getLatLngList().get(pos);
        }
        return strLatLong;
    }

    /***
     * 获取指定经纬度指定格式的描述
     */
    public static String getLatLng(String lontitude, String latitude, int pos) {
        // Same index scheme as getLatLng(int), but for the given pair. An empty argument makes
        // getLatLngList fall back to the current Baidu location.
        String strLatLong = BaseApplication.getStringByResId(R.string.no_location);
        List<String> list = getLatLngList(lontitude, latitude);
        if (list.size() > pos) {
            strLatLong = list.get(pos);
        }
        return strLatLong;
    }

    /**
     * 获得位置列表
     *
     * @return
     */
    public static List<String> getLatLngList() {
        // Both branches end in getLatLngList(lon, lat). With no bean, the empty strings make that
        // method look at the bean again and, finding none, build from empty values.
        BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
        String lontitude = "";
        String latitude = "";
        if (baiDuLBSBean != null) {
            lontitude = baiDuLBSBean.lontitude;
            latitude = baiDuLBSBean.latitude;
            return getLatLngList(lontitude, latitude);
        }
        // With no location at all the list becomes [",", ",", "", ""], because every parse fails
        // and each formatter falls back to blanks.
        return getLatLngList(lontitude, latitude);
    }


    /**
     * 获得转换成中文详细度数形式的位置
     *
     * @param strGCJ02 用于判断方向的原始经纬度
     * @param strWgs   用于计算度数的wgs经纬度
     * @return
     */
    public static String getLatLngWithChineseDetailDegree(String[] strGCJ02,
                                                          String[] strWgs) {
        // Direction comes from the signs in strGCJ02 (element 0 longitude, element 1 latitude),
        // and the digits come from strWgs in mode 1. Exactly zero counts as west or south. For
        // strWgs 116.250000, 39.500000 with positive originals the result is 东经116°15',北纬39°30'.
        if (strGCJ02 == null || strGCJ02.length < 2 || strWgs == null
                || strWgs.length < 2) {
            return BLANK_STRING;
        }
        try {
            double[] wgs = new double[2];
            wgs[0] = Double.parseDouble(strWgs[0]);
            wgs[1] = Double.parseDouble(strWgs[1]);
            String latDirection;
            String longDirection;

            double longTitude = Double.parseDouble(strGCJ02[0]);
            double latTitude = Double.parseDouble(strGCJ02[1]);
            if (longTitude > 0) {
                longDirection = "东经";
            } else {
                longDirection = "西经";
            }
            if (latTitude > 0) {
                latDirection = "北纬";
            } else {
                latDirection = "南纬";
            }
            String longTemp = convertLatLng(wgs[0],
                    1);
            String latTemp = convertLatLng(wgs[1],
                    1);
            return longDirection.concat(longTemp).concat(",")
                    .concat(latDirection).concat(latTemp);
        } catch (Exception e) {

            return BLANK_STRING;
        }
    }

    /**
     * 获得转换成标准的wgs并带有详细度数的位置
     *
     * @param strGCJ02 用于判断正负的原始经纬度
     * @param strWgs   用于计算度数的wgs经纬度
     * @return
     */
    public static String getLatLngWithDetailDegree(String[] strGCJ02,
                                                   String[] strWgs) {
        // Same inputs as the Chinese form, but in mode 2 and with a leading '-' for a negative
        // original value; zero gets no sign. For 116.25 and 39.5 with positive originals it
        // returns 116°15'0",39°30'0".
        if (strGCJ02 == null || strGCJ02.length < 2 || strWgs == null
                || strWgs.length < 2) {
            return BLANK_STRING;
        }
        try {
            double[] wgs = new double[2];
            wgs[0] = Double.parseDouble(strWgs[0]);
            wgs[1] = Double.parseDouble(strWgs[1]);
            String longTemp = convertLatLng(wgs[0], 2);
            String latTemp = convertLatLng(wgs[1], 2);
            double longTitude = Double.parseDouble(strGCJ02[0]);
            double latTitude = Double.parseDouble(strGCJ02[1]);
            if (longTitude < 0) {
                longTemp = "-" + longTemp;
            }
            if (latTitude < 0) {
                latTemp = "-" + latTemp;
            }
            return longTemp.concat(",").concat(latTemp);
        } catch (Exception e) {

            return BLANK_STRING;
        }
    }

    /**
     * 获得转换成标准的wgs并带单位的位置
     *
     * @param from true表示带方向单位
     *             false表示不带方向单位
     * @return
     */
    public static String getLatLngWithUnit(String[] strLatLng,
                                           boolean from) {
        // Reads element 0 as longitude and element 1 as latitude. On success it overwrites both
        // elements of the caller's array with the converted, unformatted numbers, so any later use
        // of that array sees those instead.
        if (strLatLng == null || strLatLng.length < 2) {
            return null;
        }
        String[] result = new String[2];
        double[] gps = null;
        try {
            String lontitude = strLatLng[0];
            String latitude = strLatLng[1];
            gps = gcj02_To_Gps84(Double.parseDouble(strLatLng[1]),
                    Double.parseDouble(strLatLng[0]));
            strLatLng[0] = String.valueOf(gps[1]);
            strLatLng[1] = String.valueOf(gps[0]);
            double wgs_log = Double.parseDouble(strLatLng[0]);
            double wgs_lat = Double.parseDouble(strLatLng[1]);
            // With from true, each part gets its direction text from the string resources:
            // positive means east or north, zero or negative means west or south. The digits are
            // always absolute and have six decimals.
            if (from) {
                String direction = BLANK_STRING;
                if (wgs_log > 0) {
                    direction = BaseApplication.getStringByResId(R.string.direction_east);
                } else {
                    direction = BaseApplication.getStringByResId(R.string.direction_west);
                }
                String lon = String.valueOf(df.format(Math.abs(wgs_log)));
                result[0] = lon.concat(direction);
                if (wgs_lat > 0) {
                    direction = BaseApplication.getStringByResId(R.string.direction_north);
                } else {
                    direction = BaseApplication.getStringByResId(R.string.direction_south);
                }
                String lng = String.valueOf(df.format(Math.abs(wgs_lat)));
                result[1] = lng.concat(direction);
            } else {

                result[0] = String.valueOf((df.format(Math.abs(wgs_log))));
                result[1] = String.valueOf((df.format(Math.abs(wgs_lat))));
            }
        } catch (Exception e) {
            // After a parse failure the returned string is just the separator ",".
            result[0] = BLANK_STRING;
            result[1] = BLANK_STRING;
        }
        return result[0].concat(",").concat(result[1]);
    }

    /**
     * Same polynomial-plus-sine terms as transformLat. transformLatLonChina passes the longitude
     * offset as x and the latitude offset as y.
     */
    public static double getTransformLatChina(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2
                * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;

    }

    /**
     * Same terms as transformLon, on the same inputs as getTransformLatChina.
     */
    public static double getTransformLonChina(double x, double y) {
        double ret = 300.0 + 1.0 * x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1
                * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    public static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 火星坐标转地球坐标
     *
     * @param wgLat
     * @param wgLon
     * @return
     */
    public static double[] huoxingToEarthLatLon(double wgLat, double wgLon) {

        // Same computation as gcj02_To_Gps84, but built on transformLatLonChina instead of
        // transform.
        double[] bd = transformLatLonChina(wgLat, wgLon);
        double earth_lon = wgLon * 2 - bd[1];
        double earth_lat = wgLat * 2 - bd[0];
        return new double[]{earth_lat, earth_lon};
    }

    /**
     * 判断位置是否在可以范围
     * @param lontitude
     * @return
     */
    public static boolean isCommAddress(String lontitude) {
        // The threshold is the Gaode distance field plus 50, in the metres that getDistance
        // returns. For a distance of 100, a point counts as in range up to 150 m away.
        int distance = GaoDeLocation.getInstance().distance + 50;
        boolean is = false;
        if (!TextUtils.isEmpty(lontitude)) {
            try {
                // Expects "longitude,latitude". A missing part or an unparsable number lands in
                // the empty catch and leaves the answer false.
                String[] arr = lontitude.split(",");
                double dis = getDistance(Double.parseDouble(arr[0]), Double.parseDouble(arr[1]), GaoDeLocation.getInstance().mLontitude, GaoDeLocation.getInstance().mLatitude);
                if (dis <= distance) {
                    is = true;
                }
            } catch (Exception e) {
            }
        }
        return is;
    }

    public static double[] transform(double lat, double lon) {
        // Points outside the longitude and latitude bounds of outOfChina come back unchanged.
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        // Offsets are computed from the position relative to 105 and 35, with longitude as x and
        // latitude as y.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        // magic is 1 − ee·sin²(lat). The next steps divide the offsets by the meridian radius
        // a(1−ee)/magic^1.5 and by the parallel radius a·cos(lat)/√magic, turning them into
        // degrees of latitude and longitude.
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0)
                / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0)
                / (a / sqrtMagic * Math.cos(radLat) * pi);
        double mgLat = lat + dLat;
        double mgLon = lon + dLon;
        return new double[]{mgLat, mgLon};
    }

    /**
     * Latitude offset term from x = lon − 105 and y = lat − 35. Math.abs keeps the square root
     * defined for negative x.
     */
    public static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2
                * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 地球坐标转为火星坐标
     *
     * @param x
     * @param y
     * @return
     */
    public static double[] transformLatLonChina(double x, double y) {
        // Same steps as transform, with latitude in x and longitude in y.
        if (isOutOfChinaLatLon(x, y))
            return new double[]{x, y};
        double dLat = getTransformLatChina(y - 105.0, x - 35.0);
        double dLon = getTransformLonChina(y - 105.0, x - 35.0);
        double radLat = x / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0)
                / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        double mgLat = x + dLat;
        double mgLon = y + dLon;
        return new double[]{mgLat, mgLon};

    }

    /**
     * Longitude offset term, taking the same inputs as transformLat.
     */
    public static double transformLon(double x, double y) {
        double ret = 300.0 + 1.0 * x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1
                * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Bounds are inclusive, so a point exactly on an edge counts as inside.
     */
    public static boolean outOfChina(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347) {
            return true;
        }
        if (lat < 0.8293 || lat > 55.8271) {
            return true;
        }
        return false;
    }

    /**
     * Same bounds as outOfChina, written as one expression.
     */
    public static boolean isOutOfChinaLatLon(double wgLat, double wgLon) {
        return (wgLon < 72.004 || wgLon > 137.8347) || ((wgLat < 0.8293 || wgLat > 55.8271) );
    }

    /**
     * 原始经纬度+带方向的wgs经纬度+度分秒+中文描述的度分
     *
     * @param lontitude
     * @param latitude
     * @return
     */
    public static List<String> getLatLngList(String lontitude, String latitude) {
        // If either argument is empty or null, both values come from the Baidu bean together, so a
        // pair is never mixed from two sources.
        String longTitude = BLANK_STRING;
        String latTitude = BLANK_STRING;
        if (TextUtils.isEmpty(lontitude) || TextUtils.isEmpty(latitude)) {
            BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
            if (baiDuLBSBean != null) {
                latTitude = baiDuLBSBean.latitude;
                longTitude = baiDuLBSBean.lontitude;
            }
        } else {
            latTitude = latitude;
            longTitude = lontitude;
        }
        List<String> list = new ArrayList<String>();
        String[] strWGs84 = new String[2];
        strWGs84[0] = longTitude;
        strWGs84[1] = latTitude;

        // Entry 0 keeps the values as given, because it is built before getLatLngWithUnit
        // overwrites strWGs84.
        String defaultLatLng = longTitude + ',' + latTitude;
        list.add(defaultLatLng);

        // On success this call rewrites strWGs84 with converted numbers, so convertLatLngToWgs and
        // the two formatters below work on those values rather than the originals. Reordering
        // these calls changes entries 2 and 3.
        String strLngLatWithDegree = getLatLngWithUnit(strWGs84, true);
        list.add(strLngLatWithDegree);
        String[] strWgs = convertLatLngToWgs(strWGs84);
        // Entries 2 and 3 are added only when convertLatLngToWgs returns an array, so the list has
        // either two or four entries.
        if (strWgs != null && strWgs.length > 1) {
            String strDetailDegree = getLatLngWithDetailDegree(strWGs84, strWgs);
            String strChDetailDegree = getLatLngWithChineseDetailDegree(
                    strWGs84, strWgs);
            list.add(strDetailDegree);
            list.add(strChDetailDegree);
        }
        return list;
    }
}
