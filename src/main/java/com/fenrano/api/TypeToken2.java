package com.fenrano.api;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Carries a generic type: either given to the constructor, or taken from the type argument of an
 * anonymous subclass (new TypeToken2&lt;List&lt;String&gt;&gt;(){}).
 */
public abstract class TypeToken2<T> {
    private final Type type;

    protected TypeToken2() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        } else {
            type = Object.class;
        }
    }

    protected TypeToken2(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
