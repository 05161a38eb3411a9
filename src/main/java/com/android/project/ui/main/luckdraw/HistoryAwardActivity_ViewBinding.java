/*
 * Butter Knife binding that finds the recycler view of HistoryAwardActivity by id when constructed
 * and clears it again on unbind. By default it searches the activity's decor view.
 */
package com.android.project.ui.main.luckdraw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class HistoryAwardActivity_ViewBinding implements Unbinder {
	public HistoryAwardActivity target;

	@UiThread
	public HistoryAwardActivity_ViewBinding(HistoryAwardActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HistoryAwardActivity_ViewBinding(HistoryAwardActivity target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_historyaward_recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HistoryAwardActivity target = this.target;
		// A second unbind throws because the first already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
