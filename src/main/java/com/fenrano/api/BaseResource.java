package com.fenrano.api;

/**
 * Settings of an object wrapper, bound to the (normalised) version whose behaviour it follows.
 * Two settings objects of the same class and version are equal.
 */
public abstract class BaseResource {
    public final ResourceSource descriptor;

    public BaseResource(ResourceSource descriptor, boolean alreadyNormalized) {
        this.descriptor = alreadyNormalized ? descriptor : CachedResource.wrap(descriptor);
    }

    public ResourceSource getDescriptor() {
        return descriptor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        return descriptor.equals(((BaseResource) obj).descriptor);
    }

    @Override
    public int hashCode() {
        return descriptor.hashCode();
    }
}
