/*
 * Adapts the polyline delegate interface to two kinds of map-engine elements stored in the
 * inherited overlay registry: RouteOverlay for route lines and LinePolyline for plain lines.
 * addPolyline picks the kind from the options, builds it through one of the two shared factories,
 * and stores a RoutePolyline handle with it under the element's id. Most other methods look that
 * id up and forward to the element, usually only when its type matches, so an unknown id or the
 * wrong kind of line does nothing or returns an empty or null result. The private helpers
 * getArrowPolyline and getLinePolyline do this typed lookup.
 */
package com.fenrano.api;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.mapsdkv2.core.RouteName;
import com.didi.map.alpha.maps.internal.IPolylineDelegate;
import com.didi.map.alpha.maps.internal.PolylineControl;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;

import java.util.List;
import java.util.Map;

public class PolylineDelegate extends OverlayRegistry implements IPolylineDelegate {

    @NonNull
    public static final LinePolylineOptionsFactory linePolylineFactory = new LinePolylineOptionsFactory();

    @NonNull
    public static final ArrowPolylineOptionsFactory arrowPolylineFactory = new ArrowPolylineOptionsFactory();

    public PolylineDelegate(@NonNull MapEngine engine, @NonNull Map<String,
            Pair<?, MapElement>> overlays) {
        super(engine, overlays);
    }

    @Override
    public RoutePolyline addPolyline(PolylineOptions2 options, PolylineControl control) {
        // The route flag in the options decides which element type exists for the life of this id;
        // later updates through setPolylineOptions keep that type.
        MapElement mapElement;
        if (options.isRoute()) {
            // Route options come from the arrow factory and plain-line options from the line
            // factory; both factories also receive the engine.
            final RouteOverlay.RouteOptions routeOptions = arrowPolylineFactory.create(options, mapEngine);
            mapElement = new RouteOverlay(mapEngine, routeOptions);
        } else {
            final LinePolyline.Options lineOptions = linePolylineFactory.create(options, mapEngine);
            mapElement = new LinePolyline(mapEngine, lineOptions);
        }
        // The handle is created after the element so it can carry the element's id, and that same
        // id becomes the registry key passed to addOverlay.
        RoutePolyline routePolyline = new RoutePolyline(options, control, mapElement.getId());

        super.addOverlay(mapElement.getId(), routePolyline, mapElement);
        return routePolyline;
    }

    @Override
    public void clearPolylines() {

    }

    @Override
    public void addRouteName(String s, List<RouteSectionWithName> list) {
        final Pair<?, MapElement> pair = getOverlay(s);
        // Both halves of the entry must match: the element must be a RouteOverlay and the handle a
        // RoutePolyline, because the route id is read from the handle's options.
        if (pair != null && pair.second instanceof RouteOverlay && pair.first instanceof RoutePolyline) {
            final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
            final RoutePolyline routePolyline = (RoutePolyline) pair.first;
            long routeId = routePolyline.getPolylineOptions().getRouteId();
            // One RouteName is built per section, in list order, copying its start number, end
            // number, color and road name; an empty list gives an empty array.
            RouteName[] routeNames = new RouteName[list.size()];
            for (int i = 0; i < list.size(); i++) {
                RouteSectionWithName section = list.get(i);
                routeNames[i] = new RouteName(section.startNum, section.endNum, section.color, section.roadName);
            }
            routeOverlay.setRouteNames(routeNames, routeId);
        }
    }

    @Override
    public void addViolationParkingSection(String s, int i, int i1, float v, int i2, float v1) {

        final Pair<?, MapElement> pair = super.getOverlay(s);
        if (pair != null && pair.second instanceof RouteOverlay) {
            final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
            routeOverlay.setArrowParams(i, i1, v, i2, v1);
        }
    }

