/*
 * Connects CameraDefinitionActivity to its layout. The constructor looks up the three check images
 * and stores them in the activity's public fields, then finds the three row views and routes their
 * clicks to the activity's onClick. The row views are also kept in this object's fields so that
 * unbind can later detach the listeners and drop every reference it set. For that reason unbind
 * may run only once per binding.
 */
package com.android.project.ui.main.set;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraDefinitionActivity_ViewBinding implements Unbinder {
  public CameraDefinitionActivity target;
  public View view7f0900a9;
  public View view7f0900a7;
  public View view7f0900a6;

  @UiThread
  public CameraDefinitionActivity_ViewBinding(CameraDefinitionActivity target) {
    // With no explicit root, the whole window decor view is searched, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraDefinitionActivity_ViewBinding(CameraDefinitionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted text names the field in that error.
    target.SDSelectImg = Utils.findRequiredViewAsType(source, R.id.activity_cameradefinition_SDSelectImg, "field 'SDSelectImg'", ImageView.class);
    target.HDSelectImg = Utils.findRequiredViewAsType(source, R.id.activity_cameradefinition_HDSelectImg, "field 'HDSelectImg'", ImageView.class);
    target.FHDSelectImg = Utils.findRequiredViewAsType(source, R.id.activity_cameradefinition_FHDSelectImg, "field 'FHDSelectImg'", ImageView.class);
    View view;
    // The same local is reused for each row; the per-row field keeps the reference that unbind
    // needs.
    view = Utils.findRequiredView(source, R.id.activity_cameradefinition_sdRel, "method 'onClick'");
    view7f0900a9 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cameradefinition_hdRel, "method 'onClick'");
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cameradefinition_fhdRel, "method 'onClick'");
    view7f0900a6 = view;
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
    CameraDefinitionActivity target = this.target;
    // Clearing target first means a second unbind call hits this check and throws instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SDSelectImg = null;
    target.HDSelectImg = null;
    target.FHDSelectImg = null;

    // Removing each listener breaks the link from the row view back to the activity captured by
    // the anonymous listener.
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;

  }
}
