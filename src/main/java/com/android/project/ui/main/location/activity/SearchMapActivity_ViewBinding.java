/*
 * Binds SearchMapActivity's six view fields from a root view and routes clicks on the clear image
 * and the title bar's close image to the activity's OnClick through debouncing listeners. Both
 * clickable views are kept in this object so unbind can detach their listeners. unbind nulls the
 * target first, so a second call throws.
 */
package com.android.project.ui.main.location.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchMapActivity_ViewBinding implements Unbinder {
  public SearchMapActivity target;

  public View view7f0902a1;

  public View view7f091032;

  @UiThread
  public SearchMapActivity_ViewBinding(SearchMapActivity target) {
    // Searches the whole window through the decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMapActivity_ViewBinding(final SearchMapActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'title'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText, "field 'rightTxt'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.activity_search_location_et, "field 'searchEt'", EditText.class);
    target.promptTxt = Utils.findRequiredViewAsType(source, R.id.activity_search_location_txt, "field 'promptTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_location_recycle, "field 'recyclerView'", RecyclerView.class);
    // A single lookup fills cancelImg and receives the click listener. It is stored here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.activity_search_location_cancel, "field 'cancelImg' and method 'OnClick'");
    target.cancelImg = Utils.castView(view, R.id.activity_search_location_cancel, "field 'cancelImg'", ImageView.class);
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The close image has no field in the activity; it is held only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'OnClick'");
    view7f091032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMapActivity target = this.target;
    // Guards against a repeated unbind, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightTxt = null;
    target.searchEt = null;
    target.promptTxt = null;
    target.recyclerView = null;
    target.cancelImg = null;

    // Removing the listeners drops their references to the activity.
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f091032.setOnClickListener(null);
    view7f091032 = null;
  }
}
