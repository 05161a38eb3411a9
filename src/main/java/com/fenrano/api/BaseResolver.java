package com.fenrano.api;

/**
 * Object wrapper: turns plain Java objects into template values.
 */
public interface BaseResolver {
    /**
     * Wraps obj; null stays null.
     */
    BaseSource wrap(Object obj) throws ValueModelException;

    /**
     * Same as wrap, for callers that only need a Value.
     */
    default Value convert(Object obj) throws JsonException {
        return wrap(obj);
    }
}
