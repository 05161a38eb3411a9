/*
 * Butter Knife binding that finds the ad container in the activity's decor view and assigns it to
 * flContainer, failing if it is missing or of another type. unbind clears both the field and the
 * target, so a second unbind throws.
 */
package com.android.project.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.android.project.R;

public class AdvertActivity_ViewBinding implements Unbinder {
  public AdvertActivity target;

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.activity_advert_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind hit the null check above.
    this.target = null;

    target.flContainer = null;
  }
}
