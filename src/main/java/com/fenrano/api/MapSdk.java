/*
 * Process-wide holder of the SDK's pluggable collaborators (event reporter, toggle store, host
 * resolver and push connection) and of shared network state such as user agent, service mode,
 * network interceptor and the set of in-flight requests. The collaborator setters replace null
 * with a no-op default, so they never store null. The state provider, interceptor and session
 * store can be null. init2 creates the session store and destroy releases it and sets it to null
 * again. Each listener list is guarded by its own monitor, and the request set is guarded by a
 * separate lock.
 */
package com.fenrano.api;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * 单例类，保持sdk用到的单例对象
 */
public class MapSdk {
    /**
     * 表示App的当前状态
     * @see CityFlowInterceptor
     */
    public static class AppState {
        /**
         * 前台
         */
        public static final int STATE_FOREGROUND = 1;
        /**
         * 后台
         */
        public static final int STATE_BACKGROUND = 2;

        /**
         * The value -1 marks each of these fields as unset, and hasCityId, hasFlowtag and
         * hasAppState test for it, so -1 cannot be stored as a real value. They are volatile
         * because network threads read them through the interceptor.
         */
        public volatile int cityId = -1;
        public volatile int flowtag = -1;
        public volatile int appState = -1;
        /**
         * Elapsed-realtime milliseconds of the last switch to background. It stays 0 until the
         * first such switch.
         */
        public volatile long stateChangedAt;

        /**
         * @see #STATE_BACKGROUND
         * @see #STATE_FOREGROUND
         * @return 返回{@link #STATE_BACKGROUND}或{@link #STATE_FOREGROUND}，未设置时为-1
         */
        public int getAppState() {
            return appState;
        }

        /**
         * 距离上次进入后台状态过去了多少时间
         *
         * @return 毫秒
         */
        public long getTimeSinceStateChange() {
            // Uses elapsedRealtime, which keeps counting through sleep and ignores wall-clock
            // changes. Returning to foreground does not reset the stamp. For example, background
            // at 10,000 ms and now 25,000 ms gives 15,000 even if the app has been in foreground
            // since. Before any background switch, this returns the time since boot.
            return SystemClock.elapsedRealtime() - stateChangedAt;
        }

        /**
         * Flowtag
         */
        public int getFlowtag() {
            return flowtag;
        }

        /**
         * 是否定义了Flowtag
         * @return 有Flowtag返回true
         */
        public boolean hasFlowtag() {
            return flowtag != -1;
        }

        /**
         * CityId
         */
        public int getCityId() {
            return cityId;
        }

        /**
         * 是否设置了应用状态
         * @return true 有
         */
        public boolean hasAppState() {
            return appState != -1;
        }

        /**
         * 是否有CityId
         * @return true 有
         */
        public boolean hasCityId() {
            return cityId != -1;
        }

        /**
         * 设置cityId
         * @param cityId cityId
         */
        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        /**
         * 设置Flowtag
         */
        public void setFlowtag(int flowtag) {
            this.flowtag = flowtag;
        }

        /**
         * 设置应用状态，进入后台时记录时间
         * @param appState 值为{@link #STATE_BACKGROUND}或{@link #STATE_FOREGROUND}
         */
        public void setAppState(int appState) {
            this.appState = appState;
            // Only the background transition records the time. Setting foreground leaves
            // stateChangedAt at the last background time.
            if (this.appState == STATE_BACKGROUND) {
                stateChangedAt = SystemClock.elapsedRealtime();
            }
        }
    }

    /**
     * 提供当前App的状态，供CityFlowInterceptor使用
     * @see MapSdk.AppState
     */
    public interface StateProvider {
        /**
         * 获取APP状态
         * @return APP状态
         */
        AppState getAppState();
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which the JVM does once and
     * thread-safely.
     */
    public static class InstanceHolder {
        public static final MapSdk INSTANCE = new MapSdk();

        public static MapSdk getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Guards activeRequests, since HashSet itself is not synchronized.
     */
    public Lock lock = new ReentrantLock();
    public HashSet<Request> activeRequests = new HashSet<>();
    public final List<StateListener> stateListeners;
    public final List<EventListener> eventListeners;

    // 所有内部引用的地方都是使用nonnull接口
    public EventReporter statReporter = EventReporter.NOOP_REPORTER;
    public ToggleProvider configStore = ToggleProvider.DEFAULT;
    public HostResolver hostResolver = HostResolver.DEFAULT_RESOLVER;
    public PushConnection connection = PushConnection.NOOP_CONNECTION;

    /**
     * Replaced by loadNetConfig each time a config store is set.
     */
    public NetConfig netConfig = NetConfig.DEFAULT;

    public StateProvider stateProvider;

    public String userAgent;

    public volatile Interceptor networkInterceptor;

    /**
     * The value -1 means no service mode has been set.
     */
    public volatile int serviceMode = -1;

    public boolean enabled = true;

    public SessionStore getSessionStore() {
        return sessionStore;
    }

    public SessionStore sessionStore;

    public Collection<Request> getActiveRequests() {
        lock.lock();
        try {
            // Returns a copy made under the lock, so callers can iterate it while other threads
            // add or remove requests.
            return new HashSet<>(activeRequests);
        } finally {
            lock.unlock();
        }
    }

