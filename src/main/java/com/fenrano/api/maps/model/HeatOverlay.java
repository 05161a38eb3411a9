/*
 * Wraps a HeatOverlayDelegate and forwards id lookup, removal and data updates to it, converting
 * HeatDataNode lists through Converter before an update.
 */
package com.fenrano.api.maps.model;

import androidx.annotation.NonNull;

import com.fenrano.api.maps.Converter;
import com.fenrano.api.HeatOverlayDelegate;

import java.util.List;

/**
 * @brief 定义一个热力图
 */

public final class HeatOverlay {

    @NonNull
    public final HeatOverlayDelegate heatOverlay;

    public HeatOverlay(@NonNull HeatOverlayDelegate heatOverlay) {
        this.heatOverlay = heatOverlay;
    }

    /**
     * @brief
     * 获取热力图覆盖物id
     */
    public String getId() {
        return heatOverlay.getId();
    }

    /**
     * @brief
     * 移除热力图层。
     */
    public void remove() {
        heatOverlay.remove();
    }

    /**
     * @brief
     * 更新热力图数据。
     * @param nodes - 热力图数据数组。
     * @see {@link com.fenrano.api.maps.model.HeatDataNode HeatDataNode}
     */
    public void updateData(List<HeatDataNode> nodes) {
        // A null list is ignored and leaves the current data in place. An empty list is still
        // passed on to the delegate.
        if (nodes == null) return;

        heatOverlay.updateData(Converter.convertToDidiHeatDataNodeList(nodes));
    }
}
