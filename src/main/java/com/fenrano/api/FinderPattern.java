package com.fenrano.api;

import com.google.zxing.ResultPoint;

public final class FinderPattern {
    public final int[] startEnd;
    public final int value;
    public final ResultPoint[] resultPoints;

    public FinderPattern(int value, int[] startEnd, int start, int end, int rowNumber) {
        this.value = value;
        this.startEnd = startEnd;
        float fy = (float) rowNumber;
        this.resultPoints = new ResultPoint[]{new ResultPoint((float) start, fy), new ResultPoint((float) end, fy)};
    }

    public ResultPoint[] getResultPoints() {
        return this.resultPoints;
    }

    public int[] getStartEnd() {
        return this.startEnd;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Equality and hash use only value; startEnd and resultPoints are ignored, so patterns sharing a
     * value collapse into one entry in sets and maps.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FinderPattern)) {
            return false;
        }
        if (this.value == ((FinderPattern) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
