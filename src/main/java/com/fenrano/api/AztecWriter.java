package com.fenrano.api;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;

public final class AztecWriter implements Writer {
    public static BitMatrix encode(String msg, BarcodeFormat format, int width, int height, Charset charset, int errLevel, int layers) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(String.valueOf(format)));
        }
        return renderResult(Encoder.encode(msg.getBytes(charset), errLevel, layers), width, height);
    }

    /**
     * Scales the code by the largest whole factor that fits and centres it. The output is never
     * smaller than the code. Example: a 23x23 code in 100x80 gives factor min(4,3)=3 and offsets
     * (100-69)/2=15 and (80-69)/2=5.
     */
    public static BitMatrix renderResult(AztecCode code, int width, int height) {
        BitMatrix bitMatrix1 = code.getMatrix();
        if (bitMatrix1 != null) {
            int m10 = bitMatrix1.getWidth();
            int i10 = bitMatrix1.getHeight();
            int max = Math.max(width, m10);
            int max2 = Math.max(height, i10);
            int min = Math.min(max / m10, max2 / i10);
            int i11 = (max - (m10 * min)) / 2;
            int i12 = (max2 - (i10 * min)) / 2;
            BitMatrix bitMatrix2 = new BitMatrix(max, max2);
            int i13 = 0;
            while (i13 < i10) {
                int i14 = i11;
                int i15 = 0;
                while (i15 < m10) {
                    if (bitMatrix1.get(i15, i13)) {
                        // Each set module becomes a min-by-min square at the current offset.
                        bitMatrix2.setRegion(i14, i12, min, min);
                    }
                    i15++;
                    i14 += min;
                }
                i13++;
                i12 += min;
            }
            return bitMatrix2;
        }
        // A code without a matrix cannot be rendered.
        throw new IllegalStateException();
    }

    @Override
    public BitMatrix encode(String msg, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        // The defaults are ISO-8859-1, error level 33 and 0 layers. Hint values are read through
        // toString, so a non-numeric level or layer count throws NumberFormatException.
        Charset charset = StandardCharsets.ISO_8859_1;
        int errLevel = 33;
        int layers = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                Charset forName = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
                charset = forName;
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                int parseInt = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
                errLevel = parseInt;
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encode(msg, format, width, height, charset, errLevel, layers);
    }

    @Override
    public BitMatrix encode(String msg, BarcodeFormat format, int width, int height) {
        // Null hints mean every default applies.
        return encode(msg, format, width, height, null);
    }
}
