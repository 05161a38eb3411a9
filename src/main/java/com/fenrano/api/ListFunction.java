package com.fenrano.api;

import java.util.List;

/**
 * A method value called with a list of argument values.
 */
public interface ListFunction extends Value {
    Object exec(List args) throws ValueException;
}
