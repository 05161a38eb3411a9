/*
 * Wraps one AMap location client built on the application context, with address data requested for
 * each fix. The start and stop methods pass straight through, and destroyLocation frees the
 * client, after which every method does nothing. Fixes arrive in onLocationChanged, which forwards
 * only good ones. If the client cannot be created, locationClient stays null and all of the
 * methods do nothing.
 */
package com.android.project.ui.gaodelbs;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One AMap location client: start, stop and destroy it; each successful fix goes to the
 * context's LocationCallBack.
 */
public class MapLocationHelper implements AMapLocationListener {

    public interface LocationCallBack {
        void onCallLocationSuc(AMapLocation location);
    }

    public AMapLocationClient locationClient;
    public LocationCallBack callBack;

    /**
     * context is also the callback when it implements LocationCallBack.
     */
    public MapLocationHelper(Context context) {
        // If the context does not implement LocationCallBack, callBack stays null and every fix is
        // dropped.
        if (context instanceof LocationCallBack) {
            callBack = (LocationCallBack) context;
        }
        try {
            locationClient = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // The return skips setting the option and the listener; locationClient stays null, so
            // start, stop and destroy do nothing.
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Asks for address data along with the coordinates on each fix.
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
    }

    public void startMapLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    public void stopMapLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public void destroyLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            // Set to null so that later start, stop or destroy calls do nothing, instead of
            // touching a destroyed client.
            locationClient = null;
        }
    }

    /**
     * Only fixes with error code 0 reach the callback.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // A fix also goes nowhere when no callback was found in the constructor.
        if (location != null && location.getErrorCode() == 0 && callBack != null) {
            callBack.onCallLocationSuc(location);
        }
    }
}
