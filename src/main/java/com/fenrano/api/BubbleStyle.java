package com.fenrano.api;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class BubbleStyle extends DetectorResult {

    public final boolean flagC;
    public final int valueD;
    public final int valueE;

    /**
     * All fields are final and fixed at construction. matrix and resultPoints are handed to
     * DetectorResult.
     */
    public BubbleStyle(BitMatrix matrix,
                ResultPoint[] resultPoints,
                boolean flagC,
                int valueD,
                int valueE
    ) {
        super(matrix, resultPoints);
        this.flagC = flagC;
        this.valueD = valueD;
        this.valueE = valueE;
    }

    public int getValueD() {
        return valueD;
    }

    public int getValueE() {
        return valueE;
    }

    public boolean isFlagC() {
        return flagC;
    }
}
