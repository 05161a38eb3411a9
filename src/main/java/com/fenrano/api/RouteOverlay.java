/*
 * Wraps one route polyline drawn by the map canvas. It keeps a Java-side copy of the route's
 * points, colors, texture, width, flags, names and turn-arrow settings, and forwards each change
 * to mMapCanvas. The constructor reads a RouteOptions object once. onAdded then registers the
 * route, stores the returned display id, and pushes the names, label, any preset turn arrow and
 * z-index. Most setters update a field at once and queue a BaseTask through set(); each task reads
 * mDisplayId when it runs. onRemove sets mDisplayId to -2 before removing the route from the
 * canvas.
 */
package com.fenrano.api;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.mapsdkv2.core.RouteName;
import com.didi.hawaii.mapsdkv2.jni.DMapRouteArrowInfo;
import com.didi.hawaii.mapsdkv2.jni.DMapRouteArrowType;
import com.didi.hawaii.mapsdkv2.jni.HWBSRAManager;
import com.didi.map.outer.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A map element on the ROUTE layer; fields marked with DumpField carry the names used when
 * MapDumper reports this route.
 */
@MapDumper.DumpType(name = "Route")
public class RouteOverlay extends MapElement {
    /**
     * Line style values; the LineType annotation below lists the same four numbers.
     */
    public static final int STYLE_SOLID = 0;
    public static final int STYLE_DASHED = 1;
    public static final int STYLE_FIVE = 5;
    public static final int STYLE_SIX = 6;

    /**
     * Color mode values grouped by the ColorMode annotation.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_TRIPLE = 3;
    public static final int MODE_QUAD = 4;
    public static final int MODE_FIVE = 5;

    /**
     * Current drawing points; colorIndexes refer to positions in this array. With no colors or
     * texture supplied, colors is {0} and colorIndexes is {0, points.length - 1}, so 10 points
     * give {0, 9}.
     */
    @MapDumper.DumpField(name = "points") public @NonNull LatLng[] points;
    @MapDumper.DumpField(name = "colors") @NonNull public int[] colors;
    @MapDumper.DumpField(name = "color_indexes") @NonNull public int[] colorIndexes;
    @MapDumper.DumpField(name = "texture") @NonNull public Glyph texture;
    @MapDumper.DumpField(name = "width") public float width;

    /**
     * Copied at construction from the options' originalPoints, or from points when that is null,
     * and never reassigned afterwards. Route names are laid out along this array rather than the
     * current points.
     */
    public final @NonNull LatLng[] originalPoints;

    /**
     * Starts false, so a first call of setOverlayVisible(false) queues nothing.
     */
    public boolean overlayVisible = false;
    public boolean ignorePadding = false;
    public boolean useArrowManager = false;
    public boolean useNewRenderer = false;
    /**
     * Created only in onAdded when useArrowManager is set. While it is null, setArrowAlpha does
     * nothing.
     */
    public HWBSRAManager arrowManager = null;

    /**
     * setAnchor overwrites its coordinates in place, and getLastPointCopy returns this same
     * object.
     */
    public LatLng lastPoint = new LatLng(0, 0);
    public LatLng anchorPoint;
    /**
     * -1 until setAnchor stores an index.
     */
    public int pointIndex;
    public int offsetRatio;

    public String label;
    public boolean visible;
    public final int styleId;
    /**
     * The same instance the options object holds, so addTurnArrow also changes the ArrowParams of
     * the RouteOptions that built this route.
     */
    public final @NonNull ArrowParams arrowParams;

    public boolean linear;
    public boolean showArrow;
    /**
     * 0 means no route names: adding and removing names both require a nonzero id.
     */
    public long routeId;
    @MapDumper.DumpField(name = "route_names") public RouteName[] routeNames;
    /**
     * When false, setZIndex ignores every call and onAdded skips the explicit z-index.
     */
    public boolean keepZIndex;

