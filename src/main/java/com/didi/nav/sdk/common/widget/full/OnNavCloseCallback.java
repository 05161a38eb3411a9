/*
 * Callbacks reporting how navigation closed: normally, after arrival with the destination point,
 * or on activity destruction.
 */
package com.didi.nav.sdk.common.widget.full;

import com.didi.hawiinav.v2.request.params.NaviPoi;

public interface OnNavCloseCallback {
    /**
     * 导航正常关闭
     */
    void onNavClosed();

    /**
     * 到达终点之后关闭导航
     */
    void onNavClosedByArrive(NaviPoi naviPoi);

    /**
     * Activity已执行到onDestroy的回调
     */
    void onActivityDestroy();
}
