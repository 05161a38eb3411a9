/*
 * Connects TeamAnnouncementActivity's six view fields to views found by id and makes the close
 * image, the right title text and the release button forward their clicks to the single OnClick.
 * unbind clears the fields, detaches the three listeners, and can run only once.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.Button;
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

public class TeamAnnouncementActivity_ViewBinding implements Unbinder {
    public TeamAnnouncementActivity target;

    /**
     * The three clickable views are held here so that their listeners can be removed in unbind
     * after the target fields are set to null.
     */
    public View closeImgView;
    public View rightTitleView;
    public View releaseBtnView;

    @UiThread
    public TeamAnnouncementActivity_ViewBinding(TeamAnnouncementActivity target) {
        // The activity's decor view becomes the root that every id lookup searches.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamAnnouncementActivity_ViewBinding(final TeamAnnouncementActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_announcement_recycler, "field 'recyclerView'", RecyclerView.class);
        target.announcementTitle = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'announcementTitle'", TextView.class);
        View view;
        // If the view is missing or has the wrong type, Utils throws with a message that names
        // both the field and the OnClick method bound to it.
        view = Utils.findRequiredView(source, R.id.view_title2_rightText, "field 'announcementRightTitle' and method 'OnClick'");
        target.announcementRightTitle = Utils.castView(view, R.id.view_title2_rightText, "field 'announcementRightTitle'", TextView.class);
        rightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "field 'imgClose' and method 'OnClick'");
        target.imgClose = Utils.castView(view, R.id.view_title2_closeImg, "field 'imgClose'", ImageView.class);
        closeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_announcement_releaseBtn, "field 'releaseBtn' and method 'OnClick'");
        target.releaseBtn = Utils.castView(view, R.id.activity_announcement_releaseBtn, "field 'releaseBtn'", Button.class);
        releaseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.reLayout = Utils.findRequiredViewAsType(source, R.id.activity_announcement_reLayout, "field 'reLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamAnnouncementActivity target = this.target;
        // Clearing target before the fields means a repeated unbind throws here instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.announcementTitle = null;
        target.announcementRightTitle = null;
        target.imgClose = null;
        target.releaseBtn = null;
        target.reLayout = null;

        // Removing each listener stops later taps on these views from calling OnClick on an
        // activity whose fields are now null.
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;

        closeImgView.setOnClickListener(null);
        closeImgView = null;

        releaseBtnView.setOnClickListener(null);
        releaseBtnView = null;
    }
}
