package com.fenrano.api;

import java.util.Enumeration;

public final class EnumerationIteratorFactory implements ElementFactory {
    @Override
    public BaseSource create(Object obj, BaseResolver baseResolver) {
        // obj must be an Enumeration and baseResolver an EnumerationSource, or the cast throws.
        return new EnumerationIterator((Enumeration) obj, (EnumerationSource) baseResolver);
    }
}
