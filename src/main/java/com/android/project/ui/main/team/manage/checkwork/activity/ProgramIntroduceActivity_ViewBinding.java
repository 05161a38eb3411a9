/*
 * Connects ProgramIntroduceActivity's four view fields to views found by id, routes start-button
 * clicks to its OnClick, and undoes all of this in unbind. The one-argument constructor searches
 * the activity's decor view. The two-argument constructor fills each field, and Utils throws if a
 * required view is missing or has the wrong type.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.webview.WebLoadingView;
import com.android.project.view.HeaderView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProgramIntroduceActivity_ViewBinding implements Unbinder {
    public ProgramIntroduceActivity target;

    /**
     * Kept separately so that unbind can still detach the click listener after the target's
     * startBtn field has been cleared.
     */
    public View startBtnView;

    @UiThread
    public ProgramIntroduceActivity_ViewBinding(ProgramIntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProgramIntroduceActivity_ViewBinding(final ProgramIntroduceActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.activity_program_introduce_web, "field 'webView'", WebLoadingView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.activity_program_introduce_btn, "field 'startBtn' and method 'OnClick'");
        target.startBtn = Utils.castView(view, R.id.activity_program_introduce_btn, "field 'startBtn'", Button.class);
        startBtnView = view;
        // The debouncing listener passes a tap on to the activity's OnClick, which checks the view
        // id itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.reLayout = Utils.findRequiredViewAsType(source, R.id.activity_program_introduce_rlayout, "field 'reLayout'", RelativeLayout.class);
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeadView'", HeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramIntroduceActivity target = this.target;
        // Because target is cleared first, a second unbind call fails with this exception instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.startBtn = null;
        target.reLayout = null;
        target.mHeadView = null;

        startBtnView.setOnClickListener(null);
        startBtnView = null;
    }
}
