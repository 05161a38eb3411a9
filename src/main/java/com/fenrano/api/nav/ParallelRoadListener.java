package com.fenrano.api.nav;

import androidx.annotation.Keep;

import com.fenrano.api.nav.enums.DMapNaviParallelRoadStatus;

/**
 * 平行路切换监听器
 */
@Keep
public interface ParallelRoadListener {

    /**
     * 切换主辅路的提示,平行路类型等提示
     *
     * @param status 平行路状态
     */
    void notifyParallelRoad(DMapNaviParallelRoadStatus status);
}
