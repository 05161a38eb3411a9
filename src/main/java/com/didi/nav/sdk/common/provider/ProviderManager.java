/*
 * Lazily resolves and caches one implementation each of the toast and voice-broadcast service
 * interfaces through ServiceLocator, behind a process-wide singleton. Each getter looks up its
 * interface only while its cached field is still null. Once an implementation is found, the same
 * instance is returned on every later call. A lookup that finds nothing is retried on the next
 * call.
 */
package com.didi.nav.sdk.common.provider;

import com.fenrano.api.nav.utils.MR2Log;
import com.fenrano.api.ServiceLocator;

import java.util.Iterator;

public class ProviderManager {
    public static final String TAG = "ProviderManager";
    public static ProviderManager INSTANCE;
    public NavTtsBroadcastProvider mNavTtsBroadcastProvider;
    public NavToastProvider mNavToastProvider;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each constructing one.
     */
    public static ProviderManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ProviderManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ProviderManager();
                }
            }
        }
        return INSTANCE;
    }

    public NavToastProvider getNavToastProvider() {
        if (mNavToastProvider == null) {
            Iterator it = ServiceLocator.load(NavToastProvider.class).iterator();
            // Each implementation found overwrites the field, so when several are registered the
            // last one the iterator yields is kept.
            while (it.hasNext()) {
                mNavToastProvider = (NavToastProvider) it.next();
            }
            if (mNavToastProvider != null) {
                MR2Log.i("ProviderManager", "getNavToastProvider init provider=" + mNavToastProvider);
            }
        }
        return mNavToastProvider;
    }

    public NavTtsBroadcastProvider getNavTtsBroadcastProvider() {
        if (mNavTtsBroadcastProvider == null) {
            Iterator it = ServiceLocator.load(NavTtsBroadcastProvider.class).iterator();
            while (it.hasNext()) {
                mNavTtsBroadcastProvider = (NavTtsBroadcastProvider) it.next();
            }
            if (mNavTtsBroadcastProvider != null) {
                MR2Log.i("ProviderManager", "getNavTtsBroadcastProvider init provider=" + mNavTtsBroadcastProvider);
            }
        }
        if (mNavTtsBroadcastProvider == null) {
            MR2Log.e("ProviderManager", "getNavTtsBroadcastProvider null");
        }
        return mNavTtsBroadcastProvider;
    }
}
