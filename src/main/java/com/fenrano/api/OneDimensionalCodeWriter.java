package com.fenrano.api;

import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;

public abstract class OneDimensionalCodeWriter implements Writer {
    // Writes alternating runs of the given widths starting at position i and returns their total width.
    public static int fillRuns(boolean[] zArr, int i, int[] iArr, boolean z) {
        int i2 = 0;
        // Each width writes that many cells and then flips the colour. The caller must size zArr
        // to hold them all. For example, i=0, widths {2,1}, z=true writes true,true,false and
        // returns 3.
        for (int i3 : iArr) {
            for (int i4 = 0; i4 < i3; i4++) {
                zArr[i] = z;
                i++;
            }
            i2 += i3;
            z = !z;
        }
        return i2;
    }

    public abstract boolean[] encodeContent(String str);

    public int getDefaultMargin() {
        return 10;
    }

    @Override
    public final BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2) throws WriterException {
        return encode(str, barcodeFormat, i, i2, null);
    }

    @Override
    public BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) throws WriterException {
        int i3;
        if (str.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (i < 0 || i2 < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + i + 'x' + i2);
        } else {
            int defaultMargin = getDefaultMargin();
            if (map == null || !map.containsKey(EncodeHintType.MARGIN)) {
                i3 = defaultMargin;
            } else {
                // The hint is read through toString, so an Integer or a numeric String both work.
                // Anything else throws NumberFormatException.
                i3 = Integer.parseInt(map.get(EncodeHintType.MARGIN).toString());
            }
            return toBitMatrix(encodeContent(str), i, i2, i3);
        }
    }

    /**
     * Width is at least content plus margin, and each module gets max/(length+margin) pixels. For
     * example, 50 modules, margin 10 and width 200 give 3-pixel modules starting at x=25.
     */
    public static BitMatrix toBitMatrix(boolean[] zArr, int i, int i2, int i3) {
        int length = zArr.length;
        int i4 = length + i3;
        int max = Math.max(i, i4);
        int max2 = Math.max(1, i2);
        int i5 = max / i4;
        int i6 = (max - (length * i5)) / 2;
        BitMatrix bitMatrix = new BitMatrix(max, max2);
        for (int i7 = 0; i7 < length; i7++) {
            if (zArr[i7]) {
                // Every set module fills the full height, so all rows are identical.
                bitMatrix.setRegion(i6, 0, i5, max2);
            }
            i6 += i5;
        }
        return bitMatrix;
    }
}
