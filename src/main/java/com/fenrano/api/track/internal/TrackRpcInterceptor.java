/*
 * Adds an x-openmap-proxy-params header to each outgoing RPC request, holding the default client's
 * track data as JSON. The JSON is built from the same MapOpenSdkData that TrackDataDelegate
 * produces. It is serialized by a Gson instance whose nested adapter writes OrderSource as its
 * numeric wire value instead of its name.
 */
package com.fenrano.api.track.internal;

import android.util.SparseArray;

import com.didi.trackupload.sdk.datachannel.protobuf.MapOpenSdkData;
import com.didi.trackupload.sdk.datachannel.protobuf.OrderSource;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.fenrano.api.Gson;
import com.fenrano.api.GsonBuilder;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.RpcResponseImpl;
import com.fenrano.api.JsonReader;
import com.fenrano.api.JsonToken;
import com.fenrano.api.JsonWriter;
import com.fenrano.api.TypeAdapter;
import com.fenrano.api.track.DMapTrackClient;
import com.fenrano.api.track.DMapTrackData;
import com.fenrano.api.track.IDMapTrackDataDelegate;
import com.fenrano.wire.ProtoEnum;

import java.io.IOException;

public class TrackRpcInterceptor implements RpcInterceptor<RpcRequestImpl, RpcResponseImpl> {

    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(OrderSource.class, new ProtoEnumTypeAdapter<>(OrderSource.class))
            .XL()
            .create();

    @Override
    public RpcResponseImpl intercept(RpcChain<RpcRequestImpl, RpcResponseImpl> chain) throws IOException {
        // The chain proceeds with the rebuilt request that carries the header, not with the
        // request it received.
        return chain.proceed(chain.getRequest().toBuilder()
                .addHeader("x-openmap-proxy-params", buildProxyParams())
                .build());
    }

    private String buildProxyParams() {
        // Starts as the empty string, so a failure anywhere below still yields a header value
        // rather than null.
        String result = "";
        try {
            final IDMapTrackDataDelegate delegate = DMapTrackClient.getDefaultClient().getTrackDataDelegate();
            final DMapTrackData trackData = delegate != null ? delegate.getTrackData() : null;
            // A missing delegate or null track data still produces a MapOpenSdkData with no
            // fields, and that object is serialized anyway.
            final MapOpenSdkData sdkData = TrackDataDelegate.buildMapOpenSdkData(trackData);
            result = GSON.toJson(sdkData, MapOpenSdkData.class);
        } catch (Throwable ignored) {

        }
        return result;
    }

    // Serializes proto enums as their numeric wire value
    public static class ProtoEnumTypeAdapter<T extends Enum<T> & ProtoEnum>
            extends TypeAdapter<Object> {

        /**
         * Maps each constant's wire value back to its constant for reading, and is filled once in
         * the constructor. If two constants share a value, the later one replaces the earlier.
         */
        public final SparseArray<T> valueToConstant = new SparseArray<>();

        public ProtoEnumTypeAdapter(Class<T> clazz) {
            // If listing the constants fails, the map stays empty, and every non-null read then
            // returns null.
            try {
                for (T constant : clazz.getEnumConstants()) {
                    valueToConstant.put(constant.getValue(), constant);
                }
            } catch (Exception ignored) {

            }
        }

        @Override
        public void write(JsonWriter out, Object value)
                throws IOException {
            // The cast is unchecked; here the adapter is registered only for OrderSource, so
            // values arriving are expected to be of type T.
            writeValue(out, (T) value);
        }

        @Override
        public Object read(JsonReader in)
                throws IOException {
            return readValue(in);
        }

        public void writeValue(JsonWriter out, T value) throws IOException {
            out.value(value != null ? ((ProtoEnum) value).getValue() : null);
        }

        public T readValue(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // An integer with no matching constant reads as null; for example, 99 gives null when
            // no constant has that value.
            return valueToConstant.get(in.nextInt());
        }
    }
}
