// Stand-in for the DiDi map SDK's mask layer control (absent from the repository): what a MaskLayer
// hands its calls to; the map that draws the layer implements it.
package com.didi.map.alpha.maps.internal;

import com.fenrano.api.OverlayStyle;

public interface MaskLayerControl {
    String getId();

    OverlayStyle getOptions();

    int getZIndex();

    boolean isClickable();

    boolean isVisible();

    void removeMaskLayer();

    void removeMaskLayer(long delayMillis);

    void setOptions(OverlayStyle style);

    void setVisible(boolean visible);

    void setZIndex(int zIndex);
}
