// Stand-in for the DiDi map SDK's screen point (not served by any registry).
package com.didi.map.core.point;

public class DoublePoint {
    public double x;
    public double y;

    public DoublePoint() {
    }

    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
