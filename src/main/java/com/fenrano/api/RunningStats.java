/*
 * A ResultPoint that also carries a spread and the count of observations averaged into it.
 * isWithin tests closeness in position and spread, and merge returns a new count-weighted average
 * instead of changing this one.
 */
package com.fenrano.api;

import com.google.zxing.ResultPoint;

public final class RunningStats extends ResultPoint {
    public final int count;
    public final float spread;

    public RunningStats(float x, float y, float spread) {
        this(x, y, spread, 1);
    }

    /**
     * The first argument is the size; the second is compared with y and the third with x.
     */
    public boolean isWithin(float size, float y, float x) {
        // Both axes must lie within size, and the spread must differ from size by at most 1 or by
        // at most the spread; with spread 4 and size 7 the gap is 3, so the test passes.
        if (Math.abs(y - getY()) <= size && Math.abs(x - getX()) <= size) {
            float abs = Math.abs(size - this.spread);
            if (abs <= 1.0f || abs <= this.spread) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Note that y comes before x in the arguments here.
     */
    public RunningStats merge(float y, float x, float spread) {
        int count = this.count;
        float newCount = (float) (count + 1);
        // For example, a point of count 1 at x=10 merged with x=20 gives x=15 and count 2; y and
        // spread are averaged the same way.
        return new RunningStats(((getX() * ((float) count)) + x) / newCount, ((getY() * ((float) this.count)) + y) / newCount, ((((float) this.count) * this.spread) + spread) / newCount, count + 1);
    }

    public RunningStats(float x, float y, float spread, int count) {
        super(x, y);
        this.spread = spread;
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public float getSpread() {
        return this.spread;
    }
}
