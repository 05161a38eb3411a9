/*
 * Holds a three-part version number and gives it one combined integer form, which both equality
 * and hashing are built on.
 */
package com.fenrano.api;

/**
 * A version number major.minor.micro; getVersion gives it as one int, major * 1000000 + minor *
 * 1000 + micro (2.3.22 is 2003022).
 */
public final class ResourceSource {
    public final int major;
    public final int minor;
    public final int micro;

    public ResourceSource(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    public int getVersion() {
        return major * 1000000 + minor * 1000 + micro;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both use the combined int, so they stay consistent, and 2.3.22
        // built twice compares equal.
        return o instanceof ResourceSource && ((ResourceSource) o).getVersion() == getVersion();
    }

    @Override
    public int hashCode() {
        return getVersion();
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
