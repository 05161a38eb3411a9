package com.fenrano.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import com.google.zxing.Binarizer;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

public final class PatternDetector {

    // How many set pixels a scan may step back over before it starts.
    public static final int MAX_SKIPS = 3;

    public static final int SCAN_STEP = 5;
    public static final float MAX_DEVIATION_RATIO = 0.42f;
    public static final int MAX_MISSES = 25;
    public static final float SIZE_SCALE = 0.8f;

    public static final int SEARCH_STEP = 5;
    /**
     * These are expected run-length ratios, alternating colors from the first run. A sums to 17
     * units and B to 18, so a row needs at least that many pixels to score.
     */
    public static final int[] RATIOS_A = { 8, 1, 1, 1, 1, 1, 1, 3 };
    public static final int[] RATIOS_B = { 7, 1, 1, 3, 1, 1, 1, 2, 1 };

    public static final int MIN_SPAN = 10;

    /**
     * These say where locateEdge's top-left, top-right, bottom-left and bottom-right corners land
     * in the 8-slot corner array: A uses slots 0,4,1,5 and B uses 6,2,7,3.
     */
    public static final int[] ORDER_A = { 0, 4, 1, 5 };
    public static final int[] ORDER_B = { 6, 2, 7, 3 };

    // Locates candidate patterns in the image, retrying on a rotated copy if none are found.
    public static PDF417DetectorResult decode(Binarizer image, Map<DecodeHintType, ?> hints, boolean multiple)
            throws NotFoundException {
        BitMatrix matrix = image.getBlackMatrix();
        BitMatrix result = matrix;

        List<ResultPoint[]> allPoints = findCandidates(multiple, matrix);
        if (allPoints.isEmpty()) {
            // Rotating a clone leaves the binarizer's matrix untouched. The returned matrix is the
            // one the points were found in, so the coordinates match it.
            result = matrix.clone();
            result.rotate180();

            allPoints = findCandidates(multiple, result);
        }

        return new PDF417DetectorResult(result, allPoints);
    }

    public static List<ResultPoint[]> findCandidates(boolean multiple, BitMatrix result) {
        List<ResultPoint[]> allPoints = new ArrayList<>();

        int top = 0;
        int left = 0;

        boolean found = false;
        while (top < result.getHeight()) {
            ResultPoint[] points = findCorners(result, top, left);
            // Slots 0 and 3 are A's top-left and B's bottom-right corners; both null means neither
            // pattern matched.
            if (points[0] == null && points[3] == null) {
                // Nothing more in this row band.
                if (!found) {
                    // A whole band with no match ends the search.
                    break;
                }
                found = false;
                left = 0;

                // Move below every pattern found so far.
                for (ResultPoint[] candidate : allPoints) {
                    if (candidate[1] != null) {
                        // Slot 1 is A's bottom-left corner and slot 3 is B's bottom-right.
                        top = (int) Math.max(top, candidate[1].getY());
                    }
                    if (candidate[3] != null) {
                        top = Math.max(top, (int) candidate[3].getY());
                    }
                }
                top += SEARCH_STEP;
                continue;
            }

            found = true;
            allPoints.add(points);

            if (!multiple) {
                break;
            }
            // Continue looking to the right of the pattern just found.
            if (points[2] != null) {
                left = (int) points[2].getX();
                top = (int) points[2].getY();
            } else {
                left = (int) points[4].getX();
                top = (int) points[4].getY();
            }
        }

        return allPoints;
    }

    /**
     * Sizes the given range of a row.
     *
     * @param from      index to start scanning from along the row.
     * @param fixed     the row being scanned.
     * @param to        index to stop scanning at along the row.
     * @param color     the color to scan for, false for white and true for black.
     * @param pattern   an array of expected run-length ratios.
     * @param histogram the scan runs.
     * @return bounds if a range of this size exists, null otherwise.
     */
    public static int[] scanRatios(BitMatrix image,
                                   int from,
                                   int fixed,
                                   int to,
                                   boolean color,
                                   int[] pattern,
                                   int[] histogram) {
        Arrays.fill(histogram, 0, histogram.length, 0);
        // Allow a few skips at the start.
        int skip = 0;
        // Steps left over at most MAX_SKIPS set pixels and never past column 0, so the first run
        // starts on set pixels.
        while (image.get(from, fixed) && from > 0 && skip++ < MAX_SKIPS) {
            --from;
        }

        int ri = 0;
        int last;
        last = from;
        // histogram[ri] counts pixels unlike color. Meeting color closes run ri and flips color,
        // so runs alternate, starting with set pixels.
        for (; from < to; ++from) {
            boolean curr = image.get(from, fixed);
            if (curr != color) {
                ++histogram[ri];
                continue;
            }

            if (ri == pattern.length - 1) {
                float score = patternScore(histogram, pattern, SIZE_SCALE);
                if (score < MAX_DEVIATION_RATIO) {
                    // from is the first pixel after the final run.
                    return new int[]{last, from};
                }

                // move over two then...
                last += histogram[0] + histogram[1];
                System.arraycopy(histogram, 2, histogram, 0, ri - 1);
                histogram[ri - 1] = 0;
                histogram[ri] = 0;
                --ri;
            } else {
                ++ri;
            }

            histogram[ri] = 1;
            color = !color;
        }

        if (ri == pattern.length - 1) {
            float score = patternScore(histogram, pattern, SIZE_SCALE);
            if (score < MAX_DEVIATION_RATIO) {
                // At the end of the row, the final run closes on the last scanned pixel.
                return new int[]{last, from - 1};
            }
        }
        return null;
    }

