package com.fenrano.api;

import java.util.Map;

/**
 * Decodes binarized input; the two-argument form also accepts decode hints.
 */
public interface CodeReader {
    DecodeResult decode(Binarizer binarizer, Map<DecodeHintType, ?> map) throws NotFoundException, ChecksumException, FormatException;

    DecodeResult decode(Binarizer binarizer) throws NotFoundException, ChecksumException, FormatException;

    void reset();
}
