/*
 * Tracks the device location on a two-second cycle and runs two lookups on each fix. The handler
 * loop calls location(), which replaces the helper with a new one and starts it. Each fix then
 * starts an asynchronous live-weather query for the fix's city and an asynchronous POI search
 * around its coordinates. Results come back through listener callbacks on this activity. onDestroy
 * must clear the handler queue before tearing down the helper, or the loop would build a new one.
 */
package com.android.project.ui.gaodelbs;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;

import java.util.ArrayList;

public class MapLocatActivity extends BaseActivity implements 
	MapLocationHelper.LocationCallBack,WeatherSearch.OnWeatherSearchListener {

	private static final String TAG = "MapLocatActivity";

	public static void jump(Context context) {
		context.startActivity(new Intent(context, MapLocatActivity.class));
	}

	/**
	 * Rebuilt on every location() call and set to null in onDestroy; the null check in location()
	 * covers the first run.
	 */
	public MapLocationHelper helper;

	// 每2秒重新定位一次
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Reposting after location() keeps the chain going. It ends only when onDestroy
			// removes the pending messages.
			if (msg.what==0) {
				location();
				handler.sendEmptyMessageDelayed(0,2000);
			}
		}
	};

	@Override
	public void initViewsAndEvents() {
		// Starts the loop without delay, so the first request runs at once and later ones every
		// 2000 ms.
		handler.sendEmptyMessage(0);

	}

	@Override
	protected void onDestroy() {
		// Done first, so no queued message can create a new helper after the current one is
		// destroyed below.
		handler.removeCallbacksAndMessages(null);
		if (helper != null) {
			helper.stopMapLocation();
			helper.destroyLocation();
			helper = null;
		}
		super.onDestroy();
	}

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public boolean isBindEventBusHere(){
		return false;
	}
	
	@Override
	public void subBusComming(EventCenter eventCenter) {

	}
	
	
	@Override
	public int getContentViewLayoutID() {
		return R.layout.activity_gaodemaplocat;
	}

	// 定位
	private void location(){
		// Stopping and destroying the old client before making a new one keeps at most one client
		// from this activity running.
		if (helper != null) {
			// 停止持续定位
			helper.stopMapLocation();
			// 销毁定位客户端
			helper.destroyLocation();
		}
		helper = new MapLocationHelper(this);
		helper.startMapLocation();
	}

	@Override
	public void onCallLocationSuc(AMapLocation location) {
		// 拼接的信息不输出
		new StringBuilder().append("Address：").append(location.getAddress());
		new StringBuilder().append("getDescription()：").append(location.getDescription());
		new StringBuilder().append("getDistrict()：").append(location.getDistrict());
		new StringBuilder().append("getAoiName()：").append(location.getAoiName());
		new StringBuilder().append("getPoiName()：").append(location.getPoiName());
		new StringBuilder().append("City：").append(location.getCity());
		new StringBuilder().append("CityCode：").append(location.getCityCode());
		new StringBuilder().append("Country：").append(location.getCountry());
		new StringBuilder().append("Province：").append(location.getProvince());

		new StringBuilder().append("Latitude：").append(location.getLatitude());
		new StringBuilder().append("Longitude：").append(location.getLongitude());
		// Each search has its own try, so a failed weather query still lets the POI search run.
		try {
			searchliveweather(location.getCity());
		} catch (AMapException e) {
			e.printStackTrace();
		}

		try {
			searchPoi(location.getLatitude(),location.getLongitude());
		} catch (AMapException e) {
			e.printStackTrace();
		}
	}

	//地图Poi
	private void searchPoi(double latitude,double longitude) throws AMapException {
		PoiSearch.Query mQuery = new PoiSearch.Query("", "生活服务", "");//keyWord表示搜索字符串，
		//第二个参数表示POI搜索类型
		mQuery.setPageSize(20);//设置每页最多返回多少条poiitem

		// The activity is passed as the Context; the query sets an empty keyword, a category, and
		// up to 20 items per page.
		PoiSearch mPoiSearch = new PoiSearch(this, mQuery);
		//设置坐标获取对应半径范围的POI
		PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(latitude,
				longitude), 100000);//设置搜索范围为当前位置周边100公里

		mPoiSearch.setBound(bound);
		mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
			@Override
			public void onPoiSearched(PoiResult poiResult, int rCode) {
				// A failed response code, a null result or a null list returns before any item is
				// read.
				if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
					return;
				}
				PoiSearch.Query mQuery = poiResult.getQuery();// 初始搜索查询条件
				ArrayList<PoiItem> mPoiItems;// poi数据

				// Only the first page is read here, so at most the 20 items set by setPageSize are
				// read.
				mPoiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
				for (PoiItem item:mPoiItems) {
					String adname = item.getAdName();//区域信息
					String snippet = item.getSnippet();//详细地址
					new StringBuilder().append("poi").append(snippet).append(", ").append(item.getTitle());
				}
			}
			@Override
			public void onPoiItemSearched(PoiItem poiItem, int i) {

			}
		});
		mPoiSearch.searchPOIAsyn();//异步poi搜索
	}

	private void searchliveweather(String city) throws AMapException {
		// WEATHER_TYPE_LIVE sends the answer to onWeatherLiveSearched rather than the forecast
		// callback.
		WeatherSearchQuery mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
		WeatherSearch mweathersearch=new WeatherSearch(this);
		mweathersearch.setOnWeatherSearchListener(this);
		mweathersearch.setQuery(mquery);
		mweathersearch.searchWeatherAsyn();
	}

	@Override
	public void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode) {
		// The fields are read only after these null checks; rCode is not consulted.
		if (result!=null && result.getLiveResult() != null) {
			LocalWeatherLive liveResult = result.getLiveResult();
			new StringBuilder().append("发布：").append(liveResult.getReportTime());
			new StringBuilder().append("getWeather：").append(liveResult.getWeather());
			new StringBuilder().append("风：").append(liveResult.getWindDirection());
			new StringBuilder().append("级：").append(liveResult.getWindPower());
			new StringBuilder().append("湿度：").append(liveResult.getHumidity());
			new StringBuilder().append("温度：").append(liveResult.getTemperature());
		}

	}

	/**
	 * Left empty because only live-weather queries are issued.
	 */
	@Override
	public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

	}
}
