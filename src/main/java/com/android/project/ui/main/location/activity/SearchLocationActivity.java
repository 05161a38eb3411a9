/*
 * Searches places near the device by keyword and lets the user pick one. The search button, or a
 * load-more gesture, sends a form request with the current coordinates, the keyword and the city
 * if one is known. Each result is mapped to a PoiBean and shown in SearchLocationAdapter, with an
 * empty view when nothing comes back. A picked place is matched by map id against the list shared
 * with LocationFragment. It is then saved as a new POI or as a common address, reported, returned
 * with RESULT_OK and placed at the head of that shared list.
 */
package com.android.project.ui.main.location.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.api.BaseAPI;
import com.android.project.R;
import com.android.project.db.Util.DBCommonAdressUtil;
import com.android.project.db.Util.DBPoiUtil;
import com.android.project.db.bean.LocationBean;
import com.android.project.db.bean.PoiBean;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.ddlocation.AroundRecommendBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.location.LocationFragment;
import com.android.project.ui.main.location.MapAddressUtil;
import com.android.project.ui.main.location.adapter.SearchLocationAdapter;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchLocationActivity extends BaseActivity implements SearchLocationAdapter.ClickListener {


	@BindView(R.id.view_title2_title)
	public TextView title;

	@BindView(R.id.activity_search_location_et)
	public EditText searchEt;

	@BindView(R.id.activity_search_location_progressRel)
	public RelativeLayout progressRel;

	@BindView(R.id.activity_search_location_txt)
	public TextView promptTxt;

	@BindView(R.id.activity_search_location_recycle)
	public RecyclerView recyclerView;

	@BindView(R.id.view_title2_rightText)
	public TextView rightTxt;

	@BindView(R.id.activity_search_location_cancel)
	public ImageView cancelImg;

	@BindView(R.id.activity_search_location_swipeRefresh)
	public SmartRefreshLayout smartRefreshLayout;

	@BindView(R.id.activity_search_location_emptyView)
	public View emptyView;

	public SearchLocationAdapter locationAdapter;

	/**
	 * Holds the same list object as LocationFragment.data, so lookups here see the places the
	 * fragment holds.
	 */
	public List<LocationBean> data;

	/**
	 * Starts at 1, is reset to 1 by each search-button press and is raised by one for each
	 * load-more.
	 */
	public int pageNum = 1;

	/**
	 * The fixed request code lets CommonlyUsedLocationActivity tell this screen's result apart
	 * from others.
	 */
	public static void jump(Activity activity){
		Intent intent = new Intent(activity,SearchLocationActivity.class);
		activity.startActivityForResult(intent,requestSearchPage);
	}

	public static final int requestSearchPage = 1004;

	@OnClick({R.id.view_title2_closeImg,R.id.activity_search_searchBtn,R.id.activity_search_location_cancel})
	public void OnClick(View v){
		switch (v.getId()){
			case R.id.view_title2_closeImg:
				finish();
				break;
			case R.id.activity_search_searchBtn:
				String keywords = searchEt.getText().toString();
				// An empty keyword shows a toast and returns before the progress overlay appears
				// or any request is sent.
				if (TextUtils.isEmpty(keywords)){
					ToastUtils.showToast("搜索条件不能为空");
					return;
				}
				progressRel.setVisibility(View.VISIBLE);
				SoftKeyboardUtil.hideSoftKeyboard(this);
				// Load-more is switched back on because every completed response turns it off.
				smartRefreshLayout.setEnableLoadMore(true);
				pageNum = 1;
				requesAdvertOpenScreen(keywords);

				break;
			case R.id.activity_search_location_cancel:
				// Clears the keyword and hides the soft keyboard for the focused view.
				searchEt.setText("");
				((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

				break;
		}
	}


	@Override
	public int getContentViewLayoutID() {
		return R.layout.activity_search_location;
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
		title.setText("搜索地点");
		rightTxt.setVisibility(View.GONE);
		data = LocationFragment.data;
		initRecycleView();
		// The keyboard is raised 500 ms later; the null check skips this if the view fields were
		// cleared during the delay.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (searchEt == null){
					return;
				}
				searchEt.setFocusable(true);
				searchEt.setFocusableInTouchMode(true);
				searchEt.setSelection(searchEt.getText().length());
				searchEt.setCursorVisible(true);
				SoftKeyboardUtil.showSoftInputFromWindow(searchEt);
			}
		},500);
	}

	private void initRecycleView(){
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		locationAdapter = new SearchLocationAdapter(this);
		recyclerView.setAdapter(locationAdapter);
		locationAdapter.setListener(this);
		// Pull-to-refresh is off, so only the load-more gesture fires this listener.
		smartRefreshLayout.setEnableRefresh(false);
		smartRefreshLayout.setEnableLoadMore(true);
		smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// The keyword is re-read from the field, so text edited since the last search
				// applies to the next page.
				String keywords = searchEt.getText().toString();
				if (TextUtils.isEmpty(keywords)){
					ToastUtils.showToast("搜索条件不能为空");
					refreshLayout.finishLoadMore();
					return;
				}
				pageNum += 1 ;
				requesAdvertOpenScreen(keywords);

			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {

			}
		});
	}


	private void addData(List<LocationBean> data){
	}



	@Override
	public void subBusComming(EventCenter eventCenter) {

	}

	/**
	 * Filters the shared place list locally: an exact locationPath match yields just that entry;
	 * otherwise every entry whose path contains the key is kept. Example: key "Park" against paths
	 * "Park" and "Park Gate" yields only "Park"; key "Par" yields both. An empty key hides the
	 * keyboard and stops.
	 */
	private void getDataSub(String key){
		if (data == null){
			data = new ArrayList<>();
		}

		if (TextUtils.isEmpty(key)){
			SoftKeyboardUtil.hideSoftInput(this);
			return;
		}
		List<LocationBean> addDataBean = new ArrayList<>();
		LocationBean locationBean = isEqualLocation(key);
		if (locationBean != null){
			addDataBean.add(locationBean);
		} else {
			for (int i = 0;i < data.size();i++){
				String locationPath = data.get(i).locationPath;
				if (locationPath.contains(key) || locationPath.contains(key)){
					addDataBean.add(data.get(i));
				}
			}
		}

		addData(addDataBean);
	}

	/**
	 * 判断搜索文字是否是详细地址
	 */
	private LocationBean isEqualLocation(String key){
		// Returns the first entry whose path equals the key, or null; getDataSub makes sure data
		// is non-null before this runs.
		for (int i = 0;i < data.size();i++){
			if (data.get(i).locationPath.equals(key)){
				return data.get(i);
			}
		}

		return null;
	}

	private void initEdit(){
		searchEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				actionTime = System.currentTimeMillis();
			}

			long actionTime;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Non-empty text shows the cancel icon and the list and hides the prompt; empty
				// text reverses all three.
				if (editable.toString().length() > 0) {
					cancelImg.setVisibility(View.VISIBLE);
					promptTxt.setVisibility(View.GONE);
					recyclerView.setVisibility(View.VISIBLE);
				} else {
					cancelImg.setVisibility(View.GONE);
					promptTxt.setVisibility(View.VISIBLE);
					recyclerView.setVisibility(View.GONE);
				}


				getDataSub(editable.toString());


			}
		});
	}

	/**
	 * Without stored coordinates no request is sent; the progress overlay and the load-more
	 * spinner are just dismissed.
	 */
	private void requesAdvertOpenScreen(final String keywords){
		HashMap<String,String> param = new HashMap<>();
		String longitudeLatitude = LocationUtil.getInstance().getLongitudeLatitude();
		if (TextUtils.isEmpty(longitudeLatitude)){
			progressRel.setVisibility(View.GONE);
			smartRefreshLayout.finishLoadMore();
			return;
		}

		param.put("key","YOUR_API_KEY");
		param.put("location",longitudeLatitude);
		param.put("keywords",keywords);
		String city = LocationUtil.getInstance().getCity();
		// The city parameter is added only when LocationUtil knows a non-empty city.
		if (!TextUtils.isEmpty(city)){
			param.put("city",city);
		}

		NetRequest.getFormRequest(BaseAPI.web("https://lbs.xiaojukeji.com/api/v2/place/around"), param, AroundRecommendBean.class, new OnResponseListener() {


			@Override
			public void onComplete(Object obj, int what, String message) {

				// The response can arrive after the view fields were cleared; it is then ignored.
				if (progressRel == null){
					return;
				}

				progressRel.setVisibility(View.GONE);
				smartRefreshLayout.finishLoadMore();
				if (obj != null){
					AroundRecommendBean bean = (AroundRecommendBean) obj;
					if (bean != null){
						List<AroundRecommendBean.Content> results = bean.results;
						if (results != null){
							List<PoiBean> list = new ArrayList<>();

							for (int i = 0;i < results.size();i++){
								AroundRecommendBean.Content content = results.get(i);
								PoiBean poiBean = new PoiBean();
								poiBean.id = content.poi_id;
								poiBean.name = content.name;
								poiBean.address = content.address;
								// Coordinates are stored as "lng,lat", e.g. lng 116.4 and lat 39.9
								// give "116.4,39.9".
								poiBean.location = content.location.lng + "," + content.location.lat;
								// The distance is truncated, not rounded: 123.9 becomes 123.
								poiBean.distance = (int) content.distance;
								poiBean.updateTime = System.currentTimeMillis();
								list.add(poiBean);

							}



							locationAdapter.setData(list);
						}

					}

				}
				// Load-more is disabled after every completed response, even a null one, until the
				// search button enables it again.
				smartRefreshLayout.setEnableLoadMore(false);
				// The empty view replaces the list whenever the adapter ends up with zero items.
				if (locationAdapter.getItemCount() == 0){
					emptyView.setVisibility(View.VISIBLE);
					recyclerView.setVisibility(View.GONE);
				} else {
					emptyView.setVisibility(View.GONE);
					recyclerView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onInternError(int what, String errorMsg) {
				// On a network error only the progress overlay and spinner are dismissed; earlier
				// results stay on screen.
				if (progressRel == null){
					return;
				}
				progressRel.setVisibility(View.GONE);
				smartRefreshLayout.finishLoadMore();
			}
		});
	}

	private LocationBean getSameMapId(String mapId){
		// A null or empty list, or no stored entry with an equal non-null mapId, yields null.
		if (data != null && data.size() > 0){
			for (LocationBean bean : data){
				String savedMapId = bean.mapId;
				if (savedMapId != null && savedMapId.equals(mapId)){
					return bean;
				}
			}
		}
		return null;

	}

	@Override
	public void clickListener(final PoiBean bean,int position) {
		Intent intent = new Intent();
		// Example: a picked POI with id "A1" and a stored entry with mapId "A1" takes the stored
		// id and path, saves a common address and returns locationBean, position and type 0. With
		// no match it saves the POI and returns only poiBean.
		LocationBean sameMapId = getSameMapId(bean.id);
		String mapId = "";
		String locationPath = "";
		if (sameMapId == null){
			mapId = bean.id;
			locationPath = bean.name;
			DBPoiUtil.saveBean(bean);
			intent.putExtra("poiBean",bean);
		} else {
			mapId = sameMapId.mapId;
			locationPath = sameMapId.locationPath;
			DBCommonAdressUtil.saveAddress(mapId,locationPath);
			intent.putExtra("locationBean",sameMapId);
			intent.putExtra("position",position);
			intent.putExtra("type",0);
		}
		// The report is sent in both branches, using whichever id and path were chosen above.
		MapAddressUtil.requrstAddressReport(mapId,locationPath);
		setResult(RESULT_OK,intent);
		if (LocationFragment.data != null){
			// Prepending at index 0 also changes this screen's data, since both names refer to the
			// same list.
			LocationFragment.data.add(0,MapAddressUtil.getLocationBean(bean,System.currentTimeMillis()));
		}
		finish();
	}



}
