/*
 * Classifies current connectivity into a NetworkState. On API 23 and up it reads the active
 * network's capabilities and uses the estimated downstream bandwidth: 0 or less means DISCONNECT,
 * below 800 kbps WEAK, otherwise CONNECT. Older versions only check whether the active NetworkInfo
 * is connected, so they never report WEAK. Any exception, or a null ConnectivityManager, gives
 * UNKNOWN, and intermediate values are logged under the NetWorkConn tag.
 */
package com.didi.hawaii.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.Keep;

import com.didi.hawaii.log.HWLog;

@Keep

public class HWNetWorkUtils {

    /**
     * Downstream estimate in kbps below which a live network counts as WEAK; for example 500 gives
     * WEAK while 800 gives CONNECT.
     */
    public static final int WEAK_NETWORK_THRESHOLD_KBPS = 800;

    public static void log(String log) {
        HWLog.i("NetWorkConn", log);
    }

    public enum NetworkState {
        /**
         * 未知
         */
        UNKNOWN,
        /**
         * 弱网
         */
        WEAK,
        /**
         * 断网
         */
        DISCONNECT,
        /**
         * 连接
         */
        CONNECT;
    }

    public static NetworkState getNetWorkState(Context context) {
        try {
            // A null context throws inside the try and is caught, so it also yields UNKNOWN.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // getActiveNetwork needs API 23, so earlier versions fall back to NetworkInfo.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    // Missing capabilities are reported as DISCONNECT, not UNKNOWN.
                    if (capabilities != null) {
                        int link_up = capabilities.getLinkUpstreamBandwidthKbps();
                        int link_down = capabilities.getLinkDownstreamBandwidthKbps();
                        log(link_up+" "+link_down);
                        // Only the downstream estimate decides the state; the upstream figure is
                        // just logged.
                        if (link_down > 0 ) {
                            if(link_down < WEAK_NETWORK_THRESHOLD_KBPS) {
                                return NetworkState.WEAK;
                            }
                            return NetworkState.CONNECT;
                        } else {
                            return NetworkState.DISCONNECT;
                        }
                    } else {
                        log("capabilities=null");
                        return NetworkState.DISCONNECT;
                    }
                } else {
                    // The annotation only silences the lint permission warning; a missing
                    // permission still throws and ends as UNKNOWN.
                    @SuppressLint("MissingPermission")
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        if (networkInfo.isConnected()) {
                            return NetworkState.CONNECT;
                        } else {
                            return NetworkState.DISCONNECT;
                        }
                    } else {
                        log("activeNetwork=null");
                        return NetworkState.DISCONNECT;
                    }
                }
            }
        } catch (Exception e) {
            // Failures such as a SecurityException from the connectivity calls land here and fall
            // through to UNKNOWN.
            e.printStackTrace();
            log("exception");
        }
        // Reached only after an exception or when the ConnectivityManager is null; every other
        // path returns earlier.
        return NetworkState.UNKNOWN;
    }


}
