/*
 * Scores a QR module matrix against the standard mask rules and decides which cells a mask pattern
 * flips. calculatePenalty adds five terms: the run penalty along rows and along columns, equal 2x2
 * blocks, finder-like sequences, and dark/light imbalance. A lower total means fewer of the
 * patterns that the rules discourage. Cells are read as bytes in which 1 is dark. The range
 * helpers clamp their bounds, so cells beyond the matrix edge count as clear.
 */
package com.fenrano.api;

import com.google.zxing.qrcode.encoder.ByteMatrix;

public final class MaskUtil
{
    /**
     * Weights of the four rules; the methods below repeat these same values as literals (3, 3, 40
     * and 10).
     */
    public static final int RUN_PENALTY = 3;
    public static final int BLOCK_PENALTY = 3;
    public static final int FINDER_PENALTY = 40;
    public static final int BALANCE_PENALTY = 10;
    
    public static int calculatePenalty(final ByteMatrix matrix) {
        // Sums the run penalty over both directions with the block, finder and balance penalties.
        return runPenalty(matrix, true) + runPenalty(matrix, false) + blockPenalty(matrix) + finderPenalty(matrix) + balancePenalty(matrix);
    }
    
    /**
     * Scans each line for runs of equal cells. Each run of five or more adds 3, plus one for every
     * cell beyond five, so a run of 7 adds 3 + 2 = 5. With transposed true, i picks a row and j
     * walks along it; otherwise j walks down column i.
     */
    public static int runPenalty(final ByteMatrix qrCode, final boolean transposed) {
        final int width = transposed ? qrCode.getHeight() : qrCode.getWidth();
        final int height = transposed ? qrCode.getWidth() : qrCode.getHeight();
        final byte[][] bitQrCode = qrCode.getArray();
        int penalty = 0;
        for (int i = 0; i < width; ++i) {
            // Starting at -1 makes the first 0 or 1 cell of a line open a new run with a count of
            // 1.
            byte prevVal = -1;
            int numSameBitsInRow = 0;
            for (int j = 0; j < height; ++j) {
                byte val;
                if (transposed) {
                    val = bitQrCode[i][j];
                }
                else {
                    val = bitQrCode[j][i];
                }
                if (val == prevVal) {
                    ++numSameBitsInRow;
                }
                else {
                    if (numSameBitsInRow >= 5) {
                        penalty += 3 + (numSameBitsInRow - 5);
                    }
                    numSameBitsInRow = 1;
                    prevVal = val;
                }
            }
            // A run that reaches the end of the line has no differing cell to close it, so it is
            // scored here.
            if (numSameBitsInRow >= 5) {
                penalty += 3 + (numSameBitsInRow - 5);
            }
        }
        return penalty;
    }
    
    /**
     * Counts every 2x2 square whose four cells are equal, overlapping squares included, and
     * weights each by 3. A solid 3x3 area holds four such squares and scores 12.
     */
    public static int blockPenalty(final ByteMatrix qrCode) {
        final byte[][] bitQrCode = qrCode.getArray();
        final int width = qrCode.getWidth();
        final int height = qrCode.getHeight();
        int penalty = 0;
        for (int y = 0; y < height - 1; ++y) {
            final byte[] bitQrCodeY = bitQrCode[y];
            for (int x = 0; x < width - 1; ++x) {
                final byte value = bitQrCodeY[x];
                if (value == bitQrCodeY[x + 1] && value == bitQrCode[y + 1][x] && value == bitQrCode[y + 1][x + 1]) {
                    ++penalty;
                }
            }
        }
        return 3 * penalty;
    }
    
