/*
 * Answers geographic questions about longitude/latitude pairs: whether a point falls in a fixed
 * set of excluded areas, how far apart two points are in meters, and two trigonometric series
 * functions. isInExcludedArea combines a rectangular bound test with ray-casting tests over the
 * hand-listed polygons built once in the static block. The Location and TimedLocation overloads
 * unwrap to it and treat null as not excluded. All state is static and built at class load. The
 * polygon lists are public and mutable, so anything added to them affects every later test.
 */
package com.fenrano.api;

import android.location.Location;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static java.lang.Math.abs;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class CoordinateUtils2 {
    public static final double pi = 3.141592653589793;
    public static final double a = 6378245.0;
    public static final double ee = 0.006693421622965943;

    public static int flag;

    /**
     * Vertices are stored as (longitude, latitude) pairs, matching the x, y order
     * isPointInPolygons expects; each polygon's last vertex is joined back to its first.
     */
    public static List<Pair<Double, Double>> TAIWAN_POLYGON = new ArrayList<>();
    public static List<Pair<Double, Double>> KINMEN_POLYGON = new ArrayList<>();
    /**
     * Holds both polygons above; isPointInPolygons pools the crossings from all of them into a
     * single parity count.
     */
    public static List<List<Pair<Double, Double>>> CN_EXCLUDED_REGIONS = new ArrayList<>();

    public static List<Pair<Double, Double>> JAPAN_POLYGON = new ArrayList<>();
    public static List<List<Pair<Double, Double>>> JAPAN_EXCLUDED_REGIONS = new ArrayList<>();

    static {
        TAIWAN_POLYGON.add(new Pair<>(121.600456, 25.522615));
        TAIWAN_POLYGON.add(new Pair<>(122.424431, 24.866503));
        TAIWAN_POLYGON.add(new Pair<>(121.336784, 21.053744));
        TAIWAN_POLYGON.add(new Pair<>(119.425163, 23.684774));

        KINMEN_POLYGON.add(new Pair<>(118.187034, 24.435898));
        KINMEN_POLYGON.add(new Pair<>(118.436286, 24.547123));
        KINMEN_POLYGON.add(new Pair<>(118.520744, 24.426520));
        KINMEN_POLYGON.add(new Pair<>(118.254325, 24.362735));
        CN_EXCLUDED_REGIONS.add(TAIWAN_POLYGON);
        CN_EXCLUDED_REGIONS.add(KINMEN_POLYGON);

        JAPAN_POLYGON.add(new Pair<>(140.522690, 45.644768));
        JAPAN_POLYGON.add(new Pair<>(149.179916, 45.644768));
        JAPAN_POLYGON.add(new Pair<>(144.785385, 35.817813));
        JAPAN_POLYGON.add(new Pair<>(130.634995, 29.343875));
        JAPAN_POLYGON.add(new Pair<>(127.470932, 32.768800));
        JAPAN_EXCLUDED_REGIONS.add(JAPAN_POLYGON);
    }

    /**
     * 判断点是否在多边形集合内（向上射线的交点数为奇数即在内）
     *
     * @param x            经度
     * @param y            纬度
     * @param polygonStack 多边形集合
     * @return true-是 false-否
     */
    public static boolean isPointInPolygons(double x, double y, List<List<Pair<Double, Double>>> polygonStack) {
        // Crossings go into a set keyed by the point (x, intersectionY). A crossing found on two
        // edges that meet at a vertex is therefore counted once, rather than flipping the parity
        // twice.
        Set<Pair<Double, Double>> allCrossPoints = new HashSet<>();
        for (List<Pair<Double, Double>> polygon : polygonStack) {
            int pCount = polygon.size();
            // j trails i by one and starts at the last vertex, so the closing edge from last to
            // first is visited first. An empty polygon runs no passes.
            for (int i = 0, j = pCount - 1; i < pCount; j = i, i++) {
                double px1 = polygon.get(i).first;
                double px2 = polygon.get(j).first;
                double py1 = polygon.get(i).second;
                double py2 = polygon.get(j).second;

                // Skips edges lying wholly at or below the point, since an upward ray cannot meet
                // them. Also skips edges whose longitude span does not contain x: the product is
                // negative exactly when x lies outside that span.
                if ((y >= py1 && y >= py2) || (px2 - x) * (x - px1) < 0) {
                    continue;
                }
                if (Math.abs(px2 - px1) < 0.0000001f) { // 竖直的边不参与计算
                    continue;
                }
                // Linear interpolation of the edge's latitude at longitude x. Example: an edge
                // from (2,2) to (0,0) and the point (1, 0.5) give ((1-2)*0 + (0-1)*2)/(0-2) = 1.
                // That is above 0.5 and inside the edge's y range, so it counts.
                double intersectionY = ((x - px1) * py2 + (px2 - x) * py1) / (px2 - px1);
                if (intersectionY > y && (py2 - intersectionY) * (intersectionY - py1) >= 0) {
                    allCrossPoints.add(new Pair<>(x, intersectionY));
                }
            }
        }
        // An odd number of distinct crossings means inside; an empty polygon list gives zero
        // crossings and so returns false.
        return allCrossPoints.size() % 2 == 1;
    }

    public static boolean isInExcludedRegion(TimedLocation myLocation){
        if (myLocation ==null){
            return false;
        }
        return isLocationExcluded(myLocation.getLocation());
    }

    /**
     * 求两点距离
     *
     * @param lngA 第一个点经度
     * @param latA 第一个点纬度
     * @param lngB 第二个点经度
     * @param latB 第二个点纬度
     * @return 距离（单位为米）
     */
    public static double calcdistance(double lngA, double latA, double lngB, double latB) {
        // Equirectangular approximation: the radius runs linearly from 6356725 m at latitude 90 to
        // 6378137 m at latitude 0, and only latA sets both the radius and the cosine. Example: at
        // latA 0, one degree of longitude gives 6378137 * π/180 ≈ 111319 m.
        double earthR = 6356725 + 21412.0 * (90 - latA) / 90;
        double x = Math.cos(latA * Math.PI / 180) * earthR * (lngB * Math.PI / 180 - lngA * Math.PI / 180);
        double y = earthR * (latB * Math.PI / 180 - latA * Math.PI / 180);
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Uses the same projection as calcdistance but returns the signed east (x) and north (y)
     * offsets in meters from A to B, rather than their length.
     */
    public static double[] calcdistanceDxDy(double lngA, double latA, double lngB, double latB) {
        double earthR = 6356725 + 21412.0 * (90 - latA) / 90;
        double x = Math.cos(latA * Math.PI / 180) * earthR * (lngB * Math.PI / 180 - lngA * Math.PI / 180);
        double y = earthR * (latB * Math.PI / 180 - latA * Math.PI / 180);
        return new double[]{x, y};
    }


    public static boolean isLocationExcluded(Location location) {
        if (location == null) {
            return false;
        }
        return isInExcludedArea(location.getLongitude(), location.getLatitude());
    }

    public static boolean isInCnExcludedRegion(double longitude, double latitude) {
        return isPointInPolygons(longitude, latitude, CN_EXCLUDED_REGIONS);
    }

    public static boolean isInJapanRegion(double longitude, double latitude) {
        return isPointInPolygons(longitude, latitude, JAPAN_EXCLUDED_REGIONS);
    }

    /**
     * True when the point is outside the bounding rectangle or inside either polygon set; the
     * cheap rectangle test runs first and short-circuits the polygon scans.
     */
    public static boolean isInExcludedArea(double longitude, double latitude) {
        return (outOfChina(longitude, latitude) || isInCnExcludedRegion(longitude, latitude) || isInJapanRegion(longitude, latitude));
    }

    /**
     * Polynomial plus sine-series terms in x and y, using the pi constant above; transformLon is
     * the counterpart with different coefficients. Neither function is called elsewhere in this
     * class.
     */
    public static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x));
        ret += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * sin(y * pi) + 40.0 * sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * sin(y / 12.0 * pi) + 320 * sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    public static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x));
        ret += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * sin(x * pi) + 40.0 * sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * sin(x / 12.0 * pi) + 300.0 * sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * The bounds are strict, so a point lying exactly on an edge of the rectangle counts as
     * inside; NaN fails every comparison and so also counts as inside.
     */
    public static boolean outOfChina(double longitude, double latitude) {
        if (longitude < 72.004 || longitude > 137.8347) {
            return true;
        }
        return latitude < 0.8293 || latitude > 55.8271;
    }


}
