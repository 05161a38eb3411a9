/*
 * Binds RecommendActivity's QR image field and routes taps on the share button to its onClick. The
 * clicks are debounced, so a quick double tap normally sends once. unbind clears the field and the
 * listener, and it throws if the binding was already cleared.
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

public class RecommendActivity_ViewBinding implements Unbinder {
  public RecommendActivity target;
  public View view7f090293;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // Searches the whole window decor, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found there is not an ImageView.
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.activity_recommend_qrCodeImg, "field 'qrCodeImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_recommend_shareBtn, "method 'onClick'");
    view7f090293 = view;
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
    RecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's qrCodeImg is null, so the activity must not use it once unbound.
    target.qrCodeImg = null;

    view7f090293.setOnClickListener(null);
    view7f090293 = null;
  }
}
