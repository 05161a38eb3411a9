/*
 * Decodes the whole bit array by calling the inherited decoder's decodeAll with a new
 * StringBuilder and the value 5.
 */
package com.fenrano.api;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

public final class TextDumper extends ExpandedDecoderBase {

    public static final int DEPTH_LIMIT = 5;

    public TextDumper(BitArray bits) {
        super(bits);
    }

    @Override
    public String decodeInformation() throws NotFoundException, FormatException {
        return getDecoder().decodeAll(new StringBuilder(), 5);
    }
}
