/*
 * Base for request models: the constructor gets the "http" client from an RpcServiceFactory and
 * keeps it in mHttpRpcClient for subclasses.
 */
package com.didi.nav.sdk.common.pb.model;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.fenrano.api.HttpClient;

public class BaseModel {
    public HttpClient mHttpRpcClient;
    public BaseModel(Context context) {
        mHttpRpcClient = (HttpClient) new RpcServiceFactory(context).getRpcClient("http");
    }
}
