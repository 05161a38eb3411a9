/*
 * Keyword search entry point: one PlaceTextSearcher is built from the context at construction, and
 * each call hands its SearchParams and callback straight to that searcher, returning nothing
 * itself.
 */
package com.fenrano.api.mapwebsdk.service.searchpoi;

import android.content.Context;

import com.fenrano.api.PlaceTextSearcher;
import com.fenrano.api.mapwebsdk.response.search.PlaceTextSearchResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

/**
 * MapWeb 关键词搜索服务 - 使用pinger进行网络请求
 */
public class KeywordSearchAPI {

    public final PlaceTextSearcher pinger;

    public KeywordSearchAPI(Context context) {

        this.pinger = new PlaceTextSearcher(context);
    }

    public void searchForPlaceText(SearchParams searchParams, RpcRequestUtils.Callback<PlaceTextSearchResponse> callback){
        pinger.search(searchParams, callback);
    }



}
