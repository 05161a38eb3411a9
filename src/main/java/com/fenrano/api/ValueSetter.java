package com.fenrano.api;

/**
 * A wrapper value that can give back the Java object it stands for.
 */
public interface ValueSetter extends BaseSource {
    Object getWrappedObject();
}
