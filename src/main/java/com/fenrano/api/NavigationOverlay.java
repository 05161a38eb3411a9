/*
 * Draws a navigation route on a map and keeps it in step with the vehicle: the selected route
 * line, alternative route lines, the car, start, end, camera and lane markers, a circle around the
 * current position, and an instruction bar with turn icon, distance and next-road text laid over
 * the map view. Route data comes from a NaviManager2 holder, which setRouteData or addToMap must
 * set before the drawing methods run; many of them dereference it without a null check. Those two
 * methods also register naviEventListener for guidance events and routeListener for position
 * updates. Each position update moves the car, marks the passed part of the line, shifts route
 * markers and drives the camera according to NavigationConstants.mapMode, cameraLocked and is3D.
 * RouteProgressTracker turns marker-animation progress into route indexes on the main thread, and
 * removeFromMap undoes what addToMap and populate built.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.common.utils.SystemUtil;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.util.PolylineUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds all overlay state in mutable public fields shared by the two listener objects, the inner
 * RouteProgressTracker and the public methods. Several route methods are synchronized on this
 * instance, but most field reads in the listeners are not.
 */
public class NavigationOverlay {
    public static final int ZOOM_LEVEL_LIMIT = 15;
    public static final int NO_INDEX = -1;
    public static final int MAX_ICON_INDEX = 99;
    public static final int ICON_STEP = 10;
    public static final int ROUTE_LINE_WIDTH = 50;
    /**
     * Read once, when the class is loaded, from a configuration flag. When true, stopNavi also
     * resets the tracker's handler and indexes. When false, the tracker drops any position that
     * does not lie within its 30 m tolerance of the matched segment.
     */
    public static final boolean DEBUG_ENABLED = NaviApolloConfig.isPassengerCarUpdate();
    /**
     * When true, locked-camera updates in mapMode 2 move the car with a RouteAnimator along the
     * holder's animation points instead of with the LocatorAnimator.
     */
    public static final boolean ANIMATION_ENABLED = NaviApolloConfig.sctxNewAnimationEnabled;
    /**
     * Static, so it is shared by every overlay instance; setAnimationDuration2 overwrites it, and
     * it is passed to each RouteAnimator.animate call.
     */
    public static int animationDuration = 3;
    @Nullable
    public ParamsSource naviCallback;
    /**
     * Circle drawn around the route's current position when highlightIndex trims the line;
     * zoomToNaviRoute and zoomToRouteView include its bounds so the camera keeps it in view.
     */
    public Circle routeCircle;
    public RouteAnimator carAnimator;
    public String routeColorTexture;
    public LatLng lastPosition;
    /**
     * Set by setTrafficListener. When non-null, every route redraw matches it against the current
     * route, so the passed part of the new line is shown at once.
     */
    public LocationInfo locator;
    /**
     * prePointIndex of attach results received before the first completed update, used as the
     * start index when the RouteAnimator is first created.
     */
    public int lastIndex;
    public final String compassIconName;
    public final String startPointIconName;
    public final String endPointIconName;
    public int highlightLayer;
    public float routeProgress;
    // 线宽为0表示不设
    public int navigationLineWidth;
    /**
     * Null until setRouteColor; once set, applySelectedColor re-applies it after every creation or
     * update of the selected line, so a new polyline keeps the chosen color.
     */
    public Integer selectedColor;
    public boolean drawRouteEnabled;
    public boolean routeHighlighted;
    /**
     * Counts onUpdateMapView calls and stops at 2; computeZoomForCar only pins the zoom at 19 for
     * unfitted routes or points not ahead once it exceeds 1.
     */
    public int animStep;
    /**
     * False until the first onUpdateMapView finishes; while false, camera branches jump with
     * moveCamera before animating, and attach results update lastIndex.
     */
    public boolean locationReceived;
    /**
     * Toggle between setCarIcon, which applies a custom icon and sets it, and updateCarMarkerIcon,
     * which restores the default icon and clears it; each method does nothing in the other state.
     */
    public boolean carIconUpdate;
    /**
     * Last camera computed by getZoomDeltaFor; zoomToRouteView reuses it when asked for the cached
     * target instead of recomputing bounds.
     */
    public CameraPosition3 cameraTarget;
    /**
     * Three switches read from configuration once per instance: route following enables the
     * car-moved callback, circleEnabled dashes the route circle's outline, and autoZoomEnabled
     * changes when the car marker is rotated.
     */
    public final boolean routeFollowing;
    public final boolean circleEnabled;
    public final boolean autoZoomEnabled;
    /**
     * NO_INDEX or 0 means the whole route is drawn; a positive index inside the route drops every
     * later point and draws the circle. addToMap sets it from the route's requestCount, and
     * removeRouteIfMatch resets it.
     */
    public int highlightIndex;
    /**
     * Markers for the selected route, rebuilt and sorted in addToMap when the route has changed;
     * removeMarkers takes them off the map without emptying the list.
     */
    public List<RouteMarker> routeMarkers;
    public int colorTextureRepeat;
    public NavigationListener naviEventListener;
    public DidiMap map;
    /**
     * Supplies the current route, lane segments, location matching, speech and distances; set only
     * through setRouteData or by the constructor to null.
     */
    public NaviManager2 naviRouteHolder;
    public BitmapDescriptor2 carMarkerBitmap;
    public ControlledMarker carMarker;
    /**
     * Created together with the car marker in updateCarMarker and bound to the current route;
     * stopped and replaced whenever a new car marker is made.
     */
    public LocatorAnimator markerAnimator;
    /**
     * Created lazily by moveCarTo in mapMode 2 with the camera locked; its duration is fixed when
     * it is created, and removeFromMap drops it.
     */
    public MarkerMoveAnimator moveAnimator;
    public RouteProgressTracker progressTracker;
    public ControlledMarker startMarker;
    public ControlledMarker endMarker;
    /**
     * Compass marker drawn under the car in mapMode 1 while the car icon and compass are enabled;
     * the other update branch removes it.
     */
    public ControlledMarker directionMarker;
    /**
     * Holds the marker shown by onShowLanePicture, created once and then only moved, re-iconed and
     * shown or hidden.
     */
    public ControlledMarker compassMarker;
    public RoutePolyline routePolyline;
    public boolean carIconShown;
    public boolean compassEnabled;
    /**
     * Copy of the current route's path points with nulls skipped and, when highlightIndex applies,
     * the tail removed. It is rebuilt by updateRouteLine and updateRouteTraffic and indexed by the
     * tracker and the zoom code, so an index into it is only meaningful until the next rebuild.
     */
    public List<LatLng> routePoints;
    /**
     * Position and index remembered by getRemainingRoutePoints from its previous call, so a
     * repeated index can start from the previous position.
     */
    public LatLng lastPointLatLng;
    public int lastFocusIndex;
    /**
     * Last turn-icon type received; onUpdateTurnIcon reloads the bitmap only when the type changes
     * or the icon is hidden.
     */
    public int iconIndex;
    /**
     * Top inset of the map in pixels, set to 100 dp when attachViews adds the bar or directly by
     * setNaviBarPadding; used for compass padding, off-screen margins and zoom calculations.
     */
    public int naviBarHeight;
    public int naviBarPaddingBottom;
    public int navBarIconSize;
    public int iconSizeDp;
    public boolean is3D;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public boolean useDefaultRes;
    /**
     * Starts true. It also serves as the bar's visibility flag: while false, attachViews,
     * refreshTurnIcon and the road-name and distance callbacks do nothing.
     */
    public boolean naviRunning;
    /**
     * Route point index at which the turn arrow is currently drawn; -1 until the first
     * intersection result.
     */
    public int routeFocusIndex;
    /**
     * Set by updateRouteTraffic after the line's points change, so the next onUpdateMapView
     * redraws the turn arrow at the same index.
     */
    public boolean routeUpdated;
    /**
     * Start and end markers are only created by populate while this is true;
     * setMarkerOvelayVisible writes it directly.
     */
    public boolean markerOverlayHide;
    /**
     * Set by setNavigationLineMargin; once true, camera fitting and the off-screen test use the
     * stored margins instead of computed defaults.
     */
    public boolean marginSet;
    /**
     * Camera markers currently shown; replaced by onShowCamera and emptied by onHideCamera,
     * onPassCamera, addToMap and removeFromMap.
     */
    public List<ControlledMarker> eventMarkers;
    public List<ControlledMarker> trafficMarkers;
    /**
     * True after addToMap, arrival or onShowLane and false after onHideLane; while false after the
     * second update, computeZoomForCar returns 19.
     */
    public boolean routeFitted;
    public boolean cameraLocked;
    public boolean zoomOnRoute;
    /**
     * Countdown of updates after onResume during which the camera lock is suspended and then
     * restored.
     */
    public int pendingCount;
    public OverlayCallback routeListener;
    public boolean eraseEnabled;
    /**
     * Horizontal bar placed at the top of the map view; it consumes touches so gestures on it do
     * not reach the map.
     */
    public TouchBlockLayout naviBar;
    public TouchBlockLayout naviBarContent;
    public LinearLayout infoLayout;
    public ImageView turnIcon;
    public ImageView divider;
    //路口放大图
    public ImageView crossingImage;
    /**
     * crossingHeightPx is computed from crossingHeightDp once, when the crossing image is first
     * created, and then reused as its layout height.
     */
    public int crossingHeightDp;
    public int crossingHeightPx;
    public TextView distanceText;
    public TextView nextRoadText;
    public TextView currentRoadText;
    public final int turnIconId;
    public final int nextRoadTextId;
    /**
     * Main-looper handler used to post camera work when the caller is not on the UI thread.
     */
    public final Handler mainHandler;
    // 规划的候选路线
    public List<NavigationPlanDescriptor> routes;
    /**
     * Every polyline added by addRoutePolyline, including the selected one; includeAltRoutes and
     * updateAltRoutePositions skip the selected one by comparing route ids.
     */
    public List<RoutePolyline> altPolylines;
    /**
     * Route markers keyed by the decimal string of a polyline's long route id, so lookups must use
     * String.valueOf of that id.
     */
    public Map<String, List<RouteMarker>> routeMarkerMap;
    public DidiMap.OnPolylineClickListener mapListener;
    /**
     * Day or night flag; when null, isNight returns false and day resources are used.
     */
    public NavState2 navigationFlag;

    /**
     * Delegates with a null flag, so the overlay always uses day resources.
     */
    public NavigationOverlay() {
        this(null);
    }

    /**
     * Builds the instruction bar lazily, each block only when its field is still null, so repeated
     * calls reuse views. The bar holds, from left to right, a vertical box with the distance text
     * above the turn icon, a divider, and the next-road text. The bar is created in the first
     * block; later blocks add their views to it.
     */
    private void createInfoViews(Context context) {
        if (naviBar == null) {
            naviBar = new TouchBlockLayout(context);
            naviBar.setGravity(Gravity.CENTER_VERTICAL);
            naviBar.setOrientation(LinearLayout.HORIZONTAL);
            // The nine-patch chunk carries the stretchable regions; if the asset fails to load the
            // bar simply has no background.
            Bitmap NinePatchesBmp = GeoUtils2.loadBitmap(context,
                    "bg_navigate.9.png", useDefaultRes);

            if (null != NinePatchesBmp) {
                byte[] chunk = NinePatchesBmp.getNinePatchChunk();
                NinePatchDrawable np_drawable = new NinePatchDrawable(
                        context.getResources(), NinePatchesBmp, chunk, new Rect(),
                        null);
                naviBar.setBackgroundDrawable(np_drawable);
            }
        }

        if (naviBarContent == null) {

            naviBarContent = new TouchBlockLayout(context);
            naviBarContent.setOrientation(LinearLayout.VERTICAL);
            naviBarContent.setGravity(Gravity.CENTER_HORIZONTAL);

            // 10 dp of margin around the content box; at density 3 that is 30 px, and 20 px is
            // used if the product truncates to zero.
            int navBarPadding = (int) (context.getResources().getDisplayMetrics().density * 10.0f);
            if (navBarPadding <= 0) {
                navBarPadding = 20;
            }
            distanceText = new TextView(context);
            distanceText.setTextColor(Color.WHITE);
            distanceText.setTextSize(15.0f);
            distanceText.setGravity(Gravity.CENTER_HORIZONTAL);
            distanceText.setText("");

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            naviBarContent.addView(distanceText, params);

            turnIcon = new ImageView(context);
            turnIcon.setScaleType(ImageView.ScaleType.CENTER);
            Bitmap arrowPatchesBmp = GeoUtils2
                    .loadBitmap(context, "navi_icon_1.png", useDefaultRes);
            turnIcon.setImageBitmap(arrowPatchesBmp);
            // This id and 1001 below match the turnIconId and nextRoadTextId fields set in the
            // constructor.
            turnIcon.setId(1000);

            LinearLayout.LayoutParams dirIconparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1);

            naviBarContent.addView(turnIcon, dirIconparams);

            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(navBarPadding, navBarPadding, navBarPadding, navBarPadding);
            naviBar.addView(naviBarContent, params);
        }

        // 分隔符

