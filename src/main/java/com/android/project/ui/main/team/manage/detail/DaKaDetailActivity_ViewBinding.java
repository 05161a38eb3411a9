/*
 * Connects DaKaDetailActivity's annotated fields to views in its layout and routes clicks on the
 * send button and the empty area to its onClick. The one-argument constructor binds against the
 * window's decor view, so the content view must already be set. Every lookup is required, so a
 * missing id fails at bind time. unbind nulls the view fields, detaches both listeners and throws
 * if called twice.
 */
package com.android.project.ui.main.team.manage.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.PingLunView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DaKaDetailActivity_ViewBinding implements Unbinder {
  public DaKaDetailActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; the activity has no
   * field for the empty-area view.
   */
  public View plSendBtnView;
  public View plEmptyView;

  @UiThread
  public DaKaDetailActivity_ViewBinding(DaKaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaKaDetailActivity_ViewBinding(final DaKaDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_dakadetail_recycler, "field 'recyclerView'", RecyclerView.class);
    target.plEditRel = Utils.findRequiredViewAsType(source, R.id.activity_dakadetail_plEditRel, "field 'plEditRel'", RelativeLayout.class);
    target.plEditText = Utils.findRequiredViewAsType(source, R.id.view_pinglunedit_bottom_plEditText, "field 'plEditText'", EditText.class);
    // Looked up untyped first, so the same view can be cast into plSendBtn and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.view_pinglunedit_bottom_plSendBtn, "field 'plSendBtn' and method 'onClick'");
    target.plSendBtn = Utils.castView(view, R.id.view_pinglunedit_bottom_plSendBtn, "field 'plSendBtn'", TextView.class);
    plSendBtnView = view;
    // DebouncingOnClickListener suppresses a second click delivered in quick succession, so a fast
    // double tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.pinglunView = Utils.findRequiredViewAsType(source, R.id.activity_dakadetail_pinglunView, "field 'pinglunView'", PingLunView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_dakadetail_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.emptyRel = Utils.findRequiredViewAsType(source, R.id.activity_dakadetail_emptyRel, "field 'emptyRel'", RelativeLayout.class);
    target.countDownTimeText = Utils.findRequiredViewAsType(source, R.id.activity_dakadetail_countDownTimeText, "field 'countDownTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_pinglunedit_bottom_empty, "method 'onClick'");
    plEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DaKaDetailActivity target = this.target;
    // target is nulled on the first call, so a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.plEditRel = null;
    target.plEditText = null;
    target.plSendBtn = null;
    target.pinglunView = null;
    target.progressRel = null;
    target.emptyRel = null;
    target.countDownTimeText = null;

    plSendBtnView.setOnClickListener(null);
    plSendBtnView = null;
    plEmptyView.setOnClickListener(null);
    plEmptyView = null;
  }
}
