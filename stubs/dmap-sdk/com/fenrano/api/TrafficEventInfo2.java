// Stand-in for the DiDi map SDK's traffic event on a route (under the copied SDK's renamed name; not in the
// repository): its kind and where it sits on the route (point index, metres past it).
package com.fenrano.api;

public class TrafficEventInfo2 {
    private final int type;
    private final int coorIndex;
    private final float shapeOffset;

    public TrafficEventInfo2(int type, int coorIndex, float shapeOffset) {
        this.type = type;
        this.coorIndex = coorIndex;
        this.shapeOffset = shapeOffset;
    }

    public int getType() { return type; }
    public int getCoorIndex() { return coorIndex; }
    public float getShapeOffset() { return shapeOffset; }
}
