/*
 * A fixed symbol description passing eight constants to SymbolInfo, with at most 10 layers;
 * getBlockSize gives 156 for any layer at or below 8, including zero or negative values, and 155
 * above that.
 */
package com.fenrano.api;

public final class RectangularSymbolInfo extends SymbolInfo {
    public RectangularSymbolInfo() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override 
    public int getMaxLayers() {
        return 10;
    }

    @Override 
    public int getBlockSize(int layer) {
        if (layer <= 8) {
            return 156;
        }
        return 155;
    }
}
