/*
 * Wires InvitationActivity's annotated fields and its click handler to views found by id under a
 * root view, and undoes that wiring in unbind. Each lookup is required, so a missing id or a view
 * of the wrong class fails at bind time rather than later in the activity. The two buttons are
 * kept in fields so that unbind can detach their listeners.
 */
package com.android.project.ui.main.team.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvitationActivity_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    public InvitationActivity target;
    public View auditBtnView;
    public View hasJoinedBtnView;

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target) {
        // With no root given, lookups search the whole decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        // The quoted descriptions only label the error thrown when a required view is absent or
        // has another type.
        target.auditLinear = Utils.findRequiredViewAsType(source, R.id.activity_invitation_auditLinear, "field 'auditLinear'", LinearLayout.class);
        target.HasJoinLinear = Utils.findRequiredViewAsType(source, R.id.activity_invitation_HasJoinedLinear, "field 'HasJoinLinear'", LinearLayout.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_invitation_progressRel, "field 'progressRel'", RelativeLayout.class);
        target.teamNameText = Utils.findRequiredViewAsType(source, R.id.activity_invitation_teamNameText, "field 'teamNameText'", TextView.class);
        target.logoText = Utils.findRequiredViewAsType(source, R.id.activity_invitation_logoText, "field 'logoText'", TextView.class);
        target.logoSubText = Utils.findRequiredViewAsType(source, R.id.activity_invitation_logoSubText, "field 'logoSubText'", TextView.class);

        View viewActivityInvitationAuditBtn;
        viewActivityInvitationAuditBtn = Utils.findRequiredView(source, R.id.activity_invitation_auditBtn, "method 'onClick'");
        auditBtnView = viewActivityInvitationAuditBtn;
        // DebouncingOnClickListener drops rapid repeated taps before forwarding to the activity's
        // onClick, which tells the two buttons apart by view id.
        viewActivityInvitationAuditBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View van) {
                target.onClick(van);
            }
        });

        View viewActivityInvitationHasJoinedBtn;
        viewActivityInvitationHasJoinedBtn = Utils.findRequiredView(source, R.id.activity_invitation_HasJoinedBtn, "method 'onClick'");
        hasJoinedBtnView = viewActivityInvitationHasJoinedBtn;
        viewActivityInvitationHasJoinedBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View van) {
                target.onClick(van);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.auditLinear = null;
        target.HasJoinLinear = null;
        target.progressRel = null;
        target.teamNameText = null;
        target.logoText = null;
        target.logoSubText = null;

        // Listeners are removed so the views no longer reference this binding or the activity.
        auditBtnView.setOnClickListener(null);
        auditBtnView = null;
        hasJoinedBtnView.setOnClickListener(null);
        hasJoinedBtnView = null;
    }
}
