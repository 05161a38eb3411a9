/*
 * Binds CreateTeamActivity's six layout fields and routes taps on six views to its single onClick,
 * which dispatches by view id. The lookups run in the constructor and throw if a required id is
 * missing from the source view, so the layout must already be set. Each clickable view is held in
 * a field only so that unbind can remove its listener. unbind also nulls the activity's fields and
 * may run only once.
 */
package com.android.project.ui.main.team.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateTeamActivity_ViewBinding implements Unbinder {
    public CreateTeamActivity target;

    public View createTeamBtnView;
    public View industryRelView;
    public View joinTeamSetRelView;
    public View joinTeamBtnView;
    public View weichatRelView;
    public View scanRelView;

    @UiThread
    public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
        // Binds against the window's decor view, which holds the activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
        this.target = target;

        View view;
        target.invitationImg = Utils.findRequiredViewAsType(source, R.id.activity_createteam_invitationImg, "field 'invitationImg'", ImageView.class);
        target.teamNameEdit = Utils.findRequiredViewAsType(source, R.id.activity_createteam_teamNameEdit, "field 'teamNameEdit'", EditText.class);
        target.industryText = Utils.findRequiredViewAsType(source, R.id.activity_createteam_industryText, "field 'industryText'", TextView.class);
        target.teamNameText = Utils.findRequiredViewAsType(source, R.id.activity_createteam_teamNameText, "field 'teamNameText'", TextView.class);
        target.joinTeamSetText = Utils.findRequiredViewAsType(source, R.id.activity_createteam_joinTeamSetText, "field 'joinTeamSetText'", TextView.class);
        target.successLinear = Utils.findRequiredViewAsType(source, R.id.activity_createteam_successLinear, "field 'successLinear'", LinearLayout.class);
        // Looked up as a plain View, because this button is only a click source and no field
        // receives it.
        view = Utils.findRequiredView(source, R.id.activity_createteam_createTeamBtn, "method 'onClick'");
        createTeamBtnView = view;
        // Every listener forwards the tapped view to the same onClick. The debouncing base class
        // drops taps that arrive in quick succession before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_createteam_industryRel, "method 'onClick'");
        industryRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_createteam_joinTeamSetRel, "method 'onClick'");
        joinTeamSetRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_createteam_joinTeamBtn, "method 'onClick'");
        joinTeamBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The WeChat and scan rows are bound here like the other views, but onClick makes them act
        // only once a team is stored in TeamDataUtil.
        view = Utils.findRequiredView(source, R.id.activity_invitationfriend_weichatRel, "method 'onClick'");
        weichatRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_invitationfriend_scanRel, "method 'onClick'");
        scanRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateTeamActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invitationImg = null;
        target.teamNameEdit = null;
        target.industryText = null;
        target.teamNameText = null;
        target.joinTeamSetText = null;
        target.successLinear = null;

        // Clearing each listener drops the anonymous listener's reference back to the activity.
        createTeamBtnView.setOnClickListener(null);
        createTeamBtnView = null;
        industryRelView.setOnClickListener(null);
        industryRelView = null;
        joinTeamSetRelView.setOnClickListener(null);
        joinTeamSetRelView = null;
        joinTeamBtnView.setOnClickListener(null);
        joinTeamBtnView = null;
        weichatRelView.setOnClickListener(null);
        weichatRelView = null;
        scanRelView.setOnClickListener(null);
        scanRelView = null;
    }
}
