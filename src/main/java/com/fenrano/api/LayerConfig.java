package com.fenrano.api;

/**
 * Object wrapper that hands objects of no known kind to handleUnknownType (by default an ObjectHolder), so a
 * subclass can refuse or treat them differently.
 */
public class LayerConfig extends EnumerationSource {
    public final WrapperOptions options;

    public LayerConfig() {
        this(new WrapperOptions());
    }

    public LayerConfig(WrapperOptions options) {
        this.options = options;
    }

    @Override
    public BaseSource wrapUnknown(Object obj) throws ValueModelException {
        try {
            return handleUnknownType(obj);
        } catch (ValueModelException e) {
            throw e;
        } catch (JsonException e) {
            throw new ValueModelException(e.getMessage(), e);
        }
    }

    /**
     * Wraps an object of no known kind.
     */
    public BaseSource handleUnknownType(Object object) throws JsonException {
        return ObjectHolder.FACTORY.create(object, this);
    }
}
