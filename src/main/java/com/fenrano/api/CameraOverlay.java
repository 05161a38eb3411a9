/*
 * Adapts a camera marker taken from the map context's overlay provider to the
 * CameraOverlayListener interface, forwarding most calls straight to that marker. Image setters
 * turn bitmap descriptors into textures through the map context's bitmap manager before handing
 * them on. An animator created lazily by obtainCameraAnimator is shared with the marker's
 * navi-mode callback and supplies the info window adapter. Showing the info window renders the
 * adapter's view for the requested side to a bitmap and wraps it in a native marker at the camera
 * marker's position. Later calls reuse that marker by swapping its texture and anchor.
 */
package com.fenrano.api;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.mapsdkv2.core.overlay.GLMarker;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.CompassDescriptor;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CameraOverlay extends OverlayRegistry implements CameraOverlayListener {
    /**
     * Camera marker from the overlay provider, the target that most methods here forward to.
     */
    public final CameraMarker marker;
    @NonNull
    public final EventType viewRenderer;
    /**
     * Null until obtainCameraAnimator first runs; the navi-mode callback and showInfoWindow read
     * it.
     */
    public CameraAnimator animator;

    public CameraOverlay(@NonNull MapContext mapContext, @NonNull Map<String, Pair<?, MapElement>> map, MapView mapView) {
        super(mapContext, map);
        this.marker = mapContext.getOverlayProvider().getCameraMarker();
        CameraMarker cameraMarker = this.marker;
        if (cameraMarker != null) {
            // Forwards navi mode changes reported by the marker to the animator, ignoring them
            // while no animator exists yet.
            cameraMarker.setListener(new CameraMarker.Listener() {
                @Override
                public void onNaviModeChanged(int i) {
                    if (CameraOverlay.this.animator != null) {
                        CameraOverlay.this.animator.setNaviMode(i);
                    }
                }
            });
        }
        this.viewRenderer = new EventType(mapView);
    }

    /**
     * Normalises the mode: 1 and 2 pass through, and any other value, such as 5 or -1, becomes 0.
     */
    @Override
    public void setNaviMode(int i) {
        if (i != 1) {
            if (i != 2) {
                this.marker.setNaviMode(0);
            } else {
                this.marker.setNaviMode(2);
            }
        } else {
            this.marker.setNaviMode(1);
        }
    }

    /**
     * Leaves the current breath image unchanged when the descriptor is null or yields no bitmap
     * for the Android context.
     */
    @Override
    public void setBreathImage(BitmapDescriptor2 bitmapDescriptor2) {
        if (bitmapDescriptor2 != null) {
            Bitmap bitmap = bitmapDescriptor2.getBitmap(this.engine.getMapContext().getAndroidContext());
            if (bitmap != null) {
                HWLog.i("", "setBreathImage");
                BitmapManager bitmapManager = this.engine.getMapContext().getBitmapManager();
                this.marker.setBreathImage(Texture.ofBitmap(bitmapManager, bitmap));
            }
        }
    }

    /**
     * The cast drops the fractional part, so 2.9 becomes z-index 2 and -0.5 becomes 0.
     */
    @Override
    public void setZIndex(float f) {
        this.marker.setZIndex((int) f);
    }

    @Override
    public void setOrientation(float f, float f2, float f3) {
        this.marker.setOrientation(f, f2, f3);
    }

    /**
     * Creates the animator on the first call only; later calls ignore vf and return that same
     * instance, which the navi-mode callback also updates.
     */
    @Override
    public CameraAnimator obtainCameraAnimator(FunctionResolver vf) {
        if (this.animator == null) {
            this.animator = new CameraAnimator(vf);
        }
        return this.animator;
    }

    @Override
    public void setPosition(LatLng latLng) {
        this.marker.setPosition(latLng);
    }

    /**
     * As with the breath image, a null descriptor or a null bitmap keeps the current icon.
     */
    @Override
    public void setIcon(BitmapDescriptor2 bitmapDescriptor2) {
        if (bitmapDescriptor2 != null) {
            Bitmap bitmap = bitmapDescriptor2.getBitmap(this.engine.getMapContext().getAndroidContext());
            if (bitmap != null) {
                this.marker.setIcon(Texture.ofBitmap(this.engine.getMapContext().getBitmapManager(), bitmap));
            }
        }
    }

    /**
     * Compass textures change only when the back, north, south, east and west bitmaps all resolve;
     * a missing back descriptor or any null bitmap leaves them as they were.
     */
    @Override
    public void setCompass(@NonNull CompassDescriptor compassDescriptor) {
        if (compassDescriptor.getCompassBack() != null) {
            Bitmap bitmap = compassDescriptor.getCompassBack().getBitmap(this.engine.getMapContext().getAndroidContext());
            Bitmap bitmap2 = compassDescriptor.getNorth().getBitmap(this.engine.getMapContext().getAndroidContext());
            Bitmap bitmap3 = compassDescriptor.getSouth().getBitmap(this.engine.getMapContext().getAndroidContext());
            Bitmap bitmap4 = compassDescriptor.getEast().getBitmap(this.engine.getMapContext().getAndroidContext());
            Bitmap bitmap5 = compassDescriptor.getWest().getBitmap(this.engine.getMapContext().getAndroidContext());
            if (bitmap != null && bitmap2 != null && bitmap3 != null && bitmap4 != null && bitmap5 != null) {
                BitmapManager bitmapManager = this.engine.getMapContext().getBitmapManager();
                this.marker.setCompassImages(Texture.ofBitmap(bitmapManager, bitmap), Texture.ofBitmap(bitmapManager, bitmap2), Texture.ofBitmap(bitmapManager, bitmap3), Texture.ofBitmap(bitmapManager, bitmap4), Texture.ofBitmap(bitmapManager, bitmap5));
            }
        }
    }

    @Override
    public void moveMarker(boolean z, LatLng latLng, float f) {
        this.marker.moveMarker(z, latLng, f);
    }

    @Override
    public boolean startAnimation(boolean z, LatLng latLng, float f, float f2, int i, int i2, boolean z2, long j, long j2) {
        return this.marker.startAnimation(z, latLng, f, f2, i, i2, z2, j, j2);
    }

    /**
     * Reorders the arguments for the marker: f3 is passed last after RectUtil.convertAngle, and f4
     * moves into its slot.
     */
    @Override
    public void moveMarkerWithRotation(boolean z, LatLng latLng, float f, float f2, float f3, float f4) {
        this.marker.moveMarkerWithRotation(z, latLng, f, f2, f4, (float) RectUtil.convertAngle(f3));
    }

    /**
     * Collects route points from list[i] up to but excluding list[i2], then appends a copy of
     * latLng as the final point. For example, i=2, i2=5 and a list of 10 give points 2, 3 and 4
     * plus latLng. When z is false, list is null or i2 <= i, only latLng is used, and if latLng is
     * also null nothing moves.
     */
    @Override
    public void moveAlongRoute(boolean z, float f, float f2, float f3, float f4, float f5, List<LatLng> list, int i, int i2, LatLng latLng) {
        ArrayList arrayList;
        if (!z || list == null || i2 - i <= 0) {
            arrayList = new ArrayList(1);
        } else {
            // The extra slot leaves room for the appended latLng.
            arrayList = new ArrayList(i2 - i + 1);
            while (i < i2) {
                // An index past the end of the list aborts the whole move rather than sending a
                // partial route.
                if (i > list.size() - 1) {
                    return;
                }
                arrayList.add(list.get(i));
                i++;
            }
        }
        if (latLng != null) {
            arrayList.add(new LatLng(latLng.latitude, latLng.longitude));
        }
        if (arrayList.size() != 0) {
            // f4 goes through RectUtil.convertAngle and is passed ahead of f3.
            this.marker.moveAlongRoute(z, arrayList, f, f2, (float) RectUtil.convertAngle(f4), f3, f5);
        }
    }

    /**
     * Showing needs a non-null animator, since its info window adapter supplies the view, and i
     * picks which view from the adapter's array is shown. Hiding only toggles visibility and keeps
     * the info window marker for reuse.
     */
    @Override
    public void showInfoWindow(boolean z, int i) {
        if (z) {
            updateInfoWindowMarker(this.marker, this.animator, i);
            this.marker.setInfoWindowVisible(true);
        } else {
            this.marker.setInfoWindowVisible(false);
        }
    }

    /**
     * Builds a new native marker for the info window at the camera marker's position and z-index
     * with a fixed angle of 0; returns null when no view could be rendered.
     */
    private OverlayItem createInfoWindowMarker(CameraMarker cameraMarker, CameraAnimator cameraAnimator, int i) {
        Pair<Texture, PointF> pair = computeInfoWindowTexture(cameraMarker, cameraAnimator, i);
        if (pair == null) {
            return null;
        }
        GLMarker.Options options = new GLMarker.Options();
        options.setAnchor(((PointF) pair.second).x, ((PointF) pair.second).y);
        options.setTexture((Texture) pair.first);
        options.setAngle(0.0f);
        LatLng position = cameraMarker.getPosition();
        // setLonLat takes longitude first, the reverse of LatLng's field order.
        options.setLonLat(position.longitude, position.latitude);
        options.setZIndex(Integer.valueOf(cameraMarker.getzIndex()));
        return new NativeMarker(this.engine, options);
    }

    /**
     * Creates the info window marker on first use and stores it on the camera marker; later calls
     * refresh its texture and anchor in place. An existing item that is not a NativeMarker is
     * returned untouched, and a failed render leaves the old texture showing.
     */
    private OverlayItem updateInfoWindowMarker(CameraMarker cameraMarker, CameraAnimator cameraAnimator, int i) {
        OverlayItem overlayItem = cameraMarker.getInfoWindowMarker();
        if (overlayItem == null) {
            overlayItem = createInfoWindowMarker(cameraMarker, cameraAnimator, i);
            if (overlayItem == null) {
                return null;
            }
            this.marker.setInfoWindowMarker(overlayItem);
        } else if (overlayItem instanceof NativeMarker) {
            Pair<Texture, PointF> pair = computeInfoWindowTexture(cameraMarker, cameraAnimator, i);
            if (pair != null) {
                NativeMarker nativeMarker = (NativeMarker) overlayItem;
                nativeMarker.setTexture((Texture) pair.first);
                nativeMarker.setAnchor(((PointF) pair.second).x, ((PointF) pair.second).y);
            }
        }
        return overlayItem;
    }

    // Builds the info window texture and its anchor relative to the marker for the given side.
    private Pair<Texture, PointF> computeInfoWindowTexture(CameraMarker cameraMarker, CameraAnimator cameraAnimator, int i) {
        // The adapter view for side i is rendered.
        Bitmap bitmap = renderInfoWindow(cameraAnimator, i);
        if (bitmap == null) {
            return null;
        }
        Texture markerTexture = cameraMarker.getTexture();
        Texture infoTexture = Texture.ofBitmap(this.engine.getMapContext().getBitmapManager(), bitmap);
        // The centre anchor is kept when the camera marker has no texture bitmap to measure
        // against.
        PointF pointF = new PointF(0.5f, 0.5f);
        if (markerTexture != null && markerTexture.getBitmap() != null) {
            // Anchors are fractions of the info bitmap's size. For side 0, a 40-pixel-wide marker
            // and a 100-pixel-wide info bitmap give x = 40*0.5/100 + 1 = 1.2. y simplifies to 0.5
            // for any heights, because mh/2 - (mh - ih)/2 equals ih/2.
            if (i == 0) {
                pointF.x = (((((float) markerTexture.getBitmap().getWidth()) * 0.5f) / ((float) infoTexture.getBitmap().getWidth())) * 1.0f) + 1.0f;
                pointF.y = (((((float) markerTexture.getBitmap().getHeight()) * 0.5f) - (((float) (markerTexture.getBitmap().getHeight() - infoTexture.getBitmap().getHeight())) / 2.0f)) / ((float) infoTexture.getBitmap().getHeight())) * 1.0f;
            } else if (i == 2) {
                // Mirror of side 0: the same 40 and 100 widths give x = -0.2, and y again works
                // out to 0.5.
                pointF.x = ((((float) (-markerTexture.getBitmap().getWidth())) * 0.5f) / ((float) infoTexture.getBitmap().getWidth())) * 1.0f;
                pointF.y = (((((float) markerTexture.getBitmap().getHeight()) * 0.5f) - (((float) (markerTexture.getBitmap().getHeight() - infoTexture.getBitmap().getHeight())) / 2.0f)) / ((float) infoTexture.getBitmap().getHeight())) * 1.0f;
            } else if (i != 3) {
                // Any side other than 0, 2 and 3 centres horizontally; a 40-pixel-high marker over
                // a 100-pixel-high info bitmap gives y = 0.2 + 1 = 1.2.
                pointF.x = 0.5f;
                pointF.y = (((((float) markerTexture.getBitmap().getHeight()) * 0.5f) / ((float) infoTexture.getBitmap().getHeight())) * 1.0f) + 1.0f;
            } else {
                pointF.x = 0.5f;
                // Side 3 flips that offset, so the same heights give y = -0.2.
                pointF.y = (((float) (-markerTexture.getBitmap().getHeight())) * 0.5f) / ((float) infoTexture.getBitmap().getHeight());
            }
        }
        return new Pair<>(infoTexture, pointF);
    }

    private Bitmap renderInfoWindow(CameraAnimator cameraAnimator, int i) {
        // With no adapter set on the animator there is nothing to render, and the info window is
        // skipped.
        DidiMap.MultiPositionInfoWindowLocatorAdapter adapter = cameraAnimator.getInfoWindowAdapter();
        if (adapter == null) {
            return null;
        }
        // i indexes the array returned by the adapter, so it must lie within that array's length.
        View view = adapter.getInfoWindow(cameraAnimator)[i];
        return this.viewRenderer.toBitmap(view);
    }

    @Override
    public void setVisible(boolean z) {
        this.marker.setVisible(z);
    }

    @Override
    public void setCompassVisible(boolean z) {
        this.marker.setCompassVisible(z);
    }

    @Override
    public void setBreathVisible(boolean z) {
        this.marker.setBreathVisible(z);
    }

    @Override
    public void setArrowVisible(boolean z) {
        this.marker.setArrowVisible(z);
    }

    @Override
    public void setClickable(boolean z) {
        this.marker.setClickable(z);
    }

    @Override
    public boolean isVisible() {
        return this.marker.isVisible();
    }

    @Override
    public boolean isAnimating() {
        return this.marker.isAnimating();
    }

    @Override
    public void stopAnimation() {
        this.marker.stopAnimation();
    }

    /**
     * Applies the same mapping on the way out, so callers only ever see 0, 1 or 2.
     */
    @Override
    public int getNaviMode() {
        int naviMode = this.marker.getNaviMode();
        if (naviMode != 1) {
            return naviMode != 2 ? 0 : 2;
        }
        return 1;
    }

    @Override
    public Rect getBound() {
        // Geographic bounds are converted to a screen rectangle by PointConverter; the result is
        // null when the marker reports no geographic bound.
        LatLngBounds geoBound = this.marker.getGeoBound();
        if (geoBound != null) {
            return PointConverter.toScreenRect(geoBound);
        }
        return null;
    }

    @Override
    public Rect getScreenBound() {
        RectF screenBound = this.marker.getScreenBound();
        if (screenBound != null) {
            // Float edges are truncated toward zero, so a left of 10.7 becomes 10 and a right of
            // -3.4 becomes -3.
            return new Rect((int) screenBound.left, (int) screenBound.top, (int) screenBound.right, (int) screenBound.bottom);
        }
        return null;
    }

    @Override
    public RectF getPiexBound(float f) {
        return this.marker.getPiexBound(f);
    }

    @Override
    public LatLng getPosition() {
        return this.marker.getPosition();
    }

    @Override
    public float getAngle() {
        return this.marker.getAngle();
    }

    @Override
    public void moveTo(LatLng latLng, float f) {
        this.marker.moveTo(latLng, f);
    }

    @Override
    public void setAlpha(float f) {
        // Not applied by this overlay.
    }
}
