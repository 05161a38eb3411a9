package com.fenrano.api;

/**
 * The parser can't make a format for the requested date kind.
 */
public class ParserException extends Exception {
    public ParserException(String message) {
        super(message);
    }
}
