/*
 * Connects NewCreateAlbumActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. It then attaches debouncing click listeners to the confirm button and the add-member
 * view, and both forward to target.onClick. unbind reverses this by dropping the target, nulling
 * each bound field and removing both listeners, and it can run only once.
 */
package com.android.project.ui.main.team.manage.album;

import android.view.View;
import android.widget.EditText;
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

public class NewCreateAlbumActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    public NewCreateAlbumActivity target;

    /**
     * Confirm button, kept so that unbind can remove its listener.
     */
    public View view7f090210;
    /**
     * Add-member view, kept for the same reason.
     */
    public View view7f090fc1;

    @UiThread
    public NewCreateAlbumActivity_ViewBinding(NewCreateAlbumActivity target) {
        // Binds against the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCreateAlbumActivity_ViewBinding(final NewCreateAlbumActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is absent from the layout
        // or the view has another type.
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.activity_newcreate_album_nameEdit, "field 'nameEdit'", EditText.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.activity_newcreate_album_tips, "field 'tip'", TextView.class);
        target.subtitleLinear = Utils.findRequiredViewAsType(source, R.id.activity_newcreate_album_subtitleLinear, "field 'subtitleLinear'", LinearLayout.class);
        target.subtitleEdit = Utils.findRequiredViewAsType(source, R.id.activity_newcreate_album_subtitleEdit, "field 'subtitleEdit'", EditText.class);
        target.memberTitle = Utils.findRequiredViewAsType(source, R.id.activity_newcreate_album_memberTitle, "field 'memberTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_newcreate_album_recycler, "field 'recyclerView'", RecyclerView.class);
        target.addRel = Utils.findRequiredViewAsType(source, R.id.activity_newcreate_album_addView, "field 'addRel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_newcreate_album_sureBtn, "method 'onClick'");
        view7f090210 = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled, so a quick double tap does not send two create requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_newcreate_album_addRel, "method 'onClick'");
        view7f090fc1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCreateAlbumActivity target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEdit = null;
        target.tip = null;
        target.subtitleLinear = null;
        target.subtitleEdit = null;
        target.memberTitle = null;
        target.recyclerView = null;
        target.addRel = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        view7f090210.setOnClickListener(null);
        view7f090210 = null;
        view7f090fc1.setOnClickListener(null);
        view7f090fc1 = null;
    }
}
