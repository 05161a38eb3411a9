package com.fenrano.api;

/**
 * Base of the pluggable converters of the RPC layer, registered with @ServiceProvider: a client
 * factory overrides create (a client from its config), an interceptor adapter overrides adapt (an
 * RPC interceptor as an OkHttp one). The extra arguments are what the caller passes on (a Context,
 * a ClientConfig ...).
 */
public abstract class InterceptorBase<S, T> {

    /**
     * Unless overridden, the same as adapt.
     */
    public T create(S source, Object... args) {
        return adapt(source, args);
    }

    /**
     * Unless overridden, this converter cannot adapt.
     */
    public T adapt(S source, Object... args) {
        throw new UnsupportedOperationException(getClass().getName() + " does not adapt");
    }
}
