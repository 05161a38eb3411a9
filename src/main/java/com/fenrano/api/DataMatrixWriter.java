/*
 * Encodes a string as a Data Matrix barcode and returns it as a BitMatrix. encode checks its
 * arguments, reads optional shape and size hints, and then passes the text through high-level
 * encoding, symbol-size lookup, ECC200 error correction and module placement. encodeMatrix then
 * adds the finder and timing patterns around every data region. renderMatrix scales the result by
 * a whole-number factor and centres it in the requested size.
 */
package com.fenrano.api;

import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

public final class DataMatrixWriter implements Writer {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        if (!contents.isEmpty()) {
            if (format == BarcodeFormat.DATA_MATRIX) {
                if (width >= 0 && height >= 0) {
                    SymbolShapeHint symbolShapeHint = SymbolShapeHint.FORCE_NONE;
                    Dimension minSize = null;
                    Dimension maxSize = null;
                    if (hints != null) {
                        SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
                        if (requestedShape != null) {
                            symbolShapeHint = requestedShape;
                        }
                        minSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
                        if (minSize == null) {
                            minSize = null;
                        }
                        Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
                        maxSize = requestedMaxSize != null ? requestedMaxSize : null;
                    }
                    // minSize and maxSize stay null unless hinted, and the same shape and size
                    // limits go to both the encoder and SymbolInfo.lookup, so the chosen symbol
                    // can hold the encoded codewords.
                    String encoded = HighLevelEncoder.encodeHighLevel(contents, symbolShapeHint, minSize, maxSize);
                    SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), symbolShapeHint, minSize, maxSize, true);
                    String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);
                    DefaultPlacement defaultPlacement = new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
                    defaultPlacement.place();
                    // Width and height are only the target output size here; the symbol's own size
                    // comes from symbolInfo.
                    return encodeMatrix(defaultPlacement, symbolInfo, width, height);
                }
                throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' + height);
            }
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got ".concat(String.valueOf(format)));
        }
        throw new IllegalArgumentException("Found empty contents");
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    /**
     * Builds the full symbol module by module; matrixX and matrixY are output cursors that run
     * ahead of the data coordinates x and y by one for every pattern row or column already
     * written. For a 10x10 symbol with one 8x8 region, data row y=0 becomes output row 1, with
     * column 0 solid, data in columns 1 to 8 and column 9 on, because y is even.
     */
    public static BitMatrix encodeMatrix(DefaultPlacement defaultPlacement, SymbolInfo symbolInfo, int width, int height) {
        int symbolDataWidth = symbolInfo.getSymbolDataWidth();
        int symbolDataHeight = symbolInfo.getSymbolDataHeight();
        ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
        int matrixY = 0;
        for (int y = 0; y < symbolDataHeight; y++) {
            // alternating pattern row at the top of each region
            if (y % symbolInfo.matrixHeight == 0) {
                int topX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(topX, matrixY, x % 2 == 0);
                    topX++;
                }
                matrixY++;
            }
            int matrixX = 0;
            for (int x = 0; x < symbolDataWidth; x++) {
                // solid pattern column at the left of each region
                if (x % symbolInfo.matrixWidth == 0) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrix.set(matrixX, matrixY, defaultPlacement.getBit(x, y));
                matrixX++;
                int regionWidth = symbolInfo.matrixWidth;
                // alternating pattern column at the right of each region
                if (x % regionWidth == regionWidth - 1) {
                    // The right column's parity follows the data row y, not matrixY, so it
                    // alternates in step with the rows inside each region.
                    matrix.set(matrixX, matrixY, y % 2 == 0);
                    matrixX++;
                }
            }
            matrixY++;
            int regionHeight = symbolInfo.matrixHeight;
            // solid pattern row at the bottom of each region
            if (y % regionHeight == regionHeight - 1) {
                int bottomX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(bottomX, matrixY, true);
                    bottomX++;
                }
                matrixY++;
            }
        }
        return renderMatrix(matrix, width, height);
    }

    /**
     * Scales by the largest whole factor that fits both axes and pads evenly on every side. For a
     * 10x10 matrix and a 35x25 request: multiple = min(3, 2) = 2, leftPadding = (35-20)/2 = 7,
     * topPadding = (25-20)/2 = 2.
     */
    public static BitMatrix renderMatrix(ByteMatrix byteMatrix, int width, int height) {
        int matrixWidth = byteMatrix.getWidth();
        int matrixHeight = byteMatrix.getHeight();
        int outputWidth = Math.max(width, matrixWidth);
        int outputHeight = Math.max(height, matrixHeight);
        int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
        int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
        int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;
        BitMatrix bitMatrix;
        // If either requested side is smaller than the matrix, multiple is 1 and the output is the
        // bare matrix with no padding, so a request of 0x0 gives the symbol at its native size.
        if (height < matrixHeight || width < matrixWidth) {
            bitMatrix = new BitMatrix(matrixWidth, matrixHeight);
            leftPadding = 0;
            topPadding = 0;
        } else {
            bitMatrix = new BitMatrix(width, height);
        }
        bitMatrix.clear();
        for (int inputY = 0; inputY < matrixHeight; inputY++) {
            int outputX = leftPadding;
            for (int inputX = 0; inputX < matrixWidth; inputX++) {
                if (byteMatrix.get(inputX, inputY) == 1) {
                    bitMatrix.setRegion(outputX, topPadding, multiple, multiple);
                }
                outputX += multiple;
            }
            // topPadding serves as the row cursor from here on, moving down one scaled module per
            // input row.
            topPadding += multiple;
        }
        return bitMatrix;
    }
}
