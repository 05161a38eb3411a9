package com.fenrano.api;

/**
 * Creates the ObjectHolder of any Java object.
 */
public final class ObjectHolderFactory implements ElementFactory {
    @Override
    public BaseSource create(Object object, BaseResolver resolver) {
        return new ObjectHolder(object, (EnumerationSource) resolver);
    }
}
