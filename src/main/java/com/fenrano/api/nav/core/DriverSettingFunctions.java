/*
 * Connects the saved map settings in MapSettingManager to a running navigation presenter and map.
 * Static helpers push stored values into the presenter when full navigation starts. They also work
 * out day or night from the saved night-mode status and the last known location, and open the
 * quick-setting window. The main piece is a local broadcast receiver on one action: a settings
 * screen sends an intent whose "setting_nav_tag" extra names the setting that changed, and the
 * receiver re-reads that setting and applies it, optionally notifying callbacks. Callers keep the
 * returned receiver and later pass it to unRegisterSettingBroadcast.
 */
package com.fenrano.api.nav.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.setting.sdk.MapSettingManager;
import com.didi.map.setting.sdk.driver.MapDriverQuickSettingWindowActivity;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.data.DiDiTtsText;
import com.didi.nav.sdk.common.daynight.DayNightManager;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapNavApollo;
import com.fenrano.api.NavigationGlobal;
import com.fenrano.api.DidiLocation;
import com.fenrano.api.LocationManagerFacade;
import com.fenrano.api.nav.R;

public class DriverSettingFunctions {
    /**
     * Called with the raw night-mode status after a "night" setting change has been applied to the
     * presenter.
     */
    public interface DayNightModeListener {
        void dayNight(int mode);
    }

    /**
     * Receives a spoken confirmation when a voice setting changes from the quick window. The type
     * is 0 for the on/off voice toggle, or the broadcast type for a tts broadcast type change.
     */
    public interface SettingChangeCallback {
        void onTtsChanged(int type, DiDiTtsText ttsText);
    }

    public static final String TAG = "DriverSettingFunctions";
    /**
     * Set to true by openQuickActivity; no method in this class sets it back to false.
     */
    public static boolean isQuickSettingShow;

    /**
     * Maps a scene name to the quick-setting page path, for example "send_off" gives
     * "trip_fastsetting", and an unknown scene gives an empty string. The source must not be null,
     * because a switch on a String dereferences it.
     */
    public static String getQuickPagePath(String source) {
        String path = "";

        switch (source) {
            case "pick_up":
                path = "pickup_fastsetting";
                break;
            case "send_off":
                path = "trip_fastsetting";
                break;
            case "heat":
                path = "hot_fastsetting";
                break;
            default:
                break;
        }
        return path;
    }


