/*
 * Binds the fifteen views of a PTSupervisorHead layout into its public fields and clears them on
 * unbind(). The constructor fills every field before PTSupervisorHead.setData() uses them.
 * unbind() releases them once, and the binding object cannot be reused after that.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class PTSupervisorHead_ViewBinding implements Unbinder {
    public PTSupervisorHead target;

    @UiThread
    public PTSupervisorHead_ViewBinding(PTSupervisorHead target) {
        // The header view itself serves as the search root, so its layout must already be
        // inflated.
        this(target, target);
    }

    @UiThread
    public PTSupervisorHead_ViewBinding(PTSupervisorHead target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is missing or the view has
        // the wrong class. So the layout must keep all fifteen ids.
        target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_rootRel, "field 'rootRel'", RelativeLayout.class);
        target.companyText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_companyText, "field 'companyText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_titleText, "field 'titleText'", TextView.class);
        // The wrapper rows are looked up as plain View with no type check, since setData() only
        // changes their visibility.
        target.progressOfRel = Utils.findRequiredView(source, R.id.pt_supervisor_head_progressOfRel, "field 'progressOfRel'");
        target.progressText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_progressText, "field 'progressText'", TextView.class);
        target.weatheRel = Utils.findRequiredView(source, R.id.pt_supervisor_head_weatheRel, "field 'weatheRel'");
        target.weatherText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_weatherText, "field 'weatherText'", TextView.class);
        target.timeRel = Utils.findRequiredView(source, R.id.pt_supervisor_head_timeRel, "field 'timeRel'");
        target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_timeText, "field 'timeText'", TextView.class);
        target.reportRel = Utils.findRequiredView(source, R.id.pt_supervisor_head_reportRel, "field 'reportRel'");
        target.reportText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_reportText, "field 'reportText'", TextView.class);
        target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_logoImg, "field 'logoImg'", ImageView.class);
        target.remarkRel = Utils.findRequiredView(source, R.id.pt_supervisor_head_remarkRel, "field 'remarkRel'");
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.pt_supervisor_head_remarkText, "field 'remarkText'", TextView.class);
        // This id does not follow the pt_supervisor_head_ prefix of the others. It must match the
        // layout exactly as spelled.
        target.contentRel = Utils.findRequiredViewAsType(source, R.id.supervisor_contentRel, "field 'contentRel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PTSupervisorHead target = this.target;
        // Clearing target first makes the binding single-use, so a second unbind() throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the header holds no view references, and setData() would throw
        // NullPointerException if called again.
        target.rootRel = null;
        target.companyText = null;
        target.titleText = null;
        target.progressOfRel = null;
        target.progressText = null;
        target.weatheRel = null;
        target.weatherText = null;
        target.timeRel = null;
        target.timeText = null;
        target.reportRel = null;
        target.reportText = null;
        target.logoImg = null;
        target.remarkRel = null;
        target.remarkText = null;
        target.contentRel = null;
    }
}
