/*
 * Binds the views of a WaterMarkFragment layout to the fragment's fields and sends clicks on eight
 * of those views to the fragment's single onClick(View) method, using ButterKnife's Utils lookups
 * and DebouncingOnClickListener. The constructor does every lookup at once. If any listed id is
 * absent from source, or has the wrong view type, Utils throws, so the layout must contain all of
 * them. unbind reverses the work: it nulls the fragment's view fields, detaches each click
 * listener and drops the views held here, and it may run only once per binding.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.XViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WaterMarkFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  public WaterMarkFragment target;

  /**
   * Views with a click listener are kept here so unbind can remove the listener. The emptyBtn,
   * emptyImg and dropImg views exist only in these fields, never on the fragment.
   */
  public View frameLayoutClick;

  public View switchProjectBtnClick;

  public View emptyImg2Click;

  public View topBtnClick;

  public View topBannerImgClick;

  public View emptyBtnClick;

  public View emptyImgClick;

  public View dropImgClick;

  /**
   * Runs on the UI thread and finds every view before the fragment uses any of them.
   */
  @UiThread
  public WaterMarkFragment_ViewBinding(final WaterMarkFragment target, View source) {
    this.target = target;

    View view;
    // One View serves the lookup, the cast and the listener, so the fragment field and the click
    // handler point at the same widget. The description string goes into the exception message if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.fragment_watermark_frame, "field 'mFrameLayout' and method 'onClick'");
    target.mFrameLayout = Utils.castView(view, R.id.fragment_watermark_frame, "field 'mFrameLayout'", FrameLayout.class);
    frameLayoutClick = view;
    // Every listener forwards to target.onClick, so the fragment tells the widgets apart only by
    // the View it receives. DebouncingOnClickListener drops a click that follows too closely on
    // one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.bottomRel = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_bottomRel, "field 'bottomRel'", RelativeLayout.class);
    target.emptyBottomView = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_emptyBottomView, "field 'emptyBottomView'", ImageView.class);
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_viewpage, "field 'mXViewPager'", XViewPager.class);
    view = Utils.findRequiredView(source, R.id.fragment_watermark_switchProjectBtn, "field 'switchProjectBtn' and method 'onClick'");
    target.switchProjectBtn = Utils.castView(view, R.id.fragment_watermark_switchProjectBtn, "field 'switchProjectBtn'", Button.class);
    switchProjectBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_titleRecycler, "field 'titleRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_watermark_emptyImg2, "field 'emptyImg2' and method 'onClick'");
    // emptyImg2 and topBtn are stored as plain View, so no cast step is needed.
    target.emptyImg2 = view;
    emptyImg2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_watermark_topBtn, "field 'topBtn' and method 'onClick'");
    target.topBtn = view;
    topBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_watermark_topBannerImg, "field 'topBannerImg' and method 'onClick'");
    target.topBannerImg = Utils.castView(view, R.id.fragment_watermark_topBannerImg, "field 'topBannerImg'", TextView.class);
    topBannerImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teamRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_teamRecycle, "field 'teamRecycler'", RecyclerView.class);
    // Click-only binding: the view gets a listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.fragment_watermark_emptyBtn, "method 'onClick'");
    emptyBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_watermark_emptyImg, "method 'onClick'");
    emptyImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_watermark_dropImg, "method 'onClick'");
    dropImgClick = view;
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
    // Reads target into a local before clearing the field, so a repeated unbind fails fast with
    // IllegalStateException instead of working on cleared state.
    WaterMarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds views from a layout that has been torn down.
    target.mFrameLayout = null;
    target.bottomRel = null;
    target.emptyBottomView = null;
    target.mXViewPager = null;
    target.switchProjectBtn = null;
    target.titleRecycler = null;
    target.emptyImg2 = null;
    target.topBtn = null;
    target.topBannerImg = null;
    target.teamRecycler = null;

    // Removing the listeners needs the stored views, because three of them have no fragment field
    // to reach them through.
    frameLayoutClick.setOnClickListener(null);
    frameLayoutClick = null;
    switchProjectBtnClick.setOnClickListener(null);
    switchProjectBtnClick = null;
    emptyImg2Click.setOnClickListener(null);
    emptyImg2Click = null;
    topBtnClick.setOnClickListener(null);
    topBtnClick = null;
    topBannerImgClick.setOnClickListener(null);
    topBannerImgClick = null;
    emptyBtnClick.setOnClickListener(null);
    emptyBtnClick = null;
    emptyImgClick.setOnClickListener(null);
    emptyImgClick = null;
    dropImgClick.setOnClickListener(null);
    dropImgClick = null;
  }
}
