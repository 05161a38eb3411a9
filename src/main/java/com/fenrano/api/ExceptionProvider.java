/*
 * Base for validators of a JUnit test class, field or method, where every overload returns the
 * shared immutable empty list, so a subclass overrides only the kinds it checks.
 */
package com.fenrano.api;

import java.util.Collections;
import java.util.List;

import org.junit.runners.model.FrameworkField;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.TestClass;

public abstract class ExceptionProvider {
    public static final List<Exception> EMPTY_ERRORS = Collections.emptyList();

    public List<Exception> getErrors(TestClass validator) {
        return EMPTY_ERRORS;
    }

    public List<Exception> getErrors(FrameworkField validator) {
        return EMPTY_ERRORS;
    }

    public List<Exception> getErrors(FrameworkMethod validator) {
        return EMPTY_ERRORS;
    }
}
