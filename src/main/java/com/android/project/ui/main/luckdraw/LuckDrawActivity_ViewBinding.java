/*
 * Binds the luck-draw activity's views to its fields and sends clicks on six of them to the
 * activity's single onClick method. The one-argument constructor passes the window's decor view to
 * the two-argument one as the search root, so the activity's layout must already be set when it
 * runs. Each clickable view is also kept in a field here, so unbind can later remove its listener.
 * unbind may run only once; afterwards the activity's bound fields are null.
 */
package com.android.project.ui.main.luckdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LuckDrawActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses that null to reject a second call.
     */
    public LuckDrawActivity target;

    /**
     * These six views are kept here as well as on the activity, because two of them (close and
     * history) have no activity field, and unbind needs all six to remove their listeners.
     */
    public View view7f090185;
    public View view7f090186;
    public View view7f09017c;
    public View view7f090178;
    public View view7f090175;
    public View view7f090176;

    @UiThread
    public LuckDrawActivity_ViewBinding(LuckDrawActivity target) {
        // The decor view lets the search reach any view in the activity's content. Calling this
        // before the layout is inflated makes the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckDrawActivity_ViewBinding(final LuckDrawActivity target, View source) {
        // Every lookup below is a required one. In ButterKnife that throws when the id is missing
        // or the view has the wrong type, and the field description string is used in the message.
        this.target = target;

        target.backImg = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_backImg, "field 'backImg'", ImageView.class);
        target.topImg = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_topImg, "field 'topImg'", ImageView.class);
        // A clickable view is first fetched as a plain View and stored, then cast for the activity
        // field. Its listener can then be cleared later without going through the activity.
        view7f090185 = Utils.findRequiredView(source, R.id.activity_luckdraw_rightImg0, "field 'rightImg0' and method 'onClick'");
        target.rightImg0 = Utils.castView(view7f090185, R.id.activity_luckdraw_rightImg0, "field 'rightImg0'", ImageView.class);
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a double tap does not call onClick twice. Every clickable view forwards to
        // the same onClick, which must tell them apart by view id.
        view7f090185.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f090186 = Utils.findRequiredView(source, R.id.activity_luckdraw_rightImg1, "field 'rightImg1' and method 'onClick'");
        target.rightImg1 = Utils.castView(view7f090186, R.id.activity_luckdraw_rightImg1, "field 'rightImg1'", ImageView.class);
        view7f090186.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f09017c = Utils.findRequiredView(source, R.id.activity_luckdraw_joinImg, "field 'joinImg' and method 'onClick'");
        target.joinImg = Utils.castView(view7f09017c, R.id.activity_luckdraw_joinImg, "field 'joinImg'", ImageView.class);
        view7f09017c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.joinLinear = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_joinLinear, "field 'joinLinear'", LinearLayout.class);
        target.invitRel = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_invitRel, "field 'invitRel'", RelativeLayout.class);
        target.invitRecycler = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_invitRecycler, "field 'invitRecycler'", RecyclerView.class);
        target.awardsLinear = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_awardsLinear, "field 'awardsLinear'", LinearLayout.class);
        target.awardsCodeText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_awardsCodeText, "field 'awardsCodeText'", TextView.class);
        target.awardsCodeRecycle = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_awardsCodeRecycle, "field 'awardsCodeRecycle'", RecyclerView.class);
        view7f090178 = Utils.findRequiredView(source, R.id.activity_luckdraw_invitBtnImg, "field 'invitBtnImg' and method 'onClick'");
        target.invitBtnImg = Utils.castView(view7f090178, R.id.activity_luckdraw_invitBtnImg, "field 'invitBtnImg'", ImageView.class);
        view7f090178.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.joinPeopleText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_joinPeopleText, "field 'joinPeopleText'", TextView.class);
        target.oneLuckText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_oneLuck, "field 'oneLuckText'", TextView.class);
        target.twoLuckText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_twoLuck, "field 'twoLuckText'", TextView.class);
        target.threeLuck = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_threeLuck, "field 'threeLuck'", TextView.class);
        target.hourText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_hourText, "field 'hourText'", TextView.class);
        target.minuteText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_minuteText, "field 'minuteText'", TextView.class);
        target.secondText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_secondText, "field 'secondText'", TextView.class);
        target.joinTopText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_joinTopText, "field 'joinTopText'", TextView.class);
        target.joinBottomText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_joinBottomText, "field 'joinBottomText'", TextView.class);
        target.joinTipsText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_joinTipsText, "field 'joinTipsText'", TextView.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_progressRel, "field 'progressRel'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_progress, "field 'progressBar'", ProgressBar.class);
        target.topText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_topText, "field 'topText'", TextView.class);
        // Close and history are bound only for clicks. The activity gets no field for them, so
        // only this binding holds a reference to them.
        view7f090175 = Utils.findRequiredView(source, R.id.activity_luckdraw_close, "method 'onClick'");
        view7f090175.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f090176 = Utils.findRequiredView(source, R.id.activity_luckdraw_historyBtn, "method 'onClick'");
        view7f090176.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called once on the UI thread. A second call throws, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before any clearing, so a repeated call fails
        // at the null check instead of clearing twice.
        LuckDrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set on the activity, so the old view hierarchy
        // can no longer be reached through it.
        target.backImg = null;
        target.topImg = null;
        target.rightImg0 = null;
        target.rightImg1 = null;
        target.joinImg = null;
        target.joinLinear = null;
        target.invitRel = null;
        target.invitRecycler = null;
        target.awardsLinear = null;
        target.awardsCodeText = null;
        target.awardsCodeRecycle = null;
        target.invitBtnImg = null;
        target.joinPeopleText = null;
        target.oneLuckText = null;
        target.twoLuckText = null;
        target.threeLuck = null;
        target.hourText = null;
        target.minuteText = null;
        target.secondText = null;
        target.joinTopText = null;
        target.joinBottomText = null;
        target.joinTipsText = null;
        target.progressRel = null;
        target.progressBar = null;
        target.topText = null;

        // Each listener is removed before its reference is dropped. The listeners capture the
        // activity, so leaving them attached would keep it reachable from the views.
        view7f090185.setOnClickListener(null);
        view7f090185 = null;
        view7f090186.setOnClickListener(null);
        view7f090186 = null;
        view7f09017c.setOnClickListener(null);
        view7f09017c = null;
        view7f090178.setOnClickListener(null);
        view7f090178 = null;
        view7f090175.setOnClickListener(null);
        view7f090175 = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
    }
}
