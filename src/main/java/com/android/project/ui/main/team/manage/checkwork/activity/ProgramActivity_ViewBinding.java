/*
 * Binds the nineteen view fields of ProgramActivity by id. It routes five clickable views to the
 * activity's onClick through debounced listeners: close, right title text, switch, share button
 * and save button. unbind reverses both steps. Views are looked up under a source view, which
 * defaults to the window's decor view. The clickable views are also stored here so their listeners
 * can be removed later. Lookups that find no view, or a view of the wrong type, throw. unbind may
 * run once; a second call throws IllegalStateException.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.RoundRectLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProgramActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null in unbind, and that null marks the binding as cleared.
     */
    public ProgramActivity target;

    /**
     * The five views that carry listeners. The share and save buttons have no field on the
     * activity, so these fields are their only reference.
     */
    public View closeImgView;
    public View rightTextView;
    public View switchImgView;
    public View btnFenView;
    public View btnSaveView;

    @UiThread
    public ProgramActivity_ViewBinding(ProgramActivity target) {
        // Searches the whole window, so the activity's layout must already be inflated before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProgramActivity_ViewBinding(final ProgramActivity target, View source) {
        this.target = target;

        // A single lookup serves both the field and the listener; castView then checks the found
        // view against ImageView.
        View view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.view_title2_closeImg, "field 'imgClose'", ImageView.class);
        closeImgView = view;
        // Debounced so that a tap arriving before the main thread re-enables the listener is
        // dropped, not handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Display only, so no listener is kept for it.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'txtTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.view_title2_rightText, "field 'txtRightTitle' and method 'onClick'");
        target.txtRightTitle = Utils.castView(view, R.id.view_title2_rightText, "field 'txtRightTitle'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // A tap here sends the public-state request. The debounce stops a burst of taps within one
        // main-loop pass from sending it more than once.
        view = Utils.findRequiredView(source, R.id.program_activity_switchImg, "field 'switchImg' and method 'onClick'");
        target.switchImg = Utils.castView(view, R.id.program_activity_switchImg, "field 'switchImg'", ImageView.class);
        switchImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These views are display only; findRequiredViewAsType looks each one up and checks its
        // type in one step. Each must exist in the layout or binding throws.
        target.QRcodeModule = Utils.findRequiredViewAsType(source, R.id.program_activity_QRcode_module, "field 'QRcodeModule'", ConstraintLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.activity_program_icon, "field 'icon'", ImageView.class);
        target.iconTextRel = Utils.findRequiredViewAsType(source, R.id.activity_program_iconTextRel, "field 'iconTextRel'", RoundRectLayout.class);
        target.iconTextTop = Utils.findRequiredViewAsType(source, R.id.activity_program_iconTextTop, "field 'iconTextTop'", TextView.class);
        target.iconTextBottom = Utils.findRequiredViewAsType(source, R.id.activity_program_iconTextBottom, "field 'iconTextBottom'", TextView.class);
        target.teamName = Utils.findRequiredViewAsType(source, R.id.program_activity_teamName, "field 'teamName'", TextView.class);
        target.imgQRcode = Utils.findRequiredViewAsType(source, R.id.program_activity_QRcode, "field 'imgQRcode'", ImageView.class);
        // Looked up with no cast, because the field is a plain View; this is the card the save
        // button captures as a bitmap.
        target.contentLinear = Utils.findRequiredView(source, R.id.program_activity_contentLinear, "field 'contentLinear'");
        target.wxshareLinear = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_wxshareLinear, "field 'wxshareLinear'", LinearLayout.class);
        target.iconRel = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_iconRel, "field 'iconRel'", RoundRectLayout.class);
        target.iconTextTopFriend = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_iconTextTop, "field 'iconTextTopFriend'", TextView.class);
        target.iconTextBottomFriend = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_iconTextBottom, "field 'iconTextBottomFriend'", TextView.class);
        target.iconImg = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_iconImg, "field 'iconImg'", ImageView.class);
        target.teamNameText = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_teamName, "field 'teamNameText'", TextView.class);
        target.teamNumText = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_teamNum, "field 'teamNumText'", TextView.class);

        // Bound for clicks only; the lookup message names the method, not a field.
        view = Utils.findRequiredView(source, R.id.program_activity_btnFen, "method 'onClick'");
        btnFenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Save button, bound the same way as the share button: click only, with no activity field.
        view = Utils.findRequiredView(source, R.id.program_activity_btnSave, "method 'onClick'");
        btnSaveView = view;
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
        ProgramActivity target = this.target;
        // A second unbind finds the target already null and throws instead of clearing anything
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null, covering all nineteen views assigned in the
        // constructor, so the activity stops referring to its views.
        target.imgClose = null;
        target.txtTitle = null;
        target.txtRightTitle = null;
        target.switchImg = null;
        target.QRcodeModule = null;
        target.icon = null;
        target.iconTextRel = null;
        target.iconTextTop = null;
        target.iconTextBottom = null;
        target.teamName = null;
        target.imgQRcode = null;
        target.contentLinear = null;
        target.wxshareLinear = null;
        target.iconRel = null;
        target.iconTextTopFriend = null;
        target.iconTextBottomFriend = null;
        target.iconImg = null;
        target.teamNameText = null;
        target.teamNumText = null;

        // Each stored view loses its listener before its reference is dropped, so a click that
        // arrives late does not reach onClick on an unbound activity.
        closeImgView.setOnClickListener(null);
        closeImgView = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        switchImgView.setOnClickListener(null);
        switchImgView = null;
        btnFenView.setOnClickListener(null);
        btnFenView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
