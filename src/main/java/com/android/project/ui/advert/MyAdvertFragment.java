/*
 * Shows one own splash advert and closes the host activity when it is done. The image loads at
 * view setup, and the skip control appears after one second and starts a five-second countdown.
 * The countdown updates the skip label on each tick and closes the host when it ends. Tapping the
 * image opens the advert's jumpUrl in WebViewActivity and closes the host; tapping skip only
 * closes it. The host must be an AdvertActivity, which sets dbAdvertBean.
 */
package com.android.project.ui.advert;

import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.db.other.DBNewAdvertBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.GlidUtil;

public class MyAdvertFragment extends BaseFragment{

	@BindView(R.id.fragment_myadvert_image)
	public ImageView image;
	@BindView(R.id.fragment_myadvert_closeRel)
	public View closeRel;
	@BindView(R.id.fragment_myadvert_closeText)
	public TextView closeText;
	public String downTimerString;
	/**
	 * Total countdown and tick spacing in milliseconds; 5000 / 1000 gives a starting label of 5.
	 */
	public static final int countDownTime = 5000;
	public static final int countDownInterval = 1000;
	public DBNewAdvertBean dbAdvertBean;
	public CountDownTimer downTimer = new CountDownTimer(countDownTime, countDownInterval) {

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the remainder, so 4999 ms left shows 4.
			downTimerString = "" + millisUntilFinished / 1000;
			// closeText is null once the view is unbound, so late ticks change nothing.
			if (closeText != null){
				closeText.setText("跳过 " + downTimerString);
			}
		}

		// The cast requires the host activity to be an AdvertActivity.
		@Override
		public void onFinish() {
			((AdvertActivity) getActivity()).openMainActivity();
		}
	};
	@OnClick({ R.id.fragment_myadvert_closeRel, R.id.fragment_myadvert_image})
	public void onClick(View v) {
		// The timer is stopped first, so onFinish cannot close the activity again after the user
		// has chosen.
		downTimerCancel();
		AdvertActivity advertActivity = (AdvertActivity) getActivity();


		switch (v.getId()) {
			case R.id.fragment_myadvert_closeRel:
				advertActivity.openMainActivity();
				break;
			case R.id.fragment_myadvert_image:
				if (dbAdvertBean != null) {
					// With no advert bound, the tap only closes the activity.
					WebViewActivity.jump(getContext(),dbAdvertBean.jumpUrl,"");
				}
				advertActivity.openMainActivity();
				break;
		}

	}

	private void downTimerCancel(){
		if (downTimer != null) {
			downTimer.cancel();
		}
	}
	private void initCloseText(){
		downTimerString = "跳过 "+(countDownTime/1000);
		if (closeText != null) {
			closeText.setText(downTimerString);
		}
	}

	@Override
	public void handleMessage(Message message) {

	}

	@Override
	public void initViewsAndEvents() {
		// The skip control stays hidden for the first second.
		closeRel.setVisibility(View.GONE);
		if (dbAdvertBean != null) {
			GlidUtil.showZhiJiaoIcon(dbAdvertBean.imageUrl,image);
		}
		initCloseText();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// A null closeRel means the view was unbound before this delayed task ran, so the
				// timer is not started.
				if (closeRel == null){
					return;
				}
				closeRel.setVisibility(View.VISIBLE);
				downTimer.start();
			}
		},1000);
	}

	@Override
	public int getContentViewLayoutID() {
		return R.layout.fragment_myadvert;
	}

	@Override
	public boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public void subBusComming(EventCenter center) {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancelling here stops ticks and onFinish once the view is gone.
		downTimerCancel();
	}
}
