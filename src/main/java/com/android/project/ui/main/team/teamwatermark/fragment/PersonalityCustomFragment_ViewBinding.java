/*
 * Finds the fragment's RecyclerView by id in the constructor and stores it in target.recyclerView;
 * findRequiredViewAsType throws if the id is missing or names another view type. unbind() clears
 * both the field and the stored target.
 */
package com.android.project.ui.main.team.teamwatermark.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

/**
 * Binds the list of PersonalityCustomFragment.
 */
public class PersonalityCustomFragment_ViewBinding implements Unbinder {
  public PersonalityCustomFragment target;

  @UiThread
  public PersonalityCustomFragment_ViewBinding(PersonalityCustomFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_personality_custiom_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalityCustomFragment target = this.target;
    // A second unbind() throws, since target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
