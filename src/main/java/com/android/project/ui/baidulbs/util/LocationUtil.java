/*
 * Singleton that tracks the device position and the place it is in. init starts a background
 * handler thread; getLocationLL posts work to it that takes the most accurate last-known fix from
 * every enabled provider. That work reverse-geocodes the fix into static fields chosen by
 * BaseWaterMarkView.pageType and stores coordinates formatted to six decimals. ddLocation takes
 * coordinates from elsewhere and asks a remote recommend service for province, city, district and
 * area name, and it triggers a fresh read when needed. Getters prefer baiDuLBSBean or
 * mLatitude/mLongitude and fall back to geocoded values. ddLocation needs init to have run first,
 * since it uses baiDuLBSBean and mHandler, which are created there.
 */
package com.android.project.ui.baidulbs.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.LocationBean;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.ddlocation.AroundRecommendBean;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.gaodelbs.GaoDeBean;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.main.location.LocationFragment;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.NetworkUtils;
import com.android.project.util.SharedPreferencesUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LocationUtil {

    /**
     * Six-decimal strings from the last-known fix, set to null when reading it throws; written and
     * read under this instance's monitor.
     */
    public String mLatitude, mLongitude;
    /**
     * Filled by getAddress only when pageType is 0.
     */
    public static String mCountry, mCity, mAdminArea, mSubLocality, mFeature;
    public BaiDuLBSBean baiDuLBSBean;

    /**
     * Filled by getAddress only when pageType is 1.
     */
    public static String mLocalCountry, mLocalCity, mLocalAdminArea, mLocalSubLocality, mLocalFeature;
    /**
     * Reset to 0.0 at the start of every getAddress call, so they hold real values only after a
     * successful pageType-1 lookup.
     */
    public static double mLocalLatitude,mLocalLongitude;
    public Handler mHandler;

    public static final LocationUtil locationUtil = new LocationUtil();


    /**
     * Counts ddLocation calls since the last getLocationLL task ran; reaching 20 forces a new
     * read.
     */
    public int indexNum;


    public boolean isInitData;

    public Vibrator mVibrator;   //震动器

    public String wangGeAdress;
    public String wangGeKey;

    /**
     * SharedPreferences key--地址配置;
     */
    public static final String KEY_ADDRESSSET = "key_addressset";
    /**
     * Address configuration, loaded from SharedPreferences in init and saved back by
     * setAddressset.
     */
    public String mAddressSet = "";

    public static final String KEY_ALTITUDE = "key_altitude";
    public static final String PATTERN = "0.000000";

    public static LocationUtil getInstance() {
        return locationUtil;
    }

    public void init() {
        mAddressSet = SharedPreferencesUtil.getInstance().getValue(KEY_ADDRESSSET);
        HandlerThread mLocationThread = new HandlerThread("LocationUtil");
        mLocationThread.start();
        // All getLocationLL work runs one task at a time on this thread's looper, off the caller's
        // thread.
        mHandler = new Handler(mLocationThread.getLooper());


        isInitData = false;
        Context context = BaseApplication.getContext();
        baiDuLBSBean = new BaiDuLBSBean();
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        getLocationLL();
        // A second read 3000 ms later can pick up a fix that was not yet cached at the first read.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLocationLL();
            }
        }, 3000);
    }




    /**
     * True when a place name is known from getAoiName or mFeature; otherwise the network must be
     * connected and location service enabled.
     */
    public static boolean isHasLocation(Context context) {

        String mLocation = LocationUtil.getInstance().getAoiName();
        if(TextUtils.isEmpty(mLocation)){
            if(null != mFeature){
                mLocation = mFeature;
            }
        }

        if (!TextUtils.isEmpty(mLocation)) {
            return true;
        } else return NetworkUtils.isNetworkConnected(context) && NetworkUtils.isLocServiceEnable(context);
    }


    /**
     * 根据经纬度反向获取国家 siti
     *
     * @param longitude
     * @param latitude
     * @return
     */
    public static String getAddress(double longitude, double latitude) {
        mLocalLatitude = 0.0;
        mLocalLongitude = 0.0;
        // On page type 1, coordinates of exactly (0, 0) clear every local field and return null
        // without geocoding.
        if(BaseWaterMarkView.pageType == 1){
           if(0.0 == longitude && 0 == latitude) {
               mLocalCountry = null;
               mLocalCity = null;
               mLocalAdminArea = null;
               mLocalSubLocality = null;
               mLocalFeature = null;
               return null;
           }
        }
        StringBuilder resultString = new StringBuilder();
        try {
            final Geocoder geocoder = new Geocoder(BaseApplication.getInstance());
            Geocoder.isPresent();
            // Geocoder takes latitude first; up to 20 results are asked for and only the first is
            // used. An exception is printed, and the existing address fields keep their values.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 20);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                if(BaseWaterMarkView.pageType == 0) {
                    mCountry = address.getCountryName();
                    mCity = address.getLocality();
                    mAdminArea = address.getAdminArea();//省份
                    mSubLocality = address.getSubLocality();
                    mFeature = address.getFeatureName();
                }else if(BaseWaterMarkView.pageType == 1){
                    mLocalCountry = address.getCountryName();
                    mLocalCity = address.getLocality();
                    mLocalAdminArea = address.getAdminArea();//省份
                    mLocalSubLocality = address.getSubLocality();
                    mLocalFeature = address.getFeatureName();
                    mLocalLatitude = latitude;
                    mLocalLongitude = longitude;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The returned text is always empty; results are delivered only through the static fields.
        return resultString.toString();
    }

    /**
     * Set while a remote request is outstanding, so overlapping ddLocation calls do not send
     * another.
     */
    public boolean isRequestDDLocation = false;

    private void getDDLocation(double lng, double lat) {
        if(isRequestDDLocation)return;
        isRequestDDLocation = true;
        // No request is sent when an area name is already known.
        if(!TextUtils.isEmpty(baiDuLBSBean.aoiName)){
            return;
        }
        HashMap map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        // The service gets longitude first, e.g. "116.39747,39.908724".
        map.put("location",lng+","+lat);
        NetRequest.getFormRequest(BaseAPI.web("https://lbs.xiaojukeji.com/api/v2/aroundrecommend"),map, AroundRecommendBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object response, int returnId, String byServer) {
                // Cleared on both success and error so a later ddLocation can request again.
                isRequestDDLocation = false ;
                if(response != null){
                    AroundRecommendBean bean = (AroundRecommendBean) response;
                    if(bean != null){
                        List<AroundRecommendBean.Content> data = bean.results;
                        if(data != null && data.size() > 0){
                            // Only the first result is used; street and altitude are not touched.
                            AroundRecommendBean.Content content = bean.results.get(0);
                            baiDuLBSBean.Province = content.province;
                            baiDuLBSBean.city = content.city;
                            baiDuLBSBean.district = content.district;
                            baiDuLBSBean.aoiName = content.name;

                        }
                    }

                }
            }

            @Override
            public void onInternError(int errCode, String errorStr) {
                isRequestDDLocation = false ;
            }
        });

    }


    /**
     * Without sLocation, returns the first POI; otherwise returns the first POI whose non-blank
     * address equals sLocation exactly; null when there is no POI list or no match.
     */
    public static GaoDeBean.GDPoiBean getGDPoiBean() {
        if (null != GaoDeLocation.getInstance().gaoDeBean && null != GaoDeLocation.getInstance().gaoDeBean.pois && GaoDeLocation.getInstance().gaoDeBean.pois.size() > 0) {

            if (null == BaseWaterMarkView.sLocation) {
                return GaoDeLocation.getInstance().gaoDeBean.pois.get(0);
            } else {

                for (GaoDeBean.GDPoiBean bean : GaoDeLocation.getInstance().gaoDeBean.pois) {
                    if (!TextUtils.isEmpty(bean.address) && !TextUtils.isEmpty(bean.address.trim())) {
                        if (BaseWaterMarkView.sLocation.equals(bean.address)) {
                            return bean;
                        }
                    }
                }

            }

        }
        return null;
    }


    /**
     * 更新经纬度
     * @param longitude
     * @param latitude
     */
    public void ddLocation( double longitude, double latitude) {

        // Coordinates are seeded only while the bean has none; after that, getLocationLL
        // overwrites them.
        if (null == baiDuLBSBean.lontitude || null == baiDuLBSBean.latitude) {
            DecimalFormat df = new DecimalFormat(PATTERN, DecimalFormatSymbols.getInstance(Locale.US));
            baiDuLBSBean.lontitude = df.format(longitude);
            baiDuLBSBean.latitude = df.format(latitude);
        }
        getDDLocation(longitude,latitude);
        ++indexNum;
        // A read is posted when no fix has been stored yet, or on the 20th call since the counter
        // was last reset, e.g. indexNum going from 19 to 20.
        if (null == mLongitude || null == mLatitude || indexNum >= 20) {
            getLocationLL();
        }
    }

    /**
     * Providers with no cached fix are skipped; null when none has one.
     */
    private  Location getLastKnownLocation() {
        LocationManager mLocationManager = (LocationManager)BaseApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if ( l == null) {
                continue;
            }
            // A smaller accuracy radius wins, e.g. a 5 m fix beats a 30 m one.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }


    public interface LocationRefrushListener{
        void refrush();
    }


    public LocationRefrushListener locationRefrushListener;
    /**
     * Replaces any earlier listener.
     */
    public void setLocationRefrushListener(LocationRefrushListener listener){
        locationRefrushListener = listener;
    }

    private void getLocationLL() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The counter resets when the task runs, not when it is posted.
                    indexNum = 0;
                    Location location = getLastKnownLocation();
                    if (null == location) {
                        // With no fix, earlier coordinates are kept.
                        return;
                    }
                    // Updates the static address fields on this handler thread before the
                    // coordinates are stored.
                    getAddress(location.getLongitude(), location.getLatitude());
                    double dLat = location.getLatitude();
                    double dLon = location.getLongitude();
                    // Six decimals, e.g. 39.9087243 becomes "39.908724". Symbols come from
                    // Locale.US, so the separator is always a dot.
                    DecimalFormat myFormatter = new DecimalFormat(PATTERN, DecimalFormatSymbols.getInstance(Locale.US));
                    String lat = myFormatter.format(dLat);
                    String lng = myFormatter.format(dLon);
                    // Both pairs are written under the same monitor the synchronized getters use,
                    // so readers never mix the latitude of one fix with the longitude of another.
                    synchronized (LocationUtil.this) {
                        mLatitude = lat;
                        mLongitude = lng;
                        baiDuLBSBean.lontitude = lng;
                        baiDuLBSBean.latitude = lat;
                    }
                } catch (Exception e) {
                    // After any failure, the getters fall back to the bean's coordinates.
                    synchronized (LocationUtil.this) {
                        mLatitude = null;
                        mLongitude = null;
                    }
                }


                Log.e("ceshi","getLocationLL(): baiDuLBSBean.lontitude = "+baiDuLBSBean.lontitude+", "+baiDuLBSBean.latitude);

            }
        });
    }



    /**
     * Only calls onStop, which, like onStart, has an empty body.
     */
    public void release() {
        onStop();
    }

    public void onStart() {
    }

    public void onStop() {
    }



    /**
     * Weather and temperature come straight from WeatherUtil.
     */
    public String getWeather() {
        return WeatherUtil.getWeather();
    }


    public String getTemperature() {
        return WeatherUtil.getTemperature();
    }


    /**
     * Returns mLatitude/mLongitude when both are set, else the bean's pair, else "", e.g.
     * "39.908724,116.397470".
     */
    public synchronized String getLatiLongitude() {//纬度在前，经度在后
        try {
            if (null != mLongitude && null != mLatitude) {
                return mLatitude + "," + mLongitude;
            } else if (!TextUtils.isEmpty(baiDuLBSBean.lontitude) && !TextUtils.isEmpty(baiDuLBSBean.latitude)) {
                return baiDuLBSBean.latitude + "," + baiDuLBSBean.lontitude;
            }
        } catch (Exception e) {

        }
        return "";
    }


    //纬度
    public synchronized String getLatitude() {//纬度
        try {
            if (null != mLatitude) {
                return mLatitude;
            } else if (!TextUtils.isEmpty(baiDuLBSBean.lontitude) && !TextUtils.isEmpty(baiDuLBSBean.latitude)) {
                return baiDuLBSBean.latitude;
            }
        } catch (Exception e) {

        }
        return "";
    }

    //经度
    public synchronized String getLongitude() {//经度
        try {
            if (null != mLongitude) {
                return mLongitude;
            } else if (!TextUtils.isEmpty(baiDuLBSBean.lontitude)) {
                return baiDuLBSBean.lontitude ;
            }
        } catch (Exception e) {

        }
        return "";
    }

    public String getLongitudeLatitude() {//经度，纬度
        String gaoDeLL = GaoDeLocation.getInstance().getLongitudeLatitude();
        // A non-empty value from GaoDeLocation takes priority over anything held here.
        if (!TextUtils.isEmpty(gaoDeLL)) {
            return gaoDeLL;
        }
        synchronized (this) {
            try {
                if (null != mLatitude && null != mLongitude) {
                    // Longitude first, the reverse of getLatiLongitude.
                    return mLongitude + "," + mLatitude;
                } else if (!TextUtils.isEmpty(baiDuLBSBean.lontitude) && !TextUtils.isEmpty(baiDuLBSBean.latitude)) {
                    return baiDuLBSBean.lontitude + "," + baiDuLBSBean.latitude;
                }
            } catch (Exception e) {

            }
        }
        return "";
    }

    public String getCity() {//市
        String bCity = null;
        // Bean city if non-empty, else mCity, which is filled only on pageType 0.
        if (null != baiDuLBSBean && !TextUtils.isEmpty(baiDuLBSBean.city)) {
            bCity = baiDuLBSBean.city;
        } else {
            bCity = mCity;
        }
        return bCity;
    }

    public String getDistrict() {//区/县
        String bDistrict = null;
        if (null != baiDuLBSBean && !TextUtils.isEmpty(baiDuLBSBean.district)) {
            bDistrict = baiDuLBSBean.district;
        } else {
            // Falls back to the geocoded sub-locality.
            bDistrict = mSubLocality;
        }
        return bDistrict;
    }

    public String getStreet() {
        String bStreet = null;
        // Has no geocoder fallback, so it returns null unless the bean's street is set.
        if (null != baiDuLBSBean && !TextUtils.isEmpty(baiDuLBSBean.street)) {
            bStreet = baiDuLBSBean.street;
        }
        return bStreet;
    }


    public String getProvince() {//省/直辖市
        String bProvince = null;
        if (null != baiDuLBSBean && !TextUtils.isEmpty(baiDuLBSBean.Province)) {
            bProvince = baiDuLBSBean.Province;
        } else {
            // Falls back to the geocoded admin area.
            bProvince = mAdminArea;
        }
        return bProvince;
    }

    public String getAoiName() {//地名，点名
        String aoiName = null;
        // Only null is checked, so an empty aoiName is returned as is; otherwise the first
        // LocationFragment.data entry's locationPath is used.
        if (null != baiDuLBSBean  && null != baiDuLBSBean.aoiName) {
            aoiName = baiDuLBSBean.aoiName;
        } else {
            List<LocationBean> data = LocationFragment.data;
            if(null != data && data.size() > 0) {
                aoiName = data.get(0).locationPath;
            }
        }
        return aoiName;
    }

    public void setAddressset(String addressset) {
        // Updates memory and persists under KEY_ADDRESSSET, which init reads on the next start.
        mAddressSet = addressset;
        SharedPreferencesUtil.getInstance().setValue(KEY_ADDRESSSET, addressset);
    }

}
