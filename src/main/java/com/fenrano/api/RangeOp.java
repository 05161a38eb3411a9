package com.fenrano.api;

import com.google.zxing.common.BitArray;

/**
 * Binary shift of a range of bytes: writes the shift code and byte count, then the bytes
 * from..from+count of the data, 8 bits each.
 */
public final class RangeOp extends Token {

    public final int from;
    public final int count;

    public RangeOp(Token next, int from, int count) {
        super(next);
        this.from = from;
        this.count = count;
    }

    @Override
    public void process(BitArray bitArray, byte[] dst) {
        int bsbc = count;
        for (int i = 0; i < bsbc; i++) {
            if (i == 0 || (i == 31 && bsbc <= 62)) {
                // A 5-bit count covers up to 31 bytes; runs of 32 to 62 take a second shift at
                // byte 31, and longer runs a 16-bit field (5 zero bits and an 11-bit count).
                bitArray.appendBits(31, 5);
                if (bsbc > 62) {
                    bitArray.appendBits(bsbc - 31, 16);
                } else if (i == 0) {
                    bitArray.appendBits(Math.min(bsbc, 31), 5);
                } else {
                    bitArray.appendBits(bsbc - 31, 5);
                }
            }
            bitArray.appendBits(dst[from + i], 8);
        }
    }
}
