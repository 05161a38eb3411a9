/*
 * Attaches TeamEmptyFragment's three bound fields and sixteen click handlers to views under the
 * given root, and detaches them in unbind(). There is only the two-argument constructor, so the
 * caller must supply the fragment's inflated root view. Each required lookup fails with an error
 * naming the field or method if its id is missing, and castView also type-checks the three field
 * views. Every listener forwards to the single onClick, which then switches on the view's id. The
 * debouncing listener drops repeated clicks that arrive in quick succession.
 */
package com.android.project.ui.main.team.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.UserHeadIconView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamEmptyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the binding as released.
   */
  public TeamEmptyFragment target;

  /**
   * Each of these view fields keeps a clicked view only so that unbind() can remove its listener;
   * nothing else in this class reads them.
   */
  public View view7f09071b;

  public View view7f090714;

  public View view7f090718;

  public View view7f090716;

  public View view7f090712;

  public View view7f090711;

  public View view7f090719;

  public View view7f0906fc;

  public View view7f09070e;

  public View view7f090710;

  public View view7f09070f;

  public View view7f09070b;

  public View view7f09070d;

  public View view7f0906f5;

  public View view7f0906f4;

  public View view7f090713;

  @UiThread
  public TeamEmptyFragment_ViewBinding(final TeamEmptyFragment target, View source) {
    this.target = target;

    View view;
    // For views that are both fields and click targets, one lookup serves both. findRequiredView
    // fetches the view, and castView checks that it matches the field's type, so a layout change
    // to another class fails here rather than when the field is later used.
    view = Utils.findRequiredView(source, R.id.fragment_teamempty_userHeadIcon, "field 'userHeadIconView' and method 'onClick'");
    target.userHeadIconView = Utils.castView(view, R.id.fragment_teamempty_userHeadIcon, "field 'userHeadIconView'", UserHeadIconView.class);
    view7f09071b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_teamempty_logonText, "field 'logonText' and method 'onClick'");
    target.logonText = Utils.castView(view, R.id.fragment_teamempty_logonText, "field 'logonText'", TextView.class);
    view7f090714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_teamempty_rightSetRel, "field 'rightSetRel' and method 'onClick'");
    target.rightSetRel = Utils.castView(view, R.id.fragment_teamempty_rightSetRel, "field 'rightSetRel'", RelativeLayout.class);
    view7f090718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views only get click listeners. The fragment keeps no fields for them and
    // tells them apart only by id inside onClick.
    view = Utils.findRequiredView(source, R.id.fragment_teamempty_peapleInfoBtn, "method 'onClick'");
    view7f090716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_teamempty_feedbackBtn, "method 'onClick'");
    view7f090712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_teamempty_explainBtn, "method 'onClick'");
    view7f090711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_teamempty_setBtn, "method 'onClick'");
    view7f090719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six category buttons below all end in onCreateTeam through onClick.
    view = Utils.findRequiredView(source, R.id.fragment_team_gongCheng, "method 'onClick'");
    view7f0906fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_wuYe, "method 'onClick'");
    view7f09070e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_zhuangXiu, "method 'onClick'");
    view7f090710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_xiaoShou, "method 'onClick'");
    view7f09070f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_tongXin, "method 'onClick'");
    view7f09070b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_wuLiu, "method 'onClick'");
    view7f09070d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_bottomNew, "method 'onClick'");
    view7f0906f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Join is the one bottom button that goes to the parent fragment instead of to onCreateTeam.
    view = Utils.findRequiredView(source, R.id.fragment_team_bottomJoin, "method 'onClick'");
    view7f0906f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups run in this order, so a missing id earlier in the list stops binding before later
    // views get their listeners.
    view = Utils.findRequiredView(source, R.id.fragment_teamempty_function, "method 'onClick'");
    view7f090713 = view;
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
    TeamEmptyFragment target = this.target;
    // Calling unbind() a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed. After this, the fragment's view fields are
    // null and must not be used until the fragment is bound again.
    target.userHeadIconView = null;
    target.logonText = null;
    target.rightSetRel = null;

    // Detaching each listener stops clicks on views that may outlive this binding from calling
    // back into the fragment.
    view7f09071b.setOnClickListener(null);
    view7f09071b = null;
    view7f090714.setOnClickListener(null);
    view7f090714 = null;
    view7f090718.setOnClickListener(null);
    view7f090718 = null;
    view7f090716.setOnClickListener(null);
    view7f090716 = null;
    view7f090712.setOnClickListener(null);
    view7f090712 = null;
    view7f090711.setOnClickListener(null);
    view7f090711 = null;
    view7f090719.setOnClickListener(null);
    view7f090719 = null;
    view7f0906fc.setOnClickListener(null);
    view7f0906fc = null;
    view7f09070e.setOnClickListener(null);
    view7f09070e = null;
    view7f090710.setOnClickListener(null);
    view7f090710 = null;
    view7f09070f.setOnClickListener(null);
    view7f09070f = null;
    view7f09070b.setOnClickListener(null);
    view7f09070b = null;
    view7f09070d.setOnClickListener(null);
    view7f09070d = null;
    view7f0906f5.setOnClickListener(null);
    view7f0906f5 = null;
    view7f0906f4.setOnClickListener(null);
    view7f0906f4 = null;
    view7f090713.setOnClickListener(null);
    view7f090713 = null;
  }
}