    @Override
    public void deleteRouteName(long l) {
        RouteOverlay routeOverlay = null;
        // Scans every registered entry for a RoutePolyline whose route id equals l and whose
        // element is a RouteOverlay. If several match, the one seen last in the map's iteration
        // order is kept, and only its names are cleared.
        for (Map.Entry<String, Pair<?, MapElement>> entry : this.overlays.entrySet()) {
            final Pair<?, MapElement> routePair = entry.getValue();
            if (routePair != null && routePair.first instanceof RoutePolyline) {
                RoutePolyline routePolyline = (RoutePolyline) routePair.first;
                if (routePolyline.getRouteId() == l && routePair.second instanceof RouteOverlay) {
                    routeOverlay = (RouteOverlay) routePair.second;
                }
            }
        }
        if (routeOverlay != null) {
            routeOverlay.clearRouteNames();
        }
    }

    @Override
    public void flashViolationParkingSection(String s, int i, boolean b) {
        final Pair<?, MapElement> pair = super.getOverlay(s);
        if (pair != null && pair.second instanceof RouteOverlay) {
            final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
            routeOverlay.setRouteFlag(i, b);
        }
    }

    @Override
    public Rect getBound(String s) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null) {
            if (pair.second instanceof RouteOverlay) {
                return RectUtil.computeBound(((RouteOverlay) pair.second).getPoints(), 0, ((RouteOverlay) pair.second).getPoints().length);
            } else if (pair.second instanceof LinePolyline) {
                return RectUtil.computeBound(((LinePolyline) pair.second).getPoints(), 0, ((LinePolyline) pair.second).getPoints().length);
            }
        }
        // An unknown id, or an element of neither known type, yields an empty Rect at the origin
        // rather than null.
        return new Rect(0, 0, 0, 0);
    }

    @Override
    public Rect getNaviRouteLineVisibleRect(String s, int i) {
        final RouteOverlay routeOverlay = getArrowPolyline(s);
        if (routeOverlay != null) {
            // A point index of -1 is treated as 0, so the bound starts at the first point; i is
            // passed as the end argument.
            int startIndex = routeOverlay.getPointIndex();
            if (startIndex == -1) {
                startIndex = 0;
            }
            return RectUtil.computeBound(routeOverlay.getPoints(), startIndex, i);
        }
        return new Rect(0, 0, 0, 0);
    }

    @Override
    public Rect getNaviRouteLineVisibleRect(String s) {
        final RouteOverlay routeOverlay = getArrowPolyline(s);
        if (routeOverlay != null) {
            int startIndex = routeOverlay.getPointIndex();
            if (startIndex == -1) {
                startIndex = 0;
            }
            // Works like the two-argument form, but the end is the full point count, so the bound
            // covers every point from the current index onward.
            return RectUtil.computeBound(routeOverlay.getPoints(), startIndex, routeOverlay.getPoints().length);
        }
        return new Rect(0, 0, 0, 0);
    }

    @Override
    public GeoPoint getTrueInsertPoint(String s) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null && pair.second instanceof RouteOverlay) {
            LatLng latLng = ((RouteOverlay) pair.second).getLastPointCopy();
            if (latLng != null) {
                // Degrees are scaled by one million and truncated toward zero by the int cast; for
                // example, a latitude of 12.5 becomes 12500000.
                return new GeoPoint((int) (latLng.latitude * 1E6), (int) (latLng.longitude * 1E6));
            }
        }
        // Null is returned for an unknown id, a non-route element, or a route with no last point.
        return null;
    }

    @Override
    public void insertPoint(String s, int i, LatLng latLng, int i1) {
        final RouteOverlay routeOverlay = getArrowPolyline(s);
        if (routeOverlay != null) {
            routeOverlay.setAnchor(i, i1, latLng);
        }
    }

    @Override
    public void polyline_addTurnArrow(String s, int i, double v, int i1, int i2, int i3, int i4, int i5) {
        RouteOverlay routeOverlay = getArrowPolyline(s);
        if (routeOverlay != null) {
            routeOverlay.addTurnArrow(i, v, i1, i2, i3, i4, i5);
        }
    }

    @Override
    public void polyline_cleanTurnArrow(String s) {
        RouteOverlay routeOverlay = getArrowPolyline(s);
        if (routeOverlay != null) {
            routeOverlay.resetArrow();
        }
    }

    @Override
    @Deprecated
    public void polyline_setGeodesic(String s, boolean b) {

    }

    @Override
    public int[][] polyline_getColors(String s) {
        RouteOverlay routeOverlay = getArrowPolyline(s);
        if (routeOverlay != null) {
            int[] color = routeOverlay.getColors();
            int[] positions = routeOverlay.getColorIndexes();
            // The two rows allocated here are replaced by the overlay's own arrays, so row 0 holds
            // the colors and row 1 the color indexes, and their lengths can differ. An unknown id
            // gives two empty rows.
            int[][] result = new int[2][color.length];
            result[0] = color;
            result[1] = positions;
            return result;
        }
        return new int[2][0];
    }

    @Override
    public void polyline_remove(String id) {
        remove(id);
    }

    @Override
    public void polyline_setAboveMaskLayer(String s, boolean b) {

    }

    @Override
    public void polyline_setAlpha(String s, float alpha) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null) {
            final MapElement mapElement = pair.second;
            // Alpha is applied to either element type without a type check.
            mapElement.setAlpha(alpha);
        }
    }

    @Override
    public void polyline_setArrow(String s, boolean b) {
        final RouteOverlay routeOverlay = getArrowPolyline(s);
        if (routeOverlay != null) {
            routeOverlay.setShowArrow2(b);
        }
    }

    @Override
    public void polyline_setColor(String s, int color) {
        // Only plain lines take a single color; route overlays are left unchanged.
        final LinePolyline linePolyline = getLinePolyline(s);
        if (linePolyline != null) {
            linePolyline.setColor(color);
        }
    }

    @Override
    public void polyline_setColors(String id, int[] color, int[] positions) {
        RouteOverlay routeOverlay = getArrowPolyline(id);
        // Null arrays, or arrays of unequal length, are ignored. The overlay receives the
        // positions first and the colors second.
        if (routeOverlay != null && color != null && positions != null && positions.length == color.length) {
            routeOverlay.setColors(positions, color);
        }
    }

    @Override
    public void polyline_setCustomColor(String id, int colorPos) {
        RouteOverlay routeOverlay = getArrowPolyline(id);
        if (routeOverlay != null) {
            routeOverlay.setTexture(Texture.ofLength(colorPos));
        }
    }

    @Override
    public void polyline_setCustomerColorTexture(String id, String textPath, String firstText, int color) {
        Texture texture;
        // The texture source is chosen in priority order: a global descriptor set on
        // PolylineOptions2 wins, then a null path selects the default texture, and otherwise a
        // text texture is built with color passed for both color arguments.
        if (PolylineOptions2.getTextureDescriptor() != null) {
            texture = Texture.ofBitmap(mapEngine.getMapContext().getRenderer(), PolylineOptions2.getTextureDescriptor().getBitmap(mapEngine.getMapContext().getAndroidContext()));
        } else if (textPath == null) {
            texture = DefaultTextures.DEFAULT;
        } else {
            texture = Texture.ofText(textPath, color, color);
        }
        // The texture is created before the id is looked up, so it is built even when no route
        // overlay exists for the id.
        RouteOverlay routeOverlay = getArrowPolyline(id);
        if (routeOverlay != null) {
            routeOverlay.setTexture(texture);
        }
    }

    @Override
    public void polyline_setCutLinePercent(String s, float v, boolean b) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null && pair.second instanceof RouteOverlay) {
            final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
            routeOverlay.setArrowFlag(v, b);
        }
    }

    @Override
    public void polyline_setLineCap(String id, boolean flag) {
        RouteOverlay routeOverlay = getArrowPolyline(id);
        if (routeOverlay != null) {
            routeOverlay.setLineCap(flag);
        }
    }

    @Override
    public void polyline_setOriginPoints(String s, List<LatLng> list) {

    }

    @Override
    public void polyline_setPercent(String s, float v) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null && pair.second instanceof RouteOverlay) {
            final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
            routeOverlay.setArrowAlpha(v);
        }
    }

    @Override
    public void polyline_setPoints(String s, List<LatLng> list) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null) {
            if (pair.second instanceof RouteOverlay) {
                final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
                // Without explicit colors, the whole line becomes one section from index 0 to the
                // last point using color 0. For 5 points that is the range {0, 4}; an empty list
                // gives {0, -1}.
                routeOverlay.setPointsAndColors(PointConverter.toLatLngArray(list), new int[]{0, list.size() - 1}, new int[]{0});
            } else if (pair.second instanceof LinePolyline) {
                LinePolyline linePolyline = (LinePolyline) pair.second;
                linePolyline.setPoints(PointConverter.toLatLngArray(list));
            }
        }
    }

    @Override
    public void polyline_setPoints(String s, List<LatLng> list, int[] ints, int[] ints1) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null) {
            if (pair.second instanceof RouteOverlay) {
                final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
                routeOverlay.setPointsAndColors(PointConverter.toLatLngArray(list), ints, ints1);
            } else if (pair.second instanceof LinePolyline) {
                LinePolyline linePolyline = (LinePolyline) pair.second;
                linePolyline.setPoints(PointConverter.toLatLngArray(list));
            }
        }

    }

    @Override
    public void polyline_setPoints(String s, LatLng[] latLngs, int[] ints, int[] ints1) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null) {
            if (pair.second instanceof RouteOverlay) {
                final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
                routeOverlay.setPointsAndColors(latLngs, ints, ints1);
            } else if (pair.second instanceof LinePolyline) {
                LinePolyline linePolyline = (LinePolyline) pair.second;
                linePolyline.setPoints(latLngs);
            }
        }
    }

    @Override
    public void polyline_setPulseBitmap(String s, Bitmap bitmap) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null && pair.second instanceof RouteOverlay) {
            // The bitmap texture is built with the map context's renderer, and only after the
            // element is confirmed to be a route overlay.
            final Texture texture = Texture.ofBitmap(mapEngine.getMapContext().getRenderer(), bitmap);
            final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
            routeOverlay.setTextureOnRoute(texture);
        }
    }

    @Override
    public void polyline_setPulseCustomColor(String s, int i) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null && pair.second instanceof RouteOverlay) {
            final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
            routeOverlay.setStyleId(i);
        }
    }

    @Override
    public void polyline_setPulsePercent(String s, float v) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null && pair.second instanceof RouteOverlay) {
            final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
            routeOverlay.setArrowOffset(v);
        }
    }

    @Override
    public void polyline_setTurnArrowVisible(String s, boolean b) {
        final RouteOverlay routeOverlay = getArrowPolyline(s);
        if (routeOverlay != null) {
            routeOverlay.setRemoveFlag(b);
        }
    }

    @Override
    public void polyline_setVisible(String s, boolean b) {
        // Like alpha and z-index, visibility applies to either element type without a type check.
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null) {
            final MapElement mapElement = pair.second;
            mapElement.setVisible(b);
        }
    }

    @Override
    public void polyline_setWidth(String id, float width) {
        Pair<?, MapElement> pair = getOverlay(id);
        if (pair == null) {
            // Unknown ids return early; elements of neither known type are left unchanged.
            return;
        }
        if (pair.second instanceof RouteOverlay) {
            RouteOverlay routeOverlay = (RouteOverlay) pair.second;
            routeOverlay.setWidth(width);
        } else if (pair.second instanceof LinePolyline) {
            LinePolyline linePolyline = (LinePolyline) pair.second;
            linePolyline.setWidth(width);
        }
    }

    @Override
    public void polyline_setZIndex(String s, float v) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null) {
            final MapElement mapElement = pair.second;
            // The float z-index is narrowed by an int cast, which drops any fraction toward zero,
            // so 3.9 becomes 3.
            mapElement.setZIndex((int) v);
        }
    }

    @Nullable
    @Override
    public LatLng queryViolationParkingIconPosition(String s, int i, int i1, LatLng latLng) {
        LatLng result = null;
        final Pair<?, MapElement> pair = super.getOverlay(s);
        if (pair != null && pair.second instanceof RouteOverlay) {
            final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
            result = routeOverlay.getPointAt(i, i1, latLng);
        }
        // Null when the id is unknown or the element is not a route overlay.
        return result;
    }

    @Override
    public void removeViolationParkingSection(String s, int i) {
        final Pair<?, MapElement> pair = super.getOverlay(s);
        if (pair != null && pair.second instanceof RouteOverlay) {
            final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
            routeOverlay.setArrowColorIndex(i);
        }
    }

    @Override
    public void setAlpha(String s, float v) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null) {
            final MapElement mapElement = pair.second;
            mapElement.setAlpha(v);
        }
    }

    @Override
    public void setArrowAnimationEnable(String s, boolean b) {
        final Pair<?, MapElement> pair = super.getOverlay(s);
        if (pair != null && pair.second instanceof RouteOverlay) {
            final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
            routeOverlay.setOverlayVisible(b);
        }
    }

    @Override
    public void setArrowAnimationSpeed(String s, float v) {
        final Pair<?, MapElement> pair = super.getOverlay(s);
        if (pair != null && pair.second instanceof RouteOverlay) {
            final RouteOverlay routeOverlay = (RouteOverlay) pair.second;
            routeOverlay.setArrowWidth(v);
        }
    }

    @Override
    public void setBoTrafficUpdate(String s, boolean b) {

    }

    @Override
    public void setNaviRouteLineErase(String s, boolean b) {
        final RouteOverlay routeOverlay = getArrowPolyline(s);
        if (routeOverlay != null) {
            routeOverlay.setEraseEnabled(b);
        }
    }

    @Override
    public void setOnPolylineClickListener(final String s, final DidiMap.OnPolylineClickListener listener) {
        Pair<?, MapElement> pair = getOverlay(s);
        // The listener is attached only when the handle is a RoutePolyline, because the click
        // callback passes that handle back to the caller.
        if (pair != null && pair.first instanceof RoutePolyline) {
            ClickableElement mapElement = (MapElement) pair.second;
            // A null listener leaves any listener set earlier in place instead of clearing it.
            if (listener != null) {
                mapElement.setOnClickListener(new ClickableElement.OnClickListener() {
                    @Override
                    public boolean onClick(ClickableElement mapElement, LatLng latLng, float x, float y) {
                        listener.onPolylineClick((RoutePolyline) pair.first, latLng);
                        // Returning true reports the click as handled.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public void setPolylineOptions(String id, PolylineOptions2 options) {
        Pair<?, MapElement> pair = getOverlay(id);
        if (pair != null) {
            if (pair.second instanceof RouteOverlay) {
                // New options are converted through the same factory used in addPolyline, chosen
                // by the existing element's type and not by the new options' route flag.
                RouteOverlay.RouteOptions routeOptions = arrowPolylineFactory.create(options, mapEngine);
                pair.second.updateOption(routeOptions);
            } else if (pair.second instanceof LinePolyline) {
                LinePolyline.Options lineOptions = linePolylineFactory.create(options, mapEngine);
                pair.second.updateOption(lineOptions);
            }
        }
    }

    @Override
    public void setRouteId(String s, long l) {
        final Pair<?, MapElement> pair = getOverlay(s);
        if (pair != null && pair.second instanceof RouteOverlay) {
            final RouteOverlay mapElement = (RouteOverlay) pair.second;
            mapElement.setRouteIdValue(l);
        }
    }

    @Override
    public void startAnimation(String s, AnimationCallbacks animationCallbacks) {

    }

    /**
     * Returns the element as a RouteOverlay, or null when the id is unknown or the element is of
     * another type.
     */
    private RouteOverlay getArrowPolyline(String id) {
        Pair<?, MapElement> pair = getOverlay(id);
        if (pair != null) {
            if (pair.second instanceof RouteOverlay) {
                return (RouteOverlay) pair.second;
            }
        }
        return null;
    }

    /**
     * Returns the element as a LinePolyline, or null when the id is unknown or the element is of
     * another type.
     */
    private LinePolyline getLinePolyline(String id) {
        Pair<?, MapElement> pair = getOverlay(id);
        if (pair != null) {
            if (pair.second instanceof LinePolyline) {
                return (LinePolyline) pair.second;
            }
        }
        return null;
    }
}
