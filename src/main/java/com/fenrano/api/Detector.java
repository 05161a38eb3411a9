package com.fenrano.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

/**
 * Finds the finder patterns of every QR code in an image, for MultiResultReader: the rows are
 * scanned for finder patterns, which are then grouped in threes that can be the corners of one
 * code (similar module sizes, an edge length a QR code can have, a right angle at the top left).
 */
public final class Detector extends FinderPatternFinder {

    // A QR code edge has 21 to 177 modules; the limits leave some slack.
    private static final float MIN_MODULES_PER_EDGE = 9;
    private static final float MAX_MODULES_PER_EDGE = 180;
    // Two patterns can belong to one code when their module sizes differ by at most half a pixel
    // or by less than 5%.
    private static final float MAX_SIZE_DIFF = 0.5f;
    private static final float MAX_SIZE_DIFF_RATIO = 0.05f;

    public Detector(BitMatrix image, ResultPointCallback resultPointCallback) {
        super(image, resultPointCallback);
    }

    /**
     * One FinderPatternInfo per possible code; TRY_HARDER in hints scans every other row.
     * Throws NotFoundException when no three patterns fit together.
     */
    public FinderPatternInfo[] findHolders(Map<DecodeHintType, ?> hints) throws NotFoundException {
        scanRows(hints != null && hints.containsKey(DecodeHintType.TRY_HARDER));
        List<FinderPatternInfo> result = new ArrayList<FinderPatternInfo>();
        for (FinderPattern[] triple : selectTriples()) {
            ResultPoint.orderBestPatterns(triple);
            result.add(new FinderPatternInfo(triple));
        }
        return result.toArray(new FinderPatternInfo[0]);
    }

    private void scanRows(boolean tryHarder) {
        BitMatrix image = getImage();
        int height = image.getHeight();
        int width = image.getWidth();
        // The largest code is assumed to take a quarter of the image height.
        int rowStep = (3 * height) / (4 * MAX_MODULES);
        if (rowStep < MIN_SKIP || tryHarder) {
            rowStep = MIN_SKIP;
        }
        // Runs of black, white, black, white, black pixels in the ratio 1:1:3:1:1
        int[] counts = new int[5];
        for (int y = rowStep - 1; y < height; y += rowStep) {
            doClearCounts(counts);
            int state = 0;
            for (int x = 0; x < width; x++) {
                if (image.get(x, y)) {
                    if ((state & 1) == 1) {
                        state++;
                    }
                    counts[state]++;
                } else if ((state & 1) == 1) {
                    counts[state]++;
                } else if (state < 4) {
                    counts[++state]++;
                } else if (foundPatternCross(counts) && handlePossibleCenter(counts, y, x)) {
                    state = 0;
                    doClearCounts(counts);
                } else {
                    doShiftCounts2(counts);
                    state = 3;
                }
            }
            if (foundPatternCross(counts)) {
                handlePossibleCenter(counts, y, width);
            }
        }
    }

    private List<FinderPattern[]> selectTriples() throws NotFoundException {
        List<FinderPattern> centers = getPossibleCenters();
        int size = centers.size();
        if (size < 3) {
            throw NotFoundException.getNotFoundInstance();
        }
        List<FinderPattern[]> triples = new ArrayList<FinderPattern[]>();
        if (size == 3) {
            triples.add(centers.toArray(new FinderPattern[0]));
            return triples;
        }
        // Largest module size first: once a size is too far off, all later ones are too.
        Collections.sort(centers, new Comparator<FinderPattern>() {
            @Override
            public int compare(FinderPattern a, FinderPattern b) {
                return Float.compare(b.getEstimatedModuleSize(), a.getEstimatedModuleSize());
            }
        });
        for (int i = 0; i < size - 2; i++) {
            FinderPattern p1 = centers.get(i);
            for (int j = i + 1; j < size - 1; j++) {
                FinderPattern p2 = centers.get(j);
                if (!similarSize(p1, p2)) {
                    break;
                }
                for (int k = j + 1; k < size; k++) {
                    FinderPattern p3 = centers.get(k);
                    if (!similarSize(p2, p3)) {
                        break;
                    }
                    FinderPattern[] triple = {p1, p2, p3};
                    ResultPoint.orderBestPatterns(triple);
                    if (isCodeShape(triple, p1.getEstimatedModuleSize())) {
                        triples.add(triple);
                    }
                }
            }
        }
        if (triples.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return triples;
    }

    private static boolean similarSize(FinderPattern a, FinderPattern b) {
        float diff = a.getEstimatedModuleSize() - b.getEstimatedModuleSize();
        return Math.abs(diff) <= MAX_SIZE_DIFF
                || diff / Math.min(a.getEstimatedModuleSize(), b.getEstimatedModuleSize()) < MAX_SIZE_DIFF_RATIO;
    }

    /**
     * The triple is ordered bottom-left, top-left, top-right. Both edges from the top-left must
     * have a legal module count and lengths within 10% of each other, and the diagonal must be
     * within 10% of what a right angle gives.
     */
    private static boolean isCodeShape(FinderPattern[] triple, float moduleSize) {
        float left = ResultPoint.distance(triple[1], triple[0]);
        float top = ResultPoint.distance(triple[1], triple[2]);
        float diagonal = ResultPoint.distance(triple[2], triple[0]);
        float modules = (left + top) / (moduleSize * 2.0f);
        if (modules > MAX_MODULES_PER_EDGE || modules < MIN_MODULES_PER_EDGE) {
            return false;
        }
        if (Math.abs((left - top) / Math.min(left, top)) >= 0.1f) {
            return false;
        }
        float expected = (float) Math.sqrt((double) left * left + (double) top * top);
        return Math.abs((diagonal - expected) / Math.min(diagonal, expected)) < 0.1f;
    }
}
