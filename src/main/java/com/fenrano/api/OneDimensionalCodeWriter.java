/*
 * Turns contents into a one-row boolean pattern through the subclass's encodeContent and scales it
 * into a BitMatrix. encode checks its inputs and picks the side margin from the MARGIN hint or
 * getDefaultMargin. toBitMatrix then stretches each module by a whole-number factor and centres
 * the result.
 */
package com.fenrano.api;

import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;

public abstract class OneDimensionalCodeWriter implements Writer {
    // Writes alternating runs of the given widths starting at position pos and returns their total width.
    public static int fillRuns(boolean[] target, int pos, int[] pattern, boolean color) {
        int numAdded = 0;
        // Each width writes that many cells and then flips the colour. The caller must size target
        // to hold them all. For example, pos=0, widths {2,1}, color=true writes true,true,false and
        // returns 3.
        for (int len : pattern) {
            for (int j = 0; j < len; j++) {
                target[pos] = color;
                pos++;
            }
            numAdded += len;
            color = !color;
        }
        return numAdded;
    }

    /**
     * Returns one entry per module; toBitMatrix fills a region for each true entry.
     */
    public abstract boolean[] encodeContent(String contents);

    public int getDefaultMargin() {
        return 10;
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Null hints make the full overload fall back to getDefaultMargin.
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        int sidesMargin;
        // A width or height of 0 is accepted: toBitMatrix then widens the output to the code plus
        // margin and raises the height to 1.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        } else {
            int defaultMargin = getDefaultMargin();
            if (hints == null || !hints.containsKey(EncodeHintType.MARGIN)) {
                sidesMargin = defaultMargin;
            } else {
                // The hint value is read through toString, so an Integer 5 and the String "5" both
                // work; non-numeric text throws NumberFormatException.
                sidesMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            return toBitMatrix(encodeContent(contents), width, height, sidesMargin);
        }
    }

    public static BitMatrix toBitMatrix(boolean[] code, int width, int height, int sidesMargin) {
        int length = code.length;
        int fullWidth = length + sidesMargin;
        // For example, 20 modules with margin 10 give fullWidth 30. A requested width of 100
        // yields multiple 3 and a left offset of (100 - 60) / 2 = 20, leaving 20 spare columns on
        // each side. A width below 30 is raised to 30 with multiple 1.
        int max = Math.max(width, fullWidth);
        int outputHeight = Math.max(1, height);
        int multiple = max / fullWidth;
        int outputX = (max - (length * multiple)) / 2;
        BitMatrix bitMatrix = new BitMatrix(max, outputHeight);
        for (int inputX = 0; inputX < length; inputX++) {
            if (code[inputX]) {
                bitMatrix.setRegion(outputX, 0, multiple, outputHeight);
            }
            outputX += multiple;
        }
        return bitMatrix;
    }
}
