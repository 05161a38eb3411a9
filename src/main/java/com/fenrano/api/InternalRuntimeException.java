/*
 * An unchecked exception with no message or cause, with serial version 1.
 */
package com.fenrano.api;

public class InternalRuntimeException extends RuntimeException {
    public static final long serialVersionUID = 1;

    public InternalRuntimeException() {
    }
}