    public RouteOverlay(@NonNull MapEngine mapEngine, @NonNull RouteOptions options) {
        super(mapEngine, options, MapLayer.ROUTE, false);
        this.points = RouteOptions.getPoints(options);
        // Falls back to the drawing points when no separate original points were given.
        if (RouteOptions.getOriginalPoints(options) != null) {
            this.originalPoints = Arrays.copyOf(RouteOptions.getOriginalPoints(options), RouteOptions.getOriginalPoints(options).length);
        } else {
            this.originalPoints = Arrays.copyOf(RouteOptions.getPoints(options), RouteOptions.getPoints(options).length);
        }

        this.keepZIndex = RouteOptions.isKeepZIndex(options);
        this.width = RouteOptions.getWidth2(options);
        this.useArrowManager = RouteOptions.isUseArrowManager(options);
        this.useNewRenderer = RouteOptions.isUseNewRenderer(options);
        this.showArrow = RouteOptions.isShowArrow(options);
        this.label = RouteOptions.getLabel(options);
        this.visible = RouteOptions.isVisible(options);
        this.ignorePadding = RouteOptions.isIgnorePadding(options);
        this.styleId = RouteOptions.getStyleId(options);
        this.arrowParams = RouteOptions.getArrowParams(options);
        // -1 marks that no anchor has been set yet.
        this.pointIndex = -1;
        this.routeId = RouteOptions.getRouteId(options);
        this.routeNames = RouteOptions.getRouteNames(options);
        this.linear = RouteOptions.isLinear(options);
        // Must run after points is assigned, because the fallback branch reads this.points.length.
        // isOption true makes applyTexture copy the colors and indexes arrays.
        applyTexture(RouteOptions.getTexture(options), RouteOptions.getColorIndexes(options), RouteOptions.getColors2(options), true);
    }
    /**
     * Passes the flag straight to the canvas; nothing is stored on this object.
     */
    public void setRemoveFlag(boolean ignored) {
        set(new BaseTask() {
            @Override
            public void run() {
                RouteOverlay.this.mMapCanvas.setRouteRemoveFlag(RouteOverlay.this.mDisplayId, ignored);
            }
        });
    }
    /**
     * Queues a canvas update only when the value changes, which avoids repeated native calls.
     */
    public void setOverlayVisible(boolean overlayVisible) {
        if(this.overlayVisible!=overlayVisible) {
            this.overlayVisible = overlayVisible;
            set(new BaseTask() {
                @Override
                public void run() {
                    mMapCanvas.setRouteOverlayVisible(mDisplayId, overlayVisible);
                }
            });
        }
    }
    /**
     * Compared against the visible value taken from the options, so repeating the current value
     * does nothing.
     */
    public void setVisible(boolean visible) {
        if(this.visible!=visible) {
            this.visible = visible;
            set(new BaseTask() {
                @Override
                public void run() {
                    mMapCanvas.setRouteVisible(mDisplayId, visible);
                }
            });
        }
    }
    public void setShowArrow2(boolean show) {
        if(showArrow != show) {
            this.showArrow = show;
            set(new BaseTask() {
                @Override
                public void run() {
                    mMapCanvas.setRouteShowArrow(mDisplayId, show);
                }
            });
        }
    }
    /**
     * Only the canvas is updated; the final styleId field keeps its constructor value.
     */
    public void setStyleId(int styleId) {
        set(new BaseTask() {
            @Override
            public void run() {
                mMapCanvas.setRouteStyleId(mDisplayId, styleId);
            }
        });
    }
    public @NonNull LatLng[] getPoints() {
        return points;
    }
    public int[] getColors() { return colors; }
    public float getWidth() { return width; }
    public boolean hasArrow() { return showArrow; }
    public boolean isVisible() {
        return visible;
    }
    public @NonNull LatLng[] getOriginalPoints() { return originalPoints; }
    public int getPointIndex() { return pointIndex; }
    public boolean isIgnorePaddingFlag() { return ignorePadding; }
    /**
     * Sends segment index -1 and arrow type 1. -1 is the same index onAdded treats as having no
     * preset arrow.
     */
    public void resetArrow() {
        addTurnArrow(-1, 0, 0, 0, 0, 1, 0);
    }
    public int[] getColorIndexes() { return colorIndexes; }
    public RouteName[] getRouteNames() { return routeNames; };
    public LatLng getLastPointCopy() { return lastPoint; }
    /**
     * Names are dropped locally, and the canvas removes them by routeId, not by display id.
     */
    public void clearRouteNames() {
        this.routeNames = null;
        set(new BaseTask() {
            @Override
            public void run() {
                mMapCanvas.removeRouteNames(routeId);
            }
        });
    }
    @Override
    public void onAdded() {
        super.onAdded();
        // The manager has to exist before addRoute, which receives it as an argument.
        if (this.useArrowManager) {
            this.arrowManager = new HWBSRAManager();
        }
        // The z-index given to the canvas comes from calculateTrueZIndex, combining the layer with
        // the element's own zIndex.
        this.mDisplayId = this.mMapCanvas.addRoute(this.points, this.colors, this.colorIndexes, this.texture.getText(), this.width, calculateTrueZIndex(this.mLayer, this.zIndex), this.alpha, this.showArrow,this.visible, this.styleId, this.routeId, this.linear, this.arrowManager, this.useNewRenderer);
        // Names are drawn only for a nonzero routeId, positive alpha and a non-empty array.
        // onSetAlpha and setRouteNames use the same test.
        if (this.routeId != 0 && this.alpha > 0 && this.routeNames != null && this.routeNames.length > 0) {
            this.mMapCanvas.addRouteNames(this.mDisplayId, this.routeId, this.routeNames, this.originalPoints, this.linear);
        }
        // An empty or null label sends nothing.
        if (!TextUtils.isEmpty(label))
            this.mMapCanvas.setRouteLabel(this.mDisplayId, label);
        // A segment index of -1 means the options carry no preset turn arrow.
        if(ArrowParams.getSegIndex(this.arrowParams) != -1) {
            DMapRouteArrowInfo arrowInfo = new DMapRouteArrowInfo();
            arrowInfo.setSegIndex(ArrowParams.getSegIndex(this.arrowParams));
            // The ratio becomes an integer percent, truncated by the cast: 0.5 gives 50 and 0.25
            // gives 25.
            arrowInfo.setOffsetRatio((int)(100*ArrowParams.getOffsetRatio(this.arrowParams)));
            arrowInfo.setActionLength(ArrowParams.getActionLength(this.arrowParams));
            arrowInfo.setMaxActionLength(ArrowParams.getMaxActionLength(this.arrowParams));
            arrowInfo.setMaxPreActionLength(ArrowParams.getMaxPreActionLength(this.arrowParams));
            arrowInfo.setType(DMapRouteArrowType.swigToEnum(ArrowParams.getArrowType(this.arrowParams)));
            arrowInfo.setUseNewLen(ArrowParams.getUseNewLen(this.arrowParams));
            this.mMapCanvas.addRouteTurnArrow(this.mDisplayId, arrowInfo);
        }
        // Only when keepZIndex is set does the canvas also get the raw zIndex, after the route
        // exists.
        if (keepZIndex) {
            this.mMapCanvas.setRouteZIndex(this.mDisplayId, zIndex);
        }
    }

