/*
 * Performs reverse geocoding over HTTP: reverseGeocode checks the options, copies longitude and
 * latitude into a request parameter and issues an asynchronous GET, then turns the reply into a
 * RegeocodeResult for the registered listener. Network failures and bad replies both reach the
 * listener with code -1, while null options produce only a log line and no callback. The listener
 * is read when each reply arrives, so setting it after a call still receives that call's result.
 */
package com.fenrano.api;

import android.content.Context;
import android.util.Log;

import com.fenrano.api.geocoder.GeocodeOptions;
import com.fenrano.api.geocoder.GeocodeSearch;
import com.fenrano.api.geocoder.IGeocodeSearch;
import com.fenrano.api.geocoder.PoiItem;
import com.fenrano.api.geocoder.RegeocodeResult;
import com.fenrano.api.geocoder.model.RegeocodeParam;
import com.fenrano.api.geocoder.model.RegeocodeResponse;
import com.fenrano.api.poibase.IHttpListener;

import java.io.IOException;
import java.util.ArrayList;

public class GeocodeSearchImpl implements IGeocodeSearch {

    public static final String TAG = "GeocodeSearchIml";
    public final HttpModel httpClient;
    /**
     * May be null, in which case results are dropped without error.
     */
    public GeocodeSearch.OnGeocodeSearchListener listener;

    public GeocodeSearchImpl(Context context) {
        this.httpClient = new HttpModel(context);
    }

    @Override
    public void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void reverseGeocode(GeocodeOptions options) {
        // A null options object stops here after logging, and the listener is never called.
        if (!isValidOptions(options)) return;

        RegeocodeParam param = buildParam(options);

        final String Regeocode_Url = "https://lbs.mapservice.example/api/v2/sdk/aa8d414f590a191f?";
        httpClient.get(Regeocode_Url, param, new IHttpListener<RegeocodeResponse>() {
            @Override
            public void onFail(IOException e) {
                if (listener != null) {
                    // The failure message is the exception's toString, which is its class name
                    // followed by its message.
                    listener.onRegeocodeSearched(new RegeocodeResult(-1, e.toString()));
                }
            }

            @Override
            public void onSuccess(RegeocodeResponse response) {
                RegeocodeResult result = parseResponse(response);
                if (listener != null) {
                    listener.onRegeocodeSearched(result);
                }
            }
        }, RegeocodeResponse.class);
    }

    private RegeocodeParam buildParam(GeocodeOptions options) {
        RegeocodeParam param = new RegeocodeParam();
        param.selectLng = options.selectLng;
        param.selectLat = options.selectLat;
        return param;
    }

    private boolean isValidOptions(GeocodeOptions options) {
        if (options == null) {
            String nullError = new IllegalArgumentException("PoiSearchOptions is null!").toString();
            Log.e(TAG, nullError);
            return false;
        }
        return true;
    }

    /**
     * 将RegeocodeResponse转换为RegeocodeResult
     */
    private RegeocodeResult parseResponse(RegeocodeResponse response) {
        // A non-zero errno is reported with the same "response is null!" text as a missing
        // response.
        if (response == null || response.errno != 0) {
            return new RegeocodeResult(-1, "response is null!");
        }
        RegeocodeResult result = new RegeocodeResult(0, "Success");
        // The list is created before the results are checked, so a reply with no entries still
        // yields code 0 and an empty list.
        result.poiItemList = new java.util.ArrayList<>();
        ArrayList<RegeocodeResponse.PoiInfo> list = response.rgeo_result;
        if (list != null && list.size() > 0) {
            // Only the first result is converted, and any further entries are ignored.
            RegeocodeResponse.PoiInfo info = response.rgeo_result.get(0);
            PoiItem item = new PoiItem();
            final RegeocodeResponse.BaseInfo baseInfo = info.base_info;
            // Missing base or extend info leaves those item fields at their defaults, but the item
            // is still added to the list.
            if (baseInfo != null) {
                item.name = baseInfo.displayname;
                item.address = baseInfo.address;
                item.addressAll = baseInfo.addressAll;
                item.lng = baseInfo.lng;
                item.lat = baseInfo.lat;
                item.city = baseInfo.city;
                item.city_code = baseInfo.city_code;
                item.county = baseInfo.county;
                item.county_id = baseInfo.countyId;
            }
            final RegeocodeResponse.ExtendInfo extendInfo = info.extend_info;
            if (extendInfo != null) {
                item.businessDistrict = extendInfo.business_district;
                item.distance = extendInfo.distance;
            }
            result.poiItemList.add(item);
        }
        return result;
    }
}
