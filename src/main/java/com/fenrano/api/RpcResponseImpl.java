/*
 * Holds an immutable response to an RpcRequestImpl, assembled by ResponseBuilder: protocol,
 * status, reason, headers and body, plus the request it answers. The client, URL and expected
 * response type all come from that request, so it must be set before those getters are used.
 * getContent turns the body into an object with a parser that createDeserializer makes from the
 * request's parser class and response type, and closes the body afterwards.
 */
package com.fenrano.api;

import com.didichuxing.foundation.rpc.RpcProtocol;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class RpcResponseImpl extends HttpMessage implements RpcResponse {

    public final RpcProtocol protocol;
    public final int mStatus;
    public final String reason;
    public final RpcRequestImpl request;

    public static RpcProtocol getProtocolValue(RpcResponseImpl response) {
        return response.protocol;
    }

    public static int getStatusValue(RpcResponseImpl response) {
        return response.mStatus;
    }

    public static String getReasonValue(RpcResponseImpl response) {
        return response.reason;
    }

    public static RpcRequestImpl getRequestValue(RpcResponseImpl response) {
        return response.request;
    }

    public final static class ResponseBuilder extends HttpMessage.Builder<RpcResponseImpl> implements RpcResponse.Builder {

        public RpcProtocol protocol;
        public int mStatus;
        public String reason;
        public RpcRequestImpl request;

        public static RpcProtocol getProtocolOf(ResponseBuilder builder) {
            return builder.protocol;
        }

        public static int getStatusOf(ResponseBuilder builder) {
            return builder.mStatus;
        }

        public static String getReasonOf(ResponseBuilder builder) {
            return builder.reason;
        }

        public static RpcRequestImpl getRequestOf(ResponseBuilder builder) {
            return builder.request;
        }

        public ResponseBuilder() {}

        /**
         * Copies every field, including the request, from an existing response so it can be
         * changed and rebuilt.
         */
        private ResponseBuilder(RpcResponseImpl response) {
            protocol = RpcResponseImpl.getProtocolValue(response);
            mStatus = RpcResponseImpl.getStatusValue(response);
            reason = RpcResponseImpl.getReasonValue(response);
            headers.addAll(response.headers);
            body = response.body;
            request = RpcResponseImpl.getRequestValue(response);
        }

        public ResponseBuilder withProtocol(RpcProtocol protocol) {
            this.protocol = protocol;
            return this;
        }

        public ResponseBuilder status(int status) {
            this.mStatus = status;
            return this;
        }

        public ResponseBuilder reason(String reason) {
            this.reason = reason;
            return this;
        }

        public ResponseBuilder withHeader(String key, String value) {
            super.addHeader(key, value);
            return this;
        }

        public ResponseBuilder addHeaderArray(HttpHeader... headers) {
            super.addHeaders(headers);
            return this;
        }

        public ResponseBuilder withHeaders(Iterable<HttpHeader> headers) {
            super.addAllHeaders(headers);
            return this;
        }

        public ResponseBuilder withBody(HttpBody body) {
            super.body(body);
            return this;
        }

        public ResponseBuilder request(RpcRequestImpl request) {
            this.request = request;
            return this;
        }

        @Override
        public RpcResponseImpl build() {
            return new RpcResponseImpl(this);
        }

        /**
         * These overrides forward to the with* methods, which call the superclass directly, so no
         * call loops back here.
         */
        @Override
        public HttpMessage.Builder addHeader(String key, String value) {
            return withHeader(key, value);
        }

        @Override
        public HttpMessage.Builder addHeaders(HttpHeader[] headers) {
            return addHeaderArray(headers);
        }

        @Override
        public HttpMessage.Builder addAllHeaders(Iterable headers) {
            return withHeaders(headers);
        }

        @Override
        public HttpMessage.Builder protocol(RpcProtocol protocol) {
            return withProtocol(protocol);
        }

        @Override
        public HttpMessage.Builder body(HttpBody body) {
            return withBody(body);
        }
    }

    public RpcRequestImpl getCallRequest() {
        return request;
    }

    /**
     * Delegates to the request, so on a response built without one this throws
     * NullPointerException.
     */
    @Override
    public BaseRpcClient getClient() {
        return request.getClient();
    }

    /**
     * The expected reply type is the one applyService resolved and stored on the request.
     */
    public Type getResponseType() {
        return request.getResponseTypeValue();
    }

    @Override
    public HttpMessage.Builder newBuilder() {
        return toBuilder();
    }

    public ResponseBuilder toBuilder() {
        return new ResponseBuilder(this);
    }

    private RpcResponseImpl(RpcResponseImpl.ResponseBuilder builder) {
        super(builder);
        this.protocol = RpcResponseImpl.ResponseBuilder.getProtocolOf(builder);
        this.mStatus = RpcResponseImpl.ResponseBuilder.getStatusOf(builder);
        this.reason = RpcResponseImpl.ResponseBuilder.getReasonOf(builder);
        this.request = RpcResponseImpl.ResponseBuilder.getRequestOf(builder);
    }

    @Override
    public void close() throws IOException {
        getBody().close();
    }

    @Override
    public <T> T getContent() throws IOException {
        // Returns null when there is no body. The body is closed in the finally block even if
        // parsing throws. The cast to T is unchecked, so a type mismatch surfaces as a
        // ClassCastException in the caller.
        HttpBody body = getBody();
        if (body != null) {
            try {
                return (T) createDeserializer().parse(body.getContent());
            } finally {
                body.close();
            }
        }
        return null;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public RpcRequest getRequest() {
        return getCallRequest();
    }

    public int getStatus() {
        return mStatus;
    }

    @Override
    public String getUrl() {
        return request.getUrl();
    }

    /**
     * Any 2xx status counts as success; a builder whose status was never set leaves 0, which does
     * not.
     */
    @Override
    public boolean isSuccessful() {
        return this.mStatus >= 200 && this.mStatus < 300;
    }

    /**
     * Builds the parser by trying public constructors in turn: (Type, Map), given the response
     * type and the merged header map; then (Type); then no arguments. If all three fail, the last
     * error is wrapped in an IllegalArgumentException.
     */
    public ResponseParser<?> createDeserializer() {
        Class<? extends ResponseParser> deserializerType = request.getDeserializerClassValue();
        Type responseType = getResponseType();
        try {
            Constructor<? extends ResponseParser> constructor = deserializerType.getConstructor(Type.class, Map.class);
            constructor.setAccessible(true);
            return constructor.newInstance(responseType, getHeaderMap());
        } catch (Exception e) {
            try {
                Constructor<? extends ResponseParser> constructor = deserializerType.getConstructor(Type.class);
                constructor.setAccessible(true);
                return constructor.newInstance(responseType);
            } catch (Exception x) {
                try {
                    Constructor<? extends ResponseParser> constructor = deserializerType.getConstructor();
                    constructor.setAccessible(true);
                    return constructor.newInstance();
                } catch (Exception y) {
                    throw new IllegalArgumentException(y);
                }
            }
        }
    }

    /**
     * Merges headers into one value per name, joining repeats with "; ", so two Set-Cookie headers
     * a=1 and b=2 give "a=1; b=2". Names are compared exactly, so case variants of one name stay
     * separate entries.
     */
    public Map<String, String> getHeaderMap() {
        Map<String, String> map = new HashMap<>();
        for (HttpHeader header: getHeaderList()) {
            String name = header.getName();
            if (map.containsKey(name)) {
                map.put(name, map.get(name) + "; " + header.getValue());
            } else {
                map.put(name, header.getValue());
            }
        }
        return map;
    }
}