    /**
     * Counts 1-0-1-1-1-0-1 sequences along rows and along columns that have four clear cells
     * before or after them, and weights each by 40.
     */
    public static int finderPenalty(final ByteMatrix qrCode) {
        final byte[][] bitQrCode = qrCode.getArray();
        final int width = qrCode.getWidth();
        final int height = qrCode.getHeight();
        int penalty = 0;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                final byte[] bitQrCodeY = bitQrCode[y];
                // The clear side is checked on [x-4, x) or [x+7, x+11). Because the bounds are
                // clamped, a pattern starting at x=0 passes the first check: the range clamps to
                // [0, 0), which is empty and counts as clear.
                if (x + 6 < width && bitQrCodeY[x] == 1 && bitQrCodeY[x + 1] == 0 && bitQrCodeY[x + 2] == 1 && bitQrCodeY[x + 3] == 1 && bitQrCodeY[x + 4] == 1 && bitQrCodeY[x + 5] == 0 && bitQrCodeY[x + 6] == 1 && (isRangeClear(bitQrCodeY, x - 4, x) || isRangeClear(bitQrCodeY, x + 7, x + 11))) {
                    ++penalty;
                }
                if (y + 6 < height && bitQrCode[y][x] == 1 && bitQrCode[y + 1][x] == 0 && bitQrCode[y + 2][x] == 1 && bitQrCode[y + 3][x] == 1 && bitQrCode[y + 4][x] == 1 && bitQrCode[y + 5][x] == 0 && bitQrCode[y + 6][x] == 1 && (isColumnRangeClear(bitQrCode, x, y - 4, y) || isColumnRangeClear(bitQrCode, x, y + 7, y + 11))) {
                    ++penalty;
                }
            }
        }
        return 40 * penalty;
    }
    
    public static int balancePenalty(final ByteMatrix qrCode) {
        int countSet = 0;
        final byte[][] bitQrCode = qrCode.getArray();
        final int width = qrCode.getWidth();
        final int height = qrCode.getHeight();
        for (int y = 0; y < height; ++y) {
            final byte[] bitQrCodeY = bitQrCode[y];
            for (int x = 0; x < width; ++x) {
                if (bitQrCodeY[x] == 1) {
                    ++countSet;
                }
            }
        }
        final int numTotalCells = qrCode.getHeight() * qrCode.getWidth();
        // Measures how far the dark share is from 50%, in whole 5% steps. For 441 cells with 260
        // dark, |520 - 441| * 10 / 441 = 1, which gives a penalty of 10. Integer division drops
        // partial steps.
        final int fivePercentVariances = Math.abs((countSet << 1) - numTotalCells) * 10 / numTotalCells;
        return fivePercentVariances * 10;
    }
    
    /**
     * Returns true when the pattern's formula yields zero at (x, y), meaning the cell falls under
     * the mask. Patterns outside 0 to 7 throw IllegalArgumentException.
     */
    public static boolean isMasked(final int maskPattern, final int x, final int y) {
        int intermediate;
        int temp;
        switch (maskPattern) {
            case 0: {
                intermediate = (x + y) & 0x1;
                break;
            }
            case 1: {
                intermediate = y & 0x1;
                break;
            }
            case 2: {
                intermediate = x % 3;
                break;
            }
            case 3: {
                intermediate = (x + y) % 3;
                break;
            }
            case 4: {
                intermediate = (y / 2 + x / 3) & 0x1;
                break;
            }
            case 5: {
                temp = x * y;
                // The sum is not reduced mod 2 here, so it is zero only when x*y is even and a
                // multiple of 3. For example, x=2 and y=3 give 6, which is masked.
                intermediate = (temp & 0x1) + temp % 3;
                break;
            }
            case 6: {
                temp = x * y;
                intermediate = ((temp & 0x1) + temp % 3) & 0x1;
                break;
            }
            case 7: {
                temp = x * y;
                // x + y & 0x1 parses as (x + y) & 0x1, because + binds tighter than &.
                intermediate = ((x + y & 0x1) + temp % 3) & 0x1;
                break;
            }
            default: {
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
            }
        }
        return intermediate == 0x0;
    }
    
    /**
     * Clamps from and to the row, then reports whether no cell in [from, to) is 1. A range that
     * clamps to empty is clear.
     */
    public static boolean isRangeClear(final byte[] matrix, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, matrix.length);
        for (int column = from; column < to; ++column) {
            if (matrix[column] == 1) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Makes the same check down one column, across rows [from, to) clamped to the row count.
     */
    public static boolean isColumnRangeClear(final byte[][] matrix, final int column, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, matrix.length);
        for (int row = from; row < to; ++row) {
            if (matrix[row][column] == 1) {
                return false;
            }
        }
        return true;
    }
}