    /**
     * Produces {"screenXy": [{"x":..,"y":..}, ...]}, with one entry per current point converted to
     * screen coordinates. An empty points array gives an empty list.
     */
    @Override
    public JSONObject onDumpInfo() throws JSONException {
        JSONObject jRoute = new JSONObject();
        {
            JSONArray jxyArr = new JSONArray();
            for (LatLng xy : points) {
                float[] screenLocation = toScreenLocationSafe(xy);
                JSONObject jxy = new JSONObject();
                jxy.put("x", screenLocation[0]);
                jxy.put("y", screenLocation[1]);
                jxyArr.put(jxy);
            }
            jRoute.put("screenXy", jxyArr);
        }
        return jRoute;
    }
    @Override
    public void onRemove() {
        super.onRemove();
        // Names are keyed by routeId, so they are removed before the display id is cleared.
        if (routeId != 0) {
            mMapCanvas.removeRouteNames(this.routeId);
        }
        // The id is captured and the field set to -2 before removal, so tasks that run later read
        // -2 instead of the removed route's id.
        int mId = mDisplayId;
        mDisplayId = -2;
        this.mMapCanvas.removeRoute(mId);
    }

    @Override
    public void onSetAlpha(float alpha) {
        // Alpha is sent first; names are re-added for a positive alpha and removed at zero or
        // below. The field is updated last, after both checks have used the new value.
        this.mMapCanvas.setRouteAlpha(this.mDisplayId, alpha);
        if (this.routeId != 0 && alpha > 0 && this.routeNames != null && this.routeNames.length > 0) {
            this.mMapCanvas.addRouteNames(this.mDisplayId, this.routeId, this.routeNames, this.originalPoints, this.linear);
        }
        if (this.routeId != 0 && alpha <= 0) {
            this.mMapCanvas.removeRouteNames(this.routeId);
        }
        this.alpha = alpha;
    }
    @Override
    public void onSetVisible(boolean visible) {
        // Uses the element-level visibility call, separate from setVisible; the visible field is
        // not changed here.
        this.mMapCanvas.setRouteElementVisible(this.mDisplayId, visible);
    }
    @Override
    public void onUpdateOption(MapElement.Options options) {
        super.onUpdateOption(options);
        if (options instanceof RouteOptions) {
            RouteOptions routeOptions = (RouteOptions) options;
            // Each of these setters queues work only when its value differs from the current one.
            setShowArrow2(RouteOptions.isShowArrow(routeOptions));
            setWidth(RouteOptions.getWidth2(routeOptions));
            setVisible(RouteOptions.isVisible(routeOptions));
            int[] colorsTemp = RouteOptions.getColors2(routeOptions);
            int[] colorIndexes = RouteOptions.getColorIndexes(routeOptions);
            Glyph texture = RouteOptions.getTexture(routeOptions);
            LatLng[] pointsTemp = RouteOptions.getPoints(routeOptions);
            // With all three style parts present, the new texture is applied along with the new
            // points.
            if (colorsTemp != null && colorIndexes != null && texture != null) {
                applyStyle(colorsTemp, colorIndexes, RouteOptions.getPoints(routeOptions), texture);
                setPointsTexture(pointsTemp, colorIndexes, colorsTemp, texture);
            } else {
                // Otherwise the route falls back to a single color 0 across the whole new point
                // list and keeps its current texture: 8 points give indexes {0, 7}.
                colorsTemp = new int[]{0};
                colorIndexes = new int[]{0, RouteOptions.getPoints(routeOptions).length - 1};
                applyStyle(colorsTemp, colorIndexes, RouteOptions.getPoints(routeOptions), this.texture);
                setPointsAndColors(pointsTemp, colorIndexes, colorsTemp);
            }
        }
    }
    /**
     * Keeps the current points and texture and replaces only the color ranges.
     */
    public void setColors(@NonNull int[] indexes, @NonNull int[] colors) {
        setPointsAndColors(this.points, indexes, colors);
    }
    /**
     * Always queues, even for the same texture. The task uses the texture passed in, not the field
     * read later.
     */
    public void setTexture(Glyph texture) {
        this.texture = texture;
        set(new BaseTask() {
            @Override
            public void run() {
                mMapCanvas.setRouteTexture(mDisplayId, texture.getText());
            }
        });
    }

