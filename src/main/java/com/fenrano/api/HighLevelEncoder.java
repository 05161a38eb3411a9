package com.fenrano.api;

/**
 * Character classes and the look-ahead test (ISO/IEC 16022, annex P) that the Data Matrix mode
 * encoders use to choose the next mode. Modes: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT,
 * 5 Base 256.
 */
public final class HighLevelEncoder {

    public static final int ASCII = 0;
    public static final int C40 = 1;
    public static final int TEXT = 2;
    public static final int X12 = 3;
    public static final int EDIFACT = 4;
    public static final int BASE256 = 5;

    private HighLevelEncoder() {
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isExtendedAscii(char ch) {
        return ch >= 128 && ch <= 255;
    }

    /**
     * How many digits follow each other from start.
     */
    public static int countDigits(CharSequence msg, int start) {
        int end = start;
        while (end < msg.length() && isDigit(msg.charAt(end))) {
            end++;
        }
        return end - start;
    }

    /**
     * The mode in which the characters from start are cheapest to encode, when the encoder is in
     * currentMode. Costs are counted per mode, character by character; from the fourth character
     * on a clear winner ends the test, else the end of the message decides. Staying in X12 or
     * EDIFACT also needs the next 3 (X12) or 4 (EDIFACT) characters to be native to that mode.
     */
    public static int lookAhead(CharSequence msg, int start, int currentMode) {
        int mode = cheapestMode(msg, start, currentMode);
        if (mode == currentMode && (mode == X12 || mode == EDIFACT)) {
            int end = Math.min(start + (mode == X12 ? 3 : 4), msg.length());
            for (int i = start; i < end; i++) {
                char c = msg.charAt(i);
                if (mode == X12 ? !isNativeX12(c) : !isNativeEdifact(c)) {
                    return ASCII;
                }
            }
        }
        return mode;
    }

    private static int cheapestMode(CharSequence msg, int start, int currentMode) {
        if (start >= msg.length()) {
            return currentMode;
        }
        float[] costs;
        if (currentMode == ASCII) {
            costs = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            costs = new float[]{1, 2, 2, 2, 2, 2.25f};
            costs[currentMode] = 0;
        }
        int processed = 0;
        while (true) {
            if (start + processed == msg.length()) {
                int[] rounded = roundUp(costs);
                int min = minimum(rounded, -1);
                if (rounded[ASCII] == min) {
                    return ASCII;
                }
                int only = soleMinimum(rounded, min);
                return only >= 0 ? only : C40;
            }
            char c = msg.charAt(start + processed);
            processed++;
            boolean extended = isExtendedAscii(c);

            if (isDigit(c)) {
                costs[ASCII] += 0.5f;
            } else {
                costs[ASCII] = (float) Math.ceil(costs[ASCII]) + (extended ? 2 : 1);
            }
            costs[C40] += isNativeC40(c) ? 2.0f / 3.0f : extended ? 8.0f / 3.0f : 4.0f / 3.0f;
            costs[TEXT] += isNativeText(c) ? 2.0f / 3.0f : extended ? 8.0f / 3.0f : 4.0f / 3.0f;
            costs[X12] += isNativeX12(c) ? 2.0f / 3.0f : extended ? 13.0f / 3.0f : 10.0f / 3.0f;
            costs[EDIFACT] += isNativeEdifact(c) ? 3.0f / 4.0f : extended ? 17.0f / 4.0f : 13.0f / 4.0f;
            costs[BASE256] += 1;

            if (processed >= 4) {
                int[] r = roundUp(costs);
                if (r[ASCII] < minimum(r, ASCII)) {
                    return ASCII;
                }
                if (r[BASE256] < r[ASCII] || r[BASE256] + 1 < minimum(r, ASCII, BASE256)) {
                    return BASE256;
                }
                // A mode wins early when it is cheaper than every other by more than one.
                if (r[EDIFACT] + 1 < minimum(r, EDIFACT)) {
                    return EDIFACT;
                }
                if (r[TEXT] + 1 < minimum(r, TEXT)) {
                    return TEXT;
                }
                if (r[X12] + 1 < minimum(r, X12)) {
                    return X12;
                }
                if (r[C40] + 1 < minimum(r, C40, X12)) {
                    if (r[C40] < r[X12]) {
                        return C40;
                    }
                    if (r[C40] == r[X12]) {
                        // A tie goes to X12 when an X12 terminator or separator comes before any
                        // character X12 cannot hold.
                        for (int p = start + processed + 1; p < msg.length(); p++) {
                            char tc = msg.charAt(p);
                            if (isX12TermSep(tc)) {
                                return X12;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                        }
                        return C40;
                    }
                }
            }
        }
    }

    private static int[] roundUp(float[] costs) {
        int[] rounded = new int[costs.length];
        for (int i = 0; i < costs.length; i++) {
            rounded[i] = (int) Math.ceil(costs[i]);
        }
        return rounded;
    }

    /**
     * The smallest cost, leaving out the modes given.
     */
    private static int minimum(int[] values, int... skipped) {
        int min = Integer.MAX_VALUE;
        outer:
        for (int i = 0; i < values.length; i++) {
            for (int skip : skipped) {
                if (i == skip) {
                    continue outer;
                }
            }
            min = Math.min(min, values[i]);
        }
        return min;
    }

    /**
     * The mode that alone has the minimum cost, or -1 when several share it.
     */
    private static int soleMinimum(int[] values, int min) {
        int found = -1;
        for (int i = 0; i < values.length; i++) {
            if (values[i] == min) {
                if (found >= 0) {
                    return -1;
                }
                found = i;
            }
        }
        return found;
    }

    private static boolean isNativeC40(char ch) {
        return ch == ' ' || isDigit(ch) || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isNativeText(char ch) {
        return ch == ' ' || isDigit(ch) || (ch >= 'a' && ch <= 'z');
    }

    private static boolean isNativeX12(char ch) {
        return isX12TermSep(ch) || ch == ' ' || isDigit(ch) || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isX12TermSep(char ch) {
        return ch == '\r' || ch == '*' || ch == '>';
    }

    private static boolean isNativeEdifact(char ch) {
        return ch >= ' ' && ch <= '^';
    }
}
