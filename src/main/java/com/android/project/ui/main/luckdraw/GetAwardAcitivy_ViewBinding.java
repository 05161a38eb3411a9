/*
 * Butter Knife binding that attaches a debouncing click listener to the copy button of
 * GetAwardAcitivy and forwards clicks to its onClick. unbind detaches that listener again.
 */
package com.android.project.ui.main.luckdraw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GetAwardAcitivy_ViewBinding implements Unbinder {
	public GetAwardAcitivy target;

	/**
	 * Keeps the copy button so unbind can remove the listener set on it.
	 */
	public View view7f090117;

	@UiThread
	public GetAwardAcitivy_ViewBinding(GetAwardAcitivy target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GetAwardAcitivy_ViewBinding(GetAwardAcitivy target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.activity_getaward_copyBtn, "method 'onClick'");
		view7f090117 = view;
		// DebouncingOnClickListener ignores further clicks until the main thread has moved past
		// the current one, so a quick double tap copies and opens only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked)
			{
				target.onClick(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// A second unbind throws because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		view7f090117.setOnClickListener(null);
		view7f090117 = null;
	}
}
