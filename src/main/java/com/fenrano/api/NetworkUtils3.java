/*
 * Reads the active network from ConnectivityManager and classifies it three ways: a yes/no
 * availability check, a coarse type (none, Wi-Fi, 3G, 4G or generic mobile), and a short
 * lower-case name for that type. Failures are swallowed, giving false for availability and MOBILE
 * for the type.
 */
package com.fenrano.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * This is to detect if network available
 */
public final class NetworkUtils3 {

    /**
     * Returns true only when a ConnectivityManager exists and its active network is present and
     * available; a missing service or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            } else {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isAvailable();
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static NetworkTypes.NetworkType getNetworkType2(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return NetworkTypes.NetworkType.NONE;
            } else {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // No active network, or one that is not available, maps to NONE, as does a missing
                // ConnectivityManager above.
                if (activeNetwork != null && activeNetwork.isAvailable()) {
                    int type = activeNetwork.getType();
                    if (ConnectivityManager.TYPE_WIFI == type) {
                        return NetworkTypes.NetworkType.WIFI;
                    }
                    // Only mobile connections are refined by radio technology; any transport that
                    // is neither Wi-Fi nor mobile falls to the else branch and is reported as
                    // MOBILE.
                    if (type == ConnectivityManager.TYPE_MOBILE) {

                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        // A null TelephonyManager or a failing getNetworkType call throws into the
                        // catch below, which yields MOBILE.
                        int networkType = tm.getNetworkType();
                        // HSPA, EVDO, UMTS and eHRPD radios count as 3G and LTE as 4G; unknown and
                        // all other codes, including 2G radios, become plain MOBILE, so MOBILE_2G
                        // is never produced here.
                        switch (networkType) {
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                                return NetworkTypes.NetworkType.MOBILE_3G;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                return NetworkTypes.NetworkType.MOBILE_4G;
                            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                            default:
                                return NetworkTypes.NetworkType.MOBILE;
                        }
                    } else {
                        return NetworkTypes.NetworkType.MOBILE;
                    }
                } else {
                    return NetworkTypes.NetworkType.NONE;
                }
            }
        } catch (Throwable e) {
            // any failure falls back to MOBILE
        }
        return NetworkTypes.NetworkType.MOBILE;
    }

    public static String getNetworkTypeName(Context context) {
        NetworkTypes.NetworkType networkType = getNetworkType2(context);
        return typeToString(networkType);
    }

    public static String typeToString(NetworkTypes.NetworkType type) {
        // Starts as the empty string, which is returned for NONE and for a null type, since
        // switching on a null enum throws a NullPointerException that the catch absorbs.
        String typeString = "";
        try {
            switch (type) {
                case WIFI:
                    typeString = "wifi";
                    break;

                case MOBILE_4G:
                    typeString = "4g";
                    break;

                case MOBILE_3G:
                    typeString = "3g";
                    break;

                case MOBILE_2G:
                    typeString = "2g";
                    break;

                case MOBILE:
                    typeString = "mobile";
                    break;

                case NONE:
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return typeString;
    }
}
