/*
 * Lets the user adjust location settings in a list driven by PositioningSetAdapter. The caller
 * opens it with startActivityForResult and a request code of its choosing. Leaving through the
 * close view or the back key goes through finishActivity, which reads the adapter's address-set
 * string, stores it in the LocationUtil singleton and finishes with RESULT_OK. The result carries
 * no Intent data, so the caller must read the new value from LocationUtil.
 */
package com.android.project.ui.main.location.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.location.adapter.PositioningSetAdapter;

import java.util.Set;

public class PositioningSetActivity extends BaseActivity {

	@BindView(R.id.view_title2_title)
	public TextView titleTxt;

	@BindView(R.id.view_title2_rightText)
	public TextView rightTitleTxt;

	@BindView(R.id.activity_positioning_set_recycler)
	public RecyclerView recyclerView;

	public PositioningSetAdapter positioningSetAdapter;

	public static void jump(Activity activity, int requestCode){
		Intent intent = new Intent(activity,PositioningSetActivity.class);
		activity.startActivityForResult(intent,requestCode);
	}

	@OnClick({R.id.view_title2_closeImg})
	public void OnClick(View v){
		switch (v.getId()){
			case R.id.view_title2_closeImg:
				// Closing from the header saves the setting exactly as the back key does.
				finishActivity();
				break;
		}
	}


	@Override
	public int getContentViewLayoutID() {
		return R.layout.activity_positioning_set;
	}

	@Override
	public boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public void initViewsAndEvents() {
		initCommonWindow();
		titleTxt.setText("地点设置");
		rightTitleTxt.setVisibility(View.GONE);



		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// finishActivity reads from this adapter, so closing depends on initViewsAndEvents having
		// created it.
		positioningSetAdapter = new PositioningSetAdapter(this);
		recyclerView.setAdapter(positioningSetAdapter);
	}

	@Override
	public void subBusComming(EventCenter eventCenter) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed (returning true) so the default finish is skipped and the
		// setting is saved first.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			finishActivity();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private void finishActivity(){
		String addressSet = positioningSetAdapter.getAddressSet();
		LocationUtil.getInstance().setAddressset(addressSet);
		// RESULT_OK is returned on every exit, whether or not anything changed.
		setResult(RESULT_OK);
		finish();
	}
}
