/*
 * Sends a route request with event type 12 and hands the result to a SearchRouteCallback. It
 * retries up to ten times, with delays that grow with the retry count. execute records the start
 * time that onResult uses for its cost log. Each start and each retry is tracked under the same
 * session-trace tag that the final success or failure record uses. The callback hears onRetryFail
 * when retries run out with no routes, or when the error code is not retryable.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

/** 切换终点（重算）的路线请求 */
public class ChangeDestRouteRequester extends RouteRequester {

    /**
     * Stays -1 until execute returns; onResult logs the elapsed time measured from it.
     */
    public long startTimeMillis = -1;
    public NaviApi.SearchRouteCallback searchCallback;

    public ChangeDestRouteRequester(NaviContext ctx, NaviParams params, NaviApi.SearchRouteCallback callback) {
        super(ctx, params);
        naviParams.setEventType(12);
        searchCallback = callback;
    }

    @Override
    public void onStart() {
        HWLog.i("req", "ChangeDestRouteRequester" + " onStart");
        // onSearchCancel is sent to the callback at the start of every request, before tracking.
        searchCallback.onSearchCancel();
        NavigationGlobal.trackingEvents.trackRouteRequest("selfdriving", 12,
                getSessionId() + "-" + getTraceId());
    }

    @Override
    public void onRetry(int retryCount) {
        HWLog.i("req", "ChangeDestRouteRequester" + " onRetry = " + retryCount);
        NavigationGlobal.trackingEvents.trackRouteRequest("selfdriving", 12,
                getSessionId() + "-" + getTraceId());
    }

    @Override
    public void onResult(@NonNull RouteRequestResult result) {
        String name = "req";
        HWLog.i(name, "ChangeDestRouteRequester" + " onStop," + result.toString()
                + "  costTime =" + (HWSystem.currentTime() - startTimeMillis));

        SearchRouteResultWrapper.Builder builder = new SearchRouteResultWrapper.Builder()
                .setRoutes(result.routes)
                .setErrorCode(result.errorCode)
                .setRecommendInfo(result.recommendInfo);

        searchCallback.onFinishToSearch(builder.build());

        // The first branch needs exhausted retries and an empty or null route list; the second
        // fires for any non-retryable code, even when routes came back. For example, code 30007
        // after one retry with routes still triggers onRetryFail.
        if ((retryCount >= getMaxRetryCount()) &&
                (result.routes == null
                || result.routes.size() == 0)) {
            searchCallback.onRetryFail();
        } else if (!isRetryable(Integer.parseInt(result.errorCode))) {
            searchCallback.onRetryFail();
        }
        String tag = getSessionId() + "-" + getTraceId();
        // Non-empty routes count as success; an empty result is tracked as a failure unless its
        // code is the string "90000".
        if (result.routes != null && result.routes.size() > 0) {
            NavigationGlobal.trackingEvents.trackRouteSuccess(result.errorCode,
                    "selfdriving", 12, tag);
        } else {
            String errorCode = String.valueOf(90000);
            if (!errorCode.equals(result.errorCode)) {
                NavigationGlobal.trackingEvents.trackRouteFailed(
                        "selfdriving", result.errorCode, 12, tag);
            }
        }
    }

    @Override
    public void execute() {
        super.execute();
        // Set after super.execute() returns, so the cost logged in onResult is measured from this
        // point.
        startTimeMillis = HWSystem.currentTime();
    }

    @Override
    public boolean isRetryable(int errorCode) {
        // The eight listed codes and 40000 are never retried and 40001 always is. Codes 20000 to
        // 29999 are not retried, and every other code is. For example, 30008 and 10000 both return
        // true.
        if (errorCode == 30007
                || errorCode == 30009
                || errorCode == 30014
                || errorCode == 30030
                || errorCode == 30040
                || errorCode == 31005
                || errorCode == 30011
                || errorCode == 30012) {
            return false;
        }

        switch (errorCode) {
            case 40000: {
                return false;
            }

            case 40001: {
                return true;
            }

        }

        if (errorCode >= 20000
                && errorCode < 30000) {
            return false;
        }

        return true;
    }

    @Override
    public int getMaxRetryCount() {
        return 10;
    }

    @Override
    public long getRetryDelay(int retryCount) {
        // The delay steps with the retry count: 0–1 wait 5000 ms, 2–6 wait 10000 ms, 7–11 wait
        // 15000 ms, rising to 300000 ms from 27 on. For example, retry 3 waits 10000 ms.
        if (retryCount < 2) {
            return 5000L;
        } else if (retryCount < 7) {
            return 10000L;
        } else if (retryCount < 12) {
            return 15000L;
        } else if (retryCount < 17) {
            return 30000L;
        } else if (retryCount < 22) {
            return 60000L;
        } else if (retryCount < 27) {
            return 120000L;
        } else {
            return 300000L;
        }
    }
}
