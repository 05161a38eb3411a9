/*
 * Input-tip searches go through one PlaceInputtipsPinger, created from the given context, which
 * forwards each request and its callback, so results and errors reach the callback and nothing is
 * returned.
 */
package com.fenrano.api.mapwebsdk.service.searchpoi;

import android.content.Context;

import com.fenrano.api.mapwebsdk.response.search.PlaceTextSearchResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

public class InputTipsAPI {

    public PlaceInputtipsPinger placeInputtipsPinger;

    public InputTipsAPI(Context context) {
        placeInputtipsPinger = new PlaceInputtipsPinger(context);
    }

    public void searchForPlaceInputtips(SearchParams searchParams, RpcRequestUtils.Callback<PlaceTextSearchResponse> callback) {
        placeInputtipsPinger.fireInputtipsSearch(searchParams,callback);
    }

}