    public void setWidth(float width) {
        if(this.width != width) {
            this.width = width;
            set(new BaseTask() {
                @Override
                public void run() {
                    mMapCanvas.setRouteWidth(mDisplayId, width);
                }
            });
        }
    }

    /**
     * Does not call the parent version. When keepZIndex is false, the z-index never changes
     * through this method.
     */
    @Override
    public void setZIndex(int zIndex) {
        if (keepZIndex && this.zIndex != zIndex) {
            this.zIndex = zIndex;
            setTrueZIndex(calculateTrueZIndex(this.mLayer, this.zIndex));
        }
    }

    /**
     * Does nothing until onAdded has created an arrow manager.
     */
    public void setArrowAlpha(float progress) {
        if(arrowManager != null) {
            set(new BaseTask() {
                @Override
                public void run() {
                    // the arrow is drawn on a fully opaque route
                    if(alpha < 1.0f) {
                        // Sets the field directly instead of going through onSetAlpha, so route
                        // names are not re-added here.
                        mMapCanvas.setRouteAlpha(mDisplayId, 1.0f);
                        alpha = 1.0f;
                    }
                    // The arrow fades as progress grows: progress 0.25 gives 0.75, and any
                    // progress of 1 or more gives 0.
                    float newAlpha = 1.0f - progress;
                    if(newAlpha <= 0.0f) {
                        newAlpha = 0.0f;
                    }
                    mMapCanvas.setRouteArrowAlpha(mDisplayId, texture.getText(), newAlpha, arrowManager);
                }
            });
        }
    }

