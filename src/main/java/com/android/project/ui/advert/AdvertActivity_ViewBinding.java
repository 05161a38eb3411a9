/*
 * Binds AdvertActivity's two FrameLayout fields to their views by id and clears them again on
 * unbind.
 */
package com.android.project.ui.advert;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class AdvertActivity_ViewBinding implements Unbinder {
  public AdvertActivity target;

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity target) {
    // With no explicit root view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.activity_advert_container, "field 'flContainer'", FrameLayout.class);
    target.myContainer = Utils.findRequiredViewAsType(source, R.id.activity_advert_myContainer, "field 'myContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.myContainer = null;
  }
}
