package com.fenrano.api;

import com.google.zxing.common.BitArray;

public abstract class ChainedByteSink {
    /**
     * Chain root with a null parent and a range of 0 to 0.
     */
    public static final ChainedByteSink EMPTY = new BitFieldOp(null, 0, 0);
    public final ChainedByteSink parent;

    public ChainedByteSink(ChainedByteSink chainedByteSink) {
        this.parent = chainedByteSink;
    }

    /**
     * The receiver becomes the new link's parent; chainRight does the same with a RangeOp.
     */
    public final ChainedByteSink chainLeft(int from, int to) {
        return new BitFieldOp(this, from, to);
    }

    public final ChainedByteSink chainRight(int from, int to) {
        return new RangeOp(this, from, to);
    }

    public final ChainedByteSink getParent() {
        return this.parent;
    }

    public abstract void process(BitArray bitArray, byte[] dst);

}
