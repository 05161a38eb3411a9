package com.fenrano.api;

public final class BubbleStyle extends BaseRouteSpec {

    public final boolean flagC;
    public final int valueD;
    public final int valueE;

    /**
     * All fields are final and fixed at construction. matrix and resultPoints are handed to
     * BaseRouteSpec.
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
