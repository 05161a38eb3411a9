/*
 * Binds SearchTeamActivity's seven view fields by id and sends clicks on the search button, the
 * clear icon and the join button to its onClick. The binding keeps those three views so unbind can
 * detach their listeners. unbind nulls every field and listener once; calling it again throws
 * because target is already null.
 */
package com.android.project.ui.main.team.search;

import android.view.View;
import android.widget.Button;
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

/**
 * Binds SearchTeamActivity's views and its search, clear and join clicks. unbind releases them.
 */
public class SearchTeamActivity_ViewBinding implements Unbinder {
    public SearchTeamActivity target;

    /**
     * These hold the clickable views so unbind can remove their listeners after the activity's
     * fields are already null.
     */
    public View viewSearchBtn;
    public View viewSearchDeleteImg;
    public View viewJoinBtn;

    @UiThread
    public SearchTeamActivity_ViewBinding(SearchTeamActivity target) {
        // Binding an activity directly searches its whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTeamActivity_ViewBinding(final SearchTeamActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_searchteam_recycle, "field 'recyclerView'", RecyclerView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.activity_searchteam_searchEdit, "field 'searchEdit'", EditText.class);
        // One lookup serves both the deleteImg field and the click handler. The view must exist,
        // and castView checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.activity_searchteam_searchDeleteImg, "field 'deleteImg' and method 'onClick'");
        target.deleteImg = Utils.castView(view, R.id.activity_searchteam_searchDeleteImg, "field 'deleteImg'", ImageView.class);
        viewSearchDeleteImg = view;
        // The debouncing listener ignores a second click that arrives right after the first, so a
        // quick double tap cannot send two requests. Each click goes to target.onClick with the
        // tapped view, which picks the action by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.emptyView = Utils.findRequiredView(source, R.id.activity_searchteam_emptyView, "field 'emptyView'");
        target.remainText = Utils.findRequiredViewAsType(source, R.id.activity_searchteam_remainText, "field 'remainText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_searchteam_joinBtn, "field 'joinBtn' and method 'onClick'");
        target.joinBtn = Utils.castView(view, R.id.activity_searchteam_joinBtn, "field 'joinBtn'", Button.class);
        viewJoinBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_searchteam_progressRel, "field 'progressRel'", RelativeLayout.class);
        // The search button has a click handler but no field in the activity, so it is kept only
        // in viewSearchBtn.
        view = Utils.findRequiredView(source, R.id.activity_searchteam_searchBtn, "method 'onClick'");
        viewSearchBtn = view;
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
        SearchTeamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.searchEdit = null;
        target.deleteImg = null;
        target.emptyView = null;
        target.remainText = null;
        target.joinBtn = null;
        target.progressRel = null;

        // Listeners are cleared before the references are dropped, so the views no longer point
        // back at the activity through them.
        viewSearchBtn.setOnClickListener(null);
        viewSearchBtn = null;
        viewSearchDeleteImg.setOnClickListener(null);
        viewSearchDeleteImg = null;
        viewJoinBtn.setOnClickListener(null);
        viewJoinBtn = null;
    }
}
