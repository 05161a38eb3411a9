/*
 * Builds the colored-segment layout of a route polyline from traffic triples. Each triple is
 * (status, start point index, end point index) and comes with one split point placed a percentage
 * of the way along the segment after its start index. The two genLineColorsWithShapeOffsetRatio
 * methods compute those split points and pass them to genLineColorsWithStEnPoints. That method
 * rewrites the polyline's display point list and its map from original to display index in place,
 * and collects (status, display index, 0) triples that getPolyLineColors turns into the color and
 * index arrays given to setColors. The three gen methods catch every exception and report it to
 * CrashReporter instead of throwing.
 */
package com.didi.map.common.utils;

import androidx.annotation.Keep;

import com.didi.hawaii.log.HWLog;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.fenrano.api.CrashReporter;
import com.fenrano.api.GeoUtils3;
import com.fenrano.api.PolylineOptions2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据详情给定的颜色数组和位置数组输出，生成颜色InsertionPoint
 */
@Keep
public class LineColorGeneratorUtil {

    //判断点插入的误差范围
    public static double POINT_INSERT_THRESHOLD = 0.01f;

    //比率转坐标点
    public static LatLng calculatePositionBetween2PointsWithRatio(LatLng ptOfLine0,
                                                                  LatLng ptOfLine1, float ratio) {
        // ratio is a percentage from 0 to 100; the two ends return fresh copies of the endpoints
        // without projecting.
        if (ratio == 0) {
            return new LatLng(ptOfLine0.latitude, ptOfLine0.longitude);
        } else if (ratio == 100) {
            return new LatLng(ptOfLine1.latitude, ptOfLine1.longitude);
        }
        DoublePoint mc0 = GeoUtils3.latLngToPoint(ptOfLine0);
        DoublePoint mc1 = GeoUtils3.latLngToPoint(ptOfLine1);
        // Interpolation runs in the projected x/y space of GeoUtils3, not in raw degrees; ratio /
        // 100 is float division, so ratio 25 moves mc0 a quarter of the way toward mc1.
        mc0.x += (mc1.x - mc0.x) * (ratio / 100);
        mc0.y += (mc1.y - mc0.y) * (ratio / 100);
        LatLng ptOnMidLine =  GeoUtils3.pointToLatLng(mc0);
        String trace = "" + ptOfLine0.toString() + ";"
                + ptOnMidLine.toString() + ";" + ptOfLine1.toString();
        return ptOnMidLine;
    }

    /**
     * 生成colors
     */
    public static void genLineColorsWithShapeOffsetRatio(PolylineOptions2 routeLines,
            LineStatus lineStatus) {
        // Each LineStatus item adds one (status, startIndex, endIndex) triple to types and one
        // split point to insertPoints, so after the loop types holds three entries per split
        // point.
        try {
            List<LatLng> listLatlngs = routeLines.getPoints();
            if (listLatlngs == null) {
                throw new IllegalStateException("need set listLatlngs first");
            }
            List<Integer> types = new ArrayList<Integer>();
            List<LatLng> insertPoints = new ArrayList<LatLng>();
            LatLng curPt;
            int itemIndex = 0;
            for (LineStatus.Item item : lineStatus.items) {
                types.add(item.status);
                types.add(item.startIndex);
                types.add(item.endIndex);
                // An out-of-range start index abandons the whole call before
                // genLineColorsWithStEnPoints runs, so the polyline's display points and colors
                // stay as they were.
                if (item.startIndex >= listLatlngs.size()) { //防止colorLineStatus的时候异常，导致 startIndex大于数组的界限
                    return;
                }
                curPt = listLatlngs.get(item.startIndex);
                LatLng nextPt = curPt;

                // When startIndex is the last point there is no following segment, so the ratio is
                // reset to 0 on the item itself and the split point equals that last point.
                if (item.startIndex + 1 >= listLatlngs.size()) { //防止出现最后一个点设置比例异常，超出数组的界限
                    item.startShapeOffsetRatio = 0;
                } else {
                    nextPt = listLatlngs.get(item.startIndex+1);
                }
                curPt = calculatePositionBetween2PointsWithRatio(curPt, nextPt, item.startShapeOffsetRatio);
                HWLog.i("hw", "genLineColorsWithShapeOffsetRatio itemIndex="+itemIndex
                        + ",startShapeOffsetRatio=" + item.startShapeOffsetRatio
                        +":"+curPt.longitude+","+curPt.latitude+";");
                insertPoints.add(curPt);
                itemIndex++;
            }
            genLineColorsWithStEnPoints(routeLines, types, insertPoints);
        } catch (Exception e) {
            // Any exception, including the missing-points IllegalStateException above, is reported
            // rather than thrown, so callers get no failure signal.
            CrashReporter.reportCrash(e);
        }
    }

