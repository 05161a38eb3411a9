/*
 * Draws toll overlays on the navigation map: a route polyline revealed by an animation, a toll
 * marker at a route section's start point, and an inner route marker with a fee bubble and a
 * ripple at the section's end point. Sections come from the NaviSession and the map from the
 * NaviMapController, and sections are matched by route id. All delayed work goes through one
 * main-looper Handler, so markers appear, swap after five seconds and disappear, and the clear
 * methods drop every pending post. Marker animations share one animator, so starting one cancels
 * the last, while the polyline has its own animator.
 */
package com.fenrano.api;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.common.utils.SystemUtil;
import com.didi.map.hawiinavsdk.R;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TollRouteOverlay {
    /**
     * How long a marker stays before it is removed or swapped for the other marker; every delayed
     * post in the marker flow uses it.
     */
    public static final long ROUTE_MARKER_DELAY_MS = 5000L;
    public static final long SHORT_DELAY_MS = 50L;
    /**
     * Length of the inner route marker's grow animation (0.1 to 1) and of its shrink animation (1
     * to 0.1).
     */
    public static final long SHORT_ANIM_MS = 450L;
    /**
     * Length of one ripple cycle, which repeats until markerAnimator is cancelled.
     */
    public static final long ONE_SECOND_MS = 1000L;
    /**
     * Duration of the polyline's 0-to-1 animation progress once its delayed start fires.
     */
    public static final long POLYLINE_FADE_MS = 800L;
    public static final long MARKER_ANIM_MS = 800L;
    public static final String INNER_ROUTE_ICON_BG = "circle_bg.png";
    public static final String TOLL_ICON_FILE = "toll_main.png";
    /**
     * Fallback textures, used only when the route status options give no texture array;
     * drawRoutePolyline takes index 0 for a selected route and index 2 otherwise.
     */
    public static final String[] ROUTE_TEXTURES = new String[]{"color_texture.png", "color_texture_night.png", "color_texture_unselected.png", "color_texture_unselected_night.png"};
    /**
     * Static and mutable, so setPolylineDelay changes it for every instance; it is read each time
     * drawRoutePolyline posts its start.
     */
    public static long polylineDelay = 800L;
    /**
     * Starting scale of both the inner route marker and its ripple marker, and getOriginScale
     * returns this same object.
     */
    public static final PointF ORIGINSCALEXY = new PointF(0.1F, 0.1F);
    public NaviMapController mapProvider;
    public NaviSession routeProvider;
    /**
     * Timed toll marker; removeTollMarkerTask removes it and sets it to null.
     */
    public ControlledMarker tollMarker;
    /**
     * Fee bubble marker at the section's end point, grown on show and shrunk before removal.
     */
    public ControlledMarker innerRouteMarker;
    /**
     * Translucent circle under the inner route marker, scaled by the repeating ripple animation.
     */
    public ControlledMarker innerRouteBubbleMarker;
    /**
     * Built on first need by buildTollIcon and reused afterwards.
     */
    public BitmapDescriptor2 tollIcon = null;
    public BitmapDescriptor2 innerRouteIcon = null;
    public RoutePolyline polyline;
    /**
     * The single marker animation in flight: startMarkerAnimator cancels it before replacing it,
     * so grow, ripple and shrink never run together.
     */
    public ValueAnimator markerAnimator;
    public ValueAnimator polylineAnimator;
    public BitmapDescriptor2 circleBgIcon = null;
    /**
     * Every delayed task posts here, and removeCallbacksAndMessages(null) in the clear methods
     * drops all of them at once.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Persistent toll marker from showRouteTollMarker; neither clear method removes it, only
     * removeRouteTollMarker does.
     */
    public ControlledMarker routeTollMarker;
    /**
     * Last trip id seen; it starts empty and keeps its previous value whenever the session has no
     * trip info.
     */
    public String tripId = "";
    /**
     * Posted with a delay and also run directly; the null check makes a second run do nothing.
     */
    public Runnable removeTollMarkerTask = new Runnable() {
        public void run() {
            if (TollRouteOverlay.this.tollMarker != null) {
                TollRouteOverlay.this.tollMarker.remove();
                TollRouteOverlay.this.tollMarker = null;
            }

        }
    };
    /**
     * Cancels first because Android calls onAnimationEnd synchronously on cancel, and an ending
     * grow animation adds the ripple marker; the removals below then take that marker away too.
     */
    public Runnable clearMarkersTask = new Runnable() {
        public void run() {
            if (TollRouteOverlay.this.markerAnimator != null) {
                TollRouteOverlay.this.markerAnimator.cancel();
            }

            if (TollRouteOverlay.this.innerRouteMarker != null) {
                TollRouteOverlay.this.innerRouteMarker.remove();
                TollRouteOverlay.this.innerRouteMarker = null;
            }

            if (TollRouteOverlay.this.innerRouteBubbleMarker != null) {
                TollRouteOverlay.this.innerRouteBubbleMarker.remove();
                TollRouteOverlay.this.innerRouteBubbleMarker = null;
            }

        }
    };
    /**
     * Hides the inner route marker: it stops and removes the ripple, then shrinks the marker over
     * 450 ms and removes it when the animation ends. Android calls onAnimationEnd after a cancel
     * too, so the marker is removed even if another marker animation cuts in.
     */
    public Runnable showInnerRouteAnimTask = new Runnable() {
        public void run() {
            if (TollRouteOverlay.this.markerAnimator != null) {
                TollRouteOverlay.this.markerAnimator.cancel();
            }

            if (TollRouteOverlay.this.innerRouteBubbleMarker != null) {
                TollRouteOverlay.this.innerRouteBubbleMarker.remove();
                TollRouteOverlay.this.innerRouteBubbleMarker = null;
            }

            ValueAnimator firstAnim = ValueAnimator.ofFloat(new float[]{1.0F, 0.1F});
            firstAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (Float)animation.getAnimatedValue();
                    if (TollRouteOverlay.this.innerRouteMarker != null) {
                        TollRouteOverlay.this.innerRouteMarker.setScale(new PointF(progress, progress));
                    }

                }
            });
            firstAnim.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    if (TollRouteOverlay.this.innerRouteMarker != null) {
                        TollRouteOverlay.this.innerRouteMarker.remove();
                        TollRouteOverlay.this.innerRouteMarker = null;
                    }

                }

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }
            });
            // Runs as markerAnimator, so the clear methods can cancel the shrink as well.
            TollRouteOverlay.this.runAnimatorOnUiThread(firstAnim, SHORT_ANIM_MS, false);
        }
    };
    /**
     * Stays -1 until showTollMarker first runs; only that method reads it, to report a toll marker
     * once per route id.
     */
    public long lastRouteId = -1L;

    public TollRouteOverlay(NaviMapController context, NaviSession naviSession) {
        this.mapProvider = context;
        this.routeProvider = naviSession;
    }

    /**
     * Adds the timed toll marker with its bottom-left corner (anchor 0, 1) on the point at zIndex
     * 10. When no map exists or the icon cannot be built, nothing is added. With showNov set,
     * tripId is refreshed and the showing is reported with the route status retry limit, or 5 when
     * there is no route status.
     */
    private void addTollMarkerAt(LatLng point, boolean showNov) {
        DidiMap map = this.getDidiMap();
        if (map != null) {
            if (this.tollIcon == null) {
                this.tollIcon = this.buildTollIcon();
            }

            if (this.tollIcon != null) {
                MarkerOptions2 options = (new MarkerOptions2(new LatLng(point))).anchor(0.0F, 1.0F).icon(this.tollIcon).flat(false).clickable(false).zIndex(10.0F);
                this.tollMarker = map.a(options);
                if (showNov) {
                    NavState2 routeConfig = this.getRouteConfig();
                    if (this.routeProvider != null && this.routeProvider.getRouteDownloader() != null && this.routeProvider.getRouteDownloader().getTripInfo() != null) {
                        this.tripId = this.routeProvider.getRouteDownloader().getTripInfo().tripId;
                    }

                    HawaiiNavTracker.trackTollMarkerShown(routeConfig == null ? 5 : routeConfig.getRetryLimit(), this.tripId);
                }
            }

        }
    }

    /**
     * Always reports the showing; drawRouteMarkers uses it, while showTollMarker decides through
     * lastRouteId.
     */
    private void addTollMarker(LatLng point) {
        this.addTollMarkerAt(point, true);
    }

    /**
     * Inflates the bubble layout, renders the whole view and its icon to bitmaps, and pairs the
     * bubble bitmap with a vertical anchor fraction. Returns null when the context is null or
     * either bitmap cannot be made.
     */
    public static Pair<Bitmap, Float> createInnerRouteBubble(Context context, float feesRate) {
        if (context == null) {
            return null;
        } else {
            Bitmap bgBitmap = null;
            Bitmap iconBitmap = null;
            View rootView = LayoutInflater.from(context).inflate(R.layout.innerroute_bg_wrapper, null);
            TextView mTvFeesRate = (TextView)rootView.findViewById(R.id.inner_route_fees_bubble_tv);
            LinearLayout mBgLayout = (LinearLayout)rootView.findViewById(R.id.layout_bg);
            ImageView innerIc = (ImageView)rootView.findViewById(R.id.inner_ic);
            // A rate of zero or below, including the -1 that drawRouteMarkers accepts, hides the
            // text and uses the single background.
            if (0.0F >= feesRate) {
                mBgLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.single_bg));
                mTvFeesRate.setVisibility(View.GONE);
            } else {
                // The cast truncates: a rate of 12.7 becomes "12%", and 100 becomes "100%".
                String rateStr = (int)feesRate + "%";
                String text = String.format(context.getResources().getString(R.string.inner_route_str), new Object[]{rateStr});
                Spannable spannable = new SpannableString(text);
                // Colours the characters from index 4 up to 4 plus the rate's length, so the
                // format string must put the rate at index 4.
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), 4, 4 + rateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvFeesRate.setText(spannable);
            }

            bgBitmap = BitmapUtil.convertViewToBitmap(rootView);
            iconBitmap = BitmapUtil.convertViewToBitmap(innerIc);
            if (bgBitmap != null && iconBitmap != null) {
                // Anchor at the vertical centre of the icon within the bubble
                int height = bgBitmap.getHeight();
                // Example: a 120 px bubble with a 40 px icon gives anchorY 120 - 20 = 100 and a
                // fraction of 100 / 120 ≈ 0.833.
                int anchorY = height - iconBitmap.getHeight() / 2;
                float position = (float)anchorY / (float)bgBitmap.getHeight();
                return new Pair(bgBitmap, position);
            } else {
                return null;
            }
        }
    }

    /**
     * Shows the fee bubble at endPoint, grows it, and when the growth ends adds the ripple circle
     * and starts the repeating ripple. If the bubble cannot be built, nothing is added or
     * reported.
     */
    private void addInnerRouteMarker(final LatLng endPoint, float feesRate) {
        DidiMap map = this.getDidiMap();
        if (map != null) {
            if (this.circleBgIcon == null) {
                // Loaded only once and kept in circleBgIcon for the ripple marker added later.
                Bitmap bitmap = GeoUtils2.loadBitmap(map.cV().getContext(), INNER_ROUTE_ICON_BG, true);
                bitmap = DensityUtil2.adaptFromXhResource(bitmap);
                this.circleBgIcon = BitmapDescriptorFactory2.fromBitmap(bitmap);
            }

            Pair<Bitmap, Float> pair = createInnerRouteBubble(map.cV().getContext(), feesRate);
            if (pair == null) {
                return;
            }

            Bitmap bubble = (Bitmap)pair.first;
            float bubblePos = (Float)pair.second;
            // Horizontal anchor 0.5 together with the bubble fraction puts the icon's centre on
            // endPoint. It starts at the 0.1 origin scale and sits at zIndex 55, above the
            // ripple's 54.
            MarkerOptions2 options = (new MarkerOptions2(new LatLng(endPoint))).anchor(0.5F, bubblePos).icon(BitmapDescriptorFactory2.fromBitmap(bubble)).clickable(false).flat(false).scale(ORIGINSCALEXY).zIndex(55.0F);
            this.innerRouteMarker = map.a(options);
            if (this.routeProvider != null && this.routeProvider.getRouteDownloader() != null && this.routeProvider.getRouteDownloader().getTripInfo() != null) {
                this.tripId = this.routeProvider.getRouteDownloader().getTripInfo().tripId;
            }

            HawaiiNavTracker.trackInnerRouteMarkerShown(this.tripId);
            ValueAnimator firstAnim = ValueAnimator.ofFloat(new float[]{0.1F, 1.0F});
            firstAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (Float)animation.getAnimatedValue();
                    if (TollRouteOverlay.this.innerRouteMarker != null) {
                        TollRouteOverlay.this.innerRouteMarker.setScale(new PointF(progress, progress));
                    }

                }
            });
            firstAnim.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                }

                // Also runs when the growth is cancelled, since Android calls onAnimationEnd after
                // onAnimationCancel; the ripple is created only if a map is still available.
                public void onAnimationEnd(Animator animation) {
                    DidiMap iqMap = TollRouteOverlay.this.getDidiMap();
                    if (iqMap != null) {
                        // Flat and clickable, at 0.14 alpha so the enlarged circle stays faint
                        // under the bubble.
                        MarkerOptions2 options = (new MarkerOptions2(new LatLng(endPoint))).anchor(0.5F, 0.5F).icon(TollRouteOverlay.this.circleBgIcon).alpha(0.14F).clickable(true).flat(true).zIndex(54.0F).scale(TollRouteOverlay.getOriginScale());
                        TollRouteOverlay.this.innerRouteBubbleMarker = iqMap.a(options);
                    }

                    // Repeating ripple around the inner route marker
                    ValueAnimator bgAnim = ValueAnimator.ofFloat(new float[]{0.1F, 8.0F});
                    bgAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float scaleVal = (Float)animation.getAnimatedValue();
                            if (TollRouteOverlay.this.innerRouteBubbleMarker != null) {
                                TollRouteOverlay.this.innerRouteBubbleMarker.setScale(new PointF(scaleVal, scaleVal));
                            }

                        }
                    });
                    // Replaces the finished growth as markerAnimator and repeats without end, so
                    // it lasts until a clear method, showInnerRouteAnimTask or a later marker
                    // animation cancels it.
                    TollRouteOverlay.this.runAnimatorOnUiThread(bgAnim, ONE_SECOND_MS, true);
                }

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }
            });
            this.runAnimatorOnUiThread(firstAnim, SHORT_ANIM_MS, false);
        }
    }

    /**
     * Must run on the main thread; runAnimatorOnUiThread ensures this for every caller shown.
     */
    private void startMarkerAnimator(ValueAnimator animator, long duration, boolean repeatable) {
        if (this.markerAnimator != null) {
            this.markerAnimator.cancel();
        }

        this.markerAnimator = animator;
        if (repeatable) {
            // 1 is ValueAnimator.RESTART and -1 is ValueAnimator.INFINITE, so each cycle starts
            // again from its first value.
            this.markerAnimator.setRepeatMode(1);
            this.markerAnimator.setRepeatCount(-1);
        }

        this.markerAnimator.setDuration(duration);
        this.markerAnimator.start();
    }

    /**
     * Starts at once on the main thread, otherwise posts to uiHandler; a posted start is lost if a
     * clear method drops the handler's callbacks before it runs.
     */
    private void runAnimatorOnUiThread(final ValueAnimator animator, final long durationMs, final boolean repeat) {
        if (SystemUtil.isUIThread()) {
            this.startMarkerAnimator(animator, durationMs, repeat);
        } else {
            this.uiHandler.post(new Runnable() {
                public void run() {
                    TollRouteOverlay.this.startMarkerAnimator(animator, durationMs, repeat);
                }
            });
        }

    }

    /**
     * Loads the toll asset and scales it to the screen density, caching the result in tollIcon;
     * returns null without a map.
     */
    private BitmapDescriptor2 buildTollIcon() {
        DidiMap map = this.getDidiMap();
        if (map != null) {
            if (this.tollIcon == null) {
                Bitmap iconBitmap = GeoUtils2.loadBitmap(map.cV().getContext(), TOLL_ICON_FILE, true);
                // The asset is drawn for a density of 3; scale it to the screen
                float density = map.cV().getContext().getResources().getDisplayMetrics().density;
                // Example: a density of 2.0 gives a scale of about 0.667, 3.0 gives 1 and skips
                // scaling, and 4.0 gives about 1.333.
                density /= 3.0F;
                if (density != 1.0F) {
                    Bitmap oriBitmap = iconBitmap;
                    Matrix matrix = new Matrix();
                    matrix.setScale(density, density);

                    try {
                        // If createBitmap throws IllegalArgumentException or runs out of memory,
                        // iconBitmap keeps the unscaled original.
                        iconBitmap = Bitmap.createBitmap(oriBitmap, 0, 0, oriBitmap.getWidth(), oriBitmap.getHeight(), matrix, true);
                        // The source is recycled only below API 14, after the scaled copy exists.
                        if (oriBitmap != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            oriBitmap.recycle();
                        }
                    } catch (IllegalArgumentException e) {
                    } catch (OutOfMemoryError e) {
                    }
                }

                if (iconBitmap != null) {
                    this.tollIcon = BitmapDescriptorFactory2.fromBitmap(iconBitmap);
                }
            }

            return this.tollIcon;
        } else {
            return null;
        }
    }

    /**
     * Cancels the marker animation, drops every pending post on uiHandler, including a scheduled
     * drawRouteMarkers, a pending marker swap or a not yet started polyline reveal, and then
     * removes the toll, inner route and ripple markers. The polyline and routeTollMarker stay.
     */
    public void clearTollAndInnerRouteMarkers() {
        HWLog.i("ccTestt", "clearTollAndInnerRouteMarker  inner:");
        if (this.markerAnimator != null) {
            this.markerAnimator.cancel();
        }

        this.uiHandler.removeCallbacksAndMessages(null);
        this.removeTollMarkerTask.run();
        this.clearMarkersTask.run();
    }

    /**
     * Cancelling polylineAnimator runs its cancel and end callbacks, which remove the polyline,
     * restore the old polyline's alpha and hide the destination marker; the explicit removal below
     * covers a polyline whose reveal has not started yet.
     */
    public void clearAll() {
        HWLog.i("ccTestt", "clearAll  inner:");
        if (this.markerAnimator != null) {
            this.markerAnimator.cancel();
        }

        if (this.polylineAnimator != null) {
            this.polylineAnimator.cancel();
        }

        this.uiHandler.removeCallbacksAndMessages(null);
        if (this.polyline != null) {
            this.polyline.remove();
            this.polyline = null;
        }

        this.removeTollMarkerTask.run();
        this.clearMarkersTask.run();
        if (this.mapProvider != null) {
            this.mapProvider.setShowDestMarker(false);
        }

    }

    /**
     * Collects up to four markers in a fixed order: toll, route toll, ripple, inner route; null
     * ones are skipped.
     */
    public List<MapElementKey> getAllMarkers() {
        List<MapElementKey> marker = new ArrayList();
        if (this.tollMarker != null) {
            marker.add(this.tollMarker);
        }

        if (this.routeTollMarker != null) {
            marker.add(this.routeTollMarker);
        }

        if (this.innerRouteBubbleMarker != null) {
            marker.add(this.innerRouteBubbleMarker);
        }

        if (this.innerRouteMarker != null) {
            marker.add(this.innerRouteMarker);
        }

        return marker;
    }

    /**
     * Holds only the timed toll marker and the inner route marker, hence capacity 2;
     * routeTollMarker and the ripple are left out.
     */
    public List<ControlledMarker> getTollMarkers() {
        List<ControlledMarker> tollMarkers = new ArrayList(2);
        if (this.tollMarker != null) {
            tollMarkers.add(this.tollMarker);
        }

        if (this.innerRouteMarker != null) {
            tollMarkers.add(this.innerRouteMarker);
        }

        return tollMarkers;
    }

    /**
     * Adds the route as an invisible, animated polyline, then after polylineDelay runs its
     * animation progress from 0 to 1 and, at end or cancel, removes it and restores
     * oldRoutePolyline. When the map, route, its points or its pass-point indexes are null, it
     * only logs.
     */
    public void drawRoutePolyline(Route route, final boolean isSelected, float polyWidth, final RoutePolyline oldRoutePolyline) {
        DidiMap didiMap = this.getDidiMap();
        if (didiMap != null && route != null && route.pathPoints != null && route.passPointIndexes != null) {
            PolylineOptions2 routeOptions = new PolylineOptions2();
            ArrayList<LatLng> path = route.pathPoints;
            int pathSize = path.size();
            List<LatLng> routePoints = new ArrayList(pathSize);

            // Copies each non-null point into a new LatLng; null points are dropped, so the list
            // can be shorter than the path.
            for(int i = 0; i < pathSize; ++i) {
                LatLng latLng = (LatLng)path.get(i);
                if (latLng != null) {
                    LatLng newPoint = new LatLng(latLng);
                    routePoints.add(newPoint);
                }
            }

            routeOptions.points(routePoints);
            // Only looks for a null index, reports the first one and stops; the options are not
            // changed by this loop.
            Iterator trafficIterator = route.passPointIndexes.iterator();

            while(trafficIterator.hasNext()) {
                Integer trafficItem = (Integer)trafficIterator.next();
                if (trafficItem == null) {
                    HawaiiNavTracker.reportError("route.getRouteTrafficIndex() item == null, routeid = " + this.routeProvider.getEtaTime());
                    break;
                }
            }

            routeOptions.colors(route.getTrafficColors());
            routeOptions.lineType(0);
            routeOptions.arrow(true);
            // A selected route is clickable, sits at zIndex 50 and takes texture 0; others are not
            // clickable, sit at zIndex 10 and take texture 2.
            if (isSelected) {
                routeOptions.clickable(true);
                routeOptions.zIndex(50.0F);
                routeOptions.selected(true);
                routeOptions.setColorTexture(this.getRouteTexture()[0], "", 1);
            } else {
                routeOptions.clickable(false);
                routeOptions.zIndex(10.0F);
                routeOptions.selected(false);
                routeOptions.setColorTexture(this.getRouteTexture()[2], "", 1);
            }

            routeOptions.visible(true);
            routeOptions.animated(true).width(polyWidth);
            // Starts at zero alpha; what shows over time is driven through setAnimationProgress in
            // the delayed task.
            routeOptions.alpha(0.0F);
            routeOptions.trafficEnabled(true);
            // The previous polyline is removed before the field is replaced, so only one is held
            // at a time.
            if (this.polyline != null) {
                this.polyline.remove();
            }

            this.polyline = didiMap.addPolyline(routeOptions);
            this.uiHandler.postDelayed(new Runnable() {
                public void run() {
                    if (TollRouteOverlay.this.polylineAnimator != null) {
                        TollRouteOverlay.this.polylineAnimator.cancel();
                    }

                    // Linear 0-to-1 progress over POLYLINE_FADE_MS, applied to whichever polyline
                    // the field holds at each update.
                    TollRouteOverlay.this.polylineAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
                    TollRouteOverlay.this.polylineAnimator.setDuration(POLYLINE_FADE_MS);
                    TollRouteOverlay.this.polylineAnimator.setInterpolator(new LinearInterpolator());
                    TollRouteOverlay.this.polylineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public void onAnimationUpdate(ValueAnimator animator) {
                            float progress = (Float)animator.getAnimatedValue();
                            if (TollRouteOverlay.this.polyline != null) {
                                TollRouteOverlay.this.polyline.setAnimationProgress(progress);
                            }

                        }
                    });
                    // Cancel and end run the same cleanup; Android calls end right after cancel,
                    // and the null check makes the second pass skip the removal.
                    TollRouteOverlay.this.polylineAnimator.addListener(new Animator.AnimatorListener() {
                        public void onAnimationCancel(Animator animation) {
                            if (TollRouteOverlay.this.polyline != null) {
                                TollRouteOverlay.this.polyline.remove();
                                TollRouteOverlay.this.polyline = null;
                            }

                            if (oldRoutePolyline != null) {
                                oldRoutePolyline.setAlpha(1.0F);
                            }

                            if (TollRouteOverlay.this.mapProvider != null) {
                                TollRouteOverlay.this.mapProvider.setShowDestMarker(false);
                            }

                        }

                        public void onAnimationEnd(Animator animation) {
                            if (TollRouteOverlay.this.polyline != null) {
                                TollRouteOverlay.this.polyline.remove();
                                TollRouteOverlay.this.polyline = null;
                            }

                            if (oldRoutePolyline != null) {
                                oldRoutePolyline.setAlpha(1.0F);
                            }

                            if (TollRouteOverlay.this.mapProvider != null) {
                                TollRouteOverlay.this.mapProvider.setShowDestMarker(false);
                            }

                        }

                        public void onAnimationRepeat(Animator animation) {
                        }

                        public void onAnimationStart(Animator animation) {
                        }
                    });
                    TollRouteOverlay.this.polylineAnimator.start();
                    TollRouteOverlay.this.mapProvider.setTrafficMode(1);
                    TollRouteOverlay.this.mapProvider.setTrafficLevel(3);
                }
            }, polylineDelay);
        } else {
            HWLog.i("navoverlay", "addPolyLine_return");
        }

    }

    /**
     * Changes the delay for all instances and affects only later drawRoutePolyline calls.
     */
    public static void setPolylineDelay(long polylineDelayTime) {
        polylineDelay = polylineDelayTime;
    }

    /**
     * Route status from the session, or null when there is no session.
     */
    private NavState2 getRouteConfig() {
        return this.routeProvider != null ? this.routeProvider.getRouteStatus() : null;
    }

    private DidiMap getDidiMap() {
        return this.mapProvider != null ? this.mapProvider.getDidiMap() : null;
    }

    /**
     * Prefers the route status texture array and falls back to ROUTE_TEXTURES when that array is
     * null.
     */
    private String[] getRouteTexture() {
        return this.getRouteConfig().getOption().getRouteTexture() != null ? this.getRouteConfig().getOption().getRouteTexture() : ROUTE_TEXTURES;
    }

    /**
     * Clears first so that swaps left over from an earlier call cannot fire. A zero delay draws at
     * once; otherwise the draw is posted, and any later clear drops it.
     */
    public void scheduleRouteMarkers(final long lid, long delayMs) {
        this.clearTollAndInnerRouteMarkers();
        if (delayMs == 0L) {
            this.drawRouteMarkers(lid);
        } else {
            this.uiHandler.postDelayed(new Runnable() {
                public void run() {
                    TollRouteOverlay.this.drawRouteMarkers(lid);
                }
            }, delayMs);
        }

    }

    /**
     * Clears the timed markers, then shows a toll marker for five seconds at the start point of
     * the first section whose route id equals lid. No session, route, sections, map or match, or a
     * null start point, leaves nothing shown.
     */
    public void showTollMarker(long lid) {
        this.clearTollAndInnerRouteMarkers();
        if (this.routeProvider != null && this.routeProvider.getCurrentRoute() != null) {
            List<NavigationPlanDescriptor> tollSections;
            if ((tollSections = this.routeProvider.getRouteSections()) != null && tollSections.size() != 0) {
                DidiMap didiMap = this.getDidiMap();
                if (didiMap != null) {
                    Iterator sectionIterator = tollSections.iterator();

                    while(sectionIterator.hasNext()) {
                        NavigationPlanDescriptor tollSection = (NavigationPlanDescriptor)sectionIterator.next();
                        if (lid == Long.valueOf(tollSection.getRouteId()).longValue()) {
                            LatLng startPoint = tollSection.getStartPoint();
                            if (startPoint == null) {
                                return;
                            }

                            // Only report the marker once per route
                            boolean showNov = false;
                            // Example: the first call with lid 7 reports; a second call with 7
                            // does not; after a call with 8, a call with 7 reports again.
                            if (this.lastRouteId != lid) {
                                this.lastRouteId = lid;
                                showNov = true;
                            }

                            this.addTollMarkerAt(startPoint, showNov);
                            // Removes the marker after ROUTE_MARKER_DELAY_MS unless a clear method
                            // drops the post first.
                            this.uiHandler.postDelayed(this.removeTollMarkerTask, ROUTE_MARKER_DELAY_MS);
                            return;
                        }
                    }
                }
            }

        }
    }

    /**
     * Shows a toll marker without timed removal at the matching section's start point, kept in
     * routeTollMarker. It reports on every call, with no lastRouteId check, and first removes the
     * previous route toll marker and the timed markers.
     */
    public void showRouteTollMarker(long lid) {
        this.removeRouteTollMarker(lid);
        this.clearTollAndInnerRouteMarkers();
        if (this.routeProvider != null && this.routeProvider.getCurrentRoute() != null) {
            List<NavigationPlanDescriptor> tollSections;
            if ((tollSections = this.routeProvider.getRouteSections()) != null && tollSections.size() != 0) {
                DidiMap didiMap = this.getDidiMap();
                if (didiMap != null) {
                    Iterator sectionIterator = tollSections.iterator();

                    while(sectionIterator.hasNext()) {
                        NavigationPlanDescriptor tollSection = (NavigationPlanDescriptor)sectionIterator.next();
                        if (lid == Long.valueOf(tollSection.getRouteId()).longValue()) {
                            LatLng startPoint = tollSection.getStartPoint();
                            if (startPoint == null) {
                                return;
                            }

                            if (this.tollIcon == null) {
                                this.tollIcon = this.buildTollIcon();
                            }

                            if (this.tollIcon != null) {
                                MarkerOptions2 options = (new MarkerOptions2(new LatLng(startPoint))).anchor(0.0F, 1.0F).icon(this.tollIcon).clickable(false).zIndex(10.0F);
                                this.routeTollMarker = didiMap.a(options);
                                NavState2 routeConfig = this.getRouteConfig();
                                if (this.routeProvider != null && this.routeProvider.getRouteDownloader() != null && this.routeProvider.getRouteDownloader().getTripInfo() != null) {
                                    this.tripId = this.routeProvider.getRouteDownloader().getTripInfo().tripId;
                                }

                                HawaiiNavTracker.trackTollMarkerShown(routeConfig == null ? 5 : routeConfig.getRetryLimit(), this.tripId);
                                Route route = tollSection.route;
                                route.origin = null;
                            }

                            return;
                        }
                    }
                }
            }

        }
    }

    /**
     * Removes whichever route toll marker is held; lid is not consulted.
     */
    public void removeRouteTollMarker(long lid) {
        if (this.routeTollMarker != null) {
            this.routeTollMarker.remove();
            this.routeTollMarker = null;
        }

    }

    /**
     * For the first section whose route id equals lid, shows the toll marker and the inner route
     * marker one after the other, nearer one first, each for five seconds. When only one can be
     * shown, it shows that one alone; with no match it does nothing.
     */
    private void drawRouteMarkers(long lid) {
        HWLog.i("ccTestt", "drawTollAndInnerRouteMarkerInner  inner:");
        List<NavigationPlanDescriptor> tollSections;
        if (this.routeProvider != null && this.routeProvider.getCurrentRoute() != null) {
            DidiMap didiMap = this.getDidiMap();
            if ((tollSections = this.routeProvider.getRouteSections()) != null && tollSections.size() != 0 && didiMap != null) {
                Iterator sectionIterator = tollSections.iterator();

                while(true) {
                    while(sectionIterator.hasNext()) {
                        NavigationPlanDescriptor tollSection = (NavigationPlanDescriptor)sectionIterator.next();
                        if (lid == Long.valueOf(tollSection.getRouteId()).longValue()) {
                            final LatLng startPoint = tollSection.getStartPoint();
                            final LatLng endPoint = tollSection.getDestPoint();
                            // The fee rate is read as text from the section's destination address
                            // field.
                            String featesRateStr = tollSection.getDestAddress();
                            float feesRate = -1.0F;
                            boolean isHasInnerRouteFeesRate = false;

                            try {
                                feesRate = Float.valueOf(featesRateStr);
                                // Accepts -1 to 100 inclusive: "35" is valid, "150" is out of
                                // range, and "abc" throws and is caught as no rate.
                                isHasInnerRouteFeesRate = feesRate >= -1.0F && feesRate <= 100.0F;
                            } catch (NumberFormatException e) {
                                isHasInnerRouteFeesRate = false;
                            }

                            if (isHasInnerRouteFeesRate && startPoint != null && endPoint != null) {
                                double tollDisSq = 0.0D;
                                double innerRouteDisSq = 0.0D;
                                // Distances are measured from the animator's position when
                                // getRouteInfo returns a marker, otherwise from the section's
                                // first shape point. Without shape points both stay 0, and the tie
                                // sends the code to the inner-route-first branch.
                                final CameraAnimator animator = this.mapProvider.getRouteModel();
                                ControlledMarker destpointmarker = this.mapProvider.getRouteInfo();
                                if (destpointmarker != null) {
                                    tollDisSq = GeoUtils3.distanceBetween(animator.getPosition(), startPoint);
                                    innerRouteDisSq = GeoUtils3.distanceBetween(animator.getPosition(), endPoint);
                                } else {
                                    List<LatLng> points;
                                    if ((points = tollSection.getShapePoints()) != null && points.size() > 0) {
                                        tollDisSq = GeoUtils3.distanceBetween(points.get(0), startPoint);
                                        innerRouteDisSq = GeoUtils3.distanceBetween(points.get(0), endPoint);
                                    }
                                }

                                // Show the nearer marker first, then swap to the other one
                                if (innerRouteDisSq <= tollDisSq) {
                                    // Timeline: at 0 the bubble grows; at 5 s it shrinks and is
                                    // removed while the toll marker appears; at 10 s the toll
                                    // marker is removed.
                                    this.addInnerRouteMarker(endPoint, feesRate);
                                    this.uiHandler.postDelayed(new Runnable() {
                                        public void run() {
                                            TollRouteOverlay.this.showInnerRouteAnimTask.run();
                                            TollRouteOverlay.this.addTollMarker(startPoint);
                                            TollRouteOverlay.this.uiHandler.postDelayed(TollRouteOverlay.this.removeTollMarkerTask, ROUTE_MARKER_DELAY_MS);
                                        }
                                    }, ROUTE_MARKER_DELAY_MS);
                                    return;
                                }

                                // Timeline: at 0 the toll marker appears; at 5 s it is removed and
                                // the bubble grows with its ripple; at 10 s the bubble shrinks and
                                // is removed.
                                this.addTollMarker(startPoint);
                                // Captured in a final copy because feesRate is reassigned above
                                // and cannot be used inside the Runnable.
                                final float finalFeesRate = feesRate;
                                this.uiHandler.postDelayed(new Runnable() {
                                    public void run() {
                                        TollRouteOverlay.this.removeTollMarkerTask.run();
                                        TollRouteOverlay.this.addInnerRouteMarker(endPoint, finalFeesRate);
                                        TollRouteOverlay.this.uiHandler.postDelayed(TollRouteOverlay.this.showInnerRouteAnimTask, ROUTE_MARKER_DELAY_MS);
                                    }
                                }, ROUTE_MARKER_DELAY_MS);
                                return;
                            }

                            // Fallback: a start point alone gives a five-second toll marker;
                            // otherwise a valid rate with an end point gives a five-second bubble.
                            if (startPoint != null) {
                                this.addTollMarker(startPoint);
                                this.uiHandler.postDelayed(this.removeTollMarkerTask, ROUTE_MARKER_DELAY_MS);
                            } else if (isHasInnerRouteFeesRate && endPoint != null) {
                                this.addInnerRouteMarker(endPoint, feesRate);
                                this.uiHandler.postDelayed(this.showInnerRouteAnimTask, ROUTE_MARKER_DELAY_MS);
                            }

                            return;
                        }
                    }

                    // Reached only when no section matches lid.
                    return;
                }
            }
        }

    }

    /**
     * Returns the shared ORIGINSCALEXY object itself, not a copy.
     */
    public static PointF getOriginScale() {
        return ORIGINSCALEXY;
    }
}
