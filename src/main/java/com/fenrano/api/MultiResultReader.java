/*
 * Looks for every finder-pattern group in a binary image rather than just one. decodeMultiple asks
 * a Detector built over the same image for the groups. It turns each group into a DetectorResult
 * with the inherited processFinderPatternInfo and drops the groups that fail, so the returned
 * array holds only the successes.
 */
package com.fenrano.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

public final class MultiResultReader extends com.google.zxing.qrcode.detector.Detector {

    /**
     * A shared empty result, returned when groups were found but none could be processed.
     */
    public static final DetectorResult[] NO_RESULTS = new DetectorResult[0];

    public MultiResultReader(final BitMatrix image) {
        super(image);
    }

    public DetectorResult[] decodeMultiple(Map<DecodeHintType,?> hints) throws NotFoundException {
        final BitMatrix image = getImage();
        // hints may be null; in that case no point callback is passed on.
        ResultPointCallback resultPointCallback = hints == null ? null :
            (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        final Detector detector = new Detector(image, resultPointCallback);
        final FinderPatternInfo[] tripleHolders = detector.findHolders(hints);
        // Finding no groups at all throws, while groups that all fail give an empty array.
        if (tripleHolders.length == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        final List<DetectorResult> results = new ArrayList<DetectorResult>();
        for (FinderPatternInfo point : tripleHolders) {
            // A ReaderException skips only that group, so one bad group does not lose the others.
            try {
                final DetectorResult result = processFinderPatternInfo(point);
                results.add(result);
            } catch (ReaderException re) {
                // ignore and continue
            }
        }
        if (results.isEmpty()) {
            return NO_RESULTS;
        } else {
            return results.toArray(new DetectorResult[results.size()]);
        }
    }
}
