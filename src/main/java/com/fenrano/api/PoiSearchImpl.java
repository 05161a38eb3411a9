/*
 * Runs keyword place searches over HTTP and turns the reply into a PoiResult for a registered
 * listener. search validates the options, copies them into a request parameter object and issues a
 * GET through HttpModel; on success the reply is converted, on failure an error result with code
 * -1 is built instead. Invalid options produce only a log line, with no listener call.
 */
package com.fenrano.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenrano.api.poibase.IHttpListener;
import com.fenrano.api.poisearch.IPoiSearch;
import com.fenrano.api.poisearch.PoiItem;
import com.fenrano.api.poisearch.PoiResult;
import com.fenrano.api.poisearch.PoiSearch;
import com.fenrano.api.poisearch.PoiSearchOptions;
import com.fenrano.api.poisearch.model.PoiSearchParam;
import com.fenrano.api.poisearch.model.PoiSearchResponse;

import java.io.IOException;
import java.util.ArrayList;

public class PoiSearchImpl implements IPoiSearch {
    public static final String TAG = "PoiSearchIml";
    /**
     * Built on the application context, not on the Context passed in.
     */
    public final HttpModel httpModel;
    /**
     * Read when each reply arrives, not when search is called, so a listener set or cleared
     * afterwards decides who hears the result; null drops it.
     */
    public PoiSearch.OnPoiSearchListener listener;

    public PoiSearchImpl(Context context) {
        this.httpModel = new HttpModel(context.getApplicationContext());
    }

    @Override
    public void search(PoiSearchOptions options) {

        // 参数检查
        if (!validateOptions(options)) {
            // Invalid input returns without calling the listener, so a caller waiting on
            // onPoiSearched receives nothing.
            return;
        }

        // 构建请求参数
        PoiSearchParam param = buildParam(options);

        // 发起网络请求
        httpModel.get("https://lbs.maps.example/api/v2/sdk/0110af43d4afc379?", param, new IHttpListener<PoiSearchResponse>() {
            @Override
            public void onSuccess(PoiSearchResponse response) {
                PoiResult result = convertResponse(response);
                if (listener != null) {
                    listener.onPoiSearched(result);
                }
            }

            @Override
            public void onFail(IOException e) {
                if (listener != null) {
                    // Transport and parse failures all use code -1, with the exception's text as
                    // the message.
                    listener.onPoiSearched(new PoiResult(-1, e.toString()));
                }
            }
        }, PoiSearchResponse.class);
    }

    /**
     * 设置poi监听
     *
     * @param listener
     */
    @Override
    public void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Only a null options object or an empty or null keyword is rejected; city and coordinates may
     * stay at their defaults.
     */
    private boolean validateOptions(PoiSearchOptions options) {
        if (options == null) {// 对象不能为空
            Log.e(TAG, new IllegalArgumentException("PoiSearchOptions is null!").toString());
            return false;
        }
        if (TextUtils.isEmpty(options.keyword)) {// keyword不能为空
            Log.e(TAG, new IllegalArgumentException("keyword is null!").toString());
            return false;
        }
        return true;
    }

    private PoiSearchParam buildParam(PoiSearchOptions options) {
        PoiSearchParam param = new PoiSearchParam();
        param.query = options.keyword;// 搜索关键字
        param.city = options.city;// 兴趣点所在城市
        param.selectLng = options.selectLng;// 被选中的兴趣点经度
        param.selectLat = options.selectLat;// 被选中的兴趣点纬度
        param.userLng = options.userLocLng;// 用户位置经度
        param.userLat = options.userLocLat;// 用户位置纬度
        return param;
    }

    private PoiResult convertResponse(PoiSearchResponse response) {
        // A non-zero errno gives the same -1 result and message as a null response.
        if (response == null || response.errno != 0) {
            return new PoiResult(-1, "response is null!");
        }

        // Code 0 means success even when the result list is null or empty, in which case
        // poiItemList is not assigned here.
        PoiResult poiResult = new PoiResult(0, "Success");

        ArrayList<PoiSearchResponse.PoiInfo> poiResultList = response.result;
        if (poiResultList != null && poiResultList.size() > 0) {
            poiResult.poiItemList = new ArrayList<>();
            for (PoiSearchResponse.PoiInfo poiInfo : response.result) {
                // Caps the output at 15 top-level items; e.g. a reply of 20 keeps the first 15,
                // then breaks out. Sub-POI lists are copied in full.
                if (poiResult.poiItemList.size() < 15) {
                    PoiItem poiItem = new PoiItem();
                    PoiSearchResponse.BaseInfo base_info = poiInfo.base_info;
                    // An entry without base_info still yields a PoiItem, with only its extend and
                    // sub-POI fields filled, if any.
                    if (base_info != null) {
                        poiItem.name = base_info.displayname;// 点名称
                        poiItem.address = base_info.address;// 点地址
                        poiItem.addressAll = base_info.addressAll;// 点地址
                        poiItem.lng = base_info.lng;// 点经度
                        poiItem.lat = base_info.lat;// 点纬度
                        poiItem.cityName = base_info.city_name;// 点所属城市
                    }
                    PoiSearchResponse.ExtendInfo extend_info = poiInfo.extend_info;
                    if (extend_info != null) {
                        poiItem.businessDistrict = extend_info.business_district;// 商圈信息，可能为空
                        poiItem.distance = extend_info.distance;// 距离，可能为空
                    }
                    ArrayList<PoiSearchResponse.SubPoiInfo> sub_poi_list = poiInfo.sub_poi_list;
                    // subPoiItemList is created only when the reply has at least one sub-POI;
                    // otherwise it is left unassigned.
                    if (sub_poi_list != null && sub_poi_list.size() > 0) {
                        poiItem.subPoiItemList = new ArrayList<>();
                        for (PoiSearchResponse.SubPoiInfo subPoiInfo : poiInfo.sub_poi_list) {
                            PoiItem subPoiItem = new PoiItem();
                            PoiSearchResponse.BaseInfo subBaseInfo = subPoiInfo.base_info;
                            if (subBaseInfo != null) {
                                subPoiItem.name = subBaseInfo.displayname;// 子点名称
                                subPoiItem.address = subBaseInfo.address;// 子点地址
                                subPoiItem.addressAll = subBaseInfo.addressAll;// 点地址
                                subPoiItem.lng = subBaseInfo.lng;// 子点经度
                                subPoiItem.lat = subBaseInfo.lat;// 子点纬度
                                subPoiItem.cityName = subBaseInfo.city_name;// 子点所属城市
                            }
                            // A sub-POI without base_info is still added, as an item with no
                            // fields set.
                            poiItem.subPoiItemList.add(subPoiItem);
                        }
                    }
                    poiResult.poiItemList.add(poiItem);
                } else {
                    break;
                }
            }
        }
        return poiResult;
    }
}
