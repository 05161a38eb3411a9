package com.fenrano.api;

/**
 * Creates the value wrapper of one kind of Java object, for the given object wrapper.
 */
public interface ElementFactory {
    BaseSource create(Object object, BaseResolver resolver);
}
