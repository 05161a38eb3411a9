/*
 * Binds the child views of a PTRedHeadHead layout into that view's public fields and later
 * releases them, using Butter Knife's Unbinder contract. The two-argument constructor looks up
 * each id under a source view and stores the result on the target. unbind() drops those references
 * and can succeed only once per binding object.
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

public class PTRedHeadHead_ViewBinding implements Unbinder {
    public PTRedHeadHead target;

    @UiThread
    public PTRedHeadHead_ViewBinding(PTRedHeadHead target) {
        // Without a separate root, the target view itself is searched, so its layout must already
        // be inflated before this runs.
        this(target, target);
    }

    @UiThread
    public PTRedHeadHead_ViewBinding(PTRedHeadHead target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the found view is not of
        // the given class, and the quoted field name goes into that error. So the layout must hold
        // all seven ids.
        target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_redhead_head_rootRel, "field 'rootRel'", RelativeLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_redhead_head_titleText, "field 'titleText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_redhead_head_timeText, "field 'timeText'", TextView.class);
        target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_redhead_head_logoImg, "field 'logoImg'", ImageView.class);
        target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.pt_redhead_head_remarkTxt, "field 'remarkTxt'", TextView.class);
        // Only a plain View is needed here, so no type check is done for lineView.
        target.lineView = Utils.findRequiredView(source, R.id.pt_redhead_headvw, "field 'lineView'");
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.pt_redhead_head_nameText, "field 'nameTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PTRedHeadHead target = this.target;
        // this.target is cleared before the fields, so a second unbind() call hits this check and
        // throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootRel = null;
        target.titleText = null;
        target.timeText = null;
        target.logoImg = null;
        target.remarkTxt = null;
        target.lineView = null;
        target.nameTxt = null;
    }
}
