/*
 * Moves a ControlledMarker toward each new route attach result and reports every interpolated
 * position to a PositionListener. startAnimation records the route, resetting lastBindIndex to -1
 * when the route id changes, and cancels any running set. If the pre-point index has advanced past
 * lastBindIndex, it chains one animator per route segment between the two indices; otherwise it
 * tweens straight from the marker's current position and angle to the attached point.
 * lastBindIndex is set after each start, so the next call continues from the index where this one
 * ends.
 */
package com.fenrano.api;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.location.Location;

import com.didi.hawaii.log.HWLog;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteAnimator {

    public static final String TAG = "NavRouteAnimation";
    /**
     * Replaced on every start; cancelAnimator stops whichever set is current.
     */
    public AnimatorSet animatorSet;
    public Route lastRoute;
    /**
     * Route point index reached by the last animation; -1 means none and forces the direct tween.
     */
    public int lastBindIndex;
    public final ControlledMarker marker;
    public final PositionListener listener;

    public RouteAnimator(ControlledMarker marker, int index, PositionListener listener) {
        this.marker = marker;
        this.listener = listener;
        this.lastBindIndex = index;
    }

    public interface PositionListener {

        void onPositionChanged(LatLng latLng, int index);

    }

    /**
     * Coordinates within 0.00001 of each other count as equal, so 39.900001 and 39.900005 (a
     * difference of 0.000004) match.
     */
    private boolean isNearlyEqual(double a, double b) {
        double dAbsDiff = Math.abs(a - b);
        if (dAbsDiff < 0.00001) {
            return true;
        }
        return false;
    }

    public void cancelAnimator() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * A null route does nothing; attachResult is used without a null check.
     */
    public void startAnimation(NavigationAttachResult attachResult, Route route, final int periodSecond) {
        if(route == null) {
            return;
        }
        updateRoute(route);
        // The old set is cancelled before being replaced so two sets never drive the marker at
        // once.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        final int currentIndex = attachResult.prePointIndex;
        final LatLng startPoint = marker.getPosition();
        float startAngle = marker.getRotateAngle();

        final LatLng endPoint = attachResult.attachedLocation;
        final float endAngle = attachResult.direction;
        HWLog.i(TAG, "startPoint=" + startPoint + ",angle=" + startAngle + ", endPoint=" + endPoint + ",endAngle=" + endAngle + ", index=" + currentIndex);


        float angle = startAngle;
        HWLog.i(TAG, "sctxAnimator, current = " + currentIndex + "，lastBindIndex=" + lastBindIndex);
        // The direct tween covers no prior index or an index that stayed the same or went back,
        // for example lastBindIndex 5 and current index 5.
        if (lastBindIndex == -1 || lastBindIndex >= currentIndex) {

            PropertyValuesHolder positionHolder = PropertyValuesHolder.ofObject("position", new LatLngEvaluator(), startPoint, endPoint);
            PropertyValuesHolder angleHolder = PropertyValuesHolder.ofObject("angle", Evaluators.angleEvaluator, startAngle, endAngle);
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setValues(angleHolder, positionHolder);
            // The whole period goes to one animator, in milliseconds.
            valueAnimator.setDuration(periodSecond * 1000);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    LatLng p = (LatLng) animation.getAnimatedValue("position");
                    float angle = (float) animation.getAnimatedValue("angle");
                    marker.setPosition(p);
                    marker.setRotateAngle(angle);
                    listener.onPositionChanged(p, currentIndex);
                }
            });

            animatorSet.playSequentially(valueAnimator);
        } else {
            List<LatLng> lineList = route.pathPoints;
            List<Animator> animators = new ArrayList<>();
            // Segments run from lastBindIndex to currentIndex inclusive. An index past the end of
            // the path returns at once, before the new set starts or lastBindIndex is updated.
            for (int i = lastBindIndex; i <= currentIndex; i++) {
                if (i > lineList.size() - 1) {
                    return;
                }
                LatLng iStart = lineList.get(i);
                if(i == lastBindIndex) {
                    // The first segment starts at the marker's actual position rather than at the
                    // route vertex.
                    iStart = startPoint;
                }
                // Each segment ends at the next vertex, or at the attached point after the last
                // vertex, and its end angle is the initial bearing in degrees that
                // Location.distanceBetween writes to results[1].
                LatLng iEnd = i < lineList.size() - 1 ? lineList.get(i + 1) : endPoint;
                float[] angles = new float[2];
                Location.distanceBetween(iStart.latitude, iStart.longitude, iEnd.latitude, iEnd.longitude,angles);
                float eAngle = angles[1];
                // The final segment ends exactly at the attached point with the attach direction,
                // whatever the vertex bearing was.
                if(i == currentIndex) {
                    eAngle = endAngle;
                    iEnd = endPoint;
                }
                // Time is split by segment count. With periodSecond 3, lastBindIndex 2 and
                // currentIndex 5, each of the 4 segments gets 0.75 s.
                float duration = periodSecond;
                if(currentIndex != lastBindIndex) {
                    duration = 1.0f * periodSecond / (currentIndex - lastBindIndex + 1);
                }
                if(duration < 0) {
                    // duration 可能为负，此时改用 1 秒
                    duration = 1f;
                }
                HWLog.i("sctxAnimator", "index=" + i + "iStart=" + iStart + ",iEnd=" + iEnd + ",sA=" + angle + ",eA=" + eAngle);

                // Skips segments of zero length: exactly equal ends, or ends within tolerance
                // whose bearing is exactly 0. A skipped segment leaves angle unchanged for the
                // next one.
                if(iStart.equals(iEnd) || ((isNearlyEqual(iStart.latitude, iEnd.latitude) && isNearlyEqual(iStart.longitude, iEnd.longitude)) && eAngle == 0)) {
                    HWLog.i("sctxAnimator", "filter it currentIndex=" + i);
                    continue;
                }
                PropertyValuesHolder positionHolder = PropertyValuesHolder.ofObject("position", new LatLngEvaluator(), iStart, iEnd);
                // Each segment starts from the previous segment's end angle, beginning with the
                // marker's current angle, so the rotation continues without jumps.
                PropertyValuesHolder angleHolder = PropertyValuesHolder.ofObject("angle", Evaluators.angleEvaluator, angle, eAngle);
                // Captured per segment so the listener receives the index of the segment being
                // drawn, not the final index.
                final int pointIndex = i;
                ValueAnimator valueAnimator = new ValueAnimator();
                valueAnimator.setValues(angleHolder, positionHolder);
                valueAnimator.setDuration((long) (duration * 1000));
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        LatLng p = (LatLng) animation.getAnimatedValue("position");
                        float rotateAngle = (float) animation.getAnimatedValue("angle");
                        getMarker().setPosition(p);
                        getMarker().setRotateAngle(rotateAngle);
                        getListener().onPositionChanged(p, pointIndex);
                    }
                });
                    animators.add(valueAnimator);
                angle = eAngle;
            }
            // Segments play one after another, together taking about periodSecond.
            animatorSet.playSequentially(animators);
        }
        animatorSet.start();
        // Recorded only after the set starts, so the next call measures progress from this index.
        lastBindIndex = currentIndex;
    }

    private void updateRoute(final Route route) {
        if(lastRoute == null) {
            lastRoute = route;
        }else{
            // A different route id resets lastBindIndex to -1, so the next animation on the new
            // route is a direct tween.
            if(!lastRoute.getRouteId().equals(route.getRouteId())) {
                lastRoute = route;
                lastBindIndex = -1;
            }

        }
    }

    private ControlledMarker getMarker() {
        return marker;
    }

    private PositionListener getListener() {
        return listener;
    }
}
