package com.fenrano.api;

import com.google.zxing.ResultPoint;

public final class RunningStats extends ResultPoint {
    public final int count;
    public final float spread;

    public RunningStats(float f, float f2, float f3) {
        this(f, f2, f3, 1);
    }

    /**
     * f is the size, f2 is compared with y and f3 with x.
     */
    public boolean isWithin(float f, float f2, float f3) {
        if (Math.abs(f2 - getY()) <= f && Math.abs(f3 - getX()) <= f) {
            float abs = Math.abs(f - this.spread);
            // Matches when the size differs by at most 1 or by at most the stored spread.
            if (abs <= 1.0f || abs <= this.spread) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Arguments run (y, x, spread), unlike the constructor. With count 1 at x=10, merging x=12
     * gives x=11 and count 2.
     */
    public RunningStats merge(float f, float f2, float f3) {
        int i = this.count;
        float f4 = (float) (i + 1);
        return new RunningStats(((getX() * ((float) i)) + f2) / f4, ((getY() * ((float) this.count)) + f) / f4, ((((float) this.count) * this.spread) + f3) / f4, i + 1);
    }

    public RunningStats(float f, float f2, float f3, int i) {
        super(f, f2);
        this.spread = f3;
        this.count = i;
    }

    public int getCount() {
        return this.count;
    }

    public float getSpread() {
        return this.spread;
    }
}
