/*
 * Binds ChangePhoneActivity's layout views into its public fields, wires two clickable views to
 * its onClick, and undoes all of it in unbind. Both constructors do every lookup at once, so the
 * activity must already have its content view set before binding. The two click views are kept in
 * fields only so that unbind can detach their listeners.
 */
package com.android.project.ui.main.team.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    public ChangePhoneActivity target;

    public View codeTextView;
    public View completeBtnView;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // The one-argument form searches the window's decor view, which contains the activity's
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.telText = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_telText, "field 'telText'", TextView.class);
        target.telEdit = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_telEdit, "field 'telEdit'", EditText.class);
        target.telValue = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_telValue, "field 'telValue'", TextView.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_codeEdit, "field 'codeEdit'", EditText.class);
        // codeText is both a bound field and a click source. It is looked up untyped first, then
        // cast for the field, and the same view is kept for the listener.
        view = Utils.findRequiredView(source, R.id.activity_otherphonelogin_codeText, "field 'codeText' and method 'onClick'");
        target.codeText = Utils.castView(view, R.id.activity_otherphonelogin_codeText, "field 'codeText'", TextView.class);
        codeTextView = view;
        // The debouncing base class drops taps that arrive in quick succession, then forwards the
        // tapped view to onClick, which can tell the two sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topTips = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_topTips, "field 'topTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_otherphonelogin_completeBtn, "method 'onClick'");
        completeBtnView = view;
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
        ChangePhoneActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.telText = null;
        target.telEdit = null;
        target.telValue = null;
        target.codeEdit = null;
        target.codeText = null;
        target.topTips = null;

        codeTextView.setOnClickListener(null);
        codeTextView = null;
        completeBtnView.setOnClickListener(null);
        completeBtnView = null;
    }
}
