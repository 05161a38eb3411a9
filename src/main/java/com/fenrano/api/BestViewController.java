/*
 * Works out the navigation camera (zoom level, tilt, rotation and centre) for each map-matched car
 * position and moves or animates the map toward it. updateNavigation decides whether the car's
 * jump since the previous fix is small enough to animate, then updateWithRoute records route and
 * shape indices and hands off to updateNavView for continuous updates or to updateView3D
 * otherwise. updateNavView sorts the approach to the next guidance point into drive, prepare and
 * execute stages by distance. It then derives tilt from that distance, rotation from the car
 * heading (sometimes biased toward the target), and zoom by fitting route points into the screen
 * area below the configured margins; moveCameraView applies the result. State carries over between
 * calls in lastSkew, lastLevel, the current and previous guidance steps, the angle-smoothing
 * fields and lastBindIndex, and margins must be supplied through setMargin2D and setMargin3DOffset
 * before they affect framing.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.basic.NetConfig;
import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.hawaii.utils.DisplayUtils;
import com.didi.hawaii.utils.HWSystem;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;
import com.fenrano.api.NaviGuide.GuidanceInfo;
import com.fenrano.api.NaviGuide.IntersectionInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One instance is bound to one map controller and one navigation session, both fixed at
 * construction; every other field is mutable state rewritten as position updates arrive.
 */
public final class BestViewController {

    // log tag
    public static final String TAG = "BestView";

    // 最大的俯仰角
    public static final int MAX_SKEW = 35;

    // 最小的俯仰角
    public static final int MIN_SKEW = 20;

    /**
     * Seed for lastLevel; updateNavView only considers biasing rotation toward the target while
     * lastLevel is below this.
     */
    public static final int DEFAULT_LEVEL = 18;

    /**
     * Lower bound, as a fraction of angleLimit, on how far the target bearing must differ from the
     * car heading before chooseMapAngle will rotate toward it; with angleLimit 40 that is 10
     * degrees.
     */
    public static final float minAngleRatio = 0.25f;

    /**
     * Upper bound fraction; with angleLimit 40, target bearings more than 60 degrees off the car
     * heading are ignored and the car heading is used.
     */
    public static final float maxAngleRatio = 1.5f;

    /**
     * Static, so setDefaultScaleFactor on any instance changes it for every controller;
     * updateView3D passes it to moveCameraView.
     */
    public static float defaultScaleFactor = 0.5f;

    /**
     * Rotation chosen on the previous update; chooseMapAngle compares new candidates against it
     * before this field is overwritten.
     */
    public float mapAngle = 0f;

    /**
     * True only while the stage is execute and isTargetOnScreen finds the intersection inside the
     * narrow window above the screen centre.
     */
    public boolean nearTurn = false;

    /**
     * Set on the update where nearTurn switches from false to true; moveCameraView's plain
     * animation path consumes it and clears it.
     */
    public boolean nearTurnStarted = false;

    public float scaleFactor = defaultScaleFactor;

    // 偏转角度上限的缓存，-1 表示尚未计算
    public float angleLimit = -1.0f;

    /**
     * Replaced by updateRouteInfo when the route id changes and cleared by stopNavi; its shape
     * points drive the along-route animation.
     */
    public NaviRoute routeInfo;

    /**
     * Previous match result, used by updateNavigation to measure how far the car jumped; null
     * until the first updateWithRoute, so the first update never animates.
     */
    public NavigationAttachResult lastCar;

    @NonNull
    public final NaviMapController mapController;

    @NonNull
    public final NaviSession navData;

    // 记录下当前路口的信息
    public GuidanceInfo currentStep;
    // 记录下上一个路口的信息
    public IntersectionInfo previousStep;
    // 记录上个路口的坐标
    public LatLng lastTarget;

    /**
     * Distance thresholds compared against distanceToTarget: MID and FAR bound the window for
     * heading bias, while LONG and SHORT split the drive, prepare and execute stages.
     */
    public static final float NEAR_DISTANCE = 100;
    public static final float MID_DISTANCE = 500;
    public static final float FAR_DISTANCE = 3000;
    public static final float LONG_DISTANCE = 200;
    public static final float SHORT_DISTANCE = 100;

    public static final int ACTION_PADDING = 30;
    public static final int CENTER_PADDING = 30;

    /**
     * Stage codes: drive, prepare and execute come from distance, STAGE_TURN is only tested in
     * computeSkew and the debug log, and DEFAULT_VIEW_MODE is what updateView3D passes when
     * fitting.
     */
    public static final int STAGE_DRIVE = 1;
    public static final int STAGE_PREPARE = 2;
    public static final int STAGE_EXECUTE = 3;
    public static final int STAGE_TURN = 4;
    public static final int DEFAULT_VIEW_MODE = 5;
    /**
     * Threshold on distanceToTarget used by isShortStepPair to treat a special turn as close.
     */
    public static final int LONG_ROAD_LENGTH = 300;

    /**
     * Tilt and zoom from the last applied camera; reused when the camera is held (onRamp) or when
     * the update may not animate, and lastLevel is also passed as a hint to calNaviLevel3.
     */
    public float lastSkew;
    public float lastLevel;

    /**
     * Read once at class load: first enables the jump check in updateNavigation, second is the
     * distance below which a move is animated rather than snapped.
     */
    public static final Pair<Boolean, Integer> viewConfig = NaviApolloConfig.getVdrViewOutJumpDistance();

