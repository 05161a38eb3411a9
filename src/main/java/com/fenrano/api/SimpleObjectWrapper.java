/*
 * Object wrapper that refuses API wrapping and any type its base class passes to
 * handleUnknownType, throwing JsonException in both cases.
 */
package com.fenrano.api;

public class SimpleObjectWrapper extends LayerConfig {
    public static final SimpleObjectWrapper instance = new SimpleObjectWrapper();

    public SimpleObjectWrapper() {
    }

    public ValueTree wrapAsAPI(Object object) throws JsonException {
        throw new JsonException("SimpleObjectWrapper deliberately doesn't allow ?api.");
    }

    public BaseSource handleUnknownType(Object object) throws JsonException {
        throw new JsonException(
                new StringBuffer().append("SimpleObjectWrapper deliberately won't wrap this type: ").append(object.getClass().getName()).toString());
    }

    public SimpleObjectWrapper(WrapperOptions options) {
        super(options);
    }
}
