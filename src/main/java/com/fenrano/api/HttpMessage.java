/*
 * Holds an immutable HTTP-style message made of a URL, a protocol, headers and a body, all copied
 * from a mutable Builder when the message is constructed. Subclasses supply their own concrete
 * Builder through newBuilder. Header names match ignoring case: getHeader returns the last
 * matching header, and getHeaderValues returns every match in insertion order.
 */
package com.fenrano.api;

import com.didichuxing.foundation.rpc.RpcMessage;
import com.didichuxing.foundation.rpc.RpcProtocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class HttpMessage implements RpcMessage, HttpRequest2 {

    public final String   mUrl;
    public final RpcProtocol      protocol;
    public final List<HttpHeader> headers;
    public final HttpBody         body;

    public HttpMessage(Builder<? extends HttpMessage> builder) {
        mUrl = builder.mUrl;
        protocol = builder.protocol;
        // Copies the builder's list so that later builder changes don't reach this message, and
        // wraps the copy so callers of getHeaderList can't modify it.
        headers = Collections.unmodifiableList(new ArrayList<HttpHeader>(builder.headers));
        body = builder.body;
    }

    public abstract static class Builder<T extends RpcMessage> {
        public String   mUrl;
        /**
         * Stays HTTP/1.1 unless protocol is called.
         */
        public RpcProtocol      protocol = HttpVersion.HTTP_1_1;
        public HttpBody         body;
        public final List<HttpHeader> headers  = new ArrayList<>();

        public Builder<T> protocol(RpcProtocol protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder<T> addHeader(String name, String value) {
            headers.add(new BasicHeader(name, value));
            return this;
        }

        public Builder<T> body(HttpBody body) {
            this.body = body;
            return this;
        }


        public Builder<T> addAllHeaders(Iterable<HttpHeader> headers){
            for(HttpHeader header : headers){
                this.headers.add(header);
            }
            return this;
        }

        /**
         * Removes every header whose name matches ignoring case, through the iterator so the list
         * can be changed safely during the walk.
         */
        public Builder<T> removeHeader(String name) {
            Iterator<HttpHeader> iter = headers.iterator();
            while (iter.hasNext()) {
                final HttpHeader header = iter.next();
                if (header.getName().equalsIgnoreCase(name)) {
                    iter.remove();
                }
            }
            return this;
        }

        /**
         * A null array adds nothing, and duplicate names are kept because headers may repeat.
         */
        public Builder<T> addHeaders(HttpHeader... headers) {
            if (headers != null) {
                for (HttpHeader header : headers) {
                    this.headers.add(header);
                }
            }
            return this;
        }

    }

    @Override
    public List<HttpHeader> getHeaderList() {
        return headers;
    }

    abstract public HttpMessage.Builder<? extends HttpMessage> newBuilder();


    @Override
    public HttpBody getBody() {
        return body;
    }

    @Override
    public final RpcProtocol getProtocol() {
        return protocol;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getHeader(String name) {
        // Walks backward from the end so the most recently added header wins: with "X: 1" then "x:
        // 2", getHeader("X") returns "2". Returns null when no header matches.
        final ListIterator<HttpHeader> iterator = headers.listIterator(headers.size());
        while (iterator.hasPrevious()) {
            final HttpHeader header = iterator.previous();
            if (header.getName().equalsIgnoreCase(name)) {
                return header.getValue();
            }
        }
        return null;
    }

    @Override
    public List<String> getHeaderValues(String name) {
        // Builds a fresh list, empty when nothing matches, so changes to it don't affect headers.
        final List<String> values = new ArrayList<>();
        for (HttpHeader header : headers) {
            if (header.getName().equalsIgnoreCase(name)) {
                values.add(header.getValue());
            }
        }
        return values;
    }
}
