package com.fenrano.api;

import java.util.Enumeration;

public final class EnumerationIteratorFactory implements ElementFactory {
    @Override
    public BaseSource create(Object object, BaseResolver resolver) {
        // object must be an Enumeration and resolver an EnumerationSource, or the cast throws.
        return new EnumerationIterator((Enumeration) object, (EnumerationSource) resolver);
    }
}
