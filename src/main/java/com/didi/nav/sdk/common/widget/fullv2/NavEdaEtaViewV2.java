/*
 * Shows remaining distance, remaining time, traffic-light count and, in the send-off scene, an
 * arrival clock in one row, hiding pieces that don't fit. Each update writes text into a child and
 * measures it unconstrained to store its natural width. aJustEtaEdaView then compares the summed
 * widths plus margins with containerWidth, which onMeasure records. Distance is kept first, then
 * time; after that the send-off scene keeps the arrival clock ahead of the light count. A
 * CountDownTimer redraws the last values about once a minute when no fresh update came, skin
 * changes redraw the same way, and the timer stops on detach and destroy.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.utils.ViewUtils;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinRelativeLayout;

/**
 * 导航页的ETA和EDA显示
 */

public class NavEdaEtaViewV2 extends SkinRelativeLayout {

    //皮肤
    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    //红绿灯数量
    public NavLightCountView navRouteLightCntView = null;

    //到达时间
    public NavArriveTimeView navArvTimeView = null;

    public NavEdaView navEdaView = null;
    public NavEtaView navEtaView = null;

    /**
     * leftRightMargin holds 6dp for each side, doubled in init. widgetMargin is the 14dp gap
     * between neighboring pieces.
     */
    public int leftRightMargin = 0;
    public int widgetMargin = 0;
    /**
     * Taken from the width spec in onMeasure; the value 0 means not yet measured.
     */
    public int containerWidth = 0;

    //动态变化的 eta/eda view 的width ，针对是否展示显示 做范围界限
    public int etaWidth = 0;
    /**
     * Natural widths from the last unconstrained measure. A value of 0 makes aJustEtaEdaView
     * return early, except lightCountWidth, which is 0 whenever there are no lights.
     */
    public int edaWidth = 0;
    public int lightCountWidth = 0;
    public int arvTimeWidth = 0;

    //当前场景
    public int curScene = -1;

    /**
     * The light view is shown only when this is above 0 and there is room for it.
     */
    public int lastRouteLightCnt;

    public int lastTime;
    public int lastDistance;
    /**
     * Stamped by every updateEtaEda, including the timer's own redraw, so a redraw counts as an
     * update.
     */
    public long lastUpdateTime;

    public CountDownTimer timer;

    public static final int SEND_OFF_SCENE = 1;
    public static final String STR_TIME = "预计";
    public static final String TAG = "NavEtaEdaView2";
    public static final String ARRIVE_TIME_SUFFIX = "到达";


    public NavEdaEtaViewV2(Context context) {
        this(context, null);
    }

