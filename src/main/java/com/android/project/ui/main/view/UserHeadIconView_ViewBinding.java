/*
 * Looks up each of the seven annotated child views of a `UserHeadIconView` by ID and assigns them
 * to its public fields, then nulls them all in `unbind`. `Utils.findRequiredView` and
 * `findRequiredViewAsType` throw if a view is missing or has the wrong type. The description
 * string passed with each call names the field in that error.
 */
package com.android.project.ui.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class UserHeadIconView_ViewBinding implements Unbinder {
    public UserHeadIconView target;

    @UiThread
    public UserHeadIconView_ViewBinding(UserHeadIconView target) {
        // The view itself is the root searched for its children.
        this(target, target);
    }

    @UiThread
    public UserHeadIconView_ViewBinding(UserHeadIconView target, View source) {
        this.target = target;

        // The icon and text fields are checked against `ImageView` and `TextView`, while the two
        // group fields are only required to exist as plain `View`s.
        target.icon = Utils.findRequiredViewAsType(source, R.id.view_userheadicon_icon, "field 'icon'", ImageView.class);
        target.iconTextRel = Utils.findRequiredView(source, R.id.view_userheadicon_iconTextRel, "field 'iconTextRel'");
        target.iconTextTop = Utils.findRequiredViewAsType(source, R.id.view_userheadicon_iconTextTop, "field 'iconTextTop'", TextView.class);
        target.iconTextBottom = Utils.findRequiredViewAsType(source, R.id.view_userheadicon_iconTextBottom, "field 'iconTextBottom'", TextView.class);
        target.iconTextRel1 = Utils.findRequiredView(source, R.id.view_userheadicon_iconTextRel1, "field 'iconTextRel1'");
        target.iconTextTop1 = Utils.findRequiredViewAsType(source, R.id.view_userheadicon_iconTextTop1, "field 'iconTextTop1'", TextView.class);
        target.iconTextBottom1 = Utils.findRequiredViewAsType(source, R.id.view_userheadicon_iconTextBottom1, "field 'iconTextBottom1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHeadIconView target = this.target;
        // Unbinding can happen only once; a second call throws because `target` is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // `target` is cleared before the fields are nulled, so a repeat call fails fast on the
        // check above.
        this.target = null;

        target.icon = null;
        target.iconTextRel = null;
        target.iconTextTop = null;
        target.iconTextBottom = null;
        target.iconTextRel1 = null;
        target.iconTextTop1 = null;
        target.iconTextBottom1 = null;
    }
}
