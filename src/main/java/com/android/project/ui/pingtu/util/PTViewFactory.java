/*
 * Creates the header view for a theme tag and records that tag on the view. getPTBaseHeadView
 * picks the view class by comparing the tag against the PTTagUtil constants, and getPTHeadView
 * then writes the tag into the view's ptTag field. Both Currency tags share one view class, so the
 * stored tag is the only thing that tells those two views apart.
 */
package com.android.project.ui.pingtu.util;

import android.content.Context;

import com.android.project.ui.pingtu.view.PTBaseHeadView;
import com.android.project.ui.pingtu.view.PTBriefingHead;
import com.android.project.ui.pingtu.view.PTCartoonHead;
import com.android.project.ui.pingtu.view.PTCleaningHead;
import com.android.project.ui.pingtu.view.PTConstructionHead;
import com.android.project.ui.pingtu.view.PTCurrencyHead;
import com.android.project.ui.pingtu.view.PTDiseaseHead;
import com.android.project.ui.pingtu.view.PTHygieneHead;
import com.android.project.ui.pingtu.view.PTRedHeadHead;
import com.android.project.ui.pingtu.view.PTSecurityStaffHead;
import com.android.project.ui.pingtu.view.PTSupervisorHead;

public class PTViewFactory {

    /**
     * Stores the tag exactly as it was passed, even when it fell through to the fallback view. A
     * null tag gives a red-head view whose ptTag is null.
     */
    public static PTBaseHeadView getPTHeadView(Context context, String tag) {
        PTBaseHeadView ptBaseHeadView = getPTBaseHeadView(context, tag);
        ptBaseHeadView.ptTag = tag;
        return ptBaseHeadView;
    }

    /**
     * Returns a new view on every call and never returns null. The checks use
     * constant.equals(tag), so a null tag does not throw.
     */
    public static PTBaseHeadView getPTBaseHeadView(Context context, String tag) {
        if (PTTagUtil.Red_head.equals(tag)) {
            return new PTRedHeadHead(context);
        } else if (PTTagUtil.Security_staff.equals(tag)) {
            return new PTSecurityStaffHead(context);
        } else if (PTTagUtil.Briefing.equals(tag)) {
            return new PTBriefingHead(context);
        } else if (PTTagUtil.Cleaning.equals(tag)) {
            return new PTCleaningHead(context);
        } else if (PTTagUtil.Currency01.equals(tag) || PTTagUtil.Currency02.equals(tag)) {
            return new PTCurrencyHead(context);
        } else if (PTTagUtil.Disease.equals(tag)) {
            return new PTDiseaseHead(context);
        } else if (PTTagUtil.Cartoon.equals(tag)) {
            return new PTCartoonHead(context);
        } else if (PTTagUtil.Hygiene.equals(tag)) {
            return new PTHygieneHead(context);
        } else if (PTTagUtil.Supervisor.equals(tag)) {
            return new PTSupervisorHead(context);
        } else if (PTTagUtil.Construction.equals(tag)) {
            return new PTConstructionHead(context);
        } else {
            // Unknown or null tags get the red-head view. This is not the same as PTBeanFactory,
            // which falls back to an empty theme.
            return new PTRedHeadHead(context);
        }
    }


}
