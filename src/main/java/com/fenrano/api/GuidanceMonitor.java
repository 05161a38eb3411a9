/*
 * Tracks which enlarged-view kinds are on screen and how far the vehicle has moved since each
 * appeared, and reports polyline-fly events. notifyEnlargeShow records or drops one entry per
 * kind, stamped with the match point last passed to updateGuidance. When the static monitor switch
 * is on, each later updateGuidance call measures route distance from every stored point to the new
 * one. It then reports and drops entries past a threshold. Reports go to the optional listener and
 * a stats logger, and the state shared through INSTANCE lives in plain fields without locking.
 */
package com.fenrano.api;

import android.util.SparseArray;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.core.model.car.RouteGuidanceGPSPoint;
import com.didi.hawiinav.swig.LinkBrief_t;
import com.didi.hawiinav.swig.RGRoadTypeEnum;
import com.didi.map.outer.model.LatLng;

import java.math.BigInteger;
import java.util.List;

/**
 * 导航过程中放大图与路线的监控
 */
public final class GuidanceMonitor {
    public static final String TAG = "HawaiiMonitor";
    

    /**
     * 是否开启监控
     */
    public static final boolean openMonitor = FeatureToggle.sdkMonitorEnabled;
    /**
     * Each kind's value serves as its map key and as fromValue's lookup input; str is the label
     * sent with no-hide reports.
     */
    public enum EnlargeKind {
        Bitmap(0, "shange"),

        V1(1, "other"),
        
        V3(2, "v3"),
        
        V4(3, "v4");

        public final int value;
        public final String str;

        EnlargeKind(int value, String str) {
            this.value = value;
            this.str = str;
        }

        public static EnlargeKind fromValue(int value) {
            for (EnlargeKind kind : EnlargeKind.values()) {
                if (kind.getValue() == value) {
                    return kind;
                }
            }
            // Only 0 to 3 are valid; any other value throws rather than returning null.
            throw new IllegalArgumentException("Invalid value: " + value);
        }

        public int getValue() {
            return value;
        }

        public String getStr() {
            return str;
        }
    }

    public static class EnlargeData {
        public final EnlargeKind kind;

        /**
         * 显示放大图的linkId
         */
        public final String cacheLinkId;

        /**
         * 显示时对应的点投影数据
         */
        public final RouteGuidanceGPSPoint matchPoint;

        public EnlargeData(EnlargeKind kind, String cacheLinkId, RouteGuidanceGPSPoint matchPoint) {
            this.kind = kind;
            this.cacheLinkId = cacheLinkId;
            this.matchPoint = matchPoint;
        }

        public EnlargeKind getKind() {
            return kind;
        }

        public String getCacheLinkId() {
            return cacheLinkId;
        }

        public RouteGuidanceGPSPoint getMatchPoint() {
            return matchPoint;
        }

        @Override
        public String toString() {
            return "EnlargeData{" +
                    "kind=" + kind +
                    ", cacheLinkId='" + cacheLinkId + '\'' +
                    ", showMatchPt=" + matchPoint +
                    '}';
        }
    }

    public enum EnlargeEvent {
        EnlargeNotHide,
        
        PolylineFly;
    }

    public interface MonitorListener {
        void onEvent(EnlargeEvent event, int arg1, Object arg2);
    }


    static {
        HWLog.i(TAG, "OpenMonitor=" + openMonitor);
    }


    /**
     * Keyed by EnlargeKind value, so it holds at most one entry per kind.
     */
    public final SparseArray<EnlargeData> enlargeData;

    public MonitorListener listener;

    /** provide by updateGuidance **/
    public RouteGuidanceGPSPoint currentPoint;
    public LinkBrief_t currentLink;

    public GuidanceMonitor() {
        this.enlargeData = new SparseArray<>();
    }

    public static final GuidanceMonitor INSTANCE = new GuidanceMonitor();
    public static GuidanceMonitor getInstance() {
        return INSTANCE;
    }


