package com.fenrano.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the "Name: value" header strings of the service annotations.
 */
public class HeaderParser {
    /**
     * Lines are split on newlines; a line without a colon is skipped.
     */
    public static HttpHeader[] parseHeader(String header) {
        List<HttpHeader> headers = new ArrayList<>();
        if (header != null) {
            for (String line : header.split("\r?\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.add(new BasicHeader(line.substring(0, colon).trim(), line.substring(colon + 1).trim()));
                }
            }
        }
        return headers.toArray(new HttpHeader[0]);
    }
}
