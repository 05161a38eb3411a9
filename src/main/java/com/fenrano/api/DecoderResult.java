/*
 * Holds the output of one barcode decode: raw bytes, decoded text, byte segments and
 * error-correction level, plus settable error and erasure counts, an extra object and
 * structured-append data. The bit count starts from the raw byte length but can be overwritten. A
 * value of -1 in either structured-append field marks the result as standalone.
 */
package com.fenrano.api;

import java.util.List;

public final class DecoderResult {
    public final byte[] rawBytes;
    public final String text;
    public final List<byte[]> byteSegments;
    public final String ecLevel;
    public Integer errorsCorrected;
    public Integer erasures;
    public Object other;
    public final int structuredAppendParity;
    public final int structuredAppendSequenceNumber;
    public int numBits;

    public DecoderResult(byte[] rawBytes, String text, List<byte[]> byteSegments, String ecLevel) {
        // Passes -1 for both structured-append values, so hasStructuredAppend returns false.
        this(rawBytes, text, byteSegments, ecLevel, -1, -1);
    }

    /**
     * The sequence number comes before the parity here, the reverse of the field order.
     */
    public DecoderResult(byte[] rawBytes, String text, List<byte[]> byteSegments, String ecLevel, int saSequence, int saParity) {
        this.rawBytes = rawBytes;
        // Counts whole bytes: 12 raw bytes give 96 bits, and null raw bytes give 0. setNumBits can
        // replace this value later.
        this.numBits = rawBytes == null ? 0 : 8 * rawBytes.length;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
        this.structuredAppendParity = saParity;
        this.structuredAppendSequenceNumber = saSequence;
    }

    public byte[] getRawBytes() {
        return this.rawBytes;
    }

    public int getNumBits() {
        return this.numBits;
    }

    public void setNumBits(int numBits) {
        this.numBits = numBits;
    }

    public String getText() {
        return this.text;
    }

    public List<byte[]> getByteSegments() {
        return this.byteSegments;
    }

    public String getECLevel() {
        return this.ecLevel;
    }

    public Integer getErrorsCorrected() {
        return this.errorsCorrected;
    }

    public void setErrorsCorrected(Integer errorsCorrected) {
        this.errorsCorrected = errorsCorrected;
    }

    public Integer getErasures() {
        return this.erasures;
    }

    public void setErasures(Integer erasures) {
        this.erasures = erasures;
    }

    public Object getOther() {
        return this.other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    /**
     * Both values must be zero or more, so a single -1 is enough to report no structured append.
     */
    public boolean hasStructuredAppend() {
        return this.structuredAppendParity >= 0 && this.structuredAppendSequenceNumber >= 0;
    }

    public int getStructuredAppendParity() {
        return this.structuredAppendParity;
    }

    public int getStructuredAppendSequenceNumber() {
        return this.structuredAppendSequenceNumber;
    }
}
