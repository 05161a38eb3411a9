/*
 * Callback-style contract for resolving a URL to host addresses and for fetching a text value for
 * a URL. The default resolver answers both requests at once with shared empty results whose fields
 * are null or zero.
 */
package com.fenrano.api;

public interface HostResolver {

    HostResolver DEFAULT_RESOLVER = new HostResolver() {
        @Override
        public void requestHost(RequestParams params, Callback2<ResolveResult> callback) {
            // The callback runs on the caller's thread before requestHost returns. The same EMPTY
            // instance goes to every caller, so a change to its public fields would be seen by all
            // of them.
            callback.onResult(ResolveResult.EMPTY);
        }

        @Override
        public void requestText(ResolveRequest request, Callback2<TextResult> callback) {
            callback.onResult(TextResult.EMPTY);
        }
    };

    void requestHost(RequestParams params, Callback2<ResolveResult> callback);
    void requestText(ResolveRequest request, Callback2<TextResult> callback);

    /*
        解析结果回调
     */
    interface Callback2<T> {
        void onResult(T result);
    }

    class RequestParams {
        public String url;
        public int retryCount;
        public int timeoutMs;
    }

    class ResolveResult {
        public static final ResolveResult EMPTY = new ResolveResult();

        public String cname;

        public String ip;
        public String hostname;
        public int httpPort;

        public int ttl;
        public int latencyMs;
        public float weight;
    }

    class ResolveRequest {
        public String url;
    }

    class TextResult {
        public static final TextResult EMPTY = new TextResult();

        public String value;
    }
}
