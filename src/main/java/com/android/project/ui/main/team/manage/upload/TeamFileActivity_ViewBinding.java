/*
 * Assigns TeamFileActivity's three view fields by resource id and clears them again. Each lookup
 * throws if the view is missing or has another type, and the field name is given in the error
 * message. unbind works only once, because it nulls target and a second call finds null and throws
 * IllegalStateException.
 */
package com.android.project.ui.main.team.manage.upload;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class TeamFileActivity_ViewBinding implements Unbinder {
    public TeamFileActivity target;

    @UiThread
    public TeamFileActivity_ViewBinding(TeamFileActivity target) {
        // Searches the activity window's decor view, so it has to run after the content view has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamFileActivity_ViewBinding(TeamFileActivity target, View source) {
        this.target = target;

        target.tipsRel = Utils.findRequiredView(source, R.id.activity_teamfile_tipsRel, "field 'tipsRel'");
        target.tipsText = Utils.findRequiredViewAsType(source, R.id.fragment_pictureSort_tipsText, "field 'tipsText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_pictureSort_recycle, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated unbind fails at the null check above.
        this.target = null;

        target.tipsRel = null;
        target.tipsText = null;
        target.recyclerView = null;
    }
}
