/*
 * Declares a decoder contract that turns a ZXing Binarizer, with or without decode hints, into a
 * Result, and can be reset between uses.
 */
package com.fenrano.api;

import java.util.Map;
import com.google.zxing.Binarizer;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

public interface CodeReader {
    Result decode(Binarizer binarizer, Map<DecodeHintType, ?> map) throws NotFoundException, ChecksumException, FormatException;

    Result decode(Binarizer binarizer) throws NotFoundException, ChecksumException, FormatException;

    void reset();
}
