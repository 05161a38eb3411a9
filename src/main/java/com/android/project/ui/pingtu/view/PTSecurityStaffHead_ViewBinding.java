/*
 * Binds the ten views of a PTSecurityStaffHead layout into its public fields and clears them on
 * unbind(). The constructor must finish before PTSecurityStaffHead.setData() runs, because
 * setData() uses these fields without null checks.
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

public class PTSecurityStaffHead_ViewBinding implements Unbinder {
    public PTSecurityStaffHead target;

    @UiThread
    public PTSecurityStaffHead_ViewBinding(PTSecurityStaffHead target) {
        // Using the view as its own source means the ids are searched within the already inflated
        // header.
        this(target, target);
    }

    @UiThread
    public PTSecurityStaffHead_ViewBinding(PTSecurityStaffHead target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has the wrong
        // class. So any layout change must keep all ten ids and their widget types.
        target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_rootRel, "field 'rootRel'", RelativeLayout.class);
        target.companyText = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_companyText, "field 'companyText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_titleText, "field 'titleText'", TextView.class);
        target.title2Text = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_title2Text, "field 'title2Text'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_timeText, "field 'timeText'", TextView.class);
        target.reportText = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_reportText, "field 'reportText'", TextView.class);
        target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_logoImg, "field 'logoImg'", ImageView.class);
        target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_remarkTxt, "field 'remarkTxt'", TextView.class);
        target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_weatherText, "field 'weatherTxt'", TextView.class);
        // contentLayout must be a RelativeLayout, because the field is typed that way and the cast
        // is checked here.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.pt_securitystaff_head_rel, "field 'contentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PTSecurityStaffHead target = this.target;
        // The binding is single-use: after the first unbind(), target is null and a repeat call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the header from holding view references after release. Any
        // later setData() call would then throw NullPointerException.
        target.rootRel = null;
        target.companyText = null;
        target.titleText = null;
        target.title2Text = null;
        target.timeText = null;
        target.reportText = null;
        target.logoImg = null;
        target.remarkTxt = null;
        target.weatherTxt = null;
        target.contentLayout = null;
    }
}
