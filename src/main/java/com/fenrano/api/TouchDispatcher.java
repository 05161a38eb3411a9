/*
 * Turns raw Android touch events into map gesture events. The constructor builds a GestureManager,
 * gives it four exclusive gesture sets and six inner listeners, and dispatchTouch feeds each
 * MotionEvent to it while also sending down, move and up events straight to the base map. Every
 * listener wraps a recognised gesture in a PooledMapEvent taken from a pool, dispatches it to
 * mapController and recycles it. Rotate and zoom endings queue their inertia animations in
 * pendingRunnables, which are posted at finger-up and dropped on a new touch-down or a cancel.
 * Begin callbacks change the thresholds or enabled state of sibling detectors, and end callbacks
 * put them back.
 */
package com.fenrano.api;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;

import com.didi.map.common.ApolloHawaii;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TouchDispatcher {
    public static final String TAG = "TouchDispatcher";
    public final MapPicker picker;
    public final GLViewRoot mapView;
    public final BaseMapView mapController;
    public final GestureSettings uiSettings;
    public final GestureManager gestureDetector;
    public final Handler mainHandler;
    /**
     * Read once when the class loads and copied into the options of every GestureManager built
     * here.
     */
    public static final boolean useNewGesture = ApolloHawaii.isUseNewGesture();
    /**
     * Filled by onRotateEnd and onZoomEnd, posted and emptied at ACTION_UP, and emptied without
     * running on ACTION_DOWN or ACTION_CANCEL.
     */
    public List<Runnable> pendingRunnables = new ArrayList();
    /**
     * Set on the down of a second tap and cleared when a single-finger zoom begins, so a
     * double-tap that turns into a drag-zoom does not also zoom in on release.
     */
    public boolean doubleTapActive;

    public TouchDispatcher(GLViewRoot mapView, MapPicker picker) {
        this.mapView = mapView;
        this.picker = picker;
        Context context = mapView.getMapContext().getContext();
        GestureOptions options = new GestureOptions();
        options.enabled = true;
        options.useNewGesture = useNewGesture;

        gestureDetector = new GestureManager(context, options);
        mapController = mapView.getBaseMap();
        uiSettings = mapController.getUiSettings();
        mainHandler = mapView.getMainHandler();
        // Must run after gestureDetector, mapController and uiSettings are assigned, because the
        // listeners registered here read all three.
        configureGestureSets();
        registerListeners();
    }

    /**
     * Each set holds two integer gesture ids that are passed together to
     * GestureManager.setExclusiveGestures; id 3 appears in three of the four sets.
     */
    private void configureGestureSets() {
        HashSet<Integer> setA = new HashSet();
        setA.add(3);
        setA.add(13);

        HashSet<Integer> setB = new HashSet<Integer>();
        setB.add(3);
        setB.add(1);

        HashSet<Integer> setC = new HashSet<Integer>();
        setC.add(3);
        setC.add(2);

        HashSet<Integer> setD = new HashSet<Integer>();
        setD.add(1);
        setD.add(6);
        gestureDetector.setExclusiveGestures(setA, setB, setC, setD);
    }

    private void registerListeners() {
        gestureDetector.setStandardListener(new SimpleTouchListener());
        gestureDetector.setMoveListener(new ScrollGestureListener());
        gestureDetector.setRotateListener(new RotateGestureListener());
        gestureDetector.setZoomListener(new ZoomGestureListener());
        gestureDetector.setTiltListener(new TiltGestureListener());
        gestureDetector.setPointerListener(new PointerListener());
    }

    /**
     * A new touch-down freezes the map: queued end-of-gesture animations are discarded and any
     * running animation is stopped.
     */
    private void cancelPendingAnimation() {
        pendingRunnables.clear();
        mapController.stopAnimation();
    }

    // 分发触摸事件；抬起时执行手势结束后挂起的动画
    public boolean dispatchTouch(MotionEvent event) {
        // When touch is disabled the detector never sees the event, so no gesture state builds up
        // and false is returned.
        if (uiSettings.isTouchEnabled()) {
            // The detector runs before the switch, so an end callback fired by this same ACTION_UP
            // has already queued its runnable when the UP branch drains the list.
            boolean handled = gestureDetector.onTouchEvent(event);
            PooledMapEvent mapEvent;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    cancelPendingAnimation();
                    // Down, move and up are sent to the map with codes 0, 2 and 1 at the raw touch
                    // point.
                    mapEvent = PooledMapEvent.obtain(event.getX(), event.getY(), 0, null);
                    mapController.dispatchGestureEvent(mapEvent);
                    mapEvent.recycle();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mapEvent = PooledMapEvent.obtain(event.getX(), event.getY(), 2, null);
                    mapController.dispatchGestureEvent(mapEvent);
                    mapEvent.recycle();
                    break;
                case MotionEvent.ACTION_UP:
                    // The runnables are posted to the main handler instead of run inline, so they
                    // start after this dispatch returns. The list is then cleared so none is
                    // posted twice.
                    if (!pendingRunnables.isEmpty()){
                        for (Runnable runnable : pendingRunnables) {
                            mainHandler.post(runnable);
                        }
                        pendingRunnables.clear();
                    }
                    mapEvent = PooledMapEvent.obtain(event.getX(), event.getY(), 1, null);
                    mapController.dispatchGestureEvent(mapEvent);
                    mapEvent.recycle();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture drops its queued animations and sends no map event.
                    pendingRunnables.clear();
                    break;
            }
            // Returns the detector's verdict; the results of the direct map dispatches above are
            // ignored.
            return handled;
        }
        return false;
    }

    public final class RotateGestureListener extends RotateGestureDetector.SimpleListener {
        private RotateGestureListener() {
        }

        @Override
        public boolean onRotateBegin(RotateGestureDetector detector) {

            // Returning false declines the rotation. isRotationAllowed always returns true, so
            // only the UI setting decides.
            if (!uiSettings.isRotateGesturesEnabled() || !isRotationAllowed()) {
                return false;
            }
            // Raises the scale span threshold and interrupts any scale in progress, so a twist is
            // not read as a zoom. onRotateEnd restores the default threshold.
            if (uiSettings.isAdjustScaleWhenRotating()) {
                gestureDetector.getScaleDetector().setSpanThreshold(GestureThresholds.SCALE_SPAN_WHEN_ROTATING);
                gestureDetector.getScaleDetector().interrupt();
            }
            return super.onRotateBegin(detector);
        }

        @Override
        public boolean onRotate(RotateGestureDetector detector, float rotateAngle) {
            // The angle is negated before dispatch with code 21, and the focal point is used as
            // the event position.
            PooledMapEvent event = PooledMapEvent.obtain(detector.getFocalPoint().x, detector.getFocalPoint().y, 21, -rotateAngle);
            boolean result = mapController.dispatchGestureEvent(event);
            event.recycle();
            return result;
        }

        @Override
        public void onRotateEnd(RotateGestureDetector detector, final float velocityX, final float velocityY, final float velocity) {
            super.onRotateEnd(detector, velocityX, velocityY, velocity);
            if (uiSettings.isAdjustScaleWhenRotating()) {
                gestureDetector.getScaleDetector().setSpanThreshold(GestureThresholds.SCALE_SPAN_DEFAULT);
            }
            // The inertia animation is deferred until finger-up. The degree change is velocity
            // squared, clamped to [1.5, 20], then given the opposite sign of velocity. For
            // velocity 0.5 that is 0.25, raised to 1.5, then -1.5, with duration ln(2.5)*500 = 458
            // ms. For velocity 5 it is 25, capped to 20, then -20, with ln(21)*500 = 1522 ms.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // With no velocity on either axis, any running animation is stopped instead of
                    // starting a new one.
                    if (velocityX == 0.0F && velocityY == 0.0F) {
                        mapController.stopAnimation();
                        return;
                    }

                    float rotationVerticalDegreeChange = Math.min(20.0F, Math.max((float) Math.pow((double) velocity, 2.0D), 1.5F));
                    rotationVerticalDegreeChange *= velocity > 0.0F ? -1.0F : 1.0F;
                    long animationDuration = (long) (Math.log((double) (1.0F + Math.abs(rotationVerticalDegreeChange))) * 500.0D);
                    // The focal point is read when the runnable runs, not captured when the
                    // gesture ended.
                    mapController.animateRotate(rotationVerticalDegreeChange, animationDuration, detector.getFocalPoint());
                }
            };
            pendingRunnables.add(r);
        }

        private boolean isRotationAllowed() {
            return true;
        }
    }

    public final class PointerListener implements PointerGestureDetector.Listener {
        private PointerListener() {
        }

        @Override
        public boolean onMultiFingerTap(PointerGestureDetector detector, int action) {
            boolean handled = false;
            if (uiSettings.isZoomGesturesEnabled()) {
                if (action == 2) {
                    PooledMapEvent pooledMapEvent = PooledMapEvent.obtain(36, detector.getFocalPoint());
                    handled = mapController.dispatchGestureEvent(pooledMapEvent);
                    pooledMapEvent.recycle();
                }
            }
            return handled;
        }

        @Override
        public boolean onPointerDown(MotionEvent event) {
            // Pointer down and up are sent as codes 5 and 6, and true is returned whatever the map
            // reports.
            PooledMapEvent pooledMapEvent = PooledMapEvent.obtain(event.getX(), event.getY(), 5, null);
            mapController.dispatchGestureEvent(pooledMapEvent);
            pooledMapEvent.recycle();
            return true;
        }

        @Override
        public boolean onPointerUp(MotionEvent event) {
            PooledMapEvent pooledMapEvent = PooledMapEvent.obtain(event.getX(), event.getY(), 6, null);
            mapController.dispatchGestureEvent(pooledMapEvent);
            pooledMapEvent.recycle();
            return true;
        }
    }

    public class ScrollGestureListener extends MoveGestureDetector.SimpleListener {
        private ScrollGestureListener() {
        }

        @Override
        public boolean onMoveBegin(MoveGestureDetector detector) {
            if (!uiSettings.isScrollGesturesEnabled()) {
                return false;
            }
            // While panning, the rotate angle threshold and the scale span threshold are raised so
            // a drag does not slide into rotation or zoom. onMoveEnd resets both to their
            // defaults.
            if (uiSettings.isAdjustThresholdsWhenMoving()) {
                gestureDetector.getRotateDetector().setMoveAngleThreshold(GestureThresholds.ROTATE_ANGLE_WHEN_MOVING);
                gestureDetector.getScaleDetector().setSpanThreshold(GestureThresholds.SCALE_SPAN_WHEN_MOVING);
            }
            return super.onMoveBegin(detector);
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector, float velocityX, float velocityY) {
            if (!uiSettings.isScrollGesturesEnabled()) {
                return;
            }
            if (uiSettings.isAdjustThresholdsWhenMoving()) {
                gestureDetector.getRotateDetector().setMoveAngleThreshold(GestureThresholds.ROTATE_ANGLE_DEFAULT);
                gestureDetector.getScaleDetector().setSpanThreshold(GestureThresholds.SCALE_SPAN_DEFAULT);
            }
            // A fling is sent only when the faster axis exceeds 512. For (300, -600) the maximum
            // is 600, so code 19 goes out with the raw velocities.
            if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) > 512.0F) {
                PooledMapEvent pooledMapEvent = PooledMapEvent.obtain(velocityX, velocityY, 19, null);
                mapController.dispatchGestureEvent(pooledMapEvent);
                pooledMapEvent.recycle();
            }
        }

        @Override
        public boolean onMove(MoveGestureDetector detector, float distanceX, float distanceY) {
            // A zero-distance move counts as handled without sending an event.
            if (distanceX == 0.0F && distanceY == 0.0F) {
                return true;
            }
            PooledMapEvent pooledMapEvent = PooledMapEvent.obtain(distanceX, distanceY, 8, null);
            boolean handled = mapController.dispatchGestureEvent(pooledMapEvent);
            pooledMapEvent.recycle();
            return handled;
        }
    }

    public class SimpleTouchListener extends StandardGestureDetector.SimpleListener {
        private SimpleTouchListener() {
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return super.onDown(event);
        }

        @Override
        public void onLongPress(MotionEvent event) {
            super.onLongPress(event);
            // The press point is converted to a LatLng through the map projection and carried as
            // the payload of code 18.
            LatLng location = mapController.getProjection().fromScreenLocation(event.getX(), event.getY());
            PooledMapEvent pooledMapEvent = PooledMapEvent.obtain(event.getX(), event.getY(), 18, location);
            mapController.dispatchGestureEvent(pooledMapEvent);
            pooledMapEvent.recycle();
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            if (!uiSettings.isScrollGesturesEnabled()) {
                return false;
            }
            // Uses the same 512 threshold as onMoveEnd; slower flings return false.
            if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) > 512.0F) {
                PooledMapEvent pooledMapEvent = PooledMapEvent.obtain(velocityX, velocityY, 19, null);
                boolean result = mapController.dispatchGestureEvent(pooledMapEvent);
                pooledMapEvent.recycle();
                return result;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
            // A zero-distance scroll is left to the superclass instead of producing a move event.
            if (distanceX == 0.0F && distanceY == 0.0F) {
                return super.onScroll(event1, event2, distanceX, distanceY);
            }
            PooledMapEvent pooledMapEvent = PooledMapEvent.obtain(distanceX, distanceY, 8, null);
            boolean result = mapController.dispatchGestureEvent(pooledMapEvent);
            pooledMapEvent.recycle();
            return result;
        }

        @Override
        public void onShowPress(MotionEvent event) {
            super.onShowPress(event);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            boolean result = super.onSingleTapUp(event);
            return result;
        }

        @Override
        public boolean onSingleTapConfirmed(final MotionEvent event) {
            // The hit test runs on the render thread. When pick finds nothing, the result is
            // filled with type 0 and the LatLng under the tap. A null Future means nothing was
            // submitted, so the tap is reported unhandled.
            Future<MapPicker.PickResult> task = mapView.submitToRender(new Callable<MapPicker.PickResult>() {
                @Override
                public MapPicker.PickResult call() throws Exception {
                    MapPicker.PickResult e = new MapPicker.PickResult();
                    if (!picker.pick((int) event.getX(), (int) event.getY(), e)) {
                        LatLng now = picker.screenToLatLng(event.getX(), event.getY());
                        e.type = 0;
                        e.geo.latitude = now.latitude;
                        e.geo.longitude = now.longitude;
                    }
                    return e;
                }
            });
            if (task == null) {
                return false;
            }
            try {
                // Blocks the calling thread for at most 500 ms. A timeout or a failed pick is
                // logged and returns false, and an interrupt is logged and the thread's interrupt
                // flag is restored.
                MapPicker.PickResult e = task.get(500, TimeUnit.MILLISECONDS);
                boolean result = false;
                if (e != null) {
                    int elementId = e.elementId;
                    // The element is looked up by elementId first, and by bubbleId only when that
                    // lookup fails and the bubbleId is positive.
                    MapElement clickedElement = mapView.findElement(elementId);
                    if (clickedElement == null && e.bubbleId > 0) {
                        clickedElement = mapView.findBubble((int) e.bubbleId);
                    }
                    // The z-index from the pick result is applied to the element before any
                    // listener sees the click.
                    if (clickedElement != null && e.hasZIndex) {
                        clickedElement.setZIndex(e.zIndex);
                    }
                    PooledMapEvent.obtain(event.getX(), event.getY(), 17, e.geo);
                    // The whole pick result is the payload, with the element attached. The event
                    // goes to the map first, then to the element if it is still added, and is
                    // recycled only after both dispatches.
                    PooledMapEvent pooledMapEvent = PooledMapEvent.obtain(event.getX(), event.getY(), 17, e);
                    pooledMapEvent.setElement(clickedElement);

                    result = mapController.dispatchGestureEvent(pooledMapEvent);
                    if (clickedElement != null && clickedElement.isAdded()) {
                        clickedElement.dispatchGestureEvent(pooledMapEvent);
                    }
                    pooledMapEvent.recycle();
                }
                return result;
            } catch (InterruptedException err) {
                DebugLog2.e(TAG, err.getMessage(), err);
                Thread.currentThread().interrupt();
            } catch (ExecutionException | TimeoutException err ) {
                DebugLog2.e(TAG, err.getMessage(), err);
            }
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent event) {


            // The down of the second tap arms the flag and falls through to the superclass. The up
            // zooms with code 32 only if zoom is enabled and no single-finger zoom cleared the
            // flag; otherwise it returns false.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    doubleTapActive = true;

                    break;
                case MotionEvent.ACTION_UP:
                    if (uiSettings.isZoomGesturesEnabled() && doubleTapActive) {
                        PooledMapEvent pooledMapEvent = PooledMapEvent.obtain(event.getX(), event.getY(), 32, null);
                        boolean result = mapController.dispatchGestureEvent(pooledMapEvent);
                        pooledMapEvent.recycle();
                        return result;
                    }
                    return false;
            }
            return super.onDoubleTapEvent(event);
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Each recognised double tap is sent as code 23 at the tap point.
            PooledMapEvent pooledMapEvent = PooledMapEvent.obtain(event.getX(), event.getY(), 23, null);
            boolean result = mapController.dispatchGestureEvent(pooledMapEvent);
            pooledMapEvent.recycle();
            return result;
        }
    }

    public final class ZoomGestureListener extends ZoomGestureDetector.SimpleListener {
        public boolean singleFingerZoom;

        private ZoomGestureListener() {
        }

        @Override
        public boolean onZoomBegin(ZoomGestureDetector detector) {
            if (!uiSettings.isZoomGesturesEnabled()) {
                return false;
            }

            // A single pointer means a one-finger zoom. The move detector is switched off so the
            // drag is not also read as panning, and onZoomEnd switches it back on.
            singleFingerZoom = detector.getPointerCount() == 1;
            if (singleFingerZoom) {
                doubleTapActive = false;
                gestureDetector.getMoveDetector().setEnabled(false);
            }

            // The rotate angle threshold is raised while scaling and reset to its default in
            // onZoomEnd.
            if (uiSettings.isAdjustRotateWhenScaling()) {
                gestureDetector.getRotateDetector().setAngleThreshold(GestureThresholds.ROTATE_ANGLE_WHEN_SCALING);
            }

            return super.onZoomBegin(detector);
        }

        @Override
        public boolean onZoom(ZoomGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            PooledMapEvent pooledMapEvent;
            if (singleFingerZoom) {
                // A one-finger zoom sends code 35 with no position and the factor clamped to [0.8,
                // 1.2], so 1.5 becomes 1.2. A two-finger zoom sends the raw factor at the focal
                // point with code 22.
                pooledMapEvent = PooledMapEvent.obtain(35, clampScale(scaleFactor));
            } else {
                pooledMapEvent = PooledMapEvent.obtain(detector.getFocalPoint().x, detector.getFocalPoint().y, 22, scaleFactor);
            }
            boolean result = mapController.dispatchGestureEvent(pooledMapEvent);
            pooledMapEvent.recycle();
            return result;
        }

        @Override
        public void onZoomEnd(final ZoomGestureDetector detector, final float velocityX, final float velocityY) {
            if (singleFingerZoom) {
                gestureDetector.getMoveDetector().setEnabled(true);
            }
            if (uiSettings.isAdjustRotateWhenScaling()) {
                gestureDetector.getRotateDetector().setAngleThreshold(GestureThresholds.ROTATE_ANGLE_DEFAULT);
            }
            // The deferred runnable decides whether to fling the zoom. With sum = |vx| + |vy| of
            // at least 800 it always flings. Below 800 it flings only if scale speed is over 4.5,
            // and when span speed is 5 or more, sum must also exceed span speed. Otherwise it
            // stops the animation.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    float sum = Math.abs(velocityX) + Math.abs(velocityY);
                    boolean quick = sum != 0.0F;
                    if (sum < 800.0F) {
                        quick = detector.getSpanSpeed() < 5.0F ? detector.getScaleSpeed() > 4.5F : detector.getScaleSpeed() > 4.5F && sum > detector.getSpanSpeed();
                    }
                    if (!quick) {
                        mapController.stopAnimation();
                        return;
                    }
                    // For sum 1000 the scale is ln(1000/400 + 3.5) = ln 6 = 1.79, negated when
                    // zooming out, and the duration is 1.79*100 + 150 = 329 ms. Even sum 0 gives
                    // ln 3.5 = 1.25 and at least 275 ms.
                    double scale = logDistance(sum, detector.isZoomOut());
                    long animationTimeInMsecs = (long) (Math.abs(scale) * 400.0D / 4.0D) + 150L;
                    mapController.animateZoom((float) scale, animationTimeInMsecs, detector.getFocalPoint());
                }
            };
            pendingRunnables.add(r);
        }

        private double logDistance(double dis, boolean zoomOut) {
            // The logarithm is cast to float before being widened back to double, so the result
            // carries only float precision.
            double ret = (float) Math.log((double) dis / 400.0D + 3.5D);
            if (zoomOut) {
                ret = -ret;
            }
            return ret;
        }

        private float clampScale(float scale) {
            return Math.min(1.2F, Math.max(scale, 0.8F));
        }
    }

    public final class TiltGestureListener extends TiltGestureDetector.SimpleListener {
        private TiltGestureListener() {
        }

        @Override
        public boolean onTiltBegin(TiltGestureDetector detector) {
            if (!uiSettings.isTiltGesturesEnabled()) {
                return false;
            }
            // While tilting, the move, scale and rotate detectors are all disabled, and onTiltEnd
            // re-enables them before calling the superclass.
            gestureDetector.getMoveDetector().setEnabled(false);
            gestureDetector.getScaleDetector().setEnabled(false);
            gestureDetector.getRotateDetector().setEnabled(false);
            return super.onTiltBegin(detector);
        }

        @Override
        public boolean onTilt(TiltGestureDetector detector, float velocityX, float velocityY) {
            // Only velocityX is used: it becomes the payload, and one tenth of it is the y
            // position, so velocityX 30 gives y 3 with x fixed at 0 and code 20.
            PooledMapEvent pooledMapEvent = PooledMapEvent.obtain(0.0F, velocityX * 0.1F, 20, velocityX);
            boolean result = mapController.dispatchGestureEvent(pooledMapEvent);
            pooledMapEvent.recycle();
            return result;
        }

        @Override
        public void onTiltEnd(TiltGestureDetector detector, float velocityX, float velocityY) {
            gestureDetector.getMoveDetector().setEnabled(true);
            gestureDetector.getScaleDetector().setEnabled(true);
            gestureDetector.getRotateDetector().setEnabled(true);
            super.onTiltEnd(detector, velocityX, velocityY);
        }
    }
}
