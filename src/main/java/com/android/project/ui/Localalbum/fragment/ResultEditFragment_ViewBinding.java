/*
 * Binds ResultEditFragment's four view fields and routes clicks from five views to its onClick.
 * Each clicked view is kept in a field so unbind can remove its listener. Views are looked up by
 * id from the inflated source, and a missing id makes the Utils lookup fail during construction.
 * Every listener is a DebouncingOnClickListener, which filters rapid repeat clicks before they
 * reach onClick. unbind clears the fragment's fields and listeners once; a second call throws.
 */
package com.android.project.ui.Localalbum.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResultEditFragment_ViewBinding implements Unbinder {
  public ResultEditFragment target;

  /**
   * These five fields hold the clickable views only so unbind can detach their listeners. The
   * fragment does not read them.
   */
  public View view7f0906e0;
  public View view7f0906dd;
  public View view7f0906df;
  public View view7f0906de;
  public View view7f0906db;

  @UiThread
  public ResultEditFragment_ViewBinding(final ResultEditFragment target, View source) {
    this.target = target;

    target.bigImgRel = Utils.findRequiredViewAsType(source, R.id.fragment_resultedit_bigImgRel, "field 'bigImgRel'", RelativeLayout.class);
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.fragment_resultedit_bigImg, "field 'bigImg'", ImageView.class);
    View view;
    // topImg is both a bound field and a click target, so it is looked up once, cast, and reused
    // for both.
    view = Utils.findRequiredView(source, R.id.fragment_resultedit_topImg, "field 'topImg' and method 'onClick'");
    target.topImg = Utils.castView(view, R.id.fragment_resultedit_topImg, "field 'topImg'", ImageView.class);
    view7f0906e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topVideoImg = Utils.findRequiredViewAsType(source, R.id.fragment_resultedit_topVideoImg, "field 'topVideoImg'", ImageView.class);
    // The remaining clickable views are not stored in the fragment; only this class keeps them.
    view = Utils.findRequiredView(source, R.id.fragment_resultedit_cancelImg, "method 'onClick'");
    view7f0906dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_resultedit_shareWXBtn, "method 'onClick'");
    view7f0906df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_resultedit_closeBtn, "method 'onClick'");
    view7f0906de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_resultedit_bigImgClose, "method 'onClick'");
    view7f0906db = view;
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
    ResultEditFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields become null after this. Code that uses them, such as show, must
    // not run after unbind.
    target.bigImgRel = null;
    target.bigImg = null;
    target.topImg = null;
    target.topVideoImg = null;

    // Removing each listener stops the views from keeping the fragment reachable through their
    // listeners after unbind.
    view7f0906e0.setOnClickListener(null);
    view7f0906e0 = null;
    view7f0906dd.setOnClickListener(null);
    view7f0906dd = null;
    view7f0906df.setOnClickListener(null);
    view7f0906df = null;
    view7f0906de.setOnClickListener(null);
    view7f0906de = null;
    view7f0906db.setOnClickListener(null);
    view7f0906db = null;
  }
}
