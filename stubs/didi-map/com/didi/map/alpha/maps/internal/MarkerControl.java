// Stand-in for the DiDi map SDK's marker store (not served by any registry). Nothing is drawn: it keeps, per marker
// id, what the markers on the map were given (position, look, listeners, info-window state) and answers from it.
package com.didi.map.alpha.maps.internal;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.MarkerInfoWindowOption;
import com.fenrano.api.AnimationCallbacks;
import com.fenrano.api.BitmapDescriptor2;
import com.fenrano.api.ControlledMarker;
import com.fenrano.api.MarkerOptions2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarkerControl {
    private static final class Entry {
        final ControlledMarker marker;
        LatLng position;
        float alpha = 1f;
        float rotateAngle;
        float zIndex;
        boolean clickable = true;
        boolean visible = true;
        boolean infoWindowShown;
        boolean fixingPointEnabled;
        Point fixingPoint;
        DidiMap.MarkerClickListener clickListener;
        DidiMap.OnMarkerVisibleChangeListener visibleChangeListener;
        AnimationCallbacks animation;
        AnimationCallbacks.AnimationListener animationListener;

        Entry(ControlledMarker marker) {
            this.marker = marker;
        }
    }

    private final Map<String, Entry> entries = new LinkedHashMap<>();
    private int nextId;

    public synchronized ControlledMarker addMarker(MarkerOptions2 options) {
        String id = "marker_" + (++nextId);
        ControlledMarker marker = new ControlledMarker(options, this, id);
        Entry entry = new Entry(marker);
        entry.position = options.getPosition();
        entry.alpha = options.getAlpha();
        entry.rotateAngle = options.getRotateAngle();
        entry.zIndex = options.getZIndex();
        entry.clickable = options.isClickable();
        entry.visible = options.isVisible();
        entries.put(id, entry);
        return marker;
    }

    /** The markers the map holds, in the order they were added. */
    public synchronized List<ControlledMarker> getMarkers() {
        List<ControlledMarker> markers = new ArrayList<>();
        for (Entry entry : entries.values()) {
            markers.add(entry.marker);
        }
        return markers;
    }

    /** The map's marker with this id, or null when the map does not hold it. */
    public synchronized ControlledMarker getMarker(String id) {
        Entry e = entry(id);
        return e == null ? null : e.marker;
    }

    public synchronized void clear() {
        entries.clear();
    }

    public synchronized void removeMarker(String id) {
        entries.remove(id);
    }

    private Entry entry(String id) {
        return entries.get(id);
    }

    public synchronized LatLng getPosition(String id) {
        Entry e = entry(id);
        return e == null ? null : e.position;
    }

    public synchronized void setPosition(String id, LatLng position) {
        Entry e = entry(id);
        if (e != null) {
            e.position = position;
        }
    }

    public synchronized void setAlpha(String id, float alpha) {
        Entry e = entry(id);
        if (e != null) {
            e.alpha = alpha;
        }
    }

    public synchronized float getRotateAngle(String id) {
        Entry e = entry(id);
        return e == null ? 0 : e.rotateAngle;
    }

    public synchronized void setMarkerRotateAngle(String id, float angle) {
        Entry e = entry(id);
        if (e != null) {
            e.rotateAngle = angle;
        }
    }

    public void setRotateAngleNotUpdate(String id, float angle) {
        setMarkerRotateAngle(id, angle);
    }

    public synchronized void setZIndex(String id, float zIndex) {
        Entry e = entry(id);
        if (e != null) {
            e.zIndex = zIndex;
        }
    }

    public synchronized boolean isClickable(String id) {
        Entry e = entry(id);
        return e != null && e.clickable;
    }

    public synchronized void setClickable(String id, boolean clickable) {
        Entry e = entry(id);
        if (e != null) {
            e.clickable = clickable;
        }
    }

    public synchronized void setVisible(String id, boolean visible) {
        Entry e = entry(id);
        if (e != null) {
            e.visible = visible;
        }
    }

    public synchronized DidiMap.MarkerClickListener getOnClickListener(String id) {
        Entry e = entry(id);
        return e == null ? null : e.clickListener;
    }

    public synchronized void setOnClickListener(String id, DidiMap.MarkerClickListener listener) {
        Entry e = entry(id);
        if (e != null) {
            e.clickListener = listener;
        }
    }

    public synchronized void setOnVisibleChangeListener(String id, DidiMap.OnMarkerVisibleChangeListener listener) {
        Entry e = entry(id);
        if (e != null) {
            e.visibleChangeListener = listener;
        }
    }

    public synchronized boolean showInfoWindow(String id) {
        Entry e = entry(id);
        if (e == null) {
            return false;
        }
        e.infoWindowShown = true;
        return true;
    }

    public boolean showInfoWindowWithGravity(String id, int gravity) {
        return showInfoWindow(id);
    }

    public synchronized boolean hideInfoWindow(String id) {
        Entry e = entry(id);
        if (e == null) {
            return false;
        }
        e.infoWindowShown = false;
        return true;
    }

    public synchronized boolean isInfoWindowShown(String id) {
        Entry e = entry(id);
        return e != null && e.infoWindowShown;
    }

    public synchronized void setFixingPoint(String id, int x, int y) {
        Entry e = entry(id);
        if (e != null) {
            e.fixingPoint = new Point(x, y);
        }
    }

    public synchronized Point getFixingPoint(String id) {
        Entry e = entry(id);
        return e == null ? null : e.fixingPoint;
    }

    public synchronized void setFixingPointEnable(String id, boolean enable) {
        Entry e = entry(id);
        if (e != null) {
            e.fixingPointEnabled = enable;
        }
    }

    public synchronized boolean isFixingPointEnabled(String id) {
        Entry e = entry(id);
        return e != null && e.fixingPointEnabled;
    }

    public synchronized void setAnimation(String id, AnimationCallbacks animation) {
        Entry e = entry(id);
        if (e != null) {
            e.animation = animation;
        }
    }

    public synchronized void setAnimationListener(String id, AnimationCallbacks.AnimationListener listener) {
        Entry e = entry(id);
        if (e != null) {
            e.animationListener = listener;
        }
    }

    /** Nothing is drawn, so an animation ends as soon as it starts: its listener hears both. */
    public boolean startAnimation(String id) {
        AnimationCallbacks.AnimationListener listener;
        synchronized (this) {
            Entry e = entry(id);
            if (e == null || e.animation == null) {
                return false;
            }
            listener = e.animationListener;
        }
        if (listener != null) {
            listener.onAnimationStart();
            listener.onAnimationEnd();
        }
        return true;
    }

    // Nothing is drawn: a marker covers no pixels on screen.
    public Rect getBound(String id) {
        return new Rect();
    }

    public Rect getScreenRect(String id) {
        return new Rect();
    }

    public RectF getPixelRect(String id) {
        return new RectF();
    }

    public RectF getPixel20Bound(String id, float bearing) {
        return new RectF();
    }

    public RectF getInfoWindowScreenRect(String id) {
        return new RectF();
    }

    // Looks that a drawn marker would use; the options object of the marker keeps them.
    public void setAnchor(String id, float u, float v) {
    }

    public void setDraggable(String id, boolean draggable) {
    }

    public void setForceLoad(String id, boolean force) {
    }

    public void setGroundIcon(String id, LatLngBounds bounds, BitmapDescriptor2 bitmap) {
    }

    public void setIcon(String id, BitmapDescriptor2 bitmap) {
    }

    public void setInfoWindowTouchableContent(String id, String content) {
    }

    public void setMarkerInfoOption(String id, MarkerInfoWindowOption option) {
    }

    public void setMarkerOptions(String id, MarkerOptions2 options) {
        setPosition(id, options.getPosition());
    }

    public void setNaviState(String id, boolean state, boolean asTransform) {
    }

    public void setOffset(String id, PointF offset) {
    }

    public void setScale(String id, PointF scale) {
    }

    public void setSnippet(String id, String snippet) {
    }

    public void setTitle(String id, String title) {
    }
}
