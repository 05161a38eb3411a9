/*
 * Seeds the address-type table once and wraps a location client that records the latest successful
 * coordinates. The constructor writes nineteen type rows, but only when the table comes back null
 * or empty. initAndStartLocation must run before onResume, onPause or onDestroy do anything, since
 * each of them checks locationClient for null first. Each successful fix overwrites mLongitude and
 * mLatitude, which GaoDeLocation reads for its requests, and the fix is also passed on to
 * LocationUtil.
 */
package com.android.project.ui.gaodelbs;

import android.content.Context;
import android.util.Log;

import com.android.project.db.Util.DBDDAddressSetUtil;
import com.android.project.db.bean.DDAddressSetBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.fenrano.api.location.DMapLocation;
import com.fenrano.api.location.DMapLocationClient;
import com.fenrano.api.location.DMapLocationClientOption;

import java.util.List;

public class DDLocationHelper {
    /**
     * Null until initAndStartLocation runs, and null again after onDestroy.
     */
    public DMapLocationClient locationClient;
    /**
     * Both start at 0, which GaoDeLocation.getLongitudeLatitude treats as no fix yet.
     */
    public double mLongitude, mLatitude;

    public DDLocationHelper() {
        List<DDAddressSetBean> list = DBDDAddressSetUtil.getAlbumData();
        // Seeding happens only when the table is empty, so building the helper again does not add
        // duplicate rows.
        if (list == null || list.size() == 0) {
            DBDDAddressSetUtil.saveBean(getDDAddressSet(100000, "美食"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(110000, "公司企业"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(120000, "机构团体"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(130000, "购物"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(140000, "生活服务"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(160000, "娱乐休闲"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(180000, "运动健身"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(190000, "汽车"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(200000, "医疗保健"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(210000, "酒店宾馆"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(220000, "旅游景点"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(230000, "文化场馆"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(240000, "教育学校"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(250000, "银行金融"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(260000, "地名地址"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(270000, "基础设施"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(280000, "房产小区"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(800000, "室内及附属设施"));
            DBDDAddressSetUtil.saveBean(getDDAddressSet(990000, "其它"));
        }
    }
    /**
     * Builds an unsaved row that pairs a numeric type with its display name, e.g. 100000 with
     * "美食".
     */
    private DDAddressSetBean getDDAddressSet(int tid, String tname) {
        DDAddressSetBean bean = new DDAddressSetBean();
        bean.type = tid;
        bean.name = tname;
        return bean;
    }

    /**
     * 初始化定位
     */
    public void initAndStartLocation(Context context) {
        // A new client replaces any earlier one without stopping it.
        locationClient = new DMapLocationClient(context);

        /**配置location回调监听**/
        locationClient.setLocationListener(location -> {
            // Fixes with any other error code are ignored, and the previous coordinates stay in
            // place.
            if (location.getErrorCode() == DMapLocation.ErrorCode.SUCCESS) {
                // A fix at another place gets its own nearby places: the stored ones are dropped.
                if (location.getLongitude() != mLongitude || location.getLatitude() != mLatitude) {
                    GaoDeLocation.getInstance().gaoDeBean = new GaoDeBean();
                }
                // Both fields are stored before forwarding, so readers of the fields and
                // LocationUtil see the same pair.
                mLongitude = location.getLongitude();
                mLatitude = location.getLatitude();
                Log.e("ceshi", "initAndStartLocation: mLongitude = " + mLongitude + ", " + mLatitude);
                LocationUtil.getInstance().ddLocation(mLongitude, mLatitude);
            }
        });
        DMapLocationClientOption option = new 	DMapLocationClientOption();
        option.setNaviMode(true);
        option.setInterval(DMapLocationClientOption.IntervalMode.LOW_FREQUENCY);
        locationClient.setLocationOption(option);

        // Results arrive only through the listener set above, at the low-frequency interval.
        locationClient.startLocation();
    }

    /**
     * 页面消耗时需要处理的工作
     */
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            // Dropping the client turns onResume and onPause into no-ops until
            // initAndStartLocation creates a new one.
            locationClient = null;
        }
    }

    /**
     * 页面可见
     */
    public void onResume() {
        if (locationClient != null) {
            // Restarts the same client, which keeps its existing listener and options.
            locationClient.startLocation();
        }
    }

    /**
     * 页面不可见
     */
    public void onPause() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

}
