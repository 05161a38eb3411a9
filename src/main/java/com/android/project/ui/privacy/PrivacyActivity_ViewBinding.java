/*
 * Binds the four title and content text views of PrivacyActivity into its fields, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view. The
 * two-argument constructor searches any given root view. The binding keeps the target until
 * unbind, which may run only once per binding.
 */
package com.android.project.ui.privacy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class PrivacyActivity_ViewBinding implements Unbinder {
    public PrivacyActivity target;

    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity target) {
        // Delegating with the decor view lets any view in the activity's window, including content
        // set by setContentView, be found by its id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not a
        // TextView. The quoted field name is used in that error, so a layout change fails at
        // binding time and not later.
        target.userAgreementTitle = Utils.findRequiredViewAsType(source,
                R.id.activity_userAgreementTitle, "field 'userAgreementTitle'", TextView.class);
        target.userAgreementContent = Utils.findRequiredViewAsType(source,
                R.id.activity_userAgreementContent, "field 'userAgreementContent'", TextView.class);
        target.privacypolicyTitle = Utils.findRequiredViewAsType(source,
                R.id.activity_privacypolicyTitle, "field 'privacypolicyTitle'", TextView.class);
        target.privacypolicyContent = Utils.findRequiredViewAsType(source,
                R.id.activity_privacypolicyContent, "field 'privacypolicyContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyActivity target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before nulling the activity's fields, so the
        // activity's views are no longer reachable through this binding.
        this.target = null;

        target.userAgreementTitle = null;
        target.userAgreementContent = null;
        target.privacypolicyTitle = null;
        target.privacypolicyContent = null;
    }
}
