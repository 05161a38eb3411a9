// Stand-in for the DMap navigation SDK's route distance helper (not in the repository): the length in metres of a
// stretch of a route's points.
package com.fenrano.api;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public final class RouteDistance {
    private RouteDistance() {
    }

    /**
     * Metres along {@code points} from index {@code from} to index {@code to}, less {@code coveredOnFirst} metres
     * already covered on the first segment and {@code leftOnLast} metres not reached on the last one.
     */
    public static double calculateDistance(List<LatLng> points, int from, int to, double coveredOnFirst, int leftOnLast) {
        double metres = 0;
        for (int i = from; i < to && i + 1 < points.size(); i++) {
            metres += AngleUtils.getDistance(points.get(i), points.get(i + 1));
        }
        return metres - coveredOnFirst - leftOnLast;
    }
}
