/*
 * Binds IndustryActivity's grid, scroll view and expandable list into its fields by id, and clears
 * them in unbind. It sets no click listeners; every tap is handled by listeners the activity
 * attaches itself. The one-argument constructor binds against the window decor view, and unbind
 * throws if it is called a second time.
 */
package com.android.project.ui.main.team.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.NestedExpandableListView;
import butterknife.internal.Utils;

public class IndustryActivity_ViewBinding implements Unbinder {
    public IndustryActivity target;

    @UiThread
    public IndustryActivity_ViewBinding(IndustryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndustryActivity_ViewBinding(IndustryActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_industry_commonRecycle, "field 'recyclerView'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.activity_industry_nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // The view is cast to the app's NestedExpandableListView, so the layout element must be of
        // that type.
        target.allListview = Utils.findRequiredViewAsType(source, R.id.activity_industry_allListview, "field 'allListview'", NestedExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndustryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.nestedScrollView = null;
        target.allListview = null;
    }
}
