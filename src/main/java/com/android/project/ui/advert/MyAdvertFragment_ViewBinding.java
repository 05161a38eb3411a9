/*
 * Binds MyAdvertFragment's image, skip control and label to views by id, and routes clicks on the
 * image and skip control to the fragment's onClick. Both clickable views are kept in fields so
 * unbind can detach their listeners. unbind also sets the fragment's view fields to null, which
 * the fragment's null checks rely on.
 */
package com.android.project.ui.advert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyAdvertFragment_ViewBinding implements Unbinder {
  public MyAdvertFragment target;

  /**
   * Both fields are kept so unbind can remove the listeners set in the constructor.
   */
  public View imageClickView;
  public View closeRelClickView;

  @UiThread
  public MyAdvertFragment_ViewBinding(MyAdvertFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_myadvert_image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.fragment_myadvert_image, "field 'image'", ImageView.class);
    imageClickView = view;
    // DebouncingOnClickListener drops a second tap that arrives before it re-enables itself on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_myadvert_closeRel, "field 'closeRel' and method 'onClick'");
    // closeRel is declared as a plain View, so no cast is needed.
    target.closeRel = view;
    closeRelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.closeText = Utils.findRequiredViewAsType(source, R.id.fragment_myadvert_closeText, "field 'closeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdvertFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.closeRel = null;
    target.closeText = null;

    // The listeners hold the fragment, so removing them lets the views stop referencing it.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    closeRelClickView.setOnClickListener(null);
    closeRelClickView = null;
  }
}
