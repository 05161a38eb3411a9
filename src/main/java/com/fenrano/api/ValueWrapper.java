package com.fenrano.api;

/**
 * Holds one int that is fixed at construction; subclasses can read it but not change it.
 */
public abstract class ValueWrapper {
    public final int value;

    public ValueWrapper(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

}
