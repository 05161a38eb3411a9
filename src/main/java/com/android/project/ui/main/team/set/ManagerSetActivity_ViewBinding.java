/*
 * Connects ManagerSetActivity to its layout. The constructor looks up the list, the progress
 * overlay and the container, assigns them to the activity's fields, and wires the add-manager view
 * to the activity's onClick. unbind reverses all of this. view7f0901c9 is kept only so that unbind
 * can detach that listener.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManagerSetActivity_ViewBinding implements Unbinder {
  public ManagerSetActivity target;

  public View view7f0901c9;

  @UiThread
  public ManagerSetActivity_ViewBinding(ManagerSetActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerSetActivity_ViewBinding(final ManagerSetActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_managerset_recycle, "field 'recyclerView'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_managerset_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.container = Utils.findRequiredView(source, R.id.activity_managerset_container, "field 'container'");
    // A required lookup fails at bind time if the id is missing from the layout, instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.activity_managerset_addManager, "method 'onClick'");
    view7f0901c9 = view;
    // The debouncing listener drops taps that come in quick succession before it forwards a click
    // to onClick.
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
    ManagerSetActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressRel = null;
    target.container = null;

    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
  }
}
