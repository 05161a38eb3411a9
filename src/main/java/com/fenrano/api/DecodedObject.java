/*
 * Abstract base that stores one int, fixed at construction and read through value or getValue.
 */
package com.fenrano.api;

public abstract class DecodedObject {
    public final int value;

    public DecodedObject(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

}
