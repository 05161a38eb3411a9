// Stand-in for the template engine's object pool (absent from the repository) that ObjectPool2
// extends: a pool of the given size whose new objects come from create().
package com.fenrano.api;

public abstract class ObjectPool {
    public final int size;

    public ObjectPool(int size) {
        this.size = size;
    }

    public abstract Object create();
}
