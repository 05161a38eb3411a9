package com.fenrano.api;

/**
 * Checked exception at the root of the API errors: ApiException adds the error code, code text and
 * result to it.
 */
public class BaseApiException extends Exception {

    public BaseApiException() {
        super();
    }

    public BaseApiException(String message) {
        super(message);
    }

    public BaseApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseApiException(Throwable cause) {
        super(cause);
    }
}