    public void setArrowOffset(final float offset) {
        set(new BaseTask() {
            @Override
            public void run() {
                mMapCanvas.setRouteArrowOffset(mDisplayId, offset);
            }
        });
    }

    public void setArrowWidth(final float width) {
        set(new BaseTask() {
            @Override
            public void run() {
                mMapCanvas.setRouteArrowWidth(mDisplayId, width);
            }
        });
    }

    /**
     * Forwards the index as given; nothing is stored on this object.
     */
    public void setArrowColorIndex(final int r) {
        set(new BaseTask() {
            @Override
            public void run() {
                mMapCanvas.setRouteArrowColorIndex(mDisplayId, r);
            }
        });
    }

    /**
     * When an anchor was set before, it is sent again so the new padding mode takes effect at
     * once. Without one, only the flag is stored.
     */
    public void setIgnorePadding(boolean ignorePadding) {
        this.ignorePadding = ignorePadding;
        if (anchorPoint != null) {
            setAnchor(pointIndex, offsetRatio, anchorPoint);
        }
    }

    public void setRouteNames(@NonNull RouteName[] names, long routeId) {
        // routeId is replaced even when names is empty, while an empty array leaves the previous
        // names in place.
        this.routeId = routeId;
        if (names.length > 0) {
            this.routeNames = names;
            set(new BaseTask() {
                @Override
                public void run() {
                    // The alpha test is made when the task runs, so a route hidden by zero alpha
                    // by then gets no names.
                    if (routeId != 0 && alpha > 0 && names != null && names.length > 0) {
                        mMapCanvas.addRouteNames(mDisplayId, routeId, names, originalPoints, linear);
                    }
                }
            });
        }
    }

    /**
     * Sends the text of the given glyph for the picked state; the texture field is not changed.
     */
    public void setTextureOnRoute(Glyph pickedTexture) {
        set(new BaseTask() {
            @Override
            public void run() {
                mMapCanvas.setRoutePickedTexture(mDisplayId, pickedTexture.getText());
            }
        });
    }

    /**
     * Queues the canvas update only when the id actually changes.
     */
    public void setRouteIdValue(long routeId) {
        if (this.routeId != routeId) {
            this.routeId = routeId;
            set(new BaseTask() {
                @Override
                public void run() {
                    mMapCanvas.setRouteId(mDisplayId, routeId, linear);
                }
            });
        }
    }

    /**
     * Forwards the flag id and value unchanged.
     */
    public void setRouteFlag(int varName, boolean varValue) {
        set(new BaseTask() {
            @Override
            public void run() {
                mMapCanvas.setRouteFlag(mDisplayId, varName, varValue);
            }
        });
    }

    /**
     * The flag id here is a float and is passed on as given.
     */
    public void setArrowFlag(float varName, boolean varValue) {
        set(new BaseTask() {
            @Override
            public void run() {
                mMapCanvas.setRouteArrowFlag(mDisplayId, varName, varValue);
            }
        });
    }

