package com.fenrano.api;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Base of the wrappers that hold one Java object and wrap what they hand out with the wrapper
 * (source) that created them.
 */
public class IteratorWrapper implements BaseSource {
    public final Object object;
    public final EnumerationSource source;

    public IteratorWrapper(Object object, EnumerationSource source) {
        this.object = object;
        this.source = source;
    }

    public BaseSource wrap(Object obj) throws JsonException {
        return source.wrap(obj);
    }

    /**
     * Empty for null, an empty string, collection, map or array; any other object is not empty.
     */
    public boolean isEmpty() {
        if (object == null) {
            return true;
        }
        if (object instanceof String) {
            return ((String) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map) object).isEmpty();
        }
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        return false;
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
