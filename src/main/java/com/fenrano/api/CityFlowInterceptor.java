/*
 * Adds the current city id and flowtag from the SDK's state provider to each outgoing OkHttp
 * request as headers. Any header of the same name is replaced. When there is no provider or no
 * state, the request passes through unchanged.
 */
package com.fenrano.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * City标识和FlowTag标识都添加在Http头中
 * @see MapSdk.StateProvider#getAppState()
 */
public class CityFlowInterceptor implements Interceptor {
    public static final String HEADER_CITY_ID = "CityId";
    public static final String HEADER_FLOWTAG = "Flowtag";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        MapSdk.StateProvider provider = MapSdk.getInstance().getStateProvider();

        if (provider != null) {
            Request.Builder b = request.newBuilder();
            MapSdk.AppState appState = provider.getAppState();
            if (appState != null) {
                // 先移除已有的同名头，再写入当前值
                if (appState.hasCityId()) {
                    // Removing first keeps a single value, because addHeader alone would append a
                    // second CityId if the caller had already set one.
                    b.removeHeader(HEADER_CITY_ID);
                    // A city id of 1 is sent as "1". The value -1 means unset and is never sent.
                    b.addHeader(HEADER_CITY_ID, String.valueOf(appState.getCityId()));
                }
                if (appState.hasFlowtag()) {
                    b.removeHeader(HEADER_FLOWTAG);
                    b.addHeader(HEADER_FLOWTAG, String.valueOf(appState.getFlowtag()));
                }
                request = b.build();
                return chain.proceed(request);
            }
        }

        return chain.proceed(request);
    }
}
