/*
 * Logs timing summaries for network transactions whose URL contains one of a fixed set of route
 * path markers. logTransaction asks buildTransactionSummary for a one-line summary and passes any
 * non-empty result to log, which writes it at info level under the "HTTPNetWork" tag. A
 * non-matching URL or any exception while reading the transaction yields an empty summary, so
 * nothing is logged for it.
 */
package com.fenrano.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.CollectionsUtils;

import java.util.ArrayList;
import java.util.Collection;

public class HttpTimingLogger {
    @NonNull
    public static final ArrayList<String> ROUTE_PATH_MARKERS = new ArrayList<String>() {
        {
            add("/orderroute/");
            add("/didiroute/");
            add("/selfdriving");
        }
    };

    public static boolean matchesRoutePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String marker : ROUTE_PATH_MARKERS) {
            if (url.contains(marker)) {
                return true;
            }
        }
        return false;
    }

    public static void logTransaction(NetTransaction transaction) {
        if (transaction == null) {
            return;
        }
        try {
            String summary = buildTransactionSummary(transaction);
            if (!TextUtils.isEmpty(summary)) {
                log(summary);
            }
        } catch (Exception e) {
            // Exceptions thrown by log are printed rather than passed to the caller.
            e.printStackTrace();
        }
    }

    public static String buildTransactionSummary(NetTransaction transaction) {
        if (transaction == null) {
            return "";
        }
        try {
            // The URL is read before the route check because the check needs it; a failing getter
            // here is caught below and returns "".
            String url = transaction.getRequest().getUrl().toString();
            int retryCount = transaction.getRetryCount();
            long costTime = transaction.getCostTime();
            long waitTime = transaction.getWaitTime();
            long transactionTime = transaction.getTransTime();
            int state = transaction.getState();
            // Only route-related requests are summarized.
            if (!matchesRoutePath(url)) {
                return "";
            }
            String detail = "";
            Collection<NetTimingSegment> segments = transaction.getSegments();
            // With no segments, detail stays empty and the summary ends with "detail:".
            if (!CollectionsUtils.isEmpty(segments)) {
                for (NetTimingSegment segment : segments) {
                    // Each segment appends its overall, DNS, connect, handshake, request and
                    // receive durations, each followed by its start and end times, all onto one
                    // line.
                    detail += " cost:" + segment.getCost() +
                            "st:" + segment.getStartTime() + " et:" + segment.getEndTime() +
                            " dnsTime:" + segment.getDnsTime() + " st:" + segment.getDnsStartTime() + " et:" + segment.getDnsEndTime() +
                            " connectTime:" + segment.getConnectTime() + " st:" + segment.getConnectStartTime() + " et:" + segment.getConnectEndTime() +
                            " HandShake:" + segment.getHandshakeTime() + " st:" + segment.getHandshakeStartTime() + " et:" + segment.getHandshakeEndTime() +
                            " requestTime: " + segment.getRequestTime() + " st:" + segment.getRequestStartTime() + " et:" + segment.getRequestEndTime() +
                            " receiveTime:" + segment.getReceiveTime() + " st:" + segment.getReceiveStartTime() + " et:" + segment.getReceiveEndTime();
                }
            }
            return "url:" + url
                    + " cost:" + costTime
                    + " transTime:" + transactionTime
                    + " waitTime:" + waitTime
                    + " state:" + state
                    + " retry:" + retryCount
                    + " detail:" + detail;
        } catch (Exception e) {
            return "";
        }
    }

    public static void log(String logString) {
        HWLog.i("HTTPNetWork", logString);
    }
}