    /**
     * @param kind The kind of {@link EnlargeKind}
     * @param cacheLinkId The id of linkBrief_t
     * @param addInto true: record it with the current match point
     *                false: removeFromMonitor if exists
     */
    public void notifyEnlargeShow(EnlargeKind kind, String cacheLinkId, boolean addInto) {
        HWLog.i(TAG, "notifyEnlargeShow" + kind + ", show " + addInto);
        if (addInto) {
            // Stamps the entry with whatever currentPoint holds now, which is null if
            // updateGuidance has not yet run; showing the same kind again replaces the earlier
            // entry and its start point.
            EnlargeData data = new EnlargeData(kind, cacheLinkId, currentPoint);
            enlargeData.put(kind.getValue(), data);
        } else {
            enlargeData.remove(kind.getValue());
        }
    }

    public void setListener(MonitorListener listener) {
        this.listener = listener;
    }

    private void notifyListener(EnlargeEvent event, int arg1, Object arg2) {
        // Reads the field once into a local so a concurrent setListener(null) cannot null it
        // between the check and the call.
        MonitorListener listener = this.listener;
        if (listener != null) {
            listener.onEvent(event, arg1, arg2);
        }
    }

    /**
     * 更新当前匹配点和当前路段，开启监控时检查放大图
     */
    public void updateGuidance(RouteGuidanceGPSPoint currentPoint, LinkBrief_t currentLink,
                               NaviPlanParams naviPlanParams) {
        // The point and link are stored even when monitoring is off, so entries recorded later
        // still get a start point.
        this.currentPoint = currentPoint;
        this.currentLink = currentLink;
        if (!openMonitor) {
            return;
        }
        monitorEnlarge(naviPlanParams);
    }

    private void monitorEnlarge(NaviPlanParams naviPlanParams) {
        HWLog.i(TAG, "monitorEnlarge " + enlargeData + ", " + currentPoint);
        for (int j = 0; j < enlargeData.size(); j++) {
            EnlargeKind enlargeKind = EnlargeKind.fromValue(enlargeData.keyAt(j));
            EnlargeData start = enlargeData.valueAt(j);

            // One-element array passed as an out slot to updateRouteProgress and read back as the
            // start-to-current distance.
            int[] starToCurrent = new int[1];
            naviPlanParams.updateRouteProgress(
                    start.getMatchPoint().segmentIndex,
                    start.getMatchPoint().shapeOffset,
                    start.getMatchPoint().point,
                    currentPoint.segmentIndex,
                    currentPoint.shapeOffset,
                    currentPoint.point,
                    starToCurrent
            );
            HWLog.i(TAG, "distance = " + starToCurrent[0]);
            int show_over_dis = 500;
            // The threshold is 500 on freeways and urban freeways, or when no link is known, and
            // 700 on any other road type; a reading of 600 therefore reports only on a freeway.
            if (currentLink != null && currentLink.getRoadType() != RGRoadTypeEnum.RG_RoadType_Freeway
                    && currentLink.getRoadType() != RGRoadTypeEnum.RG_RoadType_UrbanFreeway) {
                show_over_dis = 700;
            }

            if (starToCurrent[0] > show_over_dis) {
                HWLog.i(TAG, "monitorEnlarge|enlarge_kind=" + enlargeKind
                        + "|show_over_dis=" + starToCurrent[0]
                        +  "|start=" + start
                        +  "|current=" + currentPoint.toString());
                notifyListener(EnlargeEvent.EnlargeNotHide, enlargeKind.getValue(), start);
                NaviStatLogger.reportEnlargePicNoHide(enlargeKind.getStr(), String.valueOf(currentLink == null ? "null" : currentLink.getLinkId()));
                // Removal shifts later entries down one slot. The j-- makes the loop revisit the
                // same index: with entries at slots 0 and 1, removing slot 0 moves the second into
                // slot 0, and it is still checked.
                enlargeData.remove(enlargeKind.getValue());
                j--;
            }
        }
    }

    public void onPolylineFly(RoutePolyline polyline, BigInteger routeId) {
        checkPolylineFly(polyline, routeId);
    }

    private void checkPolylineFly(RoutePolyline polyline, BigInteger routeId) {
        // With isPolylineFlyExempt returning false for every route, each call reaches the listener
        // with arg1 -1 and the route id.
        final boolean isExempt = isPolylineFlyExempt(polyline.getPoints());
        if (!isExempt) {
            HWLog.i(TAG, "monitorPolylineFly|route_id=" + routeId);
            notifyListener(EnlargeEvent.PolylineFly, -1, routeId);
        }
    }

    public static boolean isPolylineFlyExempt(List<LatLng> route) {
        // 目前不豁免任何路线
        return false;
    }
}
