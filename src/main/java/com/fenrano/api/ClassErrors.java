/*
 * Builds, without throwing, the error reported when a template may not instantiate a class.
 */
package com.fenrano.api;

/**
 * Errors of the class resolvers.
 */
public final class ClassErrors {
    public static TemplateRuntimeException classNotAllowed(String className, ConfigContext env) {
        return new TemplateRuntimeException("Instantiating " + className
                + " is not allowed in the template for security reasons.", env);
    }
}
