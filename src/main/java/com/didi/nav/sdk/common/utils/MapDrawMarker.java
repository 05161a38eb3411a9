/*
 * Creates, moves and removes navigation markers on two map APIs: the DidiMap API, which returns
 * ControlledMarker, and the DiMap API, which returns Marker. The car, start and end markers are
 * drawn on DiMap. Pass-point, traffic, toll, live-view, bind-road and wait-guide markers go on
 * DidiMap. Each kind is kept in a field, so show* methods move an existing marker instead of
 * adding a second one, and removeAllMarkers removes and nulls them. The car is either placed
 * directly or animated from lastCarPosition and lastBearing, which every placement updates. Static
 * helpers turn raw traffic report codes into categories and icons.
 */
package com.didi.nav.sdk.common.utils;

import com.fenrano.api.nav.utils.MR2Log;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.didi.hawaii.mapsdkv2.jni.NativeSpeedUp;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.CollisionGroup;
import com.didi.map.outer.model.CollisionGroupOption;
import com.didi.map.outer.model.CollisionMarker;
import com.didi.map.outer.model.CollisionMarkerOption;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.data.DiDiMarkerPoint;
import com.didi.nav.sdk.common.marker.WaitGuideMarkerView;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;
import com.fenrano.api.AnimEvaluators;
import com.fenrano.api.BitmapDescriptor2;
import com.fenrano.api.BitmapDescriptorFactory2;
import com.fenrano.api.BitmapScaleUtil;
import com.fenrano.api.ControlledMarker;
import com.fenrano.api.DidiLocation;
import com.fenrano.api.MarkerOptions2;
import com.fenrano.api.maps.Converter;
import com.fenrano.api.maps.DiMap;
import com.fenrano.api.maps.model.BitmapDescriptor;
import com.fenrano.api.maps.model.BitmapDescriptorFactory;
import com.fenrano.api.maps.model.MarkerBridge;
import com.fenrano.api.maps.model.Marker;
import com.fenrano.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class MapDrawMarker {
    public static final String TAG = "MapDrawMarker";

    /**
     * Fixed z-index that addTrafficMarker gives every traffic marker; callers cannot pass their
     * own.
     */
    public static final int TRAFFIC_MARKER_ZINDEX = 10; // 路况气泡默认ZINDEX

    // 路况类型
    public static final int TRAFFIC_REPORT_TYPE_ACCIDENT = 1;  // 事故
    public static final int TRAFFIC_REPORT_TYPE_WORK = 2;      // 施工
    public static final int TRAFFIC_REPORT_TYPE_CLOSE = 3;     // 封路
    public static final int TRAFFIC_REPORT_TYPE_PONDING = 4;   // 积水
    public static final int TRAFFIC_REPORT_TYPE_JAM = 5;       // 拥堵
    public static final int TRAFFIC_REPORT_TYPE_CONTROL = 6;   // 管制
    public static final int TRAFFIC_REPORT_TYPE_RISE_MIRY = 7; // 路面有泥
    public static final int TRAFFIC_REPORT_TYPE_RISE_NARROW = 8; // 路面变窄
    public static final int TRAFFIC_REPORT_TYPE_RISE_DARK = 9; // 漆黑
    public static final int TRAFFIC_REPORT_TYPE_SNOW = 10; // 积雪
    /**
     * Raw codes that getTrafficReportType maps one-to-one onto categories 7 to 10; the other raw
     * codes are grouped by value there.
     */
    public static final int RAW_TRAFFIC_REPORT_TYPE_SNOW = 1000;
    public static final int RAW_TRAFFIC_REPORT_TYPE_RISE_MIRY = 1001;
    public static final int RAW_TRAFFIC_REPORT_TYPE_RISE_NARROW = 1002;
    public static final int RAW_TRAFFIC_REPORT_TYPE_RISE_DARK = 1003;

    /**
     * When null, addOpenMarker logs and returns null, so the car, start and end markers are not
     * created. Markers that already exist are still moved.
     */
    public DiMap diMap;
    /**
     * When null, addMarker returns null and the bind-road, live-view, toll and wait-guide methods
     * return early.
     */
    public DidiMap didiMap;

    // 新版SDK上的真正的marker
    public Marker openStartMarker = null;
    public Marker openEndMarker = null;
    /**
     * Emptied together with mPassPointMarkers by removePassPointMarkers.
     */
    public List<Marker> openPassPointMarkers = new ArrayList<>();
    /**
     * Whether this is null decides if animationCarMarker creates the car or animates it.
     */
    public Marker openCarMarker = null; // 小车

    // 旧版SDK上的marker
    public ControlledMarker startMarker = null;
    public ControlledMarker liveViewMarker = null;
    public ControlledMarker selfDrivingBindRoadStartMarker = null;
    public ControlledMarker bindRoadEndMarker = null;
    public ControlledMarker endMarker = null;
    public ControlledMarker endETAMarker = null;
    public ControlledMarker carMarker = null;
    public ControlledMarker trafficMarker = null;
    public ControlledMarker tollStationMarker = null;
    /**
     * Lives inside waitGuideCollisionGroup; removeWaitGuideMarker tears down both.
     */
    public CollisionMarker waitGuideMarker = null;
    public CollisionGroup waitGuideCollisionGroup = null;

    /**
     * Kept in input order, so getNextPassPointMarker returns the first point. The same list
     * instance is returned to callers and is cleared in place, so a caller's reference reflects
     * later changes.
     */
    public List<ControlledMarker> mPassPointMarkers = new ArrayList<>(); // 途经点

    // 小车平滑移动动画
    public AnimatorSet carAnimationSet;

    /**
     * Start values for the next car animation. Every placement sets them to the new target, not to
     * the marker's on-screen position partway through an animation.
     */
    public LatLng lastCarPosition = null;
    public float lastBearing;

    /**
     * Used as the car icon when non-null; otherwise addCarMarker uses the default car drawable.
     */
    public BitmapDescriptor2 mCustomCarMarkerRes;

    public final Context context;

    /**
     * These optional descriptors override default drawables. The three waypoint descriptors are
     * used in getWayPointResId for modes 0, 1 and any other value. The start descriptor is used in
     * showStartMarker and the end icon in showEndMarker.
     */
    public BitmapDescriptor2 openNormalWayPointDescriptor;
    public BitmapDescriptor2 openStartWayPointDescriptor;
    public BitmapDescriptor2 openEndWayPointDescriptor;
    public BitmapDescriptor2 openStartPointDescriptor;
    public BitmapDescriptor2 openEndPointIcon;

    /**
     * diMap stays null until setDiMap or the four-argument constructor provides it.
     */
    public MapDrawMarker(@NonNull Context context, DidiMap didiMap) {
        this.context = context;
        this.didiMap = didiMap;
    }

    public MapDrawMarker(@NonNull Context context, DidiMap didiMap, BitmapDescriptor2 mCustomCarMarkerRes) {
        this(context, didiMap);
        this.mCustomCarMarkerRes = mCustomCarMarkerRes;
    }

    public MapDrawMarker(@NonNull Context context, DidiMap didiMap, DiMap diMap, BitmapDescriptor2 mCustomCarMarkerRes) {
        this(context, didiMap);
        this.diMap = diMap;
        this.mCustomCarMarkerRes = mCustomCarMarkerRes;
    }

    /**
     * Only swaps the reference. Marker fields created on the earlier map stay set, so show*
     * methods keep moving those markers until removeAllMarkers nulls them.
     */
    public void setDiMap(DiMap diMap) {
        this.diMap = diMap;
    }

    public void setDidiMap(DidiMap didiMap) {
        this.didiMap = didiMap;
    }

    /**
     * 增加车标
     */
    public void addCarMarker(LatLng carPosition, float carBearing, int zIndex) {
        // Returns before lastCarPosition and lastBearing are touched, so a later animation still
        // starts from the previous values.
        if (diMap == null) {
            return;
        }

        // Reuses the existing car marker: it moves, takes the new z-index and rotates in place.
        // The position goes through Converter because Marker uses the DiMap coordinate type.
        if (openCarMarker != null) {
            lastCarPosition = carPosition;
            lastBearing = carBearing;
            openCarMarker.setPosition(Converter.convertFromDidiLatLng(carPosition));
            openCarMarker.setZIndex(zIndex);
            openCarMarker.setRotateAngle(carBearing);
        } else {
            lastCarPosition = carPosition;
            lastBearing = carBearing;
            BitmapDescriptor2 bitmapDescriptor = mCustomCarMarkerRes == null
                    ? BitmapDescriptorFactory2.fromResource(R.drawable.nav_car_marker_icon)
                    : mCustomCarMarkerRes;
            // Anchor (0.5, 0.5) centres the icon on the car position.
            openCarMarker = addOpenMarker(bitmapDescriptor, carPosition,
                    carBearing, 0.5f, 0.5f, zIndex, false);
        }
    }

    /**
     * Draws pass points for carpool trips, with icons chosen per point from modes: 0 gives the
     * "on" icon, 1 the "off" icon and anything else the default. A null or empty list returns
     * before anything is removed, so the old points stay. Z-index decreases with index: with
     * zIndex 20, points 0, 1 and 2 get 20, 19 and 18.
     */
    public void addCarpoolPassPointMarkers(List<LatLng> passPointsMarkers, int zIndex, int[] modes) {
        if (passPointsMarkers == null || passPointsMarkers.size() <= 0) {
            return;
        }
        // 移除之前的圆点
        removePassPointMarkers();
        // 绘制新的圆点
        ControlledMarker marker = null;
        LatLng position;
        for (int i = 0; i < passPointsMarkers.size(); i++) {
            position = passPointsMarkers.get(i);
            // Null entries are skipped, but i still advances, so modes[i] and the z-index offset
            // stay tied to the input position.
            if (position == null) {
                continue;
            }

            // Anchor (0.5, 1) puts the bottom centre of the icon on the point.
            marker = addMarker(getCarpoolPassPointResId(modes[i]),
                    position,
                    0,
                    0.5f, 1, zIndex - i);
            if (marker != null) {
                mPassPointMarkers.add(marker);
            }
        }
    }

    /**
     * Decodes the drawable, scales it with bitmapResize, and uses zIndex as both level and
     * z-index. The marker is made non-clickable.
     */
    public ControlledMarker addMarker(@DrawableRes int iconId, LatLng position,
                                      float angle, float anchorX, float anchorY, int zIndex) {
        if (didiMap == null) {
            return null;
        }

        Bitmap bitmap = BitmapDescriptorFactory2.fromResource(iconId).getBitmap(context);
        bitmap = bitmapResize(bitmap);

        MarkerOptions2 markerOptions = new MarkerOptions2(position)
                .anchor(anchorX, anchorY)
                .icon(BitmapDescriptorFactory2.fromBitmap(bitmap))
                .rotation(angle)
                .flat(false)
                .level(zIndex)
                .zIndex(zIndex);
        ControlledMarker marker = didiMap.addMarker(markerOptions);
        marker.setClickable(false);
        return marker;
    }

    /**
     * DiMap counterpart of addMarker(int, ...). It logs and returns null when there is no map or
     * no position, and it scales the icon the same way.
     */
    public Marker addOpenMarker(@DrawableRes int iconId, LatLng position,
                                float angle, float anchorX, float anchorY, int zIndex) {
        if (diMap == null) {
            MR2Log.e(TAG, "addOpenMarker1 diMap = null");
            return null;
        }
        if (position == null) {
            MR2Log.e(TAG, "addOpenMarker1 bitmapDescriptor = null");
            return null;
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(context, iconId);
        Bitmap bitmap = bitmapDescriptor.getBitmap();
        bitmap = bitmapResize(bitmap);
        MarkerOptions openMarkerOptions = new MarkerOptions()
                .position(Converter.convertFromDidiLatLng(position))
                .anchor(anchorX, anchorY)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .flat(false)
                .rotation(angle);

        Marker marker = diMap.addMarker(openMarkerOptions);
        marker.setClickable(false);
        return marker;
    }

    /**
     * Always removes the old pass points first, so passing null or an empty list just clears them.
     * Each point supplies its icon mode, position and base z-index; the z-index is lowered by the
     * point's index. Returns the shared mPassPointMarkers list.
     */
    public List<ControlledMarker> addPassPointMarkers(List<DiDiMarkerPoint> didiMarkerPoints) {
        // 移除之前的圆点
        removePassPointMarkers();

        // 绘制新的圆点
        if (didiMarkerPoints != null && didiMarkerPoints.size() > 0) {
            DiDiMarkerPoint didiWayPoint;
            ControlledMarker marker;
            for (int i = 0; i < didiMarkerPoints.size(); i++) {
                didiWayPoint = didiMarkerPoints.get(i);
                if (didiWayPoint == null) {
                    continue;
                }
                // The descriptor overload of addMarker returns null for a null position or icon,
                // and the check below drops those results.
                marker = addMarker(getWayPointResId(didiWayPoint.modes), didiWayPoint.position,
                        0, 0.5f, 1, didiWayPoint.zIndex - i, false);
                if (marker != null) {
                    mPassPointMarkers.add(marker);
                }
            }
        }

        return mPassPointMarkers;
    }

    /**
     * Example: reportType 201 becomes TRAFFIC_REPORT_TYPE_WORK, which gives traffic_report_work.
     * The result is stored in trafficMarker, which removeTrafficMarker clears.
     */
    public ControlledMarker addTrafficMarker(@NonNull LatLng latLng, int reportType) {
        trafficMarker = addMarker(getTrafficIcon(reportType), latLng, 0, 0.5f, 1, TRAFFIC_MARKER_ZINDEX);
        return trafficMarker;
    }

    /**
     * The first valid fix creates the car marker. Each later fix animates position and bearing
     * together from the last stored values to the new ones over 950 ms.
     */
    public void animationCarMarker(final DidiLocation location) {
        // A null location or a coordinate that UtilsFunction.isLatLngValid rejects is ignored; no
        // marker or stored value changes.
        if (location == null || !UtilsFunction.isLatLngValid(new LatLng(location.getLatitude(), location.getLongitude()))) {
            return;
        }

        if (openCarMarker != null) {
            // Cancels the previous set so two animations do not drive the marker at once.
            clearAnimation();
            carAnimationSet = new AnimatorSet();

            LatLng carPosition = new LatLng(location.getLatitude(), location.getLongitude());

            float carRotateAngle = location.getBearing();

            //获取初始值和结束值
            ValueAnimator carLatLngAnimation = ValueAnimator.ofObject(new LatLngEvaluator(), lastCarPosition, carPosition);
            ValueAnimator carRotateAngleAnimation = ValueAnimator.ofObject(AnimEvaluators.FLOAT_EVALUATOR, lastBearing, carRotateAngle);

            //添加动画
            carAnimationSet.setDuration(950);
            carAnimationSet.setInterpolator(new LinearInterpolator());
            carLatLngAnimation.addUpdateListener(carLatLngAnimationUpdateListener);
            carRotateAngleAnimation.addUpdateListener(carRotateAngleAnimationUpdateListener);
            carAnimationSet.play(carLatLngAnimation).with(carRotateAngleAnimation);
            carAnimationSet.start();

            //上一次平滑过程的最新位置,用于下一次转场
            lastCarPosition = carPosition;
            lastBearing = carRotateAngle;
            // Raises the car to z-index 65 on every animated update.
            openCarMarker.setZIndex(65);
        } else {
            // Seeds the start values for the next fix; addCarMarker stores the same values again.
            lastCarPosition = new LatLng(location.getLatitude(), location.getLongitude());
            lastBearing = location.getBearing();
            addCarMarker(lastCarPosition, lastBearing, 65);
        }
    }

    /**
     * Scales icons relative to a 3.0 display density: scale = density / 3. At density 2.0 a 90×90
     * bitmap becomes 60×60.
     */
    public Bitmap bitmapResize(Bitmap bitmap) {
        float scale = context.getResources().getDisplayMetrics().density / 3;
        // At exactly density 3.0 the bitmap is returned unchanged, with no copy.
        if (scale == 1) {
            return bitmap;
        }
        float maxWidth = bitmap.getWidth() * scale;
        float maxHeight = bitmap.getHeight() * scale;
        // Both targets use the same factor, so the aspect ratio is kept and CENTER_CROP has
        // nothing to crop.
        return BitmapScaleUtil.scale(bitmap, maxWidth, maxHeight, ImageView.ScaleType.CENTER_CROP, true);
    }

    /**
     * Prefers the old-API carMarker; otherwise it unwraps the DiMap car marker through
     * MarkerBridge. Returns null when neither exists.
     */
    public ControlledMarker getCarMarker() {
        ControlledMarker carMarkr = carMarker;
        if (carMarkr == null && openCarMarker != null) {
            carMarkr = MarkerBridge.unwrap(openCarMarker);
        }
        return carMarkr;
    }

    /**
     * Uses the same fallback as getCarMarker, applied to the end markers.
     */
    public ControlledMarker getEndMarker() {
        ControlledMarker marker = endMarker;
        if (marker == null && openEndMarker != null) {
            marker = MarkerBridge.unwrap(openEndMarker);
        }
        return marker;
    }

    /**
     * Returns the marker of the first non-null input point, or null when no pass points are drawn.
     */
    @Nullable
    public ControlledMarker getNextPassPointMarker() {
        if (mPassPointMarkers != null && mPassPointMarkers.size() > 0) {
            return mPassPointMarkers.get(0);
        }
        return null;
    }

    public List<ControlledMarker> getPassPointMarkers() {
        return mPassPointMarkers;
    }

    /**
     * 获取未开始导航时绑路展示的起点mark
     */
    public ControlledMarker getSelfDrivingBindRoadStartMarker() {
        return selfDrivingBindRoadStartMarker;
    }

    /**
     * Uses the same fallback as getCarMarker, applied to the start markers.
     */
    public ControlledMarker getStartMarker() {
        ControlledMarker marker = startMarker;
        if (marker == null && openStartMarker != null) {
            marker = MarkerBridge.unwrap(openStartMarker);
        }
        return marker;
    }

    public ControlledMarker getTollMarker() {
        return tollStationMarker;
    }

    /**
     * Null when no wait-guide marker is shown.
     */
    public LatLng getWaitGuideMarkerPos() {
        return waitGuideMarker != null ? waitGuideMarker.getPosition() : null;
    }

    /**
     * Removes every marker kind and cancels the car animation, then nulls the fields so the next
     * show* call creates fresh markers instead of moving removed ones. lastCarPosition,
     * lastBearing and the icon descriptor fields are kept.
     */
    public void removeAllMarkers() {
        safeRemove(openCarMarker);
        safeRemove(openStartMarker);
        safeRemove(openEndMarker);
        safeRemove(startMarker);
        safeRemove(endMarker);
        safeRemove(liveViewMarker);
        safeRemove(bindRoadEndMarker);
        safeRemove(selfDrivingBindRoadStartMarker);
        clearAnimation();
        safeRemove(carMarker);
        safeRemove(trafficMarker);
        safeRemove(tollStationMarker);
        removePassPointMarkers();
        removeWaitGuideMarker();
        openEndMarker = null;
        openStartMarker = null;
        openCarMarker = null;
        tollStationMarker = null;
        selfDrivingBindRoadStartMarker = null;
        trafficMarker = null;
        carMarker = null;
        endMarker = null;
        startMarker = null;
        liveViewMarker = null;
        bindRoadEndMarker = null;
    }

    /**
     * Leaves any field that refers to the marker unchanged. For markers held in fields, use
     * removeTrafficMarker, removeTollStationMarker or removeAllMarkers.
     */
    public void removeMarker(ControlledMarker marker) {
        safeRemove(marker);
    }

    /**
     * Removes the markers in both lists and clears the lists in place; the list objects themselves
     * are kept.
     */
    public void removePassPointMarkers() {
        if (mPassPointMarkers != null && mPassPointMarkers.size() > 0) {
            for (ControlledMarker marker : mPassPointMarkers) {
                safeRemove(marker);
            }
            mPassPointMarkers.clear();
        }
        if (openPassPointMarkers != null && !openPassPointMarkers.isEmpty()) {
            for (Marker marker : openPassPointMarkers) {
                safeRemove(marker);
            }
            openPassPointMarkers.clear();
        }
    }

    public void removeTollStationMarker() {
        safeRemove(tollStationMarker);
        tollStationMarker = null;
    }

    public void removeTrafficMarker() {
        safeRemove(trafficMarker);
        trafficMarker = null;
    }

    /**
     * Returns true only when a collision group existed and was removed. A lone marker without a
     * group is removed but reports false.
     */
    public boolean removeWaitGuideMarker() {
        boolean hasRemoved = false;
        if (waitGuideMarker != null) {
            // Clears the click listener before removal so the marker no longer refers to the
            // caller's listener.
            waitGuideMarker.setOnClickListener(null);
            waitGuideMarker.remove();
            waitGuideMarker = null;
        }
        if (waitGuideCollisionGroup != null) {
            waitGuideCollisionGroup.remove();
            waitGuideCollisionGroup = null;
            hasRemoved = true;
        }
        return hasRemoved;
    }

    /**
     * Reuses or creates the bind-road end marker. It uses fixed z-index 14, no rotation and a
     * centred anchor.
     */
    public void showBindRoadEndMarker(LatLng endLatLng) {
        if (didiMap == null) {
            return;
        }

        if (bindRoadEndMarker != null) {
            bindRoadEndMarker.setPosition(endLatLng);
            bindRoadEndMarker.setZIndex(14);
            bindRoadEndMarker.setRotateAngle(0f);
        } else {
            bindRoadEndMarker = addMarker(R.drawable.nav_route_end_marker, endLatLng, 0, 0.5f, 0.5f, 14);
        }
    }

    /**
     * 显示终点
     */
    public void showEndMarker(LatLng endLatLng, int zIndex) {
        // Uses the default end icon unless openEndPointIcon is set.
        showEndMarker(endLatLng, zIndex, R.drawable.nav_end_marker_icon);
    }

    /**
     * 显示实景图marker，图片从url加载
     */
    public void showLiveViewMarker(final LatLng stationLatLng, final String imageUrl, int zIndex,
                                   final DidiMap.OnMarkerClickListener onClickListener, final OnLiveViewCallBack callBack) {
        if (didiMap == null) {
            return;
        }

        // A null position removes the current live-view marker.
        if (stationLatLng == null) {
            safeRemove(liveViewMarker);
            liveViewMarker = null;
            MR2Log.e(TAG, "showLiveViewMarker, fail, cause null");
            return;
        }

        // Either coordinate equal to exactly 0 counts as invalid; for example (0, 116.4) removes
        // the marker.
        if (0 == Double.compare(stationLatLng.latitude, 0) || 0 == Double.compare(stationLatLng.longitude, 0)) {
            safeRemove(liveViewMarker);
            liveViewMarker = null;
            MR2Log.e(TAG, "showLiveViewMarker, fail,cause 0:" + stationLatLng);
            return;
        }

        // An existing marker only moves. imageUrl is ignored and no reload happens.
        if (liveViewMarker != null) {
            liveViewMarker.setPosition(stationLatLng);
            liveViewMarker.setZIndex(zIndex);
            liveViewMarker.setRotateAngle(0f);
            MR2Log.e(TAG, "showLiveViewMarker, liveViewMarker is ready, setPosition");
            return;
        }

        // Empty URLs and URLs ending in "webp" are refused before any request is made.
        if (TextUtils.isEmpty(imageUrl) || imageUrl.endsWith("webp")) {
            safeRemove(liveViewMarker);
            MR2Log.e(TAG, "showLiveViewMarker, fail, url is null");
            return;
        }

        try {
            // DiskCacheStrategy.NONE keeps the image out of Glide's disk cache, so every new
            // marker downloads it again.
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new DLiveMarkerTarget(new DLiveMarkerTarget.ResourceCallback() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource == null) {
                                safeRemove(liveViewMarker);
                                if (callBack != null) {
                                    callBack.onShowLiveView(false, imageUrl);
                                }
                                MR2Log.e(TAG, "showLiveViewMarker, fail, bitmap is null");
                                return;
                            }
                            // Removes any marker that an earlier overlapping load has already
                            // added, so only the newest one stays on the map.
                            safeRemove(liveViewMarker);

                            LayoutInflater inflater = LayoutInflater.from(context);
                            View markerView = inflater.inflate(R.layout.nav_live_view_marker, null);
                            ImageView img = (ImageView) markerView.findViewById(R.id.img_url_live_view_marker);

                            // If rounding returns null, the ImageView keeps whatever the layout
                            // gives it.
                            Bitmap bitmap = BitmapRadiusUtils.getRoundedCornerBitmap(resource, 16);
                            if (bitmap != null) {
                                img.setImageBitmap(bitmap);
                            }
                            // 把view转成bitmap作为marker图标
                            BitmapDescriptor2 bitmapDescriptor;
                            // The whole inflated view, not just the image, becomes the marker
                            // icon.
                            bitmapDescriptor = BitmapDescriptorFactory2.fromBitmap(BitmapRadiusUtils.convertViewToBitmap(markerView));

                            // An anchor x above 1 puts the anchor point past the bitmap's right
                            // edge, so the image sits left of the station. A y of about 0.8 puts
                            // the point near the bottom.
                            liveViewMarker = addMarker(bitmapDescriptor, stationLatLng, 0,
                                    1.1316f,
                                    0.7976f,
                                    zIndex, true);
                            if (liveViewMarker != null) {
                                liveViewMarker.setOnClickListener(onClickListener);
                                liveViewMarker.setClickable(true);
                                if (callBack != null) {
                                    callBack.onShowLiveView(true, imageUrl);
                                }
                                MR2Log.e(TAG, "showLiveViewMarker, success");
                            }
                        }

                        // An empty handler, so clearing the Glide request leaves the current
                        // marker in place.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On a failed load any marker is removed and false is reported.
                            safeRemove(liveViewMarker);
                            if (callBack != null) {
                                callBack.onShowLiveView(false, imageUrl);
                            }
                            MR2Log.e(TAG, "showLiveViewMarker, fail, onLoadCleared");
                        }
                    }));
        } catch (Exception e) {
            // Catches only exceptions thrown while the request is being set up; later load
            // failures arrive through onLoadFailed.
            safeRemove(liveViewMarker);
            if (callBack != null) {
                callBack.onShowLiveView(false, imageUrl);
            }
            MR2Log.e(TAG, "loadLiveViewMarker, fail, cause exception:" + e.getMessage());
        }
    }


    /**
     * 展示->开始导航，未开始导航前需要绑路展示的mark（导航结束需remove）
     */
    public void showSelfDrivingBingRoadStartMarker(LatLng strLatLng, int zIndex) {
        if (didiMap == null) {
            return;
        }

        if (selfDrivingBindRoadStartMarker != null) {
            selfDrivingBindRoadStartMarker.setPosition(strLatLng);
            selfDrivingBindRoadStartMarker.setZIndex(zIndex);
            selfDrivingBindRoadStartMarker.setRotateAngle(0f);
        } else {
            selfDrivingBindRoadStartMarker = addMarker(R.drawable.nav_selfdriving_start_marker_icon,
                    strLatLng, 0f, 0.5f, 0.5f, zIndex);
        }
    }

    /**
     * 展示->开始引导点
     */
    public void showStartMarker(LatLng startLatLng, int zIndex) {
        // Uses the default start icon unless openStartPointDescriptor is set.
        showStartMarker(startLatLng, R.drawable.nav_start_marker_icon, zIndex);
    }

    public ControlledMarker showTollStationMarker(LatLng stationLatLng, int zIndex) {
        return showTollStationMarker(stationLatLng, zIndex, R.drawable.self_toll_station);
    }

    /**
     * 显示等待引导Marker
     */
    public boolean showWaitGuideMarker(
            @NonNull List<LatLng> currRoutePoints,
            @NonNull RouteIntersectionInfo intersectionInfo, @NonNull Rect padding) {
        if (didiMap == null) {
            return false;
        }

        // 1 清空之前展示的marker
        removeWaitGuideMarker();

        // 2 参数异常check
        if (currRoutePoints == null || intersectionInfo == null
                || intersectionInfo.targetPosition == null
                || TextUtils.isEmpty(intersectionInfo.intersectionDes)) {
            return false;
        }

        // 3 解析路口的方向图标
        int key = parseWaitGuideDirectionRes(intersectionInfo.intersectionCode);
        // parseWaitGuideDirectionRes returns -1 for codes without an icon; for example 5 gives no
        // marker.
        if (key == -1) {
            return false;
        }
        String desc = "即将" + intersectionInfo.intersectionDes;

        // 4 创建避让组和四个方位的marker视图
        CollisionGroupOption groupOption = new CollisionGroupOption();
        // padding is checked for null despite its annotation; without it the group uses its
        // default screen padding.
        if (padding != null) {
            groupOption.setScreenPadding(padding);
        }
        waitGuideCollisionGroup = didiMap.addCollisionGroup(groupOption);
        CollisionMarkerOption option = new CollisionMarkerOption(intersectionInfo.targetPosition);
        option.setType(32768);
        option.is3D(false);

        // Four bitmaps are registered, each a bubble background whose anchor sits at the opposite
        // corner. The top-right bubble is anchored near its bottom-left at (0.04, 0.92), so it
        // extends up and to the right of the point.
        WaitGuideMarkerView resId = new WaitGuideMarkerView(context);
        resId.setDirectionInfo(R.drawable.wait_guide_marker_bg_topright, key, desc);
        option.addAnchorBitmap(BitmapDescriptorFactory2.fromBitmapWithAnchor(BitmapRadiusUtils.convertViewToBitmap(resId),
                0.04f, 0.92f));

        resId = new WaitGuideMarkerView(context);
        resId.setDirectionInfo(R.drawable.wait_guide_marker_bg_topleft, key, desc);
        option.addAnchorBitmap(BitmapDescriptorFactory2.fromBitmapWithAnchor(BitmapRadiusUtils.convertViewToBitmap(resId),
                0.96f, 0.92f));

        resId = new WaitGuideMarkerView(context);
        resId.setDirectionInfo(R.drawable.wait_guide_marker_bg_bottomright, key, desc);
        option.addAnchorBitmap(BitmapDescriptorFactory2.fromBitmapWithAnchor(BitmapRadiusUtils.convertViewToBitmap(resId),
                0.04f, 0.04f));

        resId = new WaitGuideMarkerView(context);
        resId.setDirectionInfo(R.drawable.wait_guide_marker_bg_bottomleft, key, desc);
        option.addAnchorBitmap(BitmapDescriptorFactory2.fromBitmapWithAnchor(BitmapRadiusUtils.convertViewToBitmap(resId),
                0.96f, 0.04f));

        // The marker is owned by the group and drawn at z-index 62.
        waitGuideMarker = waitGuideCollisionGroup.addCollisionOverlay(option);
        waitGuideMarker.setZIndex(62F);
        // 清空避让路线上的点，添加并避让最新的展示点
        waitGuideCollisionGroup.clearRoute4Collision();
        waitGuideCollisionGroup.addRoute4Collision(currRoutePoints);
        waitGuideCollisionGroup.requestCollision();
        return true;
    }

    /**
     * Changes only the old-API startMarker and does nothing when it or the bitmap is null. The
     * marker is clickable exactly when a listener is given.
     */
    public void updateStartMarkerBitmap(Bitmap bitmap, DidiMap.OnMarkerClickListener listener) {
        if (startMarker != null && bitmap != null) {
            BitmapDescriptor2 bitmapDescriptor = BitmapDescriptorFactory2.fromBitmap(bitmap);
            startMarker.setIcon(bitmapDescriptor);
            startMarker.setOnClickListener(listener);
            startMarker.setClickable(listener != null);

        }
    }

    /**
     * 显示终点
     */
    public void showEndMarker(LatLng endLatLng, int zIndex, @DrawableRes int drawable) {
        if (endLatLng == null) {
            MR2Log.e(TAG, "showEndMarker,fail,cause null");
            return;
        }
        if (0 == Double.compare(endLatLng.latitude, 0) || 0 == Double.compare(endLatLng.longitude, 0)) {
            MR2Log.e(TAG, "showEndMarker,fail,cause 0:" + endLatLng);
            return;
        }
        if (openEndMarker != null) {
            openEndMarker.setPosition(Converter.convertFromDidiLatLng(endLatLng));
            openEndMarker.setZIndex(zIndex);
            openEndMarker.setRotateAngle(0f);
        } else if (openEndPointIcon != null) {
            openEndMarker = addOpenMarker(openEndPointIcon, endLatLng, 0, 0.5f, 1, zIndex, false);
        } else {
            openEndMarker = addOpenMarker(drawable, endLatLng, 0, 0.5f, 1, zIndex);
        }
    }

    /**
     * 显示起点
     */
    public void showStartMarker(LatLng startLatLng, @DrawableRes int drawable, int zIndex) {
        if (startLatLng == null) {
            MR2Log.e(TAG, "showStartMarker,fail,cause null");
            return;
        }
        if (0 == Double.compare(startLatLng.latitude, 0) || 0 == Double.compare(startLatLng.longitude, 0)) {
            MR2Log.e(TAG, "showStartMarker,fail,cause 0:" + startLatLng);
            return;
        }
        if (openStartMarker != null) {
            openStartMarker.setPosition(Converter.convertFromDidiLatLng(startLatLng));
            openStartMarker.setZIndex(zIndex);
            openStartMarker.setRotateAngle(0f);
        } else if (openStartPointDescriptor != null) {
            openStartMarker = addOpenMarker(openStartPointDescriptor, startLatLng, 0, 0.5f, 1, zIndex, false);
        } else {
            openStartMarker = addOpenMarker(drawable, startLatLng, 0, 0.5f, 1, zIndex);
        }
    }

    /**
     * Reuses or creates the toll marker. Anchor (0, 1) puts the icon's bottom-left corner on the
     * station.
     */
    public ControlledMarker showTollStationMarker(LatLng stationLatLng, int zIndex, int tollStationRes) {
        if (didiMap == null) {
            return null;
        }

        if (tollStationMarker != null) {
            tollStationMarker.setPosition(stationLatLng);
            tollStationMarker.setZIndex(zIndex);
            tollStationMarker.setRotateAngle(0f);
        } else {
            tollStationMarker = addMarker(tollStationRes, stationLatLng, 0, 0f, 1, zIndex);
        }

        return tollStationMarker;
    }

    /**
     * Folds raw report codes into category constants. For example 102 gives ACCIDENT, 401 gives
     * CLOSE, 1001 gives RISE_MIRY and 350 gives CONTROL.
     */
    public static int getTrafficReportType(int reportType) {
        switch (reportType) {
            case 100:
            case 101:
            case 102:
            case 103:
                return TRAFFIC_REPORT_TYPE_ACCIDENT;
            case 200:
            case 201:
            case 202:
                return TRAFFIC_REPORT_TYPE_WORK;
            case 400:
            case 401:
            case 402:
            case 403:
                return TRAFFIC_REPORT_TYPE_CLOSE;
            case 500:
            case 501:
            case 502:
                return TRAFFIC_REPORT_TYPE_PONDING;
            case RAW_TRAFFIC_REPORT_TYPE_RISE_MIRY:
                return TRAFFIC_REPORT_TYPE_RISE_MIRY;
            case RAW_TRAFFIC_REPORT_TYPE_RISE_NARROW:
                return TRAFFIC_REPORT_TYPE_RISE_NARROW;
            case RAW_TRAFFIC_REPORT_TYPE_RISE_DARK:
                return TRAFFIC_REPORT_TYPE_RISE_DARK;
            case RAW_TRAFFIC_REPORT_TYPE_SNOW:
                return TRAFFIC_REPORT_TYPE_SNOW;
            default:
                // Codes from 300 to 399 become CONTROL; every other unmatched code becomes JAM,
                // e.g. 600, 0 or a negative value.
                if (reportType >= 300 && reportType < 400) {
                    return TRAFFIC_REPORT_TYPE_CONTROL;
                }
                return TRAFFIC_REPORT_TYPE_JAM;
        }
    }

    /**
     * Maps a raw report code to its map icon through getTrafficReportType. Mud, narrowing and dark
     * roads all share one risk icon.
     */
    public static int getTrafficIcon(int reportType) {
        switch (getTrafficReportType(reportType)) {
            case TRAFFIC_REPORT_TYPE_ACCIDENT: // 事故
                return R.drawable.traffic_report_accident;
            case TRAFFIC_REPORT_TYPE_WORK: // 施工
                return R.drawable.traffic_report_work;
            case TRAFFIC_REPORT_TYPE_CLOSE: // 封路
                return R.drawable.traffic_report_close;
            case TRAFFIC_REPORT_TYPE_PONDING: // 积水
                return R.drawable.traffic_report_ponding;
            case TRAFFIC_REPORT_TYPE_JAM: // 拥堵
                return R.drawable.traffic_report_jam;
            case TRAFFIC_REPORT_TYPE_CONTROL: // 管制
                return R.drawable.traffic_report_control;
            case TRAFFIC_REPORT_TYPE_RISE_MIRY: // 路面有泥
            case TRAFFIC_REPORT_TYPE_RISE_NARROW: // 路面变窄
            case TRAFFIC_REPORT_TYPE_RISE_DARK: // 漆黑
                return R.drawable.traffic_report_risk_miry;
            case TRAFFIC_REPORT_TYPE_SNOW: // 积雪
                return R.drawable.traffic_report_snow;
            default:
                return R.drawable.traffic_report_jam;
        }
    }

    /**
     * Only WORK, CONTROL and SNOW get their own traffic-bar icon; every other category, JAM and
     * CLOSE included, uses the accident icon.
     */
    public static int getTrafficIconOnTrafficBar(int reportType) {
        switch (getTrafficReportType(reportType)) {
            case TRAFFIC_REPORT_TYPE_WORK:
                return R.drawable.trafficbar_report_work;
            case TRAFFIC_REPORT_TYPE_CONTROL:
                return R.drawable.trafficbar_report_control;
            case TRAFFIC_REPORT_TYPE_SNOW:
                return R.drawable.trafficbar_report_snow;
            case TRAFFIC_REPORT_TYPE_ACCIDENT:
            default:
                return R.drawable.trafficbar_report_accident;
        }
    }

    /**
     * An inner class because its instances are created inside animationCarMarker; the private
     * constructor is still reachable from the outer class.
     */
    public class LatLngEvaluator implements TypeEvaluator {

        private LatLngEvaluator() {
        }

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            // The animator passes LatLng start and end values; any other type would throw
            // ClassCastException here.
            return interpolateLatLng(fraction, (LatLng) startValue, (LatLng) endValue);
        }

        /**
         * 通过native方法优化函数内double处理，减少GC
         */
        public LatLng interpolateLatLng(float fraction, LatLng startValue, LatLng endValue) {
            // Latitude and longitude are each computed separately at the same fraction and
            // combined into a new LatLng.
            double longitude = NativeSpeedUp.doubleEvaluateNative(startValue.longitude, endValue.longitude, fraction);
            double latitude = NativeSpeedUp.doubleEvaluateNative(startValue.latitude, endValue.latitude, fraction);
            return new LatLng(latitude, longitude);
        }
    }

    /**
     * Applies each animated position to the car marker. The null check skips frames after the
     * marker is gone.
     */
    public ValueAnimator.AnimatorUpdateListener carLatLngAnimationUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (openCarMarker != null) {
                LatLng latLng = (LatLng) animation.getAnimatedValue();
                openCarMarker.setPosition(Converter.convertFromDidiLatLng(latLng));
            }
        }
    };

    /**
     * Applies each animated angle to the car marker, with the same null check as the position
     * listener.
     */
    public ValueAnimator.AnimatorUpdateListener carRotateAngleAnimationUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (openCarMarker != null) {
                float rotateAngle = (float) animation.getAnimatedValue();
                openCarMarker.setRotateAngle(rotateAngle);
            }
        }
    };

    /**
     * Cancels the running set and drops it so the next animation starts a fresh one.
     */
    private void clearAnimation() {
        if (carAnimationSet != null) {
            carAnimationSet.cancel();
            carAnimationSet = null;
        }
    }

    /**
     * Mode 0 gives the "on" icon, 1 the "off" icon and any other value the default pass-point
     * icon.
     */
    private int getCarpoolPassPointResId(int pointType) {
        int resId;
        switch (pointType) {
            case 0:
                resId = R.drawable.nav_pass_point_on;
                break;
            case 1:
                resId = R.drawable.nav_pass_point_off;
                break;
            default:
                resId = R.drawable.nav_default_pass_point;
        }
        return resId;
    }

    /**
     * Types 1 and 2 have their own icons; any other value falls back to the type-1 icon.
     */
    private int getPassPointResId(int pointType) {
        int resId;
        switch (pointType) {
            case 1:
                resId = R.drawable.nav_pass_point_one;
                break;
            case 2:
                resId = R.drawable.nav_pass_point_two;
                break;
            default:
                resId = R.drawable.nav_pass_point_one;
        }
        return resId;
    }

    /**
     * Groups of intersection codes share one direction icon. For example 33 gives direction_2 and
     * 47 gives direction_20. Unlisted codes return -1.
     */
    private int parseWaitGuideDirectionRes(int intersectionType) {
        switch (intersectionType) {
            case 2:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
                return R.drawable.wait_guide_direction_2;
            case 3:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
                return R.drawable.wait_guide_direction_3;
            case 4:
                return R.drawable.wait_guide_direction_4;
            case 6:
            case 10:
            case 11:
            case 37:
            case 38:
                return R.drawable.wait_guide_direction_10;
            case 7:
            case 20:
            case 21:
            case 47:
            case 48:
                return R.drawable.wait_guide_direction_20;
            case 30:
            case 31:
                return R.drawable.wait_guide_direction_30;
            case 40:
            case 41:
                return R.drawable.wait_guide_direction_40;

            default:
                return -1;
        }
    }

    /**
     * Null-tolerant. It detaches the info window adapter and click listener before removing the
     * marker. The cast on null selects the InfoWindowAdapter overload.
     */
    public static void safeRemove(ControlledMarker marker) {
        if (marker != null) {
            marker.setWindowAdapter((DidiMap.InfoWindowAdapter) null);
            marker.setOnClickListener(null);
            marker.remove();
        }
    }

    /**
     * Null-tolerant. It detaches the info window adapter, then removes the marker.
     */
    public static void safeRemove(Marker marker) {
        if (marker != null) {
            marker.setInfoWindowAdapter(null);
            marker.remove();
        }
    }

    /**
     * Uses the descriptor as given: no bitmapResize and no level call. Returns null when the map,
     * icon or position is missing.
     */
    public ControlledMarker addMarker(BitmapDescriptor2 bitmapDescriptor, LatLng position,
                                      float angle, float anchorX, float anchorY, int zIndex, boolean clickable) {
        if (didiMap == null) {
            return null;
        }
        if (bitmapDescriptor != null && position != null) {
            MarkerOptions2 markerOptions = new MarkerOptions2(position)
                    .anchor(anchorX, anchorY)
                    .icon(bitmapDescriptor)
                    .rotation(angle)
                    .flat(false)
                    .zIndex(zIndex);
            ControlledMarker marker = didiMap.addMarker(markerOptions);
            marker.setClickable(clickable);
            return marker;
        }
        return null;
    }

    /**
     * Turns the descriptor into a bitmap with the context and rebuilds it as a DiMap descriptor,
     * without bitmapResize. Logs and returns null when the map, icon or position is missing.
     */
    public Marker addOpenMarker(BitmapDescriptor2 bitmapDescriptor2, LatLng position,
                                float angle, float anchorX, float anchorY, int zIndex, boolean clickable) {
        if (diMap == null) {
            MR2Log.e(TAG, "addOpenMarker diMap = null");
            return null;
        }
        if (bitmapDescriptor2 != null && position != null) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmapDescriptor2.getBitmap(context));
            MarkerOptions openMarkerOptions = new MarkerOptions()
                    .position(Converter.convertFromDidiLatLng(position))
                    .anchor(anchorX, anchorY)
                    .icon(bitmapDescriptor)
                    .flat(false)
                    .rotation(angle);

            Marker marker = diMap.addMarker(openMarkerOptions);
            marker.setClickable(clickable);
            return marker;
        }

        MR2Log.e(TAG, "addOpenMarker bitmapDescriptor or position = null");

        return null;
    }

    /**
     * Mode 0 gives the start-waypoint icon, 1 the end-waypoint icon and anything else the normal
     * one. A configured descriptor is preferred over the drawable in each case.
     */
    private BitmapDescriptor2 getWayPointResId(int pointType) {
        BitmapDescriptor2 resId;
        switch (pointType) {
            case 0:
                resId = openStartWayPointDescriptor != null ? openStartWayPointDescriptor : BitmapDescriptorFactory2.fromResource(R.drawable.nav_pass_point_on);
                break;
            case 1:
                resId = openEndWayPointDescriptor != null ? openEndWayPointDescriptor : BitmapDescriptorFactory2.fromResource(R.drawable.nav_pass_point_off);
                break;
            default:
                resId = openNormalWayPointDescriptor != null ? openNormalWayPointDescriptor : BitmapDescriptorFactory2.fromResource(R.drawable.nav_default_pass_point);
        }
        return resId;
    }

    /**
     * showLiveView is true once the marker is added. It is false on a null bitmap, a failed load
     * or an exception while starting the request.
     */
    public interface OnLiveViewCallBack {
        void onShowLiveView(boolean showLiveView, String viewUrl);
    }
}