    /**
     * Every side starts at Integer.MIN_VALUE as an unset marker; isRectValid reports false until a
     * setter has written all four sides, and the top insets are ignored until then.
     */
    public final Rect margin2D = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    public final Rect margin3DOffset = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);

    /**
     * 调试开关
     */

    public static final boolean debugEnabled = ApolloHawaii.isBestViewDebug();

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public final DebugOverlay debugOverlay = new DebugOverlay();

    /**
     * Cubic curve from (0,0) to (1,1) with both control points at height 0.5: it maps 0 to 0, 0.5
     * to 0.5 and 1 to 1, rising steeply near both ends and flattening in the middle; computeSkew
     * uses it for the execute stage.
     */
    public static final PathInterpolator interpolator =
            new PathInterpolator(0f, 0.5f, 1f, 0.5f);
    /**
     * Set when the current step's connectLength exceeds 100; the start-view zoom then drops one
     * level below the cap.
     */
    public boolean mLongRamp = false;
    /**
     * Zoom cap used instead of NaviLevels.STEP_DEFAULT_LEVEL while bigMode is on; recomputed by
     * notifyBigShow.
     */
    public float maxScaleInBigMode = 18f;
    public boolean bigMode = false;
    /**
     * When true, updateNavView fits the controller's matched position instead of the route arrow's
     * far point or a jam point.
     */
    public boolean useCustomCenter = false;
    /**
     * Stage of the previous update; updateNavView reads it before overwriting it at the end, so it
     * drives both angle smoothing and the hold on leaving an executed turn.
     */
    public int viewMode;
    public boolean landscape = false;

    // 最佳view debug文案
    public final StringBuilder debugLog = new StringBuilder();

    // 角度平滑
    public float stableAngle = 0f;

    public float lastAngle = 0f;

    public boolean angleInitialized = false;

    /**
     * Number of consecutive identical raw angles seen; smoothAngle adopts a small change only once
     * this reaches 4.
     */
    public int stableCount = 0;
    // 角度平滑结束

    public int bigMarginLeft = 10;

    public int bigMarginRight = 10;

    /**
     * Starts true and is only ever set false (by notifyBigShow or by shouldStartView), so the
     * start view ends for good once left.
     */
    public boolean inStartView = true;

    /**
     * Keys are map elements and values are per-marker distance limits that isNearRouteEnd compares
     * with the distance to the route end; null turns marker fitting off.
     */
    public Map<MapElementKey, Integer> markers = null;

    public int markerPadding = 20;

    /**
     * Replaced from config by shouldStartView; its scale is the fixed zoom while in the start
     * view.
     */
    public ScaleState scaleConfig = new ScaleState();

    /**
     * Shape index of the previous update, or -1 when there is none; reset on resetStatus, stopNavi
     * and route change so along-route animation never spans two routes.
     */
    public int lastBindIndex = -1;

    /**
     * Copied from the latest match before the view update so moveCameraView can compare them with
     * lastBindIndex.
     */
    public double shapeOffset;
    public int currentIndex;

    /**
     * resetStatus runs first so step tracking and smoothing start empty, then tilt and zoom are
     * seeded; the dp insets are converted with the session's context.
     */
    public BestViewController(@NonNull NaviMapController map, @NonNull NaviSession navSession) {
        mapController = map;
        navData = navSession;

        resetStatus();
        lastSkew = MAX_SKEW;
        lastLevel = DEFAULT_LEVEL;

        final Context context = navData.getContext();
        bigMarginLeft = DisplayUtils.dip2px(context, 68);
        bigMarginRight = DisplayUtils.dip2px(context, 55);
        markerPadding = DisplayUtils.dip2px(context, 20);

    }

    /**
     * Stores the given map as it is; buildMarkerRects reads it on later updates.
     */
    public void setMarkers(Map<MapElementKey, Integer> keyIntegerMap) {
        markers = keyIntegerMap;
    }

    /**
     * Any call leaves the start view, and a call with isBigShow false keeps the previous cap. With
     * a config switch on, the cap is the step default level plus log2 of the map height share, so
     * a share of 0.5 first gives one level below the default.
     */
    public void notifyBigShow(boolean isBigShow, float mapHeightPercent) {
        bigMode = isBigShow;
        if (isBigShow && NaviApolloConfig.isBestViewBigModeMaxScale() && mapHeightPercent >= 0) {
            maxScaleInBigMode = (float) (NaviLevels.STEP_DEFAULT_LEVEL + (Math.log(mapHeightPercent) / Math.log(2)));

            maxScaleInBigMode = Math.max(19.5f, Math.min(maxScaleInBigMode, NaviLevels.STEP_DEFAULT_LEVEL));
        }
        inStartView = false;
        HWLog.i(TAG, "notifyBigShow " + isBigShow + ", mapHeightPercent " + mapHeightPercent + ", maxScaleInBigMode " + maxScaleInBigMode);
    }

    /**
     * When on, computeSkew returns a fixed tilt of 30 regardless of stage.
     */
    public void setLandScapeView(boolean showLandScapeView) {
        HWLog.i(TAG, "setLandScapeView " + showLandScapeView);
        landscape = showLandScapeView;
    }

    /**
     * Removes debug views from the map container and drops the route and bind index, so the next
     * route's first update cannot animate along stale shape points.
     */
    public void stopNavi() {
        DidiMap didiMap = mapController.getDidiMap();
        debugOverlay.clearDebugOverlay(
                didiMap == null ? null : (didiMap.cV()));
        lastBindIndex = -1;
        routeInfo = null;
    }

    /**
     * Execute-stage angles pass straight through. Otherwise the angle is wrapped once into 0 to
     * 360 and the first call seeds the state. A reading more than 5 degrees from stableAngle is
     * adopted at once; smaller changes are held back until the same raw reading repeats. Example:
     * stable 100 and readings of 102 five times give counts 0,1,2,3,4, so 100 is returned four
     * times and 102 on the fifth.
     */
    private float smoothAngle(float angle, int viewMode) {

        if (viewMode == STAGE_EXECUTE) {
            lastAngle = angle;
            return angle;
        }
        if (angle >= 360) {
            angle -= 360;
        }
        if (angle < 0) {
            angle += 360;
        }
        if (!angleInitialized) {
            angleInitialized = true;
            stableAngle = angle;
            lastAngle = angle;
            stableCount = 0;
            return angle;
        } else {
            // absAngleDiff is used so that 359 against 1 counts as a 2 degree change rather than
            // 358.
            float delta = AngleUtils.absAngleDiff(stableAngle, angle);
            if (delta > 5) {    //如果突跳变化了，认为是单条数据异常要，不平滑
                stableAngle = angle;
                stableCount = 0;
                lastAngle = angle;

                return stableAngle;
            }

            // Compares with the previous raw reading, not the stable one, so any change in the
            // input restarts the count.
            delta = AngleUtils.absAngleDiff(angle, lastAngle);
            if (delta == 0.0f) {
                stableCount++;
            } else {
                stableCount = 0;
            }
        }
        if (stableCount >= 4) {
            stableAngle = angle;
        }
        lastAngle = angle;
        return stableAngle;
    }

    /**
     * 设置2D蒙层对应的区域
     */
    public void setMargin2D(int left, int right, int top, int bottom) {
        // The debug top line marks the combined 2D and 3D top inset; the bottom line marks the 2D
        // top alone.
        margin2D.left = left;
        margin2D.right = right;
        margin2D.top = top;
        margin2D.bottom = bottom;
        HWLog.i(TAG, "setMargin2D l=" + left + "|r=" + right + "|t=" + top + "|b=" + bottom);
        debugOverlay.setTopLineMargin(margin2D.top + margin3DOffset.top);
        debugOverlay.setBottomLineMargin(margin2D.top);
    }

    /**
     * 设置3D蒙层对应的区域
     */
    public void setMargin3DOffset(int left, int right, int top, int bottom) {
        margin3DOffset.left = left;
        margin3DOffset.right = right;
        margin3DOffset.top = top;
        margin3DOffset.bottom = bottom;
        HWLog.i(TAG, "setMargin3DOffset l=" + left + "|r=" + right + "|t=" + top + "|b=" + bottom);
        // Only the top debug line depends on the 3D offset, so the bottom line is left alone.
        debugOverlay.setTopLineMargin(margin2D.top + margin3DOffset.top);
    }

    /**
     * Clears guidance tracking so the next update seeds previousStep from the session again, and
     * forces smoothAngle to reseed. Tilt, zoom and inStartView are kept.
     */
    public void resetStatus() {
        if (isDebugEnabled()) {
            HWLog.i(TAG, "resetStatus");
        }
        lastTarget = null;
        currentStep = null;
        previousStep = null;
        viewMode = STAGE_DRIVE;
        lastBindIndex = -1;
        angleInitialized = false;
    }

    public void setDestinationAOI(DestinationAoi destinationAOI) {
    }

    /**
     * Writes the static default as well, which every instance reads.
     */
    public void setDefaultScaleFactor(float scaleFactor) {
        defaultScaleFactor = scaleFactor;
        this.scaleFactor = scaleFactor;
    }

    /**
     * Animates only when the jump check is enabled, both the new and previous fixes exist and they
     * are closer than viewConfig.second. With a threshold of 50, a move of 30 animates while a
     * move of 80, or any first update, is applied without animation.
     */
    public void updateNavigation(boolean isContinuous, NavigationAttachResult mapMatchInfo, NaviRoute route, @Nullable GuidanceInfo guidanceInfo) {

        if (viewConfig.first && ((mapMatchInfo != null) && (lastCar != null))) {
            if (GeoUtils3.distanceBetween(mapMatchInfo.attachedLocation, lastCar.attachedLocation) < viewConfig.second) {
                updateWithRoute(isContinuous, mapMatchInfo, true, route, guidanceInfo);
            } else {
                updateWithRoute(isContinuous, mapMatchInfo, false, route, guidanceInfo);
            }
        } else {
            updateWithRoute(isContinuous, mapMatchInfo, false, route, guidanceInfo);
        }
    }

    /**
     * Used without a route: the camera centres on the car at zoom 19 with maximum tilt, rotated so
     * the heading points up; it returns quietly when the map or its animator is absent.
     */
    public void updateWithoutRoute(@NonNull NavigationAttachResult mapMatchInfo, boolean nearEnd) {
        HWLog.i(TAG, "updateForNullRoute");
        DidiMapExt map = (DidiMapExt) mapController.getDidiMap();
        if (map == null) {
            return;
        }
        lastSkew = MAX_SKEW;
        lastLevel = 19;
        nearTurn = nearEnd;
        // Converting the clockwise heading to map rotation by subtracting from 360; a heading of
        // 90 gives a rotation of 270.
        mapAngle = 360 - mapMatchInfo.direction;
        CameraAnimator animator = map.co();
        if (animator == null) {
            return;
        }
        animator.setAnimationReason(0);
        animator.animateTo(true,
                mapMatchInfo.attachedLocation,
                mapMatchInfo.direction,
                mapAngle,
                lastLevel,
                lastSkew);
    }

    /**
     * Order matters. The route is updated first so a route change resets lastBindIndex before the
     * view code runs. currentIndex and shapeOffset are set before the view update because
     * moveCameraView reads them. lastBindIndex and lastCar are written after it, so during the
     * update they still describe the previous fix.
     */
    public void updateWithRoute(boolean isContinuous, NavigationAttachResult mapMatchInfo, boolean needAnim, NaviRoute route, @Nullable GuidanceInfo guidanceInfo) {
        if (route != null) {
            updateRouteInfo(route);
        }
        currentIndex = mapMatchInfo.prePointIndex;
        shapeOffset = mapMatchInfo.shapeOffset;
        if (isContinuous) {
            updateNavView(mapMatchInfo, needAnim, guidanceInfo);
        } else {
            updateView3D(mapMatchInfo);
        }
        lastBindIndex = currentIndex;
        this.lastCar = mapMatchInfo;
    }

    /**
     * Non-continuous path: frames only the car and the route bar target with zero tilt and the car
     * heading as rotation, animating only if the map has loaded.
     */
    private void updateView3D(NavigationAttachResult carStatus) {
        DidiMap map = mapController.getDidiMap();

        if (debugEnabled) {
            // Cleared at the start so the debug log describes only this update.
            debugLog.setLength(0);
            debugLog.append("\n").append("----Best View 3D----").append("\n");
        }

        if (map == null || carStatus == null || carStatus.attachedLocation == null || !(map instanceof DidiMapExt)) {
            return;
        }

        DidiMapExt mapExt = (DidiMapExt) map;

        GuidanceInfo info = navData.getRouteBar();
        if (info == null) {
            return;
        }

        LatLng carPoint = new LatLng(carStatus.attachedLocation);
        LatLng target = new LatLng(info.targetPos);
        //转化成mapangle
        float mapAngle = 360 - carStatus.direction;
        // Zero tilt and no start view or jam handling are passed, so only the margins and the two
        // points decide the zoom.
        float max = calcLevelByPoints(DEFAULT_VIEW_MODE, mapExt, carPoint, target, 0, mapAngle, false, false);
        // The zoom level is pushed to the controller before the camera moves, and kept as
        // lastLevel afterwards.
        mapController.setZoomLevel(max);
        moveCameraView(mapExt, carPoint, mapAngle, mapAngle, 0, max, defaultScaleFactor, nearTurn, mapController.isLoaded(), info);
        lastLevel = max;

        if (debugEnabled) {
            HWLog.i(TAG, debugLog.toString());
        }
    }

    private void updateNavView(NavigationAttachResult carStatus, boolean needAnim, GuidanceInfo guidanceInfo) {

        DidiMap map = mapController.getDidiMap();

        if (debugEnabled) {
            debugLog.setLength(0);
            debugLog.append("\n").append("----Best View 3D----").append("\n");
        }

        // Besides nulls, it also rejects positions carrying the -1 coordinate marker.
        if (carStatus == null || carStatus.attachedLocation == null || !(map instanceof DidiMapExt)
                || !isValidLatLng(carStatus.attachedLocation)) {
            return;
        }

        DidiMapExt mapExt = (DidiMapExt) map;

        GuidanceInfo info;
        // A caller-supplied guidance item overrides the session's current route bar.
        if (guidanceInfo == null) {
            info = navData.getRouteBar();
        } else {
            info = guidanceInfo;
        }
        if (info == null) {
            return;
        }

        // Checked only while still true, so once the car passes the configured distance from the
        // route start the start view never returns.
        if (inStartView) {
            inStartView = shouldStartView(info, carStatus);
        }

        if (isDebugEnabled()) {
            debugLog.append("startView=").append(inStartView).append("\n");
        }

        // Any connecting length counts as being on a ramp for this step; above 100 it also counts
        // as a long ramp for the start-view zoom.
        boolean isOnRamp = info.connectLength > 0;

        if (info.connectLength > 100.0f) {
            mLongRamp = true;
        } else {
            mLongRamp = false;
        }
        LatLng carWgsPos = new LatLng(carStatus.attachedLocation.latitude, carStatus.attachedLocation.longitude);
        // Converted point used only to position the map directly before it has loaded.
        GeoPoint carDisPos = GeoUtils2.getGeoPointFromLatLng(carWgsPos);

        // 目标路口坐标或序号变化时，把当前路口记为上一个路口
        LatLng targetLatLng = new LatLng(info.targetPos);
        // A change in target position or shape index means the car has moved to a new step, so the
        // old step becomes previousStep. currentStep is non-null here because it is assigned
        // together with lastTarget and both are cleared together.
        if (lastTarget != null &&
                (!lastTarget.equals(info.targetPos) || currentStep.targetCoorIndex != info.targetCoorIndex)) {
            previousStep = currentStep;
        }
        lastTarget = info.targetPos;
        currentStep = info;

        // After a reset there is no previous step yet, so the session's own record of the last
        // intersection is used instead.
        if (previousStep == null) {
            previousStep = navData.getTrafficInfo();
            if (previousStep != null) {
                HWLog.i(TAG, "previous intersection " + previousStep.targetPos + "," + previousStep.actionLength + ", " + previousStep.targetShapeOffset);
                if (isDebugEnabled()) {
                    debugLog.append("use RG's previous intersection: actionLength=").append(previousStep.actionLength)
                            .append(", connectionLength=").append(previousStep.connectLength)
                            .append(", targetPos=").append(previousStep.targetPos)
                            .append(", targetCoorIndex=").append(previousStep.targetCoorIndex);

                }
            }
        }

        double disToNext = info.distanceToTarget;
        if (isDebugEnabled()) {
            debugLog.append("disToNext=").append(disToNext).append("\n");
        }

        // Jam framing applies only when the target is more than 800 away and the step is marked as
        // jammed; then the car and the jam point are fitted with the jam-specific zoom bounds.
        boolean isJamToTarget = disToNext > 800 && info.inJamSection;
        LatLng jamPoint = null;
        LatLng target = null;

        boolean useFurthestPos = false;

        // Target priority: custom centre (or the intersection if none is matched), then the jam
        // point, then the route arrow's farthest point, then the intersection itself when that
        // point is invalid.
        if (useCustomCenter) {
            LatLng matchedLatLng = mapController.getMatchedLatLng();
            if (matchedLatLng != null) {
                target = matchedLatLng;
            } else {
                target = targetLatLng;
            }
        } else if (isJamToTarget) {
            jamPoint = info.jamPoint;
            target = jamPoint;
        } else {
            target = mapExt.getRouteArrowFurthestPoint();

            if (isValidLatLng(target)) {
                useFurthestPos = true;
            } else {
                //如果远点无效 则直接当路口点
                target = targetLatLng;
            }
        }

        LatLng current = carWgsPos;

        if (isDebugEnabled()) {
            debugLog.append("Curr Intersection: actionLength=").append(info.actionLength)
                    .append(", connectionLength=").append(info.connectLength)
                    .append(", targetPos=").append(info.targetPos)
                    .append(", targetCoorIndex=").append(info.targetCoorIndex)
                    .append("\n");

            if (previousStep != null) {
                debugLog.append("Last Intersection: actionLength=").append(previousStep.actionLength)
                        .append(", connectionLength=").append(previousStep.connectLength)
                        .append(", targetPos=").append(previousStep.targetPos)
                        .append(", targetCoorIndex=").append(previousStep.targetCoorIndex)
                        .append("\n");
            }

            debugLog.append("Car: pos=").append(current)
                    .append(", direction=").append(carStatus.direction)
                    .append(", coorIndex=").append(carStatus.prePointIndex)
                    .append(", attachValid=").append(carStatus.validAttach)
                    .append(", shapeOffset=").append(carStatus.shapeOffset)
                    .append("\n");
            debugLog.append("useFurthestPos=").append(useFurthestPos)
                    .append(", bestViewPoint=").append(target)
                    .append("\n");
        }

        // Guards against match and previous-step indices that fall outside the main route's shape,
        // which would break the along-route distance below.
        if (carStatus.prePointIndex >= navData.getMainRoute().pathPoints.size()) {
            return;
        }

        // With no previous step, distance is measured from the start of the route.
        int lastRouteIndex = previousStep == null ? 0 : previousStep.targetCoorIndex;
        if (lastRouteIndex >= navData.getMainRoute().pathPoints.size()) {
            return;
        }

        double disFromLast = RouteDistance.distanceAlongRoute(navData.getMainRoute().pathPoints,
                carStatus.prePointIndex,
                lastRouteIndex,
                carStatus.shapeOffset,
                previousStep == null ? 0 : previousStep.targetShapeOffset);

        // onRamp can only become true in the stage logic below, and when it does the camera keeps
        // its previous tilt and zoom.
        boolean onRamp = false;
        if (isOnRamp) {
            long baseValue = previousStep == null ? 0 : previousStep.actionLength;
            boolean inRampRange = disFromLast < info.connectLength + baseValue + 30;
        }

        if (isDebugEnabled()) {
            debugLog.append("disFromLast=").append(disFromLast)
                    .append(", onRamp=").append(false)
                    .append(", mLongRamp=").append(mLongRamp)
                    .append("\n");
        }

        // 分阶段地图的处理过程
        int mapStage = viewMode;
        // Stages: beyond 200 the stage becomes drive once the car is more than 30 past the
        // previous step's action length. Otherwise the previous stage is kept, and a previous
        // execute stage holds the camera. Example: actionLength 50 and disFromLast 60 gives 60 <
        // 80, so no drive yet. Distances of exactly 200 or 100 match no branch and keep the
        // previous stage.
        if (disToNext > LONG_DISTANCE) {
            long baseValue = previousStep == null ? 0 : previousStep.actionLength;
            if (disFromLast > baseValue + 30) { // 考虑到刚出currentstep 的偏差
                mapStage = STAGE_DRIVE;
                onRamp = false;
            } else if (viewMode == STAGE_EXECUTE) {
                onRamp = true;
            }
        } else if (disToNext < LONG_DISTANCE && disToNext > SHORT_DISTANCE) {
            mapStage = STAGE_PREPARE;
            onRamp = false;
        } else if (disToNext < SHORT_DISTANCE) {
            mapStage = STAGE_EXECUTE;
            onRamp = false;
        }

        if (isDebugEnabled()) {
            switch (mapStage) {
                case STAGE_DRIVE:
                    debugLog.append("Enter 驾驶轮 ").append("\n");
                    break;
                case STAGE_PREPARE:
                    debugLog.append("Enter 准备轮 ").append("\n");
                    break;
                case STAGE_EXECUTE:
                    debugLog.append("Enter 执行轮 ").append("\n");
                    break;
                case STAGE_TURN:
                    debugLog.append("Enter 匝道").append("\n");
            }
        }

        // nearTurn requires both the execute stage and the intersection to be inside the screen
        // window from isTargetOnScreen.
        if (mapStage != STAGE_EXECUTE || !isTargetOnScreen(info)) {
            nearTurn = false;
        } else {
            if (!nearTurn) {
                nearTurnStarted = true;
            }
            nearTurn = true;
        }

        float carAngle = 360 - carStatus.direction;
        float mapAngle = carAngle;
        // The heading bias is tried only between 500 and 3000 from the target and while zoomed out
        // below level 18; elsewhere the map simply follows the car heading.
        if (disToNext > MID_DISTANCE && disToNext < FAR_DISTANCE && lastLevel < DEFAULT_LEVEL) {
            // 根据车到路口的方位选择地图角度
            float angle = (float) (360 - carStatus.attachedLocation.bearingTo(targetLatLng));
            mapAngle = chooseMapAngle(angle, carAngle);
            if (isDebugEnabled()) {
                debugLog.append("Enter S: baseAngle=").append(angle)
                        .append(", carAngle=").append(carAngle)
                        .append(", mapAngle=").append(mapAngle)
                        .append("\n");
            }
        }

        // Stored after chooseMapAngle ran, so on the next update it is the reference that
        // chooseMapAngle compares against.
        this.mapAngle = mapAngle;
        final boolean loaded = mapController.isLoaded();
        // Before the map has loaded, its centre and rotation are set directly so the first frame
        // is already on the car.
        if (!mapController.isLoaded()) {
            mapExt.l(carDisPos.getLatitudeE6(), carDisPos.getLongitudeE6());
            mapExt.setRotateAngle(mapAngle);
            mapExt.a(carDisPos);
        }

        // final result
        float skew = 0f;
        float level;
        // The full computation runs only when the map is loaded and the move may animate;
        // otherwise the camera is locked to its previous tilt and zoom.
        if (loaded && needAnim) {

            final float angle = smoothAngle(mapAngle, mapStage);

            // Start view uses the configured scale with zero tilt.
            if (inStartView) {
                level = scaleConfig.scale;
            } else if (onRamp) {
                skew = lastSkew;
                level = lastLevel;
            } else {
                skew = computeSkew(mapStage, disToNext);
                if (isJamToTarget) {

                    level = calcLevelByPoints(mapStage, mapExt, current, target, skew, angle, false, true);
                    if (debugEnabled) {
                        HWLog.i("traffic_jam", "level=" + level + ", jamPt=" + info.jamPoint);
                    }

                } else {

                    GuidanceInfo next = navData.getNextRouteBar();
                    final boolean gotoNextTurn = isNearbyTurn(info, next);
                    final boolean currentIsAnnoyingTurn = isShortStepPair(info, next);
                    List<LatLng> latLngs = new ArrayList<>();
                    // The intersection is included only while it is still ahead; the step end
                    // point is always included.
                    if (info.distanceToTarget > 0) {
                        latLngs.add(info.targetPos);
                    }

                    if (useFurthestPos) {
                        latLngs.add(target);
                    }
                    latLngs.add(info.endPoint);

                    // Short special-turn pairs fit the route points plus nearby end markers; if
                    // markers is null the extra list is null and only the route points are fitted.
                    if (currentIsAnnoyingTurn) {
                        List<Pair<LatLng, RectF>> extraPoints = buildMarkerRects();
                        level = calcLevelWithMarkers(mapExt, current, latLngs, extraPoints, skew, angle);
                    } else if (bigMode || !gotoNextTurn) {
                        level = calcLevelByRoute(mapStage, mapExt, current, latLngs, skew, angle, false);
                    } else {

                        // The next turn is close, so its target and end point are added to keep
                        // both turns in view.
                        latLngs.add(next.targetPos);
                        latLngs.add(next.endPoint);

                        long m2 = System.currentTimeMillis();
                        level = calcLevelWithMarkers(mapExt, current, latLngs, null, skew, angle);

                        if (debugEnabled) {
                            HWLog.d(TAG, "continuous code, level=" + level + " duration =" + (System.currentTimeMillis() - m2));
                        }
                    }
                }
            }

            // The smoothed angle becomes the camera bearing while the raw car angle positions the
            // locator.
            moveCameraView(mapExt, carWgsPos, carAngle, angle, skew, level, scaleFactor, nearTurn, true, info);

            mapController.setZoomLevel(level);

            // Saved so that a later hold or non-animated update reuses exactly what was shown.
            lastSkew = skew;
            lastLevel = level;

            debugOverlay.drawDebugOverlay(
                    mapExt.cV(),
                    level, skew, carAngle,
                    false, useFurthestPos, (float) disToNext,
                    scaleFactor, nearTurn, info.inJamSection, (float) disFromLast);
        } else {
            // Non-animated or not-loaded case: start view forces zero tilt and the configured
            // scale, otherwise the last values are reused, and the unsmoothed angle is applied.
            skew = inStartView ? 0 : lastSkew;
            level = inStartView ? scaleConfig.scale : lastLevel;
            // 没有进入真正的状态，参数锁定在合理范围内
            moveCameraView(mapExt, carWgsPos, carAngle, mapAngle, skew,
                    level, scaleFactor, nearTurn, false, info);
            debugOverlay.drawDebugOverlay(mapExt.cV(),
                    level, skew, carAngle,
                    false,
                    useFurthestPos, (float) disToNext, scaleFactor, nearTurn, false, (float) disFromLast);
        }

        if (isDebugEnabled()) {
            HWLog.i(TAG, debugLog.toString());
        }
        // Written last so that every check above saw the previous stage.
        this.viewMode = mapStage;
    }

    /**
     * Collects the position and screen rectangle of each ControlledMarker. Collection stops at the
     * first marker farther from the route end than its value allows, so markers after it in
     * iteration order are not included. Other key types are skipped with a log line.
     */
    private List<Pair<LatLng, RectF>> buildMarkerRects() {
        if (markers == null) {
            return null;
        }
        List<Pair<LatLng, RectF>> camerasAndMarkers = new ArrayList<>();
        for (Map.Entry<MapElementKey, Integer> keyIntegerEntry : markers.entrySet()) {
            if (keyIntegerEntry.getKey() instanceof ControlledMarker) {
                ControlledMarker key = (ControlledMarker) keyIntegerEntry.getKey();
                Integer type = keyIntegerEntry.getValue();
                if (!isNearRouteEnd(key.getPosition(), type)) {
                    HWLog.i(TAG, "marker too far off end" + keyIntegerEntry.getKey().hashCode());
                    break;
                }
                RectF pixelRect = key.getPixelRect();
                camerasAndMarkers.add(new Pair<>(key.getPosition(), pixelRect));
            } else {
                HWLog.i(TAG, "only marker supported in end view");
            }
        }
        return camerasAndMarkers;
    }

    /**
     * 当拟合到路口前后的marker
     */
    private float calcLevelWithMarkers(DidiMap didiMap, LatLng current, List<LatLng> latLngs, List<Pair<LatLng, RectF>> extraPoints, float testSkew, float testAngle) {

        int top = 0;
        if (isRectValid(margin3DOffset) && isRectValid(margin2D)) {
            top = top + margin3DOffset.top + margin2D.top;
        }

        float maxLevel = NaviLevels.STEP_DEFAULT_LEVEL;
        if (bigMode) {
            maxLevel = maxScaleInBigMode;
        }
        float minLevel = NaviLevels.STEP_MIN_LEVEL;
        Rect viewRect = new Rect(markerPadding, top, markerPadding, mapController.getZoomMode());
        float level = didiMap.calcLevel(
                current,
                latLngs,
                extraPoints,
                testSkew,
                testAngle, viewRect);

        level = Math.max(level, minLevel);
        return Math.min(maxLevel, level);
    }

    /**
     * Fitting runs only when navigation has not started or the controller has seen at most one
     * update; otherwise, or when an input is null, the cap is returned. Start view returns the
     * cap, or one level less on a long ramp. Big mode widens the left and right insets, and the
     * result is clamped to [STEP_MIN_LEVEL, cap].
     */
    private float calcLevelByRoute(int viewMode,
                                   DidiMap didiMap,
                                   LatLng current,
                                   List<LatLng> latLngs,
                                   float testSkew,
                                   float testAngle,
                                   boolean startView) {

        float maxLevel = NaviLevels.STEP_DEFAULT_LEVEL;
        if (bigMode) {
            maxLevel = maxScaleInBigMode;
        }
        float minLevel = NaviLevels.STEP_MIN_LEVEL;
        boolean needHandleTraffic = mapController.isNaviStarted()
                && mapController.getUpdateCount() > 1;

        if (!needHandleTraffic
                && didiMap != null
                && current != null
                && latLngs != null) {
            if (startView && mLongRamp) {
                return maxLevel - 1;
            }
            if (startView) {
                return maxLevel;
            }
            int top = 0;
            if (isRectValid(margin3DOffset) && isRectValid(margin2D)) {
                top = top + margin3DOffset.top + margin2D.top;
            }
            int left = bigMode ? bigMarginLeft : 10;
            int rBottom = bigMode ? bigMarginRight : 10;

            Rect viewRect = new Rect(left, top, rBottom, mapController.getZoomMode());
            float level = didiMap.calcLevel(
                    current,
                    latLngs,
                    null,
                    testSkew,
                    testAngle,
                    viewRect);
            level = Math.max(level, minLevel);
            level = Math.min(maxLevel, level);

            return level;
        }
        return maxLevel;
    }

    /**
     * Same gating, start-view and inset rules as calcLevelByRoute, but fits a single target with
     * calNaviLevel3 and passes lastLevel as a hint. For jams the bounds come from the jam config
     * and are applied after the start-view checks.
     */
    private float calcLevelByPoints(int viewMode, DidiMap didiMap, LatLng current, LatLng
            target, float testSkew, float testAngle,
                                    boolean startView, boolean jam) {
        float maxLevel = NaviLevels.STEP_DEFAULT_LEVEL;
        if (bigMode) {
            maxLevel = maxScaleInBigMode;
        }
        float minLevel = NaviLevels.STEP_MIN_LEVEL;
        boolean needHandleTraffic = mapController.isNaviStarted()
                && mapController.getUpdateCount() > 1;

        if (!needHandleTraffic
                && didiMap != null
                && current != null
                && target != null) {
            if (startView && mLongRamp) {
                return maxLevel - 1;
            }
            if (startView) {
                return maxLevel;
            }
            int top = 0;
            if (isRectValid(margin3DOffset) && isRectValid(margin2D)) {
                top = top + margin3DOffset.top + margin2D.top;
            }

            if (jam) {
                maxLevel = ApolloHawaii.getJamViewMaxScale();
                minLevel = ApolloHawaii.getJamViewMinScale();
            }

            int left = bigMode ? bigMarginLeft : 10;
            int rBottom = bigMode ? bigMarginRight : 10;

            Rect viewRect = new Rect(left, top, rBottom, mapController.getZoomMode());
            float level = didiMap.calNaviLevel3(
                    current,
                    target,
                    testSkew,
                    testAngle,
                    viewRect, true, lastLevel);
            level = Math.max(level, minLevel);
            level = Math.min(maxLevel, level);

            return level;
        }
        return maxLevel;
    }

    /**
     * Asks the session for the along-route distance between the current and next targets through a
     * one-element out array. The next turn counts as near within 50 when it is a special turn,
     * otherwise within 200; for example, 150 counts only for an ordinary turn. A special-action
     * current step or a missing next step returns false.
     */
    private boolean isNearbyTurn(GuidanceInfo currentInfo, GuidanceInfo info) {
        currentInfo.getId();
        if (isSpecialAction(currentInfo.intersectionType)) {
            return false;
        } else {
            if (info == null) {
                return false;
            }
            int[] padding = new int[1];
            navData.updateRouteProgress(currentInfo.targetCoorIndex, currentInfo.targetShapeOffset, currentInfo.targetPos, info.targetCoorIndex, info.targetShapeOffset, info.targetPos, padding);
            int value = padding[0];
            int d = isSpecialTurn(info) ? 50 : 200;
            return value <= d;
        }
    }

    /**
     * && binds tighter than ||, so this matches type 4 or any type from 85 to 89 inclusive.
     */
    public static boolean isSpecialAction(int currentType) {
        return currentType == 4 ||
                currentType >= 85
                && currentType <= 89;
    }

    /**
     * Null-safe; matches intersection types 60, 61 and 62 only.
     */
    private boolean isSpecialTurn(GuidanceInfo currentInfo) {
        if (currentInfo == null) {
            return false;
        }
        int currentType = currentInfo.intersectionType;
        return currentType == 60 ||
                currentType == 61 ||
                currentType == 62;
    }

    /**
     * 当前或下一个特殊路口的距离较短
     */
    private boolean isShortStepPair(GuidanceInfo current, GuidanceInfo info) {
        if (isSpecialTurn(current)) {
            if (current.distanceToTarget < LONG_ROAD_LENGTH) {
                return true;
            }
        }
        int currentType = current.intersectionType;
        if (isSpecialAction(currentType)) {
            return false;
        } else {
            if (isSpecialTurn(info)
                    && info.distanceToTarget < LONG_ROAD_LENGTH) {

                return true;
            }
            return false;
        }
    }

    /**
     * Landscape always gives 30 and STEP_TURN gives 0. Execute scales the interpolator over the
     * last 100: 50 away gives 0.5 × 35 = 17.5, and 100 or more gives 35. Other stages decay
     * exponentially and are clamped to [20, 35]: 2000 gives about 24.6, while 1000 (about 36.7)
     * caps at 35 and 3000 (about 16.5) floors at 20.
     */
    private float computeSkew(int viewMode, double disToNext) {
        if (landscape) {
            return 30;
        }
        float result;
        if (viewMode == STAGE_TURN) {
            result = 0;
        } else if (viewMode == STAGE_EXECUTE) {
            float t = (float) (disToNext / 100);
            t = Math.max(0, Math.min(t, 1));
            float interpolation = interpolator.getInterpolation(t);

            result =  interpolation * (60 - 25);
        } else {
            result = (float) (54.746 * Math.exp(disToNext * -0.0004));

            result = Math.max(MIN_SKEW, result);
            result = Math.min(MAX_SKEW, result);
        }
        return result;
    }

    /**
     * Only special-action steps with actionLength under 35 are tested. The target must lie between
     * the midpoint of top inset and screen centre and one pixel below centre, within a half-width
     * of half its distance above that bottom, clamped to [5, 50]. Example: centre (540, 1000) and
     * top 200 give a band from 600 to 1001; y 900 gives x from 490 to 590.
     */
    private boolean isTargetOnScreen(GuidanceInfo currentInfo) {
        boolean isTargetOnScreen = false;

        if (currentInfo.actionLength < 35 && isSpecialAction(currentInfo.intersectionType)) {
            DidiMap didiMap = mapController.getDidiMap();

            Point targetPoint = ((DidiMapExt) didiMap).toScreenLocation(currentInfo.targetPos);
            if (targetPoint == null) {
                return false;
            }

            float top = 0;
            if (isRectValid(margin2D))
                top += margin2D.top;
            if (isRectValid(margin3DOffset)) {
                top += margin3DOffset.top;
            }
            float screenCenterY = didiMap.getScreenCenterY();
            float bottomY = screenCenterY + 1;

            if (targetPoint.y < (top + (screenCenterY - top) / 2) || targetPoint.y > bottomY) {
                return false;
            }

            float centerX = didiMap.getScreenCenterX();
            float deltaX = Math.min(50, Math.max(5, ((bottomY - targetPoint.y) / 2)));

            float leftX = Math.max(0, centerX - deltaX);
            float rightX = centerX + deltaX;

            if (targetPoint.x >= leftX && targetPoint.x <= (rightX)) {
                isTargetOnScreen = true;
            }
        }
        return isTargetOnScreen;
    }

    /**
     * A new route id resets lastBindIndex so the along-route animation never uses indices from the
     * old shape.
     */
    private void updateRouteInfo(NaviRoute route) {
        if (routeInfo == null) {
            routeInfo = route;
        } else if (!routeInfo.getRouteId().equals(route.getRouteId())) {
            routeInfo = route;
            lastBindIndex = -1;
        }
    }

    /**
     * The marker's value is the maximum distance to the route's last shape point; a missing or
     * empty route gives false.
     */
    private boolean isNearRouteEnd(LatLng pos, int type) {
        Route route = navData.getCurrentRoute();
        if (route == null || route.pathPoints.isEmpty()) {
            return false;
        }
        ArrayList<LatLng> points = route.pathPoints;
        return GeoUtils3.distanceBetween(pos, points.get(points.size() - 1)) < type;
    }

    /**
     * A -1 in either coordinate marks an unset position.
     */
    public static boolean isValidLatLng(LatLng target) {
        return target != null && target.longitude != -1 && target.latitude != -1;
    }

    public void setUseCustomCenter(boolean useCustomCenter) {
        this.useCustomCenter = useCustomCenter;
    }

    private void onTimeTick(long l) {

    }

    /**
     * Any side still at Integer.MIN_VALUE means the rect has not been set.
     */
    public static boolean isRectValid(@NonNull Rect rect) {
        return rect.top != Integer.MIN_VALUE
                && rect.bottom != Integer.MIN_VALUE
                && rect.left != Integer.MIN_VALUE
                && rect.right != Integer.MIN_VALUE;
    }

    /**
     * Uses the target bearing only when it is between 0.25 and 1.5 times angleLimit off the car
     * heading and the previous map angle is closer to it than to the car heading. Example with
     * limit 40, car 90 and target 120: 30 is in range; a previous angle of 115 picks 120, while 95
     * keeps 90.
     */
    private float chooseMapAngle(final float angle, final float carAngle) {
        float angleLimit = computeAngleLimit();

        if (angleLimit == -1) {
            return carAngle;
        }

        final DidiMap map = mapController.getDidiMap();
        if (map == null) {
            return carAngle;
        }

        float anglerA = angle;

        double deltaA = Math.abs(AngleUtils.angleDiff(anglerA, carAngle));
        boolean achieveMinLimit = deltaA < minAngleRatio * angleLimit;
        //限制比较大的最小偏转角
        if (achieveMinLimit) {
            return carAngle;
        }

        boolean achieveMaxLimit = deltaA > maxAngleRatio * angleLimit;
        if (achieveMaxLimit) {
            return carAngle;
        }

        deltaA = Math.abs(AngleUtils.angleDiff(mapAngle, carAngle));
        double deltaB = Math.abs(AngleUtils.angleDiff(mapAngle, angle));
        if (deltaB >= deltaA) {
            return carAngle;
        }
        return angle;
    }

    /**
     * 计算偏转角度的上限
     */
    private float computeAngleLimit() {
        if (angleLimit != -1) {
            return angleLimit;
        }

        DidiMap didiMap = mapController.getDidiMap();

        if (didiMap == null || !isRectValid(margin2D)) {
            return -1;
        }

        float screenCenterY = didiMap.getScreenCenterY();

        int carTop = 0;
        if (isRectValid(margin3DOffset) && isRectValid(margin2D)) {
            carTop = margin3DOffset.top + margin2D.top;
        }

        int deltaX = (didiMap.getWidth() - margin2D.right - margin2D.left) / 2;
        float deltaY = screenCenterY - carTop;

        // deltaY is a float, so the division is done in floating point even though deltaX is an
        // int.
        double delta = Math.atan(deltaX / deltaY);
        angleLimit = (float) (delta * 180 / Math.PI);

        return angleLimit;
    }

    /**
     * Special-action steps never use the start view. The config is reloaded on each call while in
     * the start view, and the start view stays on while the along-route distance from the first
     * shape point to the car is below the configured maximum.
     */
    private boolean shouldStartView(GuidanceInfo currentInfo, NavigationAttachResult carStatus) {
        if (isSpecialAction(currentInfo.intersectionType)) {
            return false;
        }
        scaleConfig = NaviApolloConfig.getStartingPointConfig();

        if (!scaleConfig.enabled) {
            return false;
        }

        Route r = navData.getCurrentRoute();
        if (CollectionsUtils.isEmpty(r.pathPoints)) {
            return false;
        }
        LatLng start = r.pathPoints.get(0);
        int[] padding = new int[1];
        navData.updateRouteProgress(0, 0, start, carStatus.prePointIndex, carStatus.shapeOffset, carStatus.attachedLocation, padding);

        return padding[0] < scaleConfig.maxDistance;
    }

    /**
     * Without animation it builds a camera position and jumps there, then places the locator with
     * the heading restored from carAngle. With animation, if the car has passed shape points since
     * the last bind and one of them equals the target intersection, it animates along those route
     * points instead. Otherwise it animates directly.
     */
    private void moveCameraView(@NonNull DidiMapExt map,
                                @NonNull LatLng carLatLng,
                                float carAngle,
                                float finalAngle,
                                float skew,
                                float zoom,
                                float factor,
                                boolean nearBestView,
                                boolean needAnimation,
                                GuidanceInfo info) {
        if (map == null) {
            return;
        }
        CameraAnimator animator = map.co();

        if (!needAnimation) {
            CameraPosition3 position = CameraPosition3.builder()
                    .target(carLatLng)
                    .bearing(finalAngle)
                    .tilt(skew)
                    .zoom(zoom)
                    .build();
            if (debugEnabled) {
                debugLog
                        .append("MOVE:").append("level=").append(zoom)
                        .append(", skew=").append(skew)
                        .append(", angle=").append(carAngle);
            }
            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            animator.updateLocator(carLatLng, 360 - carAngle);
        } else {
            if (debugEnabled) {
                debugLog
                        .append("ANIMATE:").append("level=").append(zoom)
                        .append(", skew=").append(skew)
                        .append(", angle=").append(carAngle);
            }
            if (routeInfo != null) {
                // Requires a previous bind, forward movement along the shape and a non-zero
                // offset; together these make indices lastBindIndex+1 through currentIndex the
                // points passed since the last update.
                if (lastBindIndex != -1 && lastBindIndex < currentIndex && shapeOffset != 0) {
                    HWLog.i(TAG, " lastBind=" + lastBindIndex + ", currentBindIndex=" + currentIndex + ",shapeOffset=" + shapeOffset);
                    if (info != null) {
                        HWLog.i(TAG, "use new animation navigation, point = " + (currentIndex - lastBindIndex));
                        List<LatLng> points = routeInfo.getShapePoints();
                        boolean matchTurn = false;
                        LatLng target = new LatLng(info.targetPos);
                        // Exact equality with the intersection coordinate decides whether the car
                        // crossed the turn point between updates.
                        for (int index = lastBindIndex + 1; index < (currentIndex + 1); index++) {
                            if (points.get(index).equals(target)) {
                                matchTurn = true;
                                break;
                            }
                        }
                        if (matchTurn) {
                            if (nearBestView) {
                                animator.setAnimationReason(0);
                            } else {
                                animator.setAnimationReason(1);
                            }
                            animator.animateAlongRoute(true, carAngle, finalAngle, skew, zoom, factor,
                                    routeInfo.getShapePoints(),
                                    lastBindIndex + 1,
                                    currentIndex + 1, carLatLng);
                            return;
                        }
                    }
                }
            }


            if (animator != null) {
                if (nearBestView) {
                    // On the first near-turn frame the previously set reason is kept and the flag
                    // is cleared, so reason 0 is applied from the next frame on.
                    if (!nearTurnStarted) {
                        animator.setAnimationReason(0);
                    }
                    nearTurnStarted = false;
                } else {
                    animator.setAnimationReason(1);
                }
                animator.animateTo(true, carLatLng, carAngle, finalAngle, zoom, skew);
            }
        }
    }

    /**
     * Returns the field itself, so changes made by callers alter the margins used here.
     */
    public Rect getMargin3DOffset() {
        return margin3DOffset;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Converts the corners of the screen area inset by both margin rects into coordinates, in the
     * order top-left, top-right, bottom-left, bottom-right; it expects both rects to have been
     * set.
     */
    public LatLng[] getScreenCornerLatLngs() {
        DidiMap didiMap = mapController.getDidiMap();
        if (didiMap == null) {
            return null;
        }
        final int leftTop3D = margin2D.left + margin3DOffset.left;
        final int top3D = margin2D.top + margin3DOffset.top;
        final int right3D = didiMap.getWidth() - margin2D.right - margin3DOffset.right;
        final int bottom3D = didiMap.getHeight() - margin2D.bottom - margin3DOffset.bottom;

        return new LatLng[]{
                didiMap.cs().fromScreenLocation(
                        new Point(leftTop3D, top3D)),
                didiMap.cs().fromScreenLocation(
                        new Point(right3D, top3D)),
                didiMap.cs().fromScreenLocation(
                        new Point(leftTop3D, bottom3D)),
                didiMap.cs().fromScreenLocation(
                        new Point(right3D, bottom3D)),
        };
    }

    /**
     * Debug views are created lazily on the first draw and reused afterwards; the margin setters
     * mark a line as dirty so the next draw moves it.
     */
    public static class DebugOverlay {

        // 调试用控件
        public LinearLayout debugLayout;
        public TextView infoText;
        public ImageView topLine;
        public int topLineMargin;
        public ImageView bottomLine;
        public int bottomLineMargin;
        public boolean topLineDirty = true;
        public boolean bottomLineDirty = true;

        /**
         * The newline in the pattern puts the date and the time on separate lines of the overlay
         * text.
         */
        public final DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss.SSS", Locale.CHINA);

        public DebugOverlay() {
            NetConfig.init();
        }

        /**
         * Does nothing unless the debug switch is on and a parent exists. The text is refreshed on
         * every call, while the marker lines are repositioned only when marked dirty; the dirty
         * flags start true, so the draw after creation reapplies the margins once.
         */
        public void drawDebugOverlay(FrameLayout parentView, float level, float skew, float angle,
                              boolean onRamp, boolean useFurthestPos, float disToNext,
                              float scaleFactor, boolean nearBestView,
                              boolean fullTracking, float disFromLast) {
            if (!isDebugEnabled()) {
                return;
            }
            if (parentView == null) {
                return;
            }
            // 创建debugLayout
            if (debugLayout == null) {
                debugLayout = new LinearLayout(parentView.getContext());
                FrameLayout.LayoutParams drawParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                drawParams.topMargin = 1000;
                debugLayout.setOrientation(LinearLayout.VERTICAL);
                debugLayout.setBackgroundColor(Color.parseColor("#80ffffff"));
                if (HWSystem.getPackageName() != null && HWSystem.getPackageName().contains("com.example.hawaii")) {
                    drawParams.gravity = Gravity.RIGHT;
                }
                parentView.addView(debugLayout, drawParams);
                Toast.makeText(parentView.getContext(), "开启最佳View调试模式", Toast.LENGTH_LONG).show();
            }

            if (infoText == null) {
                infoText = new TextView(parentView.getContext());
                LinearLayout.LayoutParams drawParams = new LinearLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                infoText.setBackgroundColor(Color.parseColor("#dcffffff"));
                infoText.setPadding(5, 35, 5, 5);
                infoText.setTextSize(10);
                infoText.setTextColor(Color.parseColor("#5b5b5b"));
                debugLayout.addView(infoText, drawParams);
            }

            if (infoText != null) {
                // Values fill the labels in argument order, and the last line shows the current
                // time.
                infoText.setText(String.format(Locale.CHINA,
                        "level=%4.2f\n" + "skew=%4.2f\n" + "rotate=%4.2f\n" + "ramp=%s\nuseAngle=%s\ndisNext=%4.2f\n" + "disFromLast=%4.2f\n" + "offsetX=%4.2f\nmoveCar=%s\ntraffic=%s\n%s",
                        level, skew, angle, onRamp, useFurthestPos, disToNext, disFromLast, scaleFactor, nearBestView, fullTracking, timeFormat.format(new Date(HWSystem.currentTime()))));
            }

            if (topLine == null) {
                topLine = new ImageView(parentView.getContext());
                topLine.setBackgroundColor(Color.RED);
                FrameLayout.LayoutParams drawParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        1);
                drawParams.topMargin = topLineMargin;
                parentView.addView(topLine, drawParams);
            } else if (topLineDirty) {
                ViewGroup.LayoutParams params = topLine.getLayoutParams();
                if (params != null && params instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) params).topMargin = topLineMargin;
                    params.height = 1;
                }
                topLine.setLayoutParams(params);
                topLineDirty = false;
            }

            if (bottomLine == null) {
                bottomLine = new ImageView(parentView.getContext());
                bottomLine.setBackgroundColor(Color.BLUE);
                FrameLayout.LayoutParams drawParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        1);
                drawParams.topMargin = bottomLineMargin;
                parentView.addView(bottomLine, drawParams);
            } else if (bottomLineDirty) {
                ViewGroup.LayoutParams params = bottomLine.getLayoutParams();
                if (params != null && params instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) params).topMargin = bottomLineMargin;
                    params.height = 1;
                }
                bottomLine.setLayoutParams(params);
                bottomLineDirty = false;
            }
        }

        /**
         * Ignored when debugging is off, so the stored margins and dirty flags stay at their
         * defaults.
         */
        public void setTopLineMargin(int margin) {
            if (!isDebugEnabled()) {
                return;
            }
            topLineMargin = margin;
            topLineDirty = true;
        }

        public void setBottomLineMargin(int margin) {
            if (!isDebugEnabled()) {
                return;
            }
            bottomLineMargin = margin;
            bottomLineDirty = true;
        }

        /**
         * With a null parent only the references are dropped, so the next draw creates fresh
         * views; with a parent the views are removed first.
         */
        public void clearDebugOverlay(FrameLayout parentView) {
            if (!isDebugEnabled()) {
                return;
            }
            if (parentView == null) {
                debugLayout = null;
                infoText = null;
                topLine = null;
                bottomLine = null;
            } else {
                if (debugLayout != null) {
                    parentView.removeView(debugLayout);
                    debugLayout = null;
                }
                infoText = null;
                if (topLine != null) {
                    parentView.removeView(topLine);
                    topLine = null;
                }
                if (bottomLine != null) {
                    parentView.removeView(bottomLine);
                    bottomLine = null;
                }
            }
        }
    }
}
