/*
 * Reports each traffic-event icon at most once for as long as its id set lives. onSetTrafficEvent
 * filters the incoming list against the ids already seen, records the new ones, and sends one
 * "map_report_icon_dp" event with comma-joined ids and type codes. onDestroy clears the set; a
 * later call creates a fresh one, so the same ids are reported again.
 */
package com.didi.nav.sdk.common.utils;

import com.didi.nav.sdk.common.NavigationGlobalInfo;
import com.fenrano.api.ww;

import java.util.HashSet;
import java.util.List;

public class TrackTrafficIconHolder {
    public HashSet<Long> mEventIdSet = new HashSet<Long>();

    public void onDestroy() {
        if (mEventIdSet != null) {
            mEventIdSet.clear();
            mEventIdSet = null;
        }
    }

    /**
     * Example: if the set holds 5 and the list has ids 5, 7 and 9, only 7 and 9 are added, and
     * event_id becomes "7,9". navi_status is 3 while navigating and 4 otherwise.
     */
    public void onSetTrafficEvent(List<ww> list, String orderId, String tripId, boolean isNavi, int pageStatus) {
        if (mEventIdSet == null) {
            mEventIdSet = new HashSet<>();
        }
        boolean mHasReporter = false;
        StringBuilder mIdBuilder = new StringBuilder();
        StringBuilder mTypeBuilder = new StringBuilder();
        for (ww eventInfo : list) {
            if (!mEventIdSet.contains(eventInfo.getId())) {
                mEventIdSet.add(eventInfo.getId());
                mIdBuilder.append(eventInfo.getId()).append(",");
                mTypeBuilder.append(NavigationOmegaReport.getOmageTypeStatus(eventInfo.getType())).append(",");
                mHasReporter = true;
            }
        }

        if (mHasReporter) {
            // Removes the trailing comma. This runs only when at least one id was appended, so
            // neither builder is empty here.
            mIdBuilder.deleteCharAt(mIdBuilder.length() - 1);
            mTypeBuilder.deleteCharAt(mTypeBuilder.length() - 1);
            MapNavOmega.add("map_report_icon_dp")
                    .add("page_status", pageStatus)
                    .add("navi_status", isNavi ? 3 : 4)
                    .add("type_status", mTypeBuilder.toString())
                    .add("event_id", mIdBuilder.toString())
                    .add("trip_id", tripId)
                    .add("user_id", NavigationGlobalInfo.getInstance().getUserId())
                    .add("navigation_type", NavigationGlobalInfo.getInstance().getNavigationType())
                    .add("order_id", orderId)
                    .report();
        }
        // Logs on every call, including when no new id was found.
        MR2Log.i("onSetTrafficEvent", "map_report_icon_dp:" + mHasReporter + ", ids:" + mIdBuilder);
    }
}
