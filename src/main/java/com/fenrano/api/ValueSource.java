package com.fenrano.api;

import java.util.List;

/**
 * A callable value (method or function): call runs it with the given argument values.
 */
public interface ValueSource extends Value {
    Object call(List args) throws ValueException;
}