    public NetConfig getNetConfig() { return netConfig; }

    public EventReporter getStatReporter() {
        return statReporter;
    }

    public ToggleProvider getConfigStore() {
        return configStore;
    }

    public HostResolver getHostResolver() {
        return hostResolver;
    }

    public PushConnection getConnection() {
        return connection;
    }

    public Interceptor getNetworkInterceptor() {
        return networkInterceptor;
    }

    public StateProvider getStateProvider() {
        return stateProvider;
    }

    public int getServiceMode() {
        return serviceMode;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean supportsIPv6() {
        // The no-op connection reports IPv4, so this stays false until a real connection is set.
        IpVersion ipVersion = getConnection().getIpVersion();

        return ipVersion == IpVersion.IPv6 || ipVersion == IpVersion.Dual;
    }

    public void addActiveRequest(Request request) {
        lock.lock();
        try {
            // Adding a request that is already in the set keeps one entry, so a single remove
            // drops it.
            activeRequests.add(request);
        } finally {
            lock.unlock();
        }
    }

    public void removeActiveRequest(Request request) {
        lock.lock();
        try {
            activeRequests.remove(request);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The session store is created and initialized before the network detector starts with the
     * same context.
     */
    public void init2(Context context) {
        sessionStore = new SessionStore(context);

        sessionStore.init();

        NetworkDetector.getInstance().init(context);
    }

    public void setNetworkInterceptor(Interceptor networkInterceptor) {
        this.networkInterceptor = networkInterceptor;
    }

    public void destroy() {
        // Only the session store is released here; collaborators and listeners stay registered.
        sessionStore.remove();
        sessionStore = null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setServiceMode(int serviceMode) {
        this.serviceMode = serviceMode;
    }

    /**
     * Private, so the holder's INSTANCE is the only MapSdk.
     */
    private MapSdk() {
        stateListeners = new ArrayList<>();
        eventListeners = new ArrayList<>();
    }

    public void addEventListener(EventListener listener) {
        synchronized (eventListeners) {
            eventListeners.add(listener);
        }
    }

    public void addStateListener(StateListener listener) {
        synchronized (stateListeners) {
            stateListeners.add(listener);
        }
    }

    public void removeStateListener(StateListener listener) {
        synchronized (stateListeners) {
            stateListeners.remove(listener);
        }
    }

    /**
     * 设置事件上报，可选，如果不设置默认就是不上报事件给服务器
     * @param value 上报<br>注意：如果没有上报事件的需求，不要设置为null，直接用默认值即可
     */
    public void setStatReporter(EventReporter value) {
        if (value == null)
            statReporter = EventReporter.NOOP_REPORTER;
        else
            statReporter = value;
    }

    public static MapSdk getInstance() {
        return InstanceHolder.getInstance();
    }

    public void dispatchEvent(int event) {
        StateListener[] listeners;
        synchronized (stateListeners) {
            // Takes a snapshot under the monitor and notifies outside it, so a listener can add or
            // remove listeners during onState without a ConcurrentModificationException. Listeners
            // added during dispatch miss this event.
            listeners = new StateListener[stateListeners.size()];
            listeners = stateListeners.toArray(listeners);
        }

        for (StateListener listener : listeners) {
            // An exception from one listener stops delivery to the rest and propagates to the
            // caller.
            listener.onState(event);
        }
    }

    public void dispatchEvent(Event event) {
        EventListener[] listeners;
        synchronized (eventListeners) {
            listeners = new EventListener[eventListeners.size()];
            // Same snapshot-then-notify pattern as the int overload, on the separate event
            // listener list.
            listeners = eventListeners.toArray(listeners);
        }

        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    public void setConfigStore(ToggleProvider value) {
        if (value == null) {
            configStore = ToggleProvider.DEFAULT;
        } else {
            configStore = value;
        }

        // The net config is reloaded on every call, including when null resets the store to
        // DEFAULT.
        loadNetConfig();
    }

    private void loadNetConfig() {
        // must not fail
        try {
            // If the net_config_expr toggle is allowed, its cfg parameter (default empty) is
            // parsed into a new NetConfig. If the toggle is off, the previous netConfig is kept.
            ToggleProvider.Toggle netConfigResult = configStore.getToggle("net_config_expr");
            if (netConfigResult.allow()) {
                String exprString = netConfigResult.getParams().getParam("cfg", "");
                netConfig = new NetConfig(exprString);
            }
        } catch (Exception e) {
            netConfig = NetConfig.DEFAULT;
        }
    }

    /**
     * 设置hostResolver
     * @param value 自定义的dns解析类
     */
    public void setHostResolver(HostResolver value) {
        if (value == null)
            hostResolver = HostResolver.DEFAULT_RESOLVER;
        else
            hostResolver = value;
    }

    public void setConnection(PushConnection connection) {
        if (connection == null)
            this.connection = PushConnection.NOOP_CONNECTION;
        else
            this.connection = connection;
    }

    public void removeEventListener(EventListener listener) {
        synchronized (eventListeners) {
            eventListeners.remove(listener);
        }
    }

    /**
     * May be null. CityFlowInterceptor then sends requests without city or flowtag headers.
     */
    public void setStateProvider(StateProvider stateProvider) {
        this.stateProvider = stateProvider;
    }
}
