/*
 * Butter Knife binding that looks up the six views of AwardDetailActivity by id and stores them in
 * the activity's public fields, then nulls those fields again on unbind. The one-argument
 * constructor searches the activity's decor view. findRequiredViewAsType fails at bind time if an
 * id is missing or the view has the wrong type.
 */
package com.android.project.ui.main.luckdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class AwardDetailActivity_ViewBinding implements Unbinder {
	public AwardDetailActivity target;

	@UiThread
	public AwardDetailActivity_ViewBinding(AwardDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AwardDetailActivity_ViewBinding(AwardDetailActivity target, View source) {
		this.target = target;

		target.tips0 = Utils.findRequiredViewAsType(source, R.id.activity_awarddetail_tips0, "field 'tips0'", TextView.class);
		target.recyclerView0 = Utils.findRequiredViewAsType(source, R.id.activity_awarddetail_recyclerView0, "field 'recyclerView0'", RecyclerView.class);
		target.tips1 = Utils.findRequiredViewAsType(source, R.id.activity_awarddetail_tips1, "field 'tips1'", TextView.class);
		target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.activity_awarddetail_recyclerView1, "field 'recyclerView1'", RecyclerView.class);
		target.tips2 = Utils.findRequiredViewAsType(source, R.id.activity_awarddetail_tips2, "field 'tips2'", TextView.class);
		target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.activity_awarddetail_recyclerView2, "field 'recyclerView2'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AwardDetailActivity target = this.target;
		// unbind may run only once: the first call clears target, so a second call throws instead
		// of touching the activity again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tips0 = null;
		target.recyclerView0 = null;
		target.tips1 = null;
		target.recyclerView1 = null;
		target.tips2 = null;
		target.recyclerView2 = null;
	}
}
