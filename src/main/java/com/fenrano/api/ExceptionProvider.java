package com.fenrano.api;

import java.util.Collections;
import java.util.List;

/**
 * Every default returns the one shared immutable empty list. Subclasses override only the cases
 * they validate.
 */
public abstract class ExceptionProvider {
    public static final List<Exception> EMPTY_ERRORS = Collections.emptyList();

    public List<Exception> getErrors(ValidationSubject validator) {
        return EMPTY_ERRORS;
    }

    public List<Exception> getErrors(ValidationElement validator) {
        return EMPTY_ERRORS;
    }

    public List<Exception> getErrors(ValidationMember validator) {
        return EMPTY_ERRORS;
    }
}