    /**
     * Keeps the current texture.
     */
    public void setPointsAndColors(@NonNull LatLng[] points, @NonNull int[] indexes, @NonNull int[] colors) {
        setPointsTexture(points, indexes, colors, this.texture);
    }
    /**
     * applyTexture is called with isOption false, so the given arrays are stored by reference
     * rather than copied. The task sends the arrays and glyph exactly as passed.
     */
    public void setPointsTexture(@NonNull LatLng[] pointsTemp, @NonNull int[] indexesTemp,
                                 @NonNull int[] colorsTemp, Glyph textureTemp) {
        applyTexture(textureTemp, indexesTemp, colorsTemp, false);
        points = pointsTemp;
        set(new BaseTask() {
            @Override
            public void run() {
                mMapCanvas.setRoutePoints(mDisplayId, pointsTemp, colorsTemp, indexesTemp, textureTemp.getText());
            }
        });
    }
    /**
     * Runs the lookup as a Callable submitted to the parent and returns the LatLng obtained
     * through FutureUtils.futureGet.
     */
    public LatLng getPointAt(final int index, final int offset, final LatLng point) {
        return FutureUtils.futureGet(getParent().submit(new Callable<LatLng>() {
            @Override
            public LatLng call() throws Exception {
                return mMapCanvas.getRoutePoint(mDisplayId, index, offset, point);
            }
        }));
    }
    public void setAnchor(int pointIndex, int offsetRatio, LatLng anchorPoint) {
        // A null anchor returns early and leaves all anchor fields untouched.
        if (anchorPoint == null) {
            return;
        }
        this.pointIndex = pointIndex;
        this.offsetRatio = offsetRatio;
        this.anchorPoint = anchorPoint;
        this.lastPoint.longitude = anchorPoint.longitude;
        this.lastPoint.latitude = anchorPoint.latitude;
        // The last point is copied so the task sends the coordinates as they are now. The
        // anchorPoint object itself is still passed by reference.
        final LatLng lastPointSnapshot = new LatLng(anchorPoint.latitude, anchorPoint.longitude);
        set(new BaseTask() {
            @Override
            public void run() {
                // ignorePadding is read when the task runs, so a later setIgnorePadding call can
                // change which anchor call is made.
                if (ignorePadding) {
                    mMapCanvas.setRouteAnchorIgnoringPadding(mDisplayId, pointIndex, offsetRatio, anchorPoint, routeId, linear);
                } else {
                    mMapCanvas.setRouteAnchor(mDisplayId, pointIndex, offsetRatio, anchorPoint, routeId, linear);
                }
                mMapCanvas.setRouteLastPoint(mDisplayId, lastPointSnapshot);
            }
        });
    }

    public void addTurnArrow(int pointIndex, double offsetRatio, int actionLength, int maxActionLength, int maxPreActionLength, int arrowType, int useNewLen) {
        // Stored in the shared arrowParams as well, so the options object reflects the latest
        // arrow.
        ArrowParams.setSegIndex(RouteOverlay.this.arrowParams, pointIndex);
        ArrowParams.setOffsetRatio(RouteOverlay.this.arrowParams, offsetRatio);

        ArrowParams.setActionLength(RouteOverlay.this.arrowParams, actionLength);
        ArrowParams.setMaxActionLength(RouteOverlay.this.arrowParams, maxActionLength);
        ArrowParams.setMaxPreActionLength(RouteOverlay.this.arrowParams, maxPreActionLength);
        ArrowParams.setArrowType(RouteOverlay.this.arrowParams, arrowType);
        ArrowParams.setUseNewLen(RouteOverlay.this.arrowParams, useNewLen);

        final DMapRouteArrowInfo arrowInfo = new DMapRouteArrowInfo();
        arrowInfo.setSegIndex(pointIndex);
        // Converted to an integer percent the same way as in onAdded: 0.5 gives 50.
        arrowInfo.setOffsetRatio((int) (offsetRatio * 100));
        arrowInfo.setActionLength(actionLength);
        // Read back from arrowParams, which was set a few lines above to the same maxActionLength.
        arrowInfo.setMaxActionLength(RouteOverlay.this.arrowParams.maxActionLength);
        arrowInfo.setMaxPreActionLength(maxPreActionLength);
        arrowInfo.setType(DMapRouteArrowType.swigToEnum(arrowType));
        arrowInfo.setUseNewLen(useNewLen);
        HWLog.i("3dArrow", "addTurnArrow4:"+pointIndex+","+(int)(offsetRatio*100)+","+actionLength+","+RouteOverlay.this.arrowParams.maxActionLength+","+maxPreActionLength+","+arrowType+","+useNewLen);
        set(new BaseTask() {
            @Override
            public void run() {
                mMapCanvas.addRouteTurnArrow(mDisplayId, arrowInfo);
            }
        });
    }

