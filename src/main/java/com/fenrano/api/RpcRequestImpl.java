/*
 * Describes an immutable outgoing RPC request and the builder that assembles it: URL, HTTP method,
 * headers, body, the serializer for the body, the parser class and type for the reply, the client
 * and a tag. The builder can be filled by hand or, through applyService, from a service interface
 * method. There the @Path annotations and annotated arguments become URL segments, query pairs,
 * path placeholders and a form body, and the HTTP annotation picks the method, content type and
 * headers. build() copies the builder's fields into the request, and toBuilder() copies them back
 * so a request can be altered and rebuilt.
 */
package com.fenrano.api;

import android.net.Uri;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcProtocol;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.PathParameter;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class RpcRequestImpl extends HttpMessage implements RpcRequest {

    public final HttpMethod method;
    public final StreamOpener<?> serializer;
    public final Class<? extends ResponseParser> deserializerClass;
    public final RpcClient<?, ?> rpcClient;
    public final Object tag;
    public Type responseType;

    /**
     * Static accessors used by the builder's copy constructor to read a request's fields.
     */
    public static HttpMethod getMethod(RpcRequestImpl request) {
        return request.method;
    }

    public static StreamOpener getSerializer(RpcRequestImpl request) {
        return request.serializer;
    }

    public static Class getDeserializerClass(RpcRequestImpl request) {
        return request.deserializerClass;
    }

    public static Type getResponseType(RpcRequestImpl request) {
        return request.responseType;
    }

    public static Object getTagValue(RpcRequestImpl request) {
        return request.tag;
    }

    /**
     * Plain name/value pair used for annotated service arguments and for the entries expanded by
     * flattenParameters; the name may be empty.
     */
    public static final class NamedValue implements Parameter {
        public final String mName;
        public final Object mValue;

        public NamedValue(String mName, Object mValue) {
            this.mName = mName;
            this.mValue = mValue;
        }

        @Override
        public String getName() {
            return mName;
        }

        @Override
        public Object getValue() {
            return mValue;
        }
    }

    public final static class RequestBuilder extends HttpMessage.Builder<RpcRequestImpl> implements RpcRequest.Builder {

        public HttpMethod method = HttpMethod.GET;//Builder默认GET
        public StreamOpener serializer;
        public Class<? extends ResponseParser> deserializerClass;
        public Type responseType;
        public RpcClient<?, ?> rpcClient;
        public Object tag;

        /**
         * Static readers used by the RpcRequestImpl constructor and by the body factory inside
         * applyService.
         */
        public static StreamOpener getSerializerOf(RequestBuilder builder) {
            return builder.serializer;
        }

        public static Class getDeserializerClassOf(RequestBuilder builder) {
            return builder.deserializerClass;
        }

        public static Type getResponseTypeOf(RequestBuilder builder) {
            return builder.responseType;
        }

        public static HttpMethod getMethodOf(RequestBuilder builder) {
            return builder.method;
        }

        public static RpcClient getRpcClientOf(RequestBuilder builder) {
            return builder.rpcClient;
        }

        public static Object getTagOf(RequestBuilder builder) {
            return builder.tag;
        }

        public RequestBuilder() {}

        /**
         * Copies URL, method, headers, body, serializer, parser class, response type and tag from
         * an existing request. The client is not copied and stays null until withRpcClient is
         * called. A request built with no explicit tag tags itself, so in that case the rebuilt
         * request carries the old request as its tag.
         */
        private RequestBuilder(RpcRequestImpl request) {
            mUrl = request.mUrl;
            method = RpcRequestImpl.getMethod(request);
            headers.addAll(request.headers);
            body = request.body;
            serializer = RpcRequestImpl.getSerializer(request);
            deserializerClass = RpcRequestImpl.getDeserializerClass(request);
            responseType = RpcRequestImpl.getResponseType(request);
            tag = RpcRequestImpl.getTagValue(request);
        }

        public RequestBuilder withRpcClient(RpcClient<? extends RpcRequest, ? extends RpcResponse> rpcClient) {
            this.rpcClient = rpcClient;
            return this;
        }

        public RequestBuilder withTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * These interface overrides forward to the with* methods, which call the superclass
         * versions directly, so no call loops back into an override and the caller always gets
         * this builder back.
         */
        @Override
        public HttpMessage.Builder protocol(RpcProtocol protocol) {
            return withProtocol(protocol);
        }

        public RequestBuilder withProtocol(RpcProtocol protocol) {
            super.protocol(protocol);
            return this;
        }

        @Override
        public HttpMessage.Builder addHeader(String key, String value) {
            return withHeader(key, value);
        }

        public RequestBuilder withHeader(String key, String value) {
            super.addHeader(key, value);
            return this;
        }

        @Override
        public HttpMessage.Builder addHeaders(HttpHeader[] headers) {
            return addHeaderArray(headers);
        }

        @Override
        public HttpMessage.Builder addAllHeaders(Iterable headers) {
            return withHeaders(headers);
        }

        public RequestBuilder withHeaders(Iterable<HttpHeader> headers) {
            super.addAllHeaders(headers);
            return this;
        }

        public RequestBuilder withUrl(String url) {
            this.mUrl = url;
            return this;
        }

        /**
         * A null method falls back to GET. The body argument is always handed on, which is why the
         * method-only shortcuts below pass null for it.
         */
        public RequestBuilder withMethod(HttpMethod method, HttpBody body) {
            this.method = method == null ? HttpMethod.GET : method;
            return withBody(body);
        }

        public RequestBuilder get() {
            return withMethod(HttpMethod.GET, null);
        }

        public RequestBuilder head() {
            return withMethod(HttpMethod.HEAD, null);
        }

        public RequestBuilder delete() {
            return withMethod(HttpMethod.DELETE, null);
        }

        public RequestBuilder getByUrl(String url) {
            return withUrl(url).withMethod(HttpMethod.GET, null);
        }

        public RequestBuilder headUrl(String url) {
            return withUrl(url).withMethod(HttpMethod.HEAD, null);
        }

        public RequestBuilder deleteUrl(String url) {
            return withUrl(url).withMethod(HttpMethod.DELETE, null);
        }

        public RequestBuilder deleteUrlWith(String url, HttpBody body) {
            return withUrl(url).withMethod(HttpMethod.DELETE, body);
        }

        public RequestBuilder delete(HttpBody body) {
            return withMethod(HttpMethod.DELETE, body);
        }

        @Override
        public HttpMessage.Builder body(HttpBody body) {
            return withBody(body);
        }

        public RequestBuilder withBody(HttpBody body) {
            super.body(body);
            return this;
        }

        public RequestBuilder post(HttpBody body) {
            return withMethod(HttpMethod.POST, body);
        }

        public RequestBuilder postUrlWith(String url, HttpBody body) {
            return withUrl(url).withMethod(HttpMethod.POST, body);
        }

        public RequestBuilder put(HttpBody body) {
            return withMethod(HttpMethod.PUT, body);
        }

        public RequestBuilder putUrlWith(String url, HttpBody body) {
            return withUrl(url).withMethod(HttpMethod.PUT, body);
        }

        public RequestBuilder patch(HttpBody body) {
            return withMethod(HttpMethod.PATCH, body);
        }

        public RequestBuilder patchUrlWith(String url, HttpBody body) {
            return withUrl(url).withMethod(HttpMethod.PATCH, body);
        }

        public RequestBuilder addHeaderArray(HttpHeader... headers) {
            super.addHeaders(headers);
            return this;
        }

        public static final List<Parameter> flattenParameters(List<Parameter> parameters) {
            Iterator<Parameter> iter = parameters.iterator();
            Parameter parameter = iter.hasNext() ? iter.next() : null;
            if (parameter != null && parameters.size() <= 1 && TextUtils.isEmpty(parameter.getName())) {
                Object content = parameter.getValue();
                List<Parameter> flatten = new ArrayList<>();
                Map<?, ?> entries = content instanceof Map ? (Map<?, ?>) content : MapConverter.toMap(content, true);
                for (Map.Entry<?, ?> entry : entries.entrySet()) {
                    flatten.add(new NamedValue(String.valueOf(entry.getKey()), entry.getValue()));
                }
                return flatten;
            }
            return parameters;
        }

        /**
         * Fills the builder from one call of a service method. mUrl must already hold the base
         * URL, because it is parsed first and rebuilt with each part copied in encoded form, which
         * keeps existing escapes. The steps run in a fixed order: path segments, argument
         * collection, query, path placeholders, HTTP annotation, body, and then the parser. mUrl
         * is overwritten only at the end.
         */
        @SuppressWarnings("unchecked")
        public RequestBuilder applyService(Class<? extends RpcService> service, Method method, Object... args) {
            Uri uri = Uri.parse(mUrl);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme(uri.getScheme());
            builder.encodedAuthority(uri.getEncodedAuthority());
            builder.encodedPath(uri.getEncodedPath());
            builder.encodedQuery(uri.getEncodedQuery());
            builder.encodedFragment(uri.getEncodedFragment());

            // The service's @Path is appended before the method's, so a service path v1 and a
            // method path user give .../v1/user.
            if (service.isAnnotationPresent(Path.class)) {
                Path path = service.getAnnotation(Path.class);
                String segments = path.value();
                if (!TextUtils.isEmpty(segments)) {
                    // Empty pieces from leading or doubled slashes are skipped. A trailing slash,
                    // which split would lose, is restored by appending one empty segment, so
                    // "/a//b/" appends a, b and then the empty segment.
                    String[] paths = segments.split("/");
                    if (paths != null && paths.length > 0) {
                        for (String p: paths) {
                            if (!TextUtils.isEmpty(p)) {
                                builder.appendPath(p);
                            }
                        }
                        if (segments.endsWith("/")) {
                            builder.appendPath("");
                        }
                    }
                }
            }

            // The method-level @Path follows the same splitting rules as the service-level one and
            // lands after it.
            if (method.isAnnotationPresent(Path.class)) {
                Path path = method.getAnnotation(Path.class);
                String segments = path.value();
                if (!TextUtils.isEmpty(segments)) {
                    String[] paths = segments.split("/");
                    if (paths != null && paths.length > 0) {
                        for (String p: paths) {
                            if (!TextUtils.isEmpty(p)) {
                                builder.appendPath(p);
                            }
                        }
                        if (segments.endsWith("/")) {
                            builder.appendPath("");
                        }
                    }
                }
            }

            List<Parameter> bodyParameters = new ArrayList<>();
            List<Parameter> queryParameters = new ArrayList<>();
            List<Parameter> pathParameters = new ArrayList<>();
            RpcService.Callback callback = null;
            // A trailing Callback argument is left out of the annotation scan and later supplies
            // the response type.
            if (args != null && args.length > 0 && args[args.length - 1] instanceof RpcService.Callback) {
                callback = (RpcService.Callback) args[args.length - 1];
            }

            Annotation[][] annotationArray = method.getParameterAnnotations();
            if (annotationArray != null && annotationArray.length > 0) {
                // count assumes args holds one entry per declared parameter, with the callback, if
                // present, last.
                int count = annotationArray.length - (callback == null ? 0 : 1);
                for (int i = 0; i < count; i++) {
                    Object argument = args[i];
                    // Null and JSONObject.NULL arguments are skipped, so they add no query pair,
                    // body field or path value.
                    if (argument == null || JSONObject.NULL == argument) {
                        continue;
                    }
                    // An argument carrying several of the three annotations is added to each
                    // matching list; an argument with none of them is ignored.
                    annotationArray[i] = annotationArray[i] == null ? new Annotation[0] : annotationArray[i];
                    for (Annotation annotation : annotationArray[i]) {
                        if (QueryParameter.class.equals(annotation.annotationType())) {
                            String name = ((QueryParameter) annotation).value();
                            queryParameters.add(new NamedValue(name, argument));
                        } else if (BodyParameter.class.equals(annotation.annotationType())) {
                            String name = ((BodyParameter) annotation).value();
                            bodyParameters.add(new NamedValue(name, argument));
                        } else if (PathParameter.class.equals(annotation.annotationType())) {
                            String name = ((PathParameter) annotation).value();
                            pathParameters.add(new NamedValue(name, argument));
                        }
                    }
                }
            }

            // Query values are converted with String.valueOf and appended in argument order, so a
            // null entry inside a flattened map becomes the text null.
            if (queryParameters.size() > 0) {
                for (Parameter parameter :flattenParameters(queryParameters)) {
                    builder.appendQueryParameter(parameter.getName(), String.valueOf(parameter.getValue()));
                }
            }

            // For each path parameter, the current path is read back as decoded segments, cleared
            // and rebuilt segment by segment, so each substitution is visible to the next
            // parameter.
            if (pathParameters.size() > 0) {
                for (Parameter parameter :flattenParameters(pathParameters)) {
                    String key = parameter.getName();
                    Object value = parameter.getValue();
                    List<String> segments = builder.build().getPathSegments();
                    builder.encodedPath("");
                    for (String segment : segments) {
                        // replace a "{name}" placeholder inside the segment
                        int i1 = segment.indexOf('{');
                        int i2 = segment.indexOf('}');
                        // Only the first '{' and the first '}' of a segment are checked, so a
                        // segment holds at most one replaceable placeholder. With id=42,
                        // "user{id}.json" becomes "user42.json", and a segment naming another key
                        // is kept as it is.
                        if (i1 >= 0 && i2 >= 0 && i2 > i1 && segment.substring(i1 + 1, i2).equals(key)) {
                            StringBuilder s = new StringBuilder();
                            if (i1 > 0) {
                                s.append(segment.substring(0, i1));
                            }
                            s.append(value);
                            if (i2 < segment.length() - 1) {
                                s.append(segment.substring(i2 + 1));
                            }
                            segment = s.toString();
                        }
                        // The value is inserted with StringBuilder.append and the segment is
                        // re-added with appendEncodedPath, so neither the value nor the decoded
                        // text around it is escaped again.
                        builder.appendEncodedPath(segment);
                    }
                }
            }

            HttpMethod httpMethod;
            String contentType = null;
            String[] headers;

            // The first HTTP annotation found, in the order GET, POST, PUT, PATCH, DELETE, HEAD,
            // decides the method. Only POST, PUT, PATCH and DELETE supply a content type. A method
            // with none of these annotations is sent as GET with no extra headers.
            if (method.isAnnotationPresent(HttpGet.class)) {
                HttpGet httpAnnotation = method.getAnnotation(HttpGet.class);
                httpMethod = HttpMethod.GET;
                headers = httpAnnotation.headers();
            } else if (method.isAnnotationPresent(HttpPost.class)) {
                HttpPost httpAnnotation = method.getAnnotation(HttpPost.class);
                httpMethod = HttpMethod.POST;
                contentType = httpAnnotation.contentType();
                headers = httpAnnotation.headers();
            } else if (method.isAnnotationPresent(HttpPut.class)) {
                HttpPut httpAnnotation = method.getAnnotation(HttpPut.class);
                httpMethod = HttpMethod.PUT;
                contentType = httpAnnotation.contentType();
                headers = httpAnnotation.headers();
            } else if (method.isAnnotationPresent(HttpPatch.class)) {
                HttpPatch httpAnnotation = method.getAnnotation(HttpPatch.class);
                httpMethod = HttpMethod.PATCH;
                contentType = httpAnnotation.contentType();
                headers = httpAnnotation.headers();
            } else if (method.isAnnotationPresent(HttpDelete.class)) {
                HttpDelete httpAnnotation = method.getAnnotation(HttpDelete.class);
                httpMethod = HttpMethod.DELETE;
                contentType = httpAnnotation.contentType();
                headers = httpAnnotation.headers();
            } else if (method.isAnnotationPresent(HttpHead.class)) {
                HttpHead httpAnnotation = method.getAnnotation(HttpHead.class);
                httpMethod = HttpMethod.HEAD;
                headers = httpAnnotation.headers();
            } else {
                httpMethod = HttpMethod.GET;
                headers = new String[0];
            }

            // Each header string from the annotation is parsed by HeaderParser.parseHeader and
            // added to the builder's headers.
            for (String header: headers) {
                addHeaderArray(HeaderParser.parseHeader(header));
            }

            Serialization body = method.getAnnotation(Serialization.class);
            Deserialization parser = method.getAnnotation(Deserialization.class);

            Type responseType;
            // With a callback, the response type is resolved from the callback by TypeResolver.
            // Otherwise it is the method's generic return type, for example List<User> rather than
            // the raw List.
            if (callback != null) {
                responseType = TypeResolver.resolveType(callback);
            } else {
                responseType = method.getGenericReturnType();
            }

            // An explicit @Serialization wins. Otherwise a "multipart/" content type selects
            // GzipMultipartBody, and anything else, including no content type, selects
            // BodyEncoder.
            @SuppressWarnings("unchecked")
            Class<? extends StreamOpener<?>> serializerType = body != null ? body.value() :
                    (TextUtils.isEmpty(contentType) ?
                            (Class)FormEncodedConverter.class :
                            (contentType.startsWith("multipart/") ?
                                    (Class)GzipMultipartBody.class :
                                    (Class)FormEncodedConverter.class));
            @SuppressWarnings("unchecked")
            Class<? extends ResponseParser<?>> parserType = parser != null ? parser.value() : (Class)EmptyBodyParser.class;
            if (serializerType != null) {
                // The serializer is first built through a public constructor taking a Type, which
                // is given Map<String, Object> because the body built here is a map. If that
                // fails, a public no-argument constructor is tried. If that fails too, an
                // IllegalArgumentException wraps the second error.
                try {
                    Constructor<? extends StreamOpener<?>> constructor = serializerType.getConstructor(Type.class);
                    constructor.setAccessible(true);
                    serializer = constructor.newInstance(new TypeToken2<Map<String, Object>>(){}.getType());
                } catch (Exception e) {
                    try {
                        Constructor<? extends StreamOpener<?>> constructor = serializerType.getConstructor();
                        constructor.setAccessible(true);
                        serializer = constructor.newInstance();
                    } catch (Exception x) {
                        throw new IllegalArgumentException(x);
                    }
                }

                // Body fields keep argument order in a LinkedHashMap. A repeated name collects its
                // values in a list: two @BodyParameter("id") arguments 1 and 2 give id=[1, 2].
                // When the first value is itself a List, later values are added to that same list
                // object.
                Map<String, Object> form = new LinkedHashMap<>();
                if (!bodyParameters.isEmpty()) {
                    for (Parameter parameter : flattenParameters(bodyParameters)) {
                        if (form.containsKey(parameter.getName())) {
                            Object exists = form.get(parameter.getName());
                            List<Object> values;
                            if (exists instanceof List) {
                                values = (List<Object>)exists;
                            } else {
                                values = new ArrayList<>(Arrays.asList(exists));
                            }
                            values.add(parameter.getValue());
                            form.put(parameter.getName(), values);
                        } else {
                            form.put(parameter.getName(), parameter.getValue());
                        }
                    }
                }
                final Map<String, Object> content = form;
                final String mime = contentType;
                // When the method allows no body, it is set with a null body, so any body
                // parameters collected for it are dropped.
                if (httpMethod.mayHaveBody() && serializer != null) {
                    withMethod(httpMethod, new HttpRequestFactory() {
                        @Override
                        public MediaType getMediaType() {
                            if (TextUtils.isEmpty(mime)) {
                                return null;
                            }
                            // A multipart type used with the multipart serializer gets that
                            // serializer's boundary appended, so "multipart/form-data" becomes
                            // "multipart/form-data; boundary=" followed by the boundary.
                            if (mime.startsWith("multipart/") && RequestBuilder.getSerializerOf(RequestBuilder.this) instanceof GzipMultipartBody) {
                                return MediaType.fromString(mime + "; boundary=" + ((GzipMultipartBody) RequestBuilder.getSerializerOf(RequestBuilder.this)).getBoundary());
                            }
                            return MediaType.fromString(mime);
                        }

                        // The body map is serialized anew on every call, using the builder's
                        // serializer at that moment rather than one captured here.
                        @Override
                        public InputStream getContent() throws IOException {
                            return RequestBuilder.getSerializerOf(RequestBuilder.this).open(content);
                        }

                        @Override
                        public void close() throws IOException {
                            //NOTHING
                        }
                    });
                } else {
                    withMethod(httpMethod, null);
                }
            }
            // A missing, Void or void response type gets EmptyBodyParser whatever @Deserialization
            // says. Otherwise the annotated parser is used, or EmptyBodyParser when there is no
            // annotation.
            if (responseType == null || Void.class.equals(responseType) || void.class.equals(responseType)) {
                this.deserializerClass = EmptyBodyParser.class;
            } else if (parserType != null) {
                this.deserializerClass = parserType;
            }
            this.responseType = responseType;
            // mUrl is replaced only here, with all segments, query pairs and placeholders applied.
            this.mUrl = builder.build().toString();

            return this;
        }

        @Override
        public RpcRequest.Builder setUrl(String url) {
            return withUrl(url);
        }

        @Override
        public RpcRequest.Builder setRpcClient(RpcClient client) {
            return withRpcClient(client);
        }

        @Override
        public RpcRequest.Builder setRpcService(Class cls, Method method, Object[] args) {
            return applyService(cls, method, args);
        }

        @Override
        public RpcRequest.Builder setTag(Object tag) {
            return withTag(tag);
        }

        @Override
        public RpcRequestImpl build() {
            return new RpcRequestImpl(this);
        }
    }

    @Override
    public HttpMessage.Builder newBuilder() {
        return toBuilder();
    }

    public HttpMethod getMethodValue() {
        return method;
    }

    public StreamOpener<?> getSerializerValue() {
        return serializer;
    }

    public Class<? extends ResponseParser> getDeserializerClassValue() {
        return deserializerClass;
    }

    public Type getResponseTypeValue() {
        return responseType;
    }

    public RequestBuilder toBuilder() {
        return new RequestBuilder(this);
    }

    /**
     * The client is cast to BaseRpcClient, so a client of another type fails here with
     * ClassCastException, and a null client returns null.
     */
    @Override
    public BaseRpcClient getClient() {
        return (BaseRpcClient) rpcClient;
    }

    private RpcRequestImpl(RequestBuilder builder) {
        super(builder);
        serializer = RequestBuilder.getSerializerOf(builder);
        deserializerClass = RequestBuilder.getDeserializerClassOf(builder);
        responseType = RequestBuilder.getResponseTypeOf(builder);
        method = RequestBuilder.getMethodOf(builder);
        rpcClient = RequestBuilder.getRpcClientOf(builder);
        // With no tag set, the request tags itself, so getTag never returns null.
        tag = RequestBuilder.getTagOf(builder) != null ? RequestBuilder.getTagOf(builder) : this;
    }

    public boolean isSecure() {
        int index = mUrl.indexOf(':');
        if (index >= 0) {
            String scheme = mUrl.substring(0, index);
            if ("https".equalsIgnoreCase(scheme)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object getTag() {
        return this.tag;
    }
}
