/*
 * Connects UploadPictureActivity to its layout. The constructor looks up every required view under
 * source, stores it in the activity's fields, and attaches debounced click listeners to the right
 * button, close image and cancel button, all forwarding to the activity's onClick. unbind reverses
 * this. The three click views are kept in fields only so that unbind can detach their listeners.
 */
package com.android.project.ui.main.team.manage.upload;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadPictureActivity_ViewBinding implements Unbinder {
    public UploadPictureActivity target;

    public View rightBtnClickView;
    public View closeImgClickView;
    public View cancelBtnClickView;

    @UiThread
    public UploadPictureActivity_ViewBinding(UploadPictureActivity target) {
        // With no root given, the window's decor view is searched, so any id in the activity's
        // content is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadPictureActivity_ViewBinding(final UploadPictureActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_uploadpicture_title, "field 'titleText'", TextView.class);
        // The right button is looked up once and serves as both a field and a click source. A
        // missing id or a wrong type throws, and the quoted description names the field or method
        // in the message.
        View view = Utils.findRequiredView(source, R.id.activity_uploadpicture_rightBtn, "field 'rightBtn' and method 'onClick'");
        target.rightBtn = Utils.castView(view, R.id.activity_uploadpicture_rightBtn, "field 'rightBtn'", Button.class);
        rightBtnClickView = view;
        // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession
        // before passing the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_uploadpicture_recycle, "field 'recyclerView'", RecyclerView.class);
        target.pictureFrame = Utils.findRequiredViewAsType(source, R.id.activity_uploadpicture_pictureFrame, "field 'pictureFrame'", FrameLayout.class);
        target.resultFrame = Utils.findRequiredViewAsType(source, R.id.activity_uploadpicture_resultFrame, "field 'resultFrame'", FrameLayout.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_uploadpicture_progressRel, "field 'progressRel'", RelativeLayout.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.activity_uploadpicture_progressText, "field 'progressText'", TextView.class);
        // The close image and the cancel button have no field in the activity; only their
        // listeners are wired, and their ids tell them apart in onClick.
        view = Utils.findRequiredView(source, R.id.activity_uploadpicture_closeImg, "method 'onClick'");
        closeImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_uploadpicture_cancelBtn, "method 'onClick'");
        cancelBtnClickView = view;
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
        UploadPictureActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared right after this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.rightBtn = null;
        target.recyclerView = null;
        target.pictureFrame = null;
        target.resultFrame = null;
        target.progressRel = null;
        target.progressText = null;

        // Removing the listeners stops these views from holding references back to the activity
        // after unbinding.
        rightBtnClickView.setOnClickListener(null);
        rightBtnClickView = null;
        closeImgClickView.setOnClickListener(null);
        closeImgClickView = null;
        cancelBtnClickView.setOnClickListener(null);
        cancelBtnClickView = null;
    }
}
