/*
 * Looks up the views of the membership layout by id, stores twelve of them in DakawangActivity's
 * fields and sends clicks on five to its OnClick, and unbind reverses both. seekVideoBtn is the
 * only view that is both stored and clickable. The close, pay, invite-friend and right buttons are
 * clickable only, and seekVideoBtnFree is stored without a listener. The five View fields keep the
 * clickable views so that unbind can remove their listeners.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.paradoxie.autoscrolltextview.VerticalTextview;

public class DakawangActivity_ViewBinding implements Unbinder {
    public DakawangActivity target;

    public View view7f0900e0;

    public View view7f0900d3;

    public View view7f0900dd;

    public View view7f0900db;

    public View view7f0900df;

    /**
     * The one-argument form searches from the window's decor view, so it needs the activity's
     * content view to be set first, or every required lookup fails.
     */
    @UiThread
    public DakawangActivity_ViewBinding(DakawangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DakawangActivity_ViewBinding(final DakawangActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws, naming the field, if the id is missing or the view
        // is not of the given class, so a layout change fails on bind rather than as a later null.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.informationImg = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_informationImg, "field 'informationImg'", ImageView.class);
        target.deadlineTime = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_deadlineTime, "field 'deadlineTime'", TextView.class);
        target.dkwDayNumLinear = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_dkwDayNumLinear, "field 'dkwDayNumLinear'", LinearLayout.class);
        target.dkwDayNumText = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_dkwDayNumText, "field 'dkwDayNumText'", TextView.class);
        target.getDKWNameLinear = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_getDKWNameLinear, "field 'getDKWNameLinear'", LinearLayout.class);
        target.getDKWNameText = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_getDKWNameText, "field 'getDKWNameText'", VerticalTextview.class);
        target.payContainer = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_payContainer, "field 'payContainer'", FrameLayout.class);
        target.tip0 = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_tip0, "field 'tip0'", TextView.class);
        target.tip1 = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_tip1, "field 'tip1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_dakawang_seekVideoBtn, "field 'seekVideoBtn' and method 'OnClick'");
        target.seekVideoBtn = Utils.castView(view, R.id.activity_dakawang_seekVideoBtn, "field 'seekVideoBtn'", TextView.class);
        view7f0900e0 = view;
        // Each listener forwards to target.OnClick, which branches on the view id; the debouncing
        // wrapper drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.seekVideoBtnFree = Utils.findRequiredViewAsType(source, R.id.activity_dakawang_seekVideoBtnFree, "field 'seekVideoBtnFree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_dakawang_closeImg, "method 'OnClick'");
        view7f0900d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_dakawang_payBtn, "method 'OnClick'");
        view7f0900dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_dakawang_invationFriendBtn, "method 'OnClick'");
        view7f0900db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_dakawang_rightBtn, "method 'OnClick'");
        view7f0900df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * A second call throws, because target is cleared before the fields are.
     */
    @Override
    @CallSuper
    public void unbind() {
        DakawangActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbind, code on the activity that touches these views gets a NullPointerException
        // rather than a stale view.
        target.nestedScrollView = null;
        target.informationImg = null;
        target.deadlineTime = null;
        target.dkwDayNumLinear = null;
        target.dkwDayNumText = null;
        target.getDKWNameLinear = null;
        target.getDKWNameText = null;
        target.payContainer = null;
        target.tip0 = null;
        target.tip1 = null;
        target.seekVideoBtn = null;
        target.seekVideoBtnFree = null;

        // The listeners capture the activity, so they are removed before the kept views are
        // dropped.
        view7f0900e0.setOnClickListener(null);
        view7f0900e0 = null;
        view7f0900d3.setOnClickListener(null);
        view7f0900d3 = null;
        view7f0900dd.setOnClickListener(null);
        view7f0900dd = null;
        view7f0900db.setOnClickListener(null);
        view7f0900db = null;
        view7f0900df.setOnClickListener(null);
        view7f0900df = null;
    }
}
