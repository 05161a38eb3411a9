/*
 * Finds Android views in a root View or, when no View was given, an Activity, and returns null
 * when neither is set. A lookup can be narrowed to a parent id, falling back to the whole root
 * when that parent is absent.
 */
package com.fenrano.api;

import android.app.Activity;
import android.view.View;

public final class ViewFinder {
    public View view;
    public Activity activity;

    public ViewFinder(View view) {
        this.view = view;
    }

    public ViewFinder(Activity activity) {
        this.activity = activity;
    }

    public View findViewById(int id) {
        return this.view != null ? this.view.findViewById(id) : (this.activity != null ? this.activity.findViewById(id) : null);
    }

    public View findViewByIdInParent(int id, int parentId) {
        // A parentId of zero or below skips the parent search.
        View view = parentId > 0 ? this.findViewById(parentId) : null;
        if (view != null) {
            return view.findViewById(id);
        } else {
            return this.findViewById(id);
        }
    }

    public View findViewByLocator(IntPair asId) {
        // row is used as the view id and column as the parent id.
        return this.findViewByIdInParent(asId.row, asId.column);
    }
}
