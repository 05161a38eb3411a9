/*
 * Builds chains of tokens linked by parent references: chainLeft appends a SimpleToken and
 * chainRight a RangeOp, each taking this token as its parent.
 */
package com.fenrano.api;

import com.google.zxing.common.BitArray;

public abstract class Token {
    /**
     * Root of a chain; its parent is null, so getParent on it returns null.
     */
    public static final Token EMPTY = new SimpleToken(null, 0, 0);
    public final Token parent;

    public Token(Token parent) {
        this.parent = parent;
    }

    public final Token chainLeft(int from, int to) {
        return new SimpleToken(this, from, to);
    }

    public final Token chainRight(int from, int to) {
        return new RangeOp(this, from, to);
    }

    public final Token getParent() {
        return this.parent;
    }

    public abstract void process(BitArray bitArray, byte[] dst);

}
