package com.fenrano.api;

public final class IsbnResultParser extends ResultParser {
    @Override
    public IsbnItem parse(DecodeResult result) {
        if (result.getBarcodeFormat() != BarcodeFormat.EAN_13) {
            return null;
        } else {
            String rawText = getMassagedText(result);
            if (rawText.length() != 13) {
                return null;
            } else {
                return !rawText.startsWith("978") && !rawText.startsWith("979") ? null : new IsbnItem(rawText);
            }
        }
    }
}
