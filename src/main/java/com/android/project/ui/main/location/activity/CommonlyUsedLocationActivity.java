/*
 * Shows the user's commonly used places in a vertical RecyclerView backed by
 * CommonlyUsedLocationAdapter. The header close view finishes the screen, and the add view opens
 * SearchLocationActivity for a result. The adapter reloads through setData on every resume, and
 * again when the search screen returns RESULT_OK for its own request code, so a newly picked place
 * appears without manual refresh.
 */
package com.android.project.ui.main.location.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.location.adapter.CommonlyUsedLocationAdapter;

public class CommonlyUsedLocationActivity extends BaseActivity {


	@BindView(R.id.view_title2_title)
	public TextView titleTxt;

	@BindView(R.id.view_title2_rightText)
	public TextView rightTxt;

	@BindView(R.id.activity_commonly_location_recycler)
	public RecyclerView recyclerView;

	public CommonlyUsedLocationAdapter commonlyUsedLocationAdapter;

	public static void jump(Context activity){
		Intent intent = new Intent(activity,CommonlyUsedLocationActivity.class);
		activity.startActivity(intent);
	}

	@OnClick({R.id.view_title2_closeImg,R.id.activity_commonly_location_add})
	public void OnClick(View v){
		switch (v.getId()){
			case R.id.view_title2_closeImg:
				finish();
				break;
			case R.id.activity_commonly_location_add:
				// SearchLocationActivity.jump starts the search with requestSearchPage, which is
				// the code onActivityResult below checks for.
				SearchLocationActivity.jump(this);
				break;
		}
	}


	@Override
	public int getContentViewLayoutID() {
		return R.layout.activity_commonly_used_location;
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
		titleTxt.setText("常用地点");
		rightTxt.setVisibility(View.GONE);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// setData dereferences this adapter, so it has to exist before the first onResume reaches
		// setData.
		commonlyUsedLocationAdapter = new CommonlyUsedLocationAdapter(this);
		recyclerView.setAdapter(commonlyUsedLocationAdapter);
	}

	@Override
	public void subBusComming(EventCenter eventCenter) {

	}

	private void setData(){
		commonlyUsedLocationAdapter.setData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both checks are needed: a search closed without a pick (RESULT_CANCELED) or another
		// request's result skips the reload here.
		if (resultCode == RESULT_OK && requestCode == SearchLocationActivity.requestSearchPage){
			setData();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Android delivers onActivityResult before onResume, so after a successful search the
		// adapter's setData runs twice in a row.
		setData();
	}
}
