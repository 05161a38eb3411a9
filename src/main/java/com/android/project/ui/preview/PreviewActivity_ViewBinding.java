/*
 * Binds the preview screen's views to fields of PreviewActivity and routes clicks on eleven of
 * them to its single onClick method. The constructor looks up each id under a root view and fails
 * at once if one is missing. It writes the matching target field and, for clickable views,
 * attaches a debouncing listener that passes the clicked view on. The clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners later. unbind may be
 * called at most once; after it, the target's bound fields are null.
 */
package com.android.project.ui.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  public PreviewActivity target;

  /**
   * Each of these eleven fields holds a view that has a listener attached, whether or not the
   * activity also has a field for it, so unbind can clear every listener.
   */
  public View shareTipTextView;

  public View deleteLinearView;

  public View moreTextView;

  public View closeImgView;

  public View emptyCloseImgView;

  public View fengxiangBtnView;

  public View freeAdsTextView;

  public View ptTextView;

  public View setLinearView;

  public View teamBtnView;

  public View nologinCloseImgView;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Uses the window's decor view as the search root, so every id below must be in the activity's
    // current hierarchy; call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the description string when the id
    // is absent, so a layout that drops an id fails here rather than with a null later.
    view = Utils.findRequiredView(source, R.id.activity_preview_shareTipText, "field 'shareTipText' and method 'onClick'");
    target.shareTipText = view;
    shareTipTextView = view;
    // Every listener here passes the clicked view on, so the activity's onClick must tell views
    // apart by id; the debouncing base ignores a repeat click that arrives before it re-enables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_preview_viewpage, "field 'viewPager'", ViewPager.class);
    target.emptyView = Utils.findRequiredView(source, R.id.activity_preview_empty, "field 'emptyView'");
    target.topRel = Utils.findRequiredView(source, R.id.activity_preview_topRel, "field 'topRel'");
    target.bottomRel = Utils.findRequiredView(source, R.id.activity_preview_bottomRel, "field 'bottomRel'");
    view = Utils.findRequiredView(source, R.id.activity_preview_bottom_deleteLinear, "field 'deleteLinear' and method 'onClick'");
    // castView checks that the view just found is a LinearLayout and throws with the given
    // description otherwise; the untyped view is what is kept for unbinding.
    target.deleteLinear = Utils.castView(view, R.id.activity_preview_bottom_deleteLinear, "field 'deleteLinear'", LinearLayout.class);
    deleteLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.previewTeamContainer = Utils.findRequiredViewAsType(source, R.id.activity_preview_previewTeamContainer, "field 'previewTeamContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_preview_moreText, "field 'moreText' and method 'onClick'");
    target.moreText = view;
    moreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.activity_preview_titleCount, "field 'countTxt'", TextView.class);
    target.noLogin = Utils.findRequiredView(source, R.id.activity_preview_noLoginView, "field 'noLogin'");
    target.progressRel = Utils.findRequiredView(source, R.id.activity_preview_progressRel, "field 'progressRel'");
    // From here on the views only get a listener; the activity has no field for them, so the field
    // on this object is the only reference unbind has.
    view = Utils.findRequiredView(source, R.id.activity_preview_closeImg, "method 'onClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_preview_emptyCloseImg, "method 'onClick'");
    emptyCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_preview_bottom_fengxiangBtn, "method 'onClick'");
    fengxiangBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_preview_freeAdsText, "method 'onClick'");
    freeAdsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_preview_ptText, "method 'onClick'");
    ptTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_preview_bottom_setLinear, "method 'onClick'");
    setLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two ids carry a different prefix but are searched under the same root, so that
    // hierarchy must include them too.
    view = Utils.findRequiredView(source, R.id.view_team_nologin_teamBtn, "method 'onClick'");
    teamBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_team_nologin_closeImg, "method 'onClick'");
    nologinCloseImgView = view;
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
    PreviewActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields below are cleared, so the binding counts as spent even if a
    // later step fails.
    this.target = null;

    // Nulling the activity's view fields means code that runs after unbind sees null rather than a
    // view from a torn-down hierarchy.
    target.shareTipText = null;
    target.viewPager = null;
    target.emptyView = null;
    target.topRel = null;
    target.bottomRel = null;
    target.deleteLinear = null;
    target.previewTeamContainer = null;
    target.moreText = null;
    target.countTxt = null;
    target.noLogin = null;
    target.progressRel = null;

    // Removing each listener drops the views' references to the anonymous listeners, which hold
    // the activity.
    shareTipTextView.setOnClickListener(null);
    shareTipTextView = null;
    deleteLinearView.setOnClickListener(null);
    deleteLinearView = null;
    moreTextView.setOnClickListener(null);
    moreTextView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    emptyCloseImgView.setOnClickListener(null);
    emptyCloseImgView = null;
    fengxiangBtnView.setOnClickListener(null);
    fengxiangBtnView = null;
    freeAdsTextView.setOnClickListener(null);
    freeAdsTextView = null;
    ptTextView.setOnClickListener(null);
    ptTextView = null;
    setLinearView.setOnClickListener(null);
    setLinearView = null;
    teamBtnView.setOnClickListener(null);
    teamBtnView = null;
    nologinCloseImgView.setOnClickListener(null);
    nologinCloseImgView = null;
  }
}
