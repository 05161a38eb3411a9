/*
 * Connects SearchMemberActivity's annotated view fields and its onClick handler to views looked up
 * by id under a root view, and releases them in unbind. The delete icon is bound both as the
 * deleteImg field and as a click source, so one lookup serves both and is then cast to ImageView.
 * Every lookup is required and fails at bind time when an id is missing or has the wrong class.
 */
package com.android.project.ui.main.team.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchMemberActivity_ViewBinding implements Unbinder {

    public SearchMemberActivity target;
    public View deleteImgView;
    public View searchBtnView;

    @UiThread
    public SearchMemberActivity_ViewBinding(SearchMemberActivity target) {
        // Without an explicit root, the decor view of the activity's window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchMemberActivity_ViewBinding(final SearchMemberActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_recycle, "field 'recyclerView'", RecyclerView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.activity_search_searchEdit, "field 'searchEdit'", EditText.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_search_progressRel, "field 'progressRel'", RelativeLayout.class);

        View
                viewActivitySearchSearchDeleteImg;
        viewActivitySearchSearchDeleteImg = Utils.findRequiredView(source, R.id.activity_search_searchDeleteImg, "field 'deleteImg' and method 'onClick'");
        // castView checks that the view already found is an ImageView before it is stored in the
        // field.
        target.deleteImg = Utils.castView(viewActivitySearchSearchDeleteImg, R.id.activity_search_searchDeleteImg, "field 'deleteImg'", ImageView.class);
        deleteImgView = viewActivitySearchSearchDeleteImg;
        viewActivitySearchSearchDeleteImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View van) {
                target.onClick(van);
            }
        });

        // emptyView is stored as a plain View, so no class check is made for it.
        target.emptyView = Utils.findRequiredView(source, R.id.activity_search_emptyView, "field 'emptyView'");
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_layout_text, "field 'emptyText'", TextView.class);

        View viewActivitySearchSearchBtn;
        viewActivitySearchSearchBtn = Utils.findRequiredView(source, R.id.activity_search_searchBtn, "method 'onClick'");
        searchBtnView = viewActivitySearchSearchBtn;
        // Both click sources forward to the same onClick, which separates them by view id; the
        // debouncing listener drops rapid repeated taps.
        viewActivitySearchSearchBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View van) {
                target.onClick(van);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMemberActivity target = this.target;
        // The cleared target doubles as the already-unbound flag, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.searchEdit = null;
        target.progressRel = null;
        target.deleteImg = null;
        target.emptyView = null;
        target.emptyText = null;

        // Detaching the listeners drops the views' references to the activity.
        deleteImgView.setOnClickListener(null);
        deleteImgView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
    }

}
