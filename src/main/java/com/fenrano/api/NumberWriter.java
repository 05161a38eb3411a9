package com.fenrano.api;

import com.google.zxing.common.BitArray;

public abstract class NumberWriter extends FieldCodecBase {
    public abstract int computeValue(int i);

    public abstract void writePrefix(StringBuilder sb, int i);

    public NumberWriter(BitArray bitArray) {
        super(bitArray);
    }

    /**
     * The prefix is built from the raw extracted value, before computeValue transforms it.
     */
    public final void appendPadded(StringBuilder sb, int i, int i2) {
        int f = getDecoder().extractNumericValue(i, i2);
        writePrefix(sb, f);
        int computeValue = computeValue(f);
        // Left-pad the value with zeros to six digits
        int i3 = 100000;
        for (int i4 = 0; i4 < 5; i4++) {
            // Each power of ten from 100000 down to 10 that exceeds the value adds one zero, so 42
            // becomes "000042" and 123456 gets none.
            if (computeValue / i3 == 0) {
                sb.append('0');
            }
            i3 /= 10;
        }
        sb.append(computeValue);
    }
}
