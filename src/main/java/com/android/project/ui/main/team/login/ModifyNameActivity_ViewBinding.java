/*
 * Binds ModifyNameActivity's four view fields, and its save button's click listener, to the views
 * in its layout, and clears them again on unbind. Each lookup fails with an error naming the field
 * if the view is missing. The button gets a debouncing listener that forwards to the activity's
 * onClick.
 */
package com.android.project.ui.main.team.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyNameActivity_ViewBinding implements Unbinder {
    public ModifyNameActivity target;

    public View viewPhoneLoginBtn;

    @UiThread
    public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
        // Uses the window's decor view as the root that views are searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
        this.target = target;

        View view;
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.activity_modifyname_nameEdit, "field 'nameEdit'", EditText.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.activity_modifyname_tips, "field 'tip'", TextView.class);
        target.subtitleLinear = Utils.findRequiredViewAsType(source, R.id.activity_modifyname_subtitleLinear, "field 'subtitleLinear'", LinearLayout.class);
        target.subtitleEdit = Utils.findRequiredViewAsType(source, R.id.activity_modifyname_subtitleEdit, "field 'subtitleEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_modifyname_phoneLoginBtn, "method 'onClick'");
        // Kept so that unbind can remove the listener later.
        viewPhoneLoginBtn = view;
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
        ModifyNameActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEdit = null;
        target.tip = null;
        target.subtitleLinear = null;
        target.subtitleEdit = null;

        // Removing the listener drops its reference to the activity through target.
        viewPhoneLoginBtn.setOnClickListener(null);
        viewPhoneLoginBtn = null;
    }
}
