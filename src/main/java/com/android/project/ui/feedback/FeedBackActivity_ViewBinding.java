/*
 * Puts FeedBackActivity's four view fields and its submit click in place for a given root, and
 * undoes this in unbind. The one-argument constructor uses the window's decor view as that root.
 * Every lookup throws if its id is absent or the view has a different type. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.android.project.ui.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds FeedBackActivity's views and its submit click. unbind releases them.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
    public FeedBackActivity target;

    /**
     * Kept only so unbind can take the listener off the button.
     */
    public View viewSubmitBtn;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.activity_feedback_contentEdit, "field 'contentEdit'", EditText.class);
        target.numText = Utils.findRequiredViewAsType(source, R.id.activity_feedback_numText, "field 'numText'", TextView.class);
        target.contactEdit = Utils.findRequiredViewAsType(source, R.id.activity_feedback_contactEdit, "field 'contactEdit'", EditText.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_feedback_progressRel, "field 'progressRel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_feedback_submitBtn, "method 'onClick'");
        viewSubmitBtn = view;
        // The debouncing listener drops a tap that comes right after another one, so a quick
        // double tap calls onClick only once.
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
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat call hits the throw above.
        this.target = null;

        target.contentEdit = null;
        target.numText = null;
        target.contactEdit = null;
        target.progressRel = null;

        // Removing the listener stops the button from keeping a reference to the activity through
        // the listener.
        viewSubmitBtn.setOnClickListener(null);
        viewSubmitBtn = null;
    }
}
