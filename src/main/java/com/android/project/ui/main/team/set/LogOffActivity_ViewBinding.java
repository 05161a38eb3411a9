/*
 * Connects LogOffActivity's views to its fields and its click handler. The constructor looks up
 * views in the window's decor view or in a given root. It stores selectTwoImg, aggressImg and
 * logoffBtn in the activity and attaches debouncing listeners to aggressImg, logoffBtn and
 * knowText that all call onClick. unbind clears those activity fields, removes the listeners and
 * can run only once.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LogOffActivity_ViewBinding implements Unbinder {
  public LogOffActivity target;

  public View aggressImgView;

  public View logoffBtnView;

  /**
   * knowText has no field in the activity, so this reference is the only handle unbind has for
   * removing its listener.
   */
  public View knowTextView;

  @UiThread
  public LogOffActivity_ViewBinding(LogOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    target.selectTwoImg = Utils.findRequiredViewAsType(source, R.id.activity_logoff_selectTwoImg, "field 'selectTwoImg'", ImageView.class);
    View view;
    // A single lookup serves both the field and the listener. castView fails if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.activity_logoff_aggressImg, "field 'aggressImg' and method 'onClick'");
    target.aggressImg = Utils.castView(view, R.id.activity_logoff_aggressImg, "field 'aggressImg'", ImageView.class);
    aggressImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_logoff_logoffBtn, "field 'logoffBtn' and method 'onClick'");
    target.logoffBtn = Utils.castView(view, R.id.activity_logoff_logoffBtn, "field 'logoffBtn'", Button.class);
    logoffBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_logoff_knowText, "method 'onClick'");
    knowTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is set to null, so a
    // second call finds null and throws.
    LogOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTwoImg = null;
    target.aggressImg = null;
    target.logoffBtn = null;

    aggressImgView.setOnClickListener(null);
    aggressImgView = null;
    logoffBtnView.setOnClickListener(null);
    logoffBtnView = null;
    knowTextView.setOnClickListener(null);
    knowTextView = null;
  }
}
