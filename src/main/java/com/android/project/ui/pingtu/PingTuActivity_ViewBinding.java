/*
 * Binds PingTuActivity's view fields and wires eight clickable views to its single onClick, then
 * undoes both in unbind. The constructor looks up each id under a root view, casts the result to
 * the field's type and stores it on the activity. Clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners after the activity's fields are cleared. target
 * also acts as the bound flag: it is set once here, and the first unbind sets it to null, so a
 * second unbind throws.
 */
package com.android.project.ui.pingtu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.pingtu.view.PTAddPictureView;
import com.android.project.ui.pingtu.view.PTBottomView;
import com.android.project.ui.pingtu.view.PTPreviewView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds PingTuActivity's views and its clicks. unbind releases them.
 */
public class PingTuActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; it is null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    public PingTuActivity target;

    /**
     * Held only so unbind can remove this view's listener; the close button has no field on the
     * activity.
     */
    public View viewCloseImg;
    public View viewConfirm;
    public View viewThemeRel;
    public View viewTypesettingRel;
    public View viewSizeRel;
    public View viewAddRel;
    public View viewSpace0Img;
    public View viewSpace1Img;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window; the activity's content view must already be set or the required lookups fail.
     */
    @UiThread
    public PingTuActivity_ViewBinding(PingTuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; target is final so the click listeners below can
     * call it.
     */
    @UiThread
    public PingTuActivity_ViewBinding(final PingTuActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; each reference is copied into its own field
        // before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType throws an IllegalStateException if the id is absent or its view
        // has another type; the quoted text names the field in that message.
        target.titleRel = Utils.findRequiredViewAsType(source, R.id.view_title_whitetext_titleRel, "field 'titleRel'", RelativeLayout.class);
        target.bottomRecycle = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_bottomRecycle, "field 'bottomRecycle'", RecyclerView.class);
        target.contentRecycle = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_contentRecycle, "field 'contentRecycle'", RecyclerView.class);
        target.themeImg = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_themeImg, "field 'themeImg'", ImageView.class);
        target.themeText = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_themeText, "field 'themeText'", TextView.class);
        target.typesettingImg = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_typesettingImg, "field 'typesettingImg'", ImageView.class);
        target.typesettingText = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_typesettingText, "field 'typesettingText'", TextView.class);
        target.sizeImg = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_sizeImg, "field 'sizeImg'", ImageView.class);
        target.sizeText = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_sizeText, "field 'sizeText'", TextView.class);
        target.pictureFrame = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_pictureFrame, "field 'pictureFrame'", FrameLayout.class);
        target.pictureBigFrame = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_pictureBigFrame, "field 'pictureBigFrame'", FrameLayout.class);
        target.editFrame = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_editFrame, "field 'editFrame'", FrameLayout.class);
        target.ptPreviewView = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_ptPreview, "field 'ptPreviewView'", PTPreviewView.class);
        target.rootRel = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_rootRel, "field 'rootRel'", RelativeLayout.class);
        target.ptAddPictureView = Utils.findRequiredViewAsType(source, R.id.view_editselect_addPictureView, "field 'ptAddPictureView'", PTAddPictureView.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_progressRel, "field 'progressRel'", RelativeLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_emptyView, "field 'emptyView'", View.class);
        target.ptBottomView = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_PTBottomView, "field 'ptBottomView'", PTBottomView.class);
        // Bound to the generic R.id.img id rather than an activity_pingtu one, so the layout must
        // contain a view with exactly that id.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
        target.spaceLinear = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_spaceLinear, "field 'spaceLinear'", LinearLayout.class);
        // Views bound only for clicks are found without a type, since no field needs a cast.
        view = Utils.findRequiredView(source, R.id.view_title_whitetext_closeImg, "method 'onClick'");
        viewCloseImg = view;
        // Every listener forwards to the one onClick, which must tell the views apart by id; the
        // debouncing base class drops rapid repeat taps so one gesture does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_title_whitetext_confirm, "method 'onClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_pingtu_themeRel, "method 'onClick'");
        viewThemeRel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_pingtu_typesettingRel, "method 'onClick'");
        viewTypesettingRel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_pingtu_sizeRel, "method 'onClick'");
        viewSizeRel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_pingtu_addRel, "method 'onClick'");
        viewAddRel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // space0Img is both a field and a click target, so the view is found once, then cast
        // separately for the field.
        view = Utils.findRequiredView(source, R.id.activity_pingtu_space0Img, "field 'space0Img' and method 'onClick'");
        // castView throws if the view found is not an ImageView.
        target.space0Img = Utils.castView(view, R.id.activity_pingtu_space0Img, "field 'space0Img'", ImageView.class);
        viewSpace0Img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_pingtu_space1Img, "field 'space1Img' and method 'onClick'");
        target.space1Img = Utils.castView(view, R.id.activity_pingtu_space1Img, "field 'space1Img'", ImageView.class);
        viewSpace1Img = view;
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
        // Read into a local before the field is cleared, so the activity's fields below can still
        // be reached.
        PingTuActivity target = this.target;
        // A second unbind stops here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views so they can be collected along with the
        // layout.
        target.titleRel = null;
        target.bottomRecycle = null;
        target.contentRecycle = null;
        target.themeImg = null;
        target.themeText = null;
        target.typesettingImg = null;
        target.typesettingText = null;
        target.sizeImg = null;
        target.sizeText = null;
        target.pictureFrame = null;
        target.pictureBigFrame = null;
        target.editFrame = null;
        target.ptPreviewView = null;
        target.rootRel = null;
        target.ptAddPictureView = null;
        target.progressRel = null;
        target.emptyView = null;
        target.ptBottomView = null;
        target.imageView = null;
        target.space0Img = null;
        target.space1Img = null;
        target.spaceLinear = null;

        // Removal goes through this object's own fields because the anonymous listeners hold the
        // activity and would keep it reachable from the views.
        viewCloseImg.setOnClickListener(null);
        viewCloseImg = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewThemeRel.setOnClickListener(null);
        viewThemeRel = null;
        viewTypesettingRel.setOnClickListener(null);
        viewTypesettingRel = null;
        viewSizeRel.setOnClickListener(null);
        viewSizeRel = null;
        viewAddRel.setOnClickListener(null);
        viewAddRel = null;
        viewSpace0Img.setOnClickListener(null);
        viewSpace0Img = null;
        viewSpace1Img.setOnClickListener(null);
        viewSpace1Img = null;
    }
}
