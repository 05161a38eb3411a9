/*
 * Connects SaveSetActivity to its layout. It looks up four views by id and stores them in the
 * activity's fields. It then attaches debouncing click listeners to the two setting rows and the
 * close image, and each listener forwards to the activity's OnClick. The row views are kept so
 * unbind can detach the listeners and clear every field, after which the binder cannot be used
 * again.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaveSetActivity_ViewBinding implements Unbinder {
  public SaveSetActivity target;

  public View viewUnSaveLocalRel;

  public View viewSaveLocalRel;

  public View viewCloseImg;

  @UiThread
  public SaveSetActivity_ViewBinding(SaveSetActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveSetActivity_ViewBinding(final SaveSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // change fails at bind time rather than later.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'titleTxt'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText, "field 'rightTitle'", TextView.class);
    target.unSaveLocalImg = Utils.findRequiredViewAsType(source, R.id.activity_save_set_unSaveLocalImg, "field 'unSaveLocalImg'", ImageView.class);
    target.saveLocalImg = Utils.findRequiredViewAsType(source, R.id.activity_save_set_saveLocalImg, "field 'saveLocalImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_save_set_unSaveLocalRel, "method 'OnClick'");
    viewUnSaveLocalRel = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_save_set_saveLocalRel, "method 'OnClick'");
    viewSaveLocalRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'OnClick'");
    viewCloseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveSetActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.rightTitle = null;
    target.unSaveLocalImg = null;
    target.saveLocalImg = null;

    viewUnSaveLocalRel.setOnClickListener(null);
    viewUnSaveLocalRel = null;
    viewSaveLocalRel.setOnClickListener(null);
    viewSaveLocalRel = null;
    viewCloseImg.setOnClickListener(null);
    viewCloseImg = null;
  }
}
