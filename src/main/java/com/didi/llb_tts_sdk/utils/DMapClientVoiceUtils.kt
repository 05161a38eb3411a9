package com.didi.llb_tts_sdk.utils

import android.content.Context
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.fenrano.api.HttpClientHolder
import com.fenrano.api.HttpMethod
import com.fenrano.api.HttpResponse
import com.fenrano.api.RpcRequestImpl
import com.fenrano.api.ServiceUrls
import org.json.JSONObject

// d-map授权类
class DMapClientVoiceUtils {
    val authUrl = ServiceUrls.authUrl()
    /**
     * May be null when no SDK context has been set.
     */
    private val context: Context? = SdkContextHolder.context
    private val rpcServiceFactory = RpcServiceFactory(context?.applicationContext)

    suspend fun authenticate(): Boolean {
        RpcRequestImpl.RequestBuilder2()
            .withUrl(authUrl)
            .withMethod(HttpMethod.GET, null)

        val response: HttpResponse? = HttpClientHolder.fetch(authUrl)
        // Success only when metadata.msgId equals 10000. A non-JSON body or a missing key throws
        // JSONException instead of returning false.
        return response != null &&
            JSONObject(response.body).getJSONObject("metadata").getInt("msgId") == 10000
    }
}
