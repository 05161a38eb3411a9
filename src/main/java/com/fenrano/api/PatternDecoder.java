/*
 * Base for one-dimensional readers that keeps reusable count and ratio buffers. It adds static
 * helpers to adjust the count with the lowest or highest score, to test count proportions, and to
 * match counts against a pattern table with OneDReader.patternMatchVariance.
 */
package com.fenrano.api;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.oned.OneDReader;

public abstract class PatternDecoder extends OneDReader {
    public static final float MAX_VARIANCE = 0.2f;
    public static final float MAX_MODULE_VARIANCE = 0.45f;
    public final static float MIN_RATIO = 0.7916667f;
    public final static float MAX_RATIO = 0.89285713f;
    /**
     * Scratch buffers of length 4, except patternCounts with 8. The getters hand out these same
     * arrays, so writes through them change this reader's state.
     */
    public final int[] patternCounts = new int[8];
    public final int[] counts = new int[4];
    public final float[] ratios = new float[4];
    public final float[] ratioScores = new float[4];
    public final int[] startCounts = new int[patternCounts.length / 2];
    public final int[] endCounts = new int[patternCounts.length / 2];

    @Deprecated
    public static int sum(int[] data) {
        return MathUtils.sum(data);
    }

    /**
     * Subtracts one from the count with the lowest score; ties go to the earliest index. score
     * must be at least as long as source. With scores {0.3, 0.1, 0.1, 0.5}, index 1 is
     * decremented.
     */
    public static void decrementMinScoreIndex(int[] source, float[] score) {
        float minValue = score[0];
        int indexToDecrement = 0;
        for (int i = 1; i < source.length; i++) {
            if (score[i] < minValue) {
                minValue = score[i];
                indexToDecrement = i;
            }
        }
        source[indexToDecrement] = source[indexToDecrement] - 1;
    }

    public static void incrementMaxScoreIndex(int[] source, float[] score) {
        float maxValue = score[0];
        int indexToIncrement = 0;
        for (int i = 1; i < source.length; i++) {
            if (score[i] > maxValue) {
                maxValue = score[i];
                indexToIncrement = i;
            }
        }
        source[indexToIncrement] = source[indexToIncrement] + 1;
    }

    /**
     * The first two counts must make up between MIN_RATIO and MAX_RATIO of the four-count total,
     * and the largest count must be under ten times the smallest. {10,10,2,2} gives 0.833 and 10 <
     * 20, so it passes; {12,12,1,1} gives 0.923 and fails.
     */
    public static boolean isRatioValid(int[] count) {
        float ratio = (float) (count[0] + count[1]) / (float) (count[2] + count[3] + count[0] + count[1]);
        if (ratio > MAX_RATIO || ratio < MIN_RATIO) {
            return false;
        }
        int maxC = Integer.MIN_VALUE;
        int minC = Integer.MAX_VALUE;
        for (int c : count) {
            if (c > maxC) {
                maxC = c;
            }
            if (c < minC) {
                minC = c;
            }
        }
        // All-zero counts give a NaN ratio that passes the range test but fail here, since 0 >= 0.
        if (maxC >= minC * 10) {
            return false;
        }
        return true;
    }

    /**
     * Returns the first pattern in table order whose variance is under MAX_VARIANCE, not the
     * lowest one. If none matches, it throws NotFoundException.
     */
    public static int findBestPattern(int[] counts, int[][] patterns) throws NotFoundException {
        for (int i = 0; i < patterns.length; i++) {
            int[] pattern = patterns[i];
            if (patternMatchVariance(counts, pattern, MAX_MODULE_VARIANCE) < MAX_VARIANCE) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public final int[] getPatternCounts() {
        return patternCounts;
    }

    public final int[] getCounts() {
        return counts;
    }

    public final int[] getEndCounts() {
        return endCounts;
    }

    public final float[] getRatioScores() {
        return ratioScores;
    }

    public final int[] getStartCounts() {
        return startCounts;
    }

    public final float[] getRatios() {
        return ratios;
    }
}
