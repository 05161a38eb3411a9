/*
 * Fills MyWMLibraryActivity's recycler view and empty-placeholder fields from the window's views,
 * and routes clicks on the close image to the activity's onClick. unbind reverses this once: it
 * clears the fields and detaches the close listener, and it throws on a second call.
 */
package com.android.project.ui.main.set;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWMLibraryActivity_ViewBinding implements Unbinder {
  public MyWMLibraryActivity target;
  public View view7f090204;

  @UiThread
  public MyWMLibraryActivity_ViewBinding(MyWMLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWMLibraryActivity_ViewBinding(MyWMLibraryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_mywmlibrary_recycleView, "field 'recyclerView'", RecyclerView.class);
    // The placeholder is looked up as a plain View, matching the field type, so any view type at
    // that id is accepted.
    target.emptyText = Utils.findRequiredView(source, R.id.activity_mywmlibrary_emptyText, "field 'emptyText'");
    View view;
    view = Utils.findRequiredView(source, R.id.activity_mywmlibrary_closeImg, "method 'onClick'");
    view7f090204 = view;
    // The click is debounced, so a rapid second tap is ignored until the main thread re-enables
    // clicks.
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
    MyWMLibraryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyText = null;

    // Dropping the listener releases the activity reference captured by the close view's listener.
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
  }
}
