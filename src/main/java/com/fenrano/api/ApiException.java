package com.fenrano.api;

/**
 * Every constructor passes its arguments straight to BaseApiException.
 */
public class ApiException extends BaseApiException {

    /**
     * Default constructor.
     */
    public ApiException() {
        super();
    }

    /**
     * Constructor with message.
     *
     * @param message the message.
     */
    public ApiException(String message) {
        super(message);
    }

    /**
     * Constructor with message and cause.
     *
     * @param message the message.
     * @param cause   the cause.
     */
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor with cause.
     *
     * @param cause the cause.
     */
    public ApiException(Throwable cause) {
        super(cause);
    }

    /**
     * Fixed serial version. Change it only when the serialized form must become incompatible.
     */
    public static final long serialVersionUID = 1L;
}
