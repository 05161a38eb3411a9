package com.fenrano.api;

/**
 * A class named in a template could not be loaded.
 */
public class ClassLoadException extends TemplateRuntimeException {
    public ClassLoadException(Exception cause, ConfigContext env) {
        super("Class not found: " + (cause != null ? cause.getMessage() : null), cause, env);
    }
}
