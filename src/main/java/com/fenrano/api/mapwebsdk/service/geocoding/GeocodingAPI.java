/*
 * Thin wrapper that owns one GeoPinger and forwards forward-geocoding calls to it with the same
 * params and nullable callback.
 */
package com.fenrano.api.mapwebsdk.service.geocoding;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenrano.api.mapwebsdk.response.geocoding.ForwardGeoResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

public class GeocodingAPI {
    public final GeoPinger geoPinger;

    public GeocodingAPI(Context context) {
        // Creating this also creates the GeoPinger's own HTTP client.
        this.geoPinger = new GeoPinger(context);
    }

    public void forwardGeocode(GeoParams params, @Nullable RpcRequestUtils.Callback<ForwardGeoResponse> callback) {
        geoPinger.fireForwardGeo(params,callback);
    }
}
