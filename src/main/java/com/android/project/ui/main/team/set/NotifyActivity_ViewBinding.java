/*
 * Binds NotifyActivity's list, empty-state view and progress overlay from its layout when
 * constructed, and sets those three fields back to null in unbind. No click handling is wired
 * here.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class NotifyActivity_ViewBinding implements Unbinder {
  public NotifyActivity target;

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target) {
    // Uses the activity window's decor view as the root of the search, so the content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_notify_recycleView, "field 'recycleView'", RecyclerView.class);
    // A required lookup fails at once when an id is missing from the layout, instead of leaving a
    // null field.
    target.emptyText = Utils.findRequiredView(source, R.id.activity_notify_emptyText, "field 'emptyText'");
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.progressRel, "field 'progressRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyActivity target = this.target;
    // Calling unbind twice throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.emptyText = null;
    target.progressRel = null;
  }
}
