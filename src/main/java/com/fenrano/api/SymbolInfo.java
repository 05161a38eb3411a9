package com.fenrano.api;

/**
 * Size data of one Data Matrix symbol: data and error codeword counts, matrix and region layout,
 * and how the codewords split into interleaved Reed-Solomon blocks (rsBlockData data and
 * rsBlockError error codewords per block).
 */
public class SymbolInfo {
    public final boolean rectangular;
    public final int dataCapacity;
    public final int errorCodewords;
    public final int matrixWidth;
    public final int matrixHeight;
    public final int dataRegions;
    public final int rsBlockData;
    public final int rsBlockError;

    public SymbolInfo(boolean rectangular, int dataCapacity, int errorCodewords, int matrixWidth,
                      int matrixHeight, int dataRegions, int rsBlockData, int rsBlockError) {
        this.rectangular = rectangular;
        this.dataCapacity = dataCapacity;
        this.errorCodewords = errorCodewords;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataRegions = dataRegions;
        this.rsBlockData = rsBlockData;
        this.rsBlockError = rsBlockError;
    }

    /**
     * Number of interleaved blocks.
     */
    public int getMaxLayers() {
        return dataCapacity / rsBlockData;
    }

    /**
     * Data codewords in the given block (1-based).
     */
    public int getBlockSize(int layer) {
        return rsBlockData;
    }
}
