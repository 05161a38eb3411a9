/*
 * Fills BrandHeadView's four view fields from the layout, sends taps on the switch image and the
 * root row to its onClick, and undoes both in unbind. The selectImg view is looked up once and
 * serves both as a field and as a click source. The two-argument constructor lets the lookup root
 * differ from the target.
 */
package com.android.project.ui.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrandHeadView_ViewBinding implements Unbinder {
  public BrandHeadView target;

  public View selectImgView;

  public View rootRelView;

  @UiThread
  public BrandHeadView_ViewBinding(BrandHeadView target) {
    this(target, target);
  }

  @UiThread
  public BrandHeadView_ViewBinding(final BrandHeadView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent, and castView checks the view class. The
    // layout must therefore hold these ids with matching view types.
    view = Utils.findRequiredView(source, R.id.view_brandheader_selectImg, "field 'selectImg' and method 'onClick'");
    target.selectImg = Utils.castView(view, R.id.view_brandheader_selectImg, "field 'selectImg'", ImageView.class);
    selectImgView = view;
    // Debounced, so a burst of quick taps on the switch does not reach onClick several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.view_brandheader_title, "field 'title'", TextView.class);
    target.decText = Utils.findRequiredViewAsType(source, R.id.view_brandheader_decText, "field 'decText'", TextView.class);
    target.brandImg = Utils.findRequiredViewAsType(source, R.id.view_brandheader_brandImg, "field 'brandImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_brandheader_rootRel, "method 'onClick'");
    rootRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the target's view fields can still be
    // cleared below. A second call throws because the field is already null.
    BrandHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any later use of these fields on the view would hit null.
    target.selectImg = null;
    target.title = null;
    target.decText = null;
    target.brandImg = null;

    selectImgView.setOnClickListener(null);
    selectImgView = null;
    rootRelView.setOnClickListener(null);
    rootRelView = null;
  }
}
