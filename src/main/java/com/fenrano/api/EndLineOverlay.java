/*
 * Draws a short straight line on the map from the destination marker's position to the actual end
 * point, held in one shared instance from getInstance. attach stores the end point, the flag
 * object and the map, and passes mapUpdateListener to the extended map's a method. Whenever the
 * listener's ms method runs, at most once per 25 units of the system clock, it posts updateLine to
 * the main looper. updateLine hides the line when guide lines are off or the overlay is hidden,
 * and otherwise creates or moves it while the traffic level is 1 and an end marker is set. detach
 * drops the map and marker, so attach must run again before updates resume.
 */
package com.fenrano.api;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 终点引导线
 * 根据终点marker 与终点位置 生成终点引导线 画在地图上
 */
public class EndLineOverlay {
    public DidiMap map;
    public LatLng endPoint;
    public RoutePolyline endLine;
    public boolean endLineVisible = true;
    public ControlledMarker endMarker;
    public NavigationFlag navigationFlag;
    public boolean visible = true;

    /**
     * Created lazily under the class lock in getInstance, so every caller shares one overlay and
     * one line.
     */
    public static EndLineOverlay instance;

    /**
     * Bound to the main looper, so updateLine touches the polyline on the main thread whichever
     * thread runs the map callback.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True only when updateLine itself hid the line; updateLine then shows it again once
     * conditions return, without undoing a hide made by createLine.
     */
    private boolean hiddenByUpdate = false;
    /**
     * Time of the last posted update, in the units of the system clock the listener reads,
     * compared against a 25-unit gap.
     */
    public long lastUpdateTime = 0;

    public static EndLineOverlay getInstance() {
        synchronized (EndLineOverlay.class) {
            if (instance == null) {
                instance = new EndLineOverlay();
            }
        }
        return instance;
    }

    /**
     * Also resets hiddenByUpdate so a later line starts with no pending re-show.
     */
    private void removeLine() {
        if (endLine != null) {
            endLine.remove();
            endLine = null;
            hiddenByUpdate = false;
        }
    }

    /**
     * With no line yet only the flag is stored; the next updateLine reads it and hides the line if
     * it is false.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (endLine != null && endLine.isVisible() != visible) {
            endLine.setVisible(visible);
        }
    }

    /**
     * Read only when createLine builds a new line, so changing it neither hides nor shows a line
     * that already exists.
     */
    public void setEndLineVisible(boolean visible) {
        this.endLineVisible = visible;
        NaviPerfTracer.trace("设置终点引导线是否隐藏", "" + visible);
    }

    public void setEndMarker(ControlledMarker endMarker) {
        this.endMarker = endMarker;
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }


    /**
     * 刷新引导线
     */
    private void updateLine(DidiMap map) {
        if (map == null) return;
        // hiddenByUpdate is set only if the line was visible, so a line hidden for another reason
        // stays hidden when the guide line comes back on.
        if (!NavigationGlobal.isGuideLineOpen() || !visible) {
            if (endLine != null && endLine.isVisible()) {
                endLine.setVisible(false);
                hiddenByUpdate = true;
            }
            return;
        }
        // Creates or moves the line only when the traffic level is exactly 1 and an end marker
        // exists; otherwise an existing line keeps its last points.
        if (navigationFlag.getTrafficLevel() == 1 && endMarker != null) {
            List<LatLng> points = new ArrayList<>();
            LatLng markerPosition = endMarker.getPosition();
            // Without either end there is nothing to connect, so the update is skipped and any
            // current line is left as it is.
            if (markerPosition == null || endPoint == null) return;
            if (endLine == null) {
                // The first update builds the line; later ones reuse it and replace its two
                // points, marker position first, then end point.
                endLine = createLine(map, markerPosition, endPoint);
            } else {
                points.add(markerPosition);
                points.add(endPoint);
                endLine.setPoints(points);
                if (hiddenByUpdate) {
                    endLine.setVisible(true);
                    hiddenByUpdate = false;
                }
            }
        }
    }


    /**
     * map与该对象绑定
     */
    public void attach(DidiMap map, LatLng endPoint, NavigationFlag naviFlag) {
        this.endPoint = endPoint;
        this.navigationFlag = naviFlag;
        this.map = map;
        // With a map that is not of the extended type the state is stored but no listener is
        // passed, so updateLine never runs.
        if (map != null && map instanceof DidiMapExt) {
            ((DidiMapExt) map).a(mapUpdateListener);
        }
    }

    public void detach(DidiMap map) {
        // The listener is cleared and the line removed only for the extended map type; endPoint
        // and navigationFlag are kept for the next attach.
        if (map != null && map instanceof DidiMapExt) {
            ((DidiMapExt) map).a((DidiMapExt.b) null);
            removeLine();
        }
        endMarker = null;
        this.map = null;
    }

    /**
     * 构造终点引导线
     *
     * @param p1 终点marker位置 这里调用此类至少有一个终点marker 必须上一级保证
     * @param p2 终点实际位置
     * @return 绘制的终点引导线
     */
    private RoutePolyline createLine(DidiMap map, LatLng p1, LatLng p2) {
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(p1);
        latLngs.add(p2);
        if (latLngs.isEmpty()) {
            return null;
        }
        PolylineOptions2 polylineOptions = new PolylineOptions2();
        polylineOptions.addAll(latLngs);
        polylineOptions.lineType(5);
        polylineOptions.color(Color.parseColor("#F62E2B"));
        polylineOptions.width((float) 1.5);
        polylineOptions.zIndex(11f);
        polylineOptions.arrow(false);
        polylineOptions.clickable(true);
        // Any previous line is removed first, so this overlay holds at most one line on the map.
        removeLine();
        RoutePolyline polyline = map.addPolyline(polylineOptions);
        if (polyline == null) {
            return null;
        }
        // A new line starts hidden when endLineVisible is false; hiddenByUpdate stays false, so
        // updateLine will not reveal it.
        if (!endLineVisible) {
            polyline.setVisible(false);
        }
        return polyline;
    }

    public DidiMapExt.b mapUpdateListener = new DidiMapExt.b() {
        @Override
        public void ms() {
            // Callbacks within 25 units of the last posted one are dropped, so a burst of map
            // updates causes at most one redraw per interval.
            if (HWSystem.currentTime() - lastUpdateTime > 25) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateLine(map);
                    }
                });
                lastUpdateTime = HWSystem.currentTime();
            }
        }
    };

}
