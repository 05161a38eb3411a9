/*
 * Binds ProjectThemeActivity to its layout. The constructor looks up seven image views and assigns
 * them to the activity's public fields. It then finds seven clickable containers and gives each a
 * click listener that forwards to target.onClick. The containers are kept only so that unbind can
 * detach their listeners. unbind clears everything and may run only once.
 */
package com.android.project.ui.main.project;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.android.project.R;

public class ProjectThemeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings are already cleared.
   */
  public ProjectThemeActivity target;

  /**
   * One reference per clickable container, kept so unbind can remove the listener it installed.
   */
  public View colorRel0View;
  public View colorRel1View;
  public View colorRel2View;
  public View colorRel3View;
  public View colorRel4View;
  public View halfLinearView;
  public View allLinearView;

  @UiThread
  public ProjectThemeActivity_ViewBinding(ProjectThemeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. If it is not, the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectThemeActivity_ViewBinding(final ProjectThemeActivity target, View source) {
    this.target = target;

    // One local variable is reused for each container in turn before the view is stored in its
    // field.
    View view;
    // Throws if no view with this id exists or if it is not an ImageView. The quoted name appears
    // in that error message.
    target.colorSelect0 = Utils.findRequiredViewAsType(source, R.id.activity_projecttheme_colorSelect0, "field 'colorSelect0'", ImageView.class);
    target.colorSelect1 = Utils.findRequiredViewAsType(source, R.id.activity_projecttheme_colorSelect1, "field 'colorSelect1'", ImageView.class);
    target.colorSelect2 = Utils.findRequiredViewAsType(source, R.id.activity_projecttheme_colorSelect2, "field 'colorSelect2'", ImageView.class);
    target.colorSelect3 = Utils.findRequiredViewAsType(source, R.id.activity_projecttheme_colorSelect3, "field 'colorSelect3'", ImageView.class);
    target.colorSelect4 = Utils.findRequiredViewAsType(source, R.id.activity_projecttheme_colorSelect4, "field 'colorSelect4'", ImageView.class);
    target.halfImg = Utils.findRequiredViewAsType(source, R.id.buildtheme_transparent_halfImg, "field 'halfImg'", ImageView.class);
    target.allImg = Utils.findRequiredViewAsType(source, R.id.buildtheme_transparent_allImg, "field 'allImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_projecttheme_colorRel0, "method 'onClick'");
    colorRel0View = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven containers share target.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_projecttheme_colorRel1, "method 'onClick'");
    colorRel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_projecttheme_colorRel2, "method 'onClick'");
    colorRel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_projecttheme_colorRel3, "method 'onClick'");
    colorRel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_projecttheme_colorRel4, "method 'onClick'");
    colorRel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buildtheme_transparent_halfLinear, "method 'onClick'");
    halfLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buildtheme_transparent_allLinear, "method 'onClick'");
    allLinearView = view;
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
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    ProjectThemeActivity target = this.target;
    // A second call fails here instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the views are no longer reachable through it.
    target.colorSelect0 = null;
    target.colorSelect1 = null;
    target.colorSelect2 = null;
    target.colorSelect3 = null;
    target.colorSelect4 = null;
    target.halfImg = null;
    target.allImg = null;

    // Each anonymous listener captures target, so removing it drops the view's reference to the
    // activity. The container field is then nulled too.
    colorRel0View.setOnClickListener(null);
    colorRel0View = null;
    colorRel1View.setOnClickListener(null);
    colorRel1View = null;
    colorRel2View.setOnClickListener(null);
    colorRel2View = null;
    colorRel3View.setOnClickListener(null);
    colorRel3View = null;
    colorRel4View.setOnClickListener(null);
    colorRel4View = null;
    halfLinearView.setOnClickListener(null);
    halfLinearView = null;
    allLinearView.setOnClickListener(null);
    allLinearView = null;
  }
}
