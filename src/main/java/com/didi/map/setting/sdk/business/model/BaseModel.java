/*
 * Keeps the Android context and the "http" client from the RPC service factory, for subclasses
 * that send network requests.
 */
package com.didi.map.setting.sdk.business.model;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.fenrano.api.HttpClient;

public class BaseModel {
    public Context mContext;
    public HttpClient mHttpRpcClient; // RPC API请求

    public BaseModel(Context context) {
        mContext = context;
        RpcServiceFactory factory = new RpcServiceFactory(mContext);
        mHttpRpcClient = (HttpClient) factory.getRpcClient("http");
    }
}