    /**
     * Forwards the five arrow rendering values unchanged.
     */
    public void setArrowParams(final int imageUnit, final int textureId, final float activeImageUnit, final int saEnable, final float activeTextureId) {
        set(new BaseTask() {
            @Override
            public void run() {
                mMapCanvas.setRouteArrowParams(mDisplayId, imageUnit, textureId, activeImageUnit, saEnable, activeTextureId);
            }
        });
    }

    /**
     * If any of texture, indexes or colors is null, the route falls back to color 0 over the whole
     * point range with the default texture. isOption true copies the arrays, so later edits to the
     * options do not reach this route.
     */
    private void applyTexture(Glyph textureTemp, int[] indexesTemp, int[] colorsTemp, boolean isOption) {
        if (textureTemp == null || indexesTemp == null || colorsTemp == null) {
            this.colors = new int[]{0};
            this.colorIndexes = new int[]{0, this.points.length - 1};
            this.texture = DefaultTextures.DEFAULT;
        } else {
            applyStyle(colorsTemp, indexesTemp, this.points, this.texture);
            if (isOption) {
                this.colorIndexes = Arrays.copyOf(indexesTemp, indexesTemp.length);
                this.colors = Arrays.copyOf(colorsTemp, colorsTemp.length);
            } else {
                this.colorIndexes = indexesTemp;
                this.colors = colorsTemp;
            }
            this.texture = textureTemp;
        }
    }
    public static void applyStyle(@NonNull int[] colors, @NonNull int[] indexes, @NonNull LatLng[] points, @NonNull Glyph texture) {}
    /**
     * Turn-arrow settings for the route. The private constructor means they are created only
     * through RouteOptions, and the -1 segment index marks "no arrow".
     */
    public static class ArrowParams {
        public double offsetRatio;
        public int actionLength;
        public int maxActionLength;
        public int maxPreActionLength;
        public int arrowType;
        public int useNewLen;
        public int pointIndex;
        private ArrowParams() {
            pointIndex = -1;
        }

        private static int getSegIndex(ArrowParams params) { return params.pointIndex; }
        private static double getOffsetRatio(ArrowParams params) { return params.offsetRatio; }
        private static int getActionLength(ArrowParams params) { return params.actionLength; }
        private static int getMaxActionLength(ArrowParams params) { return params.maxActionLength; }
        private static int getMaxPreActionLength(ArrowParams params) { return params.maxPreActionLength; }
        private static int getArrowType(ArrowParams params) { return params.arrowType; }
        private static int getUseNewLen(ArrowParams params) { return params.useNewLen; }

        /**
         * Each setter returns the value it stored.
         */
        private static int setSegIndex(ArrowParams params, int pointIndex) {
            params.pointIndex = pointIndex;
            return pointIndex;
        }
        private static double setOffsetRatio(ArrowParams params, double offsetRatio) {
            params.offsetRatio = offsetRatio;
            return offsetRatio;
        }
        private static int setActionLength(ArrowParams params, int actionLength) {
            params.actionLength = actionLength;
            return actionLength;
        }
        private static int setMaxActionLength(ArrowParams params, int maxActionLength) {
            params.maxActionLength = maxActionLength;
            return maxActionLength;
        }
        private static int setMaxPreActionLength(ArrowParams params, int maxPreActionLength) {
            params.maxPreActionLength = maxPreActionLength;
            return maxPreActionLength;
        }
        private static int setArrowType(ArrowParams params, int arrowType) {
            params.arrowType = arrowType;
            return arrowType;
        }
        private static int setUseNewLen(ArrowParams params, int useNewLen) {
            params.useNewLen = useNewLen;
            return useNewLen;
        }
    }

