package com.fenrano.api;

public final class TypedName {
    public final TestDescription type;
    public final String name;

    /**
     * Both values are required. Throwing null raises a NullPointerException.
     */
    public TypedName(TestDescription type, String name) {
        if (name == null || type == null) {
            throw null;
        } else {
            this.type = type;
            this.name = name;
        }
    }

    public String getName() {
        return name;
    }

    public TestDescription getType() {
        return type;
    }
}
