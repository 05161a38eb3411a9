/*
 * Looks up the views of a VIP screen layout under a root view, stores twelve of them in fields of
 * a VipActivity, and routes clicks from ten views to that activity's OnClick method. unbind undoes
 * all of it. The constructor fills the activity's fields and also keeps its own reference to each
 * clickable view, because unbind needs those references to detach the listeners. Construction must
 * happen once the layout is in place. unbind may run only once for each instance.
 */
package com.android.project.ui.main.team.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.view.XViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public VipActivity target;

  /**
   * Each View field below holds a clickable view only so that unbind can remove its listener. None
   * of them is read anywhere else in this class.
   */
  public View freeAdsRelView;

  public View primaryVipRelView;

  public View freeAdsLinearView;

  public View chujiLinearView;

  public View closeImgView;

  public View dialogCloseImgView;

  public View gaojiLinearView;

  public View advancedVipRelView;

  public View yinsizhengceTextView;

  public View yonghuxieyiTextView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call looks up an id under source and casts the view to the given
    // class. The quoted text names the field in the exception raised when the view is absent or of
    // another type.
    target.freeAdsBtn = Utils.findRequiredViewAsType(source, R.id.activity_vip_dialog_freeAdsBtn, "field 'freeAdsBtn'", TextView.class);
    target.primaryVipBtn = Utils.findRequiredViewAsType(source, R.id.activity_vip_dialog_primaryVipBtn, "field 'primaryVipBtn'", TextView.class);
    target.advancedVipBtn = Utils.findRequiredViewAsType(source, R.id.activity_vip_dialog_advancedVipBtn, "field 'advancedVipBtn'", TextView.class);
    target.dialogRel = Utils.findRequiredViewAsType(source, R.id.activity_vip_dialogRel, "field 'dialogRel'", RelativeLayout.class);
    // A view that is both stored and clickable is found once and then cast separately with
    // castView. The same View is kept for unbind, and the description names both uses, so a
    // missing view reports both.
    view = Utils.findRequiredView(source, R.id.activity_vip_dialog_freeAdsRel, "field 'freeAdsRel' and method 'OnClick'");
    target.freeAdsRel = Utils.castView(view, R.id.activity_vip_dialog_freeAdsRel, "field 'freeAdsRel'", RelativeLayout.class);
    freeAdsRelView = view;
    // DebouncingOnClickListener suppresses a click that arrives before its re-enable post has run
    // on the main thread, so a quick double tap reaches OnClick once. The clicked view is passed
    // on, so OnClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vip_dialog_primaryVipRel, "field 'primaryVipRel' and method 'OnClick'");
    target.primaryVipRel = Utils.castView(view, R.id.activity_vip_dialog_primaryVipRel, "field 'primaryVipRel'", RelativeLayout.class);
    primaryVipRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vip_freeAdsLinear, "field 'freeAdsLinear' and method 'OnClick'");
    target.freeAdsLinear = Utils.castView(view, R.id.activity_vip_freeAdsLinear, "field 'freeAdsLinear'", LinearLayout.class);
    freeAdsLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vip_chujiLinear, "field 'chujiLinear' and method 'OnClick'");
    target.chujiLinear = Utils.castView(view, R.id.activity_vip_chujiLinear, "field 'chujiLinear'", LinearLayout.class);
    chujiLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.freeAdsText = Utils.findRequiredViewAsType(source, R.id.activity_vip_freeAdsText, "field 'freeAdsText'", TextView.class);
    target.chujiText = Utils.findRequiredViewAsType(source, R.id.activity_vip_chujiText, "field 'chujiText'", TextView.class);
    target.gaojiText = Utils.findRequiredViewAsType(source, R.id.activity_vip_gaojiText, "field 'gaojiText'", TextView.class);
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.activity_vip_viewpage, "field 'mXViewPager'", XViewPager.class);
    // The remaining six views get only a click listener. The activity has no field for them, so no
    // cast is done.
    view = Utils.findRequiredView(source, R.id.activity_vip_closeImg, "method 'OnClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vip_dialog_closeImg, "method 'OnClick'");
    dialogCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vip_gaojiLinear, "method 'OnClick'");
    gaojiLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vip_dialog_advancedVipRel, "method 'OnClick'");
    advancedVipRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vip_yinsizhengceText, "method 'OnClick'");
    yinsizhengceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vip_yonghuxieyiText, "method 'OnClick'");
    yonghuxieyiTextView = view;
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
    // Reads target into a local before clearing the field. The nulling below still reaches the
    // activity, while a repeat call sees null and throws.
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the layout's views.
    target.freeAdsBtn = null;
    target.primaryVipBtn = null;
    target.advancedVipBtn = null;
    target.dialogRel = null;
    target.freeAdsRel = null;
    target.primaryVipRel = null;
    target.freeAdsLinear = null;
    target.chujiLinear = null;
    target.freeAdsText = null;
    target.chujiText = null;
    target.gaojiText = null;
    target.mXViewPager = null;

    // Each listener is removed before its reference is dropped. Every listener captures the
    // activity, so leaving them attached would keep the activity reachable from the views.
    freeAdsRelView.setOnClickListener(null);
    freeAdsRelView = null;
    primaryVipRelView.setOnClickListener(null);
    primaryVipRelView = null;
    freeAdsLinearView.setOnClickListener(null);
    freeAdsLinearView = null;
    chujiLinearView.setOnClickListener(null);
    chujiLinearView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    dialogCloseImgView.setOnClickListener(null);
    dialogCloseImgView = null;
    gaojiLinearView.setOnClickListener(null);
    gaojiLinearView = null;
    advancedVipRelView.setOnClickListener(null);
    advancedVipRelView = null;
    yinsizhengceTextView.setOnClickListener(null);
    yinsizhengceTextView = null;
    yonghuxieyiTextView.setOnClickListener(null);
    yonghuxieyiTextView = null;
  }
}