    /**
     * Settings read once by the RouteOverlay constructor through the private static getters below.
     * Changes made to an options object afterwards reach a route only through onUpdateOption.
     */
    public static final class RouteOptions extends MapElement.Options {
        /**
         * Defaults to an empty array. With no points, the default color indexes become {0, -1}.
         */
        @NonNull public LatLng[] points = new LatLng[0];
        @Nullable public LatLng[] originalPoints;
        @Nullable public Glyph texture;
        @Nullable public int[] colorIndexes;
        @Nullable public int[] colors;
        public float width;
        public boolean showArrow;
        public boolean useArrowManager = false;
        public boolean useNewRenderer = false;
        public String label;
        @Nullable public RouteName[] routeNames;
        @Nullable public long routeId;
        /**
         * Routes are visible unless this is cleared.
         */
        public boolean visible = true;
        public int styleId;
        public boolean keepZIndex = false;
        public boolean ignorePadding = false;
        @NonNull public boolean linear;
        @NonNull public final ArrowParams arrowParams = new ArrowParams();

        public void setStyleId(int styleId) {
            this.styleId = styleId;
        }
        public void setUseArrowManager(boolean useArrowManager) { this.useArrowManager = useArrowManager;}

        public void setUseNewRenderer(boolean useNewRenderer) {this.useNewRenderer = useNewRenderer;}

        public void setKeepZIndex(boolean keepZIndex) { this.keepZIndex = keepZIndex; }

        public void setIgnorePadding(boolean ignorePadding) { this.ignorePadding = ignorePadding; }

        public void setLinear(boolean linear) { this.linear = linear; }
        public void setLabel(String label) {
            this.label = label;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setShowArrow(boolean showArrow) {
            this.showArrow = showArrow;
        }

        public void setWidth(final float width) { this.width = width; }

        /**
         * All three must be non-null for a custom style; any null one makes the route use the
         * default single color and texture.
         */
        public void setColorsAndTexture(@NonNull int[] indexes, @NonNull int[] colors, @Nullable Glyph texture) {
            this.texture = texture;
            this.colors = colors;
            this.colorIndexes = indexes;
        }

        public void setPoints(@NonNull LatLng[] latlngs) {
            points = latlngs;
        }
        public void setOriginalPoints(@NonNull LatLng[] latlngs) { this.originalPoints = latlngs; }
        public void setRouteId(@Nullable long routeId) {
            this.routeId = routeId;
        }
        public void setRouteNames(@NonNull RouteName[] names) {
            this.routeNames = names;
        }
        private static LatLng[] getPoints(RouteOptions options) {
            return options.points;
        }
        private static LatLng[] getOriginalPoints(RouteOptions options) { return  options.originalPoints; }
        private static boolean isKeepZIndex(RouteOptions options) { return options.keepZIndex; }
        private static float getWidth2(RouteOptions options) {
            return options.width;
        }
        private static boolean isUseArrowManager(RouteOptions options) { return options.useArrowManager; }
        private static boolean isUseNewRenderer(RouteOptions options) {return options.useNewRenderer;}
        private static boolean isShowArrow(RouteOptions options) {
            return options.showArrow;
        }
        private static String getLabel(RouteOptions options) {
            return options.label;
        }
        private static boolean isVisible(RouteOptions options) {
            return options.visible;
        }
        private static boolean isIgnorePadding(RouteOptions options) { return options.ignorePadding; }
        private static int getStyleId(RouteOptions options) {
            return options.styleId;
        }
        private static ArrowParams getArrowParams(RouteOptions options) {
            return options.arrowParams;
        }
        private static long getRouteId(RouteOptions options) {
            return options.routeId;
        }
        private static RouteName[] getRouteNames(RouteOptions options) {
            return options.routeNames;
        }
        private static boolean isLinear(RouteOptions options) {
            return options.linear;
        };
        private static Glyph getTexture(RouteOptions options) {
            return options.texture;
        }
        private static int[] getColorIndexes(RouteOptions options) {
            return options.colorIndexes;
        }
        private static int[] getColors2(RouteOptions options) {
            return options.colors;
        }
    }

    /**
     * The values 5 and 6 are written as literals and match STYLE_FIVE and STYLE_SIX.
     */
    @IntDef({STYLE_SOLID, STYLE_DASHED, 5, 6})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LineType {}

    /**
     * Groups the five MODE constants for annotated int parameters.
     */
    @IntDef({MODE_SINGLE, MODE_DOUBLE, MODE_TRIPLE, MODE_QUAD, MODE_FIVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ColorMode {}
}
