/*
 * Sends a route request with event type 0 and hands the result to a SearchRouteCallback, retrying
 * up to ten times with delays that grow with the retry count. The constructor may turn on the pack
 * strategy for sources that SourceCodes marks as special. execute records the start time that
 * onResult uses for its cost log. Each start and each retry is tracked under the same
 * session-trace tag used for the final success or failure record.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

/** 首次发起的路线请求 */
public class FirstRouteRequester extends RouteRequester {

    public static final String SCENE_NAME = "selfdriving";

    /**
     * Stays -1 until execute returns; onResult logs the elapsed time measured from it.
     */
    public long startTimeMillis = -1;
    public NaviApi.SearchRouteCallback searchCallback;

    public FirstRouteRequester(NaviContext ctx, NaviParams params, NaviApi.SearchRouteCallback callback) {
        super(ctx, params);
        naviParams.setEventType(0);
        searchCallback = callback;
        //仅对特殊渠道开启打包策略,其他渠道保持不变
        boolean isSpecialSource = SourceCodes.isSpecialSource(ctx.getSource());
        // Pack strategy 1 is set only when the params still hold 0, NaviApolloConfig allows it and
        // the source is special; a value already set is kept.
        if (naviParams.getNgPackStrategy() == 0 && NaviApolloConfig.isNgPackStrategy() && isSpecialSource){
            naviParams.setNgPackStrategy(1);
        }
    }

    @Override
    public void onStart() {
        // The hash code here and in onResult's log lets the start and stop lines of one requester
        // be matched.
        HWLog.i("req", "FirstRouteRequester" + " onStart " + this.hashCode());
        searchCallback.onSearchCancel();
        NavigationGlobal.trackingEvents.trackRouteRequest(SCENE_NAME, 0,
                getSessionId() + "-" + getTraceId());
    }

    @Override
    public void onRetry(int retryCount) {
        HWLog.i("req", "FirstRouteRequester" + " onRetry = " + retryCount);
        NavigationGlobal.trackingEvents.trackRouteRequest(SCENE_NAME, 0,
                getSessionId() + "-" + getTraceId());
    }

    @Override
    public void onResult(@NonNull RouteRequestResult result) {
        String name = "req";
        HWLog.i(name, "FirstRouteRequester" + " onStop," + result.toString()
                + "  costTime =" + (HWSystem.currentTime() - startTimeMillis) + " ,hash = " + this.hashCode());

        SearchRouteResultWrapper.Builder builder = new SearchRouteResultWrapper.Builder()
                .setRoutes(result.routes)
                .setErrorCode(result.errorCode)
                .setRecommendInfo(result.recommendInfo);

        searchCallback.onFinishToSearch(builder.build());

        // onRetryFail fires only when retries are exhausted and no routes came back. Unlike
        // ChangeDestRouteRequester, a non-retryable error code alone does not trigger it.
        if ((retryCount >= getMaxRetryCount()) &&
                (result.routes == null
                        || result.routes.size() == 0)) {
            searchCallback.onRetryFail();
        }

        String tag = getSessionId() + "-" + getTraceId();
        // Non-empty routes count as success; an empty result is tracked as a failure unless its
        // code is the string "90000".
        if (result.routes != null && result.routes.size() > 0) {
            NavigationGlobal.trackingEvents.trackRouteSuccess(result.errorCode,
                    SCENE_NAME, 0, tag);
        } else {
            String errorCode = String.valueOf(90000);
            if (!errorCode.equals(result.errorCode)) {
                NavigationGlobal.trackingEvents.trackRouteFailed(
                        SCENE_NAME, result.errorCode, 0, tag);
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
