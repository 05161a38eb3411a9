/*
 * Adds enabled and compatible flags to BaseResource and includes both in equals and hashCode.
 * compatible starts true when the descriptor version is at least ProtocolVersion.BASELINE. The
 * source is wrapped with CachedResource.wrap before reaching the superclass.
 */
package com.fenrano.api;

public abstract class ResourceBase extends BaseResource {
    /**
     * Field initializers run after the super constructor returns, so getDescriptor is called on
     * the already built base.
     */
    public boolean compatible = ((getDescriptor().getVersion() >= ProtocolVersion.BASELINE));
    public boolean enabled = true;

    public ResourceBase(ResourceSource resourceSource) {
        super(CachedResource.wrap(resourceSource), true);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        ResourceBase other = (ResourceBase) obj;
        if (this.compatible != other.getCompatible() || this.enabled != other.enabled) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses 1231 and 1237 for true and false, the same values as Boolean.hashCode.
        return (((super.hashCode() * 31) + (this.compatible ? 1231 : 1237)) * 31) + (this.enabled ? 1231 : 1237);
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public boolean getCompatible() {
        return this.compatible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCompatible(boolean compatible) {
        this.compatible = compatible;
    }
}
