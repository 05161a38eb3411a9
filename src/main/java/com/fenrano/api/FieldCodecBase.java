package com.fenrano.api;

import com.google.zxing.common.BitArray;

/**
 * Base of the RSS Expanded decoders whose data starts with a compressed GTIN, AI (01)
 * (Gs1Encoder, NumberWriter).
 */
public abstract class FieldCodecBase extends ExpandedDecoderBase {

    public FieldCodecBase(BitArray information) {
        super(information);
    }

    /**
     * Appends the twelve GTIN digits packed as four 10-bit groups of three digits from currentPos,
     * then the check digit of the thirteen digits that start at initialBufferPosition in buf.
     */
    public final void appendCompressedGtin(StringBuilder buf, int currentPos, int initialBufferPosition) {
        for (int i = 0; i < 4; i++) {
            int group = getDecoder().extractNumericValue(currentPos + 10 * i, 10);
            if (group < 100) {
                buf.append('0');
            }
            if (group < 10) {
                buf.append('0');
            }
            buf.append(group);
        }
        // Weights 3 and 1 alternate, starting with 3.
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            int digit = buf.charAt(initialBufferPosition + i) - '0';
            sum += (i & 1) == 0 ? 3 * digit : digit;
        }
        buf.append((10 - sum % 10) % 10);
    }
}
