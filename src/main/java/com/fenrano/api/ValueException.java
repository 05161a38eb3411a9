package com.fenrano.api;

/**
 * Error raised by a value (model) implementation, e.g. a failing wrapped Java call.
 */
public class ValueException extends TemplateRuntimeException {
    public ValueException(String description) {
        super(description, (Throwable) null, (ConfigContext) null);
    }

    public ValueException(Throwable cause) {
        super((String) null, cause, (ConfigContext) null);
    }

    public ValueException(String description, Throwable cause) {
        super(description, cause, (ConfigContext) null);
    }
}
