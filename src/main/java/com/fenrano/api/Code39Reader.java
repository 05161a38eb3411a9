package com.fenrano.api;

import java.util.Arrays;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;

public final class Code39Reader extends OneDReader {
    public static final int ASTERISK_ENCODING = 148;
    public static final int[] CHARACTER_ENCODINGS = new int[]{52, 289, 97, 352, 49, 304, 112, 37, 292, 100, 265, 73, 328, 25, 280, 88, 13, 268, 76, 28, 259, 67, 322, 19, 274, 82, 7, 262, 70, 22, 385, 193, 448, 145, 400, 208, 133, 388, 196, 168, 162, 138, 42};
    public static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";
    public final int[] counters;
    public final StringBuilder decodeRowResult;
    public final boolean extendedMode;
    public final boolean usingCheckDigit;

    public static int toNarrowWidePattern(int[] counters) {
        int numCounters = counters.length;
        int maxNarrowCounter = 0;
        while (true) {
            int minCounter = Integer.MAX_VALUE;
            for (int counter : counters) {
                if (counter < minCounter && counter > maxNarrowCounter) {
                    minCounter = counter;
                }
            }
            int wideCounters = 0;
            int totalWideCountersWidth = 0;
            int pattern = 0;
            int i = 0;
            while (i < numCounters) {
                int counter2 = counters[i];
                if (counter2 > minCounter) {
                    pattern |= 1 << ((numCounters - 1) - i);
                    wideCounters++;
                    totalWideCountersWidth += counter2;
                }
                i++;
            }
            if (wideCounters == 3) {
                int i2 = 0;
                while (i2 < numCounters && wideCounters > 0) {
                    int counter3 = counters[i2];
                    if (counter3 > minCounter) {
                        wideCounters--;
                        // a single wide element may not take half of the total wide width
                        if ((counter3 << 1) >= totalWideCountersWidth) {
                            return -1;
                        }
                    }
                    i2++;
                }
                return pattern;
            } else if (wideCounters <= 3) {
                return -1;
            } else {
                maxNarrowCounter = minCounter;
            }
        }
    }

