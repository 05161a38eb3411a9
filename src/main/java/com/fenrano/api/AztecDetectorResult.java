/*
 * Carries the outcome of locating an Aztec symbol: the sampled bit matrix and corner points held
 * by DetectorResult, plus whether the symbol is compact and its data-block and layer counts, which
 * the decoder needs in order to read the bits.
 */
package com.fenrano.api;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class AztecDetectorResult extends DetectorResult {

    public final boolean compact;
    public final int nbDatablocks;
    public final int nbLayers;

    /**
     * All fields are final and fixed at construction. matrix and resultPoints are handed to
     * DetectorResult.
     */
    public AztecDetectorResult(BitMatrix matrix,
                ResultPoint[] resultPoints,
                boolean compact,
                int nbDatablocks,
                int nbLayers
    ) {
        super(matrix, resultPoints);
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
    }

    public int getNbDatablocks() {
        return nbDatablocks;
    }

    public int getNbLayers() {
        return nbLayers;
    }

    public boolean isCompact() {
        return compact;
    }
}
