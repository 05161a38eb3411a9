/*
 * Butter Knife binding for SetWorkPathActivity. It finds the header path text and the recycler
 * view under the decor view. Clicks on the header text and on the new-folder button both go to the
 * activity's single onClick, which tells them apart by view id. It keeps both clicked views so
 * unbind can detach their listeners and drop every reference it set.
 */
package com.android.project.ui.workspath;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.recycler.MyRecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetWorkPathActivity_ViewBinding implements Unbinder {
  public SetWorkPathActivity target;

  public View rootPathView;
  public View newCreateBtnView;

  @UiThread
  public SetWorkPathActivity_ViewBinding(SetWorkPathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWorkPathActivity_ViewBinding(final SetWorkPathActivity target, View source) {
    this.target = target;

    View view;
    // The header view is both the rootPathText field and a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.activity_setworkpath_rootPath, "field 'rootPathText' and method 'onClick'");
    target.rootPathText = Utils.castView(view, R.id.activity_setworkpath_rootPath, "field 'rootPathText'", TextView.class);
    rootPathView = view;
    // Clicks go through DebouncingOnClickListener before reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_setworkpath_recycle, "field 'myRecyclerView'", MyRecyclerView.class);
    // The new-folder button has no field on the activity and is looked up only to attach its
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_setworkpath_newCreateBtn, "method 'onClick'");
    newCreateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWorkPathActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootPathText = null;
    target.myRecyclerView = null;

    rootPathView.setOnClickListener(null);
    rootPathView = null;
    newCreateBtnView.setOnClickListener(null);
    newCreateBtnView = null;
  }
}
