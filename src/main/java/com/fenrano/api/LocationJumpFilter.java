/*
 * Rejects a location response whose best point lies farther than DISTOUT from every point in the
 * recent history. The best point is the highest-confidence candidate of each response. Accepted
 * points are kept in a FIFO of at most ten. If more than TIMEOUT has passed since the last
 * acceptance, or if only some history points are far away, the history restarts from the new
 * point. clear empties the history and resets the timestamp.
 */
package com.fenrano.api;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

class LocationJumpFilter {
    class Point2 {
        double lon;
        double lat;

        public Point2(double lon2, double lat2) {
            lon = lon2;
            lat = lat2;
        }

    }

    private Queue<Point2> history = new LinkedList<Point2>();

    //超过一分钟认为不连续
    private final long TIMEOUT = 1 * 60 * 1000;

    //分钟内大于10公里认为偏移过大
    private final long DISTOUT = 10 * 1000;

    //保留最近10个点
    private final int maxHistorySize = 10;

    private long lastUpdateMs = 0;

    /**
     * Callers pass a non-empty candidate list; on a tie the earlier candidate is kept.
     */
    private Point2 toPoint(final LocResponse result) {
        List<LocationFix> locations = result.cat;
        LocationFix location = locations.get(0);

        for (int i = 1; i < locations.size(); ++i) {
            if (locations.get(i).confidence > location.confidence) {
                location = locations.get(i);
            }
        }
        return new Point2(location.lonGcj, location.latGcj);
    }

    public boolean acceptLocation(final LocResponse result) {
        if (result == null || result.cat.size() <= 0) {
            return false;
        }

        Point2 p = toPoint(result);

        if (history.size() <= 0) {
            lastUpdateMs = System.currentTimeMillis();
            history.add(p);
            return true;
        }

        long currentMs = System.currentTimeMillis();
        if (currentMs - lastUpdateMs > TIMEOUT) {
            history.clear();
            history.add(p);
            lastUpdateMs = currentMs;
            return true;
        }

        // With four history points: 0 far points appends p; all 4 far rejects p and leaves
        // lastUpdateMs unchanged; 1 to 3 far restarts the history from p.
        int badCount = 0;
        for (Point2 h : history) {
            double dist = CoordinateUtils2.calcdistance(p.lon, p.lat, h.lon, h.lat);
            if (dist > DISTOUT) {
                badCount++;
            }
        }
        if (badCount <= 0) {
            appendPoint(p);
            lastUpdateMs = currentMs;
            return true;
        } else if (badCount == history.size()) {
            //全不连续认为是遭遇大跳变
            return false;
        } else {
            history.clear();
            history.add(p);
            lastUpdateMs = currentMs;
            return true;
        }
    }

    public void clear() {
        history.clear();
        lastUpdateMs = 0;
    }

    private void appendPoint(Point2 p) {
        // Drops the oldest point once ten are held, so only the last ten accepted points remain.
        if (history.size() >= maxHistorySize) {
            history.poll();
        }
        history.add(p);
    }
}
