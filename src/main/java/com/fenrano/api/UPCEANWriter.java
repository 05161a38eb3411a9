package com.fenrano.api;

public abstract class UPCEANWriter extends OneDimensionalCodeWriter {
    /**
     * Subclasses use a default margin of 9 unless they override this.
     */
    @Override
    public int getDefaultMargin() {
        return 9;
    }
}
