package com.fenrano.api;

import com.google.zxing.ResultPoint;

public final class FinderPattern {
    public final int[] counts;
    public final int key;
    public final ResultPoint[] points;

    public FinderPattern(int key, int[] counts, int startX, int endX, int y) {
        this.key = key;
        this.counts = counts;
        float fy = (float) y;
        this.points = new ResultPoint[]{new ResultPoint((float) startX, fy), new ResultPoint((float) endX, fy)};
    }

    public ResultPoint[] getPoints() {
        return this.points;
    }

    public int[] getCounts() {
        return this.counts;
    }

    public int getKey() {
        return this.key;
    }

    /**
     * Equality and hash use only key; counts and points are ignored, so clusters sharing a key
     * collapse into one entry in sets and maps.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FinderPattern)) {
            return false;
        }
        if (this.key == ((FinderPattern) obj).key) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key;
    }
}
