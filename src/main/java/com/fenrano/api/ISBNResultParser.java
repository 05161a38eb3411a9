/*
 * Accepts only EAN-13 results whose massaged text is exactly thirteen characters and starts with
 * 978 or 979, wrapping that text in an ISBN result; anything else yields null.
 */
package com.fenrano.api;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public final class ISBNResultParser extends ResultParser {
    @Override
    public ISBNParsedResult parse(Result result) {
        if (result.getBarcodeFormat() != BarcodeFormat.EAN_13) {
            return null;
        } else {
            String rawText = getMassagedText(result);
            if (rawText.length() != 13) {
                return null;
            } else {
                return !rawText.startsWith("978") && !rawText.startsWith("979") ? null : new ISBNParsedResult(rawText);
            }
        }
    }
}
