/*
 * Gives callers one object for both geocoding directions. Its constructor builds a GeocodingAPI
 * and a ReverseGeocodingAPI from the same context, and each method hands its GeoParams and
 * callback straight to one of them.
 */
package com.fenrano.api.mapwebsdk.service;

import android.content.Context;

import com.fenrano.api.mapwebsdk.response.geocoding.ForwardGeoResponse;
import com.fenrano.api.mapwebsdk.response.geocoding.ReverseGeoResponse;
import com.fenrano.api.mapwebsdk.service.geocoding.GeoParams;
import com.fenrano.api.mapwebsdk.service.geocoding.GeocodingAPI;
import com.fenrano.api.mapwebsdk.service.geocoding.ReverseGeocodingAPI;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

public class GeocodingService {
    public final ReverseGeocodingAPI reverseGeocodingAPI;
    public final GeocodingAPI geocodingAPI;

    public GeocodingService(Context context) {
        this.reverseGeocodingAPI = new ReverseGeocodingAPI(context);
        this.geocodingAPI = new GeocodingAPI(context);
    }

    /**
     * params needs address and city set; otherwise the callback receives an
     * IllegalArgumentException and no request is sent.
     */
    public void forwardGeocodeAPI(GeoParams params,RpcRequestUtils.Callback<ForwardGeoResponse> callback) {
        geocodingAPI.forwardGeocode(params,callback);
    }

    public void reverseGeocodeAPI(GeoParams params, RpcRequestUtils.Callback<ReverseGeoResponse> callback) {
        reverseGeocodingAPI.reverseGeocode(params,callback);
    }
}
