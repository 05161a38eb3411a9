/*
 * Encodes text as an Aztec barcode and scales the symbol into a BitMatrix at least as large as the
 * requested size. The Writer overloads read charset, error-correction level and layer count from
 * optional hints, defaulting to ISO-8859-1, 33 and 0. They then call the static encode, which
 * rejects every format but AZTEC, turns the text into bytes in that charset and passes the
 * encoder's AztecCode to renderResult, which scales it by a whole number and centres it.
 */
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
        // String.getBytes replaces characters the charset cannot map instead of failing, so text
        // outside ISO-8859-1 needs a CHARACTER_SET hint to survive.
        return renderResult(Encoder.encode(msg.getBytes(charset), errLevel, layers), width, height);
    }

    public static BitMatrix renderResult(AztecCode code, int width, int height) {
        BitMatrix input = code.getMatrix();
        if (input != null) {
            int inputWidth = input.getWidth();
            int inputHeight = input.getHeight();
            // A requested size smaller than the symbol is raised to the symbol's size, so the
            // scale factor below never drops under 1.
            int outputWidth = Math.max(width, inputWidth);
            int outputHeight = Math.max(height, inputHeight);
            // The scale is the largest whole factor that fits both axes: a 23x23 symbol asked for
            // at 100x80 gets min(4, 3) = 3, then (100 - 69) / 2 = 15 columns of left padding and
            // (80 - 69) / 2 = 5 rows on top.
            int min = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
            int leftPadding = (outputWidth - (inputWidth * min)) / 2;
            int outputY = (outputHeight - (inputHeight * min)) / 2;
            BitMatrix output = new BitMatrix(outputWidth, outputHeight);
            int inputY = 0;
            while (inputY < inputHeight) {
                int outputX = leftPadding;
                int inputX = 0;
                while (inputX < inputWidth) {
                    if (input.get(inputX, inputY)) {
                        // Each dark module becomes a filled min-by-min square; light modules are
                        // left unset in the new matrix.
                        output.setRegion(outputX, outputY, min, min);
                    }
                    inputX++;
                    outputX += min;
                }
                inputY++;
                outputY += min;
            }
            return output;
        }
        // Reached only when the AztecCode carries no matrix.
        throw new IllegalStateException();
    }

    @Override
    public BitMatrix encode(String msg, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        Charset charset = StandardCharsets.ISO_8859_1;
        int errLevel = 33;
        int layers = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // Hint values are read through toString, so either a Charset or its name works; an
                // unknown name makes Charset.forName throw.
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
        // Passing null hints selects all three defaults.
        return encode(msg, format, width, height, null);
    }
}
