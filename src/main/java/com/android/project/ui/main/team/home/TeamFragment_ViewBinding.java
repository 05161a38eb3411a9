/*
 * Connects a team fragment to its inflated layout and sends clicks from fourteen of its views to
 * the fragment's single onClick method. The constructor looks up every view by id in the source
 * tree, assigns fifteen of them to fields on the target, and gives each clickable view a
 * debouncing listener. Each clickable view is also kept in one of the view7f fields so that unbind
 * can later detach its listener. Call unbind once, after the constructor; it clears the fragment's
 * fields and then drops every listener. A second call fails.
 */
package com.android.project.ui.main.team.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.UserHeadIconView;
import com.android.project.view.HeaderView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  public TeamFragment target;

  /**
   * This field and the other view7f fields each keep one click-wired view. Their only use is
   * letting unbind remove the listener, and for views that have no field on the target they are
   * the only reference kept.
   */
  public View view7f090706;

  public View view7f090700;

  public View view7f0906ff;

  public View view7f090701;

  public View view7f090704;

  public View view7f0906fb;

  public View view7f0906f9;

  public View view7f090707;

  public View view7f090708;

  public View view7f090e5b;

  public View view7f090e63;

  public View view7f0906fa;

  public View view7f090fc0;

  public View view7f0906f7;

  @UiThread
  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that gets a click listener, so it is stored in a
    // view7f field right after each lookup.
    View view;
    target.noteamHeaderView = Utils.findRequiredViewAsType(source, R.id.team_view_noteam_header_view, "field 'noteamHeaderView'", HeaderView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_team_titleText, "field 'title'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.fragment_team_recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_team_rightRel, "field 'rightRel' and method 'onClick'");
    // The same view object goes into both the fragment field and the view7f field; unbind clears
    // them separately.
    target.rightRel = view;
    view7f090706 = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this constructor forwards to the same target.onClick, which must tell
        // the source views apart by their ids.
        target.onClick(p0);
      }
    });
    target.networkError = Utils.findRequiredView(source, R.id.fragment_team_networkError, "field 'networkError'");
    target.name = Utils.findRequiredViewAsType(source, R.id.team_view_noteam_name, "field 'name'", TextView.class);
    target.iconTextRel = Utils.findRequiredView(source, R.id.team_view_noteam_iconTextRel, "field 'iconTextRel'");
    target.iconTextTop = Utils.findRequiredViewAsType(source, R.id.team_view_noteam_iconTextTop, "field 'iconTextTop'", TextView.class);
    target.iconTextBottom = Utils.findRequiredViewAsType(source, R.id.team_view_noteam_iconTextBottom, "field 'iconTextBottom'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.team_view_noteam_icon, "field 'icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_team_open_message, "field 'openMessage' and method 'onClick'");
    target.openMessage = view;
    view7f090700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teamVp = Utils.findRequiredViewAsType(source, R.id.fragment_team_vp, "field 'teamVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fragment_team_notifyImg, "field 'userHeadIconView' and method 'onClick'");
    // Looked up as a plain View for the listener and then cast to the custom type for the field.
    // The cast throws if the layout declares a different class under this id.
    target.userHeadIconView = Utils.castView(view, R.id.fragment_team_notifyImg, "field 'userHeadIconView'", UserHeadIconView.class);
    view7f0906ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.promptTitle = Utils.findRequiredViewAsType(source, R.id.fragment_team_prompt_title, "field 'promptTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_team_promptRel, "field 'promptRel' and method 'onClick'");
    target.promptRel = view;
    view7f090701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound only for clicks and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_team_rightImg, "method 'onClick'");
    view7f090704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_feedbackBtn, "method 'onClick'");
    view7f0906fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two create-team entry points are wired, this one and the one in the no-team block below.
    // Both reach onClick, which decides by id.
    view = Utils.findRequiredView(source, R.id.fragment_team_createTeamLinear, "method 'onClick'");
    view7f0906f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_scanImg, "method 'onClick'");
    view7f090707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_searchBtn, "method 'onClick'");
    view7f090708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_view_noteam_createTeamBtn, "method 'onClick'");
    view7f090e5b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_view_noteam_searchTeamBtn, "method 'onClick'");
    view7f090e63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_explainLinear, "method 'onClick'");
    view7f0906fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id has a different prefix from the rest, but it is still searched for inside the same
    // source tree, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.view_network_errorLinear, "method 'onClick'");
    view7f090fc0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_createEngineerLinear, "method 'onClick'");
    view7f0906f7 = view;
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
    // Copies target to a local before nulling the field, so the fragment's fields can still be
    // cleared after the guard is armed.
    TeamFragment target = this.target;
    // A repeated unbind lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so the fragment does not keep views alive after its layout
    // goes away.
    target.noteamHeaderView = null;
    target.title = null;
    target.recycle = null;
    target.rightRel = null;
    target.networkError = null;
    target.name = null;
    target.iconTextRel = null;
    target.iconTextTop = null;
    target.iconTextBottom = null;
    target.icon = null;
    target.openMessage = null;
    target.teamVp = null;
    target.userHeadIconView = null;
    target.promptTitle = null;
    target.promptRel = null;

    // Each listener is removed before its reference is dropped, because the reference is needed to
    // reach the view. Skipping this would leave views holding handlers that call back into the
    // fragment.
    view7f090706.setOnClickListener(null);
    view7f090706 = null;
    view7f090700.setOnClickListener(null);
    view7f090700 = null;
    view7f0906ff.setOnClickListener(null);
    view7f0906ff = null;
    view7f090701.setOnClickListener(null);
    view7f090701 = null;
    view7f090704.setOnClickListener(null);
    view7f090704 = null;
    view7f0906fb.setOnClickListener(null);
    view7f0906fb = null;
    view7f0906f9.setOnClickListener(null);
    view7f0906f9 = null;
    view7f090707.setOnClickListener(null);
    view7f090707 = null;
    view7f090708.setOnClickListener(null);
    view7f090708 = null;
    view7f090e5b.setOnClickListener(null);
    view7f090e5b = null;
    view7f090e63.setOnClickListener(null);
    view7f090e63 = null;
    view7f0906fa.setOnClickListener(null);
    view7f0906fa = null;
    view7f090fc0.setOnClickListener(null);
    view7f090fc0 = null;
    view7f0906f7.setOnClickListener(null);
    view7f0906f7 = null;
  }
}
