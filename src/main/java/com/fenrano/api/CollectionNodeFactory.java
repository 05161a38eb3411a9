/*
 * Turns a Collection into a CollectionWrapper source, paired with the resolver as an
 * EnumerationSource.
 */
package com.fenrano.api;

import java.util.Collection;

public final class CollectionNodeFactory implements ElementFactory {
    @Override
    public BaseSource create(Object object, BaseResolver resolver) {
        // Both casts are unchecked, so a non-Collection object or a resolver that is not an
        // EnumerationSource throws ClassCastException here.
        return new CollectionWrapper((Collection)object, (EnumerationSource)resolver);
    }
}
