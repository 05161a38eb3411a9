/*
 * Binds ForwardActivity's six view fields and gives six clickable views debouncing listeners that
 * all call ForwardActivity.onClick. Each click view is also kept in a view7f… field so unbind can
 * detach its listener, and unbind nulls the activity's fields. The add button is both a field and
 * a click target, so it is looked up once and that one reference is used for both. A missing or
 * wrongly typed view throws during construction, and a second unbind throws too.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForwardActivity_ViewBinding implements Unbinder {
  public ForwardActivity target;

  public View view7f09010d;

  public View view7f090111;

  public View view7f09010e;

  public View view7f09010f;

  public View view7f090110;

  public View view7f090109;

  @UiThread
  public ForwardActivity_ViewBinding(ForwardActivity target) {
    // Searches the decor view, so ForwardActivity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    this.target = target;

    View view;
    target.actionRel = Utils.findRequiredView(source, R.id.activity_forward_actionRel, "field 'actionRel'");
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.activity_forward_recycleView, "field 'recycleView'", RecyclerView.class);
    // Found once as a plain View: addView is declared as View in ForwardActivity, so no cast is
    // needed, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.activity_forward_addbtn, "field 'addView' and method 'onClick'");
    target.addView = view;
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // emptyView, btnLayout and progressRel are fields only; ForwardActivity changes their
    // visibility but gets no clicks from them.
    target.emptyView = Utils.findRequiredView(source, R.id.activity_forward_emptyLinear, "field 'emptyView'");
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.activity_forward_BtnLayout, "field 'btnLayout'", LinearLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_forward_progressRel, "field 'progressRel'", RelativeLayout.class);
    // The close, type and action buttons have no fields; their only reference is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.activity_forward_closePageBtn, "method 'onClick'");
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_forward_bte1, "method 'onClick'");
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_forward_bte2, "method 'onClick'");
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_forward_bte3, "method 'onClick'");
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_forward_actionBtn, "method 'onClick'");
    view7f090109 = view;
    // All six listeners route to the same onClick, which switches on the view id, so a new id
    // needs both a listener here and a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardActivity target = this.target;
    // Guards against a second unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields that ForwardActivity's callbacks use, so a network reply that arrives after
    // unbind would find these views null.
    target.actionRel = null;
    target.recycleView = null;
    target.addView = null;
    target.emptyView = null;
    target.btnLayout = null;
    target.progressRel = null;

    // Detaching each listener drops the anonymous class's hold on target, so views that outlive
    // the activity do not keep it alive.
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
  }
}
