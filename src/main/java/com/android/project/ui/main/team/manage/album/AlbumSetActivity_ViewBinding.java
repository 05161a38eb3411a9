/*
 * Connects AlbumSetActivity's annotated fields and its click handler to the views in its layout.
 * The constructor looks up each required view by id, assigns the fields and attaches debouncing
 * listeners that all forward to target.onClick. It keeps those clickable views so unbind can later
 * detach their listeners. unbind may run only once, and it clears every field the constructor set.
 */
package com.android.project.ui.main.team.manage.album;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlbumSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public AlbumSetActivity target;

  /**
   * This field and the three below hold the clickable views only so unbind can remove the
   * listeners attached in the constructor.
   */
  public View view7f090075;

  public View view7f09007b;

  public View view7f09007d;

  public View view7f090fc1;

  @UiThread
  public AlbumSetActivity_ViewBinding(AlbumSetActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumSetActivity_ViewBinding(final AlbumSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is missing or the view has a different type, rather
    // than leaving a null field.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.activity_albumset_nameText, "field 'nameText'", TextView.class);
    target.secondNameText = Utils.findRequiredViewAsType(source, R.id.activity_albumset_secondNameText, "field 'secondNameText'", TextView.class);
    target.mumberTitle = Utils.findRequiredViewAsType(source, R.id.activity_albumset_mumberTitle, "field 'mumberTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.activity_albumset_recycler, "field 'recycler'", RecyclerView.class);
    target.addRel = Utils.findRequiredViewAsType(source, R.id.activity_albumset_album_addView, "field 'addRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_albumset_allMemberBtn, "field 'allMemberBtn' and method 'onClick'");
    target.allMemberBtn = view;
    view7f090075 = view;
    // The debouncing listener drops clicks that arrive in quick succession, then calls the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This button and the two below have no field in the activity; each view is kept only for its
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_albumset_updateBtn, "method 'onClick'");
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_albumset_removeBtn, "method 'onClick'");
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_newcreate_album_addRel, "method 'onClick'");
    view7f090fc1 = view;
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
    AlbumSetActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.secondNameText = null;
    target.mumberTitle = null;
    target.recycler = null;
    target.addRel = null;
    target.allMemberBtn = null;

    // The listeners are removed so that these views no longer reach the activity through them.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f090fc1.setOnClickListener(null);
    view7f090fc1 = null;
  }
}
