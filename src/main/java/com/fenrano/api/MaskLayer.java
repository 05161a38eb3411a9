/*
 * Handle for a mask layer overlay; every getter, setter and removal call delegates to a
 * MaskLayerControl, which keeps the layer's id, style, z-index, visibility and clickability.
 */
package com.fenrano.api;

import com.didi.map.alpha.maps.internal.MaskLayerControl;

/**
 * 遮罩图层
 */
public final class MaskLayer {
    /**
     * Public and never null-checked, so with a null control every method throws
     * NullPointerException.
     */
    public MaskLayerControl control;

    public MaskLayer(OverlayStyle overlayStyle, MaskLayerControl control) {
        this.control = control;
    }

    /**
     * 获取MaskLayer的id
     */
    public String getId() {
        return control.getId();
    }

    /**
     * 获取 MaskLayer的OverlayStyle
     */
    public OverlayStyle getOptions() {
        return control.getOptions();
    }

    /**
     * 获取 MaskLayer 的z-index
     */
    public int getZIndex() {
        return control.getZIndex();
    }

    /**
     * 当前是否可以被点击
     */
    public boolean isClickable() {
        return control.isClickable();
    }

    /**
     * 返回MaskLayer可见性状态
     */
    public boolean isVisible() {
        return control.isVisible();
    }

    /**
     * 移除MaskLayer
     *
     */
    public void remove() {
        // Removal without an argument; the overload at the end passes a long value through to the
        // control's other removeMaskLayer.
        control.removeMaskLayer();
    }

    /**
     * 设置 MaskLayer的OverlayStyle
     *
     * @param style
     */
    public void setOptions(OverlayStyle style) {
        control.setOptions(style);
    }

    /**
     * 设置 MaskLayer 可见性
     *
     * @param visible true 为可见 false 为不可见
     */
    public void setVisible(boolean visible) {
        control.setVisible(visible);
    }

    /**
     * 设置 MaskLayer 的z-index
     *
     * @param zIndex
     */
    public void setZIndex(int zIndex) {
        control.setZIndex(zIndex);
    }

    /**
     * 移除MaskLayer，long参数交给MaskLayerControl处理
     */
    public void remove(long l) {
        // The long is handed on unchanged; its meaning is decided by MaskLayerControl.
        control.removeMaskLayer(l);
    }
}
