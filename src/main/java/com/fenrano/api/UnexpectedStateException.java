package com.fenrano.api;

/**
 * Thrown when code reaches a state its own logic rules out.
 */
public class UnexpectedStateException extends RuntimeException {
    public UnexpectedStateException() {
        super("Unexpected state");
    }

    public UnexpectedStateException(String message) {
        super(message);
    }
}
