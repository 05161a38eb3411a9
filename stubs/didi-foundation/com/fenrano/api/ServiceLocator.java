/*
 * Stand-in for the DiDi foundation SPI loader (no registry serves it): finds the registered
 * implementations of an interface through java.util.ServiceLoader.
 */
package com.fenrano.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class ServiceLocator<S> implements Iterable<S> {
    private final List<S> services = new ArrayList<>();

    private ServiceLocator(Class<S> service) {
        try {
            for (S s : ServiceLoader.load(service)) {
                services.add(s);
            }
        } catch (Throwable e) {
            // a broken registration gives no provider
        }
    }

    public static <S> ServiceLocator<S> load(Class<S> service) {
        return new ServiceLocator<>(service);
    }

    /**
     * The first implementation, or null when none is registered.
     */
    public S get() {
        return services.isEmpty() ? null : services.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return services.iterator();
    }
}
