package com.fenrano.api;

/**
 * An object that knows the value that stands for it.
 */
public interface WrapperProvider {
    Value toValue();
}
