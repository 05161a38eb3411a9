/*
 * Turns a selected route's points and incoming traffic data into fractions along a vertical
 * road-conditions bar. selectRoute stores the route and precomputes the cumulative distance of
 * each point from the start. requestCalcTraffic then maps each traffic segment to a ColorBlock,
 * and getTrafficIconPosScale maps each traffic event to an icon position. Both use (distance from
 * start + distance driven before rerouting) / total length. getActuelyPercent converts the car's
 * progress on the current route to the same scale and, as a side effect, updates
 * mOldDrivedDistance, which later block and icon calculations read.
 */
package com.didi.nav.sdk.common.widget.roadcondition;

import android.graphics.RectF;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.R;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapDrawMarker;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.fenrano.api.TrafficEventInfo2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 对实时路况条上的交通事件点和颜色色带进行处理的model
 */
public class MapRoadConditionsDataHandler {
    public static final String TAG = "lcyMRCModel";

    //路线信息，存储路线上的经纬度点坐标数组和根据经纬度点坐标预计算出来的每个点连接到起点的距离数组
    public static class RouteInfo {
        public String routeId;//经纬度点列表属于的路线id
        /**
         * 路线的经纬度点列表
         */
        public List<LatLng> pointList;
        /**
         * Filled only by calcRouteInfo; index i matches pointList index i, and the last entry is
         * the length of the route.
         */
        public float[] offsetArray;//每个点到起点的累计距离
        /**
         * 路况色块，bottomScale、topScale为色块在路况条上的比例
         */
        public List<ColorBlock> colorBlocks;
        public NavigationTrafficResult trafficResult;//记录原始数据NavigationTrafficResult

        public RouteInfo(String routeId, List<LatLng> pointList) {
            this.routeId = routeId;
            this.pointList = pointList;
        }
    }

    //实时路况条的色带相关信息
    public static class ColorBlock {
        public int colorIndex;//路况状态
        public float bottomScale;//色块起点在路况条上的比例
        public float topScale;//色块终点在路况条上的比例

        public RectF rectF;
        @Override
        public String toString() {
            return "colorIndex #" + colorIndex + ", bottomScale #" + bottomScale + ", topScale # " +topScale +
                    ", rectF # " + rectF;
        }
    }

    /**
     * Replaced by selectRoute when the route id changes and set to null by clear; while it is
     * null, the icon and traffic methods return null and getActuelyPercent returns p unchanged.
     */
    public RouteInfo mRouteInfo = null;

    //重新规划前已行驶的距离
    public float mOldDrivedDistance = 0.0f;

    /**
     * Drops only the route; mOldDrivedDistance keeps its value until stopNavi or the next
     * getActuelyPercent call.
     */
    public void clear() {
        LoggerD("clear");
        if(mRouteInfo != null) {
            mRouteInfo = null;
        }
    }

    /**
     * 计算路线上每个点到起点的累计距离
     */
    private void calcRouteInfo(RouteInfo routeInfo) {
        if(routeInfo == null) {
            return;
        }
        // selectRoute rejects empty point lists, so index 0 exists here.
        routeInfo.offsetArray = new float[routeInfo.pointList.size()];//保存第n个点到起点的距离之和
        routeInfo.offsetArray[0] = 0;
        for(int i = 1; i < routeInfo.pointList.size(); i++) {
            // Each entry adds the segment length between consecutive points, e.g. three points
            // spaced 100 and 250 apart give {0, 100, 350}.
            routeInfo.offsetArray[i] = routeInfo.offsetArray[i-1] +
                    (float)UtilsFunction.calcdistance(routeInfo.pointList.get(i-1), routeInfo.pointList.get(i));
        }
        MR2Log.i(TAG, "calcRouteInfo:routeInfo.offsetArray[" + (routeInfo.pointList.size() -1) +
                "]=" + routeInfo.offsetArray[routeInfo.pointList.size() - 1]);
    }

