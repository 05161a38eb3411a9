/*
 * Connects WaterMarkMouldActivity's view fields and its click handler to the views of the
 * activity's layout, and unbind undoes that connection. The constructor looks up nine required
 * views and assigns them to the activity's fields. It then gives six clickable views a
 * DebouncingOnClickListener that forwards to target.onClick, and keeps each of those views in its
 * own field so unbind can detach the listener later. unbind works once, because it nulls target
 * and a second call throws.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.XViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WaterMarkMouldActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it to detect that bindings were
   * already cleared.
   */
  public WaterMarkMouldActivity target;

  /**
   * Each of these view fields holds one clickable view only so that unbind can remove its
   * listener; the names are used as they stand.
   */
  public View view7f09036d;

  public View view7f090370;

  public View view7f09036e;

  public View view7f090373;

  public View view7f09036b;

  public View view7f090376;

  @UiThread
  public WaterMarkMouldActivity_ViewBinding(WaterMarkMouldActivity target) {
    // Binds against the activity's decor view, so lookups search the whole window. The content
    // view must already be set, because each findRequired call throws when its id is absent from
    // source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterMarkMouldActivity_ViewBinding(final WaterMarkMouldActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in ButterKnife's error message if the view is missing
    // or has the wrong type.
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.activity_watermarkmould_viewpage, "field 'mXViewPager'", XViewPager.class);
    target.recommendText = Utils.findRequiredViewAsType(source, R.id.activity_watermarkmould_recommendText, "field 'recommendText'", TextView.class);
    target.recommendImg = Utils.findRequiredViewAsType(source, R.id.activity_watermarkmould_recommendImg, "field 'recommendImg'", ImageView.class);
    target.recordText = Utils.findRequiredViewAsType(source, R.id.activity_watermarkmould_recordText, "field 'recordText'", TextView.class);
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.activity_watermarkmould_recordImg, "field 'recordImg'", ImageView.class);
    target.brandText = Utils.findRequiredViewAsType(source, R.id.activity_watermarkmould_brandText, "field 'brandText'", TextView.class);
    target.brandImg = Utils.findRequiredViewAsType(source, R.id.activity_watermarkmould_brandImg, "field 'brandImg'", ImageView.class);
    target.personalityText = Utils.findRequiredViewAsType(source, R.id.activity_watermarkmould_personalityText, "field 'personalityText'", TextView.class);
    target.personalityImg = Utils.findRequiredViewAsType(source, R.id.activity_watermarkmould_personalityImg, "field 'personalityImg'", ImageView.class);
    // The local variable view is reused for each clickable view, so each one is saved to its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.activity_watermarkmould_closeImg, "method 'onClick'");
    view7f09036d = view;
    // The debouncing listener drops a click that follows another too closely, then passes the view
    // to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_watermarkmould_createBtn, "method 'onClick'");
    view7f09036e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_watermarkmould_recommendRel, "method 'onClick'");
    view7f090373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_watermarkmould_recordRel, "method 'onClick'");
    view7f090376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_watermarkmould_brandRel, "method 'onClick'");
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_watermarkmould_personalityRel, "method 'onClick'");
    view7f090370 = view;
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
    WaterMarkMouldActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these views are nulled, any activity code that touches them, such as setCurrentItem,
    // would hit null references.
    target.mXViewPager = null;
    target.recommendText = null;
    target.recommendImg = null;
    target.recordText = null;
    target.recordImg = null;
    target.brandText = null;
    target.brandImg = null;
    target.personalityText = null;
    target.personalityImg = null;

    // Each listener captures target, so removing the listener and dropping the view reference
    // releases the activity from these views.
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
    view7f09036e.setOnClickListener(null);
    view7f09036e = null;
    view7f090373.setOnClickListener(null);
    view7f090373 = null;
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
  }
}
