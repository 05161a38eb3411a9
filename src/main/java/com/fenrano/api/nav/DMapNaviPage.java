/*
 * Singleton that launches DMapRouteActivity with the route request packed into Intent extras and
 * keeps the request parameters and callback while that activity lives. The activity registers
 * itself through onRouteActivityCreated so exitRouteActivity can finish it.
 * onRouteActivityDestroyed clears the activity and callback and resets the parameters to defaults.
 * The getters read whatever parameters were last passed to showRouteActivity.
 */
package com.fenrano.api.nav;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrano.api.nav.model.NaviPoi;
import com.fenrano.api.nav.utils.MR2Log;

import java.util.ArrayList;

/**
 * 显示试算页面
 *
 * @see #getInstance()
 * @see #showRouteActivity(Context, DMapNaviParams, INaviInfoCallback)
 */
public class DMapNaviPage {

    public static final String TAG = "DMapNaviPage";
    /**
     * volatile makes the instance written inside the synchronized getInstance visible to threads
     * that read the field directly.
     */
    public static volatile DMapNaviPage mInstance;
    @Nullable
    public DMapRouteActivity mapRouteActivity;
    public INaviInfoCallback mCallback;
    public DMapNaviParams mParams = new DMapNaviParams();

    public static synchronized DMapNaviPage getInstance() {
        if (mInstance == null) {
            mInstance = new DMapNaviPage();
        }
        return mInstance;
    }

    public void exitRouteActivity() {
        if (mapRouteActivity != null) {
            mapRouteActivity.finish();
        }
    }

    public INaviInfoCallback getCallback() {
        return mCallback;
    }

    public int getRouteStrategy() {
        return mParams.getRouteStrategy();
    }

    public boolean isTrafficEnable() {
        return mParams.isTrafficEnabled();
    }

    public void onRouteActivityCreated(DMapRouteActivity mapRouteActivity) {
        this.mapRouteActivity = mapRouteActivity;
    }

    public void onRouteActivityDestroyed() {
        this.mapRouteActivity = null;
        this.mCallback = null;
        // Resets to a fresh params object rather than null, so getRouteStrategy and
        // isTrafficEnable keep working and return -1 and false.
        this.mParams = new DMapNaviParams();
    }

    /**
     * 显示试算页面
     *
     * @param context  上下文
     * @param params   请求参数
     * @param callback 试算页面相关回调接口
     */
    public synchronized void showRouteActivity(@NonNull Context context, @NonNull DMapNaviParams params, @Nullable INaviInfoCallback callback) {
        if (context == null || params == null) {
            MR2Log.e("DMapNaviPage", "showRouteActivity context or params is null");
            return;
        }
        // Callback and params are stored before the activity starts, so the page can hand them out
        // through getCallback and its getters.
        mCallback = callback;
        mParams = params;
        NaviPoi startNaviPoi = params.getStart();
        NaviPoi endNaviPoi = params.getEnd();
        ArrayList<NaviPoi> waypoints = params.getWays();
        int strategy = params.getRouteStrategy();

        Intent intent = new Intent(context, DMapRouteActivity.class);
        // These literal keys must match the constants DMapRouteActivity reads the extras with.
        intent.putExtra("start_poi", startNaviPoi);
        intent.putExtra("end_poi", endNaviPoi);
        intent.putParcelableArrayListExtra("waypoint_poi", waypoints);
        intent.putExtra("car_info", params.getCarInfo());
        intent.putExtra("strategy", strategy);
        intent.putExtra("use_inner_tts", params.getIsUseInnerVoice());
        context.startActivity(intent);
    }


}
