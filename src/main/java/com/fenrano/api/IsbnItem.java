package com.fenrano.api;

import com.google.zxing.client.result.ParsedResultType;

public final class IsbnItem extends LineMessage {
    public final String isbn;

    public IsbnItem(String isbn) {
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
