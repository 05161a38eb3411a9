package com.fenrano.api;

/**
 * Raised when an object cannot be wrapped into a value.
 */
public class ValueModelException extends JsonException {
    public ValueModelException(String description) {
        super(description);
    }

    public ValueModelException(String description, Throwable cause) {
        super(description, cause);
    }
}
