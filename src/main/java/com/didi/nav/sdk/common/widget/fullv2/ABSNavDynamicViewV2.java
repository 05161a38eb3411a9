/*
 * Base view for the avoid-jam prompt that sets the current route against a faster alternative,
 * with a confirm button, a cancel button and an auto-close countdown. The constructor inflates the
 * subclass layout and caches its children, then showDynamicView picks the old and new routes from
 * the text param, highlights one and fills both item views. startCountDown then shows the
 * remaining seconds on one button and calls back when time runs out. Taps, voice commands and the
 * timer all go through destroyCountDown, and setDayAndNight and onSkin replace skinProvider and
 * re-run updateTheme.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapNavApollo;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.NightSkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinRelativeLayout;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.fenrano.api.ScreenAdapter;
import com.fenrano.api.CollectionUtils;

public abstract class ABSNavDynamicViewV2 extends SkinRelativeLayout implements INavDynamicView {

    public static final String TAG = "NavDynamicViewV2 ";

    public static final String DYNAMIC_VIEW_CLOSE_BY_ACCEPT_ROUTE = "confirm";
    public static final String DYNAMIC_VIEW_CLOSE_BY_CANCEL = "cancel";
    public static final String DYNAMIC_VIEW_CLOSE_BY_NONE_OPERATION = "auto";
    public static final String DYNAMIC_VIEW_CLOSE_BY_OTHER = "other";

    public static final String VOICE_CONFIRM_CLOSE_WAY = "voice_confirm";
    public static final String VOICE_CANCEL_CLOSE_WAY = "voice_cancel";

    /**
     * Total countdown budget in milliseconds; getCountDownTime subtracts the time already spent
     * from it.
     */
    public static final long DYNAMIC_ROAD_COUNT_TIME = 13 * 1000;

    /**
     * Starts as the day skin until setDayAndNight or onSkin replaces it; updateTheme resolves
     * every colour and drawable through it.
     */
    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    public NavAvoidJamItemView navAvoidJamItemViewOld;

    public NavAvoidJamItemView navAvoidJamItemViewNew;

    public CountDownTimer timerCountDown = null;
    public TextView navDynamicSureBtn = null;
    public TextView navDynamicCancelBtn = null;
    /**
     * Holds the last millisecond value reported by onTick, and is -1 whenever no countdown has
     * ticked since the last reset.
     */
    public long countDownTime = -1;

    /**
     * Set after a voice command has triggered a button so that later voice commands are ignored;
     * destroyCountDown clears it.
     */
    public boolean hasReportChooseRoute;

    public LinearLayout navAvoidJamNoticeLayout;
    public ImageView navAvoidJamNoticeImg;
    public TextView navAvoidJamNoticeText;

    public LinearLayout navAvoidJamContainerLayout;

    /**
     * Route id of the item currently highlighted; isSelectedNewRoute compares it with the new
     * route's id.
     */
    public String highLightRouteId;

    /**
     * The old route is the entry flagged mainRoute and the new route is the other one; both are
     * set together by getNewOldRouteInfo.
     */
    public DynamicRouteListener.RouteSimpleInfo routeSimpleInfoOld;
    public DynamicRouteListener.RouteSimpleInfo routeSimpleInfoNew;

    /**
     * init runs inside this constructor, so a subclass's getLayoutResID is called before the
     * subclass's own fields are initialised.
     */
    public ABSNavDynamicViewV2(Context context) {
        super(context);
        init(getLayoutResID());
    }

    /**
     * Reads routeListToNext when the caller is carpool level 1 at the source, otherwise routeList,
     * and looks at only the first two entries; showDynamicView has already checked that the list
     * holds at least two.
     */
    private void getNewOldRouteInfo(DynamicRouteListener.TextParam textParam, boolean isCarpoolLevel1, boolean isCarpoolPosOnSource) {
        if (isCarpoolLevel1 && isCarpoolPosOnSource) {
            if (textParam.routeListToNext.get(0).mainRoute) {
                routeSimpleInfoOld = textParam.routeListToNext.get(0);
                routeSimpleInfoNew = textParam.routeListToNext.get(1);
            } else {
                routeSimpleInfoOld = textParam.routeListToNext.get(1);
                routeSimpleInfoNew = textParam.routeListToNext.get(0);
            }
        } else {
            if (textParam.routeList.get(0).mainRoute) {
                routeSimpleInfoOld = textParam.routeList.get(0);
                routeSimpleInfoNew = textParam.routeList.get(1);
            } else {
                routeSimpleInfoOld = textParam.routeList.get(1);
                routeSimpleInfoNew = textParam.routeList.get(0);
            }
        }
    }

    /**
     * Turns the time saved into tag text: 3 minutes or less gives the generic avoid-jam text,
     * otherwise "faster" plus a duration. At 90 minutes, 90 > 60 and 90 % 60 = 30, so both the
     * false-flag and true-flag value and unit pairs are appended; at 120 minutes the remainder is
     * 0, so only the true-flag pair is appended.
     */
    private String getRouteTagText(long timeSub) {
        int etaMinutes = UtilsFunction.filterTimeToMinutes(timeSub);
        if (etaMinutes <= 3) {
            return getContext().getString(R.string.nav_avoid_jam_find_avoid_jam_route);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(getContext().getString(R.string.nav_avoid_jam_find_faster));
        if (etaMinutes > 60 && etaMinutes % 60 > 0) {
            builder.append(UtilsFunction.getEtaValue(etaMinutes, false));
            builder.append(UtilsFunction.getEtaUnit(getContext(), etaMinutes, false));
        }
        builder.append(UtilsFunction.getEtaValue(etaMinutes, true));
        builder.append(UtilsFunction.getEtaUnit(getContext(), etaMinutes, true));
        return builder.toString();
    }

    /**
     * startCountDown captures these labels as the base for its "(n)" suffix, so they must be set
     * before the countdown starts.
     */
    private void setBtnText(int btnType) {
        navDynamicCancelBtn.setText(getContext().getResources().getString(R.string.nav_avoid_jam_cancel_bt));
        navDynamicSureBtn.setText(getContext().getResources().getString(R.string.nav_avoid_jam_sure_bt));
    }

    /**
     * Besides stopping the timer, this resets the voice flag and countDownTime; with no timer
     * running it only resets the two fields.
     */
    @Override
    public void destroyCountDown() {
        countDownTime = -1;
        hasReportChooseRoute = false;
        if ((timerCountDown != null)) {
            timerCountDown.cancel();
            timerCountDown = null;
        }
    }

    public int getColor(int id) {
        return getResources().getColor(id);
    }

    public Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }

    /**
     * Returns -1 when no route has been loaded; Long.parseLong throws NumberFormatException if the
     * route id is not numeric.
     */
    @Override
    public long getNewRouteId() {
        if (routeSimpleInfoNew == null) {
            MR2Log.e(TAG, "routeSimpleInfoNew is null");
            return -1;
        }
        return Long.parseLong(routeSimpleInfoNew.routeId);
    }

    @Override
    public long getOldRouteId() {
        if (routeSimpleInfoOld == null) {
            MR2Log.e(TAG, "routeSimpleInfoOld is null");
            return -1;
        }
        return Long.parseLong(routeSimpleInfoOld.routeId);
    }

    /**
     * Every other method dereferences the views cached here, so this must run before anything
     * else, which the constructor ensures.
     */
    public void init(int layoutId) {
        RelativeLayout.inflate(getContext(), layoutId, this);
        navDynamicSureBtn = findViewById(R.id.map_nav_dynamic_sure_text_v2);
        navDynamicCancelBtn = findViewById(R.id.map_nav_dynamic_cancel_text_v2);
        navAvoidJamNoticeLayout = findViewById(R.id.avoid_jam_hint_layout);
        navAvoidJamContainerLayout = findViewById(R.id.avoid_jams_routes_info_layout);
        navAvoidJamNoticeImg = findViewById(R.id.avoid_jams_hint_info_img);
        navAvoidJamNoticeText = findViewById(R.id.avoid_jam_hint_info_text);
        navAvoidJamItemViewOld = (NavAvoidJamItemView) findViewById(R.id.avoid_jam_eta_eda_left);
        navAvoidJamItemViewNew = (NavAvoidJamItemView) findViewById(R.id.avoid_jam_eta_eda_right);
    }

    public abstract int getLayoutResID();

    @Override
    public boolean isSelectedNewRoute() {
        if (routeSimpleInfoNew == null) {
            MR2Log.e(TAG, "routeSimpleInfoNew is null");
            return false;
        }
        return TextUtils.equals(highLightRouteId, routeSimpleInfoNew.routeId);
    }

    /**
     * Chooses which button carries the countdown: windowType 4 puts it on cancel, carpool level 1
     * puts it on confirm only when the Apollo position setting is 1, and every other case puts it
     * on confirm.
     */
    public boolean isTimerOnSureBt(boolean isCarpoolLevel1) {
        if (windowType == 4) {
            return false;
        }
        if (isCarpoolLevel1) {
            return MapNavApollo.getDynamicViewShowPosition() == 1;
        }
        return true;
    }

    /**
     * Keeps the new provider and re-applies the theme with the windowType last stored.
     */
    @Override
    public void onSkin(@NonNull SkinProvider provider) {
        super.onSkin(provider);
        skinProvider = provider;
        updateTheme(windowType);
    }

    /**
     * The countdown is stopped before forwarding the tap, so onFinish cannot fire an auto-close
     * after the user has dismissed the prompt.
     */
    @Override
    public void setCancelClickListener(final OnClickListener cancelListener) {
        navDynamicCancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                destroyCountDown();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
    }

    /**
     * Ignored until a route is loaded, because setNewRouteHighLight dereferences
     * routeSimpleInfoNew.
     */
    @Override
    public void setClickNewRouteClickListener(final OnClickListener listener) {
        navAvoidJamItemViewNew.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (routeSimpleInfoNew == null) {
                    MR2Log.e(TAG, "routeSimpleInfoNew is null");
                    return;
                }
                setNewRouteHighLight();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setClickOldRouteClickListener(final OnClickListener listener) {
        navAvoidJamItemViewOld.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (routeSimpleInfoOld == null) {
                    MR2Log.e(TAG, "routeSimpleInfoOld is null");
                    return;
                }
                setOldRouteHighLight();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Stored by setDayAndNight and showDynamicView; isTimerOnSureBt and onSkin read it.
     */
    public int windowType;
    @Override
    public void setDayAndNight(boolean isNight, int windowType) {
        if (isNight) {
            skinProvider = NightSkinProvider.getInstance();
        } else {
            skinProvider = DaySkinProvider.getInstance();
        }
        navAvoidJamItemViewOld.setDayNight(isNight);
        navAvoidJamItemViewNew.setDayNight(isNight);
        this.windowType = windowType;
        updateTheme(windowType);

    }

    /**
     * Any id other than the new route's, null included, highlights the old route.
     */
    @Override
    public void setHighLightByRouteId(String routeId) {
        if (routeSimpleInfoNew == null) {
            MR2Log.e(TAG, "routeSimpleInfoNew is null");
            return;
        }
        MR2Log.i(TAG, "setHighLightByRouteId: routeId = " + routeId + ", new routeId = " + routeSimpleInfoNew.routeId);
        if (TextUtils.equals(routeId, routeSimpleInfoNew.routeId)) {
            setNewRouteHighLight();
        } else {
            setOldRouteHighLight();
        }
    }

    /**
     * Keeps highLightRouteId and the two item highlights in step; routeSimpleInfoNew must be
     * non-null here.
     */
    public void setNewRouteHighLight() {
        highLightRouteId = routeSimpleInfoNew.routeId;
        navAvoidJamItemViewOld.setHighLight(false);
        navAvoidJamItemViewNew.setHighLight(true);
    }

    /**
     * Same rule for the old route: routeSimpleInfoOld must be non-null.
     */
    public void setOldRouteHighLight() {
        highLightRouteId = routeSimpleInfoOld.routeId;
        navAvoidJamItemViewOld.setHighLight(true);
        navAvoidJamItemViewNew.setHighLight(false);
    }

    /**
     * Confirming needs a loaded new route; if there is none the tap is dropped and the countdown
     * keeps running.
     */
    @Override
    public void setSureClickListener(final OnClickListener sureListener) {
        navDynamicSureBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (routeSimpleInfoNew == null) {
                    MR2Log.e(TAG, "routeSimpleInfoNew is null");
                    return;
                }
                destroyCountDown();
                if (sureListener != null) {
                    sureListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void showDynamicView(long routeId, String title, int countTime, int btnType, int windowType, DynamicRouteListener.TextParam textParam, boolean isCarpoolLevel1, boolean isCarpoolPosOnSource) {
        MR2Log.i(TAG, "showDynamicView, isCarpool = " + isCarpoolLevel1);
        if (isCarpoolLevel1 && isCarpoolPosOnSource) {
            if (CollectionUtils.isEmpty(textParam.routeListToNext) || textParam.routeListToNext.size() < 2) {
                MR2Log.e(TAG, "routeListToNext size less than 2");
                return;
            }
        } else {
            if (CollectionUtils.isEmpty(textParam.routeList) || textParam.routeList.size() < 2) {
                MR2Log.e(TAG, "routeList size less than 2");
                return;
            }
        }
        this.windowType = windowType;
        setBtnText(btnType);
        getNewOldRouteInfo(textParam, isCarpoolLevel1, isCarpoolPosOnSource);
        if (routeSimpleInfoNew.highLight) {
            setNewRouteHighLight();
        } else {
            setOldRouteHighLight();
        }
        navAvoidJamNoticeText.setText(getContext().getString(R.string.nav_avoid_jam_notice_text));

        navAvoidJamItemViewOld.setTvRouteTagText(getContext().getString(R.string.nav_avoid_jam_now_distance_less));

        // Time saved, set to 0 when the new route is not faster: old eta 1500 and new eta 1200
        // give 300, while a slower new route gives 0, which yields the generic tag text.
        long timeSub = routeSimpleInfoNew.eta < routeSimpleInfoOld.eta ? routeSimpleInfoOld.eta - routeSimpleInfoNew.eta : 0;
        navAvoidJamItemViewNew.setTvRouteTagText(getRouteTagText(timeSub));

        navAvoidJamItemViewOld.setEtaEdaLightTollInfo(routeSimpleInfoOld);
        navAvoidJamItemViewNew.setEtaEdaLightTollInfo(routeSimpleInfoNew);

        // Each item sits in one of two columns, so its text is sized against half the window
        // width.
        navAvoidJamItemViewOld.resetTextSize(ScreenAdapter.getWindowWidth(getContext()) / 2);
        navAvoidJamItemViewNew.resetTextSize(ScreenAdapter.getWindowWidth(getContext()) / 2);
    }

    @Override
    public void startCountDown(int autoCloseTime, final AutoCloseListner listner, boolean isCarpoolLevel1, boolean isCarpoolPosOnSource, long dynamicCountTime) {
        final String sureText = navDynamicSureBtn.getText().toString();
        final String cancelText = navDynamicCancelBtn.getText().toString();
        final boolean timerOnSureBt = isTimerOnSureBt(isCarpoolLevel1);
        timerCountDown = new CountDownTimer(getCountDownTime(isCarpoolLevel1, isCarpoolPosOnSource, dynamicCountTime), 1000) {

            private void setCountDownText(long time) {
                if (timerOnSureBt) {
                    navDynamicSureBtn.setText(sureText + "(" + time + ")");
                } else {
                    navDynamicCancelBtn.setText(cancelText + "(" + time + ")");
                }
            }

            @Override
            public void onTick(long millis) {
                countDownTime = millis;
                // Integer division truncates: 1998 ms gives 1, which shows "(1)" and schedules
                // "(0)" for one second later.
                long time = millis / 1000;
                if (time == 1) {
                    // show "(0)" once the last second has passed
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setCountDownText(0);
                        }
                    }, 1000);
                }
                setCountDownText(time);
            }

            @Override
            public void onFinish() {
                destroyCountDown();
                listner.onAutoClose(timerOnSureBt);
            }
        };
        timerCountDown.start();
    }

    /**
     * Every resource is looked up by key in the current skinProvider, so the method must run again
     * after each provider change.
     */
    public void updateTheme(int windowType) {
        navAvoidJamNoticeLayout.setBackground(getDrawable(skinProvider.getResourceInt("nav_avoid_jam_notice_layout_bg")));
        navAvoidJamContainerLayout
                .setBackground(getDrawable(skinProvider.getResourceInt("nav_avoid_jam_container_bg")));
        navAvoidJamNoticeImg.setImageResource(skinProvider.getResourceInt("nav_avoid_jam_notice_img"));
        navAvoidJamNoticeText.setTextColor(
                getColor(skinProvider.getResourceInt("nav_avoid_jam_notice_text_color")));
        navDynamicSureBtn.setBackgroundDrawable(
                getDrawable(skinProvider.getResourceInt("navAvoidJamSureTextIcon")));
        navDynamicCancelBtn.setBackgroundDrawable(
                getDrawable(skinProvider.getResourceInt("navAvoidJamCancelTextIcon")));
        navDynamicSureBtn.setTextColor(getColor(skinProvider.getResourceInt("navAvoidJamTextColor")));
        navDynamicCancelBtn
                .setTextColor(getColor(skinProvider.getResourceInt("navAvoidJamCancelTextColor")));
    }

    /**
     * The tag records a voice close for the cancel listener to read. callOnClick runs the same
     * path as a tap, and destroyCountDown clears the flag inside it, so the flag is set only after
     * the call returns.
     */
    public void voiceCancelDynamicRoute() {
        if (hasReportChooseRoute) {
            return;
        }
        navDynamicCancelBtn.setTag(R.id.dynamic_view_close_tag, VOICE_CANCEL_CLOSE_WAY);
        navDynamicCancelBtn.callOnClick();
        hasReportChooseRoute = true;
    }

    /**
     * Works like voiceCancelDynamicRoute. If no new route is loaded the click handler returns
     * early, but the flag is still set, so later voice commands are ignored.
     */
    public void voiceChooseDynamicRoute() {
        if (hasReportChooseRoute) {
            return;
        }
        navDynamicSureBtn.setTag(R.id.dynamic_view_close_tag, VOICE_CONFIRM_CLOSE_WAY);
        navDynamicSureBtn.callOnClick();
        hasReportChooseRoute = true;
    }

    /**
     * Subtracts the time already spent: 3000 ms spent leaves 10000 ms. The carpool flags are not
     * used in this base version, and a result of 0 or less makes CountDownTimer finish at once.
     */
    public long getCountDownTime(boolean isCarpoolLevel1,boolean isCarpoolPosOnSource, long dynamicCountTime) {
        return DYNAMIC_ROAD_COUNT_TIME - dynamicCountTime;
    }
}
