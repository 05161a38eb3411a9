/*
 * Decodes an Aztec symbol from a binarized image using the ZXing detector and decoder. The first
 * pass searches the image's black matrix normally. Detection is repeated with the mirror flag set
 * to true only when that pass yields no decoded result, and the first pass's exceptions are kept
 * so they can be rethrown if the second pass also fails. On success, the symbol's points go to an
 * optional callback taken from the hints. The text, raw bytes, bit count and points become a ZXing
 * Result, with byte segments and error-correction level attached when present.
 */
package com.fenrano.api;

import java.util.List;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Binarizer;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

public final class AztecReader implements CodeReader {
    @Override
    public Result decode(Binarizer binarizer) throws NotFoundException, FormatException {
        // Passing null hints means no point callback is looked up.
        return this.decode(binarizer, null);
    }
    
    @Override
    public Result decode(Binarizer image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        BitMatrix matrix = image.getBlackMatrix();
        Detector detector = new Detector(matrix);
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        // The first pass's failures are stored rather than thrown, so the second pass still runs.
        FormatException formatException = null;
        NotFoundException notFoundException = null;
        try{
            AztecDetectorResult detectorResult = detector.detect(false);
            points = detectorResult.getPoints();
            decoderResult = (new Decoder()).decode(detectorResult);
        } catch (NotFoundException e) {
            notFoundException = e;
        } catch (FormatException e) {
            formatException = e;
        }

        if (decoderResult == null) {
            // Retry with a mirrored detection
            try{
                AztecDetectorResult detectorResult = detector.detect(true);
                points = detectorResult.getPoints();
                decoderResult = (new Decoder()).decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                // If both passes fail, the first pass's NotFoundException wins, then its
                // FormatException, and only then the second pass's own exception.
                if (notFoundException != null) {
                    throw notFoundException;
                } else if (formatException != null) {
                    throw formatException;
                } else {
                    throw e;
                }
            }
        }

        // Reaching here means one pass succeeded, so points holds that pass's detector points and
        // is not null.
        if (hints != null) {
            EventCallback2 rpcb = (EventCallback2)hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                ResultPoint[] resultPoints = points;
                int length = points.length;

                for(int i = 0; i < length; ++i) {
                    ResultPoint point = resultPoints[i];
                    rpcb.onEvent(point);
                }
            }
        }

        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), decoderResult.getNumBits(), points, BarcodeFormat.AZTEC, System.currentTimeMillis());
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }

        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }

    @Override
    public void reset() {
    }
}
