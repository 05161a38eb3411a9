/*
 * Binds OtherWorkInfoActivity's container field to the fragment host view in its layout, and
 * releases it in unbind.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class OtherWorkInfoActivity_ViewBinding implements Unbinder {
  public OtherWorkInfoActivity target;

  @UiThread
  public OtherWorkInfoActivity_ViewBinding(OtherWorkInfoActivity target) {
    // When no source view is given, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherWorkInfoActivity_ViewBinding(OtherWorkInfoActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.activity_otherworkinfo_container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherWorkInfoActivity target = this.target;
    // Bindings can be released only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
