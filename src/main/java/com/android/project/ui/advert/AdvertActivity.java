/*
 * Decides whether to show a splash advert and hosts it when one is chosen. The static jump checks
 * the user setting and a stored first-open time. It then picks an advert by weighted random choice
 * and either starts this activity with that index or reports through its return code why it did
 * not. The activity reads the advert list again, shows MyAdvertFragment for type 0 adverts and
 * otherwise closes at once. Every close goes through openMainActivity, which finishes this
 * activity.
 */
package com.android.project.ui.advert;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.db.Util.DBAdvertUtil;
import com.android.project.db.other.DBNewAdvertBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.SharedPreferencesUtil;

import java.util.List;
import java.util.Random;

public class AdvertActivity extends BaseActivity {
	public static final String TAG = "AdvertActivity";
	/**
	 * Preference key for the time saved by setAdvertTime. A stored 0, the default when the key is
	 * absent, marks the first launch.
	 */
	public static final String KEY_OPEN_ADVERT_TIME = "key_open_advert_time";

	@BindView(R.id.activity_advert_container)
	public FrameLayout flContainer;
	@BindView(R.id.activity_advert_myContainer)
	public FrameLayout myContainer;
	public  boolean isPaused;
	public MyAdvertFragment myAdvertFragment;

	@Override
	public int getContentViewLayoutID() {
		fullScreen();
		return R.layout.activity_advert;
	}

	@Override
	public void initViewsAndEvents() {
		// The index comes from jump; a missing extra defaults to 0.
		int advertPosition = getIntent().getIntExtra("advertPosition", 0);
		List<DBNewAdvertBean>  nowDBAdvertBeans = DBAdvertUtil.getAdvertData();

		Log.e("advert", "AdvertActivity initViewsAndEvents: advertPosition == "+advertPosition+", "+ (nowDBAdvertBeans == null ? "null" : nowDBAdvertBeans.size()));
		// The list is read again, so it may have changed since jump chose the index. An index now
		// out of range closes the activity instead of throwing.
		if (nowDBAdvertBeans == null || nowDBAdvertBeans.size() <= 0 || advertPosition >= nowDBAdvertBeans.size()){
			//此广告已被掐断
			openMainActivity();
		}else {
			DBNewAdvertBean dbAdvertBean = nowDBAdvertBeans.get(advertPosition);
			Log.e("ceshi", "initViewsAndEvents: dbAdvertBean "+dbAdvertBean.adverType+", "+dbAdvertBean.adverName );

			if (dbAdvertBean.adverType == 0){ //自己的开屏广告
				//请求广告图片并显示在开屏界面
				myAdvertFragment = new MyAdvertFragment();
				// commit only schedules the transaction, so the fragment is not yet attached when
				// dbAdvertBean is assigned just after.
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.activity_advert_myContainer,myAdvertFragment)
						.commit();
				myAdvertFragment.dbAdvertBean = dbAdvertBean;

				// The own-advert container is shown, and the other is hidden but keeps its layout
				// space.
				myContainer.setVisibility(View.VISIBLE);
				flContainer.setVisibility(View.INVISIBLE);
			}else {
				//不为0时，不显示广告
				openMainActivity();
			}
		}
	}

	@Override
	public void handleMessage(Message message) {

	}

	@Override
	public boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public void subBusComming(EventCenter eventCenter) {

	}


//重写返回键功能
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed, so it cannot dismiss the advert; other keys get the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	public void openMainActivity(){
		finish();
	}

	/**
	 * Stores the current time, and jump treats any non-zero stored value as "not the first
	 * launch".
	 */
	public static void setAdvertTime() {
		SharedPreferencesUtil.getInstance().setLongValue(KEY_OPEN_ADVERT_TIME, System.currentTimeMillis());
	}

	/**
	 * @return 0 表示不显示广告， 1 表示广告类型为 1， 2 表示已跳转到广告页面
	 */
	public static int jump(Activity activity) {
		//是否可以显示广告
		if (!UserInfo.getInstance().isShowAdvert()){
			return 0;
		}
		//第一次打开app时只记录时间，不显示广告
		long setAdvertTime = SharedPreferencesUtil.getInstance().getLongValue(KEY_OPEN_ADVERT_TIME, 0);
		// On the first launch only the time is stored, so adverts can appear from the next call
		// on.
		if (setAdvertTime == 0) {
			setAdvertTime();
			return 0;
		}
		// -1 means no advert was chosen. jump returns 0 for no advert, 1 when the chosen type is
		// 1, and 2 after starting AdvertActivity.
		int advertPosition = -1;
		List<DBNewAdvertBean> nowDBAdvertBeans = DBAdvertUtil.getAdvertData();
		if ( nowDBAdvertBeans == null || nowDBAdvertBeans.size() == 0){
			return 0;
		}
		if ( nowDBAdvertBeans != null && nowDBAdvertBeans.size() > 0){
			// nextInt(100) gives 0 to 99, so percentages act as shares of 100. If they sum to less
			// than 100, the rest of the range yields -1 and no advert. Example: percentages 30 and
			// 50 give index 0 for 0-29, index 1 for 30-79 and -1 for 80-99.
			advertPosition = getMyAdvertIndex(new Random().nextInt(100), nowDBAdvertBeans);
		}
		if (advertPosition < 0){ //没有广告，直接退出
			return 0;
		}
		int adverType = 1;
		if (advertPosition < nowDBAdvertBeans.size()) {
			adverType = nowDBAdvertBeans.get(advertPosition).adverType;
		}else {
			//超过广告数量了
			adverType = 1;
		}
		//广告是否可以显示了
		if (adverType == 1){
			return 1;
		}else{
			// Any type other than 1 starts AdvertActivity with the chosen index. That activity
			// displays only type 0 and finishes at once for any other type.
			Intent intent = new Intent(activity, AdvertActivity.class);
			intent.putExtra("advertPosition",advertPosition);
			activity.startActivity(intent);
			return 2;
		}
	}

	/**
	 * @return 按各广告的展示率选出的广告
	 */
	public static DBNewAdvertBean getMyAdvertBean(int random, List<DBNewAdvertBean> my_adverts) {

		// Uses the same weighted walk as getMyAdvertIndex but returns the entry itself. It returns
		// null when random is not below the total of all percentages.
		int tr = 0;
		Log.e("advert", "AdvertActivity: percentage == "+random);
		for (int i = 0; i < my_adverts.size(); i++) {
			tr += my_adverts.get(i).percentage;
			Log.e("advert", "AdvertActivity: sumPercentage == "+tr);
			// random - tr < 0 means random < tr, so the first entry whose running sum exceeds
			// random wins. Example: random 45 with percentages 30 and 20 gives sums 30 then 50, so
			// the second entry is picked.
			if (random - tr < 0) {
				return my_adverts.get(i);
			}
		}
		return null;
	}

	/**
	 * @return 按各广告的展示率选出的广告下标
	 */
	public static int getMyAdvertIndex(int random, List<DBNewAdvertBean> my_adverts) {

		int tr = 0;
		Log.e("advert", "AdvertActivity: percentage == "+random);
		for (int i = 0; i < my_adverts.size(); i++) {
			// An entry with percentage 0 adds nothing to the sum, so it can never be chosen.
			tr += my_adverts.get(i).percentage;
			Log.e("advert", "AdvertActivity: sumPercentage == "+tr);
			if (random - tr < 0) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Records that the activity has left the foreground.
		isPaused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Coming back after a pause closes the activity, so an advert is never resumed. The first
		// onResume after creation finds isPaused false.
		if(isPaused){
			openMainActivity();
		}
		isPaused = false;
	}
}
