/*
 * Decodes a GS1 field into text that starts with "(01)". A value from extractNumericValue(4, 4)
 * follows, then a compressed GTIN read from bit 8, and decodeAll handles the rest from bit 48.
 */
package com.fenrano.api;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

public final class Gs1Encoder extends FieldCodecBase {
    public static final int FIELD_WIDTH = 4;

    public Gs1Encoder(BitArray bitArray) {
        super(bitArray);
    }

    @Override
    public String decodeInformation() throws NotFoundException, FormatException {
        StringBuilder sb = new StringBuilder();
        sb.append("(01)");
        int length = sb.length();
        sb.append(getDecoder().extractNumericValue(4, 4));
        appendCompressedGtin(sb, 8, length);
        return getDecoder().decodeAll(sb, 48);
    }
}