    private void transferFromTrafficResultToColorBlocks(RouteInfo routeInfo) {
        //routeInfo.offsetArray是calcRouteInfo(routeInfo)处理出来的
        if(routeInfo == null || routeInfo.offsetArray == null || routeInfo.offsetArray.length <= 0) {
            LoggerE("transferFromTrafficResultToColorBlocks routeInfo == null || routeInfo.offsetArray == null");
            return;
        }

        //offsetArray[n-1]是当前路线的总长度
        float allLength = mOldDrivedDistance + routeInfo.offsetArray[routeInfo.offsetArray.length - 1];
        // One slot per traffic segment plus the leading driven block.
        routeInfo.colorBlocks = new ArrayList<>(routeInfo.trafficResult.navigationTraffics.size() + 1);
        // The leading block has status 0 and spans 0 to mOldDrivedDistance / allLength, which is
        // 0.5 in the example; with no reroute it runs from 0 to 0.
        ColorBlock cb = new ColorBlock();
        cb.colorIndex = 0;
        cb.bottomScale = 0;
        cb.topScale = mOldDrivedDistance / allLength;
        cb.rectF = new RectF(1, 1, 1, 1);//初始化为都是1
        routeInfo.colorBlocks.add(cb);
        // requestCalcTraffic sets trafficResult just before calling this, so it is non-null here.
        for(NavigationTrafficResult.NavigationTraffic nt : routeInfo.trafficResult.navigationTraffics) {
            //跳过点索引越界的路况
            if(nt.startCoorIndex < 0 || nt.startCoorIndex >= routeInfo.offsetArray.length
                    || nt.endCoorIndex < 0 || nt.endCoorIndex >= routeInfo.offsetArray.length) {
                continue;
            }
            cb = new ColorBlock();
            cb.colorIndex = nt.status;
            // Point offset plus shape offset plus the earlier driven distance: a start point at
            // 200 with startShapeOffset 50 gives (200 + 50 + 1000) / 2000 = 0.625.
            cb.bottomScale = (routeInfo.offsetArray[nt.startCoorIndex] + nt.startShapeOffset +
                    mOldDrivedDistance) / allLength;
            cb.topScale = (routeInfo.offsetArray[nt.endCoorIndex] + nt.endShapeOffset +
                    mOldDrivedDistance) / allLength;
            cb.rectF = new RectF(1, 1, 1, 1);
            routeInfo.colorBlocks.add(cb);
        }
        MR2Log.i(TAG, "transferFromTrafficResultToColorBlocks:" + "mOldDrivedDistance=" + mOldDrivedDistance +
                ", allLength=" + allLength + ", colorsize=" + routeInfo.colorBlocks.size());
    }
    /**
     * 计算车辆位置在整个路况条上的比例，路线重新规划后要把之前已行驶的距离算进去
     *
     * @param p 当前路线上的行驶比例
     * @param drivedDistance 从起点开始已经行进的距离
     */
    public float getActuelyPercent(float p, float drivedDistance) {
        // A zero or negative driven distance leaves nothing to correct, so the earlier distance is
        // dropped and p is returned as it is.
        if(drivedDistance <= 0) {
            MR2Log.e(TAG, "getActuelyPercent drivedDistance:" + drivedDistance + " < 0s");
            mOldDrivedDistance = 0;
            return p;
        }
        if(mRouteInfo == null || mRouteInfo.offsetArray == null || mRouteInfo.offsetArray.length == 0) {
            MR2Log.e(TAG,"getActuelyPercent return mRouteInfo null");
            return p;
        }
        float a = mRouteInfo.offsetArray[mRouteInfo.offsetArray.length - 1];
        // p is the fraction of the current route, so multiplying by its length gives the distance
        // driven on it.
        float currentRoadDrivedDistance = p * a;
        if(currentRoadDrivedDistance > drivedDistance) {//当前路线上已行驶的距离超过总行驶距离，比例无法修正
            MR2Log.i(TAG, "percent,p=" + p + ",d=" + drivedDistance + ",a=" + mRouteInfo.offsetArray[mRouteInfo.offsetArray.length - 1] +
                    ",currentRoadDrivedDistance=" + currentRoadDrivedDistance + ",fail");
            mOldDrivedDistance = 0;
            return p;
        }

        // The remainder was driven before rerouting. Example: a=1000, p=0.5 and
        // drivedDistance=1500 give currentRoadDrivedDistance 500, mOldDrivedDistance 1000 and a
        // result of 1500/2000 = 0.75, on the same scale as the color blocks.
        mOldDrivedDistance = drivedDistance - currentRoadDrivedDistance;
        float ret = drivedDistance / (mOldDrivedDistance + a);
        MR2Log.i(TAG, "percent,p=" + p + ",d=" + drivedDistance + ",a=" + mRouteInfo.offsetArray[mRouteInfo.offsetArray.length - 1] + ",r=" + ret);
        return ret;
    }

