package com.fenrano.api;

import java.lang.reflect.Type;

public final class XHttpClient implements HttpManager {
    public static final Object lock = new Object();
    @Override
    public <T> TaskCallbacks.Cancellable get(RequestParams params, TaskCallbacks.TaskSuccess<T> taskSuccess) {
        return request(HttpMethod.GET, params, taskSuccess);
    }
    @Override
    public <T> TaskCallbacks.Cancellable post(RequestParams params, TaskCallbacks.TaskSuccess<T> taskSuccess) {
        return request(HttpMethod.POST, params, taskSuccess);
    }
    @Override
    public <T> TaskCallbacks.Cancellable request(HttpMethod method, RequestParams params, TaskCallbacks.TaskSuccess<T> taskSuccess) {
        // The method is stored on params, so the same params object must not be shared by
        // concurrent requests with different methods.
        params.setMethod(method);
        // The callback doubles as the cancel hook only when it also implements Cancellable;
        // otherwise null is passed.
        return org.xutils.x.f().a(new HttpTask(
                params,
                taskSuccess instanceof TaskCallbacks.Cancellable ? (TaskCallbacks.Cancellable) taskSuccess : null,
                taskSuccess
        ));
    }

    public static void init() {
        // Double-checked locking. Because instance is volatile, the inner check sees a fully built
        // object.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new XHttpClient();
                }
            }
        }
        // This runs on every init call, not only the one that creates the instance.
        org.xutils.x.a.k(instance);
    }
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
    public <T> T requestSync(HttpMethod method, RequestParams params, TaskCallbacks.TypedCallback<T> callback) throws Throwable {
        // This blocks until the task ends, and the result is cast unchecked to T.
        params.setMethod(method);
        HttpTask task = new HttpTask<>(params, null, callback);
        return (T) org.xutils.x.f().d(task);
    }
    @Override
    public <T> T requestSync(HttpMethod method, RequestParams params, Class<T> cls) throws Throwable {
        return requestSync(method, params, new TypeCallback<>(cls));
    }


    /**
     * This callback only supplies the result type for a sync request. Its callbacks do nothing
     * because the result is returned directly.
     */
    public class TypeCallback<T> implements TaskCallbacks.TypedCallback<T> {
        public final Class<T> type;

        @Override
        public Type getResultType() {
            return type;
        }
        public TypeCallback(Class<T> cls) {
            this.type = cls;
        }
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
        public void onException(TaskCallbacks.TaskException taskException) {
        }
    }
}
