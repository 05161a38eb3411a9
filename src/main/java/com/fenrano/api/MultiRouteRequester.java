/*
 * Requests routes with event type 5 and passes each result to a SearchRouteCallback. Only the
 * routes and the error code are passed on. It never retries and, unlike the other route requesters
 * here, records no tracking events.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

/** 多线路路线请求 */
public class MultiRouteRequester extends RouteRequester {

    public NaviApi.SearchRouteCallback callback;

    public MultiRouteRequester(NaviContext ctx, NaviParams params, NaviApi.SearchRouteCallback callback) {
        super(ctx, params);
        naviParams.setEventType(5);
        this.callback = callback;
    }

    @Override
    public void onStart() {
        HWLog.i("req", "MultiRouteRequester" + " onStart");
        // onSearchCancel is sent to the callback at the start of each request.
        callback.onSearchCancel();
    }

    @Override
    public void onRetry(int retryCount) {
        HWLog.i("req", "MultiRouteRequester" + " onRetry");
    }

    @Override
    public void onResult(@NonNull RouteRequestResult result) {
        HWLog.i("req", "MultiRouteRequester" + " onStop, errorCode = " + result.errorCode);
        // Recommend info from the result is not copied into the wrapper, so only the routes and
        // the error code reach the callback.
        SearchRouteResultWrapper.Builder builder = new SearchRouteResultWrapper.Builder()
                .setRoutes(result.routes)
                .setErrorCode(result.errorCode);
        callback.onFinishToSearch(builder.build());
    }

    @Override
    public boolean isRetryable(int errorCode) {
        // Listed codes such as 10000 or 40001 return true. Other codes from 10000 up return false,
        // so an unlisted code returns true only below 10000, such as 500.
        switch (errorCode) {
            case 10000:
            case 10001:
            case 10003:
            case 20001:
            case 20002:
            case 20004:
            case 20005:
            case 20009:
            case 20010:
            case 20022:
            case 30000:
            case 30008:
            case 40001: {
                return true;
            }
            case 30007:
            case 30009:
            case 30011:
            case 30012:
            case 30014:
            case 30030:
            case 30040:
            case 31005:
            case 40000: {
                return false;
            }
        }

        if ((errorCode >= 10000
                && errorCode <= 29999)) {
            return false;
        } else if ((errorCode >= 30000)) {
            return false;
        }

        return true;
    }

    @Override
    public int getMaxRetryCount() {
        // No retries are allowed for this request.
        return 0;
    }
}
