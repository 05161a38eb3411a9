/*
 * Connects `BrandPictureActivity` to its layout: it finds five views into the activity's fields
 * and attaches click listeners to three of them. The right title text, the close image and the
 * search button all call `target.OnClick`, which dispatches on the view id. The three clicked
 * views are kept in fields so `unbind` can detach their listeners after nulling the activity's
 * view fields. `DebouncingOnClickListener` drops taps that arrive in quick succession, so a double
 * tap does not open a screen twice.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandPictureActivity_ViewBinding implements Unbinder {
  public BrandPictureActivity target;

  /**
   * These references exist only so `unbind` can remove the listeners; `closeView` and
   * `brandBtnView` have no matching field in the activity.
   */
  public View rightTxtView;
  public View closeView;
  public View brandBtnView;

  @UiThread
  public BrandPictureActivity_ViewBinding(BrandPictureActivity target) {
    // Uses the decor view as the lookup root, so this constructor is valid only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandPictureActivity_ViewBinding(final BrandPictureActivity target, View source) {
    this.target = target;

    View view;
    // The right title text is both stored in `rightTxt` and wired to `OnClick`, so one lookup
    // serves both, and the description string covers both in a missing-view error.
    view = Utils.findRequiredView(source, R.id.view_title2_rightText, "field 'rightTxt' and method 'OnClick'");
    target.rightTxt = Utils.castView(view, R.id.view_title2_rightText, "field 'rightTxt'", TextView.class);
    rightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'titleTxt'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_recycler, "field 'recycler'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_brand_picture_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_brand_picture_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The close image is only wired for clicks and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_brand_picture_btn, "method 'OnClick'");
    brandBtnView = view;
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
    BrandPictureActivity target = this.target;
    // A repeated `unbind` throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTxt = null;
    target.titleTxt = null;
    target.recycler = null;
    target.progressRel = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes, after which the saved view references are cleared as well.
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    brandBtnView.setOnClickListener(null);
    brandBtnView = null;
  }
}
