// Stand-in for the DiDi map SDK's marker base (not served by any registry): what every marker on the map answers.
package com.didi.map.outer.map;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

import com.didi.map.alpha.maps.internal.MarkerControl;
import com.didi.map.outer.model.BaseMarkerOption;
import com.didi.map.outer.model.LatLng;

public abstract class DMarker {
    protected DMarker(BaseMarkerOption options, MarkerControl control, String id) {
    }

    public abstract void updateInfoWindow(DidiMap.InfoWindowAdapter adapter);
    public abstract float getAlpha();
    public abstract float getAnchorU();
    public abstract float getAnchorV();
    public abstract Rect getBound();
    public abstract int getHeight(Context context);
    public abstract String getId();
    public abstract DiMapInterface.IWindowAdapter getInfoWindowAdapter();
    public abstract RectF getInfoWindowScreenRect();
    public abstract int getInfoWindowType();
    public abstract DidiMap.MarkerClickListener getOnClickListener();
    public abstract DiMapInterface.IOnInfoWindowClickListener getOnInfoWindowClickListener();
    public abstract BaseMarkerOption getOptions();
    public abstract RectF getPixel20Bound(float bearing);
    public abstract LatLng getPosition();
    public abstract Rect getScreenRect();
    public abstract String getSnippet();
    public abstract String getTitle();
    public abstract String getTouchableContent();
    public abstract int getWidth(Context context);
    public abstract void hideInfoWindow();
    public abstract boolean isClickable();
    public abstract boolean isInfoWindowEnable();
    public abstract boolean isInfoWindowShown();
    public abstract boolean isVisible();
    public abstract void remove();
    public abstract void setAlpha(float alpha);
    public abstract void setClickable(boolean clickable);
    public abstract void setInfoWindowAdapter(DiMapInterface.IWindowAdapter adapter);
    public abstract void setInfoWindowEnable(boolean enable);
    public abstract void setOnClickListener(DiMapInterface.IOnMarkerClickListener listener);
    public abstract void setOnInfoWindowClickListener(DiMapInterface.IOnInfoWindowClickListener listener);
    public abstract void setOnInfoWindowVisibleChangeListener(DidiMap.OnInfoWindowVisibleChangeListener listener);
    public abstract void setPosition(LatLng position);
    public abstract void setPositionNotUpdate(LatLng position);
    public abstract void setVisible(boolean visible);
    public abstract void setZIndex(float zIndex);
    public abstract void showInfoWindow();
}
