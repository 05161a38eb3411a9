package com.fenrano.api.mapwebsdk.service;

import android.content.Context;

import com.fenrano.api.mapwebsdk.response.search.PlaceTextSearchResponse;
import com.fenrano.api.mapwebsdk.service.searchpoi.InputTipsAPI;
import com.fenrano.api.mapwebsdk.service.searchpoi.KeywordSearchAPI;
import com.fenrano.api.mapwebsdk.service.searchpoi.PeripheralSearchAPI;
import com.fenrano.api.mapwebsdk.service.searchpoi.SearchParams;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

/**
 * POI 搜索服务
 * <p>
 * 功能性描述：
 * <p>
 * 1. 封装关键字搜索、周边搜索、输入提示三类 POI 搜索功能，提供统一的服务接口
 * 2. 自动创建并管理内部 API 实例
 */
public class SearchForPOIServices {

    /**
     * 关键字搜索 API 实例
     */
    public KeywordSearchAPI keywordSearchAPI;
    /**
     * 周边搜索 API 实例
     */
    public PeripheralSearchAPI peripheralSearchAPI;
    /**
     * 输入提示 API 实例
     */
    public InputTipsAPI inputTipsAPI;

    /**
     * 构造 POI 搜索服务并创建内部 API 实例
     * <p>
     * 初始化 POI 搜索服务，创建关键字搜索、周边搜索和输入提示 API 实例。
     * </p>
     *
     * @param context 上下文
     */
    public SearchForPOIServices(Context context) {
        // All three API objects are built up front. The fields are public and not final, so
        // callers can replace them after construction.
        keywordSearchAPI = new KeywordSearchAPI(context);
        this.peripheralSearchAPI = new PeripheralSearchAPI(context);
        this.inputTipsAPI = new InputTipsAPI(context);
    }


    /**
     * 输入提示
     * <p>
     * 获取输入提示结果。
     * </p>
     *
     * @param params   POI 搜索参数
     * @param callback 请求回调
     */
    public void inputTipsAPI(SearchParams params, RpcRequestUtils.Callback<PlaceTextSearchResponse> callback) {
        // Here inputTipsAPI refers to the field, not to this method, because Java keeps fields and
        // methods in separate namespaces. The same holds for peripheralSearchAPI below.
        inputTipsAPI.searchForPlaceInputtips(params, callback);
    }

    /**
     * 关键字搜索
     * <p>
     * 搜索匹配的 POI（兴趣点）数据。
     * </p>
     *
     * @param params   POI 搜索参数
     * @param callback 请求回调
     */
    public void keywordSearchApi(SearchParams params, RpcRequestUtils.Callback<PlaceTextSearchResponse> callback) {
        // All three searches take SearchParams and deliver PlaceTextSearchResponse.
        keywordSearchAPI.searchForPlaceText(params, callback);
    }

    /**
     * 周边搜索
     * <p>
     * 搜索周边的 POI（兴趣点）数据。
     * </p>
     *
     * @param params   POI 搜索参数
     * @param callback 请求回调
     */
    public void peripheralSearchAPI(SearchParams params, RpcRequestUtils.Callback<PlaceTextSearchResponse> callback) {
        peripheralSearchAPI.searchForPlaceAround(params, callback);
    }


}
