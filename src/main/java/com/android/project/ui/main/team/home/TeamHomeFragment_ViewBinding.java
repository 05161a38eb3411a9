/*
 * Connects the team home fragment to its inflated layout. It fills eight view fields and routes
 * clicks on five views to the fragment's onClick. Those five ids are the same ones listed in the
 * fragment's @OnClick annotation, and each click view is kept in a view7f field so unbind can
 * detach it. The lifecycle is one constructor call followed by at most one unbind.
 */
package com.android.project.ui.main.team.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.AddTeamDialogView;
import com.android.project.view.XViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamHomeFragment_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run, and unbind uses that to reject a second call.
   */
  public TeamHomeFragment target;

  /**
   * The five view7f fields hold the click-wired views, none of which has a field on the fragment.
   * unbind needs them to remove the listeners.
   */
  public View view7f09071f;

  public View view7f090722;

  public View view7f090724;

  public View view7f091024;

  public View view7f091023;

  @UiThread
  public TeamHomeFragment_ViewBinding(final TeamHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_teamhome_viewpage, "field 'mXViewPager'", XViewPager.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.fragment_teamhome_editText, "field 'editText'", TextView.class);
    target.editImg = Utils.findRequiredViewAsType(source, R.id.fragment_teamhome_editImg, "field 'editImg'", ImageView.class);
    target.teamText = Utils.findRequiredViewAsType(source, R.id.fragment_teamhome_teamText, "field 'teamText'", TextView.class);
    target.teamImg = Utils.findRequiredViewAsType(source, R.id.fragment_teamhome_teamImg, "field 'teamImg'", ImageView.class);
    target.emptyFrameContainer = Utils.findRequiredViewAsType(source, R.id.fragment_teamhome_emptyFrame, "field 'emptyFrameContainer'", FrameLayout.class);
    target.addTeamDialogView = Utils.findRequiredViewAsType(source, R.id.fragment_teamhome_addTeamDialogView, "field 'addTeamDialogView'", AddTeamDialogView.class);
    // The id uses a different prefix from the rest but must still be inside this fragment's source
    // tree.
    target.noLoginView = Utils.findRequiredViewAsType(source, R.id.fragment_teamempty_noLoginView, "field 'noLoginView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_teamhome_editRel, "method 'onClick'");
    view7f09071f = view;
    // Rapid repeat taps are filtered out by the debouncing listener. Every handler forwards to the
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_teamhome_takePictureImg, "method 'onClick'");
    view7f090722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_teamhome_teamRel, "method 'onClick'");
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_team_nologin_teamBtn, "method 'onClick'");
    view7f091024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_team_nologin_closeImg, "method 'onClick'");
    view7f091023 = view;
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
    TeamHomeFragment target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from a layout that is going
    // away.
    target.mXViewPager = null;
    target.editText = null;
    target.editImg = null;
    target.teamText = null;
    target.teamImg = null;
    target.emptyFrameContainer = null;
    target.addTeamDialogView = null;
    target.noLoginView = null;

    // Each listener is removed before its reference is nulled, since the reference is the only
    // path to that view.
    view7f09071f.setOnClickListener(null);
    view7f09071f = null;
    view7f090722.setOnClickListener(null);
    view7f090722 = null;
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
    view7f091024.setOnClickListener(null);
    view7f091024 = null;
    view7f091023.setOnClickListener(null);
    view7f091023 = null;
  }
}
