package com.fenrano.api;

import com.google.zxing.Result;

/**
 * Reads one kind of ParsedResult from a decoded barcode; parse returns null when the text is not
 * of that kind.
 */
public abstract class ResultParser {

    public abstract ParsedResult parse(Result result);

    /**
     * The decoded text without a leading byte order mark.
     */
    public static String getMassagedText(Result result) {
        String text = result.getText();
        if (text.startsWith("\ufeff")) {
            text = text.substring(1);
        }
        return text;
    }
}
