/*
 * Implements the xUtils HttpManager by setting GET, POST or a given method on the RequestParams
 * and handing an HttpTask to the xUtils task controller, either asynchronously through start or
 * blocking through startSync. init installs one shared instance as the library's HTTP manager. The
 * class-based synchronous calls wrap the class in TypeCallback, which only supplies the load type.
 */
package com.fenrano.api;

import java.lang.reflect.Type;

import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.HttpTask;
import org.xutils.http.RequestParams;

public final class XHttpClient implements HttpManager {
    /**
     * Guards creation of instance in init.
     */
    public static final Object lock = new Object();
    @Override
    public <T> Callback.Cancelable get(RequestParams params, Callback.CommonCallback<T> taskSuccess) {
        return request(HttpMethod.GET, params, taskSuccess);
    }
    @Override
    public <T> Callback.Cancelable post(RequestParams params, Callback.CommonCallback<T> taskSuccess) {
        return request(HttpMethod.POST, params, taskSuccess);
    }
    @Override
    public <T> Callback.Cancelable request(HttpMethod method, RequestParams params, Callback.CommonCallback<T> taskSuccess) {
        // setMethod changes the caller's params, so reusing one params object with another method
        // overwrites the earlier setting.
        params.setMethod(method);
        // A callback that is itself Cancelable also serves as the task's cancel handle; otherwise
        // null is passed for it.
        return org.xutils.x.task().start(new HttpTask(
                params,
                taskSuccess instanceof Callback.Cancelable ? (Callback.Cancelable) taskSuccess : null,
                taskSuccess
        ));
    }

    /**
     * Double-checked creation, so concurrent first calls still build a single instance;
     * setHttpManager runs on every call and installs that same instance again.
     */
    public static void init() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new XHttpClient();
                }
            }
        }
        org.xutils.x.Ext.setHttpManager(instance);
    }
    /**
     * Null until init runs; volatile, so the check outside the lock sees a fully built instance.
     */
    public static volatile XHttpClient instance;
    @Override
    public <T> T getSync(RequestParams params, Class<T> cls) throws Throwable {
        return requestSync(HttpMethod.GET, params, cls);
    }
    @Override
    public <T> T postSync(RequestParams params, Class<T> cls) throws Throwable {
        return requestSync(HttpMethod.POST, params, cls);
    }
    @Override
    public <T> T requestSync(HttpMethod method, RequestParams params, Callback.TypedCallback<T> callback) throws Throwable {
        params.setMethod(method);
        HttpTask task = new HttpTask<>(params, null, callback);
        // The cast is unchecked, so a result of the wrong type only fails as a ClassCastException
        // where the caller uses it as T.
        return (T) org.xutils.x.task().startSync(task);
    }
    @Override
    public <T> T requestSync(HttpMethod method, RequestParams params, Class<T> cls) throws Throwable {
        // Wraps the class in a TypeCallback so the typed overload can pass it on as the load type.
        return requestSync(method, params, new TypeCallback<>(cls));
    }


    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing client;
     * getLoadType reports the class given at construction.
     */
    public class TypeCallback<T> implements Callback.TypedCallback<T> {
        public final Class<T> type;

        @Override
        public Type getLoadType() {
            return type;
        }
        public TypeCallback(Class<T> cls) {
            this.type = cls;
        }
        /**
         * These event methods do nothing; a synchronous caller gets its result from requestSync's
         * return value.
         */
        @Override
        public void onSuccess(T t) {
        }

        @Override
        public void onError(Throwable e, boolean b) {
        }

        @Override
        public void onFinished() {
        }
        @Override
        public void onCancelled(Callback.CancelledException taskException) {
        }
    }
}
