/*
 * Decodes one row of a Codabar barcode for the one-dimensional reader framework. decodeRow turns
 * the row into run widths, then finds a start character whose preceding space is wide enough. It
 * then reads characters of seven runs plus one gap each until a second start/stop character
 * appears. The raw widths are then checked against ranges derived from the whole symbol, alphabet
 * indices become characters, and the start/stop pair is removed unless requested. counters,
 * counterLength and decodedChars are per-instance scratch state that each decodeRow resets, so
 * calls on one instance must not overlap.
 */
package com.fenrano.api;

import java.util.Arrays;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;

public final class CodabarReader extends OneDReader {
    public static final String ALPHABET_STRING = "0123456789-$:/.+ABCD";
    /**
     * Entry i is the seven-bit narrow/wide mask for ALPHABET[i], in the form toNarrowWidePattern
     * builds, so both arrays must keep the same order.
     */
    public static final int[] CHARACTER_ENCODINGS = {3, 6, 9, 96, 18, 66, 33, 36, 48, 72, 12, 24, 69, 81, 84, 21, 26, 41, 11, 14};
    public static final float MAX_ACCEPTABLE = 2.0f;
    public static final float PADDING = 1.5f;
    public static final int MIN_CHARACTER_LENGTH = 3;
    public static final char[] ALPHABET = ALPHABET_STRING.toCharArray();
    public static final char[] START_END_CHARS = {'A', 'B', 'C', 'D'};
    public final StringBuilder decodedChars = new StringBuilder(20);
    /**
     * Run widths of the current row, alternating space and bar and starting with the space before
     * the first bar. appendCounter grows the array, and the larger size is kept for later rows.
     */
    public int[] counters = new int[80];
    public int counterLength = 0;

    /**
     * Linear search; a null array counts as not containing the character.
     */
    public static boolean containsChar(char[] chars, char c) {
        if (chars != null) {
            for (char candidate : chars) {
                if (candidate == c) {
                    return true;
                }
            }
        }
        return false;
    }

