/*
 * Stand-in for the DiDi foundation SPI registry (com.didichuxing.foundation.spi), which no registry
 * serves: registers an implementation of a service interface at run time, next to the ones
 * ServiceLocator finds. A later registration for the same interface replaces the earlier one.
 */
package com.didichuxing.foundation.spi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    public interface ServiceFactory<S> {
        S create();
    }

    private static final Map<Class<?>, ServiceFactory<?>> FACTORIES = new ConcurrentHashMap<>();

    private ServiceRegistry() {
    }

    public static <S> void register(Class<S> service, Class<? extends S> implementation, ServiceFactory<? extends S> factory) {
        FACTORIES.put(service, factory);
    }

    /**
     * A new call of the registered factory, or null when none is registered.
     */
    public static <S> S get(Class<S> service) {
        ServiceFactory<?> factory = FACTORIES.get(service);
        return factory != null ? service.cast(factory.create()) : null;
    }
}
