/*
 * Keeps the shared location list LocationFragment.data in step with the local common-address and
 * POI tables, and reports address changes to the server. deleteReport and requrstAddressReport
 * each send a form POST through NetRequest with listeners that ignore both success and error, so
 * callers get no result back. syncLocationData reorders the shared list in place, and the getters
 * after it read that same list, so they see the order left by the last sync. getTopLocationPath
 * falls back from that list to LocationUtil's feature string and then to an empty string.
 */
package com.android.project.ui.main.location;

import android.text.TextUtils;

import com.android.project.api.BaseAPI;
import com.android.project.db.Util.DBCommonAdressUtil;
import com.android.project.db.Util.DBLocationUtil;
import com.android.project.db.Util.DBPoiUtil;
import com.android.project.db.bean.CommonAdressBean;
import com.android.project.db.bean.LocationBean;
import com.android.project.db.bean.PoiBean;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.util.PhoneUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 地图上地址上报 操作类
 */
public class MapAddressUtil {

    /**
     * The local row is deleted before the request is sent, so it is gone even if the server call
     * fails; a null or empty mapId does nothing at all.
     */
    public static void deleteReport(String mapId) {
        if (TextUtils.isEmpty(mapId)) {
            return;
        }

        DBCommonAdressUtil.deleteAddress(mapId);
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", PhoneUtil.getDeviceIMEI());
        params.put("mapId", mapId);
        NetRequest.postFormRequest(BaseAPI.addressDelete, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {

            }

            @Override
            public void onInternError(int i, String s) {

            }
        });

    }

    /**
     * Needs both arguments and a current fix in LocationUtil; if any of them is missing nothing is
     * sent.
     */
    public static void requrstAddressReport(String id, String address) { //上传mapId 和 detailedAddress

        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(address)) {
            return;
        }

        BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
        if (baiDuLBSBean == null) {
            return;
        }

        HashMap params = new HashMap<>();

        // userId is sent only for a logged-in user; otherwise the request identifies the sender by
        // deviceId alone.
        if (UserInfo.getInstance().isLogin()) {
            params.put("userId", UserInfo.getInstance().userBean.id);
        }

        params.put("deviceId", PhoneUtil.getDeviceIMEI());
        params.put("longitude", baiDuLBSBean.lontitude);
        params.put("latitude", baiDuLBSBean.latitude);
        String province = LocationUtil.getInstance().getProvince();
        // Null parts become empty strings so the concatenated detailedAddress never contains the
        // text null.
        province = province == null ? "" : province;
        String city = LocationUtil.getInstance().getCity();
        city = city == null ? "" : city;
        String county = LocationUtil.getInstance().getDistrict();
        county = county == null ? "" : county;
        String street = LocationUtil.getInstance().getStreet();
        street = street == null ? "" : street;

        params.put("province", province);
        params.put("city", city);
        params.put("county", county);
        params.put("address", street);
        // Example: province P, city C, no district, street S and address 12 give detailedAddress
        // PCS12, with no separators between the parts.
        params.put("detailedAddress", province + city + county + street + address);
        params.put("mapId", id);
        params.put("type", "G");
        NetRequest.postFormRequest(BaseAPI.addressReporting, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {

            }

            @Override
            public void onInternError(int i, String s) {

            }
        });
    }

    /**
     * Rebuilds the common-address part of the shared list in place; does nothing if that list was
     * never set.
     */
    public static void syncLocationData() {
        List<LocationBean> list = LocationFragment.data;
        if (list == null) return;
        ArrayList<LocationBean> returnList = new ArrayList<>();
        List<CommonAdressBean> commonAdressBeanList = DBCommonAdressUtil.getAllData();
        if (commonAdressBeanList != null && commonAdressBeanList.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                LocationBean bean = list.get(i);
                // Type 3 is reset to 0, then restored only for beans whose mapId is still in the
                // common-address table, so entries dropped from that table lose the mark; this
                // reset runs only when the table has rows.
                if (bean.type == 3) {
                    bean.type = 0;
                }
                CommonAdressBean commonAdressBean = getSameLocation(bean.mapId, commonAdressBeanList);
                if (commonAdressBean != null) {
                    bean.type = 3;
                    bean.updateTime = commonAdressBean.updateTime;
                    returnList.add(bean);
                }
            }
        }

        List<PoiBean> poiBeanList = DBPoiUtil.getAllData();
        if (poiBeanList != null && poiBeanList.size() > 0) {
            for (int i = 0; i < poiBeanList.size(); i++) {
                PoiBean poiBean = poiBeanList.get(i);
                if (LatLngUtil.isCommAddress(poiBean.location)) {
                    // Each POI gets a locationID of the current time plus its loop index, so ids
                    // within one pass differ: at time t, indices 0, 1 and 2 get t, t+1 and t+2.
                    returnList.add(getLocationBean(poiBean, System.currentTimeMillis() + i));
                }
            }
        }

        // Sorts ascending by distance, so a bean at 50 comes before one at 200.
        Collections.sort(returnList, new Comparator<LocationBean>() { // 按照距离排序
            @Override
            public int compare(LocationBean o1, LocationBean o2) {
                return o1.distance - o2.distance;
            }
        });
        // The collected beans are removed, then reinserted right after the saved locations: with 2
        // rows from DBLocationUtil the sorted beans start at index 2, and with none they go to the
        // front.
        list.removeAll(returnList); //先移除返回的list
        List<LocationBean> locationBeanList = DBLocationUtil.getLocationData(); //查找原有的list
        list.addAll(locationBeanList == null ? 0 : locationBeanList.size(), returnList);
    }

    /**
     * Returns the first entry that has a mapId and whose locationPath equals the argument; an
     * empty path or no match falls back to getTopLocation, which can itself return null.
     */
    public static LocationBean getSelectLocation(String locationPath) {
        if (TextUtils.isEmpty(locationPath)) {
            return getTopLocation();
        }

        List<LocationBean> list = LocationFragment.data;

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                LocationBean bean = list.get(i);
                if (!TextUtils.isEmpty(bean.mapId) && bean.locationPath.equals(locationPath)) {
                    return bean;
                }

            }
        }

        return getTopLocation();

    }

    /**
     * Entries without a mapId are skipped, so the result is the first entry that has one, or null
     * when the list is unset, empty or has no such entry.
     */
    public static LocationBean getTopLocation() {
        List<LocationBean> list = LocationFragment.data;

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                LocationBean bean = list.get(i);
                if (!TextUtils.isEmpty(bean.mapId)) {
                    return bean;
                }

            }
        }

        return null;
    }

    /**
     * Linear search returning the first row with an equal mapId; a null mapId or an empty list
     * gives null.
     */
    public static CommonAdressBean getSameLocation(String mapId, List<CommonAdressBean> commonAdressBeanList) {

        if (mapId == null) return null;

        if (commonAdressBeanList == null || commonAdressBeanList.size() == 0) {
            return null;
        }

        for (int i = 0; i < commonAdressBeanList.size(); i++) {
            CommonAdressBean commonAdressBean = commonAdressBeanList.get(i);
            if (commonAdressBean.mapId.equals(mapId)) {
                return commonAdressBean;
            }
        }

        return null;

    }

    /**
     * Builds a type 3 entry from a POI: the POI name becomes locationPath, its address the snippet
     * and its id the mapId, with the caller's id as locationID.
     */
    public static LocationBean getLocationBean(PoiBean bean, long id) {
        LocationBean locationBean = new LocationBean();
        locationBean.type = 3;
        locationBean.updateTime = bean.updateTime;
        locationBean.snippet = bean.address;
        locationBean.mapId = bean.id;
        locationBean.distance = bean.distance;
        locationBean.locationPath = bean.name;
        locationBean.locationID = id;
        return locationBean;
    }

    /**
     * Falls back in order to the top entry's path, then LocationUtil.mFeature, then an empty
     * string, so null comes back only if the top entry's own path is null.
     */
    public static String getTopLocationPath() {
        LocationBean topLoaction = MapAddressUtil.getTopLocation();
        if (topLoaction != null) {
            return topLoaction.locationPath;
        }

        String mFeature = LocationUtil.mFeature;
        if (mFeature != null) {
            return mFeature;
        }

        return "";
    }

}
