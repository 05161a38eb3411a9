package com.fenrano.api;

public final class DmapException extends Exception {
    /**
     * Default constructor for the Exception.
     */
    public DmapException() {
    }

    /**
     * Constructs an exception with an explicit message describing the cause.
     *
     * @param message description of the exception
     */
    public DmapException(String message) {
        super(message);
    }

    /**
     * Constructs an exception with an explicit throwable describing the cause.
     *
     * @param cause the cause of this exception
     */
    public DmapException(Throwable cause) {
        super(cause);
    }
}
