/*
 * Signs each outgoing RPC request and checks the response for service errors. The constructor
 * reads user, device and debug values from DiDiAuth once and fixes them into a
 * SignedRequestBuilder, so the interceptor should be built after DiDiAuth.init. intercept signs
 * the request, sends the signed message down the chain and logs the trace id. For statuses above
 * 900 it passes the error headers to the registered AuthFailCallback, then returns the response
 * unchanged.
 */
package com.fenrano.api.auth.http;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.fenrano.api.AuthLog;
import com.fenrano.api.DeviceInfoProvider;
import com.fenrano.api.HttpMessage;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.RpcResponseImpl;
import com.fenrano.api.SignedRequestBuilder;
import com.fenrano.api.auth.DiDiAuth;

import java.io.IOException;

/**
 * <h2>rpc请求拦截器</h2>
 */
@Keep
public class AuthRpcInterceptor implements RpcInterceptor<RpcRequestImpl, RpcResponseImpl> {

    public SignedRequestBuilder authHelper;

    @Keep
    public AuthRpcInterceptor(@NonNull Context appCtx, @NonNull String appKey) {
        // A non-empty key gets the "A-" prefix, so "abc" becomes "A-abc"; an empty key is passed
        // on as is.
        if (!TextUtils.isEmpty(appKey)) {
            appKey = "A-" + appKey;
        }
        String userId = DiDiAuth.getUserId();
        boolean bDebug = DiDiAuth.isDebug();
        String uniId = DeviceInfoProvider.getUniqueId(appCtx);
        String apkPkgName = appCtx.getPackageName();
        String deviceId = DiDiAuth.getDeviceId();
        // Falls back to "unknown" when no user id is available.
        authHelper = new SignedRequestBuilder(TextUtils.isEmpty(userId) ? "unknown" : userId, appKey,
                deviceId, uniId, apkPkgName, bDebug);
    }

    @Override
    public RpcResponseImpl intercept(RpcChain<RpcRequestImpl, RpcResponseImpl> rpcChain)
            throws IOException {
        RpcRequestImpl request = rpcChain.getRequest();
        HttpMessage httpMessage = authHelper.signRequest(request);
        String rid = httpMessage.getHeader("didi-header-rid");
        // Takes the request id from the signed message, falling back to the trace id header that
        // NetHelperUtil.initHeaders writes.
        if (TextUtils.isEmpty(rid)) {
            rid = httpMessage.getHeader("x-openmap-trace-id");
        }
        RpcResponseImpl response = (RpcResponseImpl) ((RpcChain) rpcChain).proceed(httpMessage);
        int status = response.getStatus();
        AuthLog.logDebug("status = " + status);
        String didiRid = response.getHeader("didi-header-rid");
        SignedRequestBuilder.mNewLogger.info("didiTraceId=" + didiRid);
        DiDiAuth.AuthFailCallback authFailCallback = DiDiAuth.getAuthFailCallback();
        // The callback gets the request-side id and the response id joined by ";" so both can be
        // matched in logs.
        if (status > 900) {
            //如果出现错误码
            String errmsg = response.getHeader("x-openmap-errmsg");
            String errno = response.getHeader("x-openmap-errno");
            AuthLog.logError("失败：" + errmsg + "，rid=" + rid + ";" + didiRid);

            if (null != authFailCallback) {
                authFailCallback.onFail(errno, errmsg, rid + ";" + didiRid);
            }
        }
        return response;
    }
}
