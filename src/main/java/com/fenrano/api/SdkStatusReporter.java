/*
 * Sends one SDK status record as a JSON POST and tells its callback whether the payload should
 * still be kept. reportStatus assembles the record and passes it to postPayload, which
 * SdkConsentCache also calls directly to resend stored payloads. The callback gets code 0 before
 * the request goes out and again when the call ends, with 1 only when the server answers with
 * message id 10000.
 */
package com.fenrano.api;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.fenrano.api.auth.http.AuthRpcInterceptor;

import org.json.JSONObject;

import java.io.IOException;

public class SdkStatusReporter {
    public final Context context;
    public final ResultCallback callback;
    public final RpcServiceFactory rpcServiceFactory;

    public SdkStatusReporter(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
        this.rpcServiceFactory = new RpcServiceFactory(context.getApplicationContext());
    }

    public void reportStatus(String uid, String did, int sdk, int op, int contains) {
        StringBuilder payload = new StringBuilder();
        payload.append("{");
        // Fields are joined by hand with platform fixed at 1; e.g. uid u1, did d1, sdk 2, op 1,
        // contains 0 yield {"uid":"u1", "did":"d1", "platform":1, "sdk":2, "operation":1,
        // "contains":0, "timestamp":<seconds>}.
        payload.append("\"uid\":").append("\"").append(uid).append("\"").append(", ");
        payload.append("\"did\":").append("\"").append(did).append("\"").append(", ");
        payload.append("\"platform\":").append("1").append(", ");
        payload.append("\"sdk\":").append(sdk).append(", ");
        payload.append("\"operation\":").append(op).append(", ");
        payload.append("\"contains\":").append(contains).append(", ");
        // Seconds since the epoch, cast to int.
        long ts = System.currentTimeMillis() / 1000;
        payload.append("\"timestamp\":").append((int) ts);
        payload.append("}");
        postPayload(payload.toString().trim());
    }

    public void postPayload(final String payload) {
        // An empty payload only reports code 0; no request is sent.
        if (TextUtils.isEmpty(payload)) {
            if (callback != null) {
                callback.onResult(payload, 0);
            }
            return;
        }

        // Reporting code 0 first lets the caller store the payload before the network call, so it
        // is kept if the call never completes.
        if (callback != null) {
            callback.onResult(payload, 0);
        }

        RpcRequestImpl.RequestBuilder builder2 = new RpcRequestImpl.RequestBuilder();
        builder2.withUrl(url).withMethod(HttpMethod.POST, HttpRequestFactory.createBody("application/json", payload));
        HttpClient.HttpClientBuilder clientBuilder = rpcServiceFactory.<HttpClient>getRpcClient("http").newBuilder();
        clientBuilder.addInterceptor(new AuthRpcInterceptor(context, "auth_sdk_v2.0.0"));
        clientBuilder.build().newRpc(builder2.build()).enqueue(new RpcService2.Callback2() {
            @Override
            public void onFailure(RpcRequestImpl rpcRequest, IOException e) {
                if (callback != null) {
                    callback.onResult(payload, 0);
                }
            }

            @Override
            public void onSuccess(RpcResponseImpl rpcResponse) {
                // Starts at 0, so a missing body, unreadable JSON or absent metadata.msgId all
                // leave the payload marked for resend; finally makes sure the callback runs in
                // every case.
                int code = 0;
                try {
                    JSONObject object = new JsonObjectParser().readJsonObject(rpcResponse.getBody().getContent());
                    code = object.getJSONObject("metadata").getInt("msgId") == 10000 ? 1 : 0;
                } catch (Exception e) {
                    // unreadable response keeps code 0
                } finally {
                    if (callback != null) {
                        callback.onResult(payload, code);
                    }
                }
            }
        });
    }

    public static final String url = "https://lbs.maps.example/api/v2/sdk/a23a4d4a08b98bcd";

    public interface ResultCallback {
        void onResult(String payload, int code);
    }
}