    //getTrafficIconPosScale() 计算出每个交通事件在路况条上的位置
    public List<WithTrafficIcon> getTrafficIconPosScale(List<TrafficEventInfo2> tritwoList) {
        if(mRouteInfo == null) {
            MR2Log.e(TAG, "getTrafficIconPosScale, mRouteInfo == null");
            return null;
        }
        if(mRouteInfo.offsetArray == null) {
            MR2Log.e(TAG, "getTrafficIconPosScale, mRouteInfo.offsetArray == null");
            return null;
        }
        List<WithTrafficIcon> iconList = new ArrayList<>();
        float[] offsetArray = mRouteInfo.offsetArray;
        // Same denominator as the color blocks, so icons and blocks line up; it uses whatever
        // mOldDrivedDistance the latest getActuelyPercent left.
        float allLength = mOldDrivedDistance + mRouteInfo.offsetArray[offsetArray.length - 1];
        // The list must be non-null; MapRoadConditionsHolder calls this only with a non-empty
        // list.
        for(int i = 0; i < tritwoList.size(); i++) {
            TrafficEventInfo2 trafficEventInfo2 = tritwoList.get(i);
            //跳过点索引越界的交通事件
            if(trafficEventInfo2 != null && trafficEventInfo2.getCoorIndex() >= 0
                    && trafficEventInfo2.getCoorIndex() < offsetArray.length) {
                //对应的drawable的id
                int resId = MapDrawMarker.getTrafficIconOnTrafficBar(trafficEventInfo2.getType());
                //offsetArray记录了第n个点到起点的距离之和，coorIndex是那个点的编号，shapeOffset是相对该点的偏移
                float positionScale = (offsetArray[trafficEventInfo2.getCoorIndex()]
                        + trafficEventInfo2.getShapeOffset() + mOldDrivedDistance) / allLength;
                iconList.add(new WithTrafficIcon(resId,
                        positionScale, trafficEventInfo2));
            }
        }
        //按图标类型的优先级排序
        Collections.sort(iconList, new Comparator() {
            // Returns 1 when w1 must come after w2; a w1 whose icon is none of the four listed
            // ones compares as 0 against anything.
            public int compareByResId(WithTrafficIcon w1, WithTrafficIcon w2) {
                int id1 = w1.resID;
                int id2 = w2.resID;
                if(id1 == id2) {
                    return 0;
                } else if(id1 == R.drawable.trafficbar_report_snow) {
                    return 1;
                } else if(id1 == R.drawable.trafficbar_report_control) {
                    if(id2 == R.drawable.trafficbar_report_snow) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else if(id1 ==  R.drawable.trafficbar_report_accident) {
                    if(id2 == R.drawable.trafficbar_report_control
                            || id2 == R.drawable.trafficbar_report_snow) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else if(id1 == R.drawable.trafficbar_report_work) {
                    if(id2 == R.drawable.trafficbar_report_control
                            || id2 == R.drawable.trafficbar_report_accident
                            || id2 == R.drawable.trafficbar_report_snow) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
                return 0;
            }

            @Override
            public int compare(Object o1, Object o2) {
                return compareByResId((WithTrafficIcon)o1, (WithTrafficIcon)o2);
            }
        });
        return iconList;
    }
    /**
     * 收到路况数据，计算各路况在路况条上的比例，每个路况对应一个ColorBlock
     */
    public List<ColorBlock> requestCalcTraffic(NavigationTrafficResult navigationTrafficResult) {
        if(navigationTrafficResult == null) {
            MR2Log.e(TAG, "requestCalcTraffic return trafficResult == null");
            return null;
        }
        if(TextUtils.isEmpty(navigationTrafficResult.routeId) || navigationTrafficResult.navigationTraffics == null) {
            MR2Log.e(TAG, "requestCalcTraffic return trafficResult.routeId=" + navigationTrafficResult.routeId +
                    ", trafficResult.navigationTraffics = " + navigationTrafficResult.navigationTraffics);
            return null;
        }
        if(mRouteInfo == null) {
            MR2Log.e(TAG, "requestCalcTraffic return mRouteInfo == null");
            return null;
        }
        // Traffic for any other route id is dropped, so selectRoute must already have been called
        // for this route.
        if(!navigationTrafficResult.routeId.equals(mRouteInfo.routeId)) {
            MR2Log.e(TAG, "requestCalcTraffic return trafficResult.routeId=" + navigationTrafficResult.routeId +
                    "，but mRouteInfo.routeId = " + mRouteInfo.routeId);
            return null;
        }

        MR2Log.i(TAG, "requestCalcTraffic, trafficResult.routeId=" + navigationTrafficResult.routeId
                + " trafficResult=" + navigationTrafficResult.navigationTraffics);
        // Stored first because transferFromTrafficResultToColorBlocks reads it from mRouteInfo.
        mRouteInfo.trafficResult = navigationTrafficResult;
        transferFromTrafficResultToColorBlocks(mRouteInfo);

        return mRouteInfo.colorBlocks;
    }
    /**
     * 路线刷新，获取路线的所有点位
     *
     * @param routeId 路线的id
     * @param pathPoint 经纬度点列表
     *
     * @return true表示数据变化了，需要更新
     */
    public boolean selectRoute(String routeId, List<LatLng> pathPoint) {
        if (TextUtils.isEmpty(routeId) || pathPoint == null || pathPoint.size() == 0) {
            LoggerE("resetRoute TextUtils.isEmpty(routeId) || pointList == null || pointList.size() == 0");
            return false;
        }
        MR2Log.i(TAG, "selectRoute routeId " + routeId + ", " + pathPoint.size());

        if (mRouteInfo != null) {
            MR2Log.i(TAG, "selectRoute oldroute:" + mRouteInfo.routeId);
            // The same id keeps the existing offsets and color blocks even if pathPoint differs,
            // and returns false so the holder does not reposition the car.
            if(routeId.equals(mRouteInfo.routeId)) {
                //不做任何处理
                return false;
            }
        }
        // A new RouteInfo drops the previous traffic and color blocks; traffic for this id must
        // arrive again through requestCalcTraffic.
        mRouteInfo = new RouteInfo(routeId, pathPoint);//选中的路线点坐标列表
        calcRouteInfo(mRouteInfo);
        return true;
    }
    /**
     * 停止导航，重置之前已行驶的距离
     */
    public void stopNavi() {
        // Resets only the distance driven before rerouting; the selected route is kept.
        mOldDrivedDistance = 0;
        LoggerD("stopNavi");
    }
    private void LoggerD(String log) {
        MR2Log.d(TAG, log);
    }
    private void LoggerE(String log) {
        MR2Log.e(TAG, log);
    }

}
