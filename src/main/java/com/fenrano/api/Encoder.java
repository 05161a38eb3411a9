package com.fenrano.api;

/**
 * One Data Matrix encodation mode (C40Encoder, NumericModeEncoder): encode writes codewords for
 * the characters at the context position and may ask for a mode change.
 */
public interface Encoder {

    int getEncodingMode();

    void encode(EncoderContext context);
}
