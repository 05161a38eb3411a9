/*
 * Pairs a JUnit Description with a name, and both are required and final.
 */
package com.fenrano.api;

import org.junit.runner.Description;

public final class TypedName {
    public final Description type;
    public final String name;

    public TypedName(Description type, String name) {
        if (name == null || type == null) {
            // throw null raises a NullPointerException when either argument is null.
            throw null;
        } else {
            this.type = type;
            this.name = name;
        }
    }

    public String getName() {
        return name;
    }

    public Description getType() {
        return type;
    }
}
