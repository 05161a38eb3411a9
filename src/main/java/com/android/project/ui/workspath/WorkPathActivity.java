/*
 * Shows the current save folder and opens SetWorkPathActivity from its set button so the user can
 * change it. The folder text is read again in onResume, so after the picker closes the screen
 * shows whatever CameraFileUtil.getSaveRootPath returns at that point.
 */
package com.android.project.ui.workspath;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.file.CameraFileUtil;

/**
 * 保存路径
 */
public class WorkPathActivity extends BaseActivity {

	/**
	 * Preference key that SetWorkPathActivity writes the selected folder under.
	 */
	public static final String KEY_WORKPATH_FILEPATH = "key_workpath_filepath";
	public String filePath;

	@BindView(R.id.activity_workpath_path)
	public TextView savePath;

	@BindView(R.id.activity_workpath_tips)
	public TextView tips;

	public static void jump(Context c) {
		Intent i = new Intent(c, WorkPathActivity.class);
		c.startActivity(i);
	}


	@Override
	public void subBusComming(EventCenter eventCenter) {

	}

	@Override
	public boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public int getContentViewLayoutID() {
		return R.layout.activity_workpath;
	}

	@OnClick({ R.id.activity_workpath_setBtn})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_workpath_setBtn:
				SetWorkPathActivity.jump(this);
				break;
		}
	}

	@Override
	public void initViewsAndEvents() {
		initCommonWindow();
		mHeadView.setLeftButton(R.drawable.icon_return);
	}

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reading here rather than in initViewsAndEvents refreshes the text each time the screen
		// returns to the front, including after leaving the picker.
		filePath = CameraFileUtil.getSaveRootPath();
		savePath.setText(filePath);
	}
}
