package com.fenrano.api;

import java.util.Collection;

/**
 * Local variables of a running body: their names and values.
 */
public interface DataScope {
    Collection keys();

    Value getValue(String key) throws ValueException;
}
