/*
 * Public entry point for POI search: the constructor creates a PoiSearchImpl, and searchAsync and
 * setOnPoiSearchListener both forward to it. Results come back through the OnPoiSearchListener
 * given to setOnPoiSearchListener.
 */
package com.fenrano.api.poisearch;

import android.content.Context;

import com.fenrano.api.PoiSearchImpl;

/**
 * poi搜索类
 */
public class PoiSearch {

    public final IPoiSearch searchImpl;

    /**
     * 搜索监听回调
     */
    public interface OnPoiSearchListener {
        /**
         * 搜索poi的结果回调
         *
         * @param result 结果信息
         */
        void onPoiSearched(PoiResult result);
    }

    /**
     * poi搜索构造函数
     *
     * @param context 上下文
     */
    public PoiSearch(Context context) {
        // Passes the application context rather than the one given, so an Activity handed in is
        // not what the implementation receives.
        searchImpl = new PoiSearchImpl(context.getApplicationContext());
    }

    /**
     * 异步发起搜索
     *
     * @param searchOptions poi搜索参数
     */
    public void searchAsync(PoiSearchOptions searchOptions) {
        searchImpl.search(searchOptions);
    }

    /**
     * 注册搜索回调
     *
     * @param onPoiSearchListener 回调
     */
    public void setOnPoiSearchListener(OnPoiSearchListener onPoiSearchListener) {
        searchImpl.setOnPoiSearchListener(onPoiSearchListener);
    }

    /**
     * POI搜索SDK版本号。
     */
    public String getVersion() {
        // Fixed SDK version string, returned without consulting the search implementation.
        return "1.2.2.24";
    }
}
