/*
 * Holds an ISBN string as a parsed result of type ISBN; the message and the getter both return
 * that string unchanged.
 */
package com.fenrano.api;

import com.google.zxing.client.result.ParsedResultType;

public final class ISBNParsedResult extends ParsedResult {
    public final String isbn;

    public ISBNParsedResult(String isbn) {
        // The type is fixed to ISBN, whatever the string holds.
        super(ParsedResultType.ISBN);
        this.isbn = isbn;
    }

    /**
     * The message is the ISBN string exactly as given.
     */
    @Override
    public String buildMessage() {
        return this.isbn;
    }

    public String getIsbn() {
        return this.isbn;
    }
}
