/*
 * Binds EditSortActivity's three view fields and routes clicks on the title row and the add row to
 * its onClick. The one-argument constructor uses the window's decor view, so the content view must
 * be set first. Every lookup is required, so a missing id fails at bind time. unbind nulls the
 * fields, removes both listeners and throws on a second call.
 */
package com.android.project.ui.main.team.manage.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditSortActivity_ViewBinding implements Unbinder {
  public EditSortActivity target;

  public View titleRelView;
  public View addLinearView;

  @UiThread
  public EditSortActivity_ViewBinding(EditSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSortActivity_ViewBinding(final EditSortActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_editsort_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_editsort_titleText, "field 'titleText'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.activity_editsort_btn, "field 'btn'", TextView.class);
    // titleRel is given a listener even though onClick has no case for it, so its clicks are
    // consumed with no effect.
    view = Utils.findRequiredView(source, R.id.activity_editsort_titleRel, "method 'onClick'");
    titleRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_editsort_addLinear, "method 'onClick'");
    addLinearView = view;
    // The debouncing listener keeps a fast double tap from opening the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleText = null;
    target.btn = null;

    // The saved row views let unbind detach the listeners, since the activity keeps no fields for
    // them.
    titleRelView.setOnClickListener(null);
    titleRelView = null;
    addLinearView.setOnClickListener(null);
    addLinearView = null;
  }
}
