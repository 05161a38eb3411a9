/*
 * Requests a route with event type 8 and reports it to a SearchOffRouteCallback, and also to the
 * base class's listener when one exists. onStart arms a 5000 ms timeout. onResult cancels that
 * timeout, sends the listener one outcome chosen by the error code, then passes the routes to
 * onFinishParallelRoad and records tracking. The timeout runnable and onResult share errorRetries
 * and timedOut. Once the timeout has fired, later results no longer reach the listener or the
 * callback, though they are still tracked. No retries are allowed.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.navi.outer.navigation.NavigationStateWrapper;

/**
 * 高架路线请求
 */
public class ElevatedRouteRequester extends RouteRequester {

    public NaviApi.SearchOffRouteCallback parallelRoadCallback;

    /**
     * Counts results handed to the listener; once it reaches 1, later results skip the listener.
     */
    public int errorRetries = 0;

    /**
     * Set by the timeout runnable only after its own onResult call, so that call still reaches the
     * listener and callback while later ones do not.
     */
    public boolean timedOut = false;

    public ElevatedRouteRequester(NaviContext ctx, NaviParams params, 
            NaviApi.SearchOffRouteCallback callback) {
        super(ctx, params);
        naviParams.setEventType(8);
        parallelRoadCallback = callback;
    }

    @Override
    public void onStart() {
        HWLog.i("req", "ElevatedRouteRequester" + " onStart");

        // The timeout is armed only when a listener exists; without one, a slow request never ends
        // with 90004.
        if (super.hasListener()) {
            handler.postDelayed(
                    timeoutRunnable, getTimeoutMillis());
            listener.onRequestStart(
                    buildNavigationState());
        }
        // Progress 0 is reported to the callback on every start, whether or not a listener exists.
        parallelRoadCallback.onSearchProgress(0);
        NavigationGlobal.trackingEvents.trackRouteRequest("selfdriving", 8,
                getSessionId() + "-" + getTraceId());
    }

    @Override
    public void onRetry(int retryCount) {
        HWLog.i("req", "ElevatedRouteRequester" + " onRetry");
        NavigationGlobal.trackingEvents.trackRouteRequest("selfdriving", 8,
                getSessionId() + "-" + getTraceId());
    }

    @Override
    public void onResult(@NonNull RouteRequestResult result) {
        HWLog.i("req", "ElevatedRouteRequester" + " onStop, errorCode = " + result.errorCode);
        
        if (hasListener()) {
            handler.removeCallbacks(timeoutRunnable);

            if (!timedOut && (errorRetries <= 0)) {
                ++errorRetries;
                int errorCode = StringUtil.parseInt(result.errorCode, 0);
                NavigationStateWrapper wrapper =
                        buildNavigationState();
                wrapper.setErrorCode(errorCode);
                // The state for onRequestFailed carries the parsed code. The 90004 branch sends a
                // fresh state without it, and any other code sends the routes through
                // onRequestFinish.
                if (90000 == errorCode) {
                    listener.onRequestFailed(
                            wrapper);
                } else if (90004 == errorCode) {
                    listener.onRequestTimeout(
                            buildNavigationState());
                } else {
                    wrapper.setRoutes(result.routes);
                    listener.onRequestFinish(
                            wrapper);
                }
            }
        }

        // Skipped after a timeout, because the timeout's own synthetic result has already reached
        // the callback.
        if (!timedOut) {
            parallelRoadCallback.onFinishParallelRoad(result.routes, result.errorCode);
        }
        
        String tag = getSessionId() + "-" + getTraceId();
        // Tracking runs even after a timeout: non-empty routes count as success, and an empty
        // result is a failure unless its code is the string "90000".
        if (result.routes != null && result.routes.size() > 0) {
            NavigationGlobal.trackingEvents.trackRouteSuccess(result.errorCode,
                    "selfdriving", 8, tag);
        } else {
            String errorCode = String.valueOf(90000);
            if (!errorCode.equals(result.errorCode)) {
                NavigationGlobal.trackingEvents.trackRouteFailed(
                        "selfdriving", result.errorCode, 8, tag);
            }
        }
    }

    /** 超时后以 90004 结束请求，并忽略之后到达的结果 */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the handler. It feeds a result with no routes and code 90004 through
            // onResult, then sets timedOut to block later results.
            onResult(new RouteRequestResult(null, String.valueOf(90004), ""));
            timedOut = true;
        }
    };

    private NavigationStateWrapper buildNavigationState() {
        NavigationStateWrapper navigationState =
                new NavigationStateWrapper();
        // The state's type is taken from the inherited priority field.
        navigationState.setType(priority);
        return navigationState;
    }

    private int getTimeoutMillis() {
        return 5000;
    }

    @Override
    public boolean isRetryable(int errorCode) {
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

        // After the switch, every code from 10000 upward returns false, so only unlisted codes
        // below 10000, such as 500 or -1, return true.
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
        // Zero retries are allowed for this request type.
        return 0;
    }
}
