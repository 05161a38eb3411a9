/*
 * Checks network reachability through the system ConnectivityManager, looking at the active
 * network only and returning false whenever the service, network or capabilities are missing.
 */
package com.didi.llb_tts_sdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * TTS 工具类
 */
object TTSUtils {
    /**
     * 检查网络是否可用
     * @param context 上下文
     * @return 网络是否可用
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        
        // Both capabilities are required: INTERNET means the network claims internet access and
        // VALIDATED means the system confirmed it, so a network with INTERNET but not VALIDATED
        // returns false.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
