/*
 * Reads a number from the bit array through the base decoder and lets subclasses write a prefix
 * and transform the value. The result is then appended left-padded with zeros to six digits.
 */
package com.fenrano.api;

import com.google.zxing.common.BitArray;

public abstract class NumberWriter extends FieldCodecBase {
    public abstract int computeValue(int value);

    public abstract void writePrefix(StringBuilder sb, int value);

    public NumberWriter(BitArray bitArray) {
        super(bitArray);
    }

    public final void appendPadded(StringBuilder sb, int pos, int bits) {
        int rawValue = getDecoder().extractNumericValue(pos, bits);
        writePrefix(sb, rawValue);
        int computeValue = computeValue(rawValue);
        // Left-pad the value with zeros to six digits
        int divisor = 100000;
        // Each divisor greater than the value adds a zero, so 42 becomes "000042"; values of
        // 100000 or more get no padding.
        for (int i = 0; i < 5; i++) {
            if (computeValue / divisor == 0) {
                sb.append('0');
            }
            divisor /= 10;
        }
        sb.append(computeValue);
    }
}
