/*
 * A pool whose create step supplies a fresh, empty HashMap each time.
 */
package com.fenrano.api;

import java.util.HashMap;

public final class ObjectPool2 extends ObjectPool {
    public ObjectPool2(int size) {
        super(size);
    }

    @Override
    public Object create() {
        return new HashMap<>();
    }
}
