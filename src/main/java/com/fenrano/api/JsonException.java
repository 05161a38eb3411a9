package com.fenrano.api;

/**
 * ValueException raised by the object-wrapping layer (wrappers, adapters and their views).
 */
public class JsonException extends ValueException {
    public JsonException(String description) {
        super(description);
    }

    public JsonException(Throwable cause) {
        super(cause);
    }

    public JsonException(String description, Throwable cause) {
        super(description, cause);
    }
}
