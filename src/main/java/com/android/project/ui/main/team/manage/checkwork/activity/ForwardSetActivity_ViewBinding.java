/*
 * Binds ForwardSetActivity's views by id and routes its save button, delete button and help row to
 * its onClick; unbind undoes both steps. The constructor looks views up under a source view, which
 * defaults to the window's decor view. It keeps the three clickable views so unbind can remove
 * their listeners. The required lookups throw if an id is missing or the view has the wrong type.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForwardSetActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is the check that stops a
     * second unbind.
     */
    public ForwardSetActivity target;

    /**
     * Kept only so unbind can clear listeners. The help row is held nowhere else, because the
     * activity has no field for it.
     */
    public View saveBtnView;
    public View deleteBtnView;
    public View getDDAddressRelView;

    @UiThread
    public ForwardSetActivity_ViewBinding(ForwardSetActivity target) {
        // With no source given, lookups search the whole window, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForwardSetActivity_ViewBinding(final ForwardSetActivity target, View source) {
        this.target = target;
        target.getAddressText = Utils.findRequiredViewAsType(source, R.id.activity_forwardset_getAddressText, "field 'getAddressText'", TextView.class);
        target.addNameEdit = Utils.findRequiredViewAsType(source, R.id.activity_forwardSet_addNameEdit, "field 'addNameEdit'", EditText.class);
        target.addWebhookEdit = Utils.findRequiredViewAsType(source, R.id.activity_forwardSet_addWebhookEdit, "field 'addWebhookEdit'", EditText.class);
        // One lookup feeds both the field and the click listener; castView checks the view against
        // the Button type.
        View view = Utils.findRequiredView(source, R.id.activity_forwardSet_saveBtn, "field 'saveBtn' and method 'onClick'");
        target.saveBtn = Utils.castView(view, R.id.activity_forwardSet_saveBtn, "field 'saveBtn'", Button.class);
        saveBtnView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap sends one add request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_forwardSet_deleteBtn, "field 'deleteBtn' and method 'onClick'");
        target.deleteBtn = Utils.castView(view, R.id.activity_forwardSet_deleteBtn, "field 'deleteBtn'", Button.class);
        deleteBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Bound for clicks only; the message names the method so a failed lookup points at
        // onClick.
        view = Utils.findRequiredView(source, R.id.activity_forwardSet_getDDAddressRel, "method 'onClick'");
        getDDAddressRelView = view;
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
        ForwardSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree after unbinding.
        target.getAddressText = null;
        target.addNameEdit = null;
        target.addWebhookEdit = null;
        target.saveBtn = null;
        target.deleteBtn = null;

        // Listeners are removed before the references are dropped, so a late click cannot call
        // onClick on an unbound activity.
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
        deleteBtnView.setOnClickListener(null);
        deleteBtnView = null;
        getDDAddressRelView.setOnClickListener(null);
        getDDAddressRelView = null;
    }
}