    public static void placeAt(ResultPoint[] content, ResultPoint[] patternPoints, int[] indices) {
        for (int i = 0; i < indices.length; ++i) {
            content[indices[i]] = patternPoints[i];
        }
    }

    public static ResultPoint[] findCorners(BitMatrix image, int top, int left) {
        final int height = image.getHeight();
        final int width = image.getWidth();

        ResultPoint[] corners = new ResultPoint[8];

        placeAt(corners, locateEdge(image, height, width, top, left, RATIOS_A), ORDER_A);

        // B is searched from A's top-right corner, so it must lie to the right of A. Without A,
        // the search starts from the caller's position.
        if (corners[4] != null) {
            left = (int) corners[4].getX();
            top = (int) corners[4].getY();
        }

        placeAt(corners, locateEdge(image, height, width, top, left, RATIOS_B), ORDER_B);

        return corners;
    }

    public static ResultPoint[] locateEdge(BitMatrix image,
                                           int height,
                                           int width,
                                           int top,
                                           int left,
                                           int[] pattern) {
        ResultPoint[] edge = new ResultPoint[4];

        int classify = pattern.length;

        int[] histogram = new int[classify];
        boolean found = false;
        int[] reference = null;

        // Scan down in coarse steps until the pattern shows up.
        while (top < height) {
            // This coarse pass tries only every SCAN_STEP-th row.
            reference = scanRatios(image, left, top, width, false, pattern, histogram);
            if (reference != null) {
                found = true;
                break;
            }

            top += SCAN_STEP;
        }

        if (found) {
            // Step back up to the first row that still matches.
            while (top > 0) {
                int[] temp = scanRatios(image, left, --top, width, false, pattern, histogram);
                if (temp == null) {
                    ++top;
                    break;
                }

                reference = temp;
            }

            edge[0] = new ResultPoint(reference[0], top);
            edge[1] = new ResultPoint(reference[1], top);
        }

        // Scan down.
        int y = top + 1;
        if (found) {
            int xmin = (int) edge[0].getX();
            int xmax = (int) edge[1].getX();

            int missed = 0;
            while (y < height) {
                // Each row is scanned from the current left bound. A match counts only if both
                // bounds moved fewer than SCAN_STEP pixels.
                reference = scanRatios(image, xmin, y, width, false, pattern, histogram);
                if (reference != null
                        && Math.abs(xmin - reference[0]) < SCAN_STEP
                        && Math.abs(xmax - reference[1]) < SCAN_STEP) {
                    xmin = reference[0];
                    xmax = reference[1];
                    ++y;
                    missed = 0;
                    continue;
                }

                if (missed > MAX_MISSES) {
                    break;
                }
                ++y;
                ++missed;
            }

            // Back up to the last row that matched.
            y -= missed + 1;
            edge[2] = new ResultPoint(xmin, y);
            edge[3] = new ResultPoint(xmax, y);
        }

        // Too short to be a pattern.
        if (y - top < MIN_SPAN) {
            Arrays.fill(edge, null);
        }

        return edge;
    }

    // Average deviation of the runs from the expected ratios; infinity if any run is too far off.
    public static float patternScore(int[] pattern, int[] reference, float scale) {
        final int classify = pattern.length;
        int patternSum = 0;
        int referenceSum = 0;
        for (int i = 0; i < classify; ++i) {
            patternSum += pattern[i];
            referenceSum += reference[i];
        }

        // Every ratio unit needs at least one pixel.
        if (patternSum < referenceSum) {
            return Float.POSITIVE_INFINITY;
        }

        // For example, 34 observed pixels against A's 17 units gives a scalar of 2, so each run
        // may be off by at most 1.6 pixels.
        float scalar = patternSum / (float) referenceSum;

        float scalarMaxError = scalar * scale;

        float score = 0.0f;
        for (int i = 0; i < classify; ++i) {
            float referenceSize = reference[i] * scalar;
            float error = pattern[i] > referenceSize
                    ? pattern[i] - referenceSize : referenceSize - pattern[i];
            if (error > scalarMaxError) {
                return Float.POSITIVE_INFINITY;
            }

            score += error;
        }

        // Dividing by the observed width makes the 0.42 limit independent of size.
        return score / patternSum;
    }
}
