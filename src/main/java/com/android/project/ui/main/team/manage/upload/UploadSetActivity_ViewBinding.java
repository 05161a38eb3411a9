/*
 * Connects UploadSetActivity's annotated fields and click handler to views under a given root. The
 * constructor looks up four required views into the activity's fields. It attaches a debouncing
 * listener to each of the three rows, and each listener forwards to target.onClick. The row views
 * are kept in fields so unbind can detach them. unbind clears the activity's fields and listeners
 * and can succeed only once per binding.
 */
package com.android.project.ui.main.team.manage.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadSetActivity_ViewBinding implements Unbinder {
  public UploadSetActivity target;

  public View view2131297090;

  public View view2131297092;

  public View view2131297088;

  @UiThread
  public UploadSetActivity_ViewBinding(UploadSetActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // for the required lookups below to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadSetActivity_ViewBinding(final UploadSetActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking any of these ids fails here instead of leaving
    // a null field.
    target.notuploadSelectImg = Utils.findRequiredViewAsType(source, R.id.activity_cameradefinition_notuploadSelectImg, "field 'notuploadSelectImg'", ImageView.class);
    target.someUploadSelectIm = Utils.findRequiredViewAsType(source, R.id.activity_uploadset_someUploadSelectImg, "field 'someUploadSelectIm'", ImageView.class);
    target.allUploadSelectImg = Utils.findRequiredViewAsType(source, R.id.activity_uploadset_allUploadSelectImg, "field 'allUploadSelectImg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_uploadset_progress, "field 'progressBar'", ProgressBar.class);
    view2131297090 = Utils.findRequiredView(source, R.id.activity_uploadset_notuploadRel, "method 'onClick'");
    // The debouncing listener filters rapid repeat taps, which keeps a double tap from starting
    // two rule-change requests.
    view2131297090.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297092 = Utils.findRequiredView(source, R.id.activity_uploadset_someUploadRel, "method 'onClick'");
    view2131297092.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297088 = Utils.findRequiredView(source, R.id.activity_uploadset_allUploadRel, "method 'onClick'");
    view2131297088.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadSetActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notuploadSelectImg = null;
    target.someUploadSelectIm = null;
    target.allUploadSelectImg = null;
    target.progressBar = null;

    // Listeners are removed before the row references are dropped, so the rows no longer hold the
    // activity through the anonymous listeners.
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
  }
}
