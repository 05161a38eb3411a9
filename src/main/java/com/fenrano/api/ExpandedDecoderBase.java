package com.fenrano.api;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

/**
 * Base of the RSS Expanded data decoders (TextDumper, FieldCodecBase): holds the data bits and
 * a GeneralDecoder over them; decodeInformation returns the decoded "(AI)data" text.
 */
public abstract class ExpandedDecoderBase {
    public final BitArray information;
    public final GeneralDecoder decoder;

    public ExpandedDecoderBase(BitArray information) {
        this.information = information;
        this.decoder = new GeneralDecoder(information);
    }

    public final GeneralDecoder getDecoder() {
        return decoder;
    }

    public abstract String decodeInformation() throws NotFoundException, FormatException;
}
