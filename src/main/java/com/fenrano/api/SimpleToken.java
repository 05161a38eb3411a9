/*
 * A Token that appends a fixed bit pattern of a fixed width to a BitArray, leaving the byte input
 * unused.
 */
package com.fenrano.api;

import com.google.zxing.common.BitArray;

/**
 * 追加固定位数bit的操作
 *
 */

public final class SimpleToken extends Token {

    public final short bits;
    public final short width;

    public SimpleToken(Token next, int bits, int width) {
        super(next);
        this.bits = (short) bits;
        this.width = (short) width;
    }

    @Override
    public void process(BitArray bits, byte[] bytes) {
        bits.appendBits(this.bits, this.width);
    }

    @Override
    public String toString() {
        // Setting the bit just above width keeps leading zeros, then substring drops it; e.g. bits
        // 5, width 4 gives 10101, shown as <0101>.
        String str = Integer.toBinaryString(bits & ((1 << width) - 1) | (1 << width) | (1 << this.width));
        return '<' + str.substring(1) + '>';
    }
}
