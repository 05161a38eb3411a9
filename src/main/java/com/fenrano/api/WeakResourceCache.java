/*
 * Request type whose getInstance looks up a LayerConfig through CacheUtils.getCached. The lookup
 * uses a static WeakHashMap and reference queue shared by every instance and passes the singleton
 * Factory2, whose create builds a LayerConfig from the request with true as its flag.
 */
package com.fenrano.api;

import java.lang.ref.ReferenceQueue;
import java.util.WeakHashMap;

public class WeakResourceCache extends RouteRequest {
    public static final WeakHashMap instances = new WeakHashMap();
    public static final ReferenceQueue referenceQueue = new ReferenceQueue();

    public static class Factory2 implements CacheUtils.Factory2 {
        public static final Factory2 INSTANCE = new Factory2();

        public static Factory2 getInstance() {
            return INSTANCE;
        }

        @Override
        public EnumerationSource create(BaseRequest baseRequest) {
            return new LayerConfig(baseRequest, true);
        }
    }

    public WeakResourceCache(LayerHost layerHost) {
        super(layerHost);
    }

    public LayerConfig getInstance() {
        return (LayerConfig) CacheUtils.getCached(this, instances, referenceQueue, Factory2.getInstance());
    }

    public static void clearInstances() {
        // WeakHashMap is not synchronized, so clearing locks on the shared map itself, and other
        // code touching it must take the same lock.
        synchronized (instances) {
            instances.clear();
        }
    }
}
