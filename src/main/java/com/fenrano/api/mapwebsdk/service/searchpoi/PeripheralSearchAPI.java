/*
 * Nearby-place search entry point: the constructor creates one PlaceAroundPinger holding an
 * authenticated HTTP client, and each call forwards its parameters and callback to it unchanged.
 */
package com.fenrano.api.mapwebsdk.service.searchpoi;

import android.content.Context;

import com.fenrano.api.mapwebsdk.response.search.PlaceTextSearchResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

public class PeripheralSearchAPI {

    public PlaceAroundPinger placeAroundPinger;

    public PeripheralSearchAPI(Context context) {
        placeAroundPinger = new PlaceAroundPinger(context);
    }

    public void searchForPlaceAround(SearchParams searchParams, RpcRequestUtils.Callback<PlaceTextSearchResponse> callback) {
        placeAroundPinger.fireAroundSearch(searchParams, callback);
    }

}