    public NavEdaEtaViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavEdaEtaViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.nav_eda_eta_view_v2, this);

        navRouteLightCntView = findViewById(R.id.navLightView);
        navArvTimeView = findViewById(R.id.navArriveTimeView);

        navEdaView = findViewById(R.id.navEdaView);
        navEtaView = findViewById(R.id.navEtaView);

        leftRightMargin = ViewUtils.dp2px(getContext(), 6f) * 2;
        widgetMargin = ViewUtils.dp2px(getContext(), 14f);

        // The timer starts here, before the view is attached; onAttachedToWindow starts it again.
        updateEtaEdaEveryMinute();

        updateSkin();
    }


    /**
     * Returns {value, unit}. formatLongTime selects the secondary, long-time form.
     */
    private String[] updateEtaBuilderNew(int etaInt, boolean formatLongTime) {
        String[] etaStrs = new String[2];
        String etaValue = UtilsFunction.getEtaValue(etaInt, formatLongTime);
        String etaUnit = UtilsFunction.getEtaUnit(getContext(), etaInt, formatLongTime);
        etaStrs[0] = etaValue;
        etaStrs[1] = etaUnit;
        return etaStrs;
    }


    /**
     * Worked example outside send-off with container 1000, eda 300, eta 300, lights 200,
     * widgetMargin 42, leftRightMargin 36. Then 300+42+300+36=678 fits, and 678+42+200=920 fits,
     * so the final branch runs. With container 900, the 920 check fails, so only the lights are
     * hidden.
     */
    private void aJustEtaEdaView() {
        if (containerWidth == 0 || edaWidth == 0 ||
                etaWidth == 0 ||
                (curScene == SEND_OFF_SCENE && arvTimeWidth == 0)) {
            return;
        }

        MR2Log.i(TAG, "curScene:" + curScene + ", containerWidth:" + containerWidth +
                ", edaWidth:" + edaWidth + ", etaWidth:" + etaWidth +
                ", lightCntWidth:" + lightCountWidth + ", arvTimeWidth:" + arvTimeWidth +
                ", widgetMargin:" + widgetMargin + ", leftRightMargin:" + leftRightMargin);

        //单个场景 默认都是展示eda 和 eta   car light and arv 进行防重和压缩
        if (curScene == SEND_OFF_SCENE) {
            //eda + margin > parent's width
            if (edaWidth + leftRightMargin > containerWidth) {
                // The distance stays visible even when it alone overflows. This branch and the
                // next give the same result.
                navEdaView.setVisibility(VISIBLE);
                navEtaView.setVisibility(GONE);
                navRouteLightCntView.setVisibility(GONE);
                navArvTimeView.setVisibility(GONE);
            }

            //eda + widgetMargin + eta + margin
            else if ((edaWidth + widgetMargin + etaWidth + leftRightMargin) > containerWidth) {
                navEdaView.setVisibility(VISIBLE);
                navEtaView.setVisibility(GONE);
                navRouteLightCntView.setVisibility(GONE);
                navArvTimeView.setVisibility(GONE);
            }

            //eda + marginw + eta +margin + arvTime + margin
            else if ((edaWidth + widgetMargin + etaWidth + widgetMargin + arvTimeWidth + leftRightMargin) > containerWidth) {
                navEdaView.setVisibility(VISIBLE);
                navEtaView.setVisibility(VISIBLE);
                navRouteLightCntView.setVisibility(GONE);
                navArvTimeView.setVisibility(GONE);
            }

            //eda + marginw + eta + margin + lightCount + margin + arvTime +margin
            else if ((edaWidth + widgetMargin + etaWidth + widgetMargin + lightCountWidth +
                    widgetMargin + arvTimeWidth + leftRightMargin) > containerWidth) {
                // In send-off, the light count is dropped before the arrival clock: this check
                // adds the light width and an extra gap on top of the previous one.
                navEdaView.setVisibility(VISIBLE);
                navEtaView.setVisibility(VISIBLE);
                navRouteLightCntView.setVisibility(GONE);
                navArvTimeView.setVisibility(VISIBLE);
            } else {
                navEdaView.setVisibility(VISIBLE);
                navEtaView.setVisibility(VISIBLE);
                if (lastRouteLightCnt > 0) {
                    navRouteLightCntView.setVisibility(VISIBLE);
                } else {
                    navRouteLightCntView.setVisibility(GONE);
                }
                navArvTimeView.setVisibility(VISIBLE);
            }

        } else {
            // eda + margin > parent's width
            if (edaWidth + leftRightMargin > containerWidth) {
                // The arrival view is not touched in this scene; setOption has already hidden it.
                navEdaView.setVisibility(VISIBLE);
                navEtaView.setVisibility(GONE);
                navRouteLightCntView.setVisibility(GONE);
            }
            // eda + widgetMargin + eta + margin
            else if ((edaWidth + widgetMargin + etaWidth + leftRightMargin) > containerWidth) {
                navEdaView.setVisibility(VISIBLE);
                navEtaView.setVisibility(GONE);
                navRouteLightCntView.setVisibility(GONE);
            }
            // eda + widgetMargin + eta + widgetMargin + lightCount + margin
            else if ((edaWidth + widgetMargin + etaWidth + widgetMargin + lightCountWidth + leftRightMargin) > containerWidth) {
                navEdaView.setVisibility(VISIBLE);
                navEtaView.setVisibility(VISIBLE);
                navRouteLightCntView.setVisibility(GONE);
            } else {
                navEtaView.setVisibility(VISIBLE);
                navEtaView.setVisibility(VISIBLE);
                if (lastRouteLightCnt > 0) {
                    navRouteLightCntView.setVisibility(VISIBLE);
                } else {
                    navRouteLightCntView.setVisibility(GONE);
                }
            }
        }
    }

    public String getEDAText() {
        return navEdaView.getEdaText().toString();
    }

    /**
     * Every occurrence of STR_TIME is removed. An empty or null text is returned as it is.
     */
    public String getETAText() {
        String cacheEtaText = navEtaView.getEtaText();
        if (!TextUtils.isEmpty(cacheEtaText)) {
            cacheEtaText = cacheEtaText.replace(STR_TIME, "");
        }
        return cacheEtaText;
    }

    public String getFormatETAText() {
        // Built from lastTime with the same empty first argument as updateEtaEda, with value and
        // unit joined.
        String[] formatText = UtilsFunction.getLightNaviArriveTime("", lastTime);
        return formatText[0] + formatText[1];
    }

    /**
     * 每 60s 检查一次，如果 55s 内没有收到外界的更新，就用上次的数据做一次更新
     */
    private void updateEtaEdaEveryMinute() {
        if (timer == null) {
            // The 60 s countdown ticks every second, but the ticks do nothing; only onFinish acts.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    long curTime = System.currentTimeMillis();

                    // Redraws only when 55 s or more have passed since the last update. For
                    // example, after an update 10 s into a cycle, 50 s remain at finish, so
                    // nothing is redrawn.
                    if (curTime - lastUpdateTime >= 55 * 1000) {
                        updateEtaEda(lastTime, lastDistance);
                    }
                    // Restarting from onFinish makes the check repeat every 60 s until the timer
                    // is cancelled.
                    timer.start();
                }
            };
        }

        timer.start();
    }

    /**
     * The provider is only checked for null. The redraw reuses lastTime and lastDistance, which
     * are 0 on the first run from init.
     */
    private void updateSkin() {
        if (skinProvider == null) {
            return;
        }
        updateEtaEda(lastTime, lastDistance);
    }


    /**
     * curScene is stored, but widths aren't refitted until the next time or light update.
     */
    public void setOption(int scene) {
        if (scene == SEND_OFF_SCENE) {
            if (navArvTimeView != null) {
                navArvTimeView.setVisibility(VISIBLE);
            }
        } else {
            if (navArvTimeView != null) {
                navArvTimeView.setVisibility(GONE);
            }
        }
        curScene = scene;
    }

    public void updateEtaEda(int etaInt, int distance) {
        //eta
        lastTime = etaInt;
        // Time is handled first, then the arrival clock, then distance, and the fit runs only
        // after all three widths are fresh.
        lastUpdateTime = System.currentTimeMillis();

        String[] defaultEtaStrs = updateEtaBuilderNew(etaInt, false);
        String defaultEtaValue = defaultEtaStrs[0];
        String defaultEtaUnit = defaultEtaStrs[1];

        String secondaryEtaValue = "";
        String secondaryEtaUnit = "";

        // A secondary long form is built only past 60 with a remainder. For example, 125 gets one,
        // while 60 and 120 don't.
        if (etaInt > 60 && etaInt % 60 > 0) {
            String[] etaStrs = updateEtaBuilderNew(etaInt, true);
            secondaryEtaValue = etaStrs[0];
            secondaryEtaUnit = etaStrs[1];
        }

        if (navEtaView != null) {
            navEtaView.updateETAInfo(defaultEtaValue, defaultEtaUnit, secondaryEtaValue, secondaryEtaUnit);
            navEtaView.forceLayout();
            // Measuring directly with an UNSPECIFIED spec yields the child's natural width even
            // while it is GONE and skipped by the parent's own pass.
            int measuredSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            navEtaView.measure(measuredSpec, measuredSpec);
            etaWidth = navEtaView.getMeasuredWidth();
        }

        //update arv view
        String[] defaultArvStr = UtilsFunction.getLightNaviArriveTime("", lastTime);
        String arvValue = defaultArvStr[0];
        String arvUnit = defaultArvStr[1];

        if (navArvTimeView != null) {
            navArvTimeView.updateArriveTime(arvValue, arvUnit, ARRIVE_TIME_SUFFIX);
            navArvTimeView.forceLayout();
            int measuredSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            navArvTimeView.measure(measuredSpec, measuredSpec);
            arvTimeWidth = navArvTimeView.getMeasuredWidth();
        }


        //eda
        lastDistance = distance;
        String edaValue = UtilsFunction.getEdaValue(distance);
        String edaUnit = UtilsFunction.getEdaUnit(distance);

        if (navEdaView != null) {
            navEdaView.updateEDAInfo(edaValue, edaUnit);
            navEdaView.forceLayout();
            int measuredSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            navEdaView.measure(measuredSpec, measuredSpec);
            edaWidth = navEdaView.getMeasuredWidth();
        }

        // The fit reads all four children, so it is skipped if any one is missing.
        if (navEdaView == null || navEtaView == null ||
                navRouteLightCntView == null || navArvTimeView == null) {
            return;
        }

        aJustEtaEdaView();
    }

    /**
     * 更新红绿灯数
     */
    public void updateRouteLightCnt(int lightCnt) {
        lastRouteLightCnt = lightCnt;
        if (navRouteLightCntView != null) {
            navRouteLightCntView.updateLightCountInfo(lightCnt);
            navRouteLightCntView.forceLayout();
            int measuredSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            navRouteLightCntView.measure(measuredSpec, measuredSpec);

            // A zero count records width 0, so the fit checks reserve no room for the light view.
            if (lightCnt == 0) {
                lightCountWidth = 0;
            } else {
                lightCountWidth = navRouteLightCntView.getMeasuredWidth();
            }
        }

        if (navEdaView == null || navEtaView == null ||
                navRouteLightCntView == null || navArvTimeView == null) {
            return;
        }
        aJustEtaEdaView();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is recorded before super runs, but visibilities are refitted only on the next
        // data update.
        containerWidth = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Nulling the timer keeps a later attach from restarting it.
     */
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onSkin(@NonNull SkinProvider provider) {
        super.onSkin(provider);
        this.skinProvider = provider;
        updateSkin();
    }
}
