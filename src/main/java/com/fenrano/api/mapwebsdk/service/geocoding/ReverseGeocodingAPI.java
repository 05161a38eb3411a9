/*
 * Thin wrapper that owns one ReverseGeoPinger, built from the given context, and forwards
 * reverse-geocoding calls to it with the same params and nullable callback.
 */
package com.fenrano.api.mapwebsdk.service.geocoding;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenrano.api.mapwebsdk.response.geocoding.ReverseGeoResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

public class ReverseGeocodingAPI {
    public final ReverseGeoPinger reverseGeoPinger;

    public ReverseGeocodingAPI(Context context) {
        this.reverseGeoPinger =new ReverseGeoPinger(context);
    }

    public void reverseGeocode(GeoParams params, @Nullable RpcRequestUtils.Callback<ReverseGeoResponse> callback) {
        // A null callback is allowed and is passed through unchanged.
        reverseGeoPinger.fireReverseGeo(params,callback);
    }
}