        if (divider == null) {
            divider = new ImageView(context);
            divider.setScaleType(ImageView.ScaleType.CENTER);
            Bitmap NinePatchesBmp = GeoUtils2.loadBitmap(context,
                    "navi_layout_div.9.png", useDefaultRes);

            if (null != NinePatchesBmp) {
                byte[] chunk = NinePatchesBmp.getNinePatchChunk();
                NinePatchDrawable np_drawable = new NinePatchDrawable(
                        context.getResources(), NinePatchesBmp, chunk, new Rect(),
                        null);
                divider.setBackgroundDrawable(np_drawable);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            // 6 dp gap above and below the divider, with 10 px as the fallback when the result
            // truncates to zero.
            int nbDivdivderPaddingTopBottom = (int) (context.getResources().getDisplayMetrics().density * 6.0f);
            if (nbDivdivderPaddingTopBottom <= 0) {
                nbDivdivderPaddingTopBottom = 10;
            }
            params.topMargin = nbDivdivderPaddingTopBottom;// 分割线与navi bar的上下间距
            params.bottomMargin = nbDivdivderPaddingTopBottom;
            naviBar.addView(divider, params);
        }

        if (nextRoadText == null) {
            nextRoadText = new TextView(context);
            nextRoadText.setTextColor(Color.WHITE);
            nextRoadText.setTextSize(25.0f);
            nextRoadText.setGravity(Gravity.CENTER);
            // Placeholder text, replaced by onUpdateNextRoadName or by the route summary in
            // populate.
            nextRoadText.setText("下个路口");
            nextRoadText.setId(1001);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1);

            naviBar.addView(nextRoadText, params);
        }
    }

    /**
     * Adds the bar, info layout and crossing image to the map view. Each view is added only if it
     * is not already a child, so the method can be called on every populate. It does nothing when
     * the bar is switched off or context is null, and it dereferences map, so map must be set.
     */
    private void attachViews(Context context) {
        if (!naviRunning) {
            return;
        }

        if (context == null) {
            return;
        }

        if (naviBar == null) {
            createInfoViews(context);

            if (!naviRunning) {
                naviBar.setVisibility(View.GONE);
            }
        }

        // The info layout holding the current-road text is created hidden and added
        // bottom-centered with a 20 px margin.
        if (currentRoadText == null) {
            infoLayout = new LinearLayout(context);

            infoLayout.setGravity(Gravity.CENTER_VERTICAL);

            Bitmap bitmap = GeoUtils2.loadBitmap(context, "navi_info.png",
                    useDefaultRes);
            BitmapDrawable bgDrawable = new BitmapDrawable(context.getResources(),
                    bitmap);
            infoLayout.setBackgroundDrawable(bgDrawable);

            infoLayout.setGravity(Gravity.CENTER);
            currentRoadText = new TextView(context);
            currentRoadText.setTextColor(Color.BLACK);
            currentRoadText.setTextSize(25.0f);
            currentRoadText.setGravity(Gravity.CENTER);
            currentRoadText.setText("当前道路");

            infoLayout.addView(currentRoadText);
            infoLayout.setVisibility(View.GONE);
        }

        if (map.getMapView().indexOfChild(infoLayout) < 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.bottomMargin = 20;
            map.getMapView().addView(infoLayout, params);
        }

        if (map.getMapView().indexOfChild(naviBar) < 0) {
            // Bar height is 100 dp, for example 300 px at density 3, and it is recomputed each
            // time the bar is re-added. Compass padding is set to the same height so the compass
            // sits below the bar.
            naviBarHeight = (int) (context.getResources().getDisplayMetrics().density * 100.0f);
            if (naviBarHeight <= 0) {
                naviBarHeight = 100;
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, naviBarHeight);
            params.gravity = Gravity.TOP;
            if (naviRunning) {
                map.setCompassExtraPadding(naviBarHeight);
            }
            map.getMapView().addView(naviBar, params);
        }

        // Crossing image spans the width at the top and starts invisible; the enlargement
        // callbacks set its drawable and toggle it.
        if (crossingImage == null) {
            crossingImage = new ImageView(context);
            if (crossingHeightPx == 0) {
                crossingHeightPx = GeoUtils2.dpToPx(context, crossingHeightDp);
            }
        }
        if (map.getMapView().indexOfChild(crossingImage) < 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, crossingHeightPx);
            params.gravity = Gravity.TOP;
            map.getMapView().addView(crossingImage, params);
            crossingImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Prefers a box centered on the car that covers all given points; when that cannot be built,
     * for example with no car marker, it centers on the car at zoom 16, and with no car it does
     * nothing.
     */
    private void zoomToPoints(List<LatLng> latLngs) {
        if (latLngs != null && latLngs.size() > 0) {
            LatLngBounds bounds = computeRouteBoundsAroundCar(latLngs);
            if (bounds != null) {
                animateCameraBounds(bounds);

                return;
            }
        }

        LatLng position = getCarPosition();
        if (position != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 16.0f));
        }
    }

    /**
     * Bounds of the remaining route: the selected polyline's bounding rect, which stores latitude
     * and longitude as integer millionths, plus extra points, alternative routes and the car. For
     * example a rect bottom of 39900000 becomes latitude 39.9. An all-zero rect means the line has
     * no bounds yet, and null is returned.
     */
    private LatLngBounds computeLeftRouteBounds(List<LatLng> points) {
        HWLog.i("hw", "pOverlay getRouteLeftBounds");

        RoutePolyline line = this.routePolyline;
        if (line == null) {
            return null;
        }

        Rect rect = line.getBoundRect();
        if (rect == null) {
            return null;
        }

        if (rect.bottom == 0 && rect.top == 0 && rect.left == 0 && rect.right == 0) {
            return null;
        }

        LatLng sw = new LatLng(rect.bottom * 1.0 / 1E06, rect.left * 1.0 / 1E06);
        LatLng ne = new LatLng(rect.top * 1.0 / 1E06, rect.right * 1.0 / 1E06);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(sw);
        builder.include(ne);

        if (points != null && points.size() > 0) {
            for (int i = 0; i < points.size(); i++) {
                LatLng point = points.get(i);
                // Null points and points at exactly (0,0) are treated as missing and skipped.
                if (point == null || (point.latitude == 0 && point.longitude == 0)) {
                    continue;
                }

                builder.include(point);
            }
        }

        includeAltRoutes(builder);

        LatLng car = getCarPosition();
        if (car != null && (car.latitude != 0 || car.longitude != 0)) {
            builder.include(car);
        }

        return builder.build();
    }

    /**
     * Builds a box centered on the car whose half-height and half-width are the largest latitude
     * and longitude offsets of any point. For car (39.90, 116.40) and points (39.95, 116.38) and
     * (39.88, 116.45), both offsets are 0.05, giving 39.85..39.95 by 116.35..116.45. If every
     * point is skipped, the box shrinks to the car plus alternatives.
     */
    private LatLngBounds computeRouteBoundsAroundCar(List<LatLng> points) {
        if (points == null || points.size() <= 0) {
            return null;
        }

        LatLng car = getCarPosition();
        if (car == null) {
            return null;
        }

        double northLength = 0;
        double eastLength = 0;

        // 以车为中心，取各点的最大经纬度偏移
        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);
            if (point == null || (point.latitude == 0 && point.longitude == 0)) {
                continue;
            }

            northLength = Math.max(Math.abs(car.latitude - point.latitude),
                    northLength);
            eastLength = Math.max(Math.abs(car.longitude - point.longitude),
                    eastLength);
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(car.latitude + northLength, car.longitude + eastLength));
        builder.include(new LatLng(car.latitude - northLength, car.longitude - eastLength));

        includeAltRoutes(builder);
        return builder.build();
    }

    /**
     * Applies a color using the current highlight flag; unlike setRouteColor it does not store the
     * color.
     */
    private void applyNavLineColor(@ColorInt int color) {
        applyRouteColor(color, routeHighlighted);
    }

    /**
     * Counts how many lane-segment ends and starts lie at or before routeIndex; each segment can
     * add up to two. For segments [2..5] and [8..12], index 6 gives 2 and index 9 gives 3. The
     * result is passed to setPassedPoint along with the index, and 0 is returned without a holder
     * or segments.
     */
    private int countTrafficEvents(int routeIndex) {
        NaviManager2 holder = this.naviRouteHolder;
        int i = 0;
        if (holder == null) {
            return 0;
        }
        ArrayList<TrafficSegment> hotSegments = holder.getLaneSegments();
        if (hotSegments != null && hotSegments.size() > 0) {
            int count = 0;
            for (; i < hotSegments.size(); i++) {
                TrafficSegment segment = hotSegments.get(i);
                if (segment != null) {
                    int segmentStart = segment.startCoordIndex;
                    if (segment.endCoordIndex <= routeIndex) {
                        count++;
                    }
                    if (segmentStart <= routeIndex) {
                        count++;
                    }
                }
            }
            return count;
        }
        return 0;
    }

    /**
     * Rebuilds routePoints from the current route, trims it and draws the circle when
     * highlightIndex applies, then creates the selected polyline or updates the existing one. It
     * then matches the locator so the passed part shows at once. needCallback asks for the erase
     * start to be reset to the first point, and a successful match cancels that. It returns false
     * without a map, route or path points; naviRouteHolder must be set.
     */
    private synchronized boolean updateRouteLine(boolean needCallback) {
        if (map == null) {
            return false;
        }

        Route naviRoute = naviRouteHolder.naviRouteCurrent;
        if (naviRoute == null) {
            return false;
        }

        if (routePoints != null) {
            routePoints.clear();
        } else {
            routePoints = new ArrayList<LatLng>();
        }

        // The tracker's search start is reset because indexes into the rebuilt point list restart
        // from zero.
        progressTracker.resetSearchStart();

        ArrayList<LatLng> coordinates = naviRoute.pathPoints;
        // routePoints was already emptied, so after an early return here it stays empty and
        // index-based code sees no route.
        if (coordinates == null) {
            return false;
        }

        int coorNumber = coordinates.size();
        if (coorNumber <= 0) {
            return false;
        }

        for (int i = 0; i < coorNumber; i++) {
            LatLng coord = coordinates.get(i);
            if (coord != null) {
                routePoints.add(new LatLng(coord));
            }
        }

        int routeNum = routePoints.size();

        LatLng curPos = naviRoute.currentPos;
        int passColor = naviRoute.lastPassIndex;
        int routeColor = naviRoute.lastCoorIndex;
        // Trim example: with 100 points and highlightIndex 40, the loop removes the last 59
        // points, leaving indexes 0..40. The circle is then centered on the route's current
        // position. A zero pass or stroke color in the route falls back to the fixed default
        // colors.
        if (curPos != null && highlightIndex != NO_INDEX && highlightIndex > 0
                && highlightIndex < routePoints.size()) {
            for (int i = routeNum - 1; i > highlightIndex; i--) {
                routePoints.remove(routePoints.size() - 1);
            }
            addRouteCircle(map, routePoints.get(highlightIndex), curPos,
                    passColor == 0 ? Color.parseColor("#D9FFAEB9") : passColor,
                    routeColor != 0 ? routeColor : Color.parseColor("#FF8C69"));
        } else {
            removeRouteCircle();
        }

        if (routePolyline == null) {
            // New selected line: the constant named ROUTE_LINE_WIDTH, 50, is used as the z-index,
            // above the alternatives' 10 and below the circle's 51.
            PolylineOptions2 ops = new PolylineOptions2();

            ops.drawRoute(drawRouteEnabled);
            ops.zIndex(ROUTE_LINE_WIDTH);
            ops.points(routePoints);
            if (naviRouteHolder != null) {
                ops.setRouteId(naviRouteHolder.getCurrentRouteId());
            }

            ops.lineStatus(naviRouteHolder.naviRouteCurrent.getLineStatus());
            ops.arrow(true);
            ops.avoidCollision(true);

            ops.colorType(0);
            ops.roadNames(buildRouteSections(naviRoute.sections, true));

            // The texture only applies when one was set through setRouteColorTexture; the repeat
            // count comes with it.
            if (!TextUtils.isEmpty(routeColorTexture)) {
                ops.setColorTexture(routeColorTexture, "", colorTextureRepeat);
            }

            RoutePolyline line = map.addPolyline(ops);
            routePolyline = line;

            if (line != null) {
                line.setNaviRoute(true);
                routePolyline.setClickable(true);
                routePolyline.setEraseEnabled(eraseEnabled);

                if (navigationLineWidth != 0) {
                    routePolyline.setWidth(navigationLineWidth);
                }

                routePolyline.setOnPolylineClickListener(mapListener);
                applySelectedColor();
            } else {
                HWLog.i("hw", "updateRouteLine addPolyline error, map.isDestroyed:" + map.isDestroyed());
            }
        } else {
            // Existing line: its options get the route's full path points, while setOriginPoints
            // receives the possibly trimmed routePoints.
            ArrayList<Integer> passColors = naviRouteHolder.naviRouteCurrent.passColors;

            PolylineOptions2 options = routePolyline.getOptions();
            options.points(MapUtil.getLatLngsFromLatLngs(naviRoute.pathPoints));
            options.lineStatus(naviRouteHolder.naviRouteCurrent.getLineStatus());
            // When the options carry a color table, its two rows are passed in reversed order, [1]
            // then [0], alongside the points; without one, only the points are set.
            int[][] c = options.getColors();
            if (c == null) {
                routePolyline.setPoints(options.getPointArray());
            } else {
                routePolyline.setPoints(options.getPointArray(), c[1], c[0]);
            }
            routePolyline.setOriginPoints(routePoints);
            if (navigationLineWidth != 0 && routePolyline.getWidth() != navigationLineWidth) {
                routePolyline.setWidth(navigationLineWidth);
            }
            applySelectedColor();

            // Highlight is cleared only when the route carries a pass-color list.
            if (passColors != null) {
                clearPolylineHighlight();
            }
        }
        if (locator != null) {
            NavigationAttachResult result = new NavigationAttachResult();
            // A matched location sets the passed point with prePointIndex both as the index and as
            // the last argument, and the shape offset truncated to int.
            boolean matched = naviRouteHolder.matchLocation(locator, result);
            if (matched) {
                routePolyline.setPassedPoint(result.prePointIndex, result.attachedLocation,
                        (int) result.shapeOffset, result.prePointIndex);
                HWLog.i("NavigationEayOverlay", "update result=" + result.prePointIndex + ", " + result.attachedLocation);
                needCallback = false;
            }
            HWLog.i("NavigationEayOverlay", "matched=" + matched);
        }
        if (progressTracker != null && needCallback) {
            progressTracker.sendRouteStart();
        }

        return true;
    }

    /**
     * Bounds of the whole current route plus extra points and the alternatives; unlike
     * computeLeftRouteBounds it does not skip (0,0) points. Used when the polyline's own bounds
     * are unavailable.
     */
    private LatLngBounds getRouteBounds(List<LatLng> points) {
        HWLog.i("hw", "getRouteBounds");
        Route route = naviRouteHolder.naviRouteCurrent;
        if (route == null) {
            return null;
        }

        if (map == null) {
            return null;
        }

        ArrayList<LatLng> coordinates = route.pathPoints;
        if (coordinates == null) {
            return null;
        }

        int coorNumber = coordinates.size();
        if (coorNumber <= 0) {
            return null;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < coorNumber; i++) {
            LatLng coord = coordinates.get(i);
            if (coord != null) {
                builder.include(new LatLng(coord));
            }
        }

        // add extra points
        if (points != null) {
            for (int i = 0; i < points.size(); i++) {
                LatLng coord = points.get(i);
                if (coord != null) {
                    builder.include(new LatLng(coord));
                }
            }
        }

        includeAltRoutes(builder);
        return builder.build();
    }

    private boolean isNight() {
        return navigationFlag != null && navigationFlag.isNight();
    }

    /**
     * Returns four insets that isPointOffScreen reads as left x, right x, top y and bottom y.
     * Without explicit margins, right is 20% of the view width and top is that plus the bar
     * height, or 15 px when the bar is hidden. For example width 1080 and bar 300 give {0, 0, 516,
     * 216}. With margins set, the stored left, top and right values and naviBarPaddingBottom are
     * returned in that order.
     */
    private int[] getNaviLineMargins() {
        if (!marginSet) {
            int naviBarTop = naviBarHeight;
            if (naviBar == null || naviBar.getVisibility() != View.VISIBLE) {
                naviBarTop = 15;
            }
            int marginRight = (int) (map.getMapView().getWidth() * 0.2);
            return new int[]{0, 0, naviBarTop + marginRight, marginRight};
        }
        return new int[]{marginLeft, marginTop, marginRight, naviBarPaddingBottom};
    }

    /**
     * Loads the bitmap for iconIndex at extra-high density and shows the turn icon, distance and
     * divider; needs the bar views and map to exist.
     */
    private void refreshTurnIcon() {
        if (!naviRunning) {
            return;
        }

        String iconName = getIconFileName(iconIndex);
        Bitmap iconBmp = DensityUtil2.adaptFromXhResource(
                GeoUtils2.loadBitmap(map.getMapView().getContext(), iconName, useDefaultRes));
        turnIcon.setImageBitmap(iconBmp);
        setTurnIconVisible(true);
    }

    private void clearPolylineHighlight() {
        RoutePolyline line = routePolyline;
        if (line == null) {
            return;
        }

        line.clearHighlight();
    }

    /**
     * Does nothing until setRouteColor has stored a color.
     */
    private void applySelectedColor() {
        Integer color = this.selectedColor;
        if (color != null) {
            applyRouteColor(color.intValue(), routeHighlighted);
        }
    }

    private String getWatcherMarkerName() {
        return isNight() ? "marker_watcher_normal_night.png" : "marker_watcher_normal_day.png";
    }

    /**
     * Removes each marker from the map and then empties the list.
     */
    private void clearTrafficMarkers() {
        List<ControlledMarker> markers = this.trafficMarkers;
        if (markers != null && markers.size() > 0) {
            for (int i = 0; i < trafficMarkers.size(); i++) {
                trafficMarkers.get(i).remove();
            }
            trafficMarkers.clear();
        }
    }

    /**
     * Also clears the map's road-name segments, which are built from the selected line's sections.
     */
    private void removeRoutePolyline() {
        if (routePolyline != null) {
            DidiMap map = this.map;
            if (map != null) {
                map.clearRouteNameSegments();
            }
            routePolyline.remove();
            routePolyline = null;
        }
    }

    private void removeRouteCircle() {
        Circle circle = this.routeCircle;
        if (circle != null) {
            circle.remove();
            this.routeCircle = null;
        }
    }

    public static boolean isAnimationEnabled() {
        return ANIMATION_ENABLED;
    }

    public static int getAnimationDuration() {
        return animationDuration;
    }

    public static boolean isDebugEnabled() {
        return DEBUG_ENABLED;
    }

    /**
     * Zoom change needed to fit the remaining route: the absolute difference between the current
     * camera zoom and the zoom of the fitted target. Returns 0 when no bounds or target exist, and
     * caches the target in cameraTarget.
     */
    public float computeZoomLevel(List<LatLng> points) {
        LatLngBounds bounds = computeLeftRouteBounds(points);
        if (bounds == null) {
            return 0;
        }

        return getZoomDeltaFor(bounds, null);
    }

    /**
     * Removes descriptors whose id is in ids, through the iterator so the list can shrink while it
     * is walked. Polylines already drawn stay on the map until redrawRoutes or clearAllRoutes
     * runs.
     */
    public void removeRoutesById(List<String> ids) {
        if (ids != null && ids.size() > 0) {
            if (routes != null && routes.size() > 0) {
                Iterator<NavigationPlanDescriptor> it = routes.iterator();
                while (it.hasNext()) {
                    NavigationPlanDescriptor item = it.next();
                    if (item != null && ids.contains(item.getRouteId())) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Switches naviRunning and the bar's visibility together, and the compass padding with them;
     * nothing happens when the state is unchanged. Hiding also stops attachViews and the text
     * updates from running.
     */
    public void setNaviBarVisible(boolean visible) {
        if (visible == naviRunning) {
            return;
        }
        naviRunning = visible;
        if (naviBar == null) {
            return;
        }
        if (naviRunning) {
            naviBar.setVisibility(View.VISIBLE);
        } else {
            naviBar.setVisibility(View.GONE);
        }

        if (map != null) {
            if (naviRunning) {
                map.setCompassExtraPadding(naviBarHeight);
            } else {
                map.setCompassExtraPadding(0);
            }
        }
    }

    public void setZoomOnRoute(boolean zoom) {
        this.zoomOnRoute = zoom;
    }

    /**
     * Stored for lines created later; the current line is updated right away, and a failure is
     * reported instead of thrown.
     */
    public void setEraseEnabled(boolean erase) {
        this.eraseEnabled = erase;
        if (routePolyline != null) {
            HWLog.i("hw", "set erase " + erase);
            try {
                this.routePolyline.setEraseEnabled(erase);
            } catch (Exception e) {
                CrashReporter.reportCrash(e);
            }
        }
    }

    public void setCarIconShown(boolean shown) {
        this.carIconShown = shown;
    }

    /**
     * Updates the running animator and the static default, which also affects every other overlay
     * instance.
     */
    public void setAnimationDuration2(int duration2) {
        if (markerAnimator != null) {
            markerAnimator.setAnimationDuration(duration2);
        }

        animationDuration = duration2;
    }

    /**
     * Maps a turn type to an asset name. The listed cases build the same name as the default
     * branch, except 60, 61 and 62, which share "navi_icon_end". For example 61 gives
     * "navi_icon_end.png" and 5 gives "navi_icon_5.png".
     */
    public String getIconFileName(int iconIndex) {
        String result;
        switch (iconIndex) {
            case 1:
                result = "navi_icon_1";
                break;
            case 2:
                result = "navi_icon_2";
                break;
            case 3:
                result = "navi_icon_3";
                break;
            case 4:
                result = "navi_icon_4";
                break;
            case 6:
                result = "navi_icon_6";
                break;
            case 7:
                result = "navi_icon_7";
                break;
            case 8:
                result = "navi_icon_8";
                break;
            case 10:
                result = "navi_icon_10";
                break;
            case 11:
                result = "navi_icon_11";
                break;
            case 12:
                result = "navi_icon_12";
                break;
            case 13:
                result = "navi_icon_13";
                break;
            case 14:
                result = "navi_icon_14";
                break;
            case 15:
                result = "navi_icon_15";
                break;
            case 20:
                result = "navi_icon_20";
                break;
            case 21:
                result = "navi_icon_21";
                break;
            case 22:
                result = "navi_icon_22";
                break;
            case 23:
                result = "navi_icon_23";
                break;
            case 24:
                result = "navi_icon_24";
                break;
            case 25:
                result = "navi_icon_25";
                break;
            case 30:
                result = "navi_icon_30";
                break;
            case 31:
                result = "navi_icon_31";
                break;
            case 40:
                result = "navi_icon_40";
                break;
            case 41:
                result = "navi_icon_41";
                break;
            case 51:
                result = "navi_icon_51";
                break;
            case 52:
                result = "navi_icon_52";
                break;
            case 53:
                result = "navi_icon_53";
                break;
            case 54:
                result = "navi_icon_54";
                break;
            case 55:
                result = "navi_icon_55";
                break;
            case 56:
                result = "navi_icon_56";
                break;
            case 57:
                result = "navi_icon_57";
                break;
            case 58:
                result = "navi_icon_58";
                break;
            case 59:
                result = "navi_icon_59";
                break;
            case 60:
            case 61:
            case 62:
                result = "navi_icon_end";
                break;
            case 63:
                result = "navi_icon_63";
                break;
            default:
                result = "navi_icon_" + String.valueOf(iconIndex);
                break;
        }
        return result + ".png";
    }

    /**
     * Stored so lines created later also get this color.
     */
    public void setRouteColor(@ColorInt int color) {
        selectedColor = color;
        applyNavLineColor(color);
    }

    public void setCameraLocked(boolean locked) {
        cameraLocked = locked;
    }

    public void setCompassShown(boolean visible) {
        this.compassEnabled = visible;
    }

    /**
     * Synchronized because the flag is read inside the synchronized redraw methods.
     */
    public synchronized void setDrawRouteEnabled(boolean drawEnabled) {
        drawRouteEnabled = drawEnabled;
    }

    /**
     * GONE removes the views from layout, so the next-road text can take the bar's width.
     * Visibility is set only when it differs, and the next-road text itself is left alone.
     */
    public void setTurnIconVisible(boolean visible) {
        int setVisibility;
        if (visible) {
            setVisibility = View.VISIBLE;
        } else {
            setVisibility = View.GONE;
        }

        if (distanceText != null) {
            if (distanceText.getVisibility() != setVisibility) {
                distanceText.setVisibility(setVisibility);
            }
        }

        if (turnIcon != null) {
            if (turnIcon.getVisibility() != setVisibility) {
                turnIcon.setVisibility(setVisibility);
            }
        }

        if (divider != null) {
            if (divider.getVisibility() != setVisibility) {
                divider.setVisibility(setVisibility);
            }
        }
    }

    /**
     * Alpha is set along with visibility, 1 or 0, for the selected line and each alternative.
     */
    public void setAllRoutesVisible(boolean visible) {
        if (routePolyline != null) {
            setPolylineVisible(routePolyline, visible);
        }

        if (altPolylines != null) {
            for (RoutePolyline polyline : altPolylines) {
                setPolylineVisible(polyline, visible);
            }
        }
    }

    /**
     * Writes the flag into the line's options and re-applies them; the flag is also used by later
     * color changes.
     */
    public void setRouteHighlight(boolean isHighlight) {
        routeHighlighted = isHighlight;
        if (routePolyline != null) {
            PolylineOptions2 options = routePolyline.getOptions();

            if (options != null) {
                options.highlight(routeHighlighted);
                routePolyline.setOptions(options);
            }
        }
    }

    /**
     * When the id matches the current route, the trim is dropped and the line is redrawn in full
     * without the start-of-route callback. routeId must not be null because equals is called on
     * it.
     */
    public boolean removeRouteIfMatch(String routeId) {
        if (naviRouteHolder != null) {
            Route route = naviRouteHolder.naviRouteCurrent;
            if (route != null && routeId.equals(route.getRouteId())) {
                highlightIndex = -1;
                updateRouteLine(false);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the markers and empties their list, but the map entry stays under the same key.
     */
    public synchronized void removeMarkersForRoute(String routeId) {
        List<RouteMarker> markers = routeMarkerMap.get(routeId);
        if (markers != null && markers.size() > 0) {
            for (RouteMarker item : markers) {
                item.remove();
                item.setMarker(null);
            }
            markers.clear();
        }
    }

    public void redrawRoutes(String selectedRouteId) {
        if (routes != null && routes.size() != 0) {
            clearAllRoutes();
            drawRoutes(selectedRouteId);
        }
    }

    /**
     * Draws every unselected route first and the selected one last. The selected line becomes
     * routePolyline, is made current in the holder and bound to the animator, and then
     * updateRouteLine(true) refreshes it. Each descriptor must have a non-null id.
     */
    public void drawRoutes(String selectedRouteId) {
        if (routes != null && routes.size() > 0) {
            NavigationPlanDescriptor selected = null;
            for (NavigationPlanDescriptor item : this.routes) {
                if (item.getRouteId().equals(selectedRouteId)) {
                    selected = item;
                    continue;
                }
                addRoutePolyline(item, false);
            }
            if (selected != null) {
                addRoutePolyline(selected, true);
                if (naviRouteHolder != null) {
                    naviRouteHolder.setSelectedRoute(selected, false);
                    this.naviRouteHolder.onRouteSelected();
                    if (markerAnimator != null) {
                        markerAnimator.setRoute(selected.route);
                    }
                }
                updateRouteLine(true);
            }
        }
    }

    public ControlledMarker getCarMarker() {
        return carMarker;
    }

    public LatLng getCarPosition() {
        if (carMarker == null) {
            return null;
        }
        return carMarker.getPosition();
    }

    public int getNaviBarHight() {
        return naviBarHeight;
    }

    public int getNavigationLineWidth() {
        return navigationLineWidth;
    }

    /**
     * Re-enables the compass and restarts the update counters, so the next update jumps the camera
     * again before animating.
     */
    public void resetNaviState() {
        compassEnabled = true;
        animStep = 0;
        locationReceived = false;
        if (progressTracker != null) {
            progressTracker.resetSearchStart();
        }
    }

    /**
     * Starts the three-step countdown that onUpdateMapView uses to suspend the camera lock.
     */
    public void onResume() {
        pendingCount = 3;
    }

    public synchronized void clearRouteLine() {
        if (map != null) {
            map.clearRouteNameSegments();
        }
        if (routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }
    }

    /**
     * Takes route markers off the map and clears their marker references but keeps the list
     * entries; callers empty the list themselves. Exceptions are reported rather than thrown.
     */
    public void removeMarkers() {
        try {
            if (routeMarkers != null && routeMarkers.size() > 0) {
                for (int i = 0; i < routeMarkers.size(); i++) {
                    if (routeMarkers.get(i) != null && routeMarkers.get(i).getMarker() != null) {
                        routeMarkers.get(i).remove();
                        routeMarkers.get(i).setMarker(null);
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }

    /**
     * Shows route markers only when the map scale level is at least 15; below that it returns
     * without hiding anything.
     */
    public void updateMarkersVisibility() {
        if (naviRouteHolder.naviRouteCurrent == null) {
            return;
        }
        if (map != null && map.getCurScaleLevel() < 15) {
            return;
        }
        if (routeMarkers != null && routeMarkers.size() > 0) {
            RouteConfig.showMarkers(map, routeMarkers, 0);
        }
    }

    public boolean isCarIconShown() {
        return carIconShown;
    }

    public boolean isRouteLineEmpty() {
        return routePolyline == null;
    }

    /**
     * Restores the default car icon after a custom one; the loaded asset always comes from the
     * non-default resource set.
     */
    public void updateCarMarkerIcon() {
        if (!carIconUpdate) {
            return;
        }
        BitmapDescriptor2 descriptor = BitmapDescriptorFactory2.fromBitmap(DensityUtil2.adaptFromXhResource(
                GeoUtils2.loadBitmap(map.getMapView().getContext(), "navi_marker_location_new.png", false)));

        if (carMarker != null) {
            MarkerOptions2 options = carMarker.getOptions().icon(descriptor);
            this.carMarker.setOptions(options);
        }
        carIconUpdate = false;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isTurnIconVisible() {
        if (turnIcon == null) {
            return false;
        }
        return turnIcon.getVisibility() == View.VISIBLE;
    }

    /**
     * True when any corner of the car marker's bounds lies outside the margins used by
     * isPointOffScreen.
     */
    public boolean isCarOffScreen() {
        if (map == null) {
            return false;
        }
        List<LatLng> car = map.getMarkerCornerPoints(carMarker);
        if (car != null && car.size() > 0) {
            for (int i = 0; i < car.size(); i++) {
                if (isPointOffScreen(car.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears the holder's selection, removes the selected line, then removes each alternative line
     * and its route markers; nulls left in the list are dropped by clear. Without a holder the
     * selected line is taken out of the list but left on the map.
     */
    public void clearAllRoutes() {
        if (map != null) {
            map.clearRouteNameSegments();
        }
        if (naviRouteHolder != null) {
            naviRouteHolder.setSelectedRoute((NavigationPlanDescriptor) null, false);
            if (routePolyline != null) {
                routePolyline.remove();
                routePolyline = null;
            }
        }
        if (altPolylines != null) {
            altPolylines.remove(routePolyline);
            if (altPolylines.size() > 0) {
                Iterator<RoutePolyline> it = altPolylines.iterator();
                while (it.hasNext()) {
                    RoutePolyline polyline = it.next();
                    if (polyline != null) {
                        removeMarkersForRoute(String.valueOf(polyline.getRouteId()));
                        polyline.remove();
                        it.remove();
                    }
                }
            }
            altPolylines.clear();
        }
        if (routeMarkerMap != null) {
            routeMarkerMap.clear();
        }
    }

    /**
     * Returns up to two screen points, the car and the line's current point. Latitudes and
     * longitudes are converted to integer millionths, so 39.9 becomes 39900000. The list is empty
     * when the map, car or line is missing.
     */
    public List<DoublePoint> getCarAndRouteScreenPoints() {
        List<DoublePoint> points = new ArrayList<>(2);
        DidiMap map = this.map;
        ControlledMarker marker = carMarker;
        RoutePolyline line = this.routePolyline;
        if (map != null && marker != null && line != null) {
            LatLng position = marker.getPosition();
            if (position != null) {
                points.add(map.toScreentLocation(new GeoPoint((int) (position.latitude * 1E06),
                        (int) (position.longitude * 1E06))));
            }
            GeoPoint point = line.getCurrentPoint();
            if (point != null) {
                points.add(map.toScreentLocation(point));
            }
        }
        return points;
    }

    public boolean hasRouteMarkers() {
        return routeMarkers != null && !routeMarkers.isEmpty();
    }

    /**
     * Detaches both listeners first, so no more callbacks reach a half-removed overlay, then
     * removes every marker, the circle, the lines and the bar and crossing views. Without a map
     * only the listeners are detached. The holder stays set, so route data remains readable
     * afterwards.
     */
    public synchronized void removeFromMap() {
        if (naviRouteHolder != null) {
            naviRouteHolder.setRouteEventListener((NavigationListener) null);
            naviRouteHolder.setUiListener((OverlayCallback) null);
        }
        if (map == null) {
            return;
        }
        if (eventMarkers != null) {
            int size = eventMarkers.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    eventMarkers.get(i).remove();
                }
                eventMarkers.clear();
            }
        }
        clearTrafficMarkers();
        removeMarkers();
        routeMarkers.clear();
        removeRouteCircle();
        if (directionMarker != null) {
            directionMarker.remove();
            directionMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        moveAnimator = null;
        if (markerAnimator != null) {
            markerAnimator.stop();
            markerAnimator = null;
        }
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
        if (compassMarker != null) {
            compassMarker.remove();
            compassMarker = null;
        }
        if (map != null) {
            map.clearRouteNameSegments();
        }
        if (routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }
        if (naviBar != null && map != null && map.getMapView() != null
                && map.getMapView().indexOfChild(naviBar) >= 0) {
            map.getMapView().removeView(naviBar);
            map.setCompassExtraPadding(0);
        }
        if (crossingImage != null && map != null && map.getMapView() != null
                && map.getMapView().indexOfChild(crossingImage) >= 0) {
            map.getMapView().removeView(crossingImage);
        }
    }

    public void set3D(boolean is3D) {
        this.is3D = is3D;
    }

    public void setCarMarkerBitmap(BitmapDescriptor2 descriptor) {
        this.carMarkerBitmap = descriptor;
    }

    public void setMarkerOvelayVisible(boolean visible) {
        this.markerOverlayHide = visible;
    }

    /**
     * Also sets marginSet, so camera fitting and the off-screen test switch to these four values
     * from then on.
     */
    public void setNavigationLineMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        marginSet = true;
    }

    /**
     * The current line is resized only when the width changes; 0 leaves lines at their default
     * width.
     */
    public void setNavigationLineWidth(int width) {
        if (navigationLineWidth != width) {
            if (routePolyline != null) {
                routePolyline.setWidth(width);
            }
        }
        navigationLineWidth = width;
    }

    public void setUseDefaultRes(boolean use) {
        if (useDefaultRes == use) {
            return;
        }

        useDefaultRes = use;
    }

    /**
     * Cancels car animations and clears the cached marker data. Route lines and markers stay on
     * the map.
     */
    public void stopNavi() {
        if (carAnimator != null) {
            carAnimator.cancelAnimator();
        }
        locationReceived = false;
        if (markerAnimator != null) {
            markerAnimator.clear();
        }
        if (DEBUG_ENABLED) {
            if (progressTracker != null) {
                progressTracker.progressHandler.removeCallbacksAndMessages(null);
                progressTracker.searchStartIndex = 0;
                progressTracker.maxIndex = 0;
            }
        }
        RouteConfig.clearMarkerCache();
    }

    /**
     * Fits the camera to the whole current route, the car, the circle and the alternatives, unless
     * setZoomOnRoute(false) was called. Bounds are built on the calling thread, and the camera
     * move is posted to the main thread when needed.
     */
    public void zoomToNaviRoute() {
        HWLog.i("hw", "Poverlay zoomToNaviRoute");
        if (!zoomOnRoute) {
            return;
        }

        Route route = naviRouteHolder.naviRouteCurrent;
        if (route == null) {
            return;
        }

        if (map == null) {
            return;
        }

        ArrayList<LatLng> coordinates = route.pathPoints;
        if (coordinates == null) {
            return;
        }

        int coorNumber = coordinates.size();
        if (coorNumber <= 0) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < coorNumber; i++) {
            LatLng coord = coordinates.get(i);
            if (coord != null) {
                builder.include(new LatLng(coord));
            }
        }

        LatLng position = getCarPosition();
        if (position != null && (position.latitude != 0 || position.longitude != 0)) {
            builder.include(position);
        }

        // 按照包裹圆调整视角
        if (null != routeCircle && null != routeCircle.getBounds()) {
            builder.include(routeCircle.getBounds().southwest);
            builder.include(routeCircle.getBounds().northeast);
        }

        includeAltRoutes(builder);

        final LatLngBounds bounds = builder.build();
        if (SystemUtil.isUIThread()) {
            animateCameraBounds(bounds);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    animateCameraBounds(bounds);
                }
            });
        }
    }

    /**
     * Sets every default and creates the two listener objects. They capture this overlay and are
     * registered with the holder later by setRouteData or addToMap.
     */
    public NavigationOverlay(NavState2 navigationFlag) {
        compassIconName = "navi_location_compass.png";
        startPointIconName = "line_strat_point.png";
        endPointIconName = "line_end_point.png";
        highlightLayer = -1;
        routeProgress = 0.0F;
        navigationLineWidth = 0;
        selectedColor = null;
        drawRouteEnabled = true;
        routeHighlighted = false;
        animStep = 0;
        locationReceived = false;
        carIconUpdate = false;
        cameraTarget = null;
        routeFollowing = NaviApolloConfig.isRouteFollowing();
        circleEnabled = NaviApolloConfig.isCircleDottedLine();
        autoZoomEnabled = NaviApolloConfig.isAutoZoomEnabled();
        highlightIndex = -1;
        routeMarkers = new ArrayList<>();
        colorTextureRepeat = 1;
        // Guidance events: text and icon updates for the bar, enlargements, camera markers,
        // traffic line colors, speech and arrival.
        naviEventListener = new NavigationListenerAdapter() {
            @Override
            public void onUpdateNextRoadName(String laneId, String name) {
                if (name != null && naviRunning) {
                    if (nextRoadText != null) {
                        nextRoadText.setText(name);
                    }
                }
            }

            @Override
            public void onUpdateTurnIcon(String pageId, int resultType, long[] result) {
                int polylineType = PolylineUtils.getPolylineType(resultType);
                if (routePolyline != null) {
                    routePolyline.setPolylineType(polylineType);
                }
                if (iconIndex != resultType || !isTurnIconVisible()) {
                    iconIndex = resultType;
                    refreshTurnIcon();
                }
            }

            @Override
            public void onShowCrossingEnlargement(String picId, Drawable drawable) {
                if (drawable != null) {
                    if (crossingImage != null) {
                        crossingImage.setBackgroundDrawable(drawable);
                        crossingImage.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onUpdateTrafficLine(ArrayList<Integer> lineType, ArrayList<Integer> lineColor) {
                updateRouteTraffic(lineColor, lineType);
            }

            @Override
            public void onUpdateSegmentDistance(String segmentId, int dis) {
                // The distance gets a unit suffix appended; updates are ignored while the bar is
                // off.
                if (naviRunning && distanceText != null) {
                    distanceText.setText(dis + "米");
                }
            }

            @Override
            public void onArriveDestination(NavArrivedEventBackInfo info) {
                VoiceBroadcastInfo broadcastInfo = new SpeechMessageImpl();
                broadcastInfo.text = "到达目的地附近,导航结束";
                naviRouteHolder.speakEvent(broadcastInfo);
                if (NavigationConstants.mapMode != 2) {
                    removeFromMap();
                    zoomToNaviRoute();
                }
                routeFitted = true;
            }

            @Override
            public void onHideCamera() {
                // Removes every camera marker; onPassCamera does the same.
                if (eventMarkers == null) {
                    return;
                }
                int size = eventMarkers.size();
                if (size == 0) {
                    return;
                }
                for (int i = 0; i < size; i++) {
                    eventMarkers.get(i).remove();
                }
                eventMarkers.clear();
            }

            @Override
            public void onHideCrossingEnlargement() {
                if (crossingImage != null) {
                    crossingImage.setBackgroundDrawable(null);
                    crossingImage.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onShowCamera(String picDesc, ArrayList<NavigationCameraDescriptor> eventList) {
                if (eventList != null && eventList.size() != 0) {
                    onHideCamera();
                    eventMarkers = createTrafficMarkers(eventList);
                }
            }

            // The passed camera is not checked; every camera marker is removed.
            @Override
            public void onPassCamera(NavigationCameraDescriptor camera) {
                if (eventMarkers == null) {
                    return;
                }
                int size = eventMarkers.size();
                if (size == 0) {
                    return;
                }
                for (int i = 0; i < size; i++) {
                    eventMarkers.get(i).remove();
                }
                eventMarkers.clear();
            }

            @Override
            public void onHideEnlargement() {
                if (crossingImage != null) {
                    crossingImage.setBackgroundDrawable(null);
                    crossingImage.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onShowLane() {
                routeFitted = true;
            }

            @Override
            public void onHideLane() {
                routeFitted = false;
            }

            @Override
            public void postTtsStrToAiServer(String str) {
                naviRouteHolder.speakText(str);
            }

            @Override
            public void onShowEnlargement(String picId, Drawable drawable, int type) {
                if (drawable != null) {
                    if (crossingImage != null) {
                        crossingImage.setBackgroundDrawable(drawable);
                        crossingImage.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onShowLanePicture(String picId, NavigationLaneDescriptor decor) {
                if (!NavigationConstants.autoZoomEnabled) {
                    return;
                }
                if (NavigationConstants.mapMode == 2) {
                    return;
                }
                if (decor.icon != null) {
                    if (compassMarker == null) {
                        if (map == null) {
                            return;
                        }
                        Bitmap icon = decor.icon;
                        compassMarker = map.addMarker(new MarkerOptions2().anchor(0.5F, 1.0F)
                                .icon(BitmapDescriptorFactory2.fromBitmap(icon)).position(decor.position));
                        if (compassMarker != null) {
                            compassMarker.setInfoWindowEnable(false);
                        } else {
                            HWLog.i("hw",
                                    "onShowLanePicture markerElectirtic addMarker error, map.isDestroyed:"
                                    + map.isDestroyed());
                        }
                    } else {
                        compassMarker.setIcon(BitmapDescriptorFactory2.fromBitmap(decor.icon));
                        compassMarker.setPosition(decor.position);
                        compassMarker.setVisible(true);
                    }
                }
            }

            @Override
            public void onHideLanePicture(NavigationLaneDescriptor decor) {
                if (compassMarker != null) {
                    compassMarker.setVisible(false);
                }
            }

            @Override
            public int onVoiceBroadcast(VoiceBroadcastInfo info) {
                // Speech goes to the holder, and the callback always reports 1.
                naviRouteHolder.speakEvent(info);
                return 1;
            }

            @Override
            public void onUpdateMapView(String jrpcMethod, NavigationAttachResult attachResult,
                                        RouteIntersection pointResult) {}
        };
        map = null;
        naviRouteHolder = null;
        carMarkerBitmap = null;
        carMarker = null;
        markerAnimator = null;
        moveAnimator = null;
        progressTracker = new RouteProgressTracker();
        startMarker = null;
        endMarker = null;
        directionMarker = null;
        compassMarker = null;
        routePolyline = null;
        carIconShown = false;
        compassEnabled = true;
        routePoints = null;
        lastPointLatLng = null;
        lastFocusIndex = -1;
        iconIndex = 0;
        naviBarHeight = 0;
        naviBarPaddingBottom = 0;
        navBarIconSize = 0;
        iconSizeDp = 50;
        is3D = true;
        marginLeft = 15;
        marginTop = 15;
        marginRight = 15;
        marginBottom = 15;
        useDefaultRes = true;
        naviRunning = true;
        routeFocusIndex = -1;
        routeUpdated = false;
        markerOverlayHide = true;
        marginSet = false;
        eventMarkers = new ArrayList<>();
        trafficMarkers = new ArrayList<>();
        routeFitted = false;
        cameraLocked = false;
        zoomOnRoute = true;
        pendingCount = 0;
        // Position callbacks from the holder: attach updates and map-view updates; the remaining
        // callbacks are empty.
        routeListener = new OverlayCallback() {
            // Lock state saved when the post-resume countdown suspends locking, and restored one
            // update later.
            public boolean savedCameraLocked = false;

            @Override
            public void onAttachedLocationUpdate(NavigationAttachResult attachResult) {
                // Skipped when the RouteAnimator path owns the car, that is mapMode 2 with the
                // camera locked, a location already received and a visible car. Otherwise the car
                // and passed point jump to the attached location.
                if (attachResult != null && attachResult.attached
                        && (NavigationConstants.mapMode != 2 || !cameraLocked || !locationReceived
                        || !carMarker.isVisible())) {
                    if (routePolyline != null) {
                        int passCount = countTrafficEvents(attachResult.prePointIndex);
                        routePolyline.setPassedPoint(attachResult.prePointIndex, attachResult.attachedLocation,
                                passCount, attachResult.nextIndex);
                    }
                    if (carMarker != null) {
                        carMarker.setPosition(attachResult.attachedLocation);
                    }
                }
            }

            @Override
            public void onUpdateMapView(NavigationAttachResult attachResult, RouteIntersection pointResult,
                                        boolean animate) {
                HWLog.i("NavigationEasyOverlay", "onUpdateMapView," + attachResult);
                // animStep saturates at 2 and lastIndex only follows attach results until the
                // first update completes.
                if (animStep < 2) {
                    animStep++;
                }
                if (attachResult != null && !locationReceived) {
                    lastIndex = attachResult.prePointIndex;
                }
                // After onResume sets 3, the first update counts down to 2, saving the lock and
                // unlocking; the second counts down to 1 and restores it; later updates leave the
                // lock alone. So only the first update after resume runs unlocked.
                if (pendingCount > 0) {
                    pendingCount--;
                }
                // 恢复后前两次更新暂不锁定视角
                int count = pendingCount;
                if (count != 1) {
                    if (count == 2) {
                        savedCameraLocked = cameraLocked;
                        cameraLocked = false;
                    }
                } else {
                    cameraLocked = savedCameraLocked;
                }
                // The turn arrow is redrawn only when the intersection index changes, and never in
                // mapMode 2. routeUpdated is cleared because the arrow was just redrawn.
                if (pointResult != null) {
                    int focusIndex = routeFocusIndex;
                    int pointIndex = pointResult.pointIndex;
                    if (focusIndex != pointIndex && pointIndex >= 0 && routePolyline != null
                            && NavigationConstants.mapMode != 2) {
                        routeFocusIndex = pointResult.pointIndex;
                        routePolyline.clearTurnArrow();
                        routePolyline.showTurnArrow(routeFocusIndex, pointResult.hvCode);
                        routeUpdated = false;
                    }
                }
                // After a traffic redraw replaced the line's points, the arrow is drawn again at
                // the unchanged focus index.
                if (routeUpdated) {
                    routeUpdated = false;
                    if (pointResult != null && routePolyline != null && routeFocusIndex > 0
                            && NavigationConstants.mapMode != 2) {
                        routePolyline.clearTurnArrow();
                        routePolyline.showTurnArrow(routeFocusIndex, pointResult.hvCode);
                    }
                }
                if (map == null) {
                    return;
                }
                // The car marker is created lazily from the first attach result, and the animator
                // is bound to the current route.
                if (carMarker == null && attachResult != null) {
                    updateCarMarker(attachResult.attachedLocation, 0.0F);
                    Route route = naviRouteHolder.naviRouteCurrent;
                    if (route != null && markerAnimator != null) {
                        markerAnimator.setRoute(route);
                    }
                }
                if (carMarker == null) {
                    return;
                }
                boolean animateMode = carMarker.isAnimateMode();
                if (carIconShown && compassEnabled && !animateMode) {
                    carMarker.setAnimateMode(false, false);
                }
                // mapMode 1 with the car icon and compass on: a compass marker is added under the
                // car, and the camera follows the heading. Bearing is 360 minus the direction, so
                // direction 90 gives bearing 270. A negative focus index is clamped to 0.
                if (carIconShown && compassEnabled && attachResult != null && NavigationConstants.mapMode == 1) {
                    if (directionMarker == null) {
                        Bitmap bitmap = DensityUtil2.adaptFromXhResource(GeoUtils2.loadBitmap(
                                map.getMapView().getContext(), "navi_location_compass.png", false));
                        directionMarker = map.addMarker(new MarkerOptions2().anchor(0.5F, 0.5F)
                                .icon(BitmapDescriptorFactory2.fromBitmap(bitmap))
                                .position(attachResult.attachedLocation).flat(true));
                        if (directionMarker != null) {
                            directionMarker.setRotateAngle(1e-05F);
                            directionMarker.setAnimateMode(false, true);
                            directionMarker.setInfoWindowEnable(false);
                        } else {
                            HWLog.i("hw",
                                    "onUpdateMapView markerDirection addMarker error, map.isDestroyed:"
                                    + map.isDestroyed());
                        }
                    }
                    carMarker.setRotateAngle(attachResult.direction);
                    float bearing = 360.0F - attachResult.direction;
                    int focusIndex = routeFocusIndex;
                    if (focusIndex < 0) {
                        focusIndex = 0;
                    }
                    // 3D uses the configured skew as tilt; the first update jumps the camera with
                    // moveCamera before the animated follow.
                    if (is3D) {
                        float zoom = computeZoomForCar(attachResult.attachedLocation, focusIndex,
                                MapConfig.naviSkew, bearing, true);
                        if (!locationReceived && attachResult.attachedLocation != null) {
                            LatLng location = attachResult.attachedLocation;
                            LatLng target = new LatLng(location.latitude, location.longitude);
                            CameraPosition3 position = CameraPosition3.builder().target(target).bearing(bearing)
                                    .tilt(MapConfig.naviSkew).zoom(zoom).build();
                            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                        }
                        map.animateToNaviPosition2(attachResult.attachedLocation, bearing, MapConfig.naviSkew,
                                zoom, true);
                    } else {
                        float zoom = computeZoomForCar(attachResult.attachedLocation, focusIndex, 0.0F,
                                bearing, false);
                        if (!locationReceived && attachResult.attachedLocation != null) {
                            LatLng location = attachResult.attachedLocation;
                            LatLng target = new LatLng(location.latitude, location.longitude);
                            CameraPosition3 position = CameraPosition3.builder().target(target).bearing(bearing)
                                    .tilt(0.0F).zoom(zoom).build();
                            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                        }
                        map.animateToNaviPosition2(attachResult.attachedLocation, bearing, 0.0F, zoom, false);
                    }
                } else if (attachResult != null) {
                    carMarker.setAnimateMode(false, true);
                    if (attachResult.attached) {
                        progressTracker.update(attachResult.prePointIndex);
                    }
                    // Smooth animation needs mapMode 2, a locked camera, an attached result, a
                    // received location and a visible car; otherwise the car is placed directly
                    // below.
                    if (markerAnimator != null && NavigationConstants.mapMode == 2 && cameraLocked
                            && attachResult.attached && locationReceived && carMarker.isVisible()) {
                        HWLog.i("NavigationEasyOverlay", "onUpdateMapView animate");
                        if (isAnimationEnabled()) {
                            // The RouteAnimator is created once; on each frame it moves the passed
                            // point and updates the distance from the frame position to route
                            // point index on the route markers.
                            if (carAnimator == null) {
                                carAnimator = new RouteAnimator(carMarker, lastIndex, new RouteAnimator.Callback() {
                                    @Override
                                    public void onAnimationUpdate(LatLng position, int index) {
                                        if (routePolyline != null) {
                                            routePolyline.setPassedPoint(index, position, 0, index);
                                            if (routePoints != null && routePoints.size() > index) {
                                                int distance = naviRouteHolder.distanceBetween(position,
                                                        routePoints.get(index));
                                                double passed = distance;
                                                RouteConfig.updatePassedDistance(routeMarkers, index, passed);
                                                RouteConfig.updateMarkerPositions(position, index, passed,
                                                        routeMarkerMap.get(String.valueOf(routePolyline.getRouteId())));
                                            }
                                        }
                                    }
                                });
                            }
                            carAnimator.animate(attachResult, naviRouteHolder.getAnimationPoints(),
                                    getAnimationDuration());
                            updateAltRoutePositions(attachResult.attachedLocation);
                        } else {
                            markerAnimator.animateTo(attachResult.nextIndex, attachResult.attachedLocation,
                                    attachResult.direction, animate);
                        }
                    } else {
                        HWLog.i("NavigationEasyOverlay", "onUpdateMapView no animate = " + attachResult.attachedLocation);
                        carMarker.setPosition(attachResult.attachedLocation);
                        // Direct placement: rotation happens here only with auto zoom; otherwise
                        // it is done after the unlocked-camera step below.
                        updateRouteMarkerPositions(attachResult);
                        if (autoZoomEnabled) {
                            carMarker.setRotateAngle(attachResult.direction);
                        }
                    }
                    // With the camera unlocked, the LocatorAnimator also moves toward the attached
                    // location.
                    if (!cameraLocked && attachResult != null && attachResult.attached) {
                        markerAnimator.animateTo(attachResult.nextIndex, attachResult.attachedLocation,
                                attachResult.direction);
                    }
                    if (!autoZoomEnabled) {
                        carMarker.setRotateAngle(attachResult.direction);
                    }
                    // The compass marker only belongs to the mapMode 1 branch, so it is removed
                    // here.
                    if (directionMarker != null) {
                        directionMarker.remove();
                        directionMarker = null;
                    }
                    // mapMode 3 follows the car north-up and flat at zoom 19.
                    if (NavigationConstants.mapMode == 3) {
                        if (!locationReceived && attachResult.attachedLocation != null) {
                            LatLng location = attachResult.attachedLocation;
                            LatLng target = new LatLng(location.latitude, location.longitude);
                            CameraPosition3 position = CameraPosition3.builder().target(target).bearing(0.0F)
                                    .tilt(0.0F).zoom(19.0F).build();
                            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                        }
                        map.animateToNaviPosition2(attachResult.attachedLocation, 0.0F, 0.0F, 19.0F, false);
                    }
                }
                // Same condition as onAttachedLocationUpdate: when the animator path is not
                // active, the car, passed point, selected-route markers and alternative lines all
                // jump to the attached location.
                if (attachResult != null && attachResult.attached
                        && (NavigationConstants.mapMode != 2 || !cameraLocked || !locationReceived
                        || !carMarker.isVisible())) {
                    HWLog.i("NavigationEasyOverlay", "onUpdateMapView no animate = " + attachResult.attachedLocation);
                    if (carMarker != null) {
                        carMarker.setPosition(attachResult.attachedLocation);
                    }
                    if (routePolyline != null) {
                        int passCount = countTrafficEvents(attachResult.prePointIndex);
                        routePolyline.setPassedPoint(attachResult.prePointIndex, attachResult.attachedLocation,
                                passCount, attachResult.nextIndex);
                        RouteConfig.updateMarkerPositions(attachResult.attachedLocation, attachResult.prePointIndex,
                                attachResult.shapeOffset,
                                routeMarkerMap.get(String.valueOf(routePolyline.getRouteId())));
                    }
                    updateAltRoutePositions(attachResult.attachedLocation);
                }
                // lastPosition keeps the raw location rather than the attached one, and is used by
                // the tracker's car-moved callback.
                locationReceived = true;
                if (attachResult != null) {
                    lastPosition = attachResult.location;
                } else {
                    lastPosition = null;
                }
            }

            @Override
            public void onTrafficEvent(int type, TrafficEventInfo info) {}

            @Override
            public void onTrafficEventRoutePoint(TrafficEventRoutePoint point) {}

            @Override
            public void onSpeedInfo(NavSpeedInfo info) {}

            @Override
            public void onMissionInfo(NaviMissionListener.MissionInfo info) {}

            @Override
            public void onNaviStatus(NaviStatus status) {}

            @Override
            public void onNaviEvent(NaviEventInfo event, int type) {}

            @Override
            public boolean onSendJrpcRequest(String jrpcMethod, byte[] param, int length, boolean zip) {
                return false;
            }

            @Override
            public void onSwitchState(boolean on) {}

            @Override
            public void onShowLaneInfo(int laneInfoNum) {}

            @Override
            public void onHideLaneInfo(int laneInfoNum) {}

            @Override
            public void onHideCrossImage(int isShowCrossImg) {}

            @Override
            public void onMJOLinkInfo(ArrayList<DidiMapExt.MJOLinkInfo> list) {}

            @Override
            public void onNaviStarted() {}

            @Override
            public void onDayMode() {}

            @Override
            public void onNightMode() {}

            @Override
            public void onNaviStopped() {}

            @Override
            public int[] getModelData() {
                return null;
            }

            @Override
            public byte[] transformData(byte[] data) {
                return null;
            }
        };
        eraseEnabled = true;
        naviBar = null;
        naviBarContent = null;
        infoLayout = null;
        turnIcon = null;
        divider = null;
        crossingImage = null;
        crossingHeightDp = 215;
        crossingHeightPx = 0;
        distanceText = null;
        nextRoadText = null;
        currentRoadText = null;
        turnIconId = 1000;
        nextRoadTextId = 1001;
        // Collections start empty rather than null; several methods rely on routes, altPolylines
        // and routeMarkerMap being non-null.
        mainHandler = new Handler(Looper.getMainLooper());
        routes = new ArrayList<>();
        altPolylines = new ArrayList<>();
        routeMarkerMap = new HashMap<>();
        mapListener = null;
        this.navigationFlag = navigationFlag;
    }

    /**
     * For each route other than the selected one, snaps the position onto that route's path. The
     * matching alternative line is then marked passed up to the snap point, and that route's
     * markers are moved. Nothing happens while no selected line exists, because the id comparison
     * needs it.
     */
    private void updateAltRoutePositions(LatLng currentPos) {
        if (currentPos == null) {
            return;
        }
        if (this.routes != null && this.routes.size() > 0) {
            for (int i = 0; i < this.routes.size(); i++) {
                NavigationPlanDescriptor item = this.routes.get(i);
                //跳过选中路线
                if (item != null && routePolyline != null
                        && !item.getRouteId().equals(String.valueOf(routePolyline.getRouteId()))) {
                    MapLocation result = RouteConfig.attachToRoute(item.route.pathPoints, currentPos);
                    if (altPolylines != null && altPolylines.size() > 0 && result != null
                            && result.attachedLocation != null && result.prePointIndex != NO_INDEX) {
                        for (int itt = 0; itt < altPolylines.size(); itt++) {
                            RoutePolyline polyline = altPolylines.get(itt);
                            // Alternative lines hold long ids, so they are compared through their
                            // decimal string form.
                            if (polyline != null && String.valueOf(polyline.getRouteId()).equals(item.getRouteId())) {
                                LatLng point = new LatLng(result.attachedLocation);
                                int index = result.prePointIndex;
                                polyline.setPassedPoint(index, point, (int) result.shapeOffset, index);
                            }
                        }
                    }
                    if (routeMarkerMap != null && routeMarkerMap.size() > 0) {
                        RouteConfig.updateMarkersByLocation(item.route.pathPoints, currentPos,
                                routeMarkerMap.get(item.getRouteId()));
                    }
                }
            }
        }
    }

    /**
     * Creates the car marker at z-index 99 with the custom bitmap if set, or the default asset,
     * and replaces the LocatorAnimator so it drives the new marker. When the marker already exists
     * it is only moved. The rotation is applied in both cases.
     */
    private void updateCarMarker(LatLng pos, float dir) {
        if (map != null && pos != null) {
            if (carMarker == null) {
                BitmapDescriptor2 iconDescriptor = carMarkerBitmap == null
                        ? BitmapDescriptorFactory2.fromBitmap(DensityUtil2.adaptFromXhResource(
                        GeoUtils2.loadBitmap(map.getMapView().getContext(), "navi_marker_location_new.png", false)))
                        : carMarkerBitmap;
                MarkerOptions2 options = new MarkerOptions2().anchor(0.5f, 0.5f).icon(iconDescriptor)
                        .position(pos).flat(true).zIndex(MAX_ICON_INDEX).clickable(false).avoidAnnotation(true);
                this.carMarker = map.addMarker(options);
                if (this.carMarker != null) {
                    HWLog.i("navsdk", "addVehicleMarker:" + carMarker.toString());
                    this.carMarker.setAnimateMode(false, false);
                    this.carMarker.setInfoWindowEnable(false);
                } else {
                    HWLog.i("hw", "addVehicleMarker markerVehicle addMarker error, map.isDestroyed:" + map.isDestroyed());
                }
                if (markerAnimator != null) {
                    markerAnimator.stop();
                    markerAnimator = null;
                }
                markerAnimator = new LocatorAnimator(carMarker, progressTracker);
            } else {
                this.carMarker.setPosition(pos);
            }
            if (carMarker != null) {
                carMarker.setRotateAngle(dir);
            }
        }
    }

    /**
     * Returns null for a null or empty list; events whose marker cannot be made are skipped, so
     * the result may be shorter than the input.
     */
    private ArrayList<ControlledMarker> createTrafficMarkers(ArrayList<NavigationCameraDescriptor> events) {
        if (events == null) {
            return null;
        }
        int size = events.size();
        if (size <= 0) {
            return null;
        }
        ArrayList<ControlledMarker> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            NavigationCameraDescriptor item = events.get(i);
            if (item != null) {
                ControlledMarker marker = createTrafficMarker(item);
                if (marker != null) {
                    result.add(marker);
                }
            }
        }
        return result;
    }

    /**
     * Picks an asset per camera type. Types 1, 2, 8 and unknown types use the day or night watcher
     * icon anchored at its center. The others anchor at the bottom-right corner (1.0, 1.0). For
     * example type 3 with speed 60 loads "marker_speed_60.png". Returns null when loading fails or
     * there is no map.
     */
    private ControlledMarker createTrafficMarker(NavigationCameraDescriptor event) {
        if (event == null) {
            return null;
        }
        String name;
        boolean isCenter = true;
        switch (event.eyeType) {
            case 1:
            case 2:
            case 8:
                name = getWatcherMarkerName();
                break;
            case 3:
                name = "marker_speed_" + event.speed + ".png";
                isCenter = false;
                break;
            case 4:
                name = "marker_speed_" + event.speed + ".png";
                isCenter = false;
                break;
            case 5:
                name = "marker_watcher_bus.png";
                isCenter = false;
                break;
            case 6:
                name = "marker_watcher_single.png";
                isCenter = false;
                break;
            case 7:
                name = "marker_watcher_emergency.png";
                isCenter = false;
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                name = "marker_watcher_range.png";
                isCenter = false;
                break;
            default:
                name = getWatcherMarkerName();
                break;
        }
        if (name != null && map != null) {
            Bitmap bitmap;
            try {
                bitmap = DensityUtil2.adaptFromXXhResource(GeoUtils2.loadBitmap(map.getMapView().getContext(), name,
                        useDefaultRes));
            } catch (Throwable exception) {
                return null;
            }
            float ancherX = 0.5f;
            float ancherY = 1.0f;
            if (isCenter) {
                ancherY = 0.5f;
            } else {
                ancherX = 1.0f;
            }
            ControlledMarker marker = map.addMarker(new MarkerOptions2().anchor(ancherX, ancherY)
                    .icon(BitmapDescriptorFactory2.fromBitmap(bitmap)).position(event.mapPoint));
            if (marker != null) {
                marker.setInfoWindowEnable(false);
            } else {
                HWLog.i("hw", "getElectriEyeMarker markElec addMarker error, map.isDestroyed:" + map.isDestroyed());
            }
            return marker;
        }
        return null;
    }

    private void applyRouteColor(@ColorInt int color, boolean highlighted) {
        if (routePolyline != null) {
            PolylineOptions2 options = routePolyline.getOptions();
            // The options are rewritten only when they are not already single-colored with this
            // color, or when highlighting is requested, which always forces a rewrite.
            if (options != null && (options.getColorType() != 5 || options.getColor() != color || highlighted)) {
                options.colorType(5); // 设置路线单色
                options.color(color);
                options.highlight(highlighted);
                routePolyline.setOptions(options);
            }
        }
    }

    /**
     * Runs zoomToPoints directly on the UI thread, otherwise posts it; the list is read when the
     * post runs, not when it is queued.
     */
    public void zoomToRouteSafely(final List<LatLng> points) {
        if (SystemUtil.isUIThread()) {
            zoomToPoints(points);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    zoomToPoints(points);
                }
            });
        }
    }

    /**
     * True when the point's screen position lies outside the inset rectangle from
     * getNaviLineMargins. With a 1080 by 1920 view and insets {0, 0, 516, 216}, a point at y 400
     * is off screen, and one at (500, 1000) is on screen. Null or (0,0) points and a missing
     * projection count as on screen.
     */
    public boolean isPointOffScreen(LatLng point) {
        if (point != null && (point.latitude != 0 || point.longitude != 0)) {
            if (map != null) {
                InnerProjection projection = map.getProjection();
                if (projection == null) {
                    return false;
                }

                Point windowPoint = projection.toScreenLocation(point);
                if (windowPoint != null) {
                    int[] margin = getNaviLineMargins();
                    if (margin != null && margin.length == 4) {
                        if (windowPoint.x > margin[0] && windowPoint.x <= map.getMapView().getWidth() - margin[1]) {
                            if (windowPoint.y >= margin[2]
                                    && windowPoint.y <= map.getMapView().getHeight() - margin[3]) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Overrides the bar height used as top inset and sets the bottom inset used by zoom and margin
     * code.
     */
    public void setNaviBarPadding(int naviBarPadding, int naviBarPaddingBottom) {
        this.naviBarHeight = naviBarPadding;
        this.naviBarPaddingBottom = naviBarPaddingBottom;
    }

    /**
     * Returns route points from index onward. If the index equals the previous call's, the
     * previous call's position is prepended and the list starts at index + 1. With 10 points, a
     * first call at 4 gives points 4..9; a second call at 4 gives [previous position, 5..9].
     * Negative indexes start at 0, and null means no points or no position.
     */
    public List<LatLng> getRemainingRoutePoints(int index, LatLng position) {
        List<LatLng> points = this.routePoints;
        List<LatLng> result = null;
        if (points != null && position != null) {
            int size = points.size();
            if (size <= 0) {
                return null;
            }
            result = new ArrayList<>();
            LatLng lastPoint;
            int start;
            if (this.lastFocusIndex == index && (lastPoint = this.lastPointLatLng) != null) {
                result.add(lastPoint);
                start = index + 1;
            } else {
                start = index;
            }
            this.lastFocusIndex = index;
            this.lastPointLatLng = new LatLng(position.latitude, position.longitude);
            if (start < 0) {
                start = 0;
            }
            for (; start < size; start++) {
                LatLng point = this.routePoints.get(start);
                if (point != null) {
                    result.add(point);
                }
            }
        }
        return result;
    }

    /**
     * Registers both listeners with the holder; a null manager is ignored and leaves the previous
     * holder in place.
     */
    public void setRouteData(NaviManager2 naviManager) {
        if (naviManager == null) {
            return;
        }

        this.naviRouteHolder = naviManager;
        naviManager.setRouteEventListener(naviEventListener);
        this.naviRouteHolder.setUiListener(routeListener);
    }

    /**
     * Only lines created after this call get the texture.
     */
    public void setRouteColorTexture(String textureId, int textureScale) {
        routeColorTexture = textureId;
        colorTextureRepeat = textureScale;
    }

    /**
     * In mapMode 2 with a locked camera the car glides via MarkerMoveAnimator; otherwise it jumps.
     * The duration only takes effect when the animator is first created, and exceptions are
     * swallowed.
     */
    public void moveCarTo(LatLng position, float angle, int duration2) {
        if (position != null && map != null) {
            if (carMarker != null) {
                try {
                    if (NavigationConstants.mapMode == 2 && cameraLocked) {
                        if (moveAnimator == null) {
                            moveAnimator = new MarkerMoveAnimator(carMarker);
                            moveAnimator.setAnimationDuration(duration2);
                        }
                        if (moveAnimator != null) {
                            moveAnimator.moveTo(position, angle);
                        }
                    } else {
                        carMarker.setPosition(position);
                        carMarker.setRotateAngle(angle);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Applies the custom icon once; further calls are ignored until updateCarMarkerIcon restores
     * the default.
     */
    public void setCarIcon(BitmapDescriptor2 descriptor) {
        if (carIconUpdate) {
            return;
        }

        if (carMarker != null) {
            MarkerOptions2 options = carMarker.getOptions().icon(descriptor);
            this.carMarker.setOptions(options);
        }

        carIconUpdate = true;
    }

    /**
     * Attaches the bar views, redraws the line with the start callback, then places start and end
     * markers at the route's two ends. Markers are created only when the marker overlay flag
     * allows it and are moved on later calls. When not selected, the next-road text shows a
     * summary built from routeKey and time, and the turn icon is hidden.
     */
    public void populate(Context context, boolean selected) {
        attachViews(context);
        if (map == null) {
            HWLog.i("hw", "populate map == null");
            return;
        }
        if (navBarIconSize == 0) {
            navBarIconSize = GeoUtils2.dpToPx(context, iconSizeDp);
        }

        updateRouteLine(true);
        Route naviRoute = naviRouteHolder.naviRouteCurrent;
        if (naviRoute == null) {
            HWLog.i("hw", "populate naviRout == null");
            return;
        }

        if (startMarker == null) {
            if (markerOverlayHide) {
                Bitmap bitmap = DensityUtil2.adaptFromXhResource(GeoUtils2.loadBitmap(context, startPointIconName,
                        useDefaultRes));
                LatLng point = new LatLng(naviRoute.getSideFirst().point);
                ControlledMarker marker = map.addMarker(new MarkerOptions2()
                        .icon(BitmapDescriptorFactory2.fromBitmap(bitmap)).position(point).anchor(0.5f, 0.5f));
                startMarker = marker;
                if (marker != null) {
                    marker.setInfoWindowEnable(false);
                } else {
                    HWLog.i("hw", "populate markerStart addMarker error, map.isDestroyed:" + map.isDestroyed());
                }
            }
        } else {
            LatLng point = new LatLng(naviRoute.getSideFirst().point);
            startMarker.setPosition(point);
        }

        if (endMarker == null) {
            if (markerOverlayHide) {
                Bitmap bitmap = DensityUtil2.adaptFromXhResource(GeoUtils2.loadBitmap(context, endPointIconName,
                        useDefaultRes));
                LatLng point = new LatLng(naviRoute.getSideSecond().point);
                ControlledMarker marker = map.addMarker(new MarkerOptions2()
                        .icon(BitmapDescriptorFactory2.fromBitmap(bitmap)).position(point).anchor(0.5f, 0.5f));
                endMarker = marker;
                if (marker != null) {
                    marker.setInfoWindowEnable(false);
                } else {
                    HWLog.i("hw", "populate markerEnd addMarker error, map.isDestroyed:" + map.isDestroyed());
                }
            }
        } else {
            LatLng point = new LatLng(naviRoute.getSideSecond().point);
            endMarker.setPosition(point);
        }
        if (markerAnimator != null) {
            markerAnimator.setRoute(naviRoute);
        }

        if (!selected && nextRoadText != null) {
            String showText = "全程" + naviRoute.routeKey + ",约需"
                    + naviRoute.time + "分钟";
            nextRoadText.setText(showText);
        }
        if (!selected) {
            setTurnIconVisible(false);
        }
    }

    public float computeZoomLevel(List<LatLng> points, List<MapElementKey> details) {
        LatLngBounds bounds = computeLeftRouteBounds(points);
        if (bounds == null) {
            return 0;
        }

        return getZoomDeltaFor(bounds, details);
    }

    /**
     * Compares the steepness of the car-to-point screen vector with a threshold ratio. The
     * threshold is the car's height below the bar divided by half the view width. With width 1080,
     * car y 1500 and bar 300, it is 1200 / 540 ≈ 2.22, so dx 100, dy -300 (ratio 3) is ahead,
     * while dx 300, dy -300 (ratio 1) is not. A zero dx is treated as 1, and the sign of dy is not
     * checked.
     */
    public boolean isPointAhead(LatLng car, LatLng point) {
        if (car != null && point != null) {
            if (map != null) {
                if (map.getProjection() == null) {
                    return false;
                }

                Point carScreen = ((DidiMapExt) map).toScreenLocation(car);
                Point pointScreen = ((DidiMapExt) map).toScreenLocation(point);

                if (carScreen != null && pointScreen != null) {
                    pointScreen.x -= carScreen.x;
                    pointScreen.y -= carScreen.y;

                    double halfWidth = map.getMapView().getWidth() / 2;
                    double halfHeight = (carScreen.y - naviBarHeight) / (halfWidth <= 0 ? 1.0 : halfWidth);

                    double stepX = pointScreen.x;
                    double stepHeight = stepX != 0 ? stepX : 1;
                    if (Math.abs(pointScreen.y / stepHeight) > halfHeight) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same rebuild as updateRouteLine, but with per-segment traffic colors. The existing line gets
     * trimmed points only when highlightIndex is set, and the full path otherwise. No start
     * callback is sent, and routeUpdated is set so the next update redraws the turn arrow.
     */
    private synchronized void updateRouteTraffic(ArrayList<Integer> lineColors, ArrayList<Integer> lineTypes) {
        if (lineColors != null && lineTypes != null && map != null) {
            Route naviRoute = naviRouteHolder.naviRouteCurrent;
            if (naviRoute == null) {
                return;
            }
            if (routePoints != null) {
                routePoints.clear();
            } else {
                routePoints = new ArrayList<>();
            }
            progressTracker.resetSearchStart();
            ArrayList<LatLng> coordinates = naviRoute.pathPoints;
            if (coordinates == null) {
                return;
            }
            int coorNumber = coordinates.size();
            if (coorNumber <= 0) {
                return;
            }
            for (int i = 0; i < coorNumber; i++) {
                LatLng coord = coordinates.get(i);
                if (coord != null) {
                    routePoints.add(new LatLng(coord));
                }
            }
            int routeNum = routePoints.size();
            LatLng curPos = naviRoute.currentPos;
            int passColor = naviRoute.lastPassIndex;
            int routeColor = naviRoute.lastCoorIndex;
            if (curPos != null && highlightIndex != NO_INDEX && highlightIndex > 0
                    && highlightIndex < routePoints.size()) {
                for (int i = routeNum - 1; i > highlightIndex; i--) {
                    routePoints.remove(routePoints.size() - 1);
                }
                addRouteCircle(map, routePoints.get(highlightIndex), curPos,
                        passColor != 0 ? passColor : Color.parseColor("#D9FFAEB9"),
                        routeColor != 0 ? routeColor : Color.parseColor("#FF8C69"));
            } else {
                removeRouteCircle();
            }
            if (routePolyline == null) {
                PolylineOptions2 ops = new PolylineOptions2();
                ops.drawRoute(drawRouteEnabled);
                ops.points(routePoints);
                ops.zIndex(ROUTE_LINE_WIDTH);
                if (naviRouteHolder != null) {
                    ops.setRouteId(naviRouteHolder.getCurrentRouteId());
                }
                ops.trafficColors(lineTypes, lineColors);
                ops.avoidCollision(true);
                ops.arrow(true);
                ops.colorType(0);
                ops.roadNames(buildRouteSections(naviRoute.sections, true));
                if (!TextUtils.isEmpty(routeColorTexture)) {
                    ops.setColorTexture(routeColorTexture, "", colorTextureRepeat);
                }
                RoutePolyline line = map.addPolyline(ops);
                routePolyline = line;
                if (line != null) {
                    line.setNaviRoute(true);
                    routePolyline.setClickable(true);
                    routePolyline.setEraseEnabled(eraseEnabled);
                    if (navigationLineWidth != 0) {
                        routePolyline.setWidth(navigationLineWidth);
                    }
                    routePolyline.setOnPolylineClickListener(mapListener);
                    applySelectedColor();
                } else {
                    HWLog.i("hw", "updateRouteLine addPolyline error, map.isDestroyed:" + map.isDestroyed());
                }
            } else {
                if (highlightIndex != -1) {
                    routePolyline.getOptions().points(routePoints);
                } else {
                    routePolyline.getOptions().points(MapUtil.getLatLngsFromLatLngs(naviRoute.pathPoints));
                }
                routePolyline.getOptions().trafficColors(lineTypes, lineColors);
                routePolyline.setPoints(routePolyline.getOptions().getPointArray(),
                        routePolyline.getOptions().getColors()[1], routePolyline.getOptions().getColors()[0]);
                if (navigationLineWidth != 0 && routePolyline.getWidth() != navigationLineWidth) {
                    routePolyline.setWidth(navigationLineWidth);
                }
                applySelectedColor();
                clearPolylineHighlight();
            }
            if (locator != null) {
                NavigationAttachResult result = new NavigationAttachResult();
                boolean matched = naviRouteHolder.matchLocation(locator, result);
                if (matched) {
                    routePolyline.setPassedPoint(result.prePointIndex, result.attachedLocation,
                            (int) result.shapeOffset, result.prePointIndex);
                    HWLog.i("NavigationEayOverlay", "updateLine result=" + result.prePointIndex + ", "
                            + result.attachedLocation);
                }
                HWLog.i("NavigationEayOverlay", "matched=" + matched);
            }
            routeUpdated = true;
        }
    }

    /**
     * Sets the map and creates or moves the car only when both arguments are present; in mapMode 2
     * the car is put into animate mode.
     */
    public synchronized void bindMap(DidiMap mapv, LatLng pos, float dir) {
        if (pos != null && mapv != null) {
            this.map = mapv;
            updateCarMarker(pos, dir);
            if (carMarker != null && NavigationConstants.mapMode == 2) {
                carMarker.setAnimateMode(false, true);
            }
        }
    }

    /**
     * Reads the list as triples of kind, count and an ignored third value, and maps kinds 0..4 to
     * 6, 4, 3, 2, 9, with anything else mapped to 6. For example [1,20,x, 3,5,x] fills kinds [4,2]
     * and counts [20,5]. A trailing incomplete triple is ignored, and both arrays need size / 3
     * slots.
     */
    private void parseTrafficSegments(int[] segmentKinds, int[] segmentCount, ArrayList<Integer> segments) {
        if (segments == null) {
            return;
        }
        int j = segments.size();
        if (j <= 0) {
            return;
        }
        int k = j / 3;
        for (int i = 0; i < k; i++) {
            int offset = i * 3;
            int kind = segments.get(offset).intValue();
            switch (kind) {
                case 0:
                    kind = 6;
                    break;
                case 1:
                    kind = 4;
                    break;
                case 2:
                    kind = 3;
                    break;
                case 3:
                    kind = 2;
                    break;
                case 4:
                    kind = 9;
                    break;
                default:
                    kind = 6;
                    break;
            }
            segmentKinds[i] = kind;
            segmentCount[i] = segments.get(offset + 1).intValue();
        }
    }

    /**
     * Clears camera markers even when mapv is null, then binds the map and, if a current route
     * exists, registers both listeners. It takes the trim index from the route, drops the old line
     * so populate draws a fresh one, and rebuilds and sorts route markers when the route has
     * changed.
     */
    public synchronized void addToMap(DidiMap mapv, boolean selected) {
        HWLog.i("hw", "addToMap start");
        if (eventMarkers != null) {
            int length = eventMarkers.size();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    eventMarkers.get(i).remove();
                }
                eventMarkers.clear();
            }
        }
        if (mapv == null) {
            HWLog.i("hw", "addToMap mapv == null");
            return;
        }

        this.map = mapv;
        if (naviRouteHolder == null || naviRouteHolder.naviRouteCurrent == null) {
            return;
        }
        naviRouteHolder.setRouteEventListener(naviEventListener);
        naviRouteHolder.setUiListener(routeListener);
        this.highlightIndex = naviRouteHolder.naviRouteCurrent.requestCount;
        clearTrafficMarkers();
        removeRoutePolyline();
        populate(this.map.getMapView().getContext(), selected);
        removeMarkers();
        routeMarkers.clear();
        if (naviRouteHolder.naviRouteCurrent.hasChanged) {
            List<LatLng> points = naviRouteHolder.naviRouteCurrent.coordinates;
            if (points != null && points.size() > 0) {
                routeMarkers = RouteConfig.createMarkers(naviRouteHolder.naviRouteCurrent.pathPoints,
                        points);
                Collections.sort(routeMarkers);
                updateMarkersVisibility();
            }
        }
        routeFitted = true;
        HWLog.i("hw", "addToMap end");
    }

    private void updateRouteMarkerPositions(NavigationAttachResult attach) {
        if (routeMarkers != null && !routeMarkers.isEmpty() && attach != null) {
            RouteConfig.updateMarkerPositions(attach.attachedLocation, attach.prePointIndex,
                    attach.shapeOffset, routeMarkers);
        }
    }

    /**
     * Fits the remaining route without reusing a cached camera target.
     */
    public void showRoute(List<LatLng> points) {
        zoomToLeftRoute(points, false, null);
    }

    /**
     * Removes the line and the two bar views from the given view; the markers and the crossing
     * image are left in place.
     */
    public void attachToView(MapView view) {
        if (routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }

        if (infoLayout != null && view != null && view != null && view.indexOfChild(infoLayout) >= 0) {
            view.removeView(infoLayout);
        }

        if (naviBar != null && view != null && view.indexOfChild(naviBar) >= 0) {
            view.removeView(naviBar);
        }
    }

    /**
     * When cached is true and a target exists from getZoomDeltaFor, that target is reused.
     * Otherwise the remaining-route bounds are used, falling back to whole-route bounds when they
     * are missing or both corners are (0,0), and the circle is added. A null target, for example
     * with no car marker, leaves the camera unchanged.
     */
    private void zoomToRouteView(List<LatLng> points, boolean cached, List<MapElementKey> details) {
        CameraPosition3 target;
        if (!cached || (target = this.cameraTarget) == null) {
            LatLngBounds bounds = computeLeftRouteBounds(points);
            //  地图上未能获取路径信息，则使用全量路径进行调整
            if (bounds != null) {
                LatLng southwest = bounds.southwest;
                if (southwest.latitude == 0 && southwest.longitude == 0) {
                    LatLng northeast = bounds.northeast;
                    if (northeast.latitude == 0 && northeast.longitude == 0) {
                        bounds = getRouteBounds(points);
                    }
                }
            } else {
                bounds = getRouteBounds(points);
            }
            target = calculateTargetCamera(details, routeCircle != null && routeCircle.getBounds() != null
                    ? bounds.including(routeCircle.getBounds()) : bounds);
        }
        HWLog.i("hw", "PassengerOverlay zoomToLeftRoute");
        animateCameraTo(target);
    }

    /**
     * The flag is forwarded as the cached argument of zoomToRouteView; work is posted to the main
     * thread when called elsewhere.
     */
    public void zoomToLeftRoute(final List<LatLng> extra,
                                final boolean ignorePreviousZoom,
                                final List<MapElementKey> details) {
        if (SystemUtil.isUIThread()) {
            zoomToRouteView(extra, ignorePreviousZoom, details);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    zoomToRouteView(extra, ignorePreviousZoom, details);
                }
            });
        }
    }

    /**
     * Asks the map for a camera that fits the bounds' corners while keeping the car and any extra
     * elements visible. Without explicit margins, left and top use 10% of the view width, 108 px
     * at width 1080. With margins set, a zero left or top falls back to that default, while right
     * and bottom are passed unchanged. Returns null without a map or car marker.
     */
    private CameraPosition3 calculateTargetCamera(List<MapElementKey> details, LatLngBounds bounds) {
        if (bounds == null) {
            return null;
        }
        if (map != null && carMarker != null) {
            ArrayList<MapElementKey> elements = new ArrayList<>();
            ArrayList<LatLng> points = new ArrayList<>();
            points.add(bounds.northeast);
            points.add(bounds.southwest);

            if (carMarker != null) {
                elements.add(carMarker);
            }

            if (details != null) {
                elements.addAll(details);
            }
            int marginDefault = (int) (map.getMapView().getWidth() * 0.1);
            CameraPosition3 target;
            if (marginSet) {
                HWLog.i("hw", "Poverlay calculateTargetCamera margin=[" + marginLeft + "," + marginTop + ","
                        + marginRight + "," + marginBottom);
                int left = marginLeft == 0 ? marginDefault : marginLeft;
                int top = marginTop != 0 ? marginTop : marginDefault;
                target = map.calculateZoomToSpanLevel(elements, points, left, top, marginRight, marginBottom);
            } else {
                HWLog.i("hw", "Poverlay calculateTargetCamera margin=[0,0,0,0]");
                target = map.calculateZoomToSpanLevel(elements, points, marginDefault, marginDefault, 0, 0);
            }
            return target;
        }
        return null;
    }

    /**
     * Returns the absolute zoom difference to the fitted target and caches that target in
     * cameraTarget; 0 when either camera is missing.
     */
    public float getZoomDeltaFor(LatLngBounds routeBounds, List<MapElementKey> details) {
        if (map == null) {
            return 0;
        }

        CameraPosition3 target = calculateTargetCamera(details, routeBounds);

        CameraPosition3 position = map.getCameraPosition();
        if (position != null && target != null) {
            HWLog.i("hw", "PassengerOverlay getDeltaZoomLevelCurTarget delta=" + Math.abs(target.zoom - position.zoom));

            cameraTarget = target;

            return Math.abs(target.zoom - position.zoom);
        }
        return 0;
    }

    /**
     * Only the target point and zoom are used; bearing and tilt of the position are not applied.
     */
    private void animateCameraTo(CameraPosition3 position) {
        if (map != null && position != null && position.target != null) {
            HWLog.i("hw", "Poverlay animateCameraWithPosition target zoom = " + position.zoom);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position.target, position.zoom));
        }
    }

    private void setPolylineVisible(RoutePolyline polyline, boolean visible) {
        polyline.setVisible(visible);
        if (visible) {
            polyline.setAlpha(1.0f);
        } else {
            polyline.setAlpha(0.0f);
        }
    }

    /**
     * Margins are applied only after setNavigationLineMargin; otherwise the bounds fill the view
     * edge to edge.
     */
    private void animateCameraBounds(LatLngBounds bounds) {
        if (map == null) {
            return;
        }
        HWLog.i("hw", "PassengerOverlay animateCameraWithMargin");

        if (marginSet) {
            map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, marginLeft, marginTop, marginRight,
                    marginBottom));
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 0, 0, 0, 0));
        }
    }

    /**
     * Zoom from the map that fits the car and the route point at focusIndex; a focus index past
     * the end uses only the car, and missing data gives 0.
     */
    public float computeNaviLevel(LatLng curPos, int focusIndex, float direction,
                                  boolean carCenter) {
        if (map == null) {
            return 0f;
        }
        if (curPos == null) {
            return 0f;
        }
        List<LatLng> pointsPass = this.routePoints;
        if (pointsPass == null) {
            return 0f;
        }
        int number = pointsPass.size();
        if (number <= 0) {
            return 0f;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        builder.include(curPos);
        LatLng windowPoint = null;
        if (focusIndex < number) {
            windowPoint = routePoints.get(focusIndex);
        }

        if (windowPoint != null) {
            builder.include(windowPoint);
        }
        return map.calNaviLevel(builder.build(), direction, naviBarHeight, carCenter);
    }

    /**
     * Draws one candidate route; it needs a map and the route's points and traffic index list. A
     * null traffic entry is only reported. The selected route is highlighted, textured, arrowed
     * and placed at z 50, and it replaces routePolyline. Others sit at z 10 with a day or night
     * texture. The id is parsed as a long, so a non-numeric id throws NumberFormatException. Every
     * drawn line is added to altPolylines.
     */
    public void addRoutePolyline(NavigationPlanDescriptor route, boolean selected) {
        if (map != null && route != null && route.getPoints() != null && route.getRouteTrafficIndex() != null) {
            PolylineOptions2 ops = new PolylineOptions2();

            ops.drawRoute(drawRouteEnabled);
            ops.points(route.getPoints());
            for (Integer color : route.getRouteTrafficIndex()) {
                if (color == null) {
                    HawaiiNavTracker.reportNavExceptionDebug(
                            "route.getRouteTrafficIndex() item == null, routeid = "
                                    + naviRouteHolder.getCurrentRouteId());
                    break;
                }
            }
            ops.lineStatus(route.getLineStatus());
            ops.colorType(0);
            ops.roadNames(buildRouteSections(route.route.sections, selected));
            if (selected) {
                HWLog.i("hw", "NavigationEasyOverlay-addPolyLine:selected route=" + route.getRouteId());
                ops.highlight(true);
                if (!TextUtils.isEmpty(routeColorTexture)) {
                    ops.setColorTexture(routeColorTexture, "", colorTextureRepeat);
                }
                ops.arrow(true);
                ops.zIndex(ROUTE_LINE_WIDTH);
            } else {
                HWLog.i("hw", "NavigationEasyOverlay-addPolyLine:unselected route=" + route.getRouteId());
                ops.highlight(false);
                ops.zIndex(10f);
                if (isNight()) {
                    ops.setColorTexture("color_texture_dynamic_night.png", "", 1);
                } else {
                    ops.setColorTexture("color_texture_dynamic_day.png", "", 1);
                }
            }
            long routeId = Long.valueOf(route.getRouteId());
            ops.setRouteId(routeId);
            RoutePolyline line = map.addPolyline(ops);
            HWLog.i("hw", "NavigationEasyOverlay addPolyline=" + routeId + "_selected=" + selected);
            if (line != null) {
                line.setRouteId(routeId);
                line.setNaviRoute(true);
                line.setEraseEnabled(eraseEnabled);
                if (navigationLineWidth != 0) {
                    line.setWidth(navigationLineWidth);
                }
                if (selected) {
                    try {
                        if (routePolyline != null) {
                            routePolyline.remove();
                            routePolyline = null;
                        }
                    } catch (Exception e) {
                        CrashReporter.reportCrash(e);
                    }
                    routePolyline = line;
                    applySelectedColor();
                }
                Route routeData = route.route;
                // Runs after routePolyline is replaced, so a selected line gets route-name marker
                // type 1 and others type 2.
                buildRouteNameSegmentsFor(routeData.pathPoints, routeData.pathCoords, routeData.timestamps, line);

                altPolylines.add(line);

                line.setOnPolylineClickListener(mapListener);
            }
            return;
        }
        HWLog.i("hw", "NavigationEasyOverlay addPolyLine_return");
    }

    /**
     * Camera zoom while following the car, clamped to 16..19. A raw level of 20.3 gives 19, 14
     * gives 16, and 17.5 stays 17.5. It returns 19 when there is no map, car, points or focus
     * point, and, after the second update, when the route is not fitted or the focus point is not
     * ahead.
     */
    public float computeZoomForCar(LatLng car, int focusIndex, float angle, float heading, boolean inverted) {
        if (!routeFitted && animStep > 1) {
            return 19.0F;
        }
        if (map == null) {
            return 19.0F;
        }
        if (car == null) {
            return 19.0F;
        }
        List<LatLng> routePoints = this.routePoints;
        if (routePoints == null) {
            return 19.0F;
        }
        int total = routePoints.size();
        if (total <= 0) {
            return 19.0F;
        }
        LatLng next = null;
        if (focusIndex < total) {
            next = routePoints.get(focusIndex);
        }
        if (next == null) {
            return 19.0F;
        }
        boolean ahead = isPointAhead(car, next);
        if (animStep > 1 && !ahead) {
            return 19.0F;
        }
        float level = map.calNaviLevel2(car, next, angle, heading, naviBarHeight, naviBarPaddingBottom, inverted);
        if (level > 19.0F) {
            return 19.0F;
        } else if (level < 16.0f) {
            return 16.0f;
        } else {
            return level;
        }
    }

    /**
     * Converts route sections to line road sections, with type 0 for a highlighted route and 1
     * otherwise. Road names are decoded from UTF-8 bytes; a failed decode leaves that section
     * without a name. Null sections are skipped.
     */
    public List<PolylineOptions2.RoadSection> buildRouteSections(List<RouteSectionWithName> sections,
                                                                 boolean highlight) {
        List<PolylineOptions2.RoadSection> result = new ArrayList<>();
        if (sections != null && !sections.isEmpty()) {
            for (RouteSectionWithName item : sections) {
                if (item != null) {
                    PolylineOptions2.RoadSection section = new PolylineOptions2.RoadSection();
                    section.setStartNum(item.startNum);
                    section.setEndNum(item.endNum);
                    section.setColor(item.color);
                    try {
                        section.setRoadName(new String(item.roadName, "utf-8"));
                    } catch (Exception e) {
                    }
                    if (highlight) {
                        section.setType(0);
                    } else {
                        section.setType(1);
                    }
                    result.add(section);
                }
            }
        }
        return result;
    }

    /**
     * Builds, sorts, stores and shows route-name markers for one line. It only runs when
     * timestamps has exactly one entry per real point, and replaces any markers stored under that
     * route id.
     */
    public void buildRouteNameSegmentsFor(List<LatLng> points, List<LatLng> realPoints,
                                          ArrayList<Long> timestamps,
                                          RoutePolyline line) {
        if (line != null && points != null && realPoints != null && timestamps != null
                && timestamps.size() == realPoints.size()) {
            List<RouteMarker> markers = RouteConfig.createRouteMarkers(String.valueOf(line.getRouteId()), points,
                    realPoints);
            Collections.sort(markers);
            routeMarkerMap.put(String.valueOf(line.getRouteId()), markers);
            if (line != null) {
                int type = routePolyline != null && line.getRouteId() == routePolyline.getRouteId() ? 1 : 2;
                RouteConfig.showRouteMarkers(map, markers, timestamps, naviRouteHolder.getTimeBase(), type);
            }
        }
    }

    public void setNaviCallback(ParamsSource callback) {
        naviCallback = callback;
    }

    /**
     * Replaces the list with the current route followed by all others; each must be a
     * NavigationPlanDescriptor or a ClassCastException is thrown. The current route is added even
     * when null.
     */
    public void setRoutes(NaviRoute currentRoute, List<NaviRoute> allRoutes) {
        if (routes != null && routes.size() > 0) {
            routes.clear();
        }
        routes.add((NavigationPlanDescriptor) currentRoute);
        if (allRoutes != null && allRoutes.size() > 0) {
            for (int i = 0; i < allRoutes.size(); i++) {
                routes.add((NavigationPlanDescriptor) allRoutes.get(i));
            }
        }
    }

    /**
     * Adds two things to the builder: the bound rects of drawn alternative lines and the points of
     * every descriptor. In both cases the selected route's id is skipped, and everything is
     * included while no line is selected. Returns the same builder for chaining.
     */
    public LatLngBounds.Builder includeAltRoutes(LatLngBounds.Builder builder) {
        int i = 0;
        if (altPolylines != null && altPolylines.size() > 0) {
            for (int j = 0; j < altPolylines.size(); j++) {
                RoutePolyline polyline = altPolylines.get(j);
                if (polyline != null && (routePolyline == null || polyline.getRouteId() != routePolyline.getRouteId())) {
                    Rect rect = polyline.getBoundRect();
                    if (rect != null && (rect.bottom != 0 || rect.top != 0 || rect.left != 0 || rect.right != 0)) {
                        LatLng sw = new LatLng(rect.bottom * 1.0 / 1E06, rect.left * 1.0 / 1E06);
                        LatLng ne = new LatLng(rect.top * 1.0 / 1E06, rect.right * 1.0 / 1E06);
                        builder.include(sw);
                        builder.include(ne);
                    }
                }
            }
        }
        if (routes != null && routes.size() > 0) {
            for (; i < routes.size(); i++) {
                NavigationPlanDescriptor item = routes.get(i);
                if ((routePolyline == null || item == null
                        || !("" + routePolyline.getRouteId()).equals(routes.get(i).getRouteId()))
                        && item != null && item.getPoints() != null && item.getPoints().size() > 0) {
                    builder.includeAll(item.getPoints());
                }
            }
        }
        return builder;
    }

    public void setMapListener(DidiMap.OnPolylineClickListener listener) {
        mapListener = listener;
    }

    public void setTrafficListener(LocationInfo listener) {
        locator = listener;
    }

    /**
     * Radius is one tenth of the distance between the two points, so 500 m apart gives a 50 m
     * circle centered on end. z-index 51 puts it just above the selected line.
     */
    private void addRouteCircle(DidiMap mapv, LatLng car, LatLng end, int color, int strokeColor) {
        removeRouteCircle();
        double distance = GeoUtils3.distanceBetween(car, end);
        CircleOptions options = new CircleOptions();
        options.center(end);
        options.radius(distance / 10.0);
        options.fillColor(color);
        options.strokeWidth(2.0f);
        options.strokeColor(strokeColor);
        if (circleEnabled) {
            options.dottedLine(true);
        }
        options.zIndex(51f);
        routeCircle = mapv.addCircle(options);
    }

    /**
     * Converts LocatorAnimator progress into passed-route updates. Progress callbacks are wrapped
     * in messages and handled on the main looper, so line and marker updates happen on the UI
     * thread.
     */
    public class RouteProgressTracker implements MarkerAnimationListener {
        public static final float DEFAULT_NAVI_ZOOM = 15.0F;
        /**
         * Lower bound for the segment search, reset to 0 whenever routePoints is rebuilt.
         */
        public int searchStartIndex = 0;
        /**
         * Highest attached route index reported through update; it caps the search. While it is 0,
         * messages with a positive start index are dropped.
         */
        public int maxIndex = 0;
        public Handler progressHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                try {
                    // arg1 is the animation's start index, arg2 the expected index (read only when
                    // what is 1), and obj the animated position.
                    int animStep = message.arg1;
                    LatLng pos = (LatLng) message.obj;
                    int lastIndex = -1;
                    if (message.what == 1) {
                        lastIndex = message.arg2;
                    }
                    if (pos == null) {
                        return;
                    }
                    if ((maxIndex == 0 && animStep > 0) || animStep < 0) {
                        return;
                    }
                    if (routePolyline != null) {
                        int expectStartIndex = findRouteIndex(animStep, pos, lastIndex + 1);
                        // Landing on the last point is accepted only when the position equals it
                        // exactly.
                        if (expectStartIndex == routePoints.size() - 1
                                && !pos.equals(routePoints.get(expectStartIndex))) {
                            return;
                        }
                        // Outside debug mode, the position must also pass the 30 m segment test,
                        // or the message is dropped.
                        if (!isDebugEnabled()) {
                            int nextIndex = expectStartIndex + 1;
                            if (nextIndex < routePoints.size()) {
                                LatLng startPoint = routePoints.get(expectStartIndex);
                                LatLng endPoint = routePoints.get(nextIndex);
                                if (!isOnRoute(startPoint, endPoint, pos)) {
                                    return;
                                }
                            }
                        }
                        searchStartIndex = expectStartIndex;
                        int passCount = countTrafficEvents(searchStartIndex);
                        // The car-moved callback fires only for what 0, that is when the animator
                        // reported more points to come.
                        if (routeFollowing && lastPosition != null && message.what == 0) {
                            GeoPoint geoPoint = routePolyline.getCurrentPoint();
                            if (geoPoint == null) {
                                geoPoint = new GeoPoint(0, 0);
                            }
                            LatLng start = new LatLng(geoPoint.getLatitudeE6() / 1E06,
                                    geoPoint.getLongitudeE6() / 1E06);
                            CarTraceHelper.onCarMoved(naviCallback, lastPosition, start);
                        }
                        routePolyline.setPassedPoint(searchStartIndex, pos, passCount, searchStartIndex);
                        int distance = naviRouteHolder.distanceBetween(pos, routePoints.get(searchStartIndex));
                        int index = searchStartIndex;
                        double passed = distance;
                        RouteConfig.updatePassedDistance(routeMarkers, index, passed);
                        RouteConfig.updateMarkerPositions(pos, searchStartIndex, passed,
                                routeMarkerMap.get(String.valueOf(routePolyline.getRouteId())));
                        updateAltRoutePositions(pos);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        };

        private RouteProgressTracker() {}

        public synchronized void resetSearchStart() {
            searchStartIndex = 0;
        }

        public synchronized void sendRouteStart() {
            try {
                if (routePolyline != null && routePoints != null && routePoints.size() > 0) {
                    routePolyline.setEraseStart(0, routePoints.get(0));
                }
            } catch (Exception e) {
                CrashReporter.reportCrash(e);
            }
        }

        /**
         * Raises maxIndex only; 0 is ignored. For example after 12, a report of 8 keeps 12 and a
         * report of 15 sets 15.
         */
        public synchronized void update(int routeIndex) {
            if (routeIndex != 0 && routeIndex >= maxIndex) {
                maxIndex = routeIndex;
            }
        }

        @Override
        public void onAnimationProgress(int start, int expect, LatLng pos, boolean morepoints) {
            Message message = new Message();
            message.arg1 = start;
            if (expect >= 0) {
                message.arg2 = expect;
            }
            message.obj = pos;
            message.what = !morepoints ? 1 : 0;
            progressHandler.sendMessage(message);
        }

        /**
         * Scans segments from max(searchStartIndex, expected) up to preIndex, which is bounded by
         * maxIndex, and returns the first segment start whose segment contains pos within
         * tolerance. With start 5, preIndex 9 and pos on segment 7..8, it returns 7. It falls back
         * to the scan's starting index, and a start past the end gives the last index.
         */
        private int findRouteIndex(int expected, LatLng pos, int preIndex) {
            int start = Math.max(searchStartIndex, expected);
            if (start < 0) {
                start = 0;
            }
            if (start >= routePoints.size()) {
                return routePoints.size() - 1;
            }
            if (this.maxIndex >= routePoints.size()) {
                this.maxIndex = routePoints.size() - 1;
            }
            int endIndex = this.maxIndex;
            if (preIndex == NO_INDEX || preIndex > endIndex || preIndex < 0) {
                preIndex = endIndex;
            }
            int next;
            for (; start < preIndex; start = next) {
                if (start == routePoints.size() - 1 || routePoints.size() <= 0) {
                    return start;
                }
                LatLng curLoc = routePoints.get(start);
                next = start + 1;
                if (isOnRoute(curLoc, routePoints.get(next), pos)) {
                    return start;
                }
            }
            return Math.max(searchStartIndex, expected);
        }

        // 点到线段两端距离之和与线段长度相差不超过30米时视为在路线上
        private boolean isOnRoute(LatLng start, LatLng end, LatLng point) {
            // For a 100 m segment and a point 10 m off its middle, the two distances sum to about
            // 102 m, a 2 m difference, so it counts as on route. At 50 m off the middle the sum is
            // about 141 m, which is over the limit. A null point is not checked and would throw.
            return start != null && end != null && Math.abs(GeoUtils3.distanceBetween(start.latitude,
                    start.longitude, end.latitude, end.longitude)
                    - GeoUtils3.distanceBetween(start.latitude, start.longitude, point.latitude, point.longitude)
                    - GeoUtils3.distanceBetween(point.latitude, point.longitude, end.latitude, end.longitude))
                    < 30.0;
        }
    }

    /**
     * Linear layout that reports every touch as handled, so taps and drags on the bar do not reach
     * the map below.
     */
    public class TouchBlockLayout extends LinearLayout {
        public TouchBlockLayout(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }
}
