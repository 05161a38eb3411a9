/*
 * Presents a choice between two candidate routes as a pair of side-by-side cards with confirm and
 * cancel buttons, and closes itself when a countdown ends. showDynamicView splits the incoming
 * route list into an old (main) route and a new route, fills both cards and picks which one is
 * highlighted. startCountDown then adds the remaining seconds to one button's label and reports an
 * auto-close when time runs out. Button and voice actions go through the wrapped click listeners,
 * which stop the countdown before calling the caller's listener. The highlighted route is tracked
 * in highLightRouteId, and skin changes repaint through updateTheme using the stored windowType.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.NightSkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinRelativeLayout;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.fenrano.api.CollectionUtils;
import com.fenrano.api.ScreenAdapter;

public abstract class ABSNavDynamicViewV9 extends SkinRelativeLayout implements INavDynamicView {
    public static final String TAG = "NavDynamicViewV2 ";
    public boolean allowNewCardView;
    /**
     * Milliseconds left on the running countdown, as last seen by onTick; -1 means no countdown is
     * active, and destroyCountDown restores that value.
     */
    public long countDownTime = -1L;
    /**
     * Set after a voice command has clicked a button, so a repeated voice command is ignored;
     * destroyCountDown clears it.
     */
    public boolean hasReportChooseRoute;
    /**
     * Route id of the card currently highlighted; isSelectedNewRoute compares it with the new
     * route's id.
     */
    public String highLightRouteId;
    public View mNavBottomWindowBg;
    public SkinProvider skinProvider;
    public TextView navAvoidJamNoticeText;
    public TextView navDynamicCancelBtn;
    public TextView navDynamicSureBtn;
    public NavAvoidJamItemViewV9 navAvoidJamItemViewNew;
    public NavAvoidJamItemViewV9 navAvoidJamItemViewOld;
    public DynamicRouteListener.RouteSimpleInfo routeSimpleInfoNew;
    public DynamicRouteListener.RouteSimpleInfo routeSimpleInfoOld;
    public CountDownTimer timerCountDown = null;
    /**
     * Kept so that a later skin change can repaint with the same window type.
     */
    public int windowType;

    /**
     * Full countdown length in milliseconds before the card closes itself.
     */
    public static final long DYNAMIC_ROAD_COUNT_TIME = 13000L;

    public static final String VOICE_CONFIRM_CLOSE_WAY = "voice_confirm";
    public static final String VOICE_CANCEL_CLOSE_WAY = "voice_cancel";

    public static final String DYNAMIC_VIEW_CLOSE_BY_NONE_OPERATION = "auto";
    public static final String DYNAMIC_VIEW_CLOSE_BY_CANCEL = "cancel";
    public static final String DYNAMIC_VIEW_CLOSE_BY_ACCEPT_ROUTE = "confirm";
    public static final String DYNAMIC_VIEW_CLOSE_BY_OTHER = "other";

    /**
     * The day skin is the default until setDayAndNight or onSkin replaces it. init calls the
     * abstract getLayoutResID while this constructor is still running, so an override must not
     * rely on subclass fields, which are not yet assigned.
     */
    public ABSNavDynamicViewV9(Context context, boolean allowNewCardView) {
        super(context);
        skinProvider = DaySkinProvider.getInstance();
        this.allowNewCardView = allowNewCardView;
        init(getLayoutResID());
    }

    /**
     * Callers must have checked that the chosen list has at least two entries; only the first two
     * are read. Carpool trips heading to the start use routeListToNext, and every other case uses
     * routeList.
     */
    private void getNewOldRouteInfo(DynamicRouteListener.TextParam textParam, boolean isCarpool, boolean isToStart) {
        /** 主路作为旧路线，另一条作为新路线 */
        if (isCarpool&&isToStart) {
            // If entry 0 is flagged as the main route it becomes the old route; otherwise entry 1
            // is taken as old without checking its own flag.
            if (textParam.routeListToNext.get(0).mainRoute) {
                routeSimpleInfoOld = textParam.routeListToNext.get(0);
                routeSimpleInfoNew = textParam.routeListToNext.get(1);
            } else {
                routeSimpleInfoOld = textParam.routeListToNext.get(1);
                routeSimpleInfoNew = textParam.routeListToNext.get(0);
            }
        }
        else {
            if (textParam.routeList.get(0).mainRoute) {
                routeSimpleInfoOld = textParam.routeList.get(0);
                routeSimpleInfoNew = textParam.routeList.get(1);
            } else {
                routeSimpleInfoOld = textParam.routeList.get(1);
                routeSimpleInfoNew = textParam.routeList.get(0);
            }
        }
    }

    public abstract int getLayoutResID();

    public void init(int layoutId) {
        // Inflating into this view attaches the layout as children, so the lookups below search
        // this card's own tree; the subclass layout must contain these ids.
        inflate(getContext(), layoutId, this);
        navDynamicSureBtn = (TextView) findViewById(R.id.map_nav_dynamic_sure_text_v2);

        navDynamicCancelBtn = (TextView) findViewById(R.id.map_nav_dynamic_cancel_text_v2);
        navAvoidJamNoticeText = (TextView) findViewById(R.id.avoid_jam_hint_info_text);
        navAvoidJamItemViewOld = (NavAvoidJamItemViewV9) findViewById(R.id.avoid_jam_eta_eda_left);
        navAvoidJamItemViewNew = (NavAvoidJamItemViewV9) findViewById(R.id.avoid_jam_eta_eda_right);
        mNavBottomWindowBg = findViewById(R.id.nav_bottom_window_bg);
    }

    @Override
    public void showDynamicView(long countDownTime, final String originSelectedRouteId,
                                int naviType, int closeBtnType, int windowType,
                                DynamicRouteListener.TextParam textParam,
                                boolean isCarpool, boolean isToStart) {
        MR2Log.i(TAG, "showDynamicView, isCarpool = " + isCarpool);

        // Returns before touching any state when fewer than two routes are available, leaving the
        // previous routes and highlight as they were.
        if((isCarpool&&isToStart)) {
            if (CollectionUtils.isEmpty(textParam.routeListToNext) || textParam.routeListToNext.size() < 2) {
                MR2Log.e(TAG, "routeListToNext size less than 2");
                    return;
                }
        }
        else {
            if (CollectionUtils.isEmpty(textParam.routeList) || textParam.routeList.size() < 2) {
                MR2Log.e(TAG, "routeList size less than 2");
                return;
            }
        }

        this.windowType = windowType;
        setBtnText(closeBtnType);


        getNewOldRouteInfo(textParam, isCarpool,isToStart);

        // The route the engine marks as highLight starts highlighted; if the new route is not
        // marked, the old one is highlighted, even when neither is flagged.
        if (routeSimpleInfoNew.highLight) {
            setNewRouteHighLight();
        } else {
            setOldRouteHighLight();
        }
        navAvoidJamNoticeText.setText(getContext().getString(R.string.nav_avoid_jam_notice_text));
        navAvoidJamItemViewOld.setTvRouteTagText(getContext().getString(R.string.nav_avoid_jam_now_distance_less));
        // Time saved is counted only when the new route is faster; otherwise it stays 0 and the
        // new card shows the generic avoid-jam wording. For example, an old eta of 900 and a new
        // eta of 600 pass 300 to getRouteTagText.
        long faster = 0L;
        if (routeSimpleInfoNew.eta < routeSimpleInfoOld.eta) {
            faster = routeSimpleInfoOld.eta - routeSimpleInfoNew.eta;
        }
        navAvoidJamItemViewNew.setTvRouteTagText(getRouteTagText(faster));
        navAvoidJamItemViewOld.setEtaEdaLightTollInfo(routeSimpleInfoOld);
        navAvoidJamItemViewNew.setEtaEdaLightTollInfo(routeSimpleInfoNew);

        // Each card is given half of the window width to fit its text into, since the two cards
        // sit side by side.
        navAvoidJamItemViewOld.resetTextSize(ScreenAdapter.getWindowWidth(getContext()) / 2);
        navAvoidJamItemViewNew.resetTextSize(ScreenAdapter.getWindowWidth(getContext()) / 2);
    }

    /**
     * @param fastTime 节省的时长，不超过3分钟时展示找避堵路线，否则展示更快的时长
     * @return 更快xx分钟
     */
    private String getRouteTagText(long fastTime) {
        // Values up to 3 minutes, including 0, produce the generic avoid-jam text. Above that, the
        // faster prefix gets an hour part only when the total exceeds an hour and is not whole
        // hours: 90 passes both checks, so the false-flag value and unit are appended before the
        // true-flag ones, while 120 and 45 get only the true-flag pair.
        int faster = UtilsFunction.filterTimeToMinutes(fastTime);
        if (faster <= 3) {
            return getContext().getString(R.string.nav_avoid_jam_find_avoid_jam_route);
        } else {
            StringBuilder stringBuilder = new StringBuilder(getContext().getString(R.string.nav_avoid_jam_find_faster));
            /** 超过一小时且不是整小时时，先追加小时部分的值和单位 */
            if (faster > 60 && faster % 60 > 0) {
                stringBuilder.append(UtilsFunction.getEtaValue(faster, false));
                stringBuilder.append(UtilsFunction.getEtaUnit(getContext(), faster, false));
            }
            stringBuilder.append(UtilsFunction.getEtaValue(faster, true));
            stringBuilder.append(UtilsFunction.getEtaUnit(getContext(), faster, true));
            return stringBuilder.toString();
        }
    }

    /**
     * 按钮类型未使用，始终展示默认的取消和确认文案
     *
     * @param btnType　
     */
    private void setBtnText(int btnType) {
        navDynamicCancelBtn.setText(getContext().getResources().getString(R.string.nav_avoid_jam_cancel_bt));
        navDynamicSureBtn.setText(getContext().getResources().getString(R.string.nav_avoid_jam_sure_bt));
    }

    /******************** callback *********************/
    @Override
    public void setCancelClickListener(final OnClickListener onClickListener) {
        navDynamicCancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is stopped before the caller's listener runs, so the auto-close
                // callback cannot fire after a manual cancel.
                destroyCountDown();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setSureClickListener(final OnClickListener onClickListener) {
        navDynamicSureBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without route data the click does nothing, and the countdown keeps running.
                if (routeSimpleInfoNew == null) {
                    MR2Log.e(TAG, "routeSimpleInfoNew is null");
                    return;
                }
                destroyCountDown();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setClickNewRouteClickListener(final OnClickListener onClickListener) {
        navAvoidJamItemViewNew.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (routeSimpleInfoNew == null) {
                    MR2Log.e(TAG, "routeSimpleInfoNew is null");
                    return;
                }
                // Clicking a card only moves the highlight; it does not stop the countdown.
                setNewRouteHighLight();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setClickOldRouteClickListener(final OnClickListener onClickListener) {
        navAvoidJamItemViewOld.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (routeSimpleInfoOld == null) {
                    MR2Log.e(TAG, "routeSimpleInfoOld is null");
                    return;
                }
                setOldRouteHighLight();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    /***************** callback end  ***********************/

    @Override
    public void setHighLightByRouteId(String selectFocusRouteId) {
        if (routeSimpleInfoNew == null) {
            MR2Log.e(TAG, "routeSimpleInfoNew is null");
            return;
        }
        MR2Log.i(TAG, "setHighLightByRouteId: routeId = " + selectFocusRouteId +
                ", new routeId = " + routeSimpleInfoNew.routeId);
        // Any id other than the new route's, including null, highlights the old route.
        if (TextUtils.equals(selectFocusRouteId, routeSimpleInfoNew.routeId)) {
            setNewRouteHighLight();
        } else {
            setOldRouteHighLight();
        }
    }

    @Override
    public boolean isSelectedNewRoute() {
        if (routeSimpleInfoNew == null) {
            MR2Log.e(TAG, "routeSimpleInfoNew is null");
            return false;
        }
        return TextUtils.equals(highLightRouteId, routeSimpleInfoNew.routeId);
    }

    /**
     * Requires routeSimpleInfoNew to be set, and setOldRouteHighLight likewise requires the old
     * route; callers either null-check first or run after showDynamicView has filled both.
     */
    public void setNewRouteHighLight() {
        highLightRouteId = routeSimpleInfoNew.routeId;
        navAvoidJamItemViewOld.setHighLight(false);
        navAvoidJamItemViewNew.setHighLight(true);
    }

    public void setOldRouteHighLight() {
        highLightRouteId = routeSimpleInfoOld.routeId;
        navAvoidJamItemViewOld.setHighLight(true);
        navAvoidJamItemViewNew.setHighLight(false);
    }

    @Override
    public void onBreak() {
        MR2Log.i(TAG, "onBreak timerCountDown=" + timerCountDown);
        if (timerCountDown != null) {
            // Calls onFinish directly rather than cancel, so the timer is destroyed and the
            // listener receives onAutoClose just as if time had run out.
            timerCountDown.onFinish();
        }
    }

    @Override
    public void startCountDown(int naviType,
                               final INavDynamicView.AutoCloseListner listner,
                               boolean isCarpool, boolean isToStart,long refreshTimeElapsed) {
        // The base labels are captured once, so each tick rebuilds the label as base text plus
        // "(n)" instead of stacking suffixes.
        final String sureText = navDynamicSureBtn.getText().toString();
        final String cancelText = navDynamicCancelBtn.getText().toString();

        // The base implementation counts down on the cancel button; subclasses can override
        // isTimerOnSureBt to move the countdown.
        final boolean isSureBtn = isTimerOnSureBt(isCarpool);

        // In the base class this is 13000 minus the time already elapsed; for example, 4000
        // elapsed gives a 9000 ms timer.
        final long countdown =  getCountDownTime(isCarpool,isToStart,refreshTimeElapsed);

        timerCountDown = new CountDownTimer(countdown, 1000L) {
            @Override
            public void onTick(final long millisUntilFinished) {
                countDownTime = millisUntilFinished;
                // Integer division truncates, so 8,600 ms remaining shows 8.
                long seconds = millisUntilFinished / 1000L;
                // CountDownTimer calls onFinish instead of a final tick, so at 1 second a runnable
                // is posted to show 0 one second later.
                if (seconds == 1) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setCountDownText(0);
                        }
                    }, 1000);
                }
                setCountDownText(seconds);
            }

            @Override
            public void onFinish() {
                // Clears the timer first, then passes isSureBtn so the listener knows which button
                // carried the countdown.
                destroyCountDown();
                listner.onAutoClose(isSureBtn);
            }

            private void setCountDownText(long countdown) {
                if (isSureBtn) {
                    navDynamicSureBtn.setText(sureText + "(" + countdown + ")");
                } else {
                    navDynamicCancelBtn.setText(cancelText + "(" + countdown + ")");
                }
            }
        }.start();
    }


    @Override
    public void destroyCountDown() {
        // Resetting hasReportChooseRoute here lets a later card accept a new voice command.
        countDownTime = -1L;
        hasReportChooseRoute = false;
        if (timerCountDown != null) {
            timerCountDown.cancel();
            timerCountDown = null;
        }
    }

    /**
     * Hook that chooses which button shows the countdown; the base always returns false, which
     * means the cancel button.
     */
    public boolean isTimerOnSureBt(boolean isCarpool) {
        return false;
    }



    public long getCountDownTime(boolean isCarpoolRefresh,boolean isRoutingToStart,long refreshTimeElapsed) {
        return DYNAMIC_ROAD_COUNT_TIME - refreshTimeElapsed;
    }

    @Override
    public long getNewRouteId() {
        if (routeSimpleInfoNew == null) {
            MR2Log.e(TAG, "routeSimpleInfoNew is null");
            return -1;
        }
        // A routeId that is not a decimal number makes parseLong throw NumberFormatException.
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

    public void voiceChooseDynamicRoute() {
        if (hasReportChooseRoute) {
            return;
        }
        // The tag marks the close as voice-driven for whoever handles the click. callOnClick runs
        // the wrapped listener, which calls destroyCountDown and clears hasReportChooseRoute, so
        // the flag has to be set after the click to block repeats.
        navDynamicSureBtn.setTag(R.id.dynamic_view_close_tag, VOICE_CONFIRM_CLOSE_WAY);
        navDynamicSureBtn.callOnClick();
        hasReportChooseRoute = true;
    }

    public void voiceCancelDynamicRoute() {
        if (hasReportChooseRoute) {
            return;
        }
        navDynamicCancelBtn.setTag(R.id.dynamic_view_close_tag, VOICE_CANCEL_CLOSE_WAY);
        navDynamicCancelBtn.callOnClick();
        hasReportChooseRoute = true;
    }

    @Override
    public void setDayAndNight(boolean isNight, int windowType) {
        // The provider is swapped before updateTheme so that the repaint reads night or day
        // resources.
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

    public int getColor(int id) {
        return getResources().getColor(id);
    }

    public Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }

    @Override
    public void onSkin(@NonNull SkinProvider provider) {
        super.onSkin(provider);
        // Stores the pushed provider so that the same repaint runs as for setDayAndNight.
        skinProvider = provider;
        updateTheme(windowType);
    }

    /**
     * Colors and drawables are looked up by name through the current skinProvider; the bottom
     * background is optional and is painted only when the layout contains it.
     */
    public void updateTheme(int windowMode) {
        navAvoidJamNoticeText.setTextColor(getColor(skinProvider.getResourceInt("nav_avoid_jam_notice_text_color")));
        navDynamicSureBtn.setBackgroundDrawable(getDrawable(skinProvider.getResourceInt("dynamicSureTextIconV9")));
        navDynamicCancelBtn.setBackgroundDrawable(getDrawable(skinProvider.getResourceInt("dynamicCancelTextIconV9")));
        navDynamicSureBtn.setTextColor(getColor(skinProvider.getResourceInt("dynamicSureTextColor")));
        navDynamicCancelBtn.setTextColor(getColor(skinProvider.getResourceInt("dynamicCancelTextColor")));
        if (mNavBottomWindowBg != null) {
            mNavBottomWindowBg.setBackground(getDrawable(skinProvider.getResourceInt("NAV_BOTTOM_WINDOW_BG")));
        }
    }
}
