/*
 * Keeps one shared instance that owns a DDLocationHelper, caches nearby places in gaoDeBean and
 * runs a timed refresh loop. addPoi appends places to a caller's list. It uses the cache when pois
 * is set and otherwise requests places for the helper's last coordinates. searchLocalPoi requests
 * places for any given point and never touches the cache. Every path ends with
 * listener.callBack(true) when a listener is given, except searchPoi's early return. Callers go
 * through init, then onStart and onStop as the screen shows and hides, then release; setWMLockTime
 * switches the loop's period between 1000 and 3000 ms.
 */
package com.android.project.ui.gaodelbs;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.android.project.api.BaseAPI;
import com.android.project.db.bean.LocationBean;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.ddlocation.AroundRecommendBean;
import com.android.project.ui.interinface.CallBackListener;
import com.android.project.ui.main.team.datautil.ServiceTimeUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GaoDeLocation {

    public static final String TAG = "GaoDeLocation";
    /**
     * Created when the class loads, so its constructor, and with it the address-type seeding in
     * DDLocationHelper, runs on first use of the class.
     */
    public static final GaoDeLocation mGaoDeLocation = new GaoDeLocation();
    /**
     * Static and shared; each tick reads it when posting the next one, so a change applies from
     * the following tick.
     */
    public static int intervalTime = 3000;

    public static GaoDeLocation getInstance() {
        return mGaoDeLocation;
    }

    public DDLocationHelper ddLocationHelper;
    /**
     * DDLocationHelper swaps this for an empty bean when the position changes, which sends the
     * next addPoi to a fresh search.
     */
    public GaoDeBean gaoDeBean = new GaoDeBean();
    public double mLontitude;
    public double mLatitude;
    public int distance = 300;
    public boolean isPause;
    public long searchPoiTime;//上次搜索poi结束时间
    public LocationRefrushListener locationRefrushListener;

    /**
     * 添加扩展poi点
     */
    public void addPoi(List<LocationBean> list, CallBackListener listener) {
        // A non-null pois list counts as cached even when it is empty, so no request is made.
        if (getInstance().gaoDeBean != null && getInstance().gaoDeBean.pois != null) {
            setPoiData(list, listener);
        } else {
            searchPoi(list, listener);
        }
    }

    /**
     * 搜索POI
     */
    private void searchPoi(List<LocationBean> list, CallBackListener listener) {
        // This early return never calls the listener, so a caller waiting on the callback gets
        // nothing in that case.
        if (System.currentTimeMillis() - searchPoiTime < 45000 && gaoDeBean.pois != null && gaoDeBean.pois.size() > 0) {
            return;//如果搜索POI时间间隔不到45秒且已经搜到POI点，则直接返回
        }
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("key", "YOUR_API_KEY");
        // Sent with longitude first, then latitude, e.g. "116.4,39.9".
        maps.put("location", ddLocationHelper.mLongitude + "," + ddLocationHelper.mLatitude);
        NetRequest.getFormRequest(BaseAPI.web("https://lbs.xiaojukeji.com/api/v2/aroundrecommend"), maps, AroundRecommendBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int status, String response) {
                if (obj != null) {
                    AroundRecommendBean resultObj = (AroundRecommendBean) obj;
                    if (resultObj != null && resultObj.results != null) {
                        // The cache is rebuilt only when results arrive; a reply without results
                        // keeps the previous list. The field is read at reply time, so places land
                        // in whichever bean is current then.
                        gaoDeBean.pois = new ArrayList<>();
                        for (int i = 0; i < resultObj.results.size(); i++) {
                            AroundRecommendBean.Content content_obj = resultObj.results.get(i);
                            GaoDeBean.GDPoiBean poi = new GaoDeBean.GDPoiBean();
                            poi.id = content_obj.poi_id;
                            poi.address = content_obj.name;
                            // If the distance has a fraction, the cast drops it, e.g. 12.9 becomes
                            // 12.
                            poi.distance = (int) content_obj.distance;
                            // Address and name are joined with no separator.
                            poi.snippet = content_obj.address + content_obj.name;
                            gaoDeBean.pois.add(poi);
                        }
                    }
                }
                setPoiData(list, listener);
            }

            @Override
            public void onInternError(int code, String error) {
                ToastUtils.showToast(error);
                // The cache is used as it stands, which may be an earlier search's list or null.
                setPoiData(list, listener);//报错直接返回空数据
            }
        });
    }

    /**
     * 给POI数据赋值
     */
    private void setPoiData(List<LocationBean> list, CallBackListener listener) {
        if (getInstance().gaoDeBean != null && getInstance().gaoDeBean.pois != null) {
            for (GaoDeBean.GDPoiBean poi : getInstance().gaoDeBean.pois) {
                // Places whose name is empty or only whitespace are skipped.
                if (TextUtils.isEmpty(poi.address) || TextUtils.isEmpty(poi.address.trim())) {
                    continue;
                }
                LocationBean bean = new LocationBean();
                bean.locationPath = poi.address;
                bean.mapId = poi.id;
                bean.distance = poi.distance;
                bean.snippet = poi.snippet;
                // Appends without clearing the caller's list, so two calls with the same list add
                // every entry twice.
                list.add(bean);
            }
        }
        if (listener != null) {
            // Called with true whether or not any entry was added.
            listener.callBack(true);
        }
    }

    /**
     * 获取经度和纬度
     */
    public String getLongitudeLatitude() {
        // A zero in either coordinate is read as no fix yet, so a real position exactly on the
        // equator or the prime meridian also yields null.
        if (ddLocationHelper != null && ddLocationHelper.mLongitude != 0 && ddLocationHelper.mLatitude != 0) {
            return ddLocationHelper.mLongitude + "," + ddLocationHelper.mLatitude;
        }
        return null;
    }

    /**
     * 初始化定位
     */
    public void init(Context context) {
        if (ddLocationHelper != null) {
            ddLocationHelper.initAndStartLocation(context);
        }
    }

    /**
     * 构造函数，创建定位句柄实例
     */
    public GaoDeLocation() {
        // The helper exists from construction, so init only has to start its client.
        ddLocationHelper = new DDLocationHelper();
    }

    public void onStart() {
        // The flag is cleared before the first tick, so that tick reschedules itself.
        isPause = false;
        // Starts the refresh loop. Each tick posts the next one; any tick still queued is dropped
        // first so only one chain runs.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessage(0);
        if (ddLocationHelper != null) {
            // Has no effect until init has created the location client.
            ddLocationHelper.onResume();
        }
    }

    public void onStop() {
        // The loop ends at its next tick, which still runs once, sees the flag and posts no
        // further message.
        isPause = true;
        if (ddLocationHelper != null) {
            ddLocationHelper.onPause();
        }
    }

    public void release() {
        // onStop runs first, so the refresh loop halts as well as the location client.
        onStop();
        if (ddLocationHelper != null) {
            ddLocationHelper.onDestroy();
        }
    }

    /**
     * 搜索周边poi点
     */
    public void searchLocalPoi(final List<LocationBean> list, int distance, double mobileLatitude, double mobileLongitude, CallBackListener listener) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("key", "YOUR_API_KEY");
        maps.put("location", mobileLongitude + "," + mobileLatitude);
        // Unlike searchPoi, results go only into the caller's list; gaoDeBean is left untouched
        // and no 45-second check applies.
        NetRequest.getFormRequest(BaseAPI.web("https://lbs.xiaojukeji.com/api/v2/aroundrecommend"), maps, AroundRecommendBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int status, String response) {
                if (obj != null) {
                    AroundRecommendBean resultObj = (AroundRecommendBean) obj;
                    if (resultObj != null && resultObj.results != null) {
                        for (int i = 0; i < resultObj.results.size(); i++) {
                            AroundRecommendBean.Content content_obj = resultObj.results.get(i);
                            LocationBean poiBean = new LocationBean();
                            poiBean.mapId = content_obj.poi_id;
                            poiBean.locationPath = content_obj.name;
                            poiBean.distance = (int) content_obj.distance;
                            poiBean.snippet = content_obj.address + content_obj.name;
                            list.add(poiBean);
                        }
                    }
                }
                // The listener is called on success and also after the error toast.
                if (listener != null) {
                    listener.callBack(true);
                }
            }

            @Override
            public void onInternError(int code, String error) {
                ToastUtils.showToast(error);
                if (listener != null) {
                    listener.callBack(true);
                }
            }
        });
    }

    public void setLocationRefrushListener(LocationRefrushListener locationRefrushListener) {
        this.locationRefrushListener = locationRefrushListener;
    }

    public interface LocationRefrushListener {
        /**
         * 定时刷新时回调
         */
        void refrush();
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that first loaded this class.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://定位刷新
                    if (locationRefrushListener != null) {
                        locationRefrushListener.refrush();
                    }
                    // Advances a positive ServiceTimeUtil time by one period, e.g. 10000 becomes
                    // 13000 at the 3000 ms interval; a time of 0 or less is left unchanged.
                    if (ServiceTimeUtil.inistance().time > 0) {
                        ServiceTimeUtil.inistance().time += intervalTime;
                    }
                    if (!isPause) {
                        // The delay is read at this moment, so a period change made by
                        // setWMLockTime takes effect from the next post.
                        mHandler.sendEmptyMessageDelayed(0, intervalTime);
                    }
                    break;
                default:
                    break;
            }

        }

    };

    public void setWMLockTime(String lockTime) {
        boolean isLockTimeView = WaterMarkTypeUtil.isLockTimeView(lockTime);
        Log.e(TAG, "setWMLockTime: isLockTimeView == " + isLockTimeView);
        if (isLockTimeView) {//锁定时间水印时按秒刷新
            intervalTime = 1000;
        } else {
            // Any other watermark restores the default period of 3000 ms.
            intervalTime = 3000;
        }
    }

    /**
     * 搜索周边poi点
     */
    public void searchPoi(final List<LocationBean> list, int distance, CallBackListener listener) {
        // Passes latitude before longitude to match searchLocalPoi's parameter order; that method
        // then writes longitude first.
        searchLocalPoi(list, distance, ddLocationHelper.mLatitude, ddLocationHelper.mLongitude, listener);
    }
}
