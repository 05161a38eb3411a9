/*
 * Connects OtherPhoneLoginActivity's three view fields and its onClick handler to the inflated
 * layout, and undoes that in unbind. Binding looks up each view by id and assigns the activity
 * fields. Clicks on the code text, the complete button and the WeChat button each go through a
 * debouncing listener to target.onClick. unbind nulls the same fields and listeners.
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

public class OtherPhoneLoginActivity_ViewBinding implements Unbinder {
    public OtherPhoneLoginActivity target;

    @UiThread
    public OtherPhoneLoginActivity_ViewBinding(OtherPhoneLoginActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherPhoneLoginActivity_ViewBinding(final OtherPhoneLoginActivity target, View source) {
        this.target = target;

        target.telEdit = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_telEdit, "field 'telEdit'", EditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.activity_otherphonelogin_codeEdit, "field 'codeEdit'", EditText.class);
        // codeText is both a field and a click source, so it is found once, cast for the field and
        // kept for the listener.
        View view = Utils.findRequiredView(source, R.id.activity_otherphonelogin_codeText, "field 'codeText' and method 'onClick'");
        target.codeText = Utils.castView(view, R.id.activity_otherphonelogin_codeText, "field 'codeText'", TextView.class);
        codeTextView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach the
        // activity's onClick.
        codeTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        completeBtnView = Utils.findRequiredView(source, R.id.activity_otherphonelogin_completeBtn, "method 'onClick'");
        completeBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        weixinBtnView = Utils.findRequiredView(source, R.id.view_weixinlogin_weixinBtn, "method 'onClick'");
        weixinBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherPhoneLoginActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.telEdit = null;
        target.codeEdit = null;
        target.codeText = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        codeTextView.setOnClickListener(null);
        codeTextView = null;
        completeBtnView.setOnClickListener(null);
        completeBtnView = null;
        weixinBtnView.setOnClickListener(null);
        weixinBtnView = null;
    }

    public View codeTextView;
    public View completeBtnView;
    public View weixinBtnView;
}
