/*
 * An unchecked exception that carries another throwable as its cause, with an optional message;
 * unwrap hands that cause back.
 */
package com.fenrano.api;

public class CauseWrapperException extends RuntimeException {
    public CauseWrapperException(Throwable cause) {
        super(cause);
    }

    public CauseWrapperException(String message, Throwable cause) {
        super(message, cause);
    }

    public Throwable unwrap() {
        return getCause();
    }
}
