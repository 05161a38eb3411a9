/*
 * Binds AlbumActivity's eleven annotated view fields from a root view and connects its five
 * clickable views to AlbumActivity.onClick(View) through debounced listeners; unbind undoes both.
 * A required lookup throws when an id is missing or has the wrong type, naming the field in the
 * message.
 */
package com.android.project.ui.preview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlbumActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public AlbumActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after it clears the
   * target's fields.
   */
  public View outputTextClickView;

  public View editTextClickView;

  public View deleteBtnClickView;

  public View outputBtnClickView;

  public View selectAllClickView;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast to its field type, stored, and given a listener
    // that forwards to target.onClick(View). DebouncingOnClickListener ignores a second click that
    // arrives in quick succession.
    view = Utils.findRequiredView(source, R.id.activity_album_outputText, "field 'outputText' and method 'onClick'");
    target.outputText = Utils.castView(view, R.id.activity_album_outputText, "field 'outputText'", TextView.class);
    outputTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so that onClick's switch on its id picks the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_album_editText, "field 'editText' and method 'onClick'");
    target.editText = Utils.castView(view, R.id.activity_album_editText, "field 'editText'", TextView.class);
    editTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.activity_album_bannerRel, "field 'mExpressContainer'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_album_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.deleteRel = Utils.findRequiredViewAsType(source, R.id.activity_album_deleteRel, "field 'deleteRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_album_deleteBtn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.activity_album_deleteBtn, "field 'deleteBtn'", Button.class);
    deleteBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_album_outputBtn, "field 'outputBtn' and method 'onClick'");
    target.outputBtn = Utils.castView(view, R.id.activity_album_outputBtn, "field 'outputBtn'", Button.class);
    outputBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectIcon = Utils.findRequiredViewAsType(source, R.id.activity_album_selectIcon, "field 'selectIcon'", ImageView.class);
    target.selectNum = Utils.findRequiredViewAsType(source, R.id.activity_album_selectNum, "field 'selectNum'", TextView.class);
    // emptyView is a plain View field, so no cast is needed.
    target.emptyView = Utils.findRequiredView(source, R.id.activity_album_empty, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.activity_album_selectAll, "field 'selectAll' and method 'onClick'");
    target.selectAll = Utils.castView(view, R.id.activity_album_selectAll, "field 'selectAll'", LinearLayout.class);
    selectAllClickView = view;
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
    AlbumActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outputText = null;
    target.editText = null;
    target.mExpressContainer = null;
    target.recyclerView = null;
    target.deleteRel = null;
    target.deleteBtn = null;
    target.outputBtn = null;
    target.selectIcon = null;
    target.selectNum = null;
    target.emptyView = null;
    target.selectAll = null;

    // Removing the listeners stops the detached views from calling back into the activity.
    outputTextClickView.setOnClickListener(null);
    outputTextClickView = null;
    editTextClickView.setOnClickListener(null);
    editTextClickView = null;
    deleteBtnClickView.setOnClickListener(null);
    deleteBtnClickView = null;
    outputBtnClickView.setOnClickListener(null);
    outputBtnClickView = null;
    selectAllClickView.setOnClickListener(null);
    selectAllClickView = null;
  }
}