    // Records the widths of alternating runs of bits in the row.
    private void setCounters(BitArray bitArray) throws NotFoundException {
        int count = 0;
        this.counterLength = 0;
        // Counting starts at the first unset bit, so counters[0] is the leading space and every
        // odd index begins a bar. A row with no unset bit throws NotFoundException.
        int position = bitArray.getNextUnset(0);
        int end = bitArray.getSize();
        if (position < end) {
            boolean endValue = true;
            while (position < end) {
                // A bit that differs from endValue extends the current run. A matching bit ends
                // the run, stores its width and flips the colour being waited for.
                if (bitArray.get(position) != endValue) {
                    count++;
                } else {
                    appendCounter(count);
                    endValue ^= true;
                    count = 1;
                }
                position++;
            }
            // Stores the final run, which ends at the row's edge.
            appendCounter(count);
            return;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    private void appendCounter(int width) {
        int[] currentCounters = this.counters;
        int length = this.counterLength;
        currentCounters[length] = width;
        int newLength = length + 1;
        this.counterLength = newLength;
        // Doubles the array as soon as it is full, so the next write always has a slot. Example:
        // the 80th width fills the initial array, which then grows to 160.
        if (newLength >= currentCounters.length) {
            int[] grown = new int[newLength << 1];
            System.arraycopy(currentCounters, 0, grown, 0, newLength);
            this.counters = grown;
        }
    }

    private int findStartPattern() throws NotFoundException {
        // Only odd indices are tried, because a character starts with a bar.
        for (int i = 1; i < this.counterLength; i += 2) {
            int charIndex = toNarrowWidePattern(i);
            if (charIndex != -1 && containsChar(START_END_CHARS, ALPHABET[charIndex])) {
                int patternSize = 0;
                for (int j = i; j < i + 7; j++) {
                    patternSize += this.counters[j];
                }
                // The space before the start character must be at least half the character's
                // width, unless it is the row's leading space. Example: seven runs summing to 40
                // need a space of 20 or more before them.
                if (i == 1 || this.counters[i - 1] >= patternSize / 2) {
                    return i;
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    // Classifies the seven runs starting at the position as narrow or wide and returns the matching alphabet index, or -1.
    private int toNarrowWidePattern(int position) {
        int end = position + 7;
        // The seven runs and the gap after them must all lie inside counterLength, otherwise -1.
        if (end >= this.counterLength) {
            return -1;
        }
        int[] currentCounters = this.counters;
        int minBar = Integer.MAX_VALUE;
        int maxBar = 0;
        for (int j = position; j < end; j += 2) {
            int width = currentCounters[j];
            if (width < minBar) {
                minBar = width;
            }
            if (width > maxBar) {
                maxBar = width;
            }
        }
        // Bars and spaces get separate thresholds, each the midpoint of their narrowest and widest
        // run; a run is wide only when strictly above it.
        int thresholdBar = (minBar + maxBar) / 2;
        int minSpace = Integer.MAX_VALUE;
        int maxSpace = 0;
        for (int j = position + 1; j < end; j += 2) {
            int width = currentCounters[j];
            if (width < minSpace) {
                minSpace = width;
            }
            if (width > maxSpace) {
                maxSpace = width;
            }
        }
        int thresholdSpace = (minSpace + maxSpace) / 2;
        // Shifting before each test gives the first run bit 64 and the last bit 1. Example: runs
        // 2,2,2,6,6,2,2 put both thresholds at 4, so only runs 3 and 4 are wide and the pattern is
        // 8 + 4 = 12. If all runs are equal, none is wide, and the pattern 0 matches no entry.
        int bitmask = 128;
        int index = 0;
        int pattern = 0;
        while (index < 7) {
            int threshold = (index & 1) == 0 ? thresholdBar : thresholdSpace;
            bitmask >>= 1;
            if (currentCounters[position + index] > threshold) {
                pattern |= bitmask;
            }
            index++;
        }
        int i = 0;
        while (true) {
            int[] encodings = CHARACTER_ENCODINGS;
            if (i >= encodings.length) {
                return -1;
            }
            if (encodings[i] == pattern) {
                return i;
            }
            i++;
        }
    }

    /**
     * Checks every run of the decoded characters, still held as alphabet indices, against ranges
     * computed from the whole symbol. It throws NotFoundException at the first run outside its
     * range.
     */
    private void validatePattern(int start) throws NotFoundException {
        int[] sizes = {0, 0, 0, 0};
        int[] counts = {0, 0, 0, 0};
        int end = this.decodedChars.length() - 1;
        int position = start;
        int i = 0;
        while (true) {
            int pattern = CHARACTER_ENCODINGS[this.decodedChars.charAt(i)];
            for (int j = 6; j >= 0; j--) {
                // Category 0 is a narrow bar, 1 a narrow space, 2 a wide bar and 3 a wide space.
                // Walking j down from 6 reads the pattern from its lowest bit, which belongs to
                // run 6.
                int category = (j & 1) + ((pattern & 1) << 1);
                sizes[category] = sizes[category] + this.counters[position + j];
                counts[category] = counts[category] + 1;
                pattern >>= 1;
            }
            if (i >= end) {
                break;
            }
            // Eight runs per character: seven for the character and one gap.
            position += 8;
            i++;
        }
        float[] mins = new float[4];
        float[] maxes = new float[4];
        for (int index = 0; index < 2; index++) {
            mins[index] = 0.0f;
            int wideIndex = index + 2;
            // The narrow maximum and the wide minimum share the midpoint of the narrow and wide
            // average widths. The wide maximum is twice the average wide width plus 1.5 divided by
            // the count. Example: narrow bars averaging 2 and two wide bars totalling 12 allow
            // narrow bars up to 4 and wide bars from 4 to 12.75.
            mins[wideIndex] = (((float) sizes[index] / counts[index]) + ((float) sizes[wideIndex] / counts[wideIndex])) / 2.0f;
            maxes[index] = mins[wideIndex];
            maxes[wideIndex] = ((sizes[wideIndex] * 2.0f) + 1.5f) / counts[wideIndex];
        }
        int checkPosition = start;
        int checkIndex = 0;
        while (true) {
            int pattern = CHARACTER_ENCODINGS[this.decodedChars.charAt(checkIndex)];
            for (int j = 6; j >= 0; j--) {
                int category = (j & 1) + ((pattern & 1) << 1);
                float size = this.counters[checkPosition + j];
                if (size < mins[category] || size > maxes[category]) {
                    throw NotFoundException.getNotFoundInstance();
                }
                pattern >>= 1;
            }
            if (checkIndex >= end) {
                return;
            }
            checkPosition += 8;
            checkIndex++;
        }
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray bitArray, Map<DecodeHintType, ?> map) throws NotFoundException {
        // Clears widths left over from an earlier, possibly longer row.
        Arrays.fill(this.counters, 0);
        setCounters(bitArray);
        int startOffset = findStartPattern();
        this.decodedChars.setLength(0);
        int nextStart = startOffset;
        do {
            int charIndex = toNarrowWidePattern(nextStart);
            if (charIndex == -1) {
                throw NotFoundException.getNotFoundInstance();
            }
            this.decodedChars.append((char) charIndex);
            nextStart += 8;
            // Stops at the second start/stop character; the first one is the start character
            // itself, hence the length check above 1.
            if (this.decodedChars.length() > 1 && containsChar(START_END_CHARS, ALPHABET[charIndex])) {
                break;
            }
        } while (nextStart < this.counterLength);
        int[] currentCounters = this.counters;
        // nextStart now points one past the gap that follows the last character. So trailingIndex
        // is that gap, and the seven runs before it form the last character.
        int trailingIndex = nextStart - 1;
        int trailingWhitespace = currentCounters[trailingIndex];
        int lastPatternSize = 0;
        for (int i = -8; i < -1; i++) {
            lastPatternSize += this.counters[nextStart + i];
        }
        // The space after the symbol must be at least half the last character's width, unless the
        // row ran out of runs.
        if (nextStart < this.counterLength && trailingWhitespace < lastPatternSize / 2) {
            throw NotFoundException.getNotFoundInstance();
        }
        validatePattern(startOffset);
        // Replaces each alphabet index with its character. This must come after validatePattern,
        // which needs the indices.
        for (int i = 0; i < this.decodedChars.length(); i++) {
            StringBuilder sb = this.decodedChars;
            sb.setCharAt(i, ALPHABET[sb.charAt(i)]);
        }
        char startChar = this.decodedChars.charAt(0);
        if (!containsChar(START_END_CHARS, startChar)) {
            throw NotFoundException.getNotFoundInstance();
        }
        StringBuilder chars = this.decodedChars;
        char endChar = chars.charAt(chars.length() - 1);
        if (!containsChar(START_END_CHARS, endChar)) {
            throw NotFoundException.getNotFoundInstance();
        }
        // At least four characters are needed, that is, two between the start and stop characters.
        if (this.decodedChars.length() <= 3) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Start and stop characters are kept only when the RETURN_CODABAR_START_END hint is
        // present.
        if (map == null || !map.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
            StringBuilder result = this.decodedChars;
            result.deleteCharAt(result.length() - 1);
            this.decodedChars.deleteCharAt(0);
        }
        int runningCount = 0;
        // The left point is the summed width of all runs before the start character, which is its
        // x position in the row. The right point adds the runs up to, but not including, the
        // trailing gap.
        for (int i = 0; i < startOffset; i++) {
            runningCount += this.counters[i];
        }
        float left = runningCount;
        while (startOffset < trailingIndex) {
            runningCount += this.counters[startOffset];
            startOffset++;
        }
        return new Result(this.decodedChars.toString(), null, new ResultPoint[]{new ResultPoint(left, rowNumber), new ResultPoint(runningCount, rowNumber)}, BarcodeFormat.CODABAR);
    }
}
