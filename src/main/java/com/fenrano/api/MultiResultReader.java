package com.fenrano.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MultiResultReader extends BaseReader {

    public static final BaseRouteSpec[] NO_RESULTS = new BaseRouteSpec[0];

    public MultiResultReader(final BitMatrix image) {
        super(image);
    }

    /**
     * hints may be null. Throws NotFoundException only when no holders are detected. If holders
     * exist but none decode, returns the empty NO_RESULTS instead.
     */
    public BaseRouteSpec[] decodeMultiple(Map<DecodeHintType,?> hints) throws NotFoundException {
        final BitMatrix image = getImage();
        ResultPointCallback resultPointCallback = hints == null ? null :
            (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        final Detector detector = new Detector(image, resultPointCallback);
        final TripleHolder[] tripleHolders = detector.findHolders(hints);
        if (tripleHolders.length == 0) {
            throw NotFoundException.getInstance();
        }
        final List<BaseRouteSpec> results = new ArrayList<BaseRouteSpec>();
        for (TripleHolder point : tripleHolders) {
            try {
                // A holder that fails to decode is skipped, so the remaining ones can still yield
                // results.
                final BaseRouteSpec result = processHolder(point);
                results.add(result);
            } catch (ReaderException re) {
                // ignore and continue
            }
        }
        if (results.isEmpty()) {
            return NO_RESULTS;
        } else {
            return results.toArray(new BaseRouteSpec[results.size()]);
        }
    }
}