    public static int[] findStartGuard(BitArray row, int[] counters) throws NotFoundException {
        int width = row.getSize();
        int nextStart = row.getNextSet(0);
        int firstStart = nextStart;
        int countersCount = counters.length;
        boolean isWhite = false;
        int counterPosition = 0;
        for (; nextStart < width; nextStart++) {
            if (row.get(nextStart) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == countersCount - 1) {
                    // the start pattern needs quiet space before it
                    if (toNarrowWidePattern(counters) == ASTERISK_ENCODING && row.isRange(Math.max(0, firstStart - ((nextStart - firstStart) / 2)), firstStart, false)) {
                        return new int[]{firstStart, nextStart};
                    }
                    firstStart += counters[0] + counters[1];
                    int i = counterPosition - 1;
                    System.arraycopy(counters, 2, counters, 0, i);
                    counters[i] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public static char patternToChar(int pattern) throws NotFoundException {
        for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
            if (CHARACTER_ENCODINGS[i] == pattern) {
                return ALPHABET.charAt(i);
            }
        }
        if (pattern == ASTERISK_ENCODING) {
            return '*';
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public static String decodeFullAscii(CharSequence encoded) throws FormatException {
        int length = encoded.length();
        StringBuilder decoded = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char c = encoded.charAt(i);
            if (c == '+' || c == '$' || c == '%' || c == '/') {
                char next = encoded.charAt(i + 1);
                char decodedChar = '\u0000';
                if (c != '$') {
                    if (c != '%') {
                        if (c != '+') {
                            switch (c) {
                                case '/':
                                    if (next >= 'A' && next <= 'O') {
                                        decodedChar = (char) (next - 32);
                                        break;
                                    } else if (next == 'Z') {
                                        decodedChar = ':';
                                        break;
                                    } else {
                                        throw FormatException.getFormatInstance();
                                    }
                            }
                        } else if (next >= 'A' && next <= 'Z') {
                            decodedChar = (char) (next + 32);
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                    } else if (next >= 'A' && next <= 'E') {
                        decodedChar = (char) (next - 38);
                    } else if (next >= 'F' && next <= 'J') {
                        decodedChar = (char) (next - 11);
                    } else if (next >= 'K' && next <= 'O') {
                        decodedChar = (char) (next + 16);
                    } else if (next >= 'P' && next <= 'T') {
                        decodedChar = (char) (next + 43);
                    } else if (next == 'U') {
                        decodedChar = 0;
                    } else if (next == 'V') {
                        decodedChar = '@';
                    } else if (next == 'W') {
                        decodedChar = '`';
                    } else if (next == 'X' || next == 'Y' || next == 'Z') {
                        decodedChar = 127;
                    } else {
                        throw FormatException.getFormatInstance();
                    }
                } else if (next >= 'A' && next <= 'Z') {
                    decodedChar = (char) (next - 64);
                } else {
                    throw FormatException.getFormatInstance();
                }
                decoded.append(decodedChar);
                i++;
            } else {
                decoded.append(c);
            }
        }
        return decoded.toString();
    }

    public Code39Reader(boolean usingCheckDigit, boolean extendedMode) {
        this.usingCheckDigit = usingCheckDigit;
        this.extendedMode = extendedMode;
        this.decodeRowResult = new StringBuilder(20);
        this.counters = new int[9];
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> map) throws NotFoundException, ChecksumException, FormatException {
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        StringBuilder result = this.decodeRowResult;
        result.setLength(0);
        int[] start = findStartGuard(row, counters);
        int nextStart = row.getNextSet(start[1]);
        int end = row.getSize();
        while (true) {
            OneDReader.recordPattern(row, nextStart, counters);
            int oneCounter = toNarrowWidePattern(counters);
            if (oneCounter < 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            char decodedChar = patternToChar(oneCounter);
            result.append(decodedChar);
            int lastStart = nextStart;
            int nextStart2 = counters.length;
            for (int i = 0; i < nextStart2; i++) {
                lastStart += counters[i];
            }
            nextStart2 = row.getNextSet(lastStart);
            if (decodedChar == '*') {
                int arrayLength;
                result.setLength(result.length() - 1);
                int lastPatternSize = 0;
                for (arrayLength = 0; arrayLength < counters.length; arrayLength++) {
                    lastPatternSize += counters[arrayLength];
                }
                // trailing whitespace must be at least half the width of the last pattern
                if (nextStart2 != end) {
                    if ((nextStart2 - nextStart) - lastPatternSize << 1 < lastPatternSize) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                }
                if (this.usingCheckDigit) {
                    int max = result.length() - 1;
                    int total = 0;
                    for (arrayLength = 0; arrayLength < max; arrayLength++) {
                        total += ALPHABET.indexOf(this.decodeRowResult.charAt(arrayLength));
                    }
                    if (result.charAt(max) != ALPHABET.charAt(total % 43)) {
                        throw ChecksumException.getChecksumInstance();
                    }
                    result.setLength(max);
                }
                String resultString;
                if (result.length() != 0) {
                    if (this.extendedMode) {
                        resultString = decodeFullAscii(result);
                    } else {
                        resultString = result.toString();
                    }
                    float left = ((float) (start[1] + start[0])) / 2.0f;
                    float right = ((float) nextStart) + (((float) lastPatternSize) / 2.0f);
                    float y = (float) rowNumber;
                    ResultPoint resultPoint = new ResultPoint(left, y);
                    ResultPoint resultPoint2 = new ResultPoint(right, y);
                    return new Result(resultString, null, new ResultPoint[]{resultPoint, resultPoint2}, BarcodeFormat.CODE_39);
                }
                throw NotFoundException.getNotFoundInstance();
            }
            nextStart = nextStart2;
        }
    }

    public Code39Reader() {
        this(false);
    }

    public Code39Reader(boolean usingCheckDigit) {
        this(usingCheckDigit, false);
    }
}
