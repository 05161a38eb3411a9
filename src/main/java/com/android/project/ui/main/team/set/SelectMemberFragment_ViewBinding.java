/*
 * Connects SelectMemberFragment to its layout. The caller passes the fragment's root view, and
 * three views found there are stored in the fragment's fields. The empty-area view gets a
 * debouncing listener that forwards to onClick. unbind detaches that listener, nulls the fields,
 * and throws if it is called twice.
 */
package com.android.project.ui.main.team.set;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.HeaderView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectMemberFragment_ViewBinding implements Unbinder {
  public SelectMemberFragment target;

  public View viewEmpty;

  @UiThread
  public SelectMemberFragment_ViewBinding(final SelectMemberFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_selectMember_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.fragment_selectMember_headerView, "field 'headerView'", HeaderView.class);
    // emptyData is held as a plain View, so its layout type can change without touching this
    // binder.
    target.emptyData = Utils.findRequiredView(source, R.id.fragment_selectMember_emptyData, "field 'emptyData'");
    view = Utils.findRequiredView(source, R.id.fragment_selectMember_empty, "method 'onClick'");
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.headerView = null;
    target.emptyData = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}