    /**
     * Status 1 follows the sun at the last known location and status 3 forces night. Status 2 or
     * any other value gives day, and status 1 with no known location also gives day.
     */
    public static boolean isNight(Context context) {
        boolean bln = false;
        switch (MapSettingManager.getInstance(context).getMapNightModeStatus()) {
            case 1:
                DidiLocation location = LocationManagerFacade.getInstance(context).getLastLocation();
                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    bln = DayNightManager.isNight(latLng);
                }
                break;
            case 3:
                bln = true;
        }
        return bln;
    }

    /**
     * Applies the traffic breviary flag and north-up direction from settings, and always turns
     * voice assist off at this point. Setting skipDayNightUpdate avoids the day/night update and
     * its possible broadcast.
     */
    public static void onStartFullNavInitParams(Context context, DiDiNavigationContract.INavigationPresenter presenter, boolean skipDayNightUpdate) {
        if (presenter != null) {
            presenter.setRoadConditionsSettingAllow(MapSettingManager.getInstance(context).getTrafficBreviary());
            presenter.setIsAllowVoiceAssist(false);
            // direction 2 means north-up
            presenter.setIsNorthMode(MapSettingManager.getInstance(context).getNavigationDirection() == 2);
        }

        // Runs even when presenter is null, since updateDayNightMode checks for null itself.
        if (!skipDayNightUpdate) {
            updateDayNightMode(context, presenter);
        }

    }

    /**
     * The window is marked shown, both in the static flag and in MapSettingManager, before launch.
     * The context must be a FragmentActivity or the cast throws ClassCastException. The scene is
     * turned into a page path by getQuickPagePath, and tag is passed after extra, in a different
     * position than in this method's parameters.
     */
    public static void openQuickActivity(Context context, boolean quickFlag, String scene, String tag, boolean extraFlag, String extra, int extraValue) {
        isQuickSettingShow = true;
        MapSettingManager.getInstance(context).setWindowShow(true);
        boolean showCustomStatusBar = MapNavApollo.isShowCustomStatusBar();
        MapDriverQuickSettingWindowActivity.startMapDriverQuickSettingWindowActivity((FragmentActivity) context, quickFlag, getQuickPagePath(scene), showCustomStatusBar, extraFlag, extra, tag, extraValue);
    }

    /**
     * Overload with no tts callback and no day/night listener, so those notifications are dropped.
     */
    public static BroadcastReceiver registerSettingBroadcastReceiver(Context context, DiDiNavigationContract.INavigationPresenter navigationPresenter, DidiMap didiMap, boolean isSelfDriver, boolean skipGuideLineSetting) {
        return registerSettingBroadcastReceiver(context, navigationPresenter, didiMap, isSelfDriver, skipGuideLineSetting, null, null);
    }

    /**
     * Updates only the presenter's real day/night flag from the sun at the last location, leaving
     * the displayed mode alone. It does nothing when no location is known.
     */
    public static void setRealDayNight(Context context, DiDiNavigationContract.INavigationPresenter presenter) {
        DidiLocation location = LocationManagerFacade.getInstance(context).getLastLocation();
        LatLng latLng = null;
        if (location != null) {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        }

        if (latLng != null) {
            presenter.setRealDayNight(DayNightManager.isNight(latLng));
        }

    }


    /**
     * A null receiver is ignored, so callers can pass back whatever they stored without checking
     * it.
     */
    public static void unRegisterSettingBroadcast(Context context, BroadcastReceiver receiver) {
        if (receiver != null) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            manager.unregisterReceiver(receiver);
        }

    }

    /**
     * Outside full navigation the presenter is always set to day style. In full navigation the
     * real day/night flag is refreshed first, then the saved status is applied: 1 follows the sun
     * and broadcasts the result, 2 forces day, 3 forces night, and any other value leaves the mode
     * as it was.
     */
    public static void updateDayNightMode(Context context, DiDiNavigationContract.INavigationPresenter presenter) {
        if (presenter != null) {
            if (!presenter.isInFullNav()) {
                presenter.setDayNightMode(false);
                MR2Log.i("DriverSettingFunctions", "updateDayNightMode: navigationPresenter is not in full nav");
            } else {
                DidiLocation location = LocationManagerFacade.getInstance(context).getLastLocation();
                LatLng latLng = null;
                if (location != null) {
                    latLng = new LatLng(location.getLatitude(), location.getLongitude());
                }

                if (latLng != null) {
                    presenter.setRealDayNight(DayNightManager.isNight(latLng));
                }

                Intent intent = new Intent();
                int nightModeStatus = MapSettingManager.getInstance(context).getMapNightModeStatus();
                switch (nightModeStatus) {
                    case 1:
                        // In auto mode with no known location, neither the mode nor the broadcast
                        // changes, so the previous mode stays on screen.
                        if (latLng != null) {
                            presenter.setDayNightMode(DayNightManager.isNight(latLng));
                            // This action differs from the one the receiver below listens for, so
                            // this broadcast does not come back into that receiver.
                            intent.setAction("android.intent.action.SettingNightAutoReceiver");
                            intent.putExtra("setting_night_auto_tag", DayNightManager.isNight(latLng));
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                        break;
                    case 2:
                        presenter.setDayNightMode(false);
                        break;
                    case 3:
                        presenter.setDayNightMode(true);
                }
            }
        }

    }

    /**
     * Each branch re-reads the current value from MapSettingManager, so the intent only says which
     * setting changed, not its new value. A null presenter makes every branch except "traffic" log
     * and return, and only "traffic" needs didiMap. The receiver holds the presenter, map and
     * callbacks until it is passed to unRegisterSettingBroadcast.
     */
    public static BroadcastReceiver registerSettingBroadcastReceiver(final Context context, final DiDiNavigationContract.INavigationPresenter navigationPresenter, final DidiMap didiMap, final boolean isSelfDriver, final boolean skipGuideLineSetting, final SettingChangeCallback callback, final DayNightModeListener dayNightModeListener) {

        BroadcastReceiver receiver = new BroadcastReceiver() {
            public void onReceive(Context ctx, Intent intent) {
                String navKey;

                // The action is compared case-insensitively, and navKey is only read once the
                // action check has passed; intents without a non-empty "setting_nav_tag" are
                // ignored.
                if (intent != null && !TextUtils.isEmpty(intent.getAction()) && intent.getAction().equalsIgnoreCase("android.intent.action.SettingDirectionReceiver") && !TextUtils.isEmpty(navKey = intent.getStringExtra("setting_nav_tag"))) {
                    switch (navKey) {
                        case "traffic":
                            if (didiMap == null) {
                                MR2Log.i(DriverSettingFunctions.TAG, "Receive traffic: didiMap is null");
                                return;
                            }

                            MR2Log.i(DriverSettingFunctions.TAG, "Receive traffic=" + MapSettingManager.getInstance(ctx).getRouteTrafficStatus());
                            didiMap.setTrafficEnabled(MapSettingManager.getInstance(ctx).getRouteTrafficStatus());
                            break;
                        case "traffic_breviary":
                            if (navigationPresenter == null) {
                                MR2Log.i(DriverSettingFunctions.TAG, "Receive traffic_breviary: navigationPresenter is null");
                                return;
                            }

                            MR2Log.i(DriverSettingFunctions.TAG, "Receive traffic_breviary=" + MapSettingManager.getInstance(ctx).getTrafficBreviary());
                            navigationPresenter.setRoadConditionsSettingAllow(MapSettingManager.getInstance(ctx).getTrafficBreviary());
                            navigationPresenter.onReceiveSettingsChanged();
                            break;
                        case "night":
                            if (navigationPresenter == null) {
                                MR2Log.i(DriverSettingFunctions.TAG, "Receive night: navigationPresenter is null");
                                return;
                            }

                            int nightMode = MapSettingManager.getInstance(ctx).getMapNightModeStatus();
                            MR2Log.i(DriverSettingFunctions.TAG, "Receive nightMode=" + nightMode);
                            // The listener gets the status read before the update, for example 3
                            // for forced night, not the computed night boolean.
                            updateDayNightMode(ctx, navigationPresenter);
                            if (dayNightModeListener != null) {
                                dayNightModeListener.dayNight(nightMode);
                            }
                            break;
                        case "voice":
                            if (navigationPresenter == null) {
                                MR2Log.i(DriverSettingFunctions.TAG, "Receive voice: navigationPresenter is null");
                                return;
                            }

                            String from = intent.getStringExtra("from");
                            boolean isNavVoiceOpen = MapSettingManager.getInstance(ctx).getNavVoice();
                            MR2Log.i(DriverSettingFunctions.TAG, "Receive voice isNavVoiceOpen=" + isNavVoiceOpen);
                            navigationPresenter.setNavVoiceOpen(isNavVoiceOpen);
                            // A spoken confirmation is built only when the change came from
                            // "quick", and it reaches the callback with type 0.
                            if (!TextUtils.isEmpty(from) && from.equalsIgnoreCase("quick")) {
                                DiDiTtsText ttsText;
                                if (isNavVoiceOpen) {
                                    ttsText = new DiDiTtsText(ctx.getResources().getString(R.string.nav_open_voice_tts));
                                } else {
                                    ttsText = new DiDiTtsText(ctx.getResources().getString(R.string.nav_close_voice_tts));
                                }

                                if (callback != null) {
                                    callback.onTtsChanged(0, ttsText);
                                }
                            }
                            break;
                        case "voice_assist":
                            if (navigationPresenter == null) {
                                MR2Log.i(DriverSettingFunctions.TAG, "Receive voice_assist: navigationPresenter is null");
                                return;
                            }

                            boolean isOpenVoiceAssist = MapSettingManager.getInstance(ctx).getIsAllowVoiceAssist();
                            MR2Log.i(DriverSettingFunctions.TAG, "Receive voice_assist=" + isOpenVoiceAssist + ", isSelfDriving=" + isSelfDriver);
                            // The voice-assist setting is applied only for self-driving; otherwise
                            // it is logged and has no effect.
                            if (isSelfDriver) {
                                navigationPresenter.setIsAllowVoiceAssist(isOpenVoiceAssist);
                            }
                            break;
                        case "guide":
                            if (navigationPresenter == null) {
                                MR2Log.i(DriverSettingFunctions.TAG, "Receive guide: navigationPresenter is null");
                                return;
                            }

                            // Guide changes act only during full navigation; otherwise they are
                            // silently dropped.
                            if (!navigationPresenter.isInFullNav()) {
                                return;
                            }

                            // The guide line flag is global; skipGuideLineSetting leaves it for
                            // the caller to manage.
                            if (!skipGuideLineSetting) {
                                NavigationGlobal.setGuideLineOpen(MapSettingManager.getInstance(ctx).getGuideLineStatus());
                            }

                            MR2Log.i(DriverSettingFunctions.TAG, "Receive guide=" + MapSettingManager.getInstance(ctx).getNavigationDirection());
                            // Direction 2 selects north-up 3D, and any other value selects 3D.
                            if (MapSettingManager.getInstance(ctx).getNavigationDirection() == 2) {
                                navigationPresenter.setNavigationModel(NavigationAdapter.ViewMode.FULL_3D_NORTH);
                            } else {
                                navigationPresenter.setNavigationModel(NavigationAdapter.ViewMode.FULL_3D);
                            }
                            break;
                        case "direction":
                            if (navigationPresenter == null) {
                                MR2Log.i(DriverSettingFunctions.TAG, "Receive direction: navigationPresenter is null");
                                return;
                            }

                            if (!navigationPresenter.isInFullNav()) {
                                return;
                            }

                            MR2Log.i(DriverSettingFunctions.TAG, "Receive direction=" + MapSettingManager.getInstance(ctx).getNavigationDirection());
                            // Unlike the "guide" branch, this one tests for 1. Direction 1 gives
                            // 3D and every other value gives north-up, so a value other than 1 or
                            // 2 gives different views in the two branches.
                            if (MapSettingManager.getInstance(ctx).getNavigationDirection() == 1) {
                                navigationPresenter.setNavigationModel(NavigationAdapter.ViewMode.FULL_3D);
                            } else {
                                navigationPresenter.setNavigationModel(NavigationAdapter.ViewMode.FULL_3D_NORTH);
                            }
                            break;
                        case "mjonav":
                            if (navigationPresenter == null) {
                                MR2Log.i(DriverSettingFunctions.TAG, "Receive mjonav: navigationPresenter is null");
                                return;
                            }

                            MR2Log.i(DriverSettingFunctions.TAG, "Receive mjonav=" + MapSettingManager.getInstance(ctx).getIsAllowMjonav());
                            navigationPresenter.setEnableMJO(MapSettingManager.getInstance(ctx).getIsAllowMjonav());
                            break;
                        case "tts_broadcast_type":
                            if (navigationPresenter == null) {
                                MR2Log.i(DriverSettingFunctions.TAG, "Receive tts_broadcast_type: navigationPresenter is null");
                                return;
                            }

                            String ttsFrom = intent.getStringExtra("from");
                            boolean voiceOpen = false;
                            // Type 2 turns voice off; any other type turns voice on and sets the
                            // play mode. For example, type 1 for a non-self-driving caller sets
                            // play mode 2, while for self-driving it sets 1.
                            int ttsBroadcastType = MapSettingManager.getInstance(ctx).getNavTTSBroadcastTypeWithId();
                            // type 2 means the voice is closed
                            if (2 != ttsBroadcastType) {
                                MR2Log.i(DriverSettingFunctions.TAG, "Receive tts_broadcast_type ttsType=" + ttsBroadcastType);
                                if (ttsBroadcastType == 1 && !isSelfDriver) {
                                    navigationPresenter.setNGVoicePlayMode(2);
                                } else {
                                    navigationPresenter.setNGVoicePlayMode(ttsBroadcastType);
                                }

                                voiceOpen = true;
                            }

                            navigationPresenter.setNavVoiceOpen(voiceOpen);
                            if (!TextUtils.isEmpty(ttsFrom) && ttsFrom.equalsIgnoreCase("quick")) {
                                DiDiTtsText ttsText = null;
                                // A type outside 0 to 3 leaves ttsText null, and the callback is
                                // still called with null.
                                switch (ttsBroadcastType) {
                                    case 1:
                                        ttsText = new DiDiTtsText(ctx.getResources().getString(R.string.nav_open_voice_brief));
                                        break;
                                    case 2:
                                        ttsText = new DiDiTtsText(ctx.getResources().getString(R.string.nav_close_voice_tts));
                                        break;
                                    case 3:
                                        ttsText = new DiDiTtsText(ctx.getResources().getString(R.string.nav_open_voice_very_brief));
                                        break;
                                    case 0:
                                        ttsText = new DiDiTtsText(ctx.getResources().getString(R.string.nav_open_voice_detail));
                                }

                                if (callback != null) {
                                    callback.onTtsChanged(ttsBroadcastType, ttsText);
                                }
                            }
                            break;
                        case "window":
                            if (navigationPresenter == null) {
                                MR2Log.i(DriverSettingFunctions.TAG, "Receive window: navigationPresenter is null");
                                return;
                            }

                            // No setting is read here; the presenter handles the window change
                            // itself.
                            navigationPresenter.onSettingWindowChanged();
                    }
                }

            }
        };
        // Registered only with LocalBroadcastManager, so only broadcasts sent in-process through
        // the same manager reach it, not system-wide ones.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.registerReceiver(receiver, new IntentFilter("android.intent.action.SettingDirectionReceiver"));
        return receiver;
    }

}
