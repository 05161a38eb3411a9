/*
 * Adapts any object into an element whose string form is the object's own toString, and exposes a
 * shared ElementFactory instance.
 */
package com.fenrano.api;

public class ObjectHolder extends IteratorWrapper implements XPathEmptyValue {

    public static final ElementFactory FACTORY = new ObjectHolderFactory();

    public ObjectHolder(Object object, EnumerationSource resource) {
        super(object, resource);
    }

    @Override
    public String asString() {
        return object.toString();
    }
}
