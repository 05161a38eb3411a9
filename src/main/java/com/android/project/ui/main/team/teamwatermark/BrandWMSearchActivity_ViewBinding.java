/*
 * Binds the search activity's views and click handlers by resource id and later undoes that
 * binding. The constructor fills six required view fields on the activity from a root view, which
 * defaults to the window's decor view. It gives three views debounced click listeners that all
 * forward to the activity's OnClick. unbind may run only once after construction: it clears the
 * target and the view fields and detaches the three listeners.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandWMSearchActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  public BrandWMSearchActivity target;

  /**
   * Kept, like the next two fields, only so unbind can remove this view's click listener.
   */
  public View view7f090098;

  public View view7f09009c;

  public View view7f09009f;

  @UiThread
  public BrandWMSearchActivity_ViewBinding(BrandWMSearchActivity target) {
    // The decor view is the root of the whole window, so every id is looked up across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandWMSearchActivity_ViewBinding(final BrandWMSearchActivity target, View source) {
    this.target = target;

    target.searchEdtxt = Utils.findRequiredViewAsType(source, R.id.activity_brand_search_edtxt, "field 'searchEdtxt'", EditText.class);
    // This view is taken as a plain View first, so it can be kept for the listener and then given
    // to Utils.castView with its ImageView class.
    View view = Utils.findRequiredView(source, R.id.activity_brand_searchDeleteImg, "field 'searchDeleteImg' and method 'OnClick'");
    target.searchDeleteImg = Utils.castView(view, R.id.activity_brand_searchDeleteImg, "field 'searchDeleteImg'", ImageView.class);
    view7f090098 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.activity_brand_search_recycler, "field 'recycler'", RecyclerView.class);
    target.searchNo = Utils.findRequiredViewAsType(source, R.id.activity_brand_search_no, "field 'searchNo'", LinearLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_brand_wm_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_brand_w_m_search_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // This view gets no field; it is looked up only to take a click listener.
    view = Utils.findRequiredView(source, R.id.activity_brand_search_noBtn, "method 'OnClick'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_brand_wm_searchBtn, "method 'OnClick'");
    view7f09009f = view;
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
    BrandWMSearchActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdtxt = null;
    target.searchDeleteImg = null;
    target.recycler = null;
    target.searchNo = null;
    target.progressRel = null;
    target.smartRefreshLayout = null;

    // Removing each listener drops the anonymous class's hold on the activity, so the activity is
    // no longer held through these views.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
  }
}