    /**
     * 根据新的数据，生成新的颜色
     * @param routeLines  点经纬度数据
     * @param types 数据中包含颜色/点长度
     * @param trafficInsertRatio 点位置比列
     */
    public static void genLineColorsWithShapeOffsetRatio2(PolylineOptions2 routeLines,
            List<Integer> types, List<Integer> trafficInsertRatio) {
        try {
            List<LatLng> listLatlngs = routeLines.getPoints();
            if (listLatlngs == null) {
                throw new IllegalStateException("need set listLatlngs first");
            }
            List<LatLng> insertPoints = new ArrayList<LatLng>();
            LatLng curPt;
            // types holds flat triples and trafficInsertRatio one percentage per triple; a shorter
            // ratio list throws IndexOutOfBoundsException, which the catch reports, and elements
            // left over after the last full triple are ignored.
            int trafficSize = types.size() / 3;//0,1,2组成一个长度
            for (int iIndex = 0; iIndex < trafficSize; iIndex++) {
                int iRatio = trafficInsertRatio.get(iIndex);
                // A null start index fails when unboxed to int, throwing NullPointerException that
                // ends the call through the catch.
                int iStartIndex = types.get(iIndex * 3 + 1);
                if (iStartIndex >= listLatlngs.size()) { //防止colorLineStatus的时候异常，导致 startIndex大于数组的界限
                    return;
                }
                curPt = listLatlngs.get(iStartIndex);
                LatLng nextPt = curPt;

                if (iStartIndex + 1 >= listLatlngs.size()) { //防止出现最后一个点设置比例异常，超出数组的界限
                    // Only the local copy is reset here; the caller's ratio list is not changed.
                    iRatio = 0;
                } else {
                    nextPt = listLatlngs.get(iStartIndex + 1);
                }
                curPt = calculatePositionBetween2PointsWithRatio(curPt, nextPt,
                        iRatio);
                HWLog.i("hw", "genLineColorsWithShapeOffsetRatio2 trafficInsertRatio["
                        + iIndex + "]=" + iRatio + ":" + curPt.longitude + "," + curPt.latitude
                        + ";");
                insertPoints.add(curPt);
            }
            genLineColorsWithStEnPoints(routeLines, types, insertPoints);
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }

    /**
     *  生成不同颜色列表，例如蓝色刷权路导航
     * @param types 颜色类型分别，需要插入点的状态长度
     * @param insertPoints 需要插入的点位置
     */
    public static void genLineColorsWithStEnPoints(PolylineOptions2 routeLines,
            List<Integer> types,
            List<LatLng> insertPoints) {
        try {
            List<LatLng> listLatlngs = routeLines.getPoints();
            List<LatLng> displayPoints = routeLines.getDisplayPoints();
            Map<Integer, Integer> pointIndexMap = routeLines.getPointIndexMap();
            if (listLatlngs == null) {
                throw new IllegalStateException("need set listLatlngs first");
            }
            HWLog.i("hw", "genLineColorsWithStEnPoints routeId:" + routeLines.getRouteId());
            // With no triples or no split points, the display list becomes a copy of the route
            // points and the index map the identity; for example 4 points give 0 to 0 through 3 to
            // 3, and no colors are set.
            if ((types == null || types.size() <= 0) || (insertPoints == null
                    || insertPoints.size() <= 0)) {
                displayPoints.clear();
                displayPoints.addAll(listLatlngs);
                pointIndexMap.clear();
                for (int i = 0; i < listLatlngs.size(); i++) {
                    pointIndexMap.put(i, i);
                }
                return;
            }
            // COLOR_MAX is the route point count; the main loop walks the COLOR_MAX - 1 segments,
            // so split points counted on the last point's index are never consumed.
            int COLOR_MAX = listLatlngs.size(); //多重颜色---打散后的颜色最大种类数
            List<Integer> Types = new ArrayList<>();
            int city = 0;
            //初始化
            if (COLOR_MAX <= 0) {
                // An empty route returns before the display list and index map are cleared.
                return;
            }
            pointIndexMap.clear();
            displayPoints.clear();
            //找到需要插点的点的下标和需要插店的个数
            Map<Integer, Integer> insertMap = new HashMap<>();
            // insertMap counts split points per segment start index. A null start index borrows
            // the previous triple's end index at position i * 3 - 1; when that is also null, or
            // the first triple's start is null, the split point at i is removed from insertPoints
            // and the triple is not counted.
            int numsTrafficnsert = types.size() / 3;//0,1,2组成一个长度
            for (int i = 0; i < numsTrafficnsert; i++) {
                int value = 0;
                if (types.get(i * 3 + 1) == null) {
                    if (i > 0) {
                        if (types.get(i * 3 - 1) == null) {
                            insertPoints.remove(i); //两端都是null的时候，当作延伸
                            continue;
                        } else {
                            value = types.get(i * 3 - 1);
                        }
                    } else {
                        insertPoints.remove(i); //第一个是null，当作延伸处理,这里要删除掉，yuck.
                        continue;
                    }
                } else {
                    value = types.get(i * 3 + 1);
                }
                if (insertMap.get(value) == null) {
                    insertMap.put(value, 1);
                } else {
                    insertMap.put(value, insertMap.get(value) + 1);
                }
            }

            //插入点和颜色，生成界面的结构
            pointIndexMap.put(0, 0);
            // The first route point is always display index 0, matching the pointIndexMap entry
            // for 0.
            displayPoints.add(listLatlngs.get(0));
            // city holds the display index of the last appended point.
            city = 0; //表明拥堵或者畅通的种类，0表示第一个，1表示第二个
            // insertTrafficInfo walks triples and split points in order across all segments, so
            // they must be sorted by start index for each split point to land on the segment
            // insertMap counted it for.
            int insertTrafficInfo = 0; // 第几个插点路况信息
            int target = 0; //某个索引点的数目
            for (int iNum = 0; iNum < COLOR_MAX - 1; iNum++) {
                // A segment without split points appends its end point and maps it to the next
                // display index.
                if (insertMap.get(iNum) == null) {
                    city++;
                    pointIndexMap.put(iNum + 1, city);
                    displayPoints.add(listLatlngs.get(iNum + 1));
                } else {
                    target = insertMap.get(iNum);//需要插点的点个数

                    int insert = 0; // 插点的数目统计
                    // Reset per segment, so at most one coincident split point per segment records
                    // a color.
                    boolean DoubleInsertColor = true; //如果是多个相同的点中间有颜色插入，则作为同一个点处理
                    for (int i = 0; i < target; i++) {
                        // Stops once every split point is consumed, even if insertMap still
                        // expects more on this segment.
                        if (insertTrafficInfo >= numsTrafficnsert) { // 这种情况出现在最后一个点需要插值的情况
                            break;
                        }


                        LatLng lastPoint = displayPoints.get(displayPoints.size() - 1);  //最后一个插入的点
                        LatLng insertPoint = insertPoints.get(insertTrafficInfo);//需要插入的点

                        double distance = GeoUtils3.distanceBetween(insertPoint.latitude, insertPoint.longitude,
                                lastPoint.latitude, lastPoint.longitude);
                        // A split point within POINT_INSERT_THRESHOLD of the last display point is
                        // not added; its color starts at that existing point, index city.
                        if (distance <= POINT_INSERT_THRESHOLD) {//判断该点和上一个点是否都是需要插的点
                            if (DoubleInsertColor) {
                                // A null status falls back to 1.
                                if (types.get(insertTrafficInfo * 3) != null) {
                                    Types.add(types.get(insertTrafficInfo * 3));
                                } else {
                                    Types.add(1); //0index肯定是color
                                }
                                Types.add(city);
                                Types.add(0);
                                DoubleInsertColor = false;
                            }
                            insertTrafficInfo++;
                        } else {
                            // A distinct split point becomes a new display point, and its color
                            // starts at its own display index, city + insert + 1; a null status
                            // falls back to the previous triple's status, then to 1.
                            if (types.get(insertTrafficInfo * 3) != null) {
                                Types.add(types.get(insertTrafficInfo * 3));
                            } else {
                                if (insertTrafficInfo > 0) {
                                    if (types.get((insertTrafficInfo - 1) * 3) != null) {
                                        Types.add(types.get((insertTrafficInfo - 1) * 3));
                                    } else {
                                        Types.add(1);
                                    }
                                } else {
                                    Types.add(1);
                                }
                            }
                            Types.add(city + insert + 1);
                            Types.add(0);

                            insert++;
                            displayPoints.add(insertPoints.get(insertTrafficInfo));
                            //这里需要检查下经纬度也一致或者极其接近
                            insertTrafficInfo++;
                        }
                    }

                    // city moves past the inserted points and the segment end. Example: route
                    // points P0, P1, P2 and one split Q on segment 0 away from P0 give display P0,
                    // Q, P1, P2, color triple (status, 1, 0), and map 1 to 2 and 2 to 3. If Q sat
                    // on P0, the display stays P0, P1, P2 with triple (status, 0, 0).
                    city += insert + 1;
                    pointIndexMap.put(iNum + 1, city);
                    displayPoints.add(listLatlngs.get(iNum + 1));
                }

            }

            // Each collected triple fills one slot in the paired color and index arrays given to
            // setColors.
            int count = Types.size();
            int[] iIndexs = new int[count / 3];
            int[] iColor = new int[count / 3];

            getPolyLineColors(routeLines, iColor, iIndexs, Types);
            routeLines.setColors(iColor, iIndexs);
            for (int iNum = 0; iNum < count / 3; iNum++) {
                HWLog.i("hw", "genLineColorsWithStEnPoints iIndexs[" + iNum + "]=" + iIndexs[iNum]
                        + ",iColor=" + iColor[iNum]);
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }


    /**
     * 得到iCityNums颜色List,
     */
    public static void getPolyLineColors(PolylineOptions2 routeLines, int[] iColor, int[] iIndexs,
            List<Integer> colorCityList) {
        // Reads colorCityList as (status, display index, ignored) triples and maps each status
        // through routeLines.getColor. Both arrays must hold at least count / 3 entries.
        if (colorCityList == null) {
            return;
        }
        int count = colorCityList.size();
        if (count <= 0) {
            return;
        }
        for (int iNum = 0; iNum < count / 3; iNum++) {
            // A triple with a null status or index leaves its slots unchanged, which is 0 for the
            // fresh arrays genLineColorsWithStEnPoints passes in.
            if (colorCityList.get(iNum * 3) != null && colorCityList.get(iNum * 3 + 1) != null) {
                iColor[iNum] = routeLines.getColor(
                        colorCityList.get(iNum * 3));
                iIndexs[iNum] = colorCityList.get(iNum * 3 + 1);
            }
        }
    }
}
