/*
 * Checks authorization with a GET to the auth URL through HttpClientHolder.fetch. The check
 * succeeds only when the JSON body's metadata.msgId equals 10000.
 */
package com.didi.llb_tts_sdk.utils

import android.content.Context
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.fenrano.api.HttpClientHolder
import com.fenrano.api.HttpMethod
import com.fenrano.api.HttpResponse
import com.fenrano.api.RpcRequestImpl
import com.fenrano.api.ServiceUrls
import org.json.JSONObject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// d-map授权类
class DMapClientVoiceUtils {
    val authUrl = ServiceUrls.authUrl()
    private val context: Context? = SdkContextHolder.getContext()
    private val rpcServiceFactory = RpcServiceFactory(context?.applicationContext)

    suspend fun authenticate(): Boolean {
        RpcRequestImpl.RequestBuilder()
            .withUrl(authUrl)
            .withMethod(HttpMethod.GET, null)

        // The continuation is handed to fetch, which either returns a result at once or resumes
        // the coroutine later. A null response gives false, while a non-JSON body or a missing
        // field throws.
        val response = suspendCoroutineUninterceptedOrReturn<HttpResponse?> {
            HttpClientHolder.fetch(HttpClientHolder.INSTANCE, authUrl, emptyMap<String, String>(), 0, it, 0)
        }
        return response != null &&
            JSONObject(response.body).getJSONObject("metadata").getInt("msgId") == 10000
    }
}
