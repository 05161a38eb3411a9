package com.fenrano.api;

/**
 * Creates the ArrayWrapper of a Java array.
 */
public final class DefaultValueFactory implements ElementFactory {
    @Override
    public BaseSource create(Object object, BaseResolver resolver) {
        // object must be an array and resolver an EnumerationSource.
        return new ArrayWrapper(object, (EnumerationSource) resolver);
    }
}
