/*
 * Declares the contract for a dialog view that offers a dynamically found alternative route next
 * to the current one, with a countdown that can close it on its own. Callers show it with the old
 * route's id, tag, ETA, EDA, light count and display text. They then start the countdown with an
 * AutoCloseListner and attach click listeners for the old route, new route, confirm and cancel.
 * Afterwards they read back the route ids and whether the new route was chosen. The string
 * constants name the ways the view can be closed, and the long constant gives a countdown length
 * of 13 * 1000.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.view.View;

import com.didi.nav.sdk.common.widget.full.INavDialogView;
import com.didi.navi.outer.navigation.DynamicRouteListener;

public interface INavDynamicView extends INavDialogView {
    public static final long DYNAMIC_ROAD_COUNT_TIME = 13 * 1000;

    /**
     * 接受新路线关闭
     */
    public static final String DYNAMIC_VIEW_CLOSE_BY_ACCEPT_ROUTE = "confirm";
    /**
     * 语音接受路线
     */
    public static final String VOICE_CONFIRM_CLOSE_WAY = "voice_confirm";
    /**
     * 保持原有路线
     */
    public static final String DYNAMIC_VIEW_CLOSE_BY_CANCEL = "cancel";
    /**
     * 没有操作，自动关闭
     */
    public static final String DYNAMIC_VIEW_CLOSE_BY_NONE_OPERATION = "auto";
    /**
     * 语音取消新路线
     */
    public static final String VOICE_CANCEL_CLOSE_WAY = "voice_cancel";
    /**
     * 其他方式关闭
     */
    public static final String DYNAMIC_VIEW_CLOSE_BY_OTHER = "other";


    /**
     * The old route's data arrives here, while the new route's id is passed separately to
     * startCountDown.
     */
    public void showDynamicView(long oldRouteId,
                                String oldRouteTag,
                                int oldEta,
                                int oldEda,
                                int curRouteLightCount,
                                DynamicRouteListener.TextParam textParam,
                                boolean isHighLight,
                                boolean isNight);

    /**
     * The listener is told through onAutoClose whether the new route counts as selected when the
     * countdown ends on its own.
     */
    public void startCountDown(final int time, final AutoCloseListner l, boolean canceledOnTouchOutside, boolean showCancel, long newRouteId);

    public interface AutoCloseListner {
        /**
         * 仪表盘自动关闭触发的回调,true 接受新路线,false 保持原有路线
         */
        void onAutoClose(boolean isSelectedNewRoute);
    }

    public void destroyCountDown();

    public void setHighLightByRouteId(String dynamicRouteId);

    /**
     * The drawable id is a resource used for the recommended route's background, chosen by the
     * caller for the day or night mode.
     */
    void setDayAndNight(boolean isDay, int recommendRouteBgDrawable);

    public void setClickOldRouteClickListener(View.OnClickListener listener);

    public void setClickNewRouteClickListener(View.OnClickListener listener);

    public void setSureClickListener(View.OnClickListener listener);

    public void setCancelClickListener(View.OnClickListener listener);

    public long getOldRouteId();

    public long getNewRouteId();

    /**
     * Reports the current choice between the two routes, the same choice that onAutoClose passes
     * on an automatic close.
     */
    boolean isSelectedNewRoute();
}
