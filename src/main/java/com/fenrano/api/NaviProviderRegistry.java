/*
 * Keeps navigation providers keyed by an integer mode and hands out services from them. Each
 * lookup first calls init, which loads two classes by name so their static initialization has run.
 * The default lookup prefers mode 2 and the active lookup prefers GeoUtils.mode; each falls back
 * to any registered provider, or to null. The traffic service comes from the default lookup and
 * the other services from the active one. Every create method returns null when no provider is
 * found.
 */
package com.fenrano.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 地图提供者注册管理
 */

public class NaviProviderRegistry {
    /**
     * One static map shared by all callers. Registering a mode again replaces that mode's
     * provider.
     */
    public static final Map<Integer, NaviProvider> providers = new HashMap<>(2);

    public static void registerProvider(final int mode, final NaviProvider provider) {
        providers.put(mode, provider);
    }

    public static NaviProvider getDefaultProvider() {
        init();

        // 默认使用模式 2 的提供者，没有时取第一个已注册的
        NaviProvider provider = providers.get(2);
        if (provider == null) {
            Set<Map.Entry<Integer, NaviProvider>> entrySet = providers.entrySet();
            Iterator<Map.Entry<Integer, NaviProvider>> iterator = entrySet.iterator();
            if (entrySet.size() == 0 || iterator == null) {
                provider = null;
            } else {
                // HashMap iteration order, not registration order, decides which provider is
                // picked here.
                provider = iterator.next().getValue();
            }
        }
        return provider;
    }

    public static NaviProvider getActiveProvider() {
        init();

        NaviProvider provider = providers.get(GeoUtils.mode);
        if (provider == null) {
            Set<Map.Entry<Integer, NaviProvider>> entrySet = providers.entrySet();
            Iterator<Map.Entry<Integer, NaviProvider>> iterator = entrySet.iterator();
            if (entrySet.size() == 0 || iterator == null) {
                provider = null;
            } else {
                final Map.Entry<Integer, NaviProvider> entry = iterator.next();
                // Writes the fallback key back into GeoUtils.mode. For example, with only mode 1
                // registered and mode 2 requested, later calls find mode 1 directly.
                GeoUtils.mode = entry.getKey().intValue();
                provider = entry.getValue();
            }
        }
        return provider;
    }

    public static NaviApi createNaviService(final Context context) {
        final NaviProvider provider = getActiveProvider();
        return provider != null ? provider.createNaviService(context) : null;
    }

    public static RouteService3 createRouteService(final Context context) {
        final NaviProvider activeProvider = getActiveProvider();
        return activeProvider != null ? activeProvider.createRouteService(context) : null;
    }

    public static NaviManager createTrafficService(final Context context) {
        final NaviProvider provider = getDefaultProvider();
        return null != provider ? provider.createTrafficService(context) : null;
    }

    public static NavController planRoute(NaviRoute route) {
        final NaviProvider provider = getActiveProvider();
        return provider != null ? provider.planRoute(route) : null;
    }

    /**
     * Only Exception subclasses are caught and printed, so a missing class is skipped. An Error
     * thrown by a failing initializer still propagates.
     */
    public static void tryLoadClass(String clazz) {
        try {
            Class.forName(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void init() {
        tryLoadClass("com.didi.hawiinav.outer.navigation.NavigationWrapper_V2");
        tryLoadClass("com.didi.hawiinav.outer.navigation.NaviWrapper");
    }
}
